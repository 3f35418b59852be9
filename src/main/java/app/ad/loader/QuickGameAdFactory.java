/*
 * Builds the map from slot key to ad object for a game. registAd parses the JSON configuration
 * that holds each SDK's app keys, then requests the ad list. AdsListCallback hands the result to
 * buildAdsMap, which initializes the SDK named by each entry's source id and creates the ad for
 * that entry's slot. It then fills every still-empty slot with a DefaultQuickGameAd and passes the
 * map to the registration listener. Each ad's rate limits come from the response's anti-cheating
 * entries through buildLimitBean, keyed by the same numbers the ad classes return from getAdType.
 */
package app.ad.loader;

import android.text.TextUtils;

import app.ads.impl.TTInterstitialAd;
import app.ads.impl.RewardVideoAdImpl;
import app.ads.impl.TTAdManagerHolder;
import app.ads.impl.TTBannerAd;

import baidu.ads.BaiduBannerAd;
import baidu.ads.BaiduInterstitialAd;
import baidu.ads.BaiduVideoAd;

import com.baidu.mobads.AdView;
import com.baidu.mobads.MobadsPermissionSettings;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.meizu.minigame.sdk.saas.SaasConfig;
import com.meizu.play.quickgame.activity.AppActivity;
import com.meizu.play.quickgame.bean.AdsListBean;
import com.meizu.play.quickgame.helper.ad.QuickGameMobgiAd;
import com.meizu.play.quickgame.request.AdListRequest;
import com.meizu.play.quickgame.utils.GamePackageUtils;
import com.meizu.play.quickgame.utils.UsageRecorder;
import com.meizu.play.quickgame.utils.Utils;
import com.meizu.quickgamead.bean.LimitBean;
import com.meizu.quickgamead.gdt.GdtBannerAd;
import com.meizu.quickgamead.gdt.GdtInterstitialAd;
import com.meizu.quickgamead.gdt.GdtRewardVideoAd;
import com.meizu.quickgamead.oneway.OnewayNativeAdImpl;
import com.qq.e.ads.cfg.MultiProcessFlag;
import com.qq.e.comm.managers.GDTADManager;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;

/**
 * 创建各种QuickGameAd的工厂类
 * 创建逻辑：
 * 1. 先判断各个广告SDK有没有引入
 * 2. load 广告请求回来的值
 * 3. 创建QuickGameAd
 * <p>
 * 各个adLoader的逻辑并不一样
 */

public class QuickGameAdFactory {
    private final AppActivity activity;
    /**
     * Game id given to registAd, used when reporting each registered source.
     */
    private String packageName;
    /**
     * Parsed configuration holding the app keys for each ad source. It is null until a parse
     * succeeds; with no configuration the SDKs are not initialized, but ad objects are still
     * created.
     */
    private SaasConfig saasConfig;

    /**
     * 创建各种QuickGameAd的工厂类
     */
    public QuickGameAdFactory(AppActivity activity) {
        this.activity = activity;
    }

    /**
     * Collects the limits whose type equals key: anti type 1 sets the short window and anti type 2
     * sets the daily limit, and a later matching entry overrides an earlier one. Example: for key
     * 2, the entries (type 2, anti 1, time 60, count 3) and (type 2, anti 2, count 20) give short
     * time 60, short count 3 and day count 20. With no match, setType is never called and the bean
     * keeps its defaults.
     */
    private LimitBean buildLimitBean(List<AdsListBean.AntiCheatingVosBean> antiCheatingVos, int key) {
        LimitBean limitBean = new LimitBean();
        if (antiCheatingVos != null && antiCheatingVos.size() > 0) {
            for (int i = 0; i < antiCheatingVos.size(); i++) {
                AdsListBean.AntiCheatingVosBean cheatingVosBean = antiCheatingVos.get(i);
                if (cheatingVosBean.getType() == key) {
                    if (cheatingVosBean.getAntiType() == 1) {
                        limitBean.setShortTime(cheatingVosBean.getTimeLimit());
                        limitBean.setShortCount(cheatingVosBean.getCountLimit());
                    } else if (cheatingVosBean.getAntiType() == 2) {
                        limitBean.setDayTime(cheatingVosBean.getTimeLimit());
                        limitBean.setDayCount(cheatingVosBean.getCountLimit());
                    }
                    limitBean.setType(key);
                }
            }
        }
        return limitBean;
    }

