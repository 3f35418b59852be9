/*
 * Builds launch intents for mini-game shortcuts and requests pinning them, either through
 * ShortcutCoreManager or directly through the platform ShortcutManager. Permission state from
 * ShortcutPermission decides whether a pin request is sent or the user is sent to settings. The
 * shared shortcutHandler, resolved once from ServiceRegistry, answers pin-status queries and
 * records desktop additions.
 */
package com.meizu.minigame.sdk.runtime.common.shortcut;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.ResolveInfo;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Icon;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.graphics.drawable.IconCompat;

import com.meizu.flyme.quickcardsdk.utils.LogUtility;
import com.meizu.minigame.sdk.StringIds;
import com.meizu.minigame.sdk.StyleIds;
import com.meizu.minigame.sdk.cache.ShortcutHandler;
import com.meizu.minigame.sdk.runtime.service.ServiceRegistry;
import com.meizu.minigame.sdk.shortcut.core.ShortcutCoreManager;
import com.meizu.minigame.sdk.shortcut.setting.ShortcutPermission;
import com.meizu.minigame.sdk.statistics.LaunchSource;
import com.meizu.minigame.sdk.shortcut2.ShortcutPrefs;
import com.meizu.minigame.sdk.utils.IconUtils;
import com.meizu.minigame.sdk.utils.IntentUtils;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 快捷方式辅助类
 */
public final class ShortcutHelper {

    private static Set<String> blockedKeys = new HashSet<>();
    /**
     * Looked up and cast once during class initialization, so a handler registered later under
     * this key is never seen.
     */
    private static ShortcutHandler shortcutHandler = (ShortcutHandler) ServiceRegistry.getInstance().get("shorucut");

    /**
     * Returns the first activity in this package that answers the launch action, or null when none
     * resolves.
     */
    private static ComponentName findLaunchComponent(Context context) {
        Intent intent = new Intent(IntentUtils.getLaunchAction(context));
        intent.setPackage(context.getPackageName());
        List<ResolveInfo> list = context.getPackageManager().queryIntentActivities(intent, 0);
        if (list != null && list.size() > 0) {
            ResolveInfo ri = list.get(0);
            return new ComponentName(context.getPackageName(), ri.activityInfo.name);
        }
        return null;
    }

