/*
 * Callback interface through which the factory hands over its map from slot key to ad, together
 * with the ad list the map was built from.
 */
package app.ad.loader;

import com.meizu.play.quickgame.bean.AdsListBean;
import com.meizu.play.quickgame.helper.ad.QuickGameMobgiAd;

import java.util.HashMap;
import java.util.List;

/**
 * 广告初始化监听器
 */
public interface AdRegistListener {
    void registQuickGameAdSuccess(HashMap<String, QuickGameMobgiAd> map, List<AdsListBean.GameAdDetailVosBean> list);
}
