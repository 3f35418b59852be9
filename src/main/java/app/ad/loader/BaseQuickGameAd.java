/*
 * Shared base for every ad slot. It gates loads behind id validation and two rate limits, reports
 * load, show, close, click and error events to the usage recorder, and holds the helper that
 * receives errors. Subclasses supply getAdType and getLoadType, which tag every report, and
 * handleBeforeLoad returns true when a load must not go ahead. One short-window queue covers all
 * ids of an instance, while daily counts are kept per id. The activity must be an AppActivity,
 * because the reports cast it to read the package name and the calling source path.
 */
package app.ad.loader;

import android.app.Activity;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.meizu.minigame.sdk.StringIds;
import com.meizu.play.quickgame.activity.AppActivity;
import com.meizu.play.quickgame.bean.BannerStyleInfo;
import com.meizu.play.quickgame.helper.ad.BannerAdHelper;
import com.meizu.play.quickgame.helper.ad.BaseAdHelper;
import com.meizu.play.quickgame.helper.ad.QuickGameMobgiAd;
import com.meizu.play.quickgame.utils.DateUtils;
import com.meizu.play.quickgame.utils.UsageRecorder;
import com.meizu.play.quickgame.utils.Utils;
import com.meizu.quickgamead.bean.AdLoadBean;
import com.meizu.quickgamead.bean.LimitBean;
import com.meizu.quickgamead.utils.TimeQueue;
import com.meizu.quickgamead.utils.ToastUtils;

import java.util.HashMap;

public abstract class BaseQuickGameAd implements QuickGameMobgiAd {

    /**
     * Ad debug mode, set from the SDK configuration: slots load test placements and diagnostic
     * toasts are shown.
     */
    public static boolean debugMode;

    /**
     * Set by bindHelper; it receives the error callbacks and maps ad ids to position ids for every
     * report, so reports need it bound first.
     */
    public BaseAdHelper adListener;

    /**
     * Short window length in seconds, because loadTimeQueue stores load times in seconds.
     */
    public long shortTimeLimit;

    /**
     * Epoch-second times of the loads that passed the short-window check, across all ids of this
     * instance; its capacity comes from the short count limit.
     */
    private TimeQueue<Long> loadTimeQueue;

    /**
     * Loads allowed within the short window; zero or less turns off the short-window rejection.
     */
    public int shortCountLimit;
    /**
     * Loads allowed per id per calendar day; 0 skips the daily check entirely, and a negative
     * value still counts loads but never rejects one.
     */
    public long dayCountLimit;

    /**
     * Millisecond time of the last click that was reported; see isTooFrequent.
     */
    private long lastClickTime;

    private final Activity activity;

    /**
     * Per-id daily load count, together with the time of the latest counted load.
     */
    public HashMap<String, AdLoadBean> loadInfoMap = new HashMap<>();

    public BaseQuickGameAd(Activity activity, LimitBean limitBean) {
        this.activity = activity;
        loadTimeQueue = new TimeQueue<>(limitBean.getShortCount());
        shortTimeLimit = limitBean.getShortTime();
        shortCountLimit = limitBean.getShortCount();
        dayCountLimit = limitBean.getDayCount();
        Utils.log("BaseQuickGameAd","BaseQuickGameAd limitBean =" + limitBean);
    }

    /**
     * 非正数id视为广告源错误码：回调给监听者，并返回该错误码；正数id返回0
     */
    private int handleErrorId(int id){
        Utils.log("BaseQuickGameAd","handleErrorId id =" + id);
        String errorStr = "UNKNOW_ERROR code = " + id;
        if (id > 0) {
            return 0;
        }
        // -1 and -3 share the generic error text and -4 uses the disabled text; other non-positive
        // ids keep the UNKNOW_ERROR text with the code appended.
        switch (id) {
            case -3:
            case -1:
                errorStr = activity.getString(StringIds.unknow_err_code);
                break;
            case -4:
                errorStr = activity.getString(StringIds.unknow_err_disable);
                break;
            default:
                break;
        }
        if (adListener != null) {
            adListener.onError(id,errorStr);
        }
        return id;
    }

    /**
     * Casts to AppActivity, so any other Activity type throws ClassCastException here.
     */
    private String getSourcePath(Activity activity) {
        return ((AppActivity)activity).getCallingSourcePath();
    }


    /**
     * 设置加载信息
     */
    private void setLoadCountById(String id, int count) {
        Utils.log("BaseQuickGameAd","setLoadCountById id =" + id + " count =" + count);
        // Replaces the entry and stamps it with the current time, so the stored time is that of
        // the latest counted load, which isDifferentDay later compares against.
        loadInfoMap.put(id,new AdLoadBean(count,System.currentTimeMillis()));
    }

    private String getPackageName(Activity activity) {
        return ((AppActivity) activity).getGameAppPresenter().getPackageName();
    }

    /**
     * Public entry points that forward to the private reporters.
     */
    public void recordAdClick(Activity activity, String id){
        reportAdClick(activity,id);
    }

    public void trackAdShow(Activity activity,String id) {
        reportAdShow(activity,id);
    }

