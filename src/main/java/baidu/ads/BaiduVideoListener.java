/*
 * Forwards rewarded-video SDK events to the owner's helper and tracking calls, and is the only
 * place videoDownloaded is set to true.
 */
package baidu.ads;

import com.baidu.mobads.rewardvideo.RewardVideoAd;
import com.meizu.play.quickgame.utils.Utils;

class BaiduVideoListener implements RewardVideoAd.RewardVideoAdListener {

    final BaiduVideoAd owner;

    BaiduVideoListener(BaiduVideoAd ad) {
        owner = ad;
    }

    @Override
    public void onAdShow() {
        Utils.log("QuickGameBaiduVideoAdImpl", "onADShow");
        owner.trackAdClose(owner.activity, owner.posId);

    }

    @Override
    public void onAdClick() {
        Utils.log("QuickGameBaiduVideoAdImpl", "onADClick");

        owner.recordAdClick(owner.activity, owner.posId);

    }

    @Override
    public void onAdFailed(String msg) {
        Utils.log("QuickGameBaiduVideoAdImpl", "onAdFailed msg =" + msg);
        if (owner.listener != null) {
            // -1 is passed because the SDK supplies only a message.
            owner.listener.onError(-1, msg);
        }

        owner.trackAdStatus(owner.activity, owner.posId);
    }

    @Override
    public void onVideoDownloadSuccess() {
        Utils.log("QuickGameBaiduVideoAdImpl", "onVideoDownloadSuccess");
        // Set before onLoad so that a show requested from the helper's onLoad passes the check in
        // showInsertAd.
        owner.videoDownloaded = true;
        if (owner.listener != null) {
            owner.listener.onLoad();
        }

        owner.trackAdShow(owner.activity, owner.posId);

    }

    @Override
    public void onVideoDownloadFailed() {
    }

    @Override
    public void playCompletion() {
        Utils.log("QuickGameBaiduVideoAdImpl", "playCompletion");

        if (owner.listener != null) {
            // Completion of playback, not the first frame, is what reaches the helper as onShow.
            owner.listener.onShow();
        }
    }

    @Override
    public void onAdClose(float playScale) {
        Utils.log("QuickGameBaiduVideoAdImpl", "onADClose v =" + playScale);

        // playScale is only logged; the helper hears the same onClose however much of the video
        // was watched.
        if (owner.listener != null) {
            owner.listener.onClose();
        }
    }
}
