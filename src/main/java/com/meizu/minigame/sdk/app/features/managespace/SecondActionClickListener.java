/*
 * Click handler that asks the owning detail fragment to show its delete dialog; it holds only the
 * owner.
 */
package com.meizu.minigame.sdk.app.features.managespace;

import android.view.View;

class SecondActionClickListener implements View.OnClickListener {

    final QuickAppDetailFragment owner;

    SecondActionClickListener(QuickAppDetailFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.showDeleteDialog();
    }
}
