/*
 * Contract that the ad helpers call on an ad backend: loading, showing, hiding and destroying ads,
 * and reporting load, show and click by id. bindHelper ties the ad to the helper that receives its
 * callbacks.
 */
package com.meizu.play.quickgame.helper.ad;

import android.view.ViewGroup;

import com.meizu.play.quickgame.bean.BannerStyleInfo;

public interface QuickGameMobgiAd {
    void loadAd(String meizuId, BaseAdHelper baseAdHelper);//插屏等方式

    void loadBanner(String meizuId, BannerStyleInfo bannerStyleInfo, BannerAdHelper bannerAdHelper);

    void showBanner(ViewGroup bannerContainer, BannerStyleInfo bannerStyleInfo);

    void hide();

    void onDestroy();

    void showInsertAd();

    /**
     * Called by setQuickGameAd, so the bound helper is the one that receives the callbacks.
     */
    void bindHelper(BaseAdHelper baseAdHelper);

    void destroyAd();

    void reportLoad(String meizuId);

    void reportShow(String meizuId);

    void reportClick(String meizuId);

    void setToBottom(ViewGroup container);
}
