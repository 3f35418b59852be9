/*
 * Runs one quick-game session inside an Activity. The constructor reads the game bean, test flag,
 * package name and version from the launch Intent, or from the saved Bundle after recreation.
 * start() then either hands the bean straight to the GameView in test mode, or routes it through
 * GamePackageManager to download, unzip or launch it. The lifecycle hooks measure elapsed time
 * from mStartTime and report it through UsageRecorder, and buildAddictedLimit prepares the limits
 * that the hour-window and duration checks turn into dialogs on the view. Token, package name,
 * engine data and SDK parameters are static, so every instance in the process shares them.
 */
package com.meizu.play.quickgame.presenter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.meizu.play.quickgame.CocosUtil;
import com.meizu.play.quickgame.activity.AppActivity;
import com.meizu.play.quickgame.activity.SoLoadListener;
import com.meizu.play.quickgame.request.JsbRequest;
import com.meizu.play.quickgame.bean.AddictedBean;
import com.meizu.play.quickgame.bean.AddictedLimitInfo;
import com.meizu.play.quickgame.bean.GameTimeInfo;
import com.meizu.play.quickgame.bean.QuickGameBean;
import com.meizu.play.quickgame.download.GameView;
import com.meizu.play.quickgame.gamepackage.GamePackageManager;
import com.meizu.play.quickgame.utils.DateUtils;
import com.meizu.play.quickgame.utils.GamePackageUtils;
import com.meizu.play.quickgame.utils.SharedPreferenceUtils;
import com.meizu.play.quickgame.utils.UsageRecorder;
import com.meizu.play.quickgame.utils.Utils;

import java.io.File;
import java.util.List;
import java.util.Map;

import org.cocos2dx.lib.Cocos2dxHelper;

public class GameAppPresenter {
    private static final String TAG = "GameAppPresenter";

    public static final String EXTRA_APP = "EXTRA_APP";

    public static final String ACTION_SO_DOWNLOADING = "com.saas.quickgame.action_so_downloading";
    public static final String KEY_HOT_SO = "hotSoVersion";
    public static final String KEY_HOT_IS_DOWNLOADING = "hotSoDownloading";

    public static boolean ENGINE_USE_PT_Y; //true when the cocos engine version is above 2.1.0

    public static final String EXTRA_LAUNCH_ENTRY = "EXTRA_LAUNCH_ENTRY";
    private static final String EXTRA_VERSION = "EXTRA_VERSION";
    private static final String EXTRA_PATH = "EXTRA_PATH";
    private static final String EXTRA_URL = "EXTRA_URL";
    private static final String EXTRA_SOURCE = "EXTRA_SOURCE";
    private static String mToken;
    /**
     * Static, and overwritten by every constructor, so the static getGamePackageName returns the
     * package of the most recently created presenter.
     */
    private static String mPackageName;
    private static String ENGINE_NAME = "UNKNOW";
    private static String ENGINE_NAME_VERSION = "";

    /**
     * Static and set by the constructor; while true, getSaasSdkVersion, getSaasAppId and
     * enableDebug return their test-mode values instead of the stored ones.
     */
    public static boolean mIsTest;
    /**
     * Read by onActivityStart and onGameDestroy; while it is false, destroying the activity is
     * reported as leaving during loading.
     */
    public boolean mIsGameStart = false;
    /**
     * Stays -1 until onActivityStart runs; every elapsed-time calculation treats a value that is
     * not above zero as zero elapsed time.
     */
    private long mStartTime = -1;
    private String gameIcon;
    private boolean mDebugEnable;
    private boolean mOpenScale;
    private int mDesignWidth;
    private int mDesignHeight;

    private int mLastRedPack;
    private int mLastPoint;
    private String mGamePath;

    private String mSource2;
    private SoLoadListener mSoLoadListener;
    private Map<String, String> mSourceExtra;
    private AddictedLimitInfo mAddictedLimitInfo;

    int mJsbHotPlugVersionName;
    private int mGameVersion;
    private String mCallingPackage;
    private boolean mGameLoadError;
    private String mLaunchMode;

