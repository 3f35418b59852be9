/*
 * Closes the banner when the user picks a dislike reason: onSelected calls the owning TTBannerAd's
 * destroyAd, and cancelling the dialog does nothing.
 */
package app.ads.impl;

import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.meizu.play.quickgame.utils.Utils;

class BannerDislikeListener implements TTAdDislike.DislikeInteractionCallback {
    final TTBannerAd owner;

    BannerDislikeListener(TTBannerAd owner) {
        this.owner = owner;
    }

    @Override
    public void onSelected(int position, String value) {
        Utils.log("QuickGameTTBannerAdImpl", "DislikeCallback onSelected");
        owner.destroyAd();
    }

    @Override
    public void onCancel() {
    }
}
