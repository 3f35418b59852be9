/*
 * Builds and shows the tip popup saying the menu can be dragged, anchored at the menu view with a
 * right-side arrow. The popup is kept in the menu view's draggableTip field, and dismissing it
 * clears the show-tips preference through DraggableTipDismissListener.
 */
package com.meizu.minigame.sdk.app.features.menu;

import android.app.Activity;
import android.view.Gravity;

import com.meizu.flyme.quickcardsdk.widget.TipsPopupWindow;
import com.meizu.minigame.sdk.StringIds;

class ShowDraggableTipTask implements Runnable {
    final MzMenuView menuView;

    ShowDraggableTipTask(MzMenuView mzMenuView) {
        this.menuView = mzMenuView;
    }

    @Override 
    public void run() {
        // Nothing is shown for a finishing Activity, whose window is going away.
        if ((this.menuView.getContext() instanceof Activity) && ((Activity) this.menuView.getContext()).isFinishing()) {
            return;
        }
        this.menuView.draggableTip = new TipsPopupWindow(this.menuView.getContext());
        this.menuView.draggableTip.setTipsText(this.menuView.getContext().getString(StringIds.mz_menu_tips_draggable));
        this.menuView.draggableTip.setOutsideTouchable(true);
        this.menuView.draggableTip.setArrowGravity(Gravity.RIGHT);
        this.menuView.draggableTip.show(this.menuView, 0, 0);
        // The listener is set after show, so only dismissals after this line store the preference.
        this.menuView.draggableTip.setOnDismissListener(new DraggableTipDismissListener(this));
    }
}
