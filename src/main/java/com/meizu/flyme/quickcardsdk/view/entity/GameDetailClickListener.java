package com.meizu.flyme.quickcardsdk.view.entity;

import android.view.View;

import com.meizu.flyme.quickcardsdk.models.QuickAppRequest;
import com.meizu.flyme.quickcardsdk.utils.launch.QuickAppLauncher;

/**
 * Same launch as the banner click, here for the bottom area. Does nothing if gameContent is null
 * at click time.
 */
class GameDetailClickListener implements View.OnClickListener {
    final GameLargeImageCreator owner;

    GameDetailClickListener(GameLargeImageCreator creator) {
        this.owner = creator;
    }

    @Override
    public void onClick(View v) {
        if (owner.gameContent == null) {
            return;
        }
        QuickAppRequest quickAppRequest = new QuickAppRequest.Builder().deepLink("uphap://upgame/" +
                owner.gameContent.getPackageName()).build();
        QuickAppLauncher.launchWithDefaults(owner.context, -1, quickAppRequest);
    }
}
