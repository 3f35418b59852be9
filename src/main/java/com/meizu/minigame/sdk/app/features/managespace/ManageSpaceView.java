/*
 * Callbacks the list presenter drives: showing a list of apps, loading, empty or progress, on top
 * of ActivityCallback typed on the presenter.
 */
package com.meizu.minigame.sdk.app.features.managespace;

import com.meizu.minigame.sdk.app.ActivityCallback;
import com.meizu.minigame.sdk.app.AppInfo;

import java.util.List;

public interface ManageSpaceView extends ActivityCallback<ManageSpacePresenter> {

    void showApps(List<AppInfo> apps);

    void showLoading();

    void showEmpty();

    void showProgress();
}
