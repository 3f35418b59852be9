/*
 * Dispatches launch intents to registered LauncherClient handlers and gives each game a process
 * slot before starting it. launch asks the clients in registration order and uses the first whose
 * respond returns true. That client supplies the package, names the activity class for the chosen
 * slot and performs the start.
 */
package com.meizu.minigame.sdk.launch;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class LauncherManager {
    private static final String TAG = "LauncherManager";

    public interface LauncherClient {
        boolean respond(Intent intent);
        String getPackage(Intent intent);
        void launch(Context context, Intent intent);
        String getClassName(int id);

    }

    /**
     * Static list shared by all callers; the same client can be added twice, and removeClient
     * drops only its first occurrence.
     */
    private static List<LauncherClient> sLauncherClients = new ArrayList<>();

    public static void addClient(LauncherClient client) {
        sLauncherClients.add(client);
    }

    public static void removeClient(LauncherClient client) {
        sLauncherClients.remove(client);
    }

    public static void launch(Context context, Intent intent) {
        // responsible LauncherClient
        LauncherClient launcher = null;
        for (LauncherClient client : sLauncherClients) {
            if (client.respond(intent)) {
                launcher = client;
                break;
            }
        }

        if (launcher == null) {
            Log.w(TAG, "Fail to find responsible LauncherClient");
            return;
        }

        String pkg = launcher.getPackage(intent);
        if (pkg == null || pkg.isEmpty()) {
            Log.w(TAG, "Package can't be empty");
        } else {
            // A package containing mm_ is refused before any slot is chosen or any process is
            // killed.
            if (!TextUtils.isEmpty(pkg) && pkg.contains("mm_")){
                Log.e(TAG, "invalid package = " + pkg);
                return;
            }

            GameLauncher.LauncherInfo info = GameLauncher.selectGame(context, pkg, intent);
            // A package with no slot of its own starts in a fresh, cleared task, and the old
            // process of the slot it takes over is killed first.
            if (!info.isAlive) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                GameLauncher.prepareGameProcess(context, info.id);
            }
            intent.setClassName(context, launcher.getClassName(info.id));
            launcher.launch(context, intent);
        }
    }
}