    public void trackAdClose(Activity activity,String id) {
        reportAdClose(activity,id);
    }

    public void trackAdStatus(Activity activity, String id) {
        reportAdStatus(activity, id);
    }

    public abstract int getLoadType();

    public abstract int getAdType();

    /**
     * 广告加载上报
     */
    public void handleAdLoad(Activity activity, String id,int errorType) {
        Utils.log("BaseQuickGameAd","handleAdLoad id =" + id + " errorType =" + errorType);
        reportAdLoadResult(activity,id,errorType);
    }

    /**
     * 加载结果上报
     */
    private void reportAdLoadResult(Activity activity, String id, int loadResult) {
        UsageRecorder.getInstance(activity).reportAdLoad(getPackageName(activity),
                getLoadType(), getAdType(),
                getAdPositionId(id), id, getSourcePath(activity), loadResult);
    }


    /**
     * 加载时检查加载频率和次数
     */
    private int checkLoadCountData(String id) {
        Utils.log("BaseQuickGameAd","checkLoadCountData size =" + loadTimeQueue.size() + "mShortCountLimit =" + shortCountLimit);
        if (loadTimeQueue != null) {
            // An empty queue skips the window test, so the first load is always recorded.
            if (loadTimeQueue.peek() != null) {
                // Seconds since the load at the queue head. Example: shortTimeLimit 60,
                // shortCountLimit 3, queued times 100, 110 and 120, and a load at 130. That gives
                // 30, which is below 60, and the queue size of 3 reaches the limit, so the load is
                // rejected with -5.
                long shortTimeSpace = System.currentTimeMillis() / 1000 - loadTimeQueue.peek();
                Utils.log("BaseQuickGameAd","shortTimeSpace =" + shortTimeSpace);
                if (shortTimeSpace < shortTimeLimit) {
                    ToastUtils.show(activity,"短时间内请求次数，mLoadTimeQueue.size()=" + loadTimeQueue.size() + "短时间内限制次数 =" + shortCountLimit + " 广告类型 =" + getAdType());

                    if (shortCountLimit > 0 && loadTimeQueue.size() >= shortCountLimit) {
                        //短时间内请求已超过限制
                        Utils.log("BaseQuickGameAd","请求过于频繁");
                        ToastUtils.show(activity,"请求过于频繁 请求次数 =" + loadTimeQueue.size());
                        //广告加载频繁
                        int errorType = -5;
                        if (adListener != null) {
                            adListener.onError(errorType,"广告请求过于频繁");
                        }
                        return errorType;
                    }
                }
            }
            // Only loads that pass the window test are queued, so a rejected load does not extend
            // the window.
            loadTimeQueue.offer(System.currentTimeMillis() / 1000);
            Utils.log("BaseQuickGameAd","offer success");
        }
        // With no daily limit, the per-id counts in loadInfoMap are left untouched.
        if (dayCountLimit == 0) {
            Utils.log("BaseQuickGameAd","没有启动当日限制");
            return 0;
        }
        long dayTimeSpace;
        AdLoadBean adLoadBean = getLoadInfo(id);
        if (adLoadBean != null) {
            //已有今日请求数据,判断是否超过一日
            dayTimeSpace = System.currentTimeMillis() - adLoadBean.getLoadTime();
            Utils.log("BaseQuickGameAd","checkLoadCountData count =" + adLoadBean.getLoadCount() + "  id =" + id + "timeSpace =" + dayTimeSpace);
            // The first load on a new calendar day restarts that id's count at 1 instead of
            // checking the limit.
            if (DateUtils.isDifferentDay(adLoadBean.getLoadTime())){
                //请求已超过一日，更新数据
                Utils.log("BaseQuickGameAd","请求已超过一日，更新数据");
                setLoadCountById(id, 1);
            } else {
                // Example: with dayCountLimit 2, the first two loads of the day store counts 1 and
                // 2. The third load sees 2 >= 2 and returns -6 without raising the count.
                if (dayCountLimit > 0 &&  adLoadBean.getLoadCount() >= dayCountLimit) {
                    Utils.log("BaseQuickGameAd","Warning 单日请求次数过多 id =" + id);
                    ToastUtils.show(activity,"单日请求次数过多 请求次数 =" + adLoadBean.getLoadCount());
                    //单日广告请求过多
                    int errorType = -6;
                    if (adListener != null) {
                        adListener.onError(errorType,"单日广告请求过多");
                    }
                    return errorType;
                }
                setLoadCountById(id, adLoadBean.getLoadCount() + 1);
            }
        } else {
            Utils.log("BaseQuickGameAd","第一次请求，创建数据");
            setLoadCountById(id, 1);
        }
        return 0;
    }

