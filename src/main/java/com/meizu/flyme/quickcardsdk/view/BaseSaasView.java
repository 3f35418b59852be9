/*
 * Base for card views that holds one QuickSaasBean and a CardConfig, and gates show, hide, resume,
 * pause and update through a set of boolean flags. Construction fills in a missing card style,
 * obtains the presenter from the subclass through createPresenter, then calls initView. onShow and
 * onHide act only after the subclass has marked the view both initialized and createSuccessed, and
 * they call the subclass hooks onShowCore and onHideCore. Exposure is reported once per
 * hidden-to-shown transition through UsageStatsReporter, and onUpdate clears the exposure flags;
 * window-visibility changes hand this view to ExposeChecker depending on the resumed flag.
 */
package com.meizu.flyme.quickcardsdk.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.meizu.flyme.quickcardsdk.config.CardConfig;
import com.meizu.flyme.quickcardsdk.models.CardCustomType;
import com.meizu.flyme.quickcardsdk.models.CardTypeSaas;
import com.meizu.flyme.quickcardsdk.models.QuickSaasBean;
import com.meizu.flyme.quickcardsdk.presenter.PresenterBase;
import com.meizu.flyme.quickcardsdk.utils.LogUtility;
import com.meizu.flyme.quickcardsdk.utils.stats.UsageStatsReporter;
import com.meizu.flyme.quickcardsdk.view.exposure.ExposeChecker;
import com.meizu.flyme.quickcardsdk.view.listener.CombineViewListener;
import com.meizu.flyme.quickcardsdk.widget.expose.Exposable;
import com.meizu.flyme.quickcardsdk.widget.rclayout.RCLinearLayout;

/**
 * BaseCardView is the base of SAAS CARD. Any view which extends it, each function can be implemented
 * by Presenter(MVP Model) , we recommend each view attach the presenter in it own constructor.
 */
public abstract class BaseSaasView extends RCLinearLayout implements DataListener, Exposable {

    private static final String TAG = "BaseCardView";
    /**
     * Set by subclasses once their content is built; onShow, onHide, onResume and onPause ignore
     * the view until it is true, and onDestroy clears it again.
     */
    protected boolean initialized = false;
    /**
     * True for window visibility VISIBLE or INVISIBLE, false for GONE; setWindowLayout can also
     * set it directly.
     */
    private boolean windowVisible = false;
    protected boolean resumed = false;
    protected boolean shown = false;
    public boolean active = false;
    protected boolean createSuccessed = false;
    /**
     * Raised by onResume when the view is already created, and cleared by onCreate or by the next
     * onShow.
     */
    protected boolean pendingShow = false;
    protected boolean pendingUpdate = false;
    public PresenterBase presenter;
    protected boolean imageFirstLoad = true;
    protected QuickSaasBean quickSaasBean;
    protected boolean exposed = false;
    private CardConfig cardConfig;
    /**
     * Allocated on first getRect call and reused; dropped on detach so the next call allocates a
     * fresh one.
     */
    private Rect cachedRect;
    private String pageType;
    private String tabId;
    private String centerId;
    /**
     * Set by startExpose and reset by onCreate and onUpdate, so each create or update cycle can
     * start exposure again.
     */
    private boolean exposeStarted = false;
    protected CombineViewListener listener;

    public BaseSaasView(Context context, AttributeSet attrs, QuickSaasBean quickSaasBean
            , CardConfig config) {
        super(context, attrs);
        this.quickSaasBean = quickSaasBean;
        this.cardConfig = config;
        // onInit must run before initView so the presenter already exists when initView attaches
        // it; both run inside this constructor, before any subclass field initializer or
        // constructor body.
        onInit();
        initView();

    }

    public BaseSaasView(Context context, AttributeSet attrs,
                        QuickSaasBean quickSaasBean, CardCustomType type) {
        super(context, attrs);
        this.quickSaasBean = quickSaasBean;
        // The CardConfig is built from the custom type here instead of being passed in.
        cardConfig = new CardConfig(type);
        onInit();
        initView();
    }

    /**
     * 在这里创建presenter 初始化数据
     */
    private void onInit() {

        // A null style is replaced by CardTypeSaas.NULL so that later equals calls on the style id
        // do not hit a null.
        if (quickSaasBean.getCardStyleUniqueId() == null) {
            quickSaasBean.setCardStyleUniqueId(CardTypeSaas.NULL);
        }
        presenter = createPresenter();
        LogUtility.d(TAG, "BaseCardView onInit");
    }

    public void setPageInfo(String pageType, String tabId, String centerId) {
        this.pageType = pageType;
        this.tabId = tabId;
        this.centerId = centerId;
    }
    /**
     * 每个View会实现onTick()，在这里面调用该方法开始曝光
     */
    public void startExpose() {
        // Only raises the flag; repeated calls have no further effect.
        if (!exposeStarted) {
            exposeStarted = true;
        }
    }

    @Override
    public void onTick() {
        startExpose();
        LogUtility.d(TAG, "onGameIconShowCore:" + quickSaasBean.getTitle());
    }

    @Override
    public void expose() {
        // The exposed flag is not set here; onShow sets it right after this call.
        if (!exposed) {
            UsageStatsReporter.getInstance().reportCardShow(quickSaasBean, pageType, tabId, centerId);
        }
    }

    @Override
    public void startTimer() {

    }

