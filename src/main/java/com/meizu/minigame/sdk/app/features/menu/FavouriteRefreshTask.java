/*
 * Runnable that rechecks favourite status for the adapter's rpkKey and relabels the given title,
 * letting getView queue the database lookup through ThreadHandler.execute instead of doing it
 * inline.
 */
package com.meizu.minigame.sdk.app.features.menu;

import android.content.Context;
import android.widget.TextView;

class FavouriteRefreshTask implements Runnable {
    final MenuAdapter adapter;
    final Context context;
    final TextView titleView;

    FavouriteRefreshTask(MenuAdapter adapter, Context context, TextView titleView) {
        this.adapter = adapter;
        this.context = context;
        this.titleView = titleView;
    }

    @Override
    public void run() {
        adapter.refreshFavouriteButton(context, titleView, adapter.rpkKey);
    }
}
