/*
 * Finds the running process's full name and compares it with the package name, the game-process
 * prefix, or the process names the manifest gives services; nothing is cached, so every call asks
 * the system again.
 */
package com.meizu.minigame.sdk.utils;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.os.Build;
import android.os.Process;

import com.meizu.minigame.sdk.runtime.GameRuntime;

/**
 * Which of the app's processes this is. Game activities run in ":GameActivity0" to
 * ":GameActivity2".
 */
public class ProcessUtils {
    private static Context getContext() {
        return GameRuntime.getInstance().getContext();
    }

    private static String getFullProcessName(Context context) {
        // From API 28 the name comes straight from Application; older releases search the running
        // processes for this pid, and null means no match or no ActivityManager.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Application.getProcessName();
        }
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am != null && am.getRunningAppProcesses() != null) {
            for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
                if (info.pid == Process.myPid()) {
                    return info.processName;
                }
            }
        }
        return null;
    }

    /**
     * The process name after the package name: "" in the main process, ":GameActivity0" in the
     * first game process.
     */
    public static String getCurrentProcessName() {
        Context context = getContext();
        String name = getFullProcessName(context);
        if (name == null) {
            return "";
        }
        String pkg = context.getPackageName();
        // Example: with package "com.x", "com.x:GameActivity0" gives ":GameActivity0" and "com.x"
        // gives ""; a name without the prefix is returned whole.
        return name.startsWith(pkg) ? name.substring(pkg.length()) : name;
    }

    public static boolean isMainProcess(Context context) {
        // A null process name compares unequal, so an unknown name is not the main process.
        return context.getPackageName().equals(getFullProcessName(context));
    }

    public static boolean isGameProcess() {
        return getCurrentProcessName().startsWith(":GameActivity");
    }

    /**
     * True in a process that the manifest names for one of the app's services.
     */
    public static boolean isServiceProcess() {
        Context context = getContext();
        String name = getFullProcessName(context);
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(),
                    PackageManager.GET_SERVICES);
            if (info.services != null && name != null) {
                for (ServiceInfo service : info.services) {
                    // A service declared without a process of its own shares the main process,
                    // which the second check excludes.
                    if (name.equals(service.processName) && !isMainProcess(context)) {
                        return true;
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            Logger.e("ProcessUtils", "package not found", e);
        }
        return false;
    }
}
