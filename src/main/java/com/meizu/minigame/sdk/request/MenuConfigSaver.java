/*
 * Runs on each network menu config before it reaches the caller. It caches good results for
 * LocalMenuConfigSource and returns every bean unchanged.
 */
package com.meizu.minigame.sdk.request;

import com.alibaba.fastjson.JSON;
import com.meizu.minigame.sdk.common.network.data.MenuConfigBean;
import com.meizu.minigame.sdk.utils.PreferenceUtils;

import io.reactivex.functions.Function;

class MenuConfigSaver implements Function<MenuConfigBean, MenuConfigBean> {
    final RequestManager2 manager;
    final String packageName;

    MenuConfigSaver(RequestManager2 manager, String packageName) {
        this.manager = manager;
        this.packageName = packageName;
    }

    @Override
    public MenuConfigBean apply(MenuConfigBean bean) throws Exception {
        // Only a code of 200 with a value is cached. Other beans still pass through, so the caller
        // sees them.
        if (bean != null && bean.code == 200 && bean.getValue() != null) {
            //cache config & update time
            PreferenceUtils.addRPKMenuConfig(packageName, JSON.toJSONString(bean));
            // expire is counted in seconds and stored as an absolute deadline; for example, expire
            // 3600 gives now plus 3,600,000 ms, one hour ahead.
            PreferenceUtils.addRPKMenuConfigUpdateTime(packageName, System.currentTimeMillis() + bean.getValue().expire * 1000);
        }
        return bean;
    }
}
