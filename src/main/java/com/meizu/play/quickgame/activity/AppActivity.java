/*
 * Runs a game inside either a game-engine surface or a web view, and shows a loading screen until
 * the game reports that it has started. Loading waits for two inputs that can arrive in either
 * order: the engine native library, signalled by the presenter's listener or by a download
 * broadcast, and the JSON launch parameters passed to setGameParam. startLoadGame runs when either
 * input arrives and continues only once both exist. The requested orientation and the window's
 * enter animation must then settle, tracked through mReadyGo, before notifyToLoadGame starts the
 * game. Requests from the game arrive as EventBus events and are answered by evaluating JavaScript
 * on the GL thread, while a list of helpers lives and dies with the activity.
 */
package com.meizu.play.quickgame.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.gesture.GestureOverlayView;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.net.http.HttpResponseCache;
import android.opengl.GLSurfaceView;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.view.animation.PathInterpolatorCompat;

import com.meizu.minigame.sdk.AnimRes;
import com.meizu.minigame.sdk.ColorIds;
import com.meizu.minigame.sdk.IdRes;
import com.meizu.minigame.sdk.StringIds;
import com.meizu.minigame.sdk.ViewIds;
import com.meizu.play.quickgame.JsCallbacks;
import com.meizu.play.quickgame.bean.AdsListBean;
import com.meizu.play.quickgame.bean.GameInfoBean;
import com.meizu.play.quickgame.bean.QuickGameBean;
import com.meizu.play.quickgame.callback.SubscribeCallback;
import com.meizu.play.quickgame.download.GameView;
import com.meizu.play.quickgame.event.EmptyEvent;
import com.meizu.play.quickgame.event.ExitEvent;
import com.meizu.play.quickgame.event.GameEvent;
import com.meizu.play.quickgame.event.LoginResultEvent;
import com.meizu.play.quickgame.event.ShowDialogEvent;
import com.meizu.play.quickgame.event.SurfaceEvent;
import com.meizu.play.quickgame.event.VoidEvent;
import com.meizu.play.quickgame.helper.BaseHelper;
import com.meizu.play.quickgame.helper.DeviceHelper;
import com.meizu.play.quickgame.helper.LifecycleHelper;
import com.meizu.play.quickgame.helper.PermissionHelper;
import com.meizu.play.quickgame.helper.ScreenHelper;
import com.meizu.play.quickgame.helper.SessionHelper;
import com.meizu.play.quickgame.helper.UiHelper;
import com.meizu.play.quickgame.helper.VibrateHelper;
import com.meizu.play.quickgame.helper.ad.AdvertiseHelper;
import com.meizu.play.quickgame.helper.ad.QuickGameMobgiAd;
import com.meizu.play.quickgame.helper.account.AccountHelper;
import com.meizu.play.quickgame.hybrid.BaseWebViewHelper;
import com.meizu.play.quickgame.hybrid.GameWebViewHelper;
import com.meizu.play.quickgame.net.entity.HttpResultJump;
import com.meizu.play.quickgame.presenter.GameAppPresenter;
import com.meizu.play.quickgame.request.JumpRequest;
import com.meizu.play.quickgame.utils.DeviceUtils;
import com.meizu.play.quickgame.utils.DialogUtils;
import com.meizu.play.quickgame.utils.EventCallback;
import com.meizu.play.quickgame.utils.GamePackageUtils;
import com.meizu.play.quickgame.utils.ImmersiveUtils;
import com.meizu.play.quickgame.utils.UsageRecorder;
import com.meizu.play.quickgame.utils.Utils;
import com.meizu.play.quickgame.widget.EnvelopeView;
import com.meizu.play.quickgame.widget.GameLoadingStatusView;
import com.meizu.play.quickgame.widget.LoadingStatusView;
import com.meizu.play.quickgame.widget.dialog.ConfirmDialog;

