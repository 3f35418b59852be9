/*
 * Handles a tap on a recommended game row by reading that game's package name from the adapter's
 * list at the position captured at bind time, building a deep link from it and launching it with
 * the default launcher.
 */
package com.meizu.flyme.quickcardsdk.adapter;

import android.view.View;

import com.meizu.flyme.quickcardsdk.models.QuickAppRequest;
import com.meizu.flyme.quickcardsdk.utils.launch.QuickAppLauncher;

class AppClickListener implements View.OnClickListener {

    final RecommendAdapter adapter;
    final int position;

    AppClickListener(RecommendAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        QuickAppRequest quickAppRequest = new QuickAppRequest.Builder()
                .deepLink("uphap://upgame/" + this.adapter.games.get(this.position).getPackageName())
                .build();
        QuickAppLauncher.launchDefault(this.adapter.context, quickAppRequest);
    }
}
