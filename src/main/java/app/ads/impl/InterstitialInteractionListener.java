/*
 * Forwards interaction events of a rendered interstitial express ad to its TTInterstitialAd, which
 * it reaches through InterstitialLoadListener. Clicks and shows go to tracking, and render failure
 * and dismissal go to the host listener as onError and onClose.
 */
package app.ads.impl;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.meizu.play.quickgame.utils.Utils;

class InterstitialInteractionListener implements TTNativeExpressAd.AdInteractionListener {
    final InterstitialLoadListener owner;

    InterstitialInteractionListener(InterstitialLoadListener owner) {
        this.owner = owner;
    }

    @Override
    public void onAdClicked(View view, int type) {
        Utils.log("QuickGameTTInterationAdImpl", "onAdClicked");
        this.owner.owner.recordAdClick(this.owner.owner.activity, this.owner.owner.posId);
    }

    @Override
    public void onAdShow(View view, int type) {
        Utils.log("QuickGameTTInterationAdImpl", "onAdShow");
        this.owner.owner.trackAdClose(this.owner.owner.activity, this.owner.owner.posId);
    }

    @Override
    public void onRenderFail(View view, String msg, int code) {
        Utils.log("QuickGameTTInterationAdImpl", "onRenderFail msg =" + msg + " code =" + code);
        if(this.owner.owner.listener != null){
            this.owner.owner.listener.onError(code, msg);
        }
    }


    @Override
    public void onRenderSuccess(View view, float width, float height) {
        // Render success only logs, because InterstitialLoadListener already sent the host onLoad
        // right after render() was called.
        Utils.log("QuickGameTTInterationAdImpl", "onRenderSuccess");
    }
    @Override
    public void onAdDismiss() {
        // In the shown code, dismissal is the only path that sends onClose to the host listener
        // for an interstitial.
        Utils.log("QuickGameTTInterationAdImpl", "onAdDismiss");
        if (this.owner.owner.listener != null) {
            this.owner.owner.listener.onClose();
        }
    }

}
