/*
 * Relays render and interaction events of one banner express ad to its TTBannerAd, which it
 * reaches through the BannerLoadListener that created it. A render success stores the view and
 * informs the host listener, a render failure reports the error, and clicks and shows go to the
 * owner's tracking calls.
 */
package app.ads.impl;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.meizu.play.quickgame.helper.ad.BannerAdHelper;
import com.meizu.play.quickgame.utils.Utils;

class BannerExpressListener implements TTNativeExpressAd.ExpressAdInteractionListener {
    final BannerLoadListener owner;

    BannerExpressListener(BannerLoadListener owner) {
        this.owner = owner;
    }

    @Override
    public void onAdClicked(View view, int type) {
        Utils.log("QuickGameTTBannerAdImpl", "onAdClicked");
        owner.owner.recordAdClick(this.owner.owner.activity, this.owner.owner.posId);
    }

    @Override
    public void onAdShow(View view, int type) {
        Utils.log("QuickGameTTBannerAdImpl", "onAdShow mPosId =" + this.owner.owner.posId);
        owner.owner.trackAdClose(this.owner.owner.activity, this.owner.owner.posId);
    }

    // 广告渲染进入错误
    @Override
    public void onRenderFail(View view, String msg, int code) {
        Utils.log("QuickGameTTBannerAdImpl", "onRenderFail msg =" + msg + "code =" + code);
        if (owner.owner.adListener != null) {
            owner.owner.adListener.onError(code, msg);
        }
        owner.owner.trackAdStatus(this.owner.owner.activity, this.owner.owner.posId);

    }

    // 广告渲染成功!
    @Override
    public void onRenderSuccess(View view, float width, float height) {
        Utils.log("QuickGameTTBannerAdImpl", "onRenderSuccess");
        // Storing the view here is what lets showBanner attach it later; until then adView stays
        // null. The cast needs the host listener to be a BannerAdHelper. Height is width divided
        // by 6.7 and rounded, so a style width of 670 gives a resize of 670 x 100.
        owner.owner.adView = view;
        if (owner.owner.adListener != null) {
            ((BannerAdHelper)this.owner.owner.getAdListener()).fixPosition(this.owner.owner.styleInfo);
            owner.owner.notifyResize(owner.owner.styleInfo.getWidth(), Math.round(owner.owner.styleInfo.getWidth() / 6.7f));
            owner.owner.adListener.onLoad();
        }
        owner.owner.trackAdShow(this.owner.owner.activity, this.owner.owner.posId);
    }
}
