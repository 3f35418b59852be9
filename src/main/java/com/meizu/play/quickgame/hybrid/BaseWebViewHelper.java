/*
 * Abstract contract for a game web view host: loading URLs or game paths, and pause, resume and
 * destroy hooks.
 */
package com.meizu.play.quickgame.hybrid;

public abstract class BaseWebViewHelper {
    public abstract void loadUrl(String url);


    public abstract void startLoadGame(String gamePath, boolean isLocal);

    public abstract void destroy();

    public abstract void pause();

    public abstract void resume();
}
