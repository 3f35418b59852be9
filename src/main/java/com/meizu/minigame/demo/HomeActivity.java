/*
 * Records a game-center start event, opens the game center through the SDK, then finishes at once,
 * so this activity only relays the user onward and shows nothing itself.
 */
package com.meizu.minigame.demo;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.meizu.minigame.sdk.common.statistics.MzUsageStatsHelper;
import com.meizu.minigame.sdk.saas.SaasSdk;

public class HomeActivity extends AppCompatActivity {
    String gameCenterAction="action_gamecenter_start";
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MzUsageStatsHelper.onEventLib(gameCenterAction,null,null,"com.meizu.minigame.sdk");
        SaasSdk.jumpToGameCenter(this);
        finish();
    }
}
