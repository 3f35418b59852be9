/*
 * Keeps a record of up to three launcher slots, each pairing a slot id with the game package last
 * run in it and when, stored as JSON by ShortcutConfigStore. selectGame picks a slot for a
 * package: its existing slot, a new one while fewer than three exist, or else the least recently
 * used one. It writes the updated record into the launch intent instead of saving it.
 * LauncherManager calls selectGame and then prepareGameProcess for a reassigned slot before
 * starting that slot's activity. launchGame builds the intent that starts this path, and
 * getPackageName maps a slot id back to its package.
 */
package com.meizu.minigame.sdk.launch;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Process;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.meizu.minigame.sdk.prefs.ShortcutConfigStore;
import com.meizu.minigame.sdk.statistics.LaunchSource;
import com.meizu.minigame.sdk.utils.IntentUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class GameLauncher {
    /**
     * Intent extra key that carries the updated slot record as JSON.
     */
    public static final String GAME_CONFIG = "GAME_LAUNCHER_CONFIG";
    final static String[] GAME_DEEP_LINK_PREFIXES = new String[]{"uphap://upgame/"};
    private static final String TAG = "GameLauncher";

    /**
     * A new slot takes the current list size as its id, so ids range from 0 to 2.
     */
    private static final int LAUNCHER_SIZE = 3;

    /**
     * One slot: id is the suffix of its game process name, and time, the last selection in epoch
     * millis, decides eviction.
     */
    public static class LaunchBean {
        public int id;
        public long time;
        public String pkg;

        public LaunchBean() {
        }

        public LaunchBean(int id, long time, String pkg) {
            this.id = id;
            this.time = time;
            this.pkg = pkg;
        }
    }

    public static class LaunchConfig {
        public List<LaunchBean> config;
    }

    /**
     * Returns null when there is no record, the JSON parses to nothing, or no slot has this id.
     */
    public static String getPackageName(Context context, int id) {
        String record = ShortcutConfigStore.getStore().getLauncherConfig(context);

        if (TextUtils.isEmpty(record)) {
            return null;
        }

        LaunchConfig old = JSON.parseObject(record, LaunchConfig.class);
        if (old != null && old.config != null) {
            for (LaunchBean bean : old.config) {
                if (bean.id == id) {
                    return bean.pkg;
                }
            }
        }

        return null;
    }

    /**
     * The intent carries app, source JSON, url and version; LauncherManager then picks the client
     * and the slot.
     */
    public static void launchGame(Context context, String app, LaunchSource source, String url, int version) {
        final Intent intent = new Intent(IntentUtils.getGameLaunchAction(context));
        intent.putExtra("EXTRA_APP", app);
        intent.putExtra("EXTRA_SOURCE", source.toJson().toString());
        intent.putExtra("EXTRA_URL", url);
        intent.putExtra("EXTRA_VERSION", version);
        LauncherManager.launch(context, intent);
    }


    /**
     * isAlive is true only when the package already owned a slot, which lets the caller keep its
     * running process.
     */
    public static class LauncherInfo {
        public final int id;
        public final String pkg;
        public final boolean isAlive;
        public final long activeAt;

        public LauncherInfo(int id, String pkg, boolean isAlive, long activeAt) {
            this.id = id;
            this.pkg = pkg;
            this.isAlive = isAlive;
            this.activeAt = activeAt;
        }
    }

    public static LauncherInfo selectGame(Context context, String pkg, Intent intent) {
        // Without a context or package nothing is read or written, and slot 0 is reported as not
        // alive.
        if (context == null || TextUtils.isEmpty(pkg)) {
            return new LauncherInfo(0, pkg, false, System.currentTimeMillis());
        }
        boolean isAlive = false;
        String record = ShortcutConfigStore.getStore().getLauncherConfig(context);

        // On the first launch the package gets slot 0, and a one-entry record goes into the
        // intent.
        if (TextUtils.isEmpty(record)) {
            LaunchConfig newConfig = new GameLauncher.LaunchConfig();
            List<GameLauncher.LaunchBean> list = new ArrayList<>();
            list.add(new GameLauncher.LaunchBean(0, System.currentTimeMillis(), pkg));
            newConfig.config = list;
            intent.putExtra(GAME_CONFIG, JSON.toJSONString(newConfig));
            return new LauncherInfo(0, pkg, false, System.currentTimeMillis());
        }

        LaunchConfig old = JSON.parseObject(record, LaunchConfig.class);
        LaunchBean slot = null;
        for (LaunchBean bean : old.config) {
            if (pkg.equals(bean.pkg)) {
                slot = bean;
                isAlive = true;
                break;
            }
        }
        if (slot == null) {
            // Example: a record holding ids 0 and 1 gets a new slot with id 2.
            if (old.config.size() < LAUNCHER_SIZE) {
                int newId = old.config.size();
                slot = new LaunchBean();
                slot.id = newId;
                old.config.add(slot);
            }
            if (slot == null) {
                // All three slots are taken, so sorting newest first puts the least recently used
                // slot last; times 300, 100 and 200 sort to 300, 200, 100, and index 2 is the slot
                // at time 100.
                Collections.sort(old.config, new Comparator<LaunchBean>() {
                    @Override
                    public int compare(LaunchBean o1, LaunchBean o2) {
                        long diff = o1.time - o2.time;
                        if (diff > 0) {
                            return -1;
                        } else if (diff == 0) {
                            return 0;
                        }
                        return 1;
                    }
                });
                slot = old.config.get(LAUNCHER_SIZE - 1);
            }
        }
        // The fresh time makes this slot the newest, so it is the last to be evicted next time;
        // the slot's old package is replaced while its id stays.
        slot.time = System.currentTimeMillis();
        slot.pkg = pkg;
        intent.putExtra(GAME_CONFIG, JSON.toJSONString(old));
        return new LauncherInfo(slot.id, pkg, isAlive, System.currentTimeMillis());
    }

    /**
     * Runs the same selection as selectGame, but saves the record to ShortcutConfigStore and
     * returns only the slot id.
     */
    private static int selectId(Context context, String pkg) {
        if (context == null || TextUtils.isEmpty(pkg)) {
            return 0;
        }

        String record = ShortcutConfigStore.getStore().getLauncherConfig(context);

        if (TextUtils.isEmpty(record)) {
            LaunchConfig newConfig = new GameLauncher.LaunchConfig();
            List<GameLauncher.LaunchBean> list = new ArrayList<>();
            list.add(new GameLauncher.LaunchBean(0, System.currentTimeMillis(), pkg));
            newConfig.config = list;
            ShortcutConfigStore.getStore().saveLauncherConfig(context, JSON.toJSONString(newConfig));
            return 0;
        }

        LaunchConfig old = JSON.parseObject(record, LaunchConfig.class);
        LaunchBean slot = null;
        for (LaunchBean bean : old.config) {
            if (pkg.equals(bean.pkg)) {
                slot = bean;
                break;
            }
        }
        if (slot == null) {
            if (old.config.size() < LAUNCHER_SIZE) {
                int newId = old.config.size();
                slot = new LaunchBean();
                slot.id = newId;
                old.config.add(slot);
            }
            if (slot == null) {
                Collections.sort(old.config, new Comparator<LaunchBean>() {
                    @Override
                    public int compare(LaunchBean o1, LaunchBean o2) {
                        long diff = o1.time - o2.time;
                        if (diff > 0) {
                            return -1;
                        } else if (diff == 0) {
                            return 0;
                        }
                        return 1;
                    }
                });
                slot = old.config.get(LAUNCHER_SIZE - 1);
            }
        }
        slot.time = System.currentTimeMillis();
        slot.pkg = pkg;
        ShortcutConfigStore.getStore().saveLauncherConfig(context, JSON.toJSONString(old));
        return slot.id;
    }

    /**
     * Kills any running process whose name ends with ":GameActivity" plus the slot id, so a
     * reused slot starts from a fresh process.
     */
    public static void prepareGameProcess(Context context, final int launcherId) {
        final ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo info : manager.getRunningAppProcesses()) {
            // The suffix must end the name, so slot 1 matches a name ending in GameActivity1 but
            // not one ending in GameActivity10.
            if (info.processName.endsWith(":GameActivity" + launcherId)) {
                Process.killProcess(info.pid);
            }
        }
    }
}
