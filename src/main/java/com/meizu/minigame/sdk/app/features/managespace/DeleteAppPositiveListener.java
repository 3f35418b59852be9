package com.meizu.minigame.sdk.app.features.managespace;

import android.content.DialogInterface;

import com.meizu.minigame.sdk.providers.statistics.StatisticsReporter;

class DeleteAppPositiveListener implements DialogInterface.OnClickListener {

    final QuickAppDetailFragment fragment;

    DeleteAppPositiveListener(QuickAppDetailFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Handles confirm in the delete dialog. It passes the package to presenter.deleteApp,
     * reports removal from "manager_space", then closes the detail page.
     */
    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        fragment.presenter.deleteApp(fragment.packageName);
        StatisticsReporter.getInstance().reportRemoveRpk(fragment.packageName, "manager_space");
        fragment.closeFragment();
    }
}
