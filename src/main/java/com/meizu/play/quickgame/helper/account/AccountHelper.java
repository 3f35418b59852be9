/*
 * Connects the game's login and token requests to the device account and the user-info lookup, and
 * answers the game by evaluating JavaScript callbacks. A TokenHolder event starts a round: the
 * action is stored, the account status is reported, and a user-info request goes to the activity.
 * The reply comes back as a GameRequestEvent. Its SaasUserInfo is turned into JSON and passed to
 * the success callback that the stored action selects, followed by the matching complete callback.
 * A LoginResultEvent either repeats the request or reports a cancel failure.
 */
package com.meizu.play.quickgame.helper.account;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Context;

import com.meizu.play.quickgame.event.GameRequestEvent;
import com.meizu.play.quickgame.event.LoginResultEvent;
import com.meizu.play.quickgame.event.TokenHolder;
import com.meizu.play.quickgame.activity.AppActivity;
import com.meizu.play.quickgame.bean.SaasUserInfo;
import com.meizu.play.quickgame.helper.BaseHelper;
import com.meizu.play.quickgame.utils.DeviceUtils;
import com.meizu.play.quickgame.utils.Utils;
import com.meizu.play.quickgame.utils.UsageRecorder;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class AccountHelper extends BaseHelper {

    private static final String TAG = "AccountHelper";

    private final String pageKey;
    private boolean loggedIn;
    AppActivity activity;
    private boolean loginForPay;

    /**
     * Token from the last TokenHolder event. "login" selects the login callbacks; any other value,
     * null included, selects the getToken callbacks.
     */
    private String action;
    /**
     * Last user info received. Null makes parseUserInfo fall back to the device identifier.
     */
    private SaasUserInfo saasUserInfo;

    /**
     * Returns the first account of the fixed account type. Returns null when AccountManager cannot
     * be obtained or when no such account exists. If there are several accounts, the extra ones
     * are only logged.
     */
    public static Account getFlymeAccount(Context context) {
        AccountManager am;
        try {
            am = AccountManager.get(context);
        } catch (Exception e) {
            Utils.log(TAG, "getBaseAccountInfo Exception : " + e);
            return null;
        }
        Account[] flymeAccounts = am.getAccountsByType("com.meizu.account");
        if (flymeAccounts.length == 0) {
            return null;
        }
        if (flymeAccounts.length != 1) {
            Utils.log(TAG, "more than 1 flyme account : " + flymeAccounts.length);
        }
        return flymeAccounts[0];
    }

    public AccountHelper(AppActivity activity, String pageKey) {
        this.activity = activity;
        this.pageKey = pageKey;
    }

    /**
     * Reports status 1 when a device account exists and 2 otherwise, tagged with this page key.
     */
    private void sendLoginType() {
        if (isFlymeLogin(activity.getApplication())) {
            UsageRecorder.getInstance(activity.getApplication())
                    .reportAccountStatus(pageKey, 1);
        } else {
            UsageRecorder.getInstance(activity.getApplication())
                    .reportAccountStatus(pageKey, 2);
        }
    }

    /**
     * When loginForPay is set, the activity is finished, and the cancel failure is still sent to
     * the game afterwards.
     */
    private void onLoginFail(int resultCode) {
        Utils.log(TAG, "onActivityResultFail resultCode =" + resultCode);
        if (loginForPay) {
            Utils.log(TAG, "!!!LoginForPay Error finish");
            activity.finish();
        }
        loginFailByCancel();
    }

    /**
     * The script must run where the game's engine lives: the GL thread for the native runtime, or
     * the UI thread when the game runs in a WebView.
     */
    private void evalJs(String jsEvalString) {
        if (!activity.isUserWebView()) {
            activity.runOnGLThread(new EvalStringTask(this, jsEvalString));
        } else {
            activity.runOnUiThread(new WebViewJsTask(this, jsEvalString));
        }
    }


    /**
     * The argument only reaches the log. The reply arrives later through onEventSaasUserInfo.
     */
    private void requestUserInfo(boolean needShowLoginActivity) {
        Utils.log(TAG, "getAuthToken needShowLoginActivity =" + needShowLoginActivity);
        activity.sendRequest("action_get_user_info");
    }

    private void handleLogin() {
        Utils.log(TAG, "handleLogin");
        String userInfo = parseUserInfo();
        sendUserInfo(userInfo);
    }

    private void sendUserInfo(String userInfo) {

        String jsEvalString;
        // The success callback always goes before the complete callback, so the game sees its
        // result before the completion hook runs.
        if ("login".equals(action)) {
            jsEvalString = "Meizu.login_success(" + userInfo + ")";
            evalJs(jsEvalString);
            sendLoginComplete();
        } else {
            jsEvalString = "Meizu.getToken_success(" + userInfo + ")";
            evalJs(jsEvalString);
            sendTokenComplete();
        }

        Utils.log(TAG, "sendUserInfo: jsEvalString = " + jsEvalString);
    }

    public static boolean isFlymeLogin(Context context) {
        Account meizuAccount = getFlymeAccount(context);
        Utils.log(TAG, "isFlymeLogin meizuAccount =" + meizuAccount);
        return meizuAccount != null;
    }

    /**
     * Both branches send error code 4 with a user-cancel message, and each fail sender then also
     * fires the matching complete callback.
     */
    private void loginFailByCancel() {
        Utils.log(TAG, "loginFailByCancel");
        if ("login".equals(action)) {
            sendLoginFail(createErronJson(4, "用户取消"));
        } else {
            sendTokenFail(createErronJson(4, "用户取消"));
        }
    }


    private void sendTokenFail(String fail) {
        String jsEvalString = "Meizu.getToken_fail(" + fail + ")";
        Utils.log(TAG, "sendTokenFail: jsEvalString = " + jsEvalString);
        evalJs(jsEvalString);
        sendTokenComplete();
    }


    /**
     * Builds a JSON string with uid, icon, nickname and token; the token is always empty. A
     * JSONException is printed, and whatever was put so far is returned.
     */
    private String parseUserInfo() {
        JSONObject jsonObject = new JSONObject();
        try {
            // Without user info, the device identifier stands in as uid, with an empty icon and
            // nickname.
            if (saasUserInfo == null) {
                Utils.log(TAG, "parseUserInfo error mSaasUserInfo is null 使用设备id当作账号");
                jsonObject.put("uid", DeviceUtils.getDeviceIdentifier(activity.getApplicationContext()));
                jsonObject.put("icon", "");
                jsonObject.put("nickname", "");
            } else {
                jsonObject.put("uid", saasUserInfo.getUserId());
                jsonObject.put("icon", saasUserInfo.getIcon());
                jsonObject.put("nickname", saasUserInfo.getNickname());
            }
            jsonObject.put("token", "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    private void sendLoginFail(String fail) {
        String jsEvalString = "Meizu.login_fail(" + fail + ")";
        Utils.log(TAG, "sendUserInfo: jsEvalString = " + jsEvalString);
        evalJs(jsEvalString);
        sendLoginComplete();
    }


    /**
     * The guard calls the hook only if the game defined it, so a game without it raises no script
     * error.
     */
    private void sendTokenComplete() {
        String jsEvalString = "if(Meizu.getToken_complete)Meizu.getToken_complete()";
        Utils.log(TAG, "sendUserInfo: jsEvalString = " + jsEvalString);
        evalJs(jsEvalString);
    }

    private void sendLoginComplete() {
        String jsEvalString = "if(Meizu.login_complete)Meizu.login_complete()";
        Utils.log(TAG, "sendUserInfo: jsEvalString = " + jsEvalString);
        evalJs(jsEvalString);
    }


    @Override
    public void destroy() {
        super.destroy();
    }

    /**
     * Entry point for a login or token request. The token field carries the action name, which
     * must be stored before the reply arrives.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventLogin(TokenHolder tokenHolder) {
        Utils.log(TAG, "onEventLogin: accountEvent = " + tokenHolder);
        action = tokenHolder.getToken();
        sendLoginType();
        requestUserInfo(true);
    }

    /**
     * Reply to action_get_user_info. The field must be stored before handleLogin, because
     * parseUserInfo reads it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventSaasUserInfo(GameRequestEvent<SaasUserInfo> saasUserInfo) {
        this.saasUserInfo = saasUserInfo.getObj();
        Utils.log(TAG, "onEventSaasUserInfo mSaasUserInfo =" + this.saasUserInfo);
        handleLogin();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginResultEvent(LoginResultEvent event) {
        Utils.log(TAG, "onLoginResultEvent: loginResultEvent = " + event);
        // Only request code 1 is handled.
        if (event.getRequestCode() == 1) {
            // Request code 1 with RESULT_OK fetches the user info again; any other result ends in
            // the cancel failure.
            if (event.getResultCode() == Activity.RESULT_OK) {
                loggedIn = true;
                requestUserInfo(true);
            } else {
                loggedIn = false;
                onLoginFail(event.getResultCode());
            }
        }
    }
}
