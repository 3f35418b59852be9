/*
 * RelativeLayout version of the same exposure tracking: a timer built in the constructor calls
 * back into onTick, which runs checkExposeStart once per reset. expose() raises the cached
 * exposure count for the card id and reports the bound item once per reset. An optional
 * ExposeAssistant can block either step. Unlike the linear variant, the bounds Rect is created up
 * front and kept when the view detaches. Window visibility changes update a flag and are forwarded
 * to the scroll listener.
 */
package com.meizu.flyme.quickcardsdk.widget.expose;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.meizu.flyme.quickcardsdk.cache.CacheObserverRegistry;
import com.meizu.flyme.quickcardsdk.models.QuickSaasBean;
import com.meizu.flyme.quickcardsdk.utils.IntervalTimerHandler;
import com.meizu.flyme.quickcardsdk.utils.stats.UsageStatsReporter;

public class ExposedRelativeSaasLayout extends RelativeLayout implements ExposableCardView {
    private Rect rect;
    private boolean windowVisible=false;
    private RecyclerScrollListener scrollListener;
    private QuickSaasBean quickCardModel;
    private QuickSaasBean.ContentBean cardItemModel;
    private ExposeAssistant exposeAssistant;
    /**
     * Defaults to -1, and that value is what the stats report receives if no position was set.
     */
    private int exposedPosition = -1;
    private IntervalTimerHandler exposeTimer;
    private boolean exposeStarted = false;
    private boolean exposed = false;
    private String pageId;
    private String sourceId;
    private String sourceName;

    public ExposedRelativeSaasLayout(Context context) {
        this(context, null);
    }

    public ExposedRelativeSaasLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExposedRelativeSaasLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public ExposedRelativeSaasLayout(Context context, AttributeSet attrs, int defStyleAttr,
                              int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initTimer();
    }


    private void initTimer() {
        // Built eagerly here, and onDetachedFromWindow does not clear it, so the same Rect
        // instance is reused across attachments.
        rect = new Rect();
        exposeTimer = new IntervalTimerHandler();
        exposeTimer.setIntervalMillis(1000L);
        exposeTimer.setCallback(this);
    }

    public void setExposedAssistant(ExposeAssistant assistant) {
        this.exposeAssistant = assistant;
    }

    public void setQuickCardModel(QuickSaasBean quickCardModel) {
        this.quickCardModel = quickCardModel;
    }

    public void setCardItemModel(QuickSaasBean.ContentBean cardItemModel) {
        this.cardItemModel = cardItemModel;
    }

    public void setExposedPosition(int position) {
        this.exposedPosition = position;
    }

    @Override
    public void setPageInfo(String pageId, String sourceId, String sourceName) {
        this.pageId = pageId;
        this.sourceId = sourceId;
        this.sourceName = sourceName;
    }

    @Override
    public boolean isExposeStarted() {
        return exposeStarted;
    }

    @Override
    public void stopTimer() {
        if (exposeTimer != null) {
            exposeTimer.pause();
        }
    }

    public boolean isWindowVisible(){
        return windowVisible;
    }

    /**
     * Resetting both flags lets a recycled view run the start hook and the exposure report again
     * for newly bound data.
     */
    public void resetExpose() {
        this.exposed = false;
        this.exposeStarted = false;
    }

    /**
     * Checks run in order: the assistant's canExpose, then the exposed flag, then the item model.
     * A missing model returns without setting exposed, so a later call can still report.
     */
    public void expose() {
        if (exposeAssistant != null && !exposeAssistant.canExpose()) {
            return;
        }
        if (exposed) {
            return;
        }
        if (cardItemModel != null) {
            if (exposeAssistant != null) {
                exposeAssistant.onExpose();
            }
            cardItemModel.setExposed(true);
            // quickCardModel is dereferenced without a check, so it must be bound before exposing.
            // The stored count goes up by one, for example 0 becomes 1.
            String id = String.valueOf(quickCardModel.getId());
            int exposeCount = CacheObserverRegistry.getInstance().getExposedCount(id);
            CacheObserverRegistry.getInstance().setExposedCount(id, exposeCount+1);
            UsageStatsReporter.getInstance().reportGameIconShowAll(quickCardModel,cardItemModel,
                    pageId, sourceId, sourceName,exposedPosition);
            // Marked only after the hook, the cache write and the report, so a later call is
            // skipped.
            exposed = true;
        }
    }



    public boolean isExposed() {
        return exposed;
    }

    @Override
    public void startTimer() {
        if (exposeTimer != null) {
            exposeTimer.start();
        }
    }

    @Override
    public Rect getRect() {
        // Only reached if the Rect was never created, since this class never clears it.
        if (rect == null) {
            rect = new Rect();
        }
        return rect;
    }

    /**
     * Ticks lead only to the start check; exposure reporting needs an explicit expose() call.
     */
    @Override
    public void onTick() {
        checkExposeStart();
    }
    /**
     * Calls onExposeStart once, when the assistant (if present) allows it and an item model
     * exists; otherwise exposeStarted stays false and a later tick tries again.
     */
    public void checkExposeStart() {
        if (exposeAssistant != null && !exposeAssistant.canStart()) {
            return;
        }
        if (exposeStarted) {
            return;
        }
        if (cardItemModel != null) {
            if (exposeAssistant != null) {
                exposeAssistant.onExposeStart();
            }
            this.exposeStarted = true;
        }
    }

    @Override
    public void setRecyclerScrollListener(RecyclerScrollListener listener) {
        this.scrollListener = listener;
    }

    @Override
    protected void onDetachedFromWindow() {
        // Pauses the timer without restarting it later, so owners must call startTimer when the
        // view is shown again.
        stopTimer();
        super.onDetachedFromWindow();
    }

    /**
     * 窗口的可见性(当widget嵌入在窗口上时,该方法将/widget的可见性为false,而view调用setVisibility只会将自己为false
     */
    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // Only VISIBLE, GONE and INVISIBLE change the flag, but the listener is notified of every
        // value.
        if(visibility == View.VISIBLE) {
            windowVisible = true;
        }else if(visibility == View.GONE || visibility == View.INVISIBLE) {
            windowVisible = false;
        }

        if(scrollListener!=null){
            scrollListener.onVisibilityChanged(visibility);
        }
    }

    /**
     * Direct override of the window visibility flag, independent of window callbacks.
     */
    public void setWindowLayout(boolean windowVisible){
        this.windowVisible = windowVisible;
    }
}
