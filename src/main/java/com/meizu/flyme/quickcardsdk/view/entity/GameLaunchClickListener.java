package com.meizu.flyme.quickcardsdk.view.entity;

import android.view.View;

import com.meizu.flyme.quickcardsdk.models.QuickAppRequest;
import com.meizu.flyme.quickcardsdk.utils.launch.QuickAppLauncher;

/**
 * Launches the game's quick app by deep link from the package name. Does nothing if gameContent
 * is null at click time.
 */
class GameLaunchClickListener implements View.OnClickListener {
    final GameLargeImageCreator owner;

    GameLaunchClickListener(GameLargeImageCreator creator) {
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