    private String mWebViewUrl;
    QuickGameBean mGameItemBean;
    final Activity mActivity;
    final GameView mIGameAppView;
    /**
     * These three statics are written together only by setSdkVersionParam and are shared by all
     * presenters.
     */
    private static int sSaasSdkVersion;
    private static int sPlatformVersion;
    private static String sSaasAppId;
    public static int mMinPlatFormVersion;

    private static final String KEY_HOT_JSB = "hotJsbVersion";
    //记录游戏累计使用时长
    private static final String KEY_TOTAL_USE_TIME = "total_use_time";

    public GameAppPresenter(Activity context, GameView iGameAppView, Intent intent, Bundle savedInstanceState) {
        mActivity = context;
        mIGameAppView = iGameAppView;
        // A null Bundle means a fresh launch, so the values come from the Intent; otherwise they
        // come from the keys that saveState wrote, which use the same names.
        if (savedInstanceState == null) {
            mGameItemBean = (QuickGameBean) intent.getSerializableExtra("key_game_item");
            mIsTest = intent.getBooleanExtra("isTest", false);
            mPackageName = intent.getStringExtra(EXTRA_APP);
            mGameVersion = intent.getIntExtra(EXTRA_VERSION, 0);
        } else {
            mGameItemBean = (QuickGameBean) savedInstanceState.getSerializable("key_game_item");
            mIsTest = savedInstanceState.getBoolean("isTest");
            mPackageName = savedInstanceState.getString(EXTRA_APP);
            mGameVersion = savedInstanceState.getInt(EXTRA_VERSION);
        }

        Utils.log(TAG, "Creator GameAppPresenter mPackageName =" + mPackageName + "mGameVersion =" + mGameVersion + "mIsTest =" + mIsTest+ "path = ");
        // Hands the package name to the engine helper at construction, before anything is loaded.
        Cocos2dxHelper.setQuickGamePackageName(mPackageName);
    }

    /**
     * Does nothing until loadCocosSo has stored a listener; the result goes to onSoReady on
     * success and to onSoDownloadError with the message otherwise.
     */
    final void notifyLoadStatus(boolean success, String msg) {
        Utils.log(TAG,"notifyLoadStatus success ="+ success + "msg ="+ msg);
        if (mSoLoadListener != null) {
            if (success) {
                mSoLoadListener.onSoReady();
            } else {
                mSoLoadListener.onSoDownloadError(msg);
            }
        }
    }

    public void loadCocosSo(Boolean force, SoLoadListener listener) {
        // The listener is stored before the download starts so a result can reach it; a second
        // call replaces the earlier listener.
        mSoLoadListener = listener;
        downloadCocosSo(force);
    }

    private void markUseTime(long useTime) {

    }

    private static GameTimeInfo getTotalGameTimeInfo() {
        return null;
    }

    private static GameTimeInfo getGameTimeInfoByPackage() {

        return null;
    }

    /**
     * Converts useTime with DateUtils.toMinutes and either creates a new record or adds to the
     * stored minutes. For example, with 30 stored minutes and 10 new ones on the same day the
     * result is 40; if the stored timestamp falls on a different day the result is just 10. The
     * timestamp is reset to now on every update, so the day test compares against the last update,
     * not the first.
     */
    private GameTimeInfo updateGameTimeInfo(long useTime, GameTimeInfo gameTimeInfo) {
        long currentUseTime = DateUtils.toMinutes(useTime);
        Utils.log(TAG, "updateGameTimeInfo currentUseTime =" + currentUseTime+"gameTimeInfo ="+gameTimeInfo);
        if (gameTimeInfo == null) {
            Utils.log(TAG, "第一次记录时间 useTime =" + useTime);
            gameTimeInfo = new GameTimeInfo(DateUtils.toMinutes(useTime), System.currentTimeMillis());
        } else {
            long lastUseTime = gameTimeInfo.getUseTime();
            Utils.log(TAG, "已经使用时间 lastUseTime min =" + lastUseTime);
            if (DateUtils.isDifferentDay(gameTimeInfo.getStartTimeStamp())) {
                //如果请求已超过一日，则不累计，直接更新
                Utils.log(TAG, "请求已超过一日，更新使用游戏时长数据");
            } else {
                currentUseTime += lastUseTime;
            }
            gameTimeInfo.setUseTime(currentUseTime);
            gameTimeInfo.setStartTimeStamp(System.currentTimeMillis());
        }
        return gameTimeInfo;

    }

