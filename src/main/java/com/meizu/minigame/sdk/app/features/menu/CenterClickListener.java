/*
 * Handles a click on the menu's center entry by first reporting it to StatisticsManager and then
 * passing the key and the entry's center data to the presenter's launchHap, so the report is sent
 * before the launch begins.
 */
package com.meizu.minigame.sdk.app.features.menu;

import android.content.Context;
import android.view.View;

import com.meizu.minigame.sdk.common.network.data.MenuConfigBean;
import com.meizu.minigame.sdk.statistics.StatisticsManager;

class CenterClickListener implements View.OnClickListener {
    final MenuProviderImpl presenter;
    final String key;
    final MenuConfigBean.Value menuValue;
    final Context context;

    CenterClickListener(MenuProviderImpl presenter, String key, MenuConfigBean.Value menuValue, Context context) {
        this.presenter = presenter;
        this.key = key;
        this.menuValue = menuValue;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        // Reports the presenter's current badgeCount plus one; for example, a badgeCount of 2 is
        // reported as 3.
        StatisticsManager.getInstance().reportAppCenterClick(key, presenter.badgeCount + 1);
        MenuConfigBean.Value.Center center = menuValue.centerData;
        presenter.launchHap(context, key, center);
    }
}
