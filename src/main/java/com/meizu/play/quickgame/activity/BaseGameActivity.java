/*
 * Cocos2d-x game activity that adds only a startup log on top of Cocos2dxActivity. The log is
 * written only when the activity is the root of its task. The other overrides just call through to
 * the superclass.
 */
package com.meizu.play.quickgame.activity;

import android.os.Bundle;
import android.view.KeyEvent;

import com.meizu.play.quickgame.utils.Utils;

import org.cocos2dx.lib.Cocos2dxActivity;

public class BaseGameActivity extends Cocos2dxActivity {
    private static final String TAG = "BaseGameActivity";
    private String mPath = "";
    private static final int KeyEventBack = 1000;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The early return comes after super.onCreate, so the Cocos2d-x setup still runs when this
        // is not the task root. Only the log is skipped.
        if(!isTaskRoot()){
            return;
        }
        Utils.log(TAG, "onCreate");
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        return super.dispatchKeyEvent(event);
    }
}