    //检查防沉迷时段，如果触发返回true,否则返回false;
    private boolean checkIfAddictedByArea() {
        // Only the hour is compared: the start hour is inclusive and the end hour exclusive. With
        // a start of 22 and an end of 23, 22:59 is inside the window and 23:00 is not; the minute
        // fields are only logged.
        String msg;
        if (mAddictedLimitInfo == null) {
            msg = "checkIfAddictedByArea fail mAddictedLimitInfo is null";
        } else {

            //检查是否时间段内
            int currentHour = DateUtils.getCurrentHour();
            Utils.log(TAG, "checkIfAddictedByArea currentHour =" + currentHour + " currentMin =" + DateUtils.getCurrentMinute() + " 限制开始时间 =" + mAddictedLimitInfo.getStartHour() + "限制结束时间 =" + mAddictedLimitInfo.getEndHour());
            if (currentHour >= mAddictedLimitInfo.getStartHour() && currentHour < mAddictedLimitInfo.getEndHour()) {
                // Code 1 makes sendCheckAddictedResult show the window message, and true tells the
                // caller the window check has already fired.
                sendCheckAddictedResult(1);
                return true;
            }
            msg = "不在限制时间段内";
        }
        Utils.log(TAG, msg);
        return false;
    }

    //check if over durationLimit 检查累计时间是否超过限制时间
    private void checkIfAddictedByDuration() {
        //记录使用时长放于方法前
        markUseTime(0);
        // Both records are read after markUseTime so the check sees the time just recorded.
        GameTimeInfo gameTimeInfo = getGameTimeInfoByPackage();
        GameTimeInfo gameTotalTimeInfo = getTotalGameTimeInfo();
        Utils.log(TAG, "checkIfAddictedByDuration  gameTimeInfo =" + gameTimeInfo +"  gameTotalTimeInfo ="+gameTotalTimeInfo);
        checkDurationByAnaType(gameTimeInfo,gameTotalTimeInfo);
    }

    /**
     * An anaType of 1 checks this game's own record and 2 checks the total record; any other type,
     * or a null record, falls through to code 0, which only logs. The comparison is >=, so with a
     * limit of 60 a use time of exactly 60 already triggers code 2.
     */
    private void checkDurationByAnaType(GameTimeInfo gameTimeInfo,GameTimeInfo totalGameTimeInfo) {
        if (mAddictedLimitInfo == null) {
            Utils.log(TAG, "checkIfAddictedByDuration fail mAddictedLimitInfo is null");
            return;
        }
        int durationLimit = mAddictedLimitInfo.getDuration();
        Utils.log(TAG, "checkIfAddictedByDuration  durationLimit =" + durationLimit);
        if (mAddictedLimitInfo.getAnaType() == 1) {
            if (gameTimeInfo != null && gameTimeInfo.getUseTime() >= durationLimit) {
                sendCheckAddictedResult(2); //超过累计时间
                return;
            }
        }else if(mAddictedLimitInfo.getAnaType() == 2) {
            if (totalGameTimeInfo != null && totalGameTimeInfo.getUseTime() >= durationLimit) {
                sendCheckAddictedResult(2); //超过累计时间
                return;
            }
        }
        sendCheckAddictedResult(0);
    }

    /**
     * Result codes: 1 shows msg1 (time window), 2 shows msg2 (duration), and 0 or any unknown
     * value only logs, via the shared default branch.
     */
    private void sendCheckAddictedResult(int type) {
        if (mAddictedLimitInfo == null) {
            Utils.log(TAG, "没有得到时长限制数据，没有触发防沉迷");
            return;
        }
        switch (type) {
            case 0:
            default:
                Utils.log(TAG, "检查防沉迷结果，没有触发防沉迷");
                break;
            case 1:
                Utils.log(TAG, "检查超时结果：触发区间限制");
                mIGameAppView.showAddictedDialog(mAddictedLimitInfo.getMsg1());
                break;
            case 2:
                Utils.log(TAG, "检查超时结果：超时累计时间 durationLimit =" + mAddictedLimitInfo.getDuration());
                mIGameAppView.showAddictedDialog(mAddictedLimitInfo.getMsg2());
                break;
        }
    }

