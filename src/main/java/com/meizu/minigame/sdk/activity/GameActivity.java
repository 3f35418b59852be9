/*
 * Runs an rpk mini game inside an activity. onCreate takes the game package and status from the
 * intent, or from the launcher config when the intent has no extras. load() then either starts the
 * cached game at once or schedules an install through DistributionManager and waits for its
 * result. The back key and the menu's exit item both pass through a two-step handler chain; when
 * neither handler takes the request, the task moves to the back. Lifecycle calls go to a
 * registered lifecycle service, and play time is recorded between onStart and onStop. Broadcasts
 * report the running package, and the nested GameClient builds numbered activity class names for
 * the launcher.
 */
package com.meizu.minigame.sdk.activity;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.FragmentManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.app.ActivityOptionsCompat;

import com.alibaba.fastjson.JSON;
import com.meizu.minigame.sdk.AnimRes;
import com.meizu.minigame.sdk.DrawableRes;
import com.meizu.minigame.sdk.shortcut.handler.HandleRequest;
import com.meizu.minigame.sdk.shortcut.handler.ShortCutHandler;
import com.meizu.minigame.sdk.shortcut.handler.ShowRecommendHandler;
import com.meizu.minigame.sdk.common.messenger.MessengerManager;
import com.meizu.minigame.sdk.common.network.data.RPKBean;
import com.meizu.minigame.sdk.prefs.ShortcutConfigStore;
import com.meizu.minigame.sdk.network.RequestCallback;
import com.meizu.minigame.sdk.network.RequestObserver;
import com.meizu.minigame.sdk.util.exception.WrappedException;
import com.meizu.minigame.sdk.resource.ParcelModel;
import com.meizu.minigame.sdk.shortcut.LifecycleCallback;
import com.meizu.minigame.sdk.shortcut.ShortcutUtils;
import com.meizu.minigame.sdk.launch.GameLauncher;
import com.meizu.minigame.sdk.launch.LauncherManager;
import com.meizu.minigame.sdk.platform.distribution.DistributionManager;
import com.meizu.minigame.sdk.request.RequestManager2;
import com.meizu.minigame.sdk.providers.statistics.GameStatisticsImpl;
import com.meizu.minigame.sdk.runtime.GameRuntime;
import com.meizu.minigame.sdk.runtime.model.AppInfo;
import com.meizu.minigame.sdk.manager.AppRecord;
import com.meizu.minigame.sdk.manager.ResourceManager;
import com.meizu.minigame.sdk.runtime.service.AppInfoProvider;
import com.meizu.minigame.sdk.runtime.service.ServiceRegistry;
import com.meizu.minigame.sdk.runtime.ui.menu.BadgeCallback;
import com.meizu.minigame.sdk.runtime.ui.menu.GameMenuProvider;
import com.meizu.minigame.sdk.runtime.ui.menu.MenuClickListener;
import com.meizu.minigame.sdk.saas.SaasConfig;
import com.meizu.minigame.sdk.saas.SaasEventHandler;
import com.meizu.minigame.sdk.saas.SaasSdk;
import com.meizu.minigame.sdk.shortcut.prompt.BaseShortcutPrompt;
import com.meizu.minigame.sdk.statistics.LaunchSource;
import com.meizu.minigame.sdk.statistics.StatisticsManager;
import com.meizu.minigame.sdk.utils.ActivityUtils;
import com.meizu.minigame.sdk.utils.IconUtils;
import com.meizu.minigame.sdk.utils.IntentUtils;
import com.meizu.minigame.sdk.utils.LauncherUtils;
import com.meizu.minigame.sdk.utils.PlatformUtil;
import com.meizu.minigame.sdk.utils.PreferenceUtils;
import com.meizu.minigame.sdk.utils.ProcessUtils;
import com.meizu.play.quickgame.JsCallbacks;
import com.meizu.play.quickgame.activity.AppActivity;
import com.meizu.play.quickgame.bean.AdsListBean;
import com.meizu.play.quickgame.bean.SaasUserInfo;
import com.meizu.play.quickgame.event.GameEvent;
import com.meizu.play.quickgame.event.GameRequestEvent;
import com.meizu.play.quickgame.event.ImageLoadEvent;
import com.meizu.play.quickgame.helper.ad.QuickGameMobgiAd;
import com.meizu.play.quickgame.utils.Utils;

import app.ad.loader.AdRegistListener;
import app.ad.loader.QuickGameAdFactory;

import com.facebook.soloader.DirectorySoSource;
import com.facebook.soloader.SoLoader;
import com.google.gson.Gson;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 小游戏运行界面，负责加载rpk小游戏，并处理返回键、菜单及创建快捷方式弹窗。
 */
