/*
 * Base loading view that tracks an integer status and shows or hides a progress layout. A
 * CountDownTimer watches network availability and reports a final status when time runs out.
 * changeLoadingStatus ignores repeats, calls notifyChange with the new status while getStatus
 * still returns the old one, then stores it. Subclasses override initView, notifyChange,
 * updateProgress, getLoadingTime and getTickTime. The two-argument constructor calls these before
 * the subclass's own fields are initialized.
 */
package com.meizu.play.quickgame.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meizu.minigame.sdk.IdRes;
import com.meizu.minigame.sdk.ViewIds;
import com.meizu.play.quickgame.utils.Utils;
import com.meizu.play.quickgame.utils.network.NetworkUtils;

public class LoadingStatusView extends LinearLayout implements View.OnClickListener {
    private static final String TAG = "LoadingStatusView";
    private int status = 0;
    private Context mContext;
    private TextView statusText;
    private ReloadListener reloadListener;
    private View rootView;
    private View progressLayout;
    private LoadingTimer loadingTimer;
    private Boolean serverError = false;

    /**
     * Skips initView and the timer, leaving mContext, rootView and loadingTimer null.
     */
    public LoadingStatusView(Context context) {
        super(context);
    }

    public LoadingStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView(context);
        // Built after initView, from the possibly overridden duration and interval.
        loadingTimer = new LoadingTimer(getLoadingTime(), getTickTime());
        Utils.log(TAG, "mLoadingCountDownTimer =" + loadingTimer);
    }

    public void refreshUI() {
        Utils.log(TAG, "refreshUI mStatus =" + status);
        // Nothing happens without a network; with one, status 2 is set and the reload listener, if
        // any, is called.
        if(NetworkUtils.isNetworkAvailable(mContext.getApplicationContext())) {
            changeLoadingStatus(2);
            if(reloadListener != null){
                Utils.log(TAG, "onReloadData");
                reloadListener.onReloadData();
            }
        }
    }

    public void changeLoadingStatus(int wantedStatus) {
        Utils.log(TAG, "changeLoadingViewByStatus status =" + wantedStatus + "mStatus =" + status);
        // Repeating the current status is a no-op, so a running timer is not restarted.
        if (status != wantedStatus) {
            notifyChange(wantedStatus);
            status = wantedStatus;
        }
    }

    public void updateProgress(long millisUntilFinished) {

    }

    public void initView(Context context){
        Utils.log(TAG, "LoadingStatusView");
        rootView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(IdRes.loading_layout, this);
        progressLayout = rootView.findViewById(ViewIds.loading_progress_layout);
        statusText = rootView.findViewById(ViewIds.mc_loading_view_text);
    }

    public void showUnzipError(String error)
    {
        if(statusText != null) statusText.setText("解压失败" + error);
    }

    public void showUnzipStart()
    {
        if(statusText != null) statusText.setText("开始解压");
    }

    public void notifyChange(int status) {
        Utils.log(TAG, "notifyChange status =" + status);
        if(rootView == null) return;
        switch (status) {
            // Status 1 behaves like the default branch: the progress layout is hidden and the
            // timer cancelled.
            case 1:
                progressLayout.setVisibility(View.GONE);
                loadingTimer.cancel();
                break;
            case 2:
                progressLayout.setVisibility(View.VISIBLE);
                // CountDownTimer.start restarts the countdown from the full duration.
                loadingTimer.start();
                return;
            default:
                progressLayout.setVisibility(View.GONE);
                loadingTimer.cancel();
        }
    }

    public void showUnzipSuccess()
    {
        if(statusText != null) statusText.setText("解压成功");
    }

    public void showDownloadProgress(int progress)
    {
        if(statusText != null) statusText.setText("正在下载" + progress + "%");
    }

    public void startLoading() {
        changeLoadingStatus(2);
    }

    public LoadingTimer getLoadingCountDownTimer() {
        return loadingTimer;
    }

    public int getLoadingTime() {
        return 30000;
    }

    public int getStatus() {
        return status;
    }

    public int getTickTime() {
        return 1000;
    }

    @Override
    public void onClick(View view) {
        if(reloadListener != null){
            Utils.log(TAG, "onClick");
            reloadListener.onReloadData();
        }
    }

    /**
     * LoadingTimer.onFinish unboxes this value, so null must not be passed.
     */
    public void setIsServerError(Boolean serverError) {
        this.serverError = serverError;
    }

    public void setOnReloadListener(LoadingStatusView.ReloadListener reloadListener) {
        this.reloadListener = reloadListener;
    }

    public interface ReloadListener {
        void onReloadData();
    }

    class LoadingTimer extends CountDownTimer {

        public LoadingTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            updateProgress(millisUntilFinished);
            // Elapsed seconds assuming a 30 s run: 27500 ms left gives 30 - 27 = 3, so the network
            // check begins once fewer than 28 s remain, whatever the configured duration.
            long tick = 30L - millisUntilFinished / 1000L;
            if(tick > 2)
            {
                // Losing the network stops the timer and sets status 1, so onFinish is not
                // reached.
                if(!NetworkUtils.isNetworkAvailable(mContext)) {
                    cancel();
                    changeLoadingStatus(1);
                }
            }
        }

        @Override
        public void onFinish() {
            // No network takes precedence over a server error, which takes precedence over a plain
            // timeout.
            Utils.log(TAG, "loading timeout mIsServerError =" + serverError);
            // 1: 无网络, 3: 服务端错误, 4: 超时
            if (!NetworkUtils.isNetworkAvailable(mContext))
                changeLoadingStatus(1);
            else if (serverError)
                changeLoadingStatus(3);
            else
                changeLoadingStatus(4);
        }
    }
}
