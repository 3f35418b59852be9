/*
 * Applies a Boolean new-content flag to the presenter's badge, showing the badge when the flag is
 * true and hiding it when false; it does nothing while badgeView is still null.
 */
package com.meizu.minigame.sdk.app.features.menu;

import io.reactivex.functions.Consumer;

class HideBadgeConsumer implements Consumer<Boolean> {
    final MenuProviderImpl presenter;

    HideBadgeConsumer(MenuProviderImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Boolean isNew) throws Exception {
        if (presenter.badgeView != null) {
            presenter.badgeView.setHide(!isNew);
        }
    }
}
