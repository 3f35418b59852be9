/*
 * Game loading screen that replaces the base view's layout and timer handling with a 60 s
 * ProgressTimer ticking every 150 ms, which drives a time-based percentage. It also shows the game
 * icon and name, switches to a landscape layout, shows error dialogs and rotates tips. Status
 * changes pass through the inherited changeLoadingStatus into the overridden notifyChange, where 2
 * starts the progress timer and 0 or 5 cancel it. updateProgress slows the count above 90 and
 * holds it at percentLimit. Dialogs and tip animations use mActivityContext, which only the
 * two-argument constructor sets.
 */
package com.meizu.play.quickgame.widget;

import android.app.Activity;
import android.content.Context;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import com.meizu.minigame.sdk.AnimRes;
import com.meizu.minigame.sdk.IdRes;
import com.meizu.minigame.sdk.StringIds;
import com.meizu.minigame.sdk.ViewIds;
import com.meizu.play.quickgame.utils.DialogUtils;
import com.meizu.play.quickgame.utils.GamePackageUtils;
import com.meizu.play.quickgame.utils.NightModeUtils;
import com.meizu.play.quickgame.utils.Utils;
import com.meizu.play.quickgame.utils.ViewUtils;

public class GameLoadingStatusView extends LoadingStatusView implements View.OnClickListener {
    private final String tag = "GameLoadingStatusView";
    private ProgressTimer progressTimer;
    private CountDownTimer tickTimer;
    private int percent;
    private TextView percentText;
    private ImageView gameIcon;
    private TextView gameNameText;
    private WaitingWidget waitingWidget;
    private View loadingRoot;
    private View loadingProgressLayout;
    private DialogUtils dialogUtils;
    private ImageView gameActView;
    private ImageView gameActViewLand;
    private View noticePortrait;
    private View noticeLand;


    /**
     * The base one-argument constructor does not call initView, so the views stay null here and
     * notifyChange returns at once.
     */
    public GameLoadingStatusView(Context context) {
        super(context);
    }

