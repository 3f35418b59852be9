/*
 * Receives the loaded app list, sorts it in place by initial and passes it on to the presenter.
 */
package com.meizu.minigame.sdk.app.features.managespace;

import androidx.annotation.NonNull;

import com.meizu.minigame.sdk.app.AppInfo;

import java.util.Collections;
import java.util.List;

import io.reactivex.functions.Consumer;

class SortedAppsConsumer implements Consumer<List<AppInfo>> {

    final ManageSpacePresenterImpl presenter;

    SortedAppsConsumer(ManageSpacePresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(@NonNull List<AppInfo> appInfos) throws Exception {
        // Sorting groups equal initials together, as AppListAdapter.setItems needs. The sort is in
        // place, so the list must be mutable.
        Collections.sort(appInfos, new AppInfo.InitialComparator());
        presenter.onAppsLoaded(appInfos);
    }
}
