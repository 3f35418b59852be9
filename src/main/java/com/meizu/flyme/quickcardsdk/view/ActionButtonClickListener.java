/*
 * Opens a card action button's URL as a deep link when the button is tapped, using the view held
 * by the owning builder.
 */
package com.meizu.flyme.quickcardsdk.view;

import android.content.Context;
import android.view.View;

import com.meizu.flyme.quickcardsdk.QuickCardManager;
import com.meizu.flyme.quickcardsdk.models.CardButtonActionModel;
import com.meizu.flyme.quickcardsdk.utils.launch.PackageKeyBuilder;

class ActionButtonClickListener implements View.OnClickListener {
    final TemplateSaasView.ViewBuilder owner;
    final Context context;
    final CardButtonActionModel model;

    ActionButtonClickListener(TemplateSaasView.ViewBuilder builder, Context context, CardButtonActionModel model) {
        this.owner = builder;
        this.context = context;
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        // The package key is built from a two-element array: the manager's game center name first,
        // then the view's tab id.
        owner.view.openDeepLink(context, model.getActionUrl(), PackageKeyBuilder.buildKey(context, new String[]{QuickCardManager.getInstance().getGameCenterName(), owner.view.getTabId()}), -1);
    }
}
