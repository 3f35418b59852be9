package com.meizu.minigame.sdk.app.features.menu;

import android.content.Context;

import com.meizu.minigame.sdk.util.PackageDbHelper;

import java.util.List;

/**
 * Passes the captured menu list to PackageDbHelper.deleteRecords.
 */
class MenuReportTask implements Runnable {
    final MenuProviderImpl presenter;
    final Context context;
    final List menus;

    MenuReportTask(MenuProviderImpl presenter, Context context, List menus) {
        this.presenter = presenter;
        this.context = context;
        this.menus = menus;
    }

    @Override
    public void run() {
        PackageDbHelper.deleteRecords(context, menus);
    }
}
