/*
 * Runs on each network shortcut config before it reaches the caller. It caches a good result and
 * its save time for LocalShortcutConfigSource and returns every bean unchanged.
 */
package com.meizu.minigame.sdk.request;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.meizu.minigame.sdk.common.network.data.ShortcutConfigBean;
import com.meizu.minigame.sdk.prefs.ShortcutConfigStore;

import io.reactivex.functions.Function;

class ShortcutConfigSaver implements Function<ShortcutConfigBean, ShortcutConfigBean> {
    final RequestManager2 manager;
    final Context context;
    final int shortcutType;

    ShortcutConfigSaver(RequestManager2 manager, Context context, int shortcutType) {
        this.manager = manager;
        this.context = context;
        this.shortcutType = shortcutType;
    }

    @Override
    public ShortcutConfigBean apply(ShortcutConfigBean bean) throws Exception {
        // Other codes or a null value are not cached, so any earlier cached config and its time
        // stay as they were.
        if (bean != null && bean.code == 200 && bean.getValue() != null) {
            //cache config & update time
            ShortcutConfigStore.setShortcutConfig(context, shortcutType, JSON.toJSONString(bean));
            // Unlike MenuConfigSaver, this stores the save time itself; LocalShortcutConfigSource
            // applies the 12-hour window when it reads the value.
            ShortcutConfigStore.setShortcutConfigUpdateTime(context, shortcutType, System.currentTimeMillis());
        }
        return bean;
    }
}
