/*
 * Converts the server's game detail response into the RPKBean that the download chain reads. It
 * keeps the response header fields and the first entry of the value list.
 */
package com.meizu.minigame.sdk.request;

import com.meizu.minigame.sdk.common.network.data.GameRpkBean;
import com.meizu.minigame.sdk.common.network.data.RPKBean;

import io.reactivex.functions.Function;

class RpkBeanMapper implements Function<GameRpkBean, RPKBean> {
    final RequestManager2 manager;

    RpkBeanMapper(RequestManager2 manager) {
        this.manager = manager;
    }

    @Override
    public RPKBean apply(GameRpkBean gameRpkBean) throws Exception {
        RPKBean result = new RPKBean();
        result.setCode(gameRpkBean.getCode());
        result.setMessage(gameRpkBean.getMessage());
        result.setRedirect(gameRpkBean.getRedirect());

        RPKBean.Value value = null;
        // Only the first entry is used. A null or empty list leaves value null, which RpkUrlSource
        // then turns into a "get rpk url fail" error.
        if (gameRpkBean.getValue() != null && gameRpkBean.getValue().size() > 0) {
            GameRpkBean.Value rpkBeanValue = gameRpkBean.getValue().get(0);
            value = new RPKBean.Value();
            value.setPackageName(rpkBeanValue.getPackageName());
            // The download url becomes the rpk master url that RpkUrlSource emits.
            value.setRpkMasterUrl(rpkBeanValue.getRpkDownloadUrl());
            value.setVersionCode(rpkBeanValue.getVersionCode());
            value.setVersionName(rpkBeanValue.getVersionName());
            value.setIconUrl(rpkBeanValue.getIconUrl());
            value.setName(rpkBeanValue.getName());
        }
        result.setValue(value);
        return result;
    }
}