    @Override
    public void stopTimer() {

    }

    @Override
    public boolean isWindowVisible() {
        return windowVisible;
    }

    @Override
    public boolean isExposed() {
        return exposed;
    }

    @Override
    public boolean isExposeStarted() {
        return exposeStarted;
    }

    @Override
    public Rect getRect() {
        // One Rect is handed out and reused, so callers that store it share the same object until
        // detach.
        if (cachedRect == null) {
            cachedRect = new Rect();
        }
        return cachedRect;
    }

    public CardConfig getCardConfig() {
        return cardConfig;
    }

    public String getPageType() {
        return pageType;
    }

    public String getCenterId() {
        return centerId;
    }

    public String getTabId() {
        return tabId;
    }

    public boolean isCreateSuccess() {
        return createSuccessed;
    }

    public QuickSaasBean getQuickSaasBean() {
        return quickSaasBean;
    }

    @Override
    protected void onDetachedFromWindow() {
        stopTimer();
        cachedRect = null;
        super.onDetachedFromWindow();
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // INVISIBLE counts as window-visible too; only GONE counts as hidden. The view is passed
        // to ExposeChecker when it becomes visible while resumed, or goes GONE while not resumed.
        if ((visibility == VISIBLE || visibility == INVISIBLE)) {
            LogUtility.d(TAG, "onWindowVisibilityChanged:" + quickSaasBean.getTitle());
            windowVisible = true;
            if (resumed) {
                ExposeChecker.getInstance().exposeCombineView((CombineTemplateSaasView) this);
            }
        } else if (visibility == GONE) {
            windowVisible = false;
            if (!resumed) {
                ExposeChecker.getInstance().exposeCombineView((CombineTemplateSaasView) this);
            }
        }
    }

    /**
     * ===========================================生命周期回调==============================================
     */

    /**
     * 每个View会实现该方法在具体SlideCardView展示时候的处理
     */
    protected abstract void onShowCore();

    /**
     * 每个View会实现该方法在具体SlideCardView隐藏时候的处理
     */
    protected abstract void onHideCore();

    /**
     * 每个View中创建自己的presenter类
     */
    abstract protected PresenterBase createPresenter();

    /**
     * presenter执行ondestroy
     */
    public void onDestroy() {
        // Clearing initialized means a later onCreate in a subclass can rebuild the card; the
        // listener is dropped so no callbacks reach it after destruction.
        active = false;
        if (presenter != null) {
            presenter.detach();
        }
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        initialized = false;
        listener = null;
        LogUtility.d(TAG, "BaseCardView onDestroy");
    }

    public void onHide() {
        // Acts only on a shown-to-hidden transition, so a second onHide in a row does nothing.
        if (initialized && createSuccessed && shown) {
            shown = false;
            onHideCore();
            LogUtility.d(TAG, "BaseCardView onHide---" + quickSaasBean.getTitle());
        }
    }

    public void onCreate() {
        active = true;
        pendingShow = false;
        // Resetting exposeStarted lets exposure timing start over for the newly created card.
        exposeStarted = false;
        LogUtility.d(TAG, "BaseCardView onCreates");
    }

    public void onShow() {
        // The first show after a hide calls onShowCore and, if not yet exposed, reports the
        // exposure and marks it; pendingShow is cleared whenever the view is ready, even if it was
        // already shown.
        if (initialized && createSuccessed) {
            if (!shown) {
                shown = true;
                onShowCore();
                if (!exposed) {
                    expose();
                    exposed = true;
                }
                LogUtility.d(TAG, "BaseCardView onShow---" + quickSaasBean.getTitle());
            }
            if (pendingShow) {
                pendingShow = false;
            }
        }
    }

    public void onResume() {
        active = true;

        // resumed flips only once until onPause; pendingShow is marked only when the card was
        // already created.
        if (!resumed) {
            if (initialized && createSuccessed) {
                pendingShow = true;
            }
            LogUtility.d(TAG, "BaseCardView onResume");
            resumed = true;
        }
    }

    public void onPause() {
        active = false;
        if (resumed) {
            if (initialized && createSuccessed) {
                LogUtility.d(TAG, "BaseCardView onPause");
            }
            resumed = false;
        }
    }

    public void onUpdate() {
        // With both flags cleared, the next hidden-to-shown onShow reports exposure again.
        exposeStarted = false;
        exposed = false;
        LogUtility.d(TAG, "BaseCardView onUpdate");
    }

    /**
     * =========================================数据获取============================================
     */
    public void setCreateSuccessed(boolean createSuccessed) {
        this.createSuccessed = createSuccessed;
    }

    public void setResumed(boolean resumed) {
        this.resumed = resumed;
    }

    public CombineViewListener getICardListener() {
        return listener;
    }

    public void setICardListener(CombineViewListener listener) {
        this.listener = listener;
    }

    /**
     * Sets the flag directly without calling onShowCore or onHideCore.
     */
    public void setShow(boolean shown) {
        this.shown = shown;
    }

    public void setWindowLayout(boolean windowLayout) {
        this.windowVisible = windowLayout;
    }

    public void setmQuickSaasBean(QuickSaasBean quickSaasBean) {
        this.quickSaasBean = quickSaasBean;
    }

    public void setImageFirstLoad(boolean imageFirstLoad) {
        this.imageFirstLoad = imageFirstLoad;
    }
}
