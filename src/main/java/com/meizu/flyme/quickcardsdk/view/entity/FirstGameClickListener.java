/*
 * Opens the first game of a MultiImageCard by building a deep-link request from a fixed prefix
 * plus that item's package name and launching it with the card's context.
 */
package com.meizu.flyme.quickcardsdk.view.entity;

import android.view.View;

import com.meizu.flyme.quickcardsdk.models.QuickAppRequest;
import com.meizu.flyme.quickcardsdk.utils.launch.QuickAppLauncher;

class FirstGameClickListener implements View.OnClickListener {
    final MultiImageCard owner;

    FirstGameClickListener(MultiImageCard owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        // Index 0 is in range because the card attaches this listener only when it holds more than
        // one item.
        QuickAppRequest request = new QuickAppRequest.Builder().deepLink("uphap://upgame/" + this.owner.contents.get(0).getPackageName()).build();
        QuickAppLauncher.launchWithDefaults(this.owner.context, -1, request);
    }
}
