// Stand-in for the Cocos2d-x engine's game activity: a plain view takes the GL surface's place, the "GL thread" is the main looper.
package org.cocos2dx.lib;

import android.app.Activity;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

public class Cocos2dxActivity extends Activity {

    protected RelativeLayout mFrameLayout;
    private GLSurfaceView mGLSurfaceView;
    private boolean mStartLoadGame;
    private final Handler mGLHandler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Cocos2dxHelper.init(this);
    }

    /** Loads the engine library; the host stands in for it, so there is nothing to load. */
    protected boolean onLoadNativeLibraries() {
        return true;
    }

    public boolean isStartLoadGame() {
        return mStartLoadGame;
    }

    /** Loads the library, then puts the surface into mFrameLayout; the game's script is the engine's part. */
    public void loadGame() {
        mStartLoadGame = true;
        if (!onLoadNativeLibraries()) {
            return;
        }
        mGLSurfaceView = new GLSurfaceView(this);
        if (mFrameLayout != null) {
            mFrameLayout.addView(mGLSurfaceView, new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public GLSurfaceView getGLSurfaceView() {
        return mGLSurfaceView;
    }

    public void runOnGLThread(Runnable runnable) {
        mGLHandler.post(runnable);
    }
}
