/*
 * Click handler that asks the owning detail fragment to show its clear-data dialog; it holds only
 * the owner.
 */
package com.meizu.minigame.sdk.app.features.managespace;

import android.view.View;

class FirstActionClickListener implements View.OnClickListener {

    final QuickAppDetailFragment owner;

    FirstActionClickListener(QuickAppDetailFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.showClearDataDialog();
    }
}