    /**
     * Downloading is checked before unzipping, so a package that needs both is downloaded first;
     * UnZipCallback receives this presenter to carry the flow on.
     */
    private void enterGame(QuickGameBean gameItemBean) {
        Utils.log(TAG, "enterGame mGameItemBean =" + gameItemBean);
        String url = gameItemBean.getUrl();

        Utils.log(TAG, "enterGame mGameItemBean =" + gameItemBean);
        GamePackageManager gamePackageManager = new GamePackageManager(mActivity.getApplication(),
                url, gameItemBean.getPackageName(), new UnZipCallback(this ));
        if (gamePackageManager.isNeedDownload()) {
            Utils.log(TAG, "isNeedDownload startDownload");
            gamePackageManager.startDownload();
        } else if (gamePackageManager.isNeedUnzip()) {
            Utils.log(TAG, "isNeedUnZip start unzip");
            mIGameAppView.startUnZip();
            gamePackageManager.startUnzip();
        } else {
            Utils.log(TAG, "game package ready,showGameView");
            // Launches with the mGameItemBean field rather than the parameter; start() passes that
            // same field, so both refer to one object there.
            mIGameAppView.startGame(mGameItemBean);
        }
    }

    private String getSource2() {
        return mSource2;
    }

    public int getGameVersion() {
        return mGameVersion;
    }

    public void setGameVersion(int gameVersion) {
        mGameVersion = gameVersion;
    }

    public static String getGamePackageName() {
        Utils.log(TAG, "getPackageName mPackageName =" + mPackageName);
        return mPackageName;
    }

    public void setGameItemBean(QuickGameBean gameItemBean) {
        mGameItemBean = gameItemBean;
    }

    public void setPathInternal() {
        // Passes only the game path and debug flag, with empty strings for the other arguments, so
        // setGamePath and enableDebug must already have run.
        CocosUtil.configure("", mGamePath, "", "", mDebugEnable);
    }

    public void setGamePath(@NonNull String gamePath) {
        // The field is assigned before the check, so it keeps the new value even when the
        // exception is thrown.
        mGamePath = gamePath;
        Utils.log(TAG,"setGamePath mGamePath ="+mGamePath);
        // Empty paths are allowed only in web mode, so setLaunchMode must be called before this
        // for web games.
        if(TextUtils.isEmpty(gamePath) && !isUserWebView()) {
            throw new RuntimeException("game path should not be empty!");
        }
    }

    public String getGameIcon() {
        return mGameItemBean != null ? mGameItemBean.getIcon() : "";
    }

    public String getGamePath() {
        // Adds a trailing separator when it is missing, e.g. "/data/game" becomes "/data/game/";
        // mGamePath must already have been set.
        return mGamePath.endsWith(File.separator) ? mGamePath : mGamePath + File.separator;
    }

    public static String getCacheToken() {
        Utils.log(TAG, "getCacheToken token =" + mToken);
        return mToken;
    }

    public void setSourceExtra(Map<String, String> sourceExtra) {
        mSourceExtra = sourceExtra;
    }

    public static void setGameEngine(String engine) {
        ENGINE_NAME = engine;
    }

    public static void setGameEngineVersion(String engineVersion) {
        Utils.log(TAG, "setGameEngineVersion version =" + engineVersion);
        ENGINE_NAME_VERSION = engineVersion;
        // Depends on setGameEngine having run first. For "cocos" at "2.2.0" the flag becomes true;
        // at "2.1.0" it stays false because the comparison must be strictly greater; any other
        // engine name gives false.
        ENGINE_USE_PT_Y = ("cocos".equals(ENGINE_NAME) && Utils.compareAppVersion(ENGINE_NAME_VERSION,"2.1.0") > 0);
    }

    public static String getGameEngineName() {
        return ENGINE_NAME;
    }