import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class AppActivity extends BaseGameActivity implements GameView {

    private static final String TAG = "AppActivity";
    /**
     * Helpers created in initHelper. destroyHelper destroys each one, in the order it was added,
     * when the activity is destroyed.
     */
    private ArrayList<BaseHelper> mHelperList = new ArrayList<>();
    private ViewGroup adContainer;
    /**
     * Set once launch parameters are ready to start the game, and cleared when notifyToLoadGame
     * actually starts it. While it is set, a further readyToLoadGame call is logged and ignored.
     */
    private boolean mReadyGo = false;
    /**
     * Orientation requested by the launch parameters. It is compared with the current
     * configuration, and a null or empty value accepts any orientation.
     */
    private String mOrientation;
    /**
     * Set by onEnterAnimationComplete. Until then, a pending load does not request an orientation
     * change itself.
     */
    private boolean mEnterAnimationCompleted = false;
    private Map<String, String> mExtra;
    private PermissionHelper mPermissionHelper;
    /**
     * Set after the first sized SurfaceEvent is applied, so resetSurfaceWH ignores every later
     * SurfaceEvent. The initSurfaceHW tag does not set it.
     */
    private boolean mHasInitSurface = false;
    private FrameLayout mAdLayout;
    private AdvertiseHelper mAdvertiseHelper;
    /**
     * Built on the thread that constructs the activity, normally the main thread, so the periodic
     * task report runs there.
     */
    private Handler mHandler = new Handler();
    /**
     * Self-rescheduling report task created by initTaskRunnable; null until then.
     */
    private Runnable mRunnable;
    private GameAppPresenter mGameAppPresenter;
    /**
     * The two values that mOrientation and getCurrentScreenOrientation are compared against.
     */
    public static final String ORIENTATION_LANDSCAPE = "landscape";
    public static final String ORIENTATION_PORTRAIT = "portrait";
    private View mEnvelopeContent, mEnvelopeOpenView, mCoinView;
    private GameLoadingStatusView mLoadingStatusView;
    private EnvelopeView mEnvelopeView;
    private TextView mEnvelopeText, mCoinTvNum;
    /**
     * Envelope counters from setEnvelopeNum. While both are zero, the envelope click reports code
     * 1; otherwise it reports 2.
     */
    private int mRedPack = 0;
    private int mRedPackOpened = 0;
    private GameInfoBean mGameInfoBean;
    private boolean mIsRpkLoadSuccess = false;
    /**
     * Raw JSON launch parameters from setGameParam. startLoadGame returns early while this is null
     * or empty.
     */
    private String mParam;
    private BroadcastReceiver mDownloadReceiver;
    /**
     * True once the engine library is usable. It is set by the load listener, by the download
     * broadcast or by setSoLoadSuccess, and startLoadGame does nothing until it is set.
     */
    private boolean mSoLoadSuccess = false;
    /** The engine library load's listener once that load has failed, so that a retry runs it again. */
    private SoLoadListener mFailedSoLoad;
    private LinearLayout mCoinTvContent;
    private BaseWebViewHelper mWebViewHelper;
    private ScrollView mScrollLayout;
    private FrameLayout mAdBottomLayout;
    private String mCallingPath;
    private GestureOverlayView mGestureOverlayView;
    /**
     * True between onStart and onStop. The periodic task report only reports while it is set.
     */
    private boolean mIsOnStart;
    private String mIconUrlBySource;
    /**
     * Set by game actions 5 and 3 and cleared by 6 and 4. When set, onStart and onStop tell the
     * game script that it was shown or hidden.
     */
    private boolean mOpenOnShowListener, mOpenOnHideListener;

    /**
     * Static copy of the calling source path, so the static getLaunchOption can read it without an
     * activity instance. It holds the last value set by any instance.
     */
    private static String sCallingPath = "";
    /**
     * Maximum size in bytes handed to HttpResponseCache.install: 2097152000 = 2000 × 1024 × 1024.
     */
    public static final long HTTP_CACHE_SIZE = 2097152000;

    /**
     * The path travels as the game_path extra of the intent, which onCreate later hands to the
     * presenter.
     */
    public static void actionStart(Context context, String path) {
        Intent intent = new Intent(context, AppActivity.class);
        intent.putExtra("game_path", path);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Utils.log(TAG, "onCreate");
        super.onCreate(savedInstanceState);

        ImmersiveUtils.enableImmersiveMode(getWindow());

        // Only devices that report a display cutout get the short-edges layout mode; see
        // adaptCutout.
        adaptCutout();

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Keeps the soft keyboard hidden on entry and resizes the window when it appears, so the
        // layout shrinks instead of being covered.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(IdRes.game_content_layout);
        // The presenter gets the launch intent and any saved state. It must exist before
        // initHelper, which reads its package name, and before the cache thread reads it.
        mGameAppPresenter = new GameAppPresenter(this, this, getIntent(), savedInstanceState);
        // HttpResponseCache.install works on disk, so it runs on a worker thread. A failure is
        // caught and logged inside enableHttpResponseCache and does not stop onCreate.
        new Thread() {
            @Override
            public void run() {
                enableHttpResponseCache();
            }
        }.start();

        // initView must run before initHelper: it finds mAdLayout, which AdvertiseHelper receives,
        // and mLoadingStatusView, which the library callbacks and startLoadGame use.
        initView();
        initHelper();
        setSource();
        mGameAppPresenter.start();
        // Registration comes after presenter.start, so a non-sticky event posted during start
        // itself would not reach this activity.
        EventBus.getDefault().register(this);
        // The broadcast receiver is a second route to the engine library: a finished download can
        // start the load even if the listener below has not fired.
        registerDownloadSoReceiver();
        // Both success paths of this listener end in startLoadGameOnSoReady, which still waits for
        // mParam before anything loads. The error path first falls back to a library file that is
        // already on disk.
        mGameAppPresenter.loadCocosSo(isAbi64(), new SoLoadListener() {
            @Override
            public void onSoDownloadError(String msg) {
                // a previously downloaded so can still be used
                boolean exist = GamePackageUtils.isSoFileExist(AppActivity.this);
                Utils.log(TAG, "onSoDownloadError msg =" + msg + " so isExist =" + exist);
                if (exist) {
                    mSoLoadSuccess = true;
                    startLoadGameOnSoReady();
                } else {
                    mSoLoadSuccess = false;
                    // Keeps this listener so that retryToLoad can pass it to loadCocosSo again
                    // when the user taps reload on the error view.
                    mFailedSoLoad = this;
                    // without the engine library the game cannot load: show the failure state
                    loadGameFail(2);
                }
            }

            @Override
            public void onSoReady() {
                Utils.log(TAG, "onSoReady");
                mSoLoadSuccess = true;
                startLoadGameOnSoReady();
            }
        });
    }

    /**
     * The receiver stays registered for the activity's whole life; onDestroy unregisters it.
     */
    private void registerDownloadSoReceiver() {
        mDownloadReceiver = new DownloadSoReceiver();
        IntentFilter filter = new IntentFilter(GameAppPresenter.ACTION_SO_DOWNLOADING);
        this.registerReceiver(mDownloadReceiver, filter);
    }

    /**
     * Selects the 64-bit engine library for every loadCocosSo call, retries included.
     */
    public boolean isAbi64() {
        return true;
    }

    /**
     * On API 28 and later, lets content extend into a short-edge cutout. On older releases, or
     * without a cutout, only the fullscreen flag applies.
     */
    private void adaptCutout() {
        if (DeviceUtils.hasDisplayCutout(this)) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            WindowManager.LayoutParams attributes = getWindow().getAttributes();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                attributes.layoutInDisplayCutoutMode =
                        WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            }
            getWindow().setAttributes(attributes);
        }
    }

    /**
     * Raises the loading bar cap to 98 percent; startLoadGame later raises it to 99 and the
     * game-start event to 100. The load is posted to the UI thread because the library callbacks
     * may arrive on another thread.
     */
    private void startLoadGameOnSoReady() {
        if (mLoadingStatusView != null) {
            mLoadingStatusView.setPercentLimit(98);
        }

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                startLoadGame();
            }
        });
    }

    public boolean isSoLoadSuccess() {
        return mSoLoadSuccess;
    }

    /**
     * Puts the response cache in an http folder inside the game's cache directory for the
     * presenter's package. Any exception is caught and only logged.
     */
    private void enableHttpResponseCache() {
        try {
            File httpCacheDir = new File(
                    GamePackageUtils.getGameCacheDir(getApplicationContext(),
                            mGameAppPresenter.getPackageName()), "http");
            HttpResponseCache.install(httpCacheDir, HTTP_CACHE_SIZE);
            Utils.log(TAG, "enableHttpResponseCache httpCacheDir =" + httpCacheDir);
        } catch (Exception e) {
            Utils.log(TAG, "enableHttpResponseCache error =" + e.getMessage());
        }
    }

    /**
     * Clearing the list after the loop makes a second call do nothing.
     */
    private void destroyHelper() {
        Utils.log(TAG, "destroyHelper");
        for (int i = 0; i < mHelperList.size(); i++) {
            BaseHelper helper = mHelperList.get(i);
            helper.destroy();
        }
        mHelperList.clear();
    }

    /**
     * Two effects run at once: the content view plays the add animation while the envelope shakes
     * three times in sequence. The shakes shrink in amplitude (10, 8, then 5 px) and last 351 +
     * 249 + 117 = 717 ms in total.
     */
    private void doRedEnvelopeAnimation() {
        Utils.log(TAG, "doRedEnvelopeAnimation");
        Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), AnimRes.red_envlop_add);
        animation.setInterpolator(PathInterpolatorCompat.create(0.20f, 0.00f, 0.80f, 1.00f));
        mEnvelopeContent.startAnimation(animation);

        ObjectAnimator firstShake = ObjectAnimator.ofFloat(mEnvelopeView, "translationX", 0.0f, -10.0f, 10.0f, 0.0f);
        firstShake.setDuration(351);
        ObjectAnimator secondShake = ObjectAnimator.ofFloat(mEnvelopeView, "translationX", 0.0f, -8.0f, 8.0f, 0.0f);
        secondShake.setDuration(249);
        ObjectAnimator thirdShake = ObjectAnimator.ofFloat(mEnvelopeView, "translationX", 0.0f, -5.0f, 0.0f, 0.0f);
        thirdShake.setDuration(117);
        AnimatorSet animatorSet = new AnimatorSet();
        // An interpolator set on the AnimatorSet applies to each child animator, replacing their
        // own.
        animatorSet.setInterpolator(PathInterpolatorCompat.create(0.20f, 0.00f, 0.80f, 1.00f));
        animatorSet.playSequentially(firstShake, secondShake, thirdShake);
        animatorSet.start();
    }

    /**
     * Any configuration that is not landscape, including an undefined one, counts as portrait.
     */
    private String getCurrentScreenOrientation() {
        return getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ? ORIENTATION_LANDSCAPE : ORIENTATION_PORTRAIT;
    }

    /**
     * Static, so the JSON can be built without an activity instance; the referrer package comes
     * from sCallingPath. After setCallingSourcePath("a/b"), the result holds an empty query object
     * and a referrerInfo with package "a/b" and an empty extraData. It returns an empty string if
     * building the JSON throws.
     */
    public static String getLaunchOption() {
        JSONObject jsonObject = new JSONObject();
        try {

            JSONObject options = new JSONObject();

            JSONObject referrerInfo = new JSONObject();
            referrerInfo.put("package", sCallingPath);
            referrerInfo.put("extraData", new JSONObject());

            jsonObject.put("query", options);
            jsonObject.put("referrerInfo", referrerInfo);
            Utils.log(TAG, "getLaunchOption jsonObject.toString=" + jsonObject.toString());
            return jsonObject.toString();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return "";
    }

    /**
     * Both envelope views open the same game-center task page through jumpToGameCenter. They
     * differ only in the usage code they report before the jump.
     */
    private void initEnvlopeView() {
        mEnvelopeView = findViewById(ViewIds.envelope_root);
        mEnvelopeContent = findViewById(ViewIds.envelope_content);
        mEnvelopeView.findViewById(ViewIds.img_envelope).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.log(TAG, "onClick envelope");
                // Code 1 while nothing has been counted or opened, code 2 otherwise; the
                // opened-coin view below reports 3.
                if (mRedPackOpened == 0 && mRedPack == 0) {
                    UsageRecorder.getInstance(AppActivity.this).reportPrizeMenuClick(mGameAppPresenter.getPackageName(), 1);
                } else {
                    UsageRecorder.getInstance(AppActivity.this).reportPrizeMenuClick(mGameAppPresenter.getPackageName(), 2);
                }
                jumpToGameCenter("hap://app/com.meizu.quick.game/pages/task?s=game");
            }
        });
        mEnvelopeOpenView = findViewById(ViewIds.envelope_coin);
        mEnvelopeOpenView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.log(TAG, "onClick mEnvelopeOpenView envelope");
                UsageRecorder.getInstance(AppActivity.this).reportPrizeMenuClick(mGameAppPresenter.getPackageName(), 3);
                jumpToGameCenter("hap://app/com.meizu.quick.game/pages/task?s=game");
            }
        });
        mCoinView = findViewById(ViewIds.img_coin);
        mEnvelopeText = findViewById(ViewIds.tv_envelop);
        mCoinTvContent = findViewById(ViewIds.coin_tv_content);
        mCoinTvNum = findViewById(ViewIds.tv_coin_num);
    }

    /**
     * mPermissionHelper and mAdvertiseHelper are also kept in fields because startLoadGame,
     * setOrientation and registQuickGameAd call them directly. Every helper, whether kept in a
     * field or not, goes into mHelperList so that destroyHelper releases it.
     */
    private void initHelper() {
        Utils.log(TAG, "initHelper");
        AccountHelper accountHelper = new AccountHelper(this, mGameAppPresenter.getPackageName());
        DeviceHelper deviceHelper = new DeviceHelper(this);
        ScreenHelper screenHelper = new ScreenHelper(this);
        mPermissionHelper = new PermissionHelper(this);
        mAdvertiseHelper = new AdvertiseHelper(this, mAdLayout, mGameAppPresenter.getPackageName());
        mHelperList.add(mAdvertiseHelper);
        mHelperList.add(accountHelper);
        mHelperList.add(deviceHelper);
        mHelperList.add(screenHelper);
        mHelperList.add(mPermissionHelper);
        mHelperList.add(new UiHelper(this));
        mHelperList.add(new SessionHelper(this));
        mHelperList.add(new VibrateHelper(this));
        mHelperList.add(new LifecycleHelper(AppActivity.this));
    }

    /**
     * Sends the design size to the game only when both sides are positive; with a zero or negative
     * width or height nothing is dispatched. The JSON is built and dispatched on the GL thread,
     * and a JSON error drops the dispatch.
     */
    private void initSurfaceHW(int width, int height) {
        if (width > 0 && height > 0) {
            Utils.log(TAG, "initSurfaceHW is width =" + width + "height =" + height);
            runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    JSONObject argsObj = new JSONObject();
                    try {
                        argsObj.put("width", width);
                        argsObj.put("height", height);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        return;
                    }
                    JsCallbacks.dispatchSuccess("initSurfaceHW", argsObj.toString());
                }
            });
        }
    }

    /**
     * Reports once right away with (1, 1). The runnable then reschedules itself every 60000 ms and
     * reports (0, 1) only while mIsOnStart is true, so a stopped activity keeps ticking without
     * reporting until onDestroy removes it.
     */
    private void initTaskRunnable() {
        mGameAppPresenter.doTaskReport(1, 1);
        mRunnable = new Runnable() {
            @Override
            public void run() {
                Utils.log(TAG, "Task Runnable run  mIsOnStart=" + mIsOnStart);
                if (mIsOnStart) {
                    mGameAppPresenter.doTaskReport(0, 1);
                }
                if (mHandler != null) {
                    mHandler.postDelayed(this, 60000);
                }
            }
        };

        startTaskReport();
    }

    /**
     * The loading animation starts at once, and the reload button is wired to retryToLoad.
     * mFrameLayout is a field inherited from the base activity.
     */
    private void initView() {
        mFrameLayout = findViewById(ViewIds.game_content);
        mAdLayout = findViewById(ViewIds.rl_ad_content);
        mLoadingStatusView = findViewById(ViewIds.loading_status_view);
        mGestureOverlayView = findViewById(ViewIds.gov_gesture);
        mLoadingStatusView.startGameLoading();
        mLoadingStatusView.setOnReloadListener(new LoadingStatusView.ReloadListener() {
            @Override
            public void onReloadData() {
                Utils.log(TAG, "onReloadData");
                retryToLoad();
            }
        });
        initEnvlopeView();
    }

    private void initX5WebView() {
        Utils.log(TAG, "X5WebView initX5WebView");
    }

    private boolean isIconCacheInDisk(String url) {
        return false;
    }

    /**
     * Asks the server, through a JumpRequest of type "1", whether the jump is allowed, then opens
     * the store page for pkg. The game hears the outcome as jumpToTarget evaluations: tag 1 then 3
     * on success, or tag 2 with errMsg and errCode then 3 via jumpToTargetErrorCallback. Tag 3
     * therefore ends every outcome handled here.
     */
    private void jumpToAppCenter(String pkg) {
        JumpRequest jumpRequest = new JumpRequest();
        jumpRequest.loadData(new SubscribeCallback<HttpResultJump>() {
            @Override
            public void onSubscribeSuccess(HttpResultJump httpResultJump) {
                Utils.logE(TAG, "JumpToRpk onSubscribeSuccess httpResultJump =" + httpResultJump);
                if (!httpResultJump.isValue()) {
                    jumpToTargetErrorCallback(httpResultJump.getMessage(), httpResultJump.getCode());
                    return;
                }
                try {
                    Uri uri = Uri.parse(String.format("market://details?id=%s", pkg));
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    intent.setPackage("com.meizu.mstore");
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Utils.logE(TAG, "jumpToAppCenter error +" + e);
                    jumpToTargetErrorCallback(e.toString(), -1);
                    return;
                }

                JsCallbacks.evalOnGlThread(AppActivity.this, "jumpToTarget", "", 1);
                JsCallbacks.evalOnGlThread(AppActivity.this, "jumpToTarget", "", 3);
            }

            @Override
            public void onSubscribeFail(int code) {
                Utils.logE(TAG, "jumpToAppCenter onSubscribeFail code +" + code);
                jumpToTargetErrorCallback("request error", code);
            }
        }, mGameAppPresenter.getPackageName(), pkg, "1");
    }

    /**
     * Unlike the two jump requests, a missing target app is only logged here; nothing is reported
     * back to the game.
     */
    private void jumpToGameCenter(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setPackage("com.meizu.flyme.directservice");
        intent.setData(Uri.parse(url));
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Utils.logE(TAG, "jumpToGameCenter error +" + e);
        }
    }

    /**
     * Same flow as jumpToAppCenter with request type "2". On success it opens the target game in a
     * new task through a fixed package and a URI ending in pkg.
     */
    private void JumpToRpk(String pkg) {
        JumpRequest jumpRequest = new JumpRequest();
        jumpRequest.loadData(new SubscribeCallback<HttpResultJump>() {
            @Override
            public void onSubscribeSuccess(HttpResultJump httpResultJump) {
                Utils.logE(TAG, "JumpToRpk onSubscribeSuccess httpResultJump =" + httpResultJump);
                if (!httpResultJump.isValue()) {
                    jumpToTargetErrorCallback(httpResultJump.getMessage(), httpResultJump.getCode());
                    return;
                }
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setPackage("com.meizu.flyme.directservice");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setData(Uri.parse("mzhap://mzgame/" + pkg));
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Utils.logE(TAG, "JumpToRpk error +" + e);
                    jumpToTargetErrorCallback(e.toString(), -1);
                    return;
                }
                JsCallbacks.evalOnGlThread(AppActivity.this, "jumpToTarget", "", 1);
                JsCallbacks.evalOnGlThread(AppActivity.this, "jumpToTarget", "", 3);
            }

            @Override
            public void onSubscribeFail(int code) {
                Utils.logE(TAG, "JumpToRpk onSubscribeFail code +" + code);
                jumpToTargetErrorCallback("request error", code);
            }
        }, mGameAppPresenter.getPackageName(), pkg, "2");
    }

    /**
     * The error object is sent with tag 2 and then followed by an empty tag 3, mirroring the
     * success pair of 1 and 3. If a put fails, the object keeps whatever fields were added before
     * the failure.
     */
    private void jumpToTargetErrorCallback(String message, int code) {
        JSONObject argsObj = new JSONObject();
        try {
            argsObj.put("errMsg", message);
            argsObj.put("errCode", code);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsCallbacks.evalOnGlThread(this, "jumpToTarget", argsObj.toString(), 2);
        JsCallbacks.evalOnGlThread(this, "jumpToTarget", "", 3);
    }

    /**
     * Starts the game only when it has not started yet, the current orientation matches the
     * requested one, and readyToLoadGame has armed mReadyGo. mReadyGo is cleared first, so
     * repeated calls from onConfigurationChanged cannot start the game twice. Web-view games load
     * the presenter's URL; other games go through the engine's loadGame.
     */
    private void notifyToLoadGame() {
        Utils.log(TAG, "notifyToLoadGame isStartLoadGame =" + isStartLoadGame() + "mReadyGo = " + mReadyGo + " mEnterAnimationCompleted =" + mEnterAnimationCompleted + "isUserWebView =" + isUserWebView());
        if (!isStartLoadGame() && orientationIsReady() && mReadyGo) {
            mReadyGo = false;
            if (isUserWebView()) {
                startWebViewGame(mGameAppPresenter.getWebViewUrl());
            } else {
                loadGame();
            }
        }
    }

    /**
     * An empty mOrientation accepts anything. With mOrientation set to "landscape" and the device
     * in portrait, this returns false, so the rotation is requested and onConfigurationChanged
     * resumes the load later.
     */
    private boolean orientationIsReady() {
        String currentOrientation = getCurrentScreenOrientation();
        Utils.log(TAG, "orientationIsReady currentOration =" + currentOrientation + " mOrientation =" + mOrientation);
        return (currentOrientation != null && currentOrientation.equals(mOrientation)) || TextUtils.isEmpty(mOrientation);
    }

    /**
     * Arms mReadyGo only once. If the enter animation has finished but the orientation is wrong,
     * the rotation is requested here. If the animation is still running, notifyToLoadGame may find
     * the orientation wrong and do nothing, and onEnterAnimationComplete then continues the load.
     */
    private void readyToLoadGame() {
        Utils.log(TAG, "readyToLoadGame");
        if (!mReadyGo) {
            mReadyGo = true;
            if (mEnterAnimationCompleted && !orientationIsReady()) {
                setOrientation();
            } else {
                notifyToLoadGame();
            }
        } else {
            Utils.log(TAG, "can not apply setGameParam twice!!!");
        }
    }

    /**
     * The cast requires the GL view's parent to be a RelativeLayout; otherwise it throws
     * ClassCastException. The view is resized to the given width and height in pixels and centred.
     */
    private void resetSurfaceHW(int width, int height, GLSurfaceView glSurfaceView) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) glSurfaceView.getLayoutParams();
        layoutParams.height = height;
        layoutParams.width = width;
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        Utils.log(TAG, "layoutParams =" + layoutParams.width + "*" + layoutParams.height);
        glSurfaceView.requestLayout();
    }

    /**
     * The file name is appended directly to getGamePath, so that path must end with a separator.
     * If background.png exists it is decoded and used as the frame background; otherwise the frame
     * turns black.
     */
    private void setScreenBackgroundDrawable() {
        Utils.log(TAG, "setScreenBackgroundDrawable");
        String bgPath = mGameAppPresenter.getGamePath() + "background.png";
        final File screenBgFile = new File(bgPath);
        if (screenBgFile.exists()) {
            Bitmap bitmap = BitmapFactory.decodeFile(bgPath);
            BitmapDrawable bgDrawable = new BitmapDrawable(bitmap);
            mFrameLayout.setBackgroundDrawable(bgDrawable);
        } else {
            mFrameLayout.setBackgroundColor(getResources().getColor(ColorIds.color_black));
        }
    }

    private void setSurfaceHW(SurfaceEvent surfaceEvent, GLSurfaceView glSurfaceView) {
        resetSurfaceHW(surfaceEvent.getWidth(), surfaceEvent.getHeight(), glSurfaceView);
    }

    /**
     * Each button evaluates a script callback on the GL thread, where the engine's JavaScript
     * runs, not on the UI thread that delivers the click.
     */
    private void showDialog(String title, String left, String right) {
        ConfirmDialog dialog = new ConfirmDialog(this, title, left, right);
        dialog.setConfirmListener(new ConfirmDialog.ButtonCallback() {
            @Override
            public void onLeftClick() {
                runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        Cocos2dxJavascriptJavaBridge.evalString("Meizu.onDialogLeftCallBack()");
                    }
                });
            }

            @Override
            public void onRightClick() {
                runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        Cocos2dxJavascriptJavaBridge.evalString("Meizu.onDialogRightCallBack()");
                    }
                });
            }
        });

        dialog.show();
    }

    /**
     * Called when either input arrives, and continues only when the engine library is loaded and
     * mParam is non-empty. Whichever of setGameParam and the library callbacks comes last gets
     * past these guards. It then copies the parsed settings into the presenter, requests
     * permissions, arms the load and raises the bar cap to 99.
     */
    private void startLoadGame() {
        Utils.log(TAG, "startLoadGame mSoLoadSuccess =" + mSoLoadSuccess + "mParam =" + mParam);
        if (!mSoLoadSuccess) {
            return;
        }
        if (TextUtils.isEmpty(mParam)) {
            return;
        }
        Gson gson = new Gson();
        // A malformed mParam makes Gson throw here, and that exception is not caught.
        QuickGameBean quickGameBean = gson.fromJson(mParam, QuickGameBean.class);
        mOrientation = quickGameBean.getOrientation();
        // These presenter settings are applied before readyToLoadGame, which can start the game
        // straight away.
        mGameAppPresenter.setLaunchMode(quickGameBean.getLaunchMode());
        mGameAppPresenter.setUrl(quickGameBean.getUrl());
        mGameAppPresenter.setGameVersion(quickGameBean.getVersionCode());
        mGameAppPresenter.enableDebug(quickGameBean.isDebug());
        mGameAppPresenter.setGamePath(quickGameBean.getPath());
        GameAppPresenter.setMinPlatFormVersion(quickGameBean.getMinPlatformVersion());
        Utils.log(TAG, " readyToLoadGame gamePath =" + quickGameBean.getPath()
                + "  getPackageName =" + quickGameBean.getPackageName() + " LaunchMode =" + quickGameBean.getLaunchMode());
        mPermissionHelper.startLoadPermissions();
        readyToLoadGame();
        mGameAppPresenter.onGameReady();
        mLoadingStatusView.setPercentLimit(99);
        // Info already received through setGameInfo takes priority; the icon and name in the
        // parameters are shown only when none has arrived.
        if (mGameInfoBean == null) {
            Utils.log(TAG, "setGameInfo local");
            mLoadingStatusView.showGameIconLocal(getApplicationContext(), quickGameBean.getIcon(), quickGameBean.getPackageName());
            mLoadingStatusView.showGameName(quickGameBean.getName());
        }

        mGameAppPresenter.setOpenScale(quickGameBean.isScreenScale());
        mGameAppPresenter.setDesignWidth(quickGameBean.getDesignWidth());
        mGameAppPresenter.setDesignHeight(quickGameBean.getDesignHeight());
        if (mLoadingStatusView != null) {
            mLoadingStatusView.stopTip();
        }
    }

    /**
     * The boolean flag is only logged; every call builds a GameWebViewHelper over mFrameLayout and
     * starts loading the URL.
     */
    private void startLoadingWebView(String url, boolean isX5WebView) {
        Utils.log(TAG, "startLoadingWebView X5WebView =" + isX5WebView + "url =" + url);
        mWebViewHelper = new GameWebViewHelper(this, mFrameLayout);
        mWebViewHelper.startLoadGame(url, false);
    }

    /**
     * Swaps the closed envelope for the opened one, scales it, then fades it out over 200 ms and
     * swaps back, so the content is visible again when the sequence ends. Meanwhile the coin rises
     * 8 dp over 367 ms and its label fades in over 233 ms.
     */
    private void startOpenEnvelopeAnim() {
        Utils.log(TAG, "startOpenEnvelopeAnim");
        mEnvelopeContent.setVisibility(View.GONE);
        mEnvelopeOpenView.setVisibility(View.VISIBLE);
        mEnvelopeOpenView.setAlpha(1f);
        Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), AnimRes.red_envlop_open_scale);
        animation.setInterpolator(PathInterpolatorCompat.create(0.33f, 0.00f, 0.67f, 1.00f));
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                Utils.log(TAG, "onAnimationEnd");
                ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(mEnvelopeOpenView, "alpha", 1f, 0f);
                alphaAnim.setDuration(200).start();
                alphaAnim.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        mEnvelopeContent.setVisibility(View.VISIBLE);
                        mEnvelopeOpenView.setVisibility(View.GONE);
                    }
                });
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        mEnvelopeOpenView.startAnimation(animation);

        ObjectAnimator coinRiseAnimator = ObjectAnimator.ofFloat(mCoinView, "translationY", Utils.dp2px(this, 0), Utils.dp2px(this, -8));
        coinRiseAnimator.setInterpolator(PathInterpolatorCompat.create(0.07f, 0.90f, 0.74f, 1.10f));
        coinRiseAnimator.setDuration(367).start();

        ObjectAnimator labelFadeInAnimator = ObjectAnimator.ofFloat(mCoinTvContent, "alpha", 0, 1);
        labelFadeInAnimator.setInterpolator(PathInterpolatorCompat.create(0.48f, 0.00f, 0.52f, 1.00f));
        labelFadeInAnimator.setDuration(233).start();
    }

    /**
     * The first run is posted 60000 ms out. Nothing happens until initTaskRunnable has created the
     * runnable.
     */
    private void startTaskReport() {
        Utils.log(TAG, "startTaskReport");
        if (mHandler != null && mRunnable != null) {
            mHandler.postDelayed(mRunnable, 60000);
        }
    }

    /**
     * Remote debugging of web content is turned on only for debug launches on API 19 or later.
     */
    private void startWebViewGame(String url) {
        Utils.log(TAG, "startWebViewGame");
        if (mGameAppPresenter.isEnableDebug()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                Utils.log(TAG, "setWebContentsDebuggingEnabled");
                WebView.setWebContentsDebuggingEnabled(true);
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startLoadingWebView(url, false);
        } else {
            startLoadingWebView(url, true);
        }
    }

    /**
     * Does nothing if the runnable was never created.
     */
    private void stopTaskReport() {
        Utils.log(TAG, "stopTaskReport");
        if (mHandler != null && mRunnable != null) {
            mHandler.removeCallbacks(mRunnable);
        }
    }

    /**
     * Relies on mWebViewHelper, which exists only after a web-view game has started loading.
     */
    public void callWebViewJs(String infoStr) {
        mWebViewHelper.loadUrl(infoStr);
    }

    public void checkPayTask() {
        Utils.log(TAG, "checkPayTask");
    }

    /**
     * Shows "+point" on the coin label, so 5 gives "+5", then runs the scale animation; its end
     * starts startOpenEnvelopeAnim.
     */
    public void doPointAnimation(int point) {
        Utils.log(TAG, "doPointAnimation point =" + point);
        mCoinTvNum.setText("+" + point);
        Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), AnimRes.red_envlop_scale);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                startOpenEnvelopeAnim();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        mEnvelopeContent.startAnimation(animation);
    }

    /**
     * Kills the whole process right after finish(), so lifecycle callbacks that finish() would
     * trigger, such as onDestroy, may never run.
     */
    public void finishGame() {
        Utils.log(TAG, "finishGame");
        finish();
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    /**
     * Shows the off-shelf message and lets the presenter treat it as a load error; code is only
     * logged.
     */
    public void gameOffShelf(int code) {
        Utils.log(TAG, "gameOffShelf code =" + code);
        mLoadingStatusView.showInfoDialog(getString(StringIds.loading_err_off_sh));
        mGameAppPresenter.onGameLoadError();
    }

    public FrameLayout getAdBottomLayout() {
        return mAdBottomLayout;
    }

    public String getCallingSourcePath() {
        Utils.log(TAG, "getCallingSourcePath  mCallingPath=" + mCallingPath);
        return mCallingPath;
    }

    public GameAppPresenter getGameAppPresenter() {
        return mGameAppPresenter;
    }

    public int getGameConfigOrientation() {
        return ORIENTATION_LANDSCAPE.equals(mOrientation) ? Configuration.ORIENTATION_LANDSCAPE : Configuration.ORIENTATION_PORTRAIT;
    }

    public String getOrientation() {
        return mOrientation;
    }

    public BaseWebViewHelper getWebViewHelper() {
        return mWebViewHelper;
    }

    public void hasShortcutInstalled() {
        Utils.log(TAG, "hasShortcutInstalled");
    }

    public void hideLoadingView() {
        Utils.log(TAG, "hideLoadingView");
        if (mLoadingStatusView != null) {
            mLoadingStatusView.resetLoading();
            mLoadingStatusView.setVisibility(View.GONE);
        }
    }

    public void installShortcut() {
        Utils.log(TAG, "installShortcut");
    }

    public boolean isUserWebView() {
        return mGameAppPresenter.isUserWebView();
    }

    /**
     * code is only logged; the engine library failure in onCreate passes 2. The error view's
     * reload button leads to retryToLoad.
     */
    public void loadGameFail(int code) {
        Utils.log(TAG, "loadGameFail code =" + code);
        mLoadingStatusView.showErrorDialog(getString(StringIds.loading_err));
        mGameAppPresenter.onGameLoadError();
    }

    /**
     * Every result is reported, with 1 for RESULT_OK and 2 for anything else. It is then posted as
     * a LoginResultEvent for EventBus subscribers.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Utils.log(TAG, "onActivityResult requestCode =" + requestCode + " resultCode =" + resultCode);
        if (resultCode == RESULT_OK) {
            UsageRecorder.getInstance(getApplicationContext()).reportAccountEntry(mGameAppPresenter.getPackageName(), 1);
        } else {
            UsageRecorder.getInstance(getApplicationContext()).reportAccountEntry(mGameAppPresenter.getPackageName(), 2);
        }
        EventBus.getDefault().post(new LoginResultEvent(requestCode, resultCode));
    }

    /**
     * Once the game has started, the back action moves the task to the background and keeps the
     * game alive; before that, it ends the process.
     */
    public void onClickMenuBack() {
        Utils.log(TAG, "onClickMenuBack");
        if (mGameAppPresenter.mIsGameStart) {
            moveTaskToBack(true);
        } else {
            finishGame();
        }
    }

    /**
     * Calling notifyToLoadGame first lets a load that was waiting on setOrientation start as soon
     * as the rotation arrives. The loading view switches to its landscape layout only when the
     * resources also report landscape.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Utils.log(TAG, "onConfigurationChanged orientation =" + newConfig.orientation);
        notifyToLoadGame();
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_LANDSCAPE:
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    Utils.log(TAG, "ORIENTATION_LANDSCAPE setContentView");
                    mLoadingStatusView.showLandscapeLayout();
                }
                break;
            case Configuration.ORIENTATION_PORTRAIT:
                Utils.log(TAG, "ORIENTATION changeTo Portrait");
                break;
            default:
                break;
        }
    }

    /**
     * Flags are reset and EventBus is unregistered before the helpers, web view, receiver and
     * report task are released, and all of this happens before super.onDestroy.
     */
    @Override
    protected void onDestroy() {
        Utils.log(TAG, "onDestroy");
        mGameAppPresenter.onGameDestroy();
        mGameAppPresenter.mIsGameStart = false;
        mHasInitSurface = false;
        mReadyGo = false;
        EventBus.getDefault().unregister(this);
        destroyHelper();
        if (mWebViewHelper != null) {
            mWebViewHelper.destroy();
        }
        mLoadingStatusView.cancelLoading();
        if (mDownloadReceiver != null) {
            unregisterReceiver(mDownloadReceiver);
        }
        stopTaskReport();
        super.onDestroy();
    }

    /**
     * Marks the animation as done, then resumes any pending load: it rotates first if the
     * orientation is wrong, otherwise it tries to start.
     */
    @Override
    public void onEnterAnimationComplete() {
        Utils.log(TAG, "onEnterAnimationComplete mReadyGo =" + mReadyGo);
        mEnterAnimationCompleted = true;
        super.onEnterAnimationComplete();

        if (mReadyGo) {
            if (!orientationIsReady()) {
                setOrientation();
            } else {
                notifyToLoadGame();
            }
        }
    }

    /**
     * Runs on the posting thread, so finishGame may run off the main thread. Every GameEvent
     * reaches both this method and onEventGameLife, where action 8 falls into the default branch.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEventGameExit(GameEvent event) {
        if (event.getAction() == 8) {
            finishGame();
        }
    }

    /**
     * Handles game requests by action code on the main thread. Codes 5 and 3 switch on the show
     * and hide notices sent from onStart and onStop, while 6 and 4 switch them off and tell the
     * script. Code 7 reports a script error, 10 performs a jump, 9 answers a version query, and 1
     * marks start or exit.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventGameLife(GameEvent event) {
        Utils.log(TAG, "onEventLogin: gameEvent = " + event);
        switch (event.getAction()) {
            case 1:
                Utils.log(TAG, "########### onEventGameLife ACTION_START_OR_EXIT: gameEvent = " + event);
                // On start, the bar reaches 100 percent and the loading view is hidden. A
                // non-start event ends the process through finishGame.
                if (event.isStart()) {
                    // 游戏开始 回调
                    mLoadingStatusView.setPercentLimit(100);
                    mGameAppPresenter.mIsGameStart = true;
                    hideLoadingView();
                    mGameAppPresenter.loadFinish();
                    UsageRecorder.getInstance(this).reportPrizeMenuShow(GameAppPresenter.getGamePackageName());
                } else {
                    finishGame();
                }
                break;
            case 5:
                mOpenOnShowListener = true;
                break;
            case 6:
                mOpenOnShowListener = false;
                runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        Cocos2dxJavascriptJavaBridge.evalString("Meizu.gamelife_offShow()");
                    }
                });
                break;
            case 3:
                mOpenOnHideListener = true;
                break;
            case 4:
                mOpenOnHideListener = false;
                runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        Cocos2dxJavascriptJavaBridge.evalString("Meizu.gamelife_offHide()");
                    }
                });
                break;
            case 7:
                Utils.log(TAG, "gameException");
                // The message is reported with code 2 and passed to the script's onError as both
                // message and stack.
                UsageRecorder.getInstance(getApplicationContext()).reportGameException(mGameAppPresenter.getPackageName(),
                        String.valueOf(mGameAppPresenter.getGameVersion()), 2, event.getMsg());
                JSONObject argsObj = new JSONObject();
                try {
                    argsObj.put("message", event.getMsg());
                    argsObj.put("stack", event.getMsg());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                JsCallbacks.evalOnGlThread(this, "onError", argsObj.toString(), 1);
                break;
            case 10:
                String target = event.getTargetPkg();
                int type = event.getType();
                Utils.log(TAG, "actionJump target =" + target + " type =" + type);
                // Only type 1 (store page) and type 2 (target game) act; any other type is ignored
                // and gets no callback.
                if (type == 1) {
                    jumpToAppCenter(target);
                } else if (type == 2) {
                    JumpToRpk(target);
                }
                break;
            case 9:
                Utils.log(TAG, "actionGetVersion");
                runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        JSONObject argsObj = new JSONObject();
                        try {
                            argsObj.put("version", mGameAppPresenter.getGameVersion());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        Cocos2dxJavascriptJavaBridge.evalString("Meizu.getQuickGameVersionName()");
                    }
                });
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventQuickGameAd(VoidEvent voidEvent) {
        Utils.log(TAG, "onEventQuickGameAd: quigkGameAd = " + voidEvent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventShowDialog(ShowDialogEvent showDialogEvent) {
        Utils.log(TAG, "onEventLogin: onEventShowDialog = " + showDialogEvent);
        showDialog(showDialogEvent.getTitle(), showDialogEvent.getLeftText(), showDialogEvent.getRightText());
    }

    @Override
    public void onFinishDownloadSo() {
    }

    /**
     * Answers with a fixed version string, evaluated in the script on the GL thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetNativeVersion(EmptyEvent emptyEvent) {
        // 获取native的版本号
        runOnGLThread(new Runnable() {
            @Override
            public void run() {
                String versionStr = "3.0.0";
                Cocos2dxJavascriptJavaBridge.evalString("window.getNativeVersion(\"" + versionStr + "\")");
            }
        });
    }

    public void onLoad() {
        Utils.log(TAG, "onLoad");
    }

    /**
     * If the base class fails to load the native libraries, the activity finishes; on success, the
     * presenter sets its internal path.
     */
    @Override
    protected boolean onLoadNativeLibraries() {
        boolean status = super.onLoadNativeLibraries();
        Utils.log(TAG, "onLoadNativeLibraries  status =" + status);
        if (status) {
            mGameAppPresenter.setPathInternal();
        } else {
            finish();
        }
        return status;
    }

    /**
     * Any web view pauses here and resumes in onResume, following the activity.
     */
    @Override
    protected void onPause() {
        Utils.log(TAG, "onPause");
        super.onPause();
        if (mWebViewHelper != null) {
            mWebViewHelper.pause();
        }
    }

    @Override
    protected void onResume() {
        Utils.log(TAG, "onResume");
        super.onResume();
        if (mWebViewHelper != null) {
            mWebViewHelper.resume();
        }
    }

    /**
     * The presenter writes what it needs from the intent into the bundle, and onCreate hands that
     * bundle back to it.
     */
    @Override
    protected void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        mGameAppPresenter.saveState(getIntent(), savedInstanceState);
    }

    /**
     * Maps ExitEvent tags to the shortcut methods; unknown tags are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShortCut(ExitEvent shortcutEvent) {
        Utils.log(TAG, "onShortCut shortcutEvent=" + shortcutEvent);
        switch (shortcutEvent.getTag()) {
            case "installShortcut":
                installShortcut();
                break;
            case "hasShortcutInstalled":
                hasShortcutInstalled();
                break;
            default:
                break;
        }
    }

    /**
     * mIsOnStart gates the periodic report. The show notice goes to the script only after the game
     * asked for it with action 5.
     */
    @Override
    protected void onStart() {
        super.onStart();
        Utils.log(TAG, "onStart");
        mIsOnStart = true;
        mGameAppPresenter.onActivityStart();

        if (mOpenOnShowListener) {
            runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    Cocos2dxJavascriptJavaBridge.evalString("Meizu.gamelife_show()");
                }
            });
        }
    }

    /**
     * Starts the loading tip while the library downloads; startLoadGame stops it.
     */
    @Override
    public void onStartDownloadSo() {
        if (mLoadingStatusView != null) {
            mLoadingStatusView.startTip();
        }
    }

    /**
     * mIsOnStart is cleared, the hide notice goes out if requested, and the installed HTTP cache
     * is flushed to disk while the app is in the background.
     */
    @Override
    protected void onStop() {
        super.onStop();
        Utils.log(TAG, "onStop");
        mIsOnStart = false;
        mGameAppPresenter.onActivityStop();

        if (mOpenOnHideListener) {
            runOnGLThread(new Runnable() {

                @Override
                public void run() {
                    Cocos2dxJavascriptJavaBridge.evalString("Meizu.gamelife_hide()");
                }
            });
        }

        HttpResponseCache cache = HttpResponseCache.getInstalled();
        if (cache != null) {
            Utils.log(TAG, "cache.flush");
            cache.flush();
        }
    }

    /**
     * 注册广告回调
     *
     * @param quickGameAds
     */
    public void registQuickGameAd(HashMap<String, QuickGameMobgiAd> quickGameAds, List<AdsListBean.GameAdDetailVosBean> mGameAdDetailVosBeanList) {
        // Ads load only once initHelper has created mAdvertiseHelper; before that the call does
        // nothing.
        if (mAdvertiseHelper != null) {
            mAdvertiseHelper.loadAds(quickGameAds, mGameAdDetailVosBeanList);
        }
    }

    /**
     * Applies only the first sized event; after any branch other than initSurfaceHW runs,
     * mHasInitSurface blocks the rest. The sized branches and unknown tags then set the background
     * and redraw. For example, setSurfaceScaleFull resizes the view, scales both axes by one
     * factor and shifts it one pixel left.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void resetSurfaceWH(SurfaceEvent surfaceEvent) {
        GLSurfaceView cocos2dxGLSurfaceView = getGLSurfaceView();
        Utils.log(TAG, "resetSurfaceWH surfaceEvent=" + surfaceEvent + "mHasInitSurface =" + mHasInitSurface);
        if (mHasInitSurface) {
            Utils.logE(TAG, "already initSurface in menifest");
            return;
        }
        String tag = surfaceEvent.getTag();
        switch (tag) {
            case "setSurfaceWH":
                setSurfaceHW(surfaceEvent, cocos2dxGLSurfaceView);
                break;
            case "setSurfaceScaleFull":
                setSurfaceHW(surfaceEvent, cocos2dxGLSurfaceView);
                float scale = surfaceEvent.getScale();
                Utils.log(TAG, "resetSurfaceWH setSurface Scale=" + scale);
                // Scaling uses the view's default pivot, its centre; setSurfaceScaleForceFull
                // below uses separate X and Y densities instead.
                cocos2dxGLSurfaceView.setScaleX(scale);
                cocos2dxGLSurfaceView.setScaleY(scale);
                cocos2dxGLSurfaceView.setTranslationX(-1);
                break;
            case "setSurfaceScaleForceFull":
                setSurfaceHW(surfaceEvent, cocos2dxGLSurfaceView);
                float scaleW = surfaceEvent.getDensityX();
                float scaleH = surfaceEvent.getDensityY();
                Utils.log(TAG, "resetSurfaceWH setSurface Scale=" + scaleW + " scaleH=" + scaleH);
                cocos2dxGLSurfaceView.setScaleX(scaleW);
                cocos2dxGLSurfaceView.setScaleY(scaleH);
                cocos2dxGLSurfaceView.setTranslationX(-1);
                break;
            case "initSurfaceHW":
                // only hands the design size to the game; the surface is not marked as initialised
                initSurfaceHW(mGameAppPresenter.getDesignWidth(), mGameAppPresenter.getDesignHeight());
                return;
            default:
                break;
        }
        setScreenBackgroundDrawable();
        cocos2dxGLSurfaceView.invalidate();
        mHasInitSurface = true;
    }

    /**
     * Reloads only after an engine library failure. The stored listener is cleared before
     * loadCocosSo, so a new failure stores it again; in any other state a reload tap does nothing
     * here.
     */
    public void retryToLoad() {
        Utils.log(TAG, "retryToLoad");
        // the engine library is loaded again only when its load failed
        if (mFailedSoLoad != null) {
            SoLoadListener listener = mFailedSoLoad;
            mFailedSoLoad = null;
            mGameAppPresenter.loadCocosSo(isAbi64(), listener);
        }
    }

    public void rpkIsReady() {
        Utils.log(TAG, "rpkIsReady");
        mLoadingStatusView.changeLoadingStatus(2);
    }

    public void sendRequest(String res) {
    }

    /**
     * Shows the icon and name from cached parameters without storing them, so unlike setGameParam
     * it never starts a load.
     */
    public void setCacheGameParam(String parm) {
        Utils.log(TAG, "setCacheGameParam parm =" + parm);
        if (TextUtils.isEmpty(parm)) {
            return;
        }
        Gson gson = new Gson();
        QuickGameBean quickGameBean = gson.fromJson(parm, QuickGameBean.class);
        if (mLoadingStatusView != null) {
            mLoadingStatusView.showGameIconLocal(getApplicationContext(), quickGameBean.getIcon(), quickGameBean.getPackageName());
            mLoadingStatusView.showGameName(quickGameBean.getName());
        }
    }

    public void setCallingPackage(String callingPackageName) {
        Utils.log(TAG, "setCallingPackage  callingPackageName =" + callingPackageName);
        mGameAppPresenter.setCallingPackage(callingPackageName);
    }

    /**
     * Also updates the static copy that getLaunchOption reads.
     */
    public void setCallingSourcePath(String callingSourcePath) {
        Utils.log(TAG, "setCallingSourcePath  =" + callingSourcePath);
        mCallingPath = callingSourcePath;
        sCallingPath = callingSourcePath;
    }

    /**
     * The counts show as opened/total, so 2 and 5 give "2/5", and they also pick the envelope
     * click's report code. The shake plays only when animation is true.
     */
    public void setEnvelopeNum(int redPackOpened, int redPack, boolean animation) {
        Utils.log(TAG, "setEnvelopeNum redPackOpened =" + redPackOpened + "redPack =" + redPack);
        mRedPack = redPack;
        mRedPackOpened = redPackOpened;
        if (mEnvelopeText != null) {
            mEnvelopeText.setText(redPackOpened + "/" + redPack);
        }
        if (animation) {
            doRedEnvelopeAnimation();
        }
    }

    /**
     * When both game_icon_url and game_name are present, "/auto" is appended to the icon URL
     * ("img/a" becomes "img/a/auto") and the loading view shows both. Otherwise only the presenter
     * receives the extras.
     */
    public void setExtra(Map<String, String> extra) {
        Utils.log(TAG, "setExtra  =" + extra);
        mExtra = extra;
        mGameAppPresenter.setSourceExtra(mExtra);
        if (isGetInfoBySource()) {
            mIconUrlBySource = mExtra.get("game_icon_url") + "/auto";
            setGameIcon(mIconUrlBySource);
            setGameName(mExtra.get("game_name"));
        }
    }

    public void setGameIcon(String iconUrl) {
        Utils.log(TAG, "setGameIcon url =" + iconUrl);
        if (mLoadingStatusView != null) {
            mLoadingStatusView.showGameIcon(getApplicationContext(), iconUrl);
        }
    }

    /**
     * Parse errors are caught and logged. A successful parse also stops startLoadGame from showing
     * the icon and name from the parameters, and "/auto" is appended to the icon URL as in
     * setExtra.
     */
    public void setGameInfo(String info) {
        Utils.log(TAG, "############setGameInfo ################# info =" + info);
        try {
            Gson gson = new Gson();
            mGameInfoBean = gson.fromJson(info, GameInfoBean.class);
            if (mLoadingStatusView != null && mGameInfoBean != null) {
                mLoadingStatusView.showGameIcon(getApplicationContext(), mGameInfoBean.getIconUrl() + "/auto");
                mLoadingStatusView.showGameName(mGameInfoBean.getName());
            } else {
                Utils.log(TAG, "setGameInfo Error");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setGameName(String gameName) {
        Utils.log(TAG, "setGameName name =" + gameName);
        if (mLoadingStatusView != null) {
            mLoadingStatusView.showGameName(gameName);
        }
    }

    /**
     * Stores the parameters and tries startLoadGame, which returns early until the engine library
     * is ready. The library callbacks then call it again.
     */
    public void setGameParam(String parm) {
        Utils.log(TAG, "############  setGameParam  ############  parm =" + parm);
        mParam = parm;
        startLoadGame();
    }

    /**
     * Only "landscape" requests sensor landscape; any other value, including null, requests sensor
     * portrait. The ad helper, when present, is given the same orientation.
     */
    public void setOrientation() {
        Utils.log(TAG, "setOrientation:" + mOrientation);
        if (ORIENTATION_LANDSCAPE.equals(mOrientation)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
            if (mAdvertiseHelper == null) {
                return;
            }
            mAdvertiseHelper.setAdType(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
            if (mAdvertiseHelper == null) {
                return;
            }
            mAdvertiseHelper.setAdType(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        }

    }

    public void setSoLoadSuccess(boolean soLoadSuccess) {
        mSoLoadSuccess = soLoadSuccess;
    }

    public void setSource() {
    }

    public void setUsageProxy(EventCallback callback) {
        UsageRecorder.getInstance(getApplicationContext()).setReporter(callback);
    }

    /**
     * Skipped while the activity is finishing. Pressing the confirm button ends the process
     * through finishGame.
     */
    @Override
    public void showAddictedDialog(String message) {
        Utils.log(TAG, "showAddictedDialog");
        if (AppActivity.this.isFinishing()) {
            Utils.logE(TAG, "showAddictedDialog Error activitt is finishing");
            return;
        }
        DialogUtils dialogUtils = new DialogUtils(this);
        dialogUtils.setPositiveListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Utils.log(TAG, "showAddictedDialog onClick finish game");
                AppActivity.this.finishGame();
            }
        });
        dialogUtils.showDialog(getString(StringIds.name_confirm_pay_limit_title),
                message,
                getString(StringIds.name_confirm_pay_know), false);
    }

    public void showSnackBar(String tips) {
    }

    public void showSplashView(String splash) {
        Utils.log(TAG, "showSplashView");
    }

    public void startCertConfirm() {
        Utils.log(TAG, "startCertConfirm");
    }

    /**
     * Resolves the local game path and stores it on both the presenter and the bean. After 500 ms
     * on the main looper, it serialises the bean and sends it through setGameParam, the same route
     * as external launch parameters.
     */
    @Override
    public void startGame(final QuickGameBean gameItemBean) {
        Utils.log(TAG, "startGame GameItemBean =" + gameItemBean);
        String gamePath = GamePackageUtils.getGamePath(getApplication(), gameItemBean.getPackageName());
        mGameAppPresenter.setGamePath(gamePath);
        gameItemBean.setPath(gamePath);

        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                setGameParam(new Gson().toJson(gameItemBean));
            }
        }, 500);
    }

    public void startIncentiveAdActivity(Intent intent) {
        Utils.log(TAG, "startIncentiveAdActivity");
    }

    /**
     * The unzip and progress callbacks post their view updates to the UI thread, so the presenter
     * may call them from any thread.
     */
    @Override
    public void startUnZip() {
        Utils.log(TAG, "startUnZip");
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mLoadingStatusView.showUnzipStart();
            }
        });
    }

    @Override
    public void unZipFail(final String msg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mLoadingStatusView.showUnzipError(msg);
            }
        });
    }

    @Override
    public void unZipSuccess() {
        Utils.log(TAG, "unZipSuccess");
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mLoadingStatusView.showUnzipSuccess();
            }
        });
    }

    @Override
    public void updateProgress(final int progress) {
        Utils.log(TAG, "updateProgress progress =" + progress);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mLoadingStatusView.showDownloadProgress(progress);
            }
        });
    }

    /**
     * True only when the extras exist and both game_icon_url and game_name are non-empty.
     */
    public boolean isGetInfoBySource() {
        boolean isGetFromSource = mExtra != null && !TextUtils.isEmpty(mExtra.get("game_icon_url"))
                && !TextUtils.isEmpty(mExtra.get("game_name"));
        Utils.log(TAG, "isGetInfoBySource  =" + isGetFromSource);
        return isGetFromSource;
    }

    /**
     * Second route to the engine library. On the downloading broadcast it marks success and starts
     * the load only if the library file is present; otherwise it waits for a later broadcast or
     * the load listener.
     */
    private class DownloadSoReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            Utils.log(TAG, "DownloadSoReceiver onReceive intent =" + intent);
            if (!GamePackageUtils.isSoFileExist(AppActivity.this)) {
                Utils.log(TAG, "DownloadSoReceiver so is not exist");
                return;
            }
            mSoLoadSuccess = true;
            startLoadGameOnSoReady();
        }
    }
}
