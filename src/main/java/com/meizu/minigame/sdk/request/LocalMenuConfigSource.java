/*
 * Cache side of the menu config race in RequestManager2.getMenuConfig: it emits the stored menu
 * config for a package while the stored deadline is still in the future.
 */
package com.meizu.minigame.sdk.request;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.meizu.minigame.sdk.common.network.data.MenuConfigBean;
import com.meizu.minigame.sdk.utils.PreferenceUtils;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

class LocalMenuConfigSource implements ObservableOnSubscribe<MenuConfigBean> {
    final RequestManager2 manager;
    final String packageName;

    LocalMenuConfigSource(RequestManager2 manager, String packageName) {
        this.manager = manager;
        this.packageName = packageName;
    }

    @Override
    public void subscribe(ObservableEmitter<MenuConfigBean> emitter) throws Exception {
        long updateTime = PreferenceUtils.getRPKMenuConfigUpdateTime(packageName);
        // The stored value is an expiry time, not a save time, because MenuConfigSaver writes now
        // plus expire seconds; a cached config is valid only while that time lies ahead of now.
        if (updateTime > System.currentTimeMillis()) {
            String configJson = PreferenceUtils.getRPKMenuConfig(packageName);
            if (!TextUtils.isEmpty(configJson)) {
                try {
                    MenuConfigBean bean = JSON.parseObject(configJson, MenuConfigBean.class);
                    emitter.onNext(bean);
                    emitter.onComplete();
                } catch (Exception e) {
                    // If nothing is stored, the deadline has passed or parsing fails, no signal is
                    // sent at all, so the network source wins the amb race.
                    Log.e("RequestManager", "get local menu config ", e);
                }
            }
        }
    }
}
