/*
 * Presenter contract for the list page: loading apps and opening one app's detail.
 */
package com.meizu.minigame.sdk.app.features.managespace;

import com.meizu.minigame.sdk.app.Callback2;

public interface ManageSpacePresenter extends Callback2 {

    void loadApps();

    void openDetail(String packageName);
}
