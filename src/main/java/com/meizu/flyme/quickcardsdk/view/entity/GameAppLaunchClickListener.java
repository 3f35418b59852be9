package com.meizu.flyme.quickcardsdk.view.entity;

import android.view.View;

import com.meizu.flyme.quickcardsdk.models.QuickAppRequest;
import com.meizu.flyme.quickcardsdk.utils.launch.QuickAppLauncher;

/**
 * Launches the quick app for owner.contentBean's package by deep link. contentBean must be set
 * before a click.
 */
class GameAppLaunchClickListener implements View.OnClickListener {
    final ColorGameCard owner;

    GameAppLaunchClickListener(ColorGameCard card) {
        this.owner = card;
    }

    @Override
    public void onClick(View v) {
        QuickAppRequest quickAppRequest = new QuickAppRequest.Builder().deepLink("uphap://upgame/" +
                owner.contentBean.getPackageName()).build();
        QuickAppLauncher.launchWithDefaults(owner.context, -1, quickAppRequest);
    }
}
