/*
 * Click handler for popup rows: it closes the popup, reports the click position and name, and
 * passes the chosen entry's type, content and updateTime, along with the whole list, to the
 * presenter's handleMenuClick.
 */
package com.meizu.minigame.sdk.app.features.menu;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.widget.ListPopupWindow;

import com.meizu.minigame.sdk.common.network.data.MenuConfigBean;
import com.meizu.minigame.sdk.statistics.StatisticsManager;

import java.util.List;

class MenuItemClickListener implements AdapterView.OnItemClickListener {
    final MenuProviderImpl presenter;
    final ListPopupWindow popupWindow;
    final List menus;
    final String key;
    final Context context;

    MenuItemClickListener(MenuProviderImpl presenter, ListPopupWindow popupWindow, List menus, String key, Context context) {
        this.presenter = presenter;
        this.popupWindow = popupWindow;
        this.menus = menus;
        this.key = key;
        this.context = context;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        popupWindow.dismiss();
        // The position indexes the captured list directly, so this list must hold the same items
        // in the same order as the popup's adapter.
        MenuConfigBean.Value.Menu m = (MenuConfigBean.Value.Menu) menus.get(position);
        StatisticsManager.getInstance().reportAppMenuItemClick(key, position, m.name);
        presenter.handleMenuClick(context, key, m.type, m.content, m.updateTime, menus);
    }
}
