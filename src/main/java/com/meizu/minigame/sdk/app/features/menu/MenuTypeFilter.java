/*
 * Predicate that lets only web, hap, game and scheme entries through, which is a smaller set than
 * MenuAdapter keeps.
 */
package com.meizu.minigame.sdk.app.features.menu;

import android.text.TextUtils;

import com.meizu.minigame.sdk.common.network.data.MenuConfigBean;

import io.reactivex.functions.Predicate;

class MenuTypeFilter implements Predicate<MenuConfigBean.Value.Menu> {
    final MenuProviderImpl presenter;

    MenuTypeFilter(MenuProviderImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public boolean test(MenuConfigBean.Value.Menu menu) throws Exception {
        // Guards the switch, since switching on a null String throws; both null and empty types
        // are rejected.
        if (TextUtils.isEmpty(menu.type)) {
            return false;
        }
        switch (menu.type) {
            case "web":
            case "hap":
            case "game":
            case "scheme":
                return true;
            default:
                return false;
        }
    }
}
