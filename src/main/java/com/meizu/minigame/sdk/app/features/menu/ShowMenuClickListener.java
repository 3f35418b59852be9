/*
 * Opens the menu popup when the menu button is clicked: it reports the click for the key, then has
 * the presenter show the popup anchored to the clicked view with the captured list.
 */
package com.meizu.minigame.sdk.app.features.menu;

import android.view.View;

import com.meizu.minigame.sdk.statistics.StatisticsManager;

import java.util.List;

class ShowMenuClickListener implements View.OnClickListener {
    final MenuProviderImpl presenter;
    final String key;
    final List menus;

    ShowMenuClickListener(MenuProviderImpl presenter, String key, List menus) {
        this.presenter = presenter;
        this.key = key;
        this.menus = menus;
    }

    @Override
    public void onClick(View v) {
        StatisticsManager.getInstance().reportAppMenuClick(key);
        presenter.showMenuPopup(key, v, menus);
    }
}
