/*
 * Shows the shortcut prompt when a game exits, gated on an asynchronous eligibility check and a
 * server-loaded config. requestPermission calls awaitShortcutQuery and, on a true answer, asks the
 * GameActivity to show the dialog. checkShortcut must run first for getExitFrequency,
 * getActionType and the inherited limits to use server values rather than defaults.
 * ExitShortcutDialog builds its message from mode. On a button press it records statistics and
 * preferences, may install the shortcut, and then may leave the game.
 */
package com.meizu.minigame.sdk.shortcut.prompt;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.meizu.minigame.sdk.StringIds;
import com.meizu.minigame.sdk.activity.GameActivity;
import com.meizu.minigame.sdk.cache.ShortcutHandler;
import com.meizu.minigame.sdk.runtime.model.AppInfo;
import com.meizu.minigame.sdk.runtime.service.AppInfoProvider;
import com.meizu.minigame.sdk.runtime.service.ServiceRegistry;
import com.meizu.minigame.sdk.manager.ResourceManager;
import com.meizu.minigame.sdk.common.widgets.ShortcutDialog;
import com.meizu.minigame.sdk.shortcut.ShortcutUtils;
import com.meizu.minigame.sdk.request.RequestManager2;
import com.meizu.minigame.sdk.shortcut.setting.ShortcutPermission;
import com.meizu.minigame.sdk.statistics.LaunchSource;
import com.meizu.minigame.sdk.statistics.StatisticsManager;
import com.meizu.minigame.sdk.shortcut2.ShortcutPrefs;
import com.meizu.minigame.sdk.utils.PreferenceUtils;
import com.meizu.play.quickgame.utils.Utils;

/**
 * 关闭游戏时，创建快捷方式时的【弹窗】实现。
 *
 */
public class ExitShortcutPrompt extends BaseShortcutPrompt {
    @Override
    public boolean requestPermission(Activity activity, String pkg, int mode, String subScene) {
        // Both a non-empty package and a true query answer are needed; a request made while an
        // earlier query is still waiting gets false. The activity must be a GameActivity, and the
        // dialog is shown with scene exitApp rather than subScene.
        if (!TextUtils.isEmpty(pkg) && awaitShortcutQuery(activity, pkg, subScene)) {
            ((GameActivity) activity).showCreateShortcutDialog(pkg, "exitApp", mode);
            return true;
        }
        Utils.log("ConfigShortcut", "remindMzShortcut return false");
        return false;
    }

    @Override
    public BaseShortcutPrompt.BaseShortcutDialog createDialog() {
        return new ExitShortcutDialog();
    }

    @Override
    public void checkShortcut(Context context, String pkg) {
        Utils.log("ConfigShortcut", "initShortcutConfig context pkg =" + pkg);
        // Requests config type 1 for pkg; ShortcutConfigCallback stores the reply in config only
        // when it succeeds.
        RequestManager2.getInstance().getShortcutConfig(context, 1,pkg, new ShortcutConfigCallback(this));
    }

    @Override
    public boolean isAdded(Context context, String pkg) {
        return true;
    }

    @Override
    public int getExitFrequency() {
        // Exit frequency and action type are 0 while no config is loaded.
        if (config != null && null != config.getValue()) {
            return config.getValue().exitFrequency;
        }
        return 0;
    }

    @Override
    public int getActionType() {
        if (config != null && null != config.getValue()) {
            return config.getValue().exitActionType;
        }
        return 0;
    }

