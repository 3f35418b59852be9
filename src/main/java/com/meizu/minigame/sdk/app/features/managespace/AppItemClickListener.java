/*
 * Passes a click on a list row to the row holder's click handler, with the app bound to that
 * holder when the click happens.
 */
package com.meizu.minigame.sdk.app.features.managespace;

import android.view.View;

class AppItemClickListener implements View.OnClickListener {
    
    final AppListAdapter.AppViewHolder holder;
    
    AppItemClickListener(AppListAdapter.AppViewHolder holder) {
        this.holder = holder;
    }
    
    @Override
    public void onClick(View v) {
        holder.listener.onAppClicked(holder.app);
    }
    
}