public class GameActivity extends AppActivity implements MenuClickListener {

    /**
     * Binary-name prefix of the numbered nested activities: getClassName(0) yields
     * "com.meizu.minigame.sdk.activity.GameActivity$GameActivity0", the runtime name of
     * GameActivity0 below.
     */
    public static final String LAUNCH_ACTIVITY = GameActivity.class.getName()
            + "$GameActivity";
    /**
     * Prefix for the incentive ad activity; startIncentiveAdActivity appends this process's
     * launcher id to it.
     */
    public static final String LAUNCH_INCENTIVE_ACTIVITY = GameActivity.class.getName()
            + "$GameIncentiveAdActivity";

    /**
     * Key for the load status, read from the intent extras by load() and written by prepareExtras
     * and onSaveInstanceState.
     */
    public static final String EXTRA_APP_STATUS = "APP_STATUS";
    private static final String TAG = "GameActivity";


    private static final String FRAGMENT_TAG_DIALOG = "dialog";


    /**
     * Set by the first doLoadGame call so the game parameters are handed to the base activity only
     * once.
     */
    private boolean mHasStarted = false;
    private String mPkg;
    /**
     * Load status from the extras: 2 loads the cached game, while 6, 7 and 9 schedule an install.
     * A successful install sets it to 2.
     */
    private int mAppStatus;
    /**
     * True from install() until handleInstallResult runs; while true, back handling is consumed
     * and no shortcut dialog is shown.
     */
    private boolean mLoading = false;
    /**
     * Becomes true at the first game-start event; until then onResume sends no RESUME broadcast.
     */
    private boolean mReady = false;
    /**
     * Set in onCreate when the activity is recreated or relaunched from history; load() clears it
     * after use.
     */
    private boolean mIsFromRecentsTask = false;


    /**
     * Package whose label and icon are on the recents task, or null when none is set or the label
     * was empty.
     */
    private String mTaskDescriptionPackage;

    /**
     * Start of the current play-time window; onStop and refreshStartTime record from this value.
     */
    private long startUsedTime;

    private BaseShortcutPrompt.BaseShortcutDialog mShortcutDialog;

    private BaseShortcutPrompt mShortcutProvider;

    private LifecycleCallback mLifeCycleProvider;

    private SaasEventHandler mSaasProvider;

    /**
     * SaaS configuration JSON from the launching intent; isAbi64 reads its abi field, and ad
     * registration receives it as is.
     */
    private String mSaasConfigString;
    /**
     * Guards setMzMenu so that repeated game-start events attach the menu only once.
     */
    private boolean hasCreateMenu = false;

    /**
     * Wraps the SaaS user info in a GameRequestEvent with the same action name that sendRequest
     * handles and posts it on the default EventBus.
     */
    private static void postUserInfoEvent(SaasUserInfo userInfo) {
        Utils.log(TAG, "GameRequestEvent gameRequestEvent =" + userInfo);
        GameRequestEvent gameRequestEvent = new GameRequestEvent("action_get_user_info",
                userInfo);
        EventBus.getDefault().post(gameRequestEvent);
    }