    public static String getGameEngineVersion() {
        return ENGINE_NAME_VERSION;
    }

    public static void updateToken(String token) {
        Utils.log(TAG, "updateToken token =" + token);
        mToken = token;
    }

    public boolean getOpenScale() {
        return mOpenScale;
    }

    public void setOpenScale(boolean openScale) {
        Utils.log(TAG, "setOpenScale openScale =" + openScale);
        mOpenScale = openScale;
    }

    public int getDesignWidth() {
        // While scaling is off, both design sizes are reported as 0, whatever was stored.
        return mOpenScale ? mDesignWidth : 0;
    }

    public void setDesignWidth(int designWidth) {
        mDesignWidth = designWidth;
    }

    public int getDesignHeight() {
        return mOpenScale ? mDesignHeight : 0;
    }

    public void setDesignHeight(int designHeight) {
        mDesignHeight = designHeight;
    }

    public void onGameReady() {
        Utils.log(TAG, "onGameReady");
    }

    public void loadFinish() {
        // The cast requires the hosting Activity to be an AppActivity; this holds for every
        // UsageRecorder call here that uses getCallingSourcePath.
        UsageRecorder.getInstance(mActivity.getApplication()).reportLoadFinish(mPackageName, mCallingPackage, getSource2(), ((AppActivity) mActivity).getCallingSourcePath());
        // Time since the last onActivityStart, or 0 if it never ran; status 1 marks a finished
        // load, while onGameLoadError sends 2 and onGameDestroy sends 3 or 2.
        long useTime = mStartTime > 0 ? (System.currentTimeMillis() - mStartTime) : 0;
        Utils.log(TAG, "loadFinish start mGameItemBean useTime =" + useTime);
        UsageRecorder.getInstance(mActivity.getApplication()).reportDownload(mPackageName, ((AppActivity) mActivity).getCallingSourcePath(), useTime, 1);
    }

    public void setCallingPackage(String callingPackage) {
        // Both fields are cleared first, so a null or empty argument leaves them as "". Only the
        // first two underscore parts are used: "pkg_home" gives "pkg" and "home", and "a_b_c"
        // gives "a" and "b", dropping "c".
        mCallingPackage = "";
        mSource2 = "";
        if (!TextUtils.isEmpty(callingPackage)) {
            String callingParts[] = callingPackage.split("_");
            if (callingParts.length > 1) {
                mCallingPackage = callingParts[0];
                mSource2 = callingParts[1];
            } else {
                mCallingPackage = callingPackage;
                mSource2 = "";
            }

        }
    }

    public String getPackageName() {
        Utils.log(TAG, "getPackageName mPackageName =" + mPackageName);
        return mPackageName;
    }

    public int getPlatFormVersion() {
        int version = GamePackageUtils.getPlatformVersion(mActivity.getApplicationContext());
        Utils.log(TAG, "getPlatFormVersion =" + version);
        return version;
    }

    public static void setMinPlatFormVersion(String minPlatFormVersion) {
        Utils.log(TAG, "setMinPlatFormVersion mMinPlatFormVersion");
        try {
            // A null or non-numeric string makes parseInt throw, which is caught, and the stored
            // minimum falls back to 1050.
            mMinPlatFormVersion = Integer.parseInt(minPlatFormVersion);
        } catch (Exception e) {
            e.printStackTrace();
            mMinPlatFormVersion = 1050;
        }
    }

    public static int getMinPlatFormVersion() {
        Utils.log(TAG, "getMinPlatFormVersion mMinPlatFormVersion =" + mMinPlatFormVersion);
        return mMinPlatFormVersion;
    }

    public void setLaunchMode(String launchMode) {
        mLaunchMode = launchMode;
    }

    public String getOrientation() {
        // Defaults to "portrait" when no game bean is set.
        return mGameItemBean != null ? mGameItemBean.getOrientation() : "portrait";
    }

    public String getLaunchMode() {
        return mLaunchMode;
    }

    public static void setSdkVersionParam(int saasSdkVersion, int platformVersion, String saasAppId) {
        sSaasSdkVersion = saasSdkVersion;
        sPlatformVersion = platformVersion;
        sSaasAppId = saasAppId;
    }

