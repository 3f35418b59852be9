/*
 * Opens a search result when clicked: it builds a deep link from the result's link, tags the
 * launch with a source channel key made from the game center name and the fixed value search, and
 * launches it with the adapter's context.
 */
package com.meizu.flyme.quickcardsdk.adapter;

import android.view.View;

import com.meizu.flyme.quickcardsdk.QuickCardManager;
import com.meizu.flyme.quickcardsdk.models.QuickAppRequest;
import com.meizu.flyme.quickcardsdk.models.SearchModel;
import com.meizu.flyme.quickcardsdk.utils.launch.PackageKeyBuilder;
import com.meizu.flyme.quickcardsdk.utils.launch.QuickAppLauncher;

class SearchClickListener implements View.OnClickListener {

    final SearchAdapter adapter;
    /**
     * Captured when the listener is created, so a click opens the result this listener was made
     * for.
     */
    final SearchModel searchModel;

    SearchClickListener(SearchAdapter adapter, SearchModel searchModel) {
        this.adapter = adapter;
        this.searchModel = searchModel;
    }

    @Override
    public void onClick(View v) {
        QuickAppRequest quickAppRequest = new QuickAppRequest.Builder()
                .deepLink("uphap://upgame/" + this.searchModel.getLink())
                .sourceChannel(PackageKeyBuilder.buildKey(this.adapter.context, new String[]{QuickCardManager.getInstance().getGameCenterName(),"search"}))
                .build();
        QuickAppLauncher.launchDefault(this.adapter.context, quickAppRequest);
    }
}
