/*
 * Entry point of the SDK. initSaasSdk starts the game runtime, device identifier loading,
 * statistics, the quick card manager and ad debug mode. It keeps one SaasSdk instance holding the
 * config, which other classes read through getInstance, as GameEngineDownloader does for the ABI.
 * The static helpers open the game center or hand out card request managers.
 */
package com.meizu.minigame.sdk.saas;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.meizu.flyme.quickcardsdk.QuickCardManager;
import com.meizu.flyme.quickcardsdk.QuickCenterConfig;
import com.meizu.flyme.quickcardsdk.QuickGame;
import com.meizu.flyme.quickcardsdk.manager.RequestManager;
import com.meizu.flyme.quickcardsdk.ui.GameCenterTabActivity;
import com.meizu.minigame.sdk.GameRuntime;
import com.meizu.minigame.sdk.util.AppHolder;
import com.meizu.minigame.sdk.saas.Listener.SaasImageLoaderListener;
import com.meizu.play.quickgame.presenter.GameAppPresenter;
import com.meizu.play.quickgame.utils.Utils;
import com.meizu.statsapp.core.StatsSdk;
import com.meizu.statsapp.core.StatsType;
import com.meizu.statsapp.core.remote.util.IdentifierLoader;

import app.ad.loader.BaseQuickGameAd;

public class SaasSdk {

    public static final String SAASSDK_APPID = "saassdk_appid";

    public static final String SAASSDK_APPKEY = "saassdk_appkey";

    public static final String SAASSDK_CONFIG = "saassdk_config";

    private static final String TAG = "SaasSdk";

    private Context mContext;

    private SaasConfig mSaasConfig;

    private static SaasSdk sSaasSdk;

    private static final Object sLock = new Object();

    /**
     * Shared by every init call as the receiver of loaded device identifiers.
     */
    private static IdentifierLoader.IdentifierCallback appIdsUpdater = new IdsAvailableListener();

    private SaasImageLoaderListener mImageLoader;

    public SaasSdk(Context context, SaasConfig config) {
        mContext = context;
        mSaasConfig = config;
    }

    private static void doInit(Application application, SaasConfig saasConfig) {
        Utils.log(TAG, " do initSaasSdk");
        GameRuntime gameRuntime = new GameRuntime();
        gameRuntime.setApplication(application);
        gameRuntime.onCreate(application);

        IdentifierLoader identifierLoader = new IdentifierLoader(appIdsUpdater);
        identifierLoader.load(application);

        // Only the first call creates the instance, so its config stays in effect. Later calls
        // still rerun the other steps and replace the image loader on that first instance.
        if (sSaasSdk == null) {
            synchronized (sLock) {
                if (sSaasSdk == null) {
                    sSaasSdk = new SaasSdk(application.getApplicationContext(), saasConfig);
                }
            }
        }
        //取application
        AppHolder.setApplication(application);

        //初始化统计sdk
        StatsSdk.init(application, StatsType.APP, "YOUR_STATS_APP_KEY");

        //开启广告debug模式
        BaseQuickGameAd.debugMode = saasConfig.isDebug();

        // Card SDK setup follows; the config's app id becomes the one jumpToGameCenter passes on.
        QuickCardManager.getInstance().initSDK(application);

        QuickCardManager.getInstance().setAppId(saasConfig.getAppId());

        // The card manager and the presenter receive the same version pair, and the presenter also
        // gets the config's app id.
        QuickCardManager.getInstance().setVersionCode(1001002, 1080, "com.meizu.minigame.sdk");
        GameAppPresenter.setSdkVersionParam(1001002, 1080, saasConfig.getAppId());

        // Needs the instance created above. The card SDK gets an adapter only when a loader is
        // configured; otherwise no loader is set on it here.
        sSaasSdk.setImageLoader(saasConfig.getImageLoaderListener());
        if (saasConfig.getImageLoaderListener() != null) {
            QuickCardManager.getInstance().setImageLoader(new ImageLoaderAdapter(saasConfig.getImageLoaderListener()));
        }
    }


    /**
     * Null until initSaasSdk has run once.
     */
    public static SaasSdk getInstance() {
        return sSaasSdk;
    }

    public static SaasManager getSaasManager(Context context) {
        return SaasManagerProvider.getSaasManager(context);
    }

    /**
     * 初始化SaasSdk
     */
    public static void initSaasSdk(Application application, SaasConfig saasConfig) {
        doInit(application, saasConfig);
    }

    /**
     * NEW_TASK lets a non-activity context such as the application start the activity; the extra
     * carries the app id set during init.
     */
    public static void jumpToGameCenter(Context context) {
        Intent intent = new Intent(context, GameCenterTabActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("extra_app_id", QuickCardManager.getInstance().getAppId());
        context.startActivity(intent);
    }

    /**
     * Same launch, but the caller's page id fills the app id extra.
     */
    public static void jumpToGameCenter(Context context, String pageId) {
        Intent intent = new Intent(context, GameCenterTabActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("extra_app_id", pageId);
        context.startActivity(intent);
    }

    public static void setQuickCenterConfig(QuickCenterConfig config) {
        QuickCardManager.getInstance().setQuickCenterConfig(config);
    }

    public static RequestManager with(Context context) {
        return QuickGame.with(context);
    }

    public static RequestManager with(Activity activity) {
        return QuickGame.with(activity);
    }

    public static RequestManager with(FragmentActivity activity) {
        return QuickGame.with(activity);
    }

    /**
     * Serializes the config's fields with Gson on each call.
     */
    public String createSaasParam() {
        Gson gson = new Gson();
        String json = gson.toJson(mSaasConfig);
        Utils.log(TAG, "createSaasParam");
        return json;
    }

    public SaasImageLoaderListener getImageLoader() {
        return mImageLoader;
    }

    public SaasConfig getSaasConfig() {
        return mSaasConfig;
    }

    public void setImageLoader(SaasImageLoaderListener imageLoader) {
        mImageLoader = imageLoader;
    }

}
