/*
 * Ties one card bean to a DataLoader and a GameCacheHandler, both reporting back to this
 * presenter. The handler is registered with CacheObserverRegistry under the bean id as a string,
 * and detach removes it under the same key. load picks cache loading, history refresh or an
 * infinite-content fetch from the card style. Results and errors go to the weakly held view when
 * one is still attached.
 */
package com.meizu.flyme.quickcardsdk.presenter;

import com.meizu.flyme.quickcardsdk.cache.CacheObserverRegistry;
import com.meizu.flyme.quickcardsdk.cache.GameCacheHandler;
import com.meizu.flyme.quickcardsdk.callback.Destroyable;
import com.meizu.flyme.quickcardsdk.callback.ViewCallback;
import com.meizu.flyme.quickcardsdk.loader.DataLoader;
import com.meizu.flyme.quickcardsdk.loader.LoadCallback;
import com.meizu.flyme.quickcardsdk.models.CardTypeSaas;
import com.meizu.flyme.quickcardsdk.models.QuickSaasBean;

import java.util.Map;

public class CardPresenter extends PresenterBase implements Destroyable, LoadCallback<QuickSaasBean> {

    private QuickSaasBean cardBean;
    private DataLoader loader;

    private GameCacheHandler registration;

    public CardPresenter(QuickSaasBean cardBean) {
        this.cardBean = cardBean;

        loader = new DataLoader(this.cardBean, this);
        registration = new GameCacheHandler(this.cardBean, this);
        CacheObserverRegistry.getInstance().addObserver(String.valueOf(this.cardBean.getId()), registration);
    }

    private void dispatchLoad(CardTypeSaas type, Map<String, String> params) {
        // Switching on a null style throws NullPointerException, so the bean must have a style.
        switch (type) {
            case MULTI_WELL:
            case MULTI_TWO_IMAGE:
            case GAME_LARGE_IMAGE:
            case MULTI_SLIDE_RECOMMEND:
            case MULTI_LENGTH_COLUMN_NEWS:
            case GAME_RIGHT_OVER:
                loader.loadInBackground(registration);
                break;
            case MULTI_RECENT:
                loader.reload();
                break;
            default:
                // Any other style fetches infinite content with the caller's params.
                loader.reportParams(params);
                break;
        }
    }

    @Override
    public void detach() {
        super.detach();
        if (registration != null) {
            CacheObserverRegistry.getInstance().removeObserver(String.valueOf(cardBean.getId()), registration);
        }
        // Cleared so a repeated detach skips the removal.
        registration = null;
    }

    @Override
    public void onSuccess(QuickSaasBean data) {
        // onSuccess and onPrepare cast the view to ViewCallback, so an attached view must
        // implement it there.
        if (getView() != null) {
            ((ViewCallback) getView()).showData(data);
        }
    }

    @Override
    public void reportError(String detail, int code) {
        // The code is dropped; only the detail text reaches the view.
        if (getView() != null) {
            getView().showError(detail);
        }
    }

    public void load(Map<String, String> params) {
        dispatchLoad(this.cardBean.getCardStyleUniqueId(), params);
    }

    @Override
    public void onFailure(String msg) {
        if (getView() != null) {
            getView().showError(msg);
        }
    }

    @Override
    public void onPrepare() {
        if (getView() != null) {
            ((ViewCallback) getView()).showLoading();
        }
    }
}