    /**
     * The base constructor already calls this class's initView and builds its LoadingTimer from
     * the overridden 60000 and 150 values. Field initializers here, such as percentLimit = 97, run
     * only after it returns. mActivityContext is set last, so initView must not use it.
     */
    public GameLoadingStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mActivityContext = context;
    }

    @Override
    public void initView(Context context){
        Utils.log(tag, "GameLoadingStatusView");
        // Inflation attaches the layout to this view; every findViewById below depends on that
        // layout's ids.
        loadingRoot = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(IdRes.game_loading_layout, this);
        loadingProgressLayout = loadingRoot.findViewById(ViewIds.loading_progress_layout);
        waitingWidget = loadingRoot.findViewById(ViewIds.mc_loading_view_text);
        percentText = loadingRoot.findViewById(ViewIds.mc_loading_view_percent);
        gameActView = loadingRoot.findViewById(ViewIds.game_act_view);
        gameActViewLand = loadingRoot.findViewById(ViewIds.game_act_view_land);
        gameIcon = loadingRoot.findViewById(ViewIds.iv_icon);
        gameNameText = loadingRoot.findViewById(ViewIds.tv_name);
        noticeLand = loadingRoot.findViewById(ViewIds.notice_land);
        noticePortrait = loadingRoot.findViewById(ViewIds.notice_portrait);
        this.setOnClickListener(new StatusRetryClickListener(this));
        // Runs at most 60000 / 150 = 400 ticks, using the overridden tick time of 150.
        progressTimer = new ProgressTimer(60000L, getTickTime());
        tickTimer = new LoadingCountDownTimer(this,10000, 1000);
        NightModeUtils.keepNightModeOff(this);

        TextView versionText = loadingRoot.findViewById(ViewIds.tv_version);
        versionText.setText("3.0.0");
        // These fields have no initializers, so the values set here during the base constructor
        // survive it.
        tipText1 = loadingRoot.findViewById(ViewIds.tip_text1);
        tipText2 = loadingRoot.findViewById(ViewIds.tip_text2);
        tipAnimator = loadingRoot.findViewById(ViewIds.tip_animator);
    }

    public void showGameIcon(Context context, String iconUrl) {
        Utils.log(tag, "showGameIcon url =" + iconUrl);
        ViewUtils.setNetworkImage(gameIcon, iconUrl, 12);
    }

    public void showGameIconLocal(Context context, String iconUrl, String gamePackage) {
        Utils.log(tag, "showGameIconLocal url =" + iconUrl);
        // A relative path gets a leading slash, so icon.png becomes dir/icon.png; null is kept and
        // is concatenated as the text null.
        String filePathPrefixName = (iconUrl==null||iconUrl.startsWith("/"))? iconUrl : "/"+iconUrl;
        String iconFile = GamePackageUtils.getGameResourceDir(context, gamePackage) + filePathPrefixName;
        Utils.log(tag, "showGameIconLocal localPath =" + iconFile);
        ViewUtils.setLocalImage(this.gameIcon, iconFile, 12);
    }

    @Override
    public void notifyChange(int status) {
        Utils.log(tag, "notifyChange status =" + status);
        // Null only when the one-argument constructor was used.
        if(loadingRoot == null) return;
        // This override never starts the inherited LoadingTimer, so its network and timeout checks
        // do not run; statuses other than 0, 2 and 5 change nothing on screen.
        switch (status) {
            case 0:
                if(progressTimer != null) progressTimer.cancel();
                return;
            case 2:
                loadingProgressLayout.setVisibility(View.VISIBLE);
                // percent is not reset, so starting again after status 0 or 5 resumes from the
                // last value.
                progressTimer.start();
                return;
            case 5:
                progressTimer.cancel();
                return;
        }
    }

    /**
     * Each tick forwards to updateProgress; finishing does nothing, so the text keeps its last
     * value.
     */
    class ProgressTimer extends CountDownTimer{

        public ProgressTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            updateProgress(millisUntilFinished);
        }

        @Override
        public void onFinish() {
        }
    }

    @Override
    public void updateProgress(long millisUntilFinished) {
        // Above 90 only every fifth tick advances: ticks one to four return early and the fifth
        // resets stallCount. Reaching 91 takes 91 ticks, about 13.7 s; each later percent takes
        // 750 ms, so 97 follows about 4.5 s later.
        if(percent > 90)
        {
            stallCount +=1;
            if(stallCount <= 4)
            {
                return;
            }
            stallCount = 0;
        }
        percent += 1;
        // percentLimit can be lowered below the current value by setPercentLimit, and the next
        // advancing tick snaps to it; the timer is cancelled only when the limit is 99 or more,
        // otherwise it keeps ticking with the text held at the limit.
        if (percent >= percentLimit) {
            percent = percentLimit;
            percentText.setText(percentLimit + "%");
            if (percent >= 99) {
                Utils.log(tag,"mPercent ="+percent+" cancel timer");
                progressTimer.cancel();
            }
        } else {
            percentText.setText(percent + "%");
        }
    }

    public void showGameName(String name) {
        Utils.log(tag, "showGameName name =" + name);
        gameNameText.setText(name);
    }

    public void showErrorDialog(String error) {
        // Status 5 cancels the progress timer before the dialog shows; if the status is already 5
        // the call has no effect.
        changeLoadingStatus(5);
        showConfirmDialog(error);
    }

    public void showInfoDialog(String msg) {
        changeLoadingStatus(5);
        showKnowDialog(msg);
    }

    public void resetLoading() {
        // Stops the dots of this view's WaitingWidget only.
        if(waitingWidget != null) waitingWidget.markWaitError();
        changeLoadingStatus(0);
    }

    public void cancelLoading() {
        // Cancels directly because changeLoadingStatus(0) does nothing when the status is already
        // 0.
        if(progressTimer != null) progressTimer.cancel();
        resetLoading();
    }

    @Override
    public int getLoadingTime() {
        return 60000;
    }

    @Override
    public int getTickTime() {
        return 150;
    }

    private void showConfirmDialog(String error) {
        // The DialogUtils instance is shared with showKnowDialog, so whichever dialog is shown
        // first fixes the positive-button listener for both.
        if (dialogUtils == null) {
            dialogUtils = new DialogUtils(getContext());
            dialogUtils.setPositiveListener(new ActivityFinishClickListener(this));
        }
        // mActivityContext must be an Activity; nothing is shown while it is finishing.
        if (!((Activity) mActivityContext).isFinishing())
            dialogUtils.showDialog(error, mActivityContext.getString(StringIds.confirm), false);
    }

    private void showKnowDialog(String error) {
        if (dialogUtils == null) {
            dialogUtils = new DialogUtils(getContext());
            dialogUtils.setPositiveListener(new ActivityFinishDialogListener(this));
        }
        if (!((Activity) mActivityContext).isFinishing())
            dialogUtils.showDialog(error, mActivityContext.getString(StringIds.know), false);
    }

    public void showLandscapeLayout() {
        noticeLand.setVisibility(View.VISIBLE);
        noticePortrait.setVisibility(View.GONE);
        gameActView.setVisibility(View.GONE);
        gameActViewLand.setVisibility(View.VISIBLE);
        // loadingProgressLayout must sit in a RelativeLayout; for landscape its top margin becomes
        // 110 dp.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) loadingProgressLayout.getLayoutParams();
        layoutParams.setMargins(0, ViewUtils.dpToPx(getContext(), 110.0F),0,0);
        loadingProgressLayout.setLayoutParams(layoutParams);
    }

    public void prepareLoading() {
    }

    public void startGameLoading() {
        Utils.log(tag, "startGameLoading");
        prepareLoading();
        // startLoading sets status 2, which shows the progress layout and starts the progress
        // timer.
        startLoading();
    }

    // 加载中轮播提示
    private TextView tipText1;
    private TextView tipText2;
    private ViewAnimator tipAnimator;
    Handler tipHandler;
    boolean tipShowing = false;

    public void startTip() {
        Utils.log(tag, "startTip");
        tipAnimator.setVisibility(View.VISIBLE);
        tipShowing = true;
        // Pending messages of the previous handler are dropped so repeated calls do not queue
        // extra tips; the first tip change is sent after 5000 ms.
        if (tipHandler != null) tipHandler.removeCallbacksAndMessages(null);
        tipHandler = new LoadingStatusHandler(this);
        Message msg = new Message();
        tipHandler.sendMessageDelayed(msg, 5000);
    }

    public void stopTip() {
        Utils.log(tag, "stopTip");
        // Only hides the animator and clears tipShowing; messages already queued on tipHandler are
        // not removed here.
        tipAnimator.setVisibility(View.GONE);
        tipShowing = false;
    }

    final void showNextTip()
    {
        Utils.log(tag, "showNext");
        // Needs mActivityContext, so this works only after the two-argument constructor has
        // finished.
        tipAnimator.setOutAnimation(mActivityContext, AnimRes.slide_out_up);
        tipAnimator.setInAnimation(mActivityContext, AnimRes.slide_in_down);
        tipAnimator.showNext();
    }
    /**
     * Ceiling for the displayed percent; a ceiling of 99 or more also stops the progress timer
     * once it is reached.
     */
    private int percentLimit = 97;
    Context mActivityContext;
    public void setPercentLimit(int percent) {
        Utils.log(tag, "setPercentLimit percent =" + percent);
        this.percentLimit = percent;
    }
    /**
     * Counts ticks skipped while percent is above 90; restarting the load does not reset it.
     */
    private int stallCount;
}
