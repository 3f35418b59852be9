/*
 * When the draggable-menu tip popup is dismissed, stores false in the show-tips preference for the
 * menu view's rpkKey, keyed per game package.
 */
package com.meizu.minigame.sdk.app.features.menu;

import android.widget.PopupWindow;

import com.meizu.minigame.sdk.utils.PreferenceUtils;

class DraggableTipDismissListener implements PopupWindow.OnDismissListener {
    final ShowDraggableTipTask owner;

    DraggableTipDismissListener(ShowDraggableTipTask showDraggableTipTask) {
        this.owner = showDraggableTipTask;
    }

    @Override 
    public void onDismiss() {
        PreferenceUtils.setShowMenuDraggleTips(this.owner.menuView.rpkKey, false);
    }
}