    public static int getSaasSdkVersion() {
        // In test mode the SDK version is reported as 0 and the app id as "123", instead of the
        // values passed to setSdkVersionParam.
        return mIsTest ? 0 : sSaasSdkVersion;
    }

    public static int getPlatformVersion() {
        return sPlatformVersion;
    }

    public static String getSaasAppId() {
        return mIsTest ? "123" : sSaasAppId;
    }

    public AddictedLimitInfo getAddictedLimitInfo() {
        return mAddictedLimitInfo;
    }

    public void buildAddictedLimit(List<AddictedBean> addictedBeans) {
        // A null or empty list keeps any earlier limit info. Otherwise a new object replaces it,
        // later entries of the same type overwrite earlier ones, and timeType ends up as the type
        // of the last recognized entry.
        if (addictedBeans != null && addictedBeans.size() > 0) {
            mAddictedLimitInfo = new AddictedLimitInfo();
            for (int i = 0; i < addictedBeans.size(); i++) {
                AddictedBean addictedBean = addictedBeans.get(i);
                if (addictedBean.getTimeType() == 1) {
                    //处理区间限制
                    mAddictedLimitInfo.setStartHour(addictedBean.getStartHour());
                    mAddictedLimitInfo.setStartMinute(addictedBean.getStartMinute());
                    mAddictedLimitInfo.setEndHour(addictedBean.getEndHour());
                    mAddictedLimitInfo.setEndMinute(addictedBean.getEndMinute());
                    mAddictedLimitInfo.setTimeType(addictedBean.getTimeType());
                    mAddictedLimitInfo.setMsg1(addictedBean.getTip());
                } else if (addictedBean.getTimeType() == 2) {
                    //处理累计时长限制
                    mAddictedLimitInfo.setDuration(addictedBean.getDuration());
                    mAddictedLimitInfo.setTimeType(addictedBean.getTimeType());
                    mAddictedLimitInfo.setMsg2( addictedBean.getTip());
                    mAddictedLimitInfo.setAnaType(addictedBean.getAnaType());
                }else {
                    Utils.logE(TAG, "unknow  TimeType =" + addictedBean.getTimeType());
                }

            }
            Utils.log(TAG, "buildAddictedLimit finish  mAddictedLimitInfo =" + mAddictedLimitInfo );
        }else {
            Utils.logE(TAG, "buildAddictedLimit addictedBeans =" + addictedBeans );
        }
    }

    public String getWebViewUrl() {
        return mWebViewUrl;
    }

    public void onActivityStop() {
        Utils.log(TAG, "onActivityStop");
        // Elapsed time since the last onActivityStart; only a positive duration is reported,
        // together with the game version as text.
        long useTime = mStartTime > 0 ? (System.currentTimeMillis() - mStartTime) : 0;
        Utils.log(TAG, "onActivityStop useTime =" + useTime);
        if (useTime > 0) {
            UsageRecorder.getInstance(mActivity.getApplication()).reportUseDuration(mPackageName, mCallingPackage, ((AppActivity) mActivity).getCallingSourcePath(), String.valueOf(mGameVersion), useTime);
        }
    }

    public void onGameLoadError() {
        Utils.log(TAG, "onGameLoadError");
        // Makes onGameDestroy report status 2 instead of 3 if the game never starts.
        mGameLoadError = true;
        long useTime = mStartTime > 0 ? (System.currentTimeMillis() - mStartTime) : 0;
        Utils.log(TAG, "onGameLoadError useTime =" + useTime);
        UsageRecorder.getInstance(mActivity.getApplication()).reportDownload(mPackageName, ((AppActivity) mActivity).getCallingSourcePath(), useTime, 2);
    }

    public void onActivityStart() {
        // Resets the timer on every return to the foreground, so each stop measures only the
        // latest visible stretch; once the game has started it also calls doTaskReport(0, 0).
        mStartTime = System.currentTimeMillis();
        Utils.log(TAG, "onActivityStart mStartTime =" + mStartTime);
        if (mIsGameStart) {
            Utils.log(TAG, "游戏进入前台,查询积分和红包");
            doTaskReport(0, 0);
        }
    }

