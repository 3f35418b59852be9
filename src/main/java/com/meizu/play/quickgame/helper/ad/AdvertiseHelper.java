/*
 * Owns one helper per ad format (banner, video, interaction and native) and fans shared setup out
 * to all of them. loadAds binds each helper to its backend ad object and gives it an id map
 * filtered by a numeric type code. setAdType sets the same type on every helper. destroy tears
 * down each helper and empties the banner container. The banner helper and this class share that
 * container.
 */
package com.meizu.play.quickgame.helper.ad;

import android.widget.FrameLayout;

import com.meizu.play.quickgame.activity.AppActivity;
import com.meizu.play.quickgame.bean.AdsListBean;
import com.meizu.play.quickgame.helper.BaseHelper;
import com.meizu.play.quickgame.utils.Utils;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AdvertiseHelper extends BaseHelper {

    private  FrameLayout container;
    private BannerAdHelper bannerAd;
    private VideoAdHelper videoAd;
    private final InteractionAdHelper interactionAd;
    private final NativeAdHelper nativeAd;

    public AdvertiseHelper(AppActivity activity, FrameLayout container, String pageKey) {
        this.container = container;
        this.bannerAd = new BannerAdHelper(activity, container);
        this.videoAd = new VideoAdHelper(activity);
        this.interactionAd = new InteractionAdHelper(activity);
        this.nativeAd = new NativeAdHelper(activity);
    }

    /**
     * Keeps the entries whose type equals origin, plus every type 0 entry. For example, the
     * entries (a, type 1, x) and (b, type 0, y) give {a=x, b=y} for origin 1 and {b=y} for origin
     * 2. A null or empty list gives an empty map, which makes getRealId return "-200". A later
     * entry with the same id overwrites an earlier one.
     */
    private HashMap<String, String> buildIdMap(List<AdsListBean.GameAdDetailVosBean> adDetailVosBeans, int origin) {
        HashMap<String, String> idMap = new HashMap<>();
        if (adDetailVosBeans == null || adDetailVosBeans.isEmpty()) {
            Utils.logE("AdvertiseHelper", "Error id Map is null");
            return idMap;
        }
        for (int i = 0; i < adDetailVosBeans.size(); i++) {
            AdsListBean.GameAdDetailVosBean bean = adDetailVosBeans.get(i);
            if (bean.getType() == origin) {
                idMap.put(bean.getId(), bean.getAdId());
            }
            // Type 0 ids are added to every ad type's map.
            if (bean.getType() == 0) {
                idMap.put(bean.getId(), bean.getAdId());
            }
        }
        return idMap;
    }

    public void setAdType(int adType) {
        videoAd.setAdType(adType);
        bannerAd.setAdType(adType);
        interactionAd.setAdType(adType);
        nativeAd.setAdType(adType);
    }


    /**
     * Each helper gets the ad object stored under its key and an id map built from the same list.
     * A missing key yields null, which setQuickGameAd ignores, so any earlier binding is kept.
     * Type codes 1 to 4 select the banner, video, interaction and native entries.
     */
    public void loadAds(HashMap<String, QuickGameMobgiAd> mapAd,
                        List<AdsListBean.GameAdDetailVosBean> idList) {
        bannerAd.setQuickGameAd(mapAd.get("ad_banner"));
        videoAd.setQuickGameAd(mapAd.get("ad_video"));
        interactionAd.setQuickGameAd(mapAd.get("ad_interation"));
        nativeAd.setQuickGameAd(mapAd.get("ad_native"));

        bannerAd.setAdIdMap(buildIdMap(idList, 1));
        videoAd.setAdIdMap(buildIdMap(idList, 2));
        interactionAd.setAdIdMap(buildIdMap(idList, 3));
        nativeAd.setAdIdMap(buildIdMap(idList, 4));
    }


    /**
     * Helpers are destroyed before the container is cleared, so each backend ad is released before
     * its views are removed.
     */
    @Override
    public void destroy() {
        super.destroy();
        bannerAd.destroy();
        videoAd.destroy();
        interactionAd.destroy();
        nativeAd.destroy();
        if (container != null) {
            container.removeAllViews();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AdvertiseHelper advertiseEvent) {
    }
}
