/*
 * Decides whether a menu entry counts as new by comparing its updateTime with the value stored in
 * preferences under the entry's content, then writes the answer into menu.isNew, which MenuAdapter
 * uses to show the badge.
 */
package com.meizu.minigame.sdk.app.features.menu;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.meizu.minigame.sdk.common.network.data.MenuConfigBean;

import io.reactivex.functions.Function;

class NewMenuChecker implements Function<MenuConfigBean.Value.Menu, Boolean> {
    final MenuProviderImpl presenter;
    final SharedPreferences preferences;

    NewMenuChecker(MenuProviderImpl presenter, SharedPreferences preferences) {
        this.presenter = presenter;
        this.preferences = preferences;
    }

    @Override
    public Boolean apply(MenuConfigBean.Value.Menu menu) throws Exception {
        String updateTime = preferences.getString(menu.content, "");
        boolean isNew;
        // A stored "2" against an incoming "3" counts as new. With nothing stored, the entry is
        // new only if the key is absent, so a key stored with an empty value counts as seen.
        if (!TextUtils.isEmpty(updateTime)) {
            isNew = !updateTime.equals(menu.updateTime);
        } else {
            isNew = !preferences.contains(menu.content);
        }
        menu.isNew = isNew;
        return menu.isNew;
    }
}