    /**
     * Returns null for an id with no entry, and the caller then starts that id's count at 1.
     */
    private AdLoadBean getLoadInfo(String id) {
        AdLoadBean  adLoadBean = null;
        Object data = loadInfoMap.get(id);
        if (data != null) {
            try {
                adLoadBean = (AdLoadBean) data;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return adLoadBean;
    }

    /**
     * Clicks are throttled before reporting: a click within three seconds of the last reported one
     * is dropped.
     */
    private void reportAdClick(Activity activity, String advertId) {
        if (isTooFrequent()) {
            Utils.log("BaseQuickGameAd","postAdUsageRecorderClick too fast");
            return;
        }
        UsageRecorder.getInstance(activity).reportAdClick(getPackageName(activity),getLoadType(), getAdType(),getAdPositionId(advertId), advertId, getSourcePath(activity));

    }

    /**
     * Asks the bound helper for the position id without a null check, so adListener must already
     * be set.
     */
    private String getAdPositionId(String advertId) {
        return getAdListener().getMeizuId(advertId);
    }

    /**
     * 广告展示上报  这里的广告展示指的是onload
     */
    private void reportAdShow(Activity activity, String advertId) {
        UsageRecorder.getInstance(activity).reportAdOnload(getPackageName(activity),getLoadType(), getAdType(),
                getAdPositionId(advertId), advertId, getSourcePath(activity));
    }

    /**
     * 广告关闭上报  这里的广告关闭指的是onshow
     */
    private void reportAdClose(Activity activity, String advertId) {
        UsageRecorder.getInstance(activity).reportAdShow(getPackageName(activity),getLoadType(), getAdType(),
                getAdPositionId(advertId), advertId, getSourcePath(activity));
    }

    @Override
    public void bindHelper(BaseAdHelper baseAdHelper) {
        this.adListener = baseAdHelper;
    }

    /**
     * Default no-op implementations; subclasses override the operations they support.
     */
    @Override
    public void reportLoad(String advertId) {
    }

    @Override
    public void reportShow(String advertId) {
    }

    @Override
    public void reportClick(String advertId) {
    }

    @Override
    public void loadAd(String advertId,BaseAdHelper baseAdHelper) {
    }

    @Override
    public void showInsertAd() {
    }

    @Override
    public void loadBanner(String advertId, BannerStyleInfo bannerStyleInfo, BannerAdHelper baseAdHelper) {
    }

    public void loadBannerAd(String advertId, BannerStyleInfo bannerStyleInfo) {

    }

    @Override
    public void showBanner(ViewGroup viewGroup, BannerStyleInfo bannerStyleInfo) {
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void destroyAd() {

    }

    @Override
    public void hide() {

    }

    @Override
    public void setToBottom(ViewGroup viewGroup) {
    }

    /**
     * @return true 不请求广告， false 请求广告
     */
    public boolean handleBeforeLoad(String advertId) {
        Utils.log("BaseQuickGameAd","准备加载广告handleBeforeLoad =" + advertId + " 广告类型 =" + getAdType());
        ToastUtils.show(activity,"准备加载广告，id=" + advertId + " 广告类型 =" + getAdType());
        int errorCode = 0;
        try {
            // Numeric ids go through handleErrorId, which reports non-positive values to the
            // listener; any negative id is also reported as a load result and blocks the load.
            int id = Integer.parseInt(advertId);
            errorCode = handleErrorId(id);
            if (errorCode != 0) {
                Utils.log("BaseQuickGameAd","广告源异常，禁止load");
                //广告源异常
                handleAdLoad(activity, advertId, errorCode);
                return true;
            }
        } catch (NumberFormatException e) {
            Utils.log("BaseQuickGameAd","非整型数字id id =" + advertId);
            if (TextUtils.isEmpty(advertId)) {
                //广告id非法
                if (adListener != null) {
                    adListener.onError(-8,activity.getString(StringIds.unknow_err_id));
                }
                return true;
            }
        }
        errorCode = checkLoadCountData(advertId);
        // The load result is reported whether or not the rate check passed, with 0 meaning the
        // load was accepted.
        handleAdLoad(activity, advertId,errorCode);
        if (errorCode != 0) {
            Utils.log("BaseQuickGameAd","广告请求频率异常，不请求广告，result =" + errorCode);
            return true;
        }
        Utils.log("BaseQuickGameAd","广告请求限制正常，继续load广告");
        return false;
    }

    public BaseAdHelper getAdListener() {
        return adListener;
    }
    public void reportAdStatus(Activity activity, String id){
        int errorType;
        // Maps the load type to the error category sent with the report: 0 gives 1, -1 gives 3,
        // and anything else gives 2.
        if (getLoadType() == 0) {
            errorType = 1;
        } else if (getLoadType() == -1) {
            errorType = 3;
        } else {
            errorType = 2;
        }
        UsageRecorder.getInstance(activity).reportAdError(getPackageName(activity),
                getLoadType(), getAdType(),
                getAdPositionId(id), id, errorType, getSourcePath(activity));
    }

    public boolean isTooFrequent() {
        long now = System.currentTimeMillis();
        long timeDuration = now - lastClickTime;
        long FAST_DOUBLE_CLICK_TIME_DELTA = 3000;
        // lastClickTime only moves when a click passes, so a burst of clicks is measured from the
        // first reported one. A zero or negative duration, such as after the clock moves back,
        // counts as not too frequent.
        if (0 < timeDuration && timeDuration < FAST_DOUBLE_CLICK_TIME_DELTA) {
            return true;
        }
        lastClickTime = now;
        return false;
    }

}
