/*
 * Cache side of the shortcut config race in RequestManager2.getShortcutConfig: it emits the stored
 * config for one shortcut type if it was saved less than twelve hours ago. The save time it reads
 * is written by ShortcutConfigSaver each time a successful network result arrives.
 */
package com.meizu.minigame.sdk.request;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.meizu.minigame.sdk.common.network.data.ShortcutConfigBean;
import com.meizu.minigame.sdk.prefs.ShortcutConfigStore;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

class LocalShortcutConfigSource implements ObservableOnSubscribe<ShortcutConfigBean> {
    final RequestManager2 manager;
    final int shortcutType;
    final Context context;

    LocalShortcutConfigSource(RequestManager2 manager, int shortcutType, Context context) {
        this.manager = manager;
        this.shortcutType = shortcutType;
        this.context = context;
    }

    @Override
    public void subscribe(ObservableEmitter<ShortcutConfigBean> emitter) throws Exception {
        // type 1 is never served from the local cache
        if (1 == shortcutType) {
            // Returning without any signal leaves the network source as the only one that can win
            // the amb race.
            return;
        }

        long updateTime = ShortcutConfigStore.getShortcutConfigUpdateTime(context, shortcutType);
        // cached config is used for 12 hours
        if (updateTime != 0 && System.currentTimeMillis() - updateTime < 43200000L) {
            String configJson = ShortcutConfigStore.getShortcutConfig(context, shortcutType);
            if (!TextUtils.isEmpty(configJson)) {
                try {
                    ShortcutConfigBean cacheBean = JSON.parseObject(configJson, ShortcutConfigBean.class);
                    emitter.onNext(cacheBean);
                    emitter.onComplete();
                } catch (Exception e) {
                    // A parse failure is only logged and emits nothing, so the network result is
                    // used instead.
                    Log.e("RequestManager", "get local shortcut config ", e);
                }
            }
        }
    }
}
