/*
 * Second half of the favourite refresh: it receives the database result from
 * refreshFavouriteButton, which hands it to ThreadHandler.post, and then sets both the shared
 * favourite flag and the title text.
 */
package com.meizu.minigame.sdk.app.features.menu;

import android.content.Context;
import android.widget.TextView;

import com.meizu.minigame.sdk.StringIds;

import java.util.List;

class FavouriteTextUpdater implements Runnable {
    final MenuAdapter adapter;
    final List favourites;
    final TextView titleView;
    final Context context;

    FavouriteTextUpdater(MenuAdapter adapter, List favourites, TextView titleView, Context context) {
        this.adapter = adapter;
        this.favourites = favourites;
        this.titleView = titleView;
        this.context = context;
    }

    @Override
    public void run() {
        // A null or empty result means the package has no stored record, so an empty list leads to
        // the add-favourite label.
        if (null != favourites && !favourites.isEmpty()) {
            // isFavourite is static, so this value is seen by every MenuAdapter and not only by
            // the one that posted the task.
            MenuAdapter.isFavourite = true;
            titleView.setText(context.getString(StringIds.btn_cancel_favourite));
        } else {
            MenuAdapter.isFavourite = false;
            titleView.setText(context.getString(StringIds.btn_add_favourite));
        }
    }
}
