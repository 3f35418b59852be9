/*
 * flatMap step of fetchAndDownloadRpk that replaces each RPKBean with RpkUrlSource's observable,
 * which yields the url only when an update is needed.
 */
package com.meizu.minigame.sdk.request;

import com.meizu.minigame.sdk.common.network.data.RPKBean;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

class RpkUrlFunction implements Function<RPKBean, ObservableSource<String>> {
    final RequestManager2 manager;

    RpkUrlFunction(RequestManager2 manager) {
        this.manager = manager;
    }

    @Override
    public ObservableSource<String> apply(RPKBean bean) throws Exception {
        return manager.createRpkUrlObservable(bean);
    }
}