    private void loadAdsList(String packageName, AdRegistListener listener) {
        int version = GamePackageUtils.getPlatformVersion(activity.getApplicationContext());
        Utils.log("QuickGameAdFactory","loadAdsList mPlatformVersion =" + version);
        // Sends the platform version as a string alongside the package name; the response arrives
        // in AdsListCallback, which ends in buildAdsMap.
        AdListRequest request = new AdListRequest(activity.getApplicationContext());
        request.loadData(new AdsListCallback(this, listener), "" + version, packageName);

    }

    /**
     * 创建QuickGameAd的map，并按配置初始化各广告SDK
     *
     * @param list 广告列表
     */
    final void buildAdsMap(List<AdsListBean.GameAdDetailVosBean> list, List<AdsListBean.AntiCheatingVosBean> antiCheatingVos, AdRegistListener listener, String ip) {
        HashMap<String, QuickGameMobgiAd> map = new HashMap<>();
        // list must not be null; AdsListCallback passes empty lists on failure, which leave only
        // default ads.
        for (int i = 0; i < list.size(); i++) {
            AdsListBean.GameAdDetailVosBean gameAdDetailVosBean = list.get(i);
            // The source id picks the SDK, from 1 through 4; any other source adds no ad but is
            // still reported as registered.
            int sourceId = gameAdDetailVosBean.getSourceId();
            String adKey;
            switch (sourceId) {
                case 1 :
                    //gdt
                    try {
                        // NoClassDefFoundError is caught, so a build without this SDK's library
                        // skips the entry instead of crashing. The ad is still created when the
                        // app key is missing, in which case only the SDK initialization is
                        // skipped.
                        if (saasConfig != null && !TextUtils.isEmpty(saasConfig.getGdtAppKey())) {
                            String appKey = saasConfig.getGdtAppKey();
                            GDTADManager.getInstance().initWith(activity, appKey);
                            MultiProcessFlag.setMultiProcess(true);
                        } else {
                            Utils.logE("QuickGameAdFactory","广点通广告未设置appId");
                        }
                        // The entry type picks the slot: 1 is banner, 2 video and 3 interstitial,
                        // while other types add nothing. A later entry for the same slot replaces
                        // the earlier one in the map.
                        switch (gameAdDetailVosBean.getType()){
                            case 1:
                                adKey = "ad_banner";
                                map.put(adKey, new GdtBannerAd(activity,buildLimitBean(antiCheatingVos, 1)));
                                break;
                            case 2:
                                adKey = "ad_video";
                                map.put(adKey, new GdtRewardVideoAd(activity, buildLimitBean(antiCheatingVos, 2)));
                                break;
                            case 3:
                                adKey = "ad_interation";
                                map.put(adKey, new GdtInterstitialAd(activity,buildLimitBean(antiCheatingVos, 3)));
                                break;
                            default:
                                break;
                        }
                        Utils.log("QuickGameAdFactory","添加gdt广告 type =" + gameAdDetailVosBean.getType());
                    } catch (NoClassDefFoundError e) {
                        Utils.logE("QuickGameAdFactory","缺少广点通广告aar e =" + e);
                    }
                    break;
                case 2 :
                    //toutiao
                    try {
                        if (saasConfig != null && !TextUtils.isEmpty(saasConfig.getTtAppKey())) {
                            String appKey = saasConfig.getTtAppKey();
                            String appName = saasConfig.getAppName();
                            TTAdManagerHolder.init(activity.getApplicationContext(), TTAdManagerHolder.buildConfig(appKey, appName));

                        } else {
                            Utils.logE("QuickGameAdFactory","穿山甲广告未设置appId");
                        }
                        // The native ad loader is created even when the initialization above was
                        // skipped for lack of an app key.
                        TTAdNative ttAdNative = TTAdManagerHolder.getInstance().createAdNative(activity);
                        switch (gameAdDetailVosBean.getType()){
                            case 1:
                                adKey = "ad_banner";
                                map.put(adKey, new TTBannerAd(activity,ttAdNative, buildLimitBean(antiCheatingVos, 1)));
                                break;
                            case 2:
                                adKey = "ad_video";
                                map.put(adKey, new RewardVideoAdImpl(activity,ttAdNative, buildLimitBean(antiCheatingVos, 2)));
                                break;
                            case 3:
                                adKey = "ad_interation";
                                map.put(adKey, new TTInterstitialAd(activity, ttAdNative,buildLimitBean(antiCheatingVos, 3)));
                                break;
                            default:
                                break;
                        }
                        Utils.log("QuickGameAdFactory","添加TT广告 type =" + gameAdDetailVosBean.getType());
                    } catch (NoClassDefFoundError e) {
                        Utils.logE("QuickGameAdFactory","缺少穿山甲广告aar e =" + e);
                    }
                    break;
                case 3 :
                    //百度
                    try {

                        // Same pattern as source 1: the SDK is initialized only with an app key,
                        // then one ad is created per entry type.
                        if (saasConfig != null && !TextUtils.isEmpty(saasConfig.getBaiduAppKey())) {
                            String appKey = saasConfig.getBaiduAppKey();
                            AdView.setAppSid(activity.getApplicationContext(), appKey);
                            MobadsPermissionSettings.setPermissionReadDeviceID(true);
                            MobadsPermissionSettings.setPermissionAppList(true);
                        } else {
                            Utils.logE("QuickGameAdFactory","baidu广告未设置appId");
                        }
                        switch (gameAdDetailVosBean.getType()){
                            case 1:
                                adKey = "ad_banner";
                                map.put(adKey, new BaiduBannerAd(activity, buildLimitBean(antiCheatingVos, 1)));
                                break;
                            case 2:
                                adKey = "ad_video";
                                map.put(adKey, new BaiduVideoAd(activity,buildLimitBean(antiCheatingVos, 2)));
                                break;
                            case 3:
                                adKey = "ad_interation";
                                map.put(adKey, new BaiduInterstitialAd(activity,buildLimitBean(antiCheatingVos, 3)));
                                break;
                            default:
                                break;
                        }
                        Utils.log("QuickGameAdFactory","添加baidu广告 type =" + gameAdDetailVosBean.getType());
                    }catch (NoClassDefFoundError e) {
                        Utils.logE("QuickGameAdFactory","缺少百度广告aar e =" + e);
                    }
                    break;
                case 4 :
                    //oneway
                    String appName = "";
                    String appKey = "";
                    String appToken = "";

                    // Source 4 always fills the native slot, whatever the entry type. Without a
                    // configuration the app name, key and token stay empty, and the IP from the
                    // response is passed along.
                    if (saasConfig != null) {
                        appKey = saasConfig.getOnewayAppKey();
                        appToken = saasConfig.getOnewayToken();
                        appName= saasConfig.getAppName();
                    }
                    adKey = "ad_native";
                    map.put(adKey, new OnewayNativeAdImpl(activity, buildLimitBean(antiCheatingVos, 4), ip,appName, appKey, appToken));
                default:
                    break;
            }
            // Every entry is reported with its source id, including entries that added no ad.
            UsageRecorder.getInstance(activity).reportAdRegist(packageName, sourceId);
        }
        // Defaults are added after all entries, so they only fill slots that no source claimed.
        addDefaultAds(antiCheatingVos, map);
        listener.registQuickGameAdSuccess(map, list);
    }