    /**
     * Adds the menu view on the UI thread, because loadMenu's callback may arrive on another
     * thread. The parent check stops a second add of the same view, and the show is reported only
     * when the view is actually added.
     */
    private void addMzMenuView(ViewGroup contentView, View menuView) {
        if (menuView == null) {
            return;
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (menuView.getParent() == null) {
                    contentView.addView(menuView);
                    GameMenuProvider menuProvider = (GameMenuProvider) ServiceRegistry.getInstance()
                            .getService("menu");
                    menuProvider.reportShow(mPkg);
                }
            }
        });

    }

    /**
     * Records the game in both the usage and the shortcut usage records; nothing is recorded while
     * the package is unknown.
     */
    private void addUserRecord() {
        if (!TextUtils.isEmpty(mPkg)) {
            PreferenceUtils.addUseRecord(mPkg);
            PreferenceUtils.addShortcutUsedRecord(mPkg);
        }
    }

    /**
     * Starts the game activity from any context. Any context that is not an Activity must add
     * FLAG_ACTIVITY_NEW_TASK, and it also gets the open animation. An activity caller instead gets
     * a LaunchSource naming its calling package, unless the intent already carries EXTRA_SOURCE.
     */
    private static void doLaunch(Context context, Intent intent) {
        Bundle bundle = null;
        if (context instanceof Activity == false) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            bundle = ActivityOptionsCompat.makeCustomAnimation(context,
                    AnimRes.activity_open_enter, AnimRes.activity_open_exit).toBundle();
        } else if (TextUtils.isEmpty(intent.getStringExtra("EXTRA_SOURCE"))) {
            String callingPackage = ActivityUtils.getCallingPackage((Activity) context);
            LaunchSource source = new LaunchSource();
            source.setCallingPackage(callingPackage);
            intent.putExtra("EXTRA_SOURCE", source.encode().toString());
        }
        // Launch status is checked after the source is settled and before the SaaS parameters are
        // added.
        LauncherUtils.checkLaunchStatus(context, intent);
        if (SaasSdk.getInstance() != null) {
            Utils.log(TAG, "putSaasSdkprarm EXTRA_SAAS_SDK_CONFIG to intent ");
            intent.putExtra("EXTRA_SAAS_SDK_CONFIG", SaasSdk.getInstance().createSaasParam());
        } else {
            Utils.logE(TAG, "SaasSdk未初始化");
        }
        // A failed start is only printed, so callers get no error back.
        try {
            context.startActivity(intent, bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets the game's extra JSON plus a "path" entry for the cache file, then passes the result to
     * setGameParam. The usage record is written on every call, but the rest runs only on the first
     * call.
     */
    private void doLoadGame(String gamePackage) {
        addUserRecord();

        if (mHasStarted) return;
        // Set before the AppInfo and extra JSON checks, so a call that returns early still blocks
        // every later call.
        mHasStarted = true;
        setAppTaskDescription(gamePackage);
        AppInfo gameInfo = AppInfoProvider.forPackage(gamePackage).getStore().getAppInfo();
        if (gameInfo == null) {
            Log.e(TAG, "appInfo is null");
            return;
        }
        JSONObject extraJson = gameInfo.getExtraJson();
        if (extraJson == null) {
            return;
        }

        // The org.json object is turned into a fastjson object through its string form so that
        // "path" can be added and the whole thing written back as JSON.
        com.alibaba.fastjson.JSONObject jsonObject = JSON.parseObject(extraJson.toString());

        jsonObject.put("path", AppRecord.getCacheFile(this, gamePackage).getAbsolutePath());
        String gameParam = JSON.toJSONString(jsonObject);
        Log.d(TAG, gameParam);
        setGameParam(gameParam);
    }


    public static LauncherManager.LauncherClient getLauncherClient() {
        return GameClient.IMPL;
    }

    /**
     * Parses the numeric suffix of a process named like ":GameActivity2"; the 13-character prefix
     * is skipped, giving 2. Any other process name gives -1.
     */
    private int getLauncherId() {
        int launcherId = -1;
        String processName = ProcessUtils.getCurrentProcessName();
        if (processName.startsWith(":GameActivity")) {
            launcherId = Integer.parseInt(processName.substring(13));
        }
        return launcherId;
    }

    /**
     * Result handler for the install scheduled by load(). mLoading is cleared first, before the
     * finishing and package checks, so a late result still ends the loading state. Results for
     * other packages are ignored, and type codes not listed below do nothing.
     */
    private void handleInstallResult(String packageName, int resultType, int resultMsg) {
        mLoading = false;
        if (isFinishing() || isDestroyed()) {
            return;
        }
        if (!mPkg.equals(packageName)) {
            return;
        }
        switch (resultType) {
            case 1:
            case 8:
                break;
            case 0:
                onPackageInstallSuccess(packageName);
                break;
            case 2:
            case 9:
            case 11:
                onPackageInstallFailed(packageName, resultType, resultMsg);
                break;
            case 5:
                onPackageInstallCancel(packageName, resultMsg);
                break;
        }
    }

    /**
     * Reads the package and status from the extras and starts the matching path. A null bundle
     * leaves mPkg unchanged and loads nothing.
     */
    private void load(Bundle extras) {
        Log.d(TAG, "load extras = " + extras);

        if (extras == null) {
            Log.e(TAG, "extras is null, start loading, pkg = " + mPkg);
            return;
        }
        mPkg = extras.getString("EXTRA_APP");
        mAppStatus = extras.getInt(EXTRA_APP_STATUS, 0);
        Log.d(TAG, "extras is not null load status = " + mAppStatus);
        //从最近任务启动且资源可用时，直接按已加载状态处理。
        if (mIsFromRecentsTask
                && ResourceManager.getInstance(this).isAvailable(mPkg)) {
            // Treating the status as 2 skips the install and loads from the cache directly.
            mAppStatus = 2;
            mIsFromRecentsTask = false;
        }

        // 同步缓存设置
        setCacheInfo();
        mLoading = false;
        switch (mAppStatus) {
            case 2:
                doLoadGame(mPkg);
                break;
            case 9:
            case 6:
            case 7:
                // Each call adds a new listener. retryToLoad relies on the one added here instead
                // of adding another.
                DistributionManager.getInstance().addListener(new DistributionManager.DistributionListener() {
                    @Override
                    public void onPreviewInfo(String packageName, ParcelModel previewInfo) {

                    }

                    @Override
                    public void onInstallResult(String packageName, int resultType, int resultMsg) {
                        handleInstallResult(packageName, resultType, resultMsg);
                    }


                });
                install(extras);
                break;
        }
    }

    /**
     * Schedules the download or install with the URL and source from the extras. mLoading stays
     * true until handleInstallResult clears it.
     */
    private void install(Bundle extras) {
        mLoading = true;
        DistributionManager.getInstance().scheduleInstall(mPkg, extras.getString("EXTRA_URL"),
                LaunchSource.parse(extras.getString("EXTRA_SOURCE")));
        //获取rpkbean数据
        if (mAppStatus == 6) {
            loadRpkInfo(mPkg);
        }
    }

    /**
     * Fetches the rpk details from the server and passes them to setGameInfo as Gson JSON. Only a
     * code of 200 with a non-null value is used, and the last observeOn makes the callbacks run on
     * the main thread.
     */
    private void loadRpkInfo(String pkg) {
        Log.d(TAG, "loadRpkInfo pkg =" + pkg);
        RequestManager2.getInstance().fetchRpkBean(pkg).subscribeOn(Schedulers.io()).
                observeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RequestObserver(new RequestCallback<RPKBean>() {
                    @Override
                    public void onError(Exception e) {
                        Log.e(TAG, "onError Exception  e=" + e);
                        e.printStackTrace();
                    }

                    @Override
                    public void onSuccess(RPKBean bean) {
                        if (bean != null && bean.getCode() == 200) {
                            if (bean.getValue() != null) {
                                Log.d(TAG, "loadRpkInfo onSuccess bean =" + bean.getValue());
                                // When isGetInfoBySource() is true, the fetched info is dropped
                                // and only logged.
                                if (!isGetInfoBySource()) {
                                    setGameInfo(new Gson().toJson(bean.getValue()));
                                }

                            } else {
                                Log.d(TAG, "RPKBean value is null");
                            }
                        } else {
                            Log.e(TAG, "Error RPKBean value is bean =" + bean);
                        }

                    }
                }));
    }


    /**
     * Returns true when the back request is consumed. The reason is 2 for the back key and 3 for
     * the menu exit. While finishing, destroyed or loading, it consumes the request without
     * running any handler.
     */
    private boolean onKeyBack(int reason) {
        boolean onKeyBackHandled = false;
        if (!isFinishing() && !isDestroyed() && !mLoading) {
            // Closes the current play-time window before a prompt may appear, so the handlers see
            // up-to-date usage.
            refreshStartTime();
            //1.显示首页推荐
            ShowRecommendHandler showRecommendHandler = new ShowRecommendHandler(this);
            //2.显示创建捷径
            ShortCutHandler shortCutHandler = new ShortCutHandler(this, mPkg, reason);
            showRecommendHandler.setNext(shortCutHandler);
            //3.处理返回请求
            HandleRequest handleRequest = new HandleRequest();
            // The request enters the first handler; setNext links the shortcut handler after it,
            // and the handled flag reports whether either took it.
            showRecommendHandler.handleRequest(handleRequest);
            onKeyBackHandled = handleRequest.handled;
        } else {
            Utils.log(TAG, "onKeyBack  return true");
            onKeyBackHandled = true;
        }
        return onKeyBackHandled;
    }

    private void onPackageInstallCancel(String packageName, int resultMsg) {
    }

    private void onPackageInstallFailed(String packageName, int resultType, int resultMsg) {
        switch (resultType) {
            // 安装失败或者初始化加载失败
            case 2:
            case 9:
                loadGameFail(resultType);
                break;
            // 小游戏已下架
            case 11:
                gameOffShelf(resultType);
                break;
        }
    }

    private void onPackageInstallSuccess(String packageName) {
        mAppStatus = 2;
        doLoadGame(packageName);
    }

    /**
     * When the intent has no extras, the package saved for this launcher id is used and written
     * back as extras with status 2. load() then reads it like a normal launch; if no package is
     * found, the extras stay null.
     */
    private void prepareExtras() {
        if (getIntent().getExtras() == null) {
            Log.e(TAG, "extras is  null, get from config");
            mPkg = GameLauncher.getPackageName(this, getLauncherId());
            if (!TextUtils.isEmpty(mPkg)) {
                getIntent().putExtra("EXTRA_APP", mPkg);
                getIntent().putExtra(EXTRA_APP_STATUS, 2);
            }
        }
    }

    /**
     * Tells the game service which activity and package are running. The name falls back to
     * "Creating" when no AppInfo exists, and the given extras (the mode) are merged in last.
     */
    private void sendStartGameBroadCast(Bundle extras) {
        if (TextUtils.isEmpty(mPkg)) return;
        String name = "Creating";
        AppInfo gameInfo = AppInfoProvider.forPackage(mPkg).getStore().getAppInfo();
        if (gameInfo != null) {
            name = gameInfo.getName();
        }
        Intent intent = new Intent();
        intent.setAction("com.example.quickgame.directservice.MSG_START_QUICK_GAME");
        intent.setPackage("com.example.gameservice");
        intent.putExtra("EXTRA_ACTIVITY", getClass().getName());
        intent.putExtra("EXTRA_PACKAGE", mPkg);
        intent.putExtra("EXTRA_NAME", name);
        intent.putExtras(extras);
        sendBroadcast(intent);
    }

    /**
     * Sets the recents-task label and icon to the game's own on a background thread. It is skipped
     * when this package is already shown.
     */
    private void setAppTaskDescription(String gamePackage) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (!TextUtils.equals(gamePackage, mTaskDescriptionPackage)) {
                new AsyncTask<String, Void, ActivityManager.TaskDescription>() {

                    @Override
                    protected ActivityManager.TaskDescription doInBackground(String... params) {
                        AppRecord appRecord = ResourceManager.getInstance(GameActivity.this).getItem(gamePackage);
                        if (appRecord == null || appRecord.getAppInfo() == null) {
                            return new ActivityManager.TaskDescription();
                        }
                        Bitmap bitmap = null;
                        Uri iconUri = appRecord.getIconUri();

                        if (iconUri != null) {
                            bitmap = IconUtils.getIconBitmap(GameActivity.this, iconUri);
                        }
                        return new ActivityManager.TaskDescription(
                                appRecord.getAppInfo().getName(), bitmap);
                    }

                    @Override
                    protected void onPostExecute(ActivityManager.TaskDescription taskDescription) {
                        if (!GameActivity.this.isFinishing() && !GameActivity.this.isDestroyed()) {
                            String targetPackage =
                                    TextUtils.isEmpty(taskDescription.getLabel()) ? null : gamePackage;
                            if (!TextUtils.equals(gamePackage, mTaskDescriptionPackage)) {
                                mTaskDescriptionPackage = targetPackage;
                                setTaskDescription(taskDescription);
                            }
                        }
                    }
                }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
        }
    }

    /**
     * Passes the cached extra JSON to the base activity before load picks a path, but only when
     * the package's resources are available locally.
     */
    private void setCacheInfo() {
        if (TextUtils.isEmpty(mPkg)) return;
        if (ResourceManager.getInstance(this).isAvailable(mPkg)) {
            AppInfo gameInfo = AppInfoProvider.forPackage(mPkg).getStore().getAppInfo();
            if (gameInfo != null) {
                setCacheGameParam(gameInfo.getExtraJson().toString());
            }
        }

    }

    /**
     * Attaches the menu service to this activity and loads the menu config; the view is built only
     * on success, and errors are ignored.
     */
    private void setMzMenu(ViewGroup contentView) {
        GameMenuProvider provider = (GameMenuProvider) ServiceRegistry.getInstance().getService("menu");
        Log.d(TAG, "setMzMenu provider =" + provider + "mPkg =" + mPkg);


        if (provider != null) {
            provider.attach(this);
            provider.loadMenu(mPkg, 1, new BadgeCallback() {
                @Override
                public void onSuccess(Object config) {
                    View menuView = provider.createMenuView(GameActivity.this,
                            mPkg, config);
                    if (menuView != null) {
                        addMzMenuView(contentView, menuView);
                    }
                }

                @Override
                public void onError(Exception e) {

                }

            });
        }
    }

    /**
     * Saves a launcher config that arrives with the intent; absent or empty values leave the
     * stored config unchanged.
     */
    private void updateConfig(Bundle extras) {
        if (extras == null) return;
        String launcherConfig = extras.getString("GAME_LAUNCHER_CONFIG");
        if (!TextUtils.isEmpty(launcherConfig)) {
            ShortcutConfigStore.getStore().saveLauncherConfig(this, launcherConfig);
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only the back key's ACTION_DOWN is handled here. ACTION_UP has no break, so it falls
        // through to default and reaches super.
        switch (event.getKeyCode()) {
            case KeyEvent.KEYCODE_BACK:
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    boolean onKeyBackHandle = onKeyBack(2);
                    //未处理时,返回键退到后台
                    if (!onKeyBackHandle) {
                        // Moving the task to the back keeps the activity and the game running
                        // instead of finishing them.
                        moveTaskToBack(true);
                    }
                    return true;
                }
            default:
                return super.dispatchKeyEvent(event);
        }
    }

    public String getPackage() {
        return mPkg;
    }

    /**
     * Uses the abi field from the SaaS config: 64 or 32 decide the answer directly. A missing
     * config, a parse failure or any other value falls back to Utils.isART64.
     */
    @Override
    public boolean isAbi64() {
        Utils.log(TAG, "isAbi64 mSaasConfigString =" + mSaasConfigString);
        try {
            SaasConfig saasConfig = new Gson().fromJson(mSaasConfigString, SaasConfig.class);
            if (saasConfig.getAbi() == 64) {
                return true;
            } else if (saasConfig.getAbi() == 32) {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Utils.log(TAG, "没有配置运行abi,自动获取");
        return Utils.isART64(getApplicationContext());

    }

    /**
     * A saved state bundle or the launched-from-history flag counts as coming from recents. For
     * example, flags with FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY set give true even when the bundle
     * is null.
     */
    protected boolean isLaunchFromRecentsTask(Bundle savedInstanceState) {
        return (savedInstanceState != null)
                || ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY)
                == Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Setup order matters. The recents check and prepareExtras run before load() reads the extras,
     * and SoLoader gets the app's native library directory before super.onCreate.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MessengerManager.init(getApplicationContext());
        setUsageProxy(new GameStatisticsImpl());
        mIsFromRecentsTask = isLaunchFromRecentsTask(savedInstanceState);
        mSaasConfigString = getIntent().getStringExtra("EXTRA_SAAS_SDK_CONFIG");
        prepareExtras();
        SoLoader.init(this, false);
        try {
            SoLoader.prependSoSource(
                    new DirectorySoSource(
                            new File(getApplicationInfo().nativeLibraryDir), 0));
        } catch (Exception e) {
            // The checked failure is rethrown unchecked, which aborts creation.
            throw new WrappedException(e);
        }
        super.onCreate(savedInstanceState);
        if (isTaskRoot()) {
            Utils.log(TAG, "onCreate");
        }

        mLifeCycleProvider = (LifecycleCallback) ServiceRegistry.getInstance().getService("lifecycle");
        mSaasProvider = (SaasEventHandler) ServiceRegistry.getInstance().getService("Saas");

        if (mLifeCycleProvider != null) {

            mLifeCycleProvider.attach(this);
            mLifeCycleProvider.onCreate();
        }
        Log.d(TAG, "onCreate savedInstanceState = " + savedInstanceState);

        // The service key is looked up exactly as spelled. The provider is used without a null
        // check at the end of onCreate.
        mShortcutProvider = (BaseShortcutPrompt) ServiceRegistry.getInstance().getService("shorucut");

        Bundle extras = getIntent().getExtras();
        // load must precede the CREATE broadcast so that mPkg is set when sendStartGameBroadcast
        // checks it.
        load(extras);
        updateConfig(extras);
        Bundle business = new Bundle();
        business.putString("EXTRA_MODE", "CREATE");
        sendStartGameBroadCast(business);
        Utils.log(TAG, "getIntent EXTRA_SAAS_SDK_CONFIG mSaasConfig =" + mSaasConfigString);


        // Ads are registered under the package reported by the game presenter, and the loaded ads
        // go to registQuickGameAd.
        new QuickGameAdFactory(this).registAd(getGameAppPresenter().getPackageName(),
                mSaasConfigString, new AdRegistListener() {
                    @Override
                    public void registQuickGameAdSuccess(HashMap<String, QuickGameMobgiAd> quickGameAdMap, List<AdsListBean.GameAdDetailVosBean> gameAds) {
                        registQuickGameAd(quickGameAdMap, gameAds);
                    }
                });
        mShortcutProvider.checkShortcut(this, mPkg);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mLifeCycleProvider != null) {

            mLifeCycleProvider.onDestroy();
        }
    }

    @Override
    public void onEventGameLife(GameEvent gameEvent) {
        super.onEventGameLife(gameEvent);
        // Action 1 (game start) with a start flag marks the game as running. The menu is attached
        // once, to the first child of the content view.
        if (1 == gameEvent.getAction()
                && gameEvent.isStart()) {
            mReady = true;
            View rootView = findViewById(android.R.id.content);
            ViewGroup viewGroup = (ViewGroup) rootView;
            // Assumes the content view's first child is a ViewGroup; the menu is added to it.
            ViewGroup contentRoot = (ViewGroup) viewGroup.getChildAt(0);
            if (!hasCreateMenu) {
                hasCreateMenu = true;
                setMzMenu(contentRoot);
            }
            if (mLifeCycleProvider != null) {

                mLifeCycleProvider.onLoaded();
            }

        }
    }

    /**
     * Delivered on the main thread by EventBus. The ImageView is held weakly, so the loader does
     * not keep the view alive.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onImageLoader(ImageLoadEvent imageLoad) {
        Utils.log(TAG, "onImageLoader ImageLoad =" + imageLoad);
        if (SaasSdk.getInstance() != null
                && SaasSdk.getInstance().getImageLoader() != null) {

            SaasSdk.getInstance().getImageLoader().loadImage(getApplicationContext(), imageLoad.getUrl(),
                    new WeakReference<ImageView>(imageLoad.getIcon()),
                    DrawableRes.game_icon_placeholder_transparent,
                    imageLoad.getCorner());
        } else {
            Utils.log(TAG, "onImageLoader Error");
        }

    }

    /**
     * Only "exit" is handled, with back reason 3. If the handler chain does not take it, the base
     * activity's menu back action runs. Other types return false.
     */
    @Override
    public boolean onMenuClicked(String type, String content) {


        if (TextUtils.isEmpty(type)) {
            return false;
        }

        switch (type) {
            case "exit":

                boolean onKeyBackHandle = onKeyBack(3);
                //未处理时执行菜单返回
                if (!onKeyBackHandle) {
                    onClickMenuBack();
                }
                return true;
        }
        return false;
    }


    /**
     * Replaces the stored intent so that setSource and updateConfig read the new extras. The game
     * is not reloaded.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        setSource();
        updateConfig(getIntent().getExtras());
        addUserRecord();
    }

    @Override
    protected void onResume() {
        // Skipped before the first game-start event; until then the CREATE broadcast from onCreate
        // stands.
        super.onResume();
        if (mReady) {
            Bundle business = new Bundle();
            business.putString("EXTRA_MODE", "RESUME");
            sendStartGameBroadCast(business);
        }

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Stored under the same key the intent uses. A non-null saved bundle also marks the next
        // onCreate as coming from recents.
        outState.putInt(EXTRA_APP_STATUS, mAppStatus);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (mLifeCycleProvider != null) {

            mLifeCycleProvider.onStart();
        }
        // Opens a new play-time window, which onStop or refreshStartTime records.
        startUsedTime = System.currentTimeMillis();
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mLifeCycleProvider != null) {

            mLifeCycleProvider.onStop();
        }
        ShortcutUtils.recordUsedTime(mPkg, startUsedTime);
    }

    /**
     * Records the time since startUsedTime and restarts the window, so the same span is not
     * recorded twice when onStop follows.
     */
    public void refreshStartTime() {
        ShortcutUtils.recordUsedTime(mPkg, startUsedTime);
        startUsedTime = System.currentTimeMillis();
    }

    @Override
    public void retryToLoad() {
        super.retryToLoad();
        // Only a failed install is scheduled again: statuses 6, 7 and 9 wait for one, and its
        // success sets 2. The listener that load() added hears the result.
        if (!mLoading && (mAppStatus == 6 || mAppStatus == 7 || mAppStatus == 9)) {
            install(getIntent().getExtras());
        }
    }

    @Override
    public void sendRequest(String action) {
        Utils.log(TAG, "sendRequest action =" + action);
        switch (action) {
            case "action_get_user_info":
                if (mSaasProvider != null) {
                    mSaasProvider.handleEvent(saasUserInfo -> postUserInfoEvent(saasUserInfo));
                } else {
                    Utils.logE(TAG, "error mSaasProvider is null");
                }

                break;


        }
    }

    @Override
    public void setSource() {
        String sourceString = getIntent().getStringExtra("EXTRA_SOURCE");
        Log.d(TAG, "setSource source = " + sourceString);
        LaunchSource source = LaunchSource.parse(sourceString);
        Log.d(TAG, "load source = " + source);
        if (source != null) {
            setExtra(source.getExtras());
            String rootAppId = source.getExtras().get("launch_entry");
            if (TextUtils.isEmpty(rootAppId)) {
                rootAppId = source.getCallingPackage();
            }
            // 将启动来源写入系统属性
            System.setProperty("runtime.source", sourceString);
            setCallingPackage(rootAppId);
            setCallingSourcePath(PlatformUtil.getSourceChain(source));
            Log.i(TAG, "Game source chain = " + PlatformUtil.getSourceChain(source));
        }
    }

    /**
     * Shows the create-shortcut dialog unless the activity is finishing, destroyed or loading, the
     * package is not available locally, or the dialog is already showing. The availability check
     * uses pkg, while the dialog is built for mPkg.
     */
    public void showCreateShortcutDialog(String pkg, String reason, int type) {
        Utils.log(TAG, "showCreateShortcutDialog");
        if (isFinishing() || isDestroyed()) {
            return;
        }
        if (mLoading) {
            return;
        }
        //应用当前不可用,不主动弹窗
        if (!ResourceManager.getInstance(this).isAvailable(pkg)) {
            Utils.log(TAG, "showCreateShortcutDialog cacheStorage null");
            return;
        }
        FragmentManager manager = getFragmentManager();
        if (mShortcutDialog == null || mShortcutDialog.getDialog() == null || !mShortcutDialog.getDialog().isShowing()) {

            // Without a provider or package no dialog can be built, so the task goes to the back
            // as back handling would.
            if (mShortcutProvider == null || mPkg == null) {
                moveTaskToBack(true);
                return;
            }
            // An existing dialog whose inner dialog still exists is shown again with its earlier
            // mode and scene; only a new one gets the given values.
            if (mShortcutDialog == null || mShortcutDialog.getDialog() == null) {
                mShortcutDialog = mShortcutProvider.createDialog();
                mShortcutDialog.setMode(type);
                mShortcutDialog.setSubScene(reason);
                mShortcutDialog.setPkg(mPkg);
            }
            mShortcutDialog.show(manager, FRAGMENT_TAG_DIALOG);
            StatisticsManager.getInstance().reportShortcutPromptShow(pkg, reason);
        }
    }

    /**
     * The game's own request for its desktop shortcut, built as the menu's "add to desktop" builds
     * it; with no scene of its own, statistics report it as "other".
     */
    @Override
    public void installShortcut() {
        LaunchSource launchSource = new LaunchSource();
        launchSource.setType("shortcut");
        launchSource.putExtra("original", System.getProperty("runtime.source"));
        launchSource.getExtras().put("app_type", "game");
        ShortcutUtils.installShortcut(this, mPkg, launchSource);
    }

    @Override
    public void hasShortcutInstalled() {
        boolean installed = ShortcutUtils.hasShortcut(this, mPkg);
        JsCallbacks.evalOnGlThread(this, "hasShortcutInstalled", String.valueOf(installed), 1);
        JsCallbacks.evalOnGlThread(this, "hasShortcutInstalled", "", 3);
    }

    @Override
    public void startCertConfirm() {

    }

    @Override
    public void startIncentiveAdActivity(Intent intent) {
        int launcherId = getLauncherId();
        String className = LAUNCH_INCENTIVE_ACTIVITY + launcherId;
        Utils.log(TAG, "startIncentiveAdActivity  className =" + className);
        intent.setClassName(this, className);
        startActivity(intent);
    }


    public void verifyNameId() {
    }

    /**
     * Three numbered subclasses give distinct activity class names; GameClient.getClassName(0) to
     * getClassName(2) resolve to these.
     */
    public static class GameActivity0 extends GameActivity {
    }

    public static class GameActivity1 extends GameActivity {
    }

    public static class GameActivity2 extends GameActivity {
    }

    /**
     * Launcher client that maps launcher ids to the numbered activity classes, reads the package
     * from intents and starts games through doLaunch.
     */
    private static class GameClient implements LauncherManager.LauncherClient {
        /**
         * Created once when the class initializes, with the runtime's context, so GameRuntime must
         * have its context by then.
         */
        private static GameClient IMPL = new GameClient(GameRuntime.getInstance().getContext());

        private Context mContext;

        public GameClient(Context context) {
            mContext = context;
        }

        @Override
        public String getClassName(int launcherId) {
            return GameActivity.LAUNCH_ACTIVITY + launcherId;
        }

        @Override
        public String getPackage(Intent intent) {
            return intent.getStringExtra("EXTRA_APP");
        }

        @Override
        public void launch(Context context, Intent intent) {
            GameActivity.doLaunch(context, intent);
        }

        @Override
        public boolean respond(Intent intent) {
            return IntentUtils.getGameLaunchAction(mContext).equals(intent.getAction());
        }
    }
}
