/*
 * Runnable that records a game's package version: it reads the AppInfo from the store that
 * AppInfoProvider returns for appKey and saves that version through PackageDbHelper under type
 * "game", with two empty trailing fields.
 */
package com.meizu.minigame.sdk.app.features.menu;

import android.content.Context;

import com.meizu.minigame.sdk.util.PackageDbHelper;
import com.meizu.minigame.sdk.runtime.model.AppInfo;
import com.meizu.minigame.sdk.runtime.service.AppInfoProvider;

class GameInfoReportTask implements Runnable {
    final MenuProviderImpl presenter;
    final String appKey;
    final Context context;

    GameInfoReportTask(MenuProviderImpl presenter, String appKey, Context context) {
        this.presenter = presenter;
        this.appKey = appKey;
        this.context = context;
    }

    @Override
    public void run() {
        AppInfo appInfo = AppInfoProvider.forPackage(appKey).getStore().getAppInfo();
        // If no app info is stored yet, nothing is written.
        if (appInfo != null) {
            PackageDbHelper.savePackageInfo(context, appKey, "game", appInfo.getVersion(), "", "");
        }
    }
}