    public static class ExitShortcutDialog extends BaseShortcutPrompt.BaseShortcutDialog<ShortcutDialog> {
        @Override
        @NonNull
        protected ShortcutDialog createDialog() {
            String unite = getString(StringIds.app_unite_name);
            String appName = "";
            // The app name stays empty unless pkg is non-empty, ResourceManager reports it
            // available and AppInfo exists, so the title and message may show an empty name.
            if (!TextUtils.isEmpty(pkg) && ResourceManager.getInstance(getActivity()).isAvailable(pkg)) {
                AppInfo appInfo = AppInfoProvider.forPackage(pkg).getStore().getAppInfo();
                if (appInfo != null) {
                    appName = appInfo.getName();
                }
            }
            String message = "";
            // Modes 2, 3 and any unknown value share one message, while 0 and 1 each have their
            // own; only mode 1's string leaves out the unite name.
            switch (mode) {
                case 2:
                case 3:
                    message = getString(StringIds.dlg_shortcut_message_on_exit_mz, unite, appName);
                    break;
                case 0:
                    message = getString(StringIds.dlg_shortcut_message_on_count_mz, unite, appName);
                    break;
                case 1:
                    message = getString(StringIds.dlg_shortcut_message_on_timing, appName);
                    break;
                default:
                    message = getString(StringIds.dlg_shortcut_message_on_exit_mz, unite, appName);
                    break;
            }

            ShortcutDialog shortcutDialog = new ShortcutDialog(getActivity());
            shortcutDialog.setTitle(getString(StringIds.dlg_shortcut_title_mz, appName));
            shortcutDialog.setMessage(message);
            shortcutDialog.setButton(DialogInterface.BUTTON_POSITIVE, StringIds.dlg_shortcut_ok, this);
            shortcutDialog.setButton(DialogInterface.BUTTON_NEGATIVE, StringIds.dlg_shortcut_cancel, this);
            // The checkbox starts unchecked; onButtonClick reads its state back.
            shortcutDialog.setCheckBox(false, StringIds.dlg_shortcut_silent);
            // Both the dialog and the fragment are made non-cancelable and outside touches are
            // ignored, so a button is the only way out.
            shortcutDialog.setCancelable(false);
            this.setCancelable(false);
            shortcutDialog.setCanceledOnTouchOutside(false);

            // Each dialog creation reports a show event for pkg.
            LaunchSource launchSource = new LaunchSource();
            launchSource.putExtra("original", System.getProperty("runtime.source"));
            StatisticsManager.getInstance().reportShortcutDialogShow(pkg, launchSource);
            return shortcutDialog;
        }

        /**
         * Status 0 or 2 allows it; status 3 allows it only when a stored flag in ShortcutPrefs is
         * true, defaulting to false; any other status refuses.
         */
        private boolean isShortcutAllowed(Activity activity) {
            int status = ShortcutPermission.getPermissionState(activity);
            boolean shouldShowTip = false;
            if (status == 3) {
                shouldShowTip = ShortcutPrefs.getBoolean("first_is_vivo_check_error", false);
            }
            return status == 0 || status == 2 || shouldShowTip;
        }

        @Override
        protected void onButtonClick(DialogInterface dialog, int which) {
            Activity activity = getActivity();
            // With no package, nothing is recorded and the game is simply moved to the back.
            if (TextUtils.isEmpty(pkg)) {
                activity.moveTaskToBack(true);
                return;
            }
            // The checkbox is read once up front, since the reject report and the forbidden-time
            // step below both use it.
            boolean isChecked = this.dialog.isChecked();

            if (which == DialogInterface.BUTTON_POSITIVE) {
                StatisticsManager.getInstance().reportShortcutPromptAccept(pkg, subScene);
                // An existing shortcut is only logged; otherwise a launch source tagged with
                // dialog scene, shortcut type and game app type is built for
                // ShortcutUtils.installShortcut.
                if (!ShortcutUtils.hasShortcut(activity, pkg)) {
                    LaunchSource launchSource = new LaunchSource();
                    launchSource.putExtra("scene", "dialog");
                    launchSource.putExtra("original", System.getProperty("runtime.source"));
                    launchSource.putExtra("subScene", subScene);
                    launchSource.setType("shortcut");
                    launchSource.getExtras().put("app_type", "game");
                    ShortcutUtils.installShortcut(activity, pkg, launchSource);
                } else {
                    Log.w("ConfigShortcut", "Shortcut already existed, pkg:" + pkg);
                }
            } else {
                StatisticsManager.getInstance().reportShortcutPromptReject(pkg, isChecked, subScene);
                // The refusal record uses the registered handler's getCancelFrequencyPerDay() value.
                // If no handler is registered, no record is written.
                ShortcutHandler handler = (ShortcutHandler) ServiceRegistry.getInstance().getService("shorucut");
                if (handler != null) {
                    PreferenceUtils.addRefusedRecord(pkg, handler.getCancelFrequencyPerDay());
                }
            }
            // Checking the box stamps the current time as pkg's forbidden time, whichever button
            // was pressed.
            if (isChecked) {
                PreferenceUtils.setShortcutForbiddenTime(pkg, System.currentTimeMillis());
            }

            // After a rejection the game always leaves; after acceptance it leaves only if
            // isShortcutAllowed, so with permission refused the player stays. Mode 3 exits through
            // GameActivity.onClickMenuBack, and other modes move the task to the back.
            if (isShortcutAllowed(activity) || which != DialogInterface.BUTTON_POSITIVE) {
                if (mode == 3) {
                    ((GameActivity) activity).onClickMenuBack();
                } else {
                    activity.moveTaskToBack(true);
                }
            }
        }
    }
}