    /**
     * The shortcut opens DispatcherActivity explicitly. FLAG_ACTIVITY_NEW_TASK is needed because
     * the intent can start outside any existing task. EXTRA_APP_TYPE is null when no launch source
     * is given.
     */
    public static Intent buildLaunchIntent(Context context, String appId, String pagePath,
                                           LaunchSource launchSource) {
        Intent intent = new Intent(IntentUtils.getLaunchAction(context));
        intent.setPackage(context.getPackageName());
        intent.setClassName(context, "com.meizu.minigame.sdk.activity.DispatcherActivity");
        String appType = null;
        if (launchSource != null) {
            // Read before launchSource is modified below.
            appType = launchSource.getExtras().get("app_type");
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("EXTRA_APP", appId);
        if (!TextUtils.isEmpty(pagePath)) {
            intent.putExtra("EXTRA_PATH", pagePath);
        }
        if (launchSource != null) {
            // The passed source object itself is changed here, so the caller sees the "shortcut"
            // type and the added entries afterwards.
            launchSource.setType("shortcut");
            LaunchSource currentSource = LaunchSource.getCurrent();
            if (currentSource != null) {
                // The entry is moved, not copied: it is removed from the current source so that
                // only the shortcut's source carries it.
                if (currentSource.getInternals().containsKey("entry")) {
                    String entry = currentSource.getEntry().toJson().toString();
                    launchSource.putInternal("entry", entry);
                    currentSource.getInternals().remove("entry");
                }
                // An "original" already in the extras is kept; otherwise the whole current source
                // is stored as JSON.
                if (!launchSource.getExtras().containsKey("original")) {
                    String original = currentSource.toJson().toString();
                    launchSource.putExtra("original", original);
                }
            }
            intent.putExtra("EXTRA_SOURCE", launchSource.toJson().toString());
        }

        intent.putExtra("EXTRA_APP_TYPE", appType);
        intent.putExtra("EXTRA_MODE", 1);
        return intent;
    }

    /**
     * 拼接路径,pagePath为空时返回appId,否则返回appId + "/" + pagePath
     *
     * @param appId    应用id
     * @param pagePath 页面路径
     * @return 拼接后的路径
     */
    public static String joinPath(String appId, String pagePath) {
        // A null pagePath also counts as empty, so joinPath("abc", null) gives "abc", while
        // ("abc", "pages/main") gives "abc/pages/main".
        return TextUtils.isEmpty(pagePath) ?
                appId : appId + "/" + pagePath;
    }


    /**
     * Treats permission state 3 as usable only after it has been seen once: the first call with 3
     * stores the preference flag and returns false, and later calls with 3 return true. Any other
     * state returns false and leaves the preference untouched.
     */
    private static boolean checkVivoError(int permissionState) {
        if (permissionState == 3) {
            final boolean isVivoCheckError = ShortcutPrefs.getBoolean("first_is_vivo_check_error", false);
            //mark once
            if (!isVivoCheckError) {
                ShortcutPrefs.putBoolean("first_is_vivo_check_error", true);
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

    public static boolean hasShortcut(Context context, String appId) {
        return hasShortcutWithPath(context, appId, "");
    }

    /**
     * Only asks shortcutHandler.isPinned; no pin request is made here.
     */
    public static boolean hasShortcutWithPath(Context context, String appId, String pagePath) {

        return shortcutHandler.isPinned(context, appId, pagePath);
    }


    public static boolean requestShortcutWithIcon(Context context, String appId, String title, Uri logoUri) {
        return requestShortcutFromUri(context, appId, "", title, logoUri);
    }

    public static boolean requestShortcutWithIconAndSource(Context context, String appId, String title, Uri logoUri, LaunchSource launchSource) {
        return requestShortcutFromUriWithSource(context, appId, "", title, logoUri, launchSource);
    }

    /**
     * Permission states 0 and 2 count as granted, and state 3 counts only from its second
     * occurrence on. The shortcut id is appId alone, so pagePath changes only the launch intent
     * and not the id. The method returns false whether a pin request is sent or the user is sent
     * to settings.
     */
    public static boolean requestPinShortcutCompat(Context context, String appId, String pagePath, String title, Bitmap icon, LaunchSource launchSource) {
        if (icon == null) {
            return false;
        }

        int permissionState = ShortcutPermission.getPermissionState(context);
        boolean isVivoCheckError = checkVivoError(permissionState);
        boolean hasPermission = false;
        LogUtility.dd("ShortcutManager", "is has permission = " + permissionState + " isVivoCheckError=" + isVivoCheckError);
        if (permissionState == 0 || permissionState == 2 || isVivoCheckError) {
            hasPermission = true;
        }
        if (!hasPermission) {
            // A dialog needs an Activity window; any other context goes straight to the settings
            // screen without asking.
            if (context instanceof Activity) {
                AlertDialog.Builder builder = new AlertDialog.Builder((Activity) context, StyleIds.SaasDefaultAlertDialogStyle);
                builder.setTitle(context.getResources().getString(StringIds.short_title_not_open));
                builder.setMessage(context.getResources().getString(StringIds.short_desc_to_open));
                builder.setPositiveButton(StringIds.dlg_shortcut_ok, new PermissionDialogPositiveListener(context));
                builder.setNegativeButton(StringIds.dlg_shortcut_cancel, new DismissDialogListener());
                // Not cancelable, so the dialog closes only through one of its two buttons.
                builder.setCancelable(false);
                AlertDialog dlg = builder.create();
                dlg.show();

            } else {
                ShortcutCoreManager.getInstance().openShortcutSettings(context);
            }
            LogUtility.dd("ShortcutManager", "go to settings");
        } else {
            ShortcutInfoCompat shortcutInfo = new ShortcutInfoCompat.Builder(context, appId)
                    .setShortLabel(title)
                    .setIcon(IconCompat.createWithBitmap(icon))
                    .setIntent(buildLaunchIntent(context, appId, pagePath, launchSource))
                    .build();

            ShortcutCoreManager.getInstance().requestPinShortcut(context, shortcutInfo);
            LogUtility.dd("ShortcutManager", "request pin shortCut");
        }

        return false;
    }

    /**
     * Uses joinPath for the shortcut id, so each page of an app gets its own id. The result is the
     * platform's answer to the pin request, or false when pinning is unsupported or the request
     * throws IllegalStateException.
     */
    @TargetApi(Build.VERSION_CODES.O)
    public static boolean requestPinShortcutApi26(Context context, String appId, String pagePath, String title, Bitmap icon, LaunchSource launchSource, IntentSender callback) {
        final ShortcutManager shortcutManager = context.getSystemService(ShortcutManager.class);
        if (shortcutManager.isRequestPinShortcutSupported()) {

            ShortcutInfo.Builder builder = new ShortcutInfo.Builder(context, joinPath(appId, pagePath))
                    .setIcon(Icon.createWithBitmap(icon))
                    .setShortLabel(title)
                    .setIntent(buildLaunchIntent(context, appId, pagePath, launchSource));

            ComponentName activity = findLaunchComponent(context);
            // Without a resolved launch activity the shortcut is built without one, and the
            // platform chooses.
            if (activity != null) {
                builder.setActivity(activity);
            }

            try {
                return shortcutManager.requestPinShortcut(builder.build(),
                        callback);
            } catch (IllegalStateException e) {
                Log.e("ShortcutManager", "fail to requestPinShortcut:", e);
                return false;
            }
        }
        return false;
    }

    /**
     * A null icon returns false without contacting shortcutHandler.
     */
    public static boolean requestShortcutFromUri(Context context, String appId, String pagePath, String title, Uri logoUri) {
        Bitmap icon = IconUtils.getIconBitmap(context, logoUri);
        if (icon == null) {
            return false;
        }
        return shortcutHandler.createShortcut(context, appId, pagePath, title, icon);
    }

    /**
     * Unlike requestShortcutFromUri, a null icon is not checked here: requestPinShortcutCompat
     * returns false for it, and addToDesktop is still called with that result.
     */
    public static boolean requestShortcutFromUriWithSource(Context context, String appId, String pagePath, String title, Uri logoUri, LaunchSource launchSource) {
        Bitmap icon = IconUtils.getIconBitmap(context, logoUri);
        boolean ret = requestPinShortcutCompat(context, appId, pagePath, title, icon, launchSource);
        shortcutHandler.addToDesktop(context, appId, pagePath, title, logoUri, launchSource, ret);
        return ret;
    }

    /**
     * Synchronized on the class so that reads of the shared set are serialized.
     */
    public static synchronized boolean isNotBlocked(String key) {
        return !blockedKeys.contains(key);
    }
}