    public void onGameDestroy() {
        long useTime = mStartTime > 0 ? (System.currentTimeMillis() - mStartTime) : 0;
        Utils.log(TAG, "onGameDestroy useTime =" + useTime);
        // Reports only when the game never started: 3 means the user left while loading, and 2 is
        // used after onGameLoadError.
        if (!mIsGameStart) {
            int type = 3;//游戏载入中退出
            if (mGameLoadError) {
                type = 2;
            }
            UsageRecorder.getInstance(mActivity.getApplication()).reportDownload(mPackageName, ((AppActivity) mActivity).getCallingSourcePath(), useTime, type);
        }
    }

    public void start() {
        Utils.log(TAG,"#######Welcome to MeizuQuick GamelibbrarySdk libVereion =3.0.0mGameItemBean =" + mGameItemBean);
        // Test mode launches directly and skips the package manager, the saved package name and
        // the start report.
        if (mIsTest) {
            if (mGameItemBean != null) {
                mIGameAppView.startGame(mGameItemBean);
            }
        } else {
            if (mGameItemBean != null) {
                enterGame(mGameItemBean);
            }else {
                Utils.log(TAG, "First start mGameItemBean is null");
            }
            // Outside test mode the package name is saved and the start is reported even when no
            // game bean is present.
            SharedPreferenceUtils.setPackageName(mPackageName);
            UsageRecorder.getInstance(mActivity.getApplication()).reportStart(mPackageName, mCallingPackage, getSource2(), ((AppActivity) mActivity).getCallingSourcePath(), true);
        }
    }

    public void saveState(Intent intent, Bundle outState) {
        // The values are copied from the original Intent, not from the fields, so changes made
        // through setters such as setGameVersion are not what the restored presenter sees.
        outState.putSerializable("key_game_item", intent.getSerializableExtra("key_game_item"));
        outState.putBoolean("isTest", intent.getBooleanExtra("isTest", false));
        outState.putString(EXTRA_APP, intent.getStringExtra(EXTRA_APP));
        outState.putInt(EXTRA_VERSION, intent.getIntExtra(EXTRA_VERSION, 0));
    }

    public boolean isUserWebView() {
        Utils.log(TAG, "isUserWebView mLaunchMode =" + mLaunchMode);
        return ("web".equals(mLaunchMode));
    }

    public void setUrl(String webViewUrl) {
        mWebViewUrl = webViewUrl;
    }

    public void enableDebug(boolean debug) {
        // Test mode forces debugging on whatever is passed in.
        mDebugEnable = mIsTest ? true : debug;
    }

    public boolean isEnableDebug() {
        return mDebugEnable;
    }

    public void doTaskReport(int point, int redPack) {

       }

    private void downloadCocosSo(boolean force) {
        // The force flag goes both to the request and to its callback, along with this presenter.
        new JsbRequest(mActivity, force).loadData(new JsbVersionCallback(this, force));
    }

    /**
     * 检查是否使用热更新的 jsb
     *
     * @return false 代表不使用
     */
    private boolean checkIfUseHotPlugSo() {
        String msg ;
        // Returns true only when the hot-plug jsb file exists and Utils.isExceedCurrentVersion
        // rates the stored version above the current one; every other case logs the reason and
        // keeps the local jsb.
        if (GamePackageUtils.isJsbFileExists(mActivity.getApplication())) {
            String hotjsbVersion = SharedPreferenceUtils.getStringPref(mActivity.getApplication(), KEY_HOT_JSB);
            Utils.log(TAG, "JsbFileExist hotjsbVersion =" +hotjsbVersion);
            if (Utils.isExceedCurrentVersion(hotjsbVersion) > 0) {
                Utils.log(TAG, "JsbHotPlug version is bigger than local version use hot plug jsb");
                return true;
            }
            msg = "JsbHotPlug version is smaller than local version use local jsb" ;
        } else {
            msg = "JsbHotPlug is not exist use local jsb" ;
        }
        Utils.log(TAG, msg);
        return false;
    }
}
