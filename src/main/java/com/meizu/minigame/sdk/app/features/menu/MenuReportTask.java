/*
 * A Runnable wrapper that lets a package-record deletion be queued for later; the context and list
 * are taken at construction and used only when run executes.
 */
package com.meizu.minigame.sdk.app.features.menu;

import android.content.Context;

import com.meizu.minigame.sdk.util.PackageDbHelper;

import java.util.List;

/**
 * Passes the captured package list to PackageDbHelper.deleteRecords.
 */
class MenuReportTask implements Runnable {
    final MenuProviderImpl presenter;
    final Context context;
    final List packages;

    MenuReportTask(MenuProviderImpl presenter, Context context, List packages) {
        this.presenter = presenter;
        this.context = context;
        this.packages = packages;
    }

    @Override
    public void run() {
        PackageDbHelper.deleteRecords(context, packages);
    }
}
