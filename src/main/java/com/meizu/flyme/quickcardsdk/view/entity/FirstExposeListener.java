/*
 * Reacts to visibility changes of the first image in a MultiImageCard: that view is reported
 * through expose() only when ExposeChecker's vertical check on it returns true.
 */
package com.meizu.flyme.quickcardsdk.view.entity;

import com.meizu.flyme.quickcardsdk.view.exposure.ExposeChecker;
import com.meizu.flyme.quickcardsdk.widget.expose.RecyclerScrollListener;

class FirstExposeListener implements RecyclerScrollListener {
    final MultiImageCard owner;

    FirstExposeListener(MultiImageCard owner) {
        this.owner = owner;
    }
    
    @Override
    public void onVisibilityChanged(int visibility) {
       if(ExposeChecker.getInstance().exposeViewVertical(this.owner.firstExposeView)){
           this.owner.firstExposeView.expose();
        }
    }
}
