/*
 * Reacts to each finished page load in the game WebView: it signals JsBridge.onGameStart, reads
 * the common script asset through the helper, and runs the script in the page as a javascript: URL
 * on the helper's package-private view.
 */
package com.meizu.play.quickgame.hybrid;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.meizu.play.quickgame.JsBridge;
import com.meizu.play.quickgame.utils.Utils;

class PageLoadClient extends WebViewClient {
    final GameWebViewHelper webViewHelper;
    PageLoadClient(GameWebViewHelper webViewHelper) {
        this.webViewHelper = webViewHelper;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        JsBridge.onGameStart();
        // An unreadable asset gives an empty string, which loads as a bare javascript: URL.
        String commonJs = webViewHelper.readAssetFile("commonjs/meizu.webview.api.js");
        Utils.log("GameWebViewHelper", "webView loading finish commonjs =" + commonJs);
        webViewHelper.webView.loadUrl("javascript:" + commonJs);
    }
}