    private void addDefaultAds(List<AdsListBean.AntiCheatingVosBean> antiCheatingVos,HashMap<String, QuickGameMobgiAd> map) {
        // Each slot key is paired with the limit key at the same index, matching the ad type
        // numbers of the ad classes.
        String[] adKeys = new String[]{"ad_banner","ad_video","ad_interation","ad_native"};
        int[] limitTypes = new int[]{1,2,3,4};
        for (int i = 0; i < adKeys.length ; i++) {
            if(map.get(adKeys[i]) == null) {
                String type = adKeys[i];
                map.put(type, new DefaultQuickGameAd(activity,buildLimitBean(antiCheatingVos, limitTypes[i])));
                Utils.logE("QuickGameAdFactory","获取广告源失败addDefaultAd type =" + type);
            }
        }
    }

    /**
     * 解析saas配置，并请求广告列表
     */
    public void registAd(String gameId, String saasConfigJson, AdRegistListener registListener) {
        // A parse failure is only logged and leaves saasConfig unchanged.
        try {
            saasConfig = new Gson().fromJson(saasConfigJson, SaasConfig.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        loadAdsList(gameId, registListener);
        packageName = gameId;
        Utils.log("QuickGameAdFactory","registAd packageName =" + gameId + " saasConfig =" + saasConfig);
    }
}
