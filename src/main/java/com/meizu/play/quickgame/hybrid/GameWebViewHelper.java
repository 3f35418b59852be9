/*
 * Hosts the game in a full-screen WebView added to the given layout, with page-finish handling in
 * PageLoadClient and a JavaScript bridge exposed as mzNative. The constructor does the setup: it
 * creates the view, installs the clients, applies the settings and registers the bridge, and the
 * load, lifecycle and destroy calls then act on that view. startLoadGame turns a local game
 * directory into a file URL. pause and resume forward the activity lifecycle, while destroy tears
 * the view down and nulls the field.
 */
package com.meizu.play.quickgame.hybrid;

import android.app.Activity;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.meizu.play.quickgame.utils.Utils;

import java.io.BufferedReader;
import java.io.InputStreamReader;

public class GameWebViewHelper extends BaseWebViewHelper {

    /**
     * Package-private so PageLoadClient can inject script into this view; it is null after
     * destroy.
     */
    WebView webView;

    private JsAndroidBridge jsBridge;
    private Activity activity;

    /**
     * The view is attached and configured before any load, and the bridge is added here so it is
     * in place before the first page loads and runs its scripts.
     */
    public GameWebViewHelper(Activity activity, RelativeLayout layout) {
        this.activity = activity;
        webView = new WebView(activity);
        RelativeLayout.LayoutParams params =
                new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
        layout.addView(webView, params);

        webView.setWebViewClient(new PageLoadClient(this));
        webView.setWebChromeClient(new WebChromeClient());
        webView.setFocusable(true);
        webView.setFocusableInTouchMode(true);

        initSettings();

        jsBridge = new JsAndroidBridge(activity);
        webView.addJavascriptInterface(jsBridge, "mzNative");

    }

    /**
     * Turns on JavaScript, DOM storage, file access and media playback without a user gesture, so
     * game pages can run and play sound without a tap; LOAD_NO_CACHE makes each load fetch fresh
     * content instead of reading the HTTP cache.
     */
    private void initSettings() {
        WebSettings settings = webView.getSettings();

        settings.setAllowUniversalAccessFromFileURLs(true);

        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setAllowFileAccess(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setMediaPlaybackRequiresUserGesture(false);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);

        settings.setSupportMultipleWindows(true);

        settings.setAppCacheEnabled(true);

        settings.setDomStorageEnabled(true);

        settings.setGeolocationEnabled(true);
        settings.setAppCacheMaxSize(Long.MAX_VALUE);
        settings.setPluginState(WebSettings.PluginState.ON_DEMAND);

        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
    }

    /**
     * Removes the view from its parent first, so the layout no longer holds a destroyed view.
     * Nulling the field turns pause and resume into no-ops afterwards, but loadUrl and
     * startLoadGame must not be called after this.
     */
    @Override
    public void destroy() {
        if (webView != null) {
            if (webView.getParent() != null) {
                ((ViewGroup) webView.getParent()).removeView(webView);
            }

            webView.setWebViewClient(null);
            webView.clearCache(true);
            webView.freeMemory();
            webView.removeAllViews();
            webView.destroy();
        }
        webView = null;
    }


    @Override
    public void loadUrl(String url) {
        webView.loadUrl(url);
    }

    @Override
    public void startLoadGame(String gamePath, boolean isLocal) {
        String loadUrl = gamePath;
        if (isLocal) {
            loadUrl = "file://" + loadUrl;
            loadUrl = loadUrl + "index.html";
        }
        Utils.log("GameWebViewHelper", "startLoadGame getLoadUrl = " + loadUrl + "isLocal =" + isLocal);
        webView.loadUrl(loadUrl);
    }

    /**
     * Reads an asset as text and joins its lines without their line breaks, so a three-line file
     * comes back as one line; any failure, such as a missing asset, is printed and yields an empty
     * string.
     */
    public String readAssetFile(String fileName) {
        try (InputStreamReader inputStreamReader = new InputStreamReader(activity.getResources().getAssets().open(fileName));
             BufferedReader bufReader = new BufferedReader(inputStreamReader)) {
            String line = "";
            String result = "";
            while ((line = bufReader.readLine()) != null)
                result += line;
            return result;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";

    }

    @Override
    public void pause() {
        if (webView != null) {
            webView.onPause();
        }
    }

    @Override
    public void resume() {
        if (webView != null) {
            webView.onResume();
        }
    }
}
