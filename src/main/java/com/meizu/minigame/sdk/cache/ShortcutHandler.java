package com.meizu.minigame.sdk.cache;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;

import com.meizu.minigame.sdk.statistics.LaunchSource;

import java.util.List;

/**
 * The desktop shortcut service ("shorucut"): the shortcut config, the exit prompt and the
 * launcher calls. The getters read the loaded shortcut config.
 */
public interface ShortcutHandler {
    /**
     * From Android 10 on, shortcuts are pinned through ShortcutManager instead of the launcher's
     * own provider and broadcast.
     */
    boolean scopedStorage = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;

    /** Channels allowed as a whole (whiteListChannel2). */
    List<String> getWhiteListChannels();

    /** Channels allowed by their first "_" segment (whiteListChannel1). */
    List<String> getWhiteListChannelPrefixes();

    /** Refusals within a day that stop the prompt (cancelFrequencyPerDay). */
    int getCancelFrequencyPerDay();

    /** Launch-count step that triggers the prompt (openFrequencyPerDay.value). */
    int getOpenFrequencyPerDay();

    /** Usage time in ms that triggers the prompt (useTimePerDay.value). */
    long getUseTimePerDay();

    /** Whether the launch-count rule is on (openFrequencyPerDay.online). */
    boolean isOpenFrequencyOnline();

    /** Whether the usage-time rule is on (useTimePerDay.online). */
    boolean isUseTimeOnline();

    /** exitFrequency of the config. */
    int getExitFrequency();

    /** exitActionType of the config: 1 prompts for a shortcut on exit. */
    int getActionType();

    boolean isOnDesktop(Context context, String pkg);

    boolean isPinned(Context context, String pkg, String subScene);

    boolean createShortcut(Context context, String pkg, String scene, String title, Bitmap icon);

    boolean isAdded(Context context, String pkg);

    boolean requestPermission(Activity activity, String pkg, int mode, String subScene);

    /** Loads the shortcut config of pkg. */
    void checkShortcut(Context context, String pkg);

    void addToDesktop(Context context, String pkg, String subScene, String title, Uri iconUri,
                      LaunchSource launchSource, boolean silent);
}
