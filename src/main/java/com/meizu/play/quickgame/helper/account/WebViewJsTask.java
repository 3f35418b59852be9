/*
 * Runnable that AccountHelper posts to the UI thread to run one script in the activity's WebView.
 */
package com.meizu.play.quickgame.helper.account;

class WebViewJsTask implements Runnable {

    final AccountHelper accountHelper;
    final String script;

    WebViewJsTask(AccountHelper accountHelper, String script) {
        this.accountHelper = accountHelper;
        this.script = script;
    }

    @Override
    public void run() {
        // The "javascript:" prefix makes the WebView run the string as script instead of loading
        // it as a page.
        accountHelper.activity.callWebViewJs("javascript:" + script);
    }
}
