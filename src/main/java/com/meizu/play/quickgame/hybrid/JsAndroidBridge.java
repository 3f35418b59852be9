/*
 * Exposes native actions to game JavaScript; the object is registered on the WebView as mzNative.
 * Methods marked @JavascriptInterface are called straight from script, and the payment, login,
 * token, reset and exit requests are turned into EventBus posts. A second, reflective path runs
 * through doAndroidAction. At construction, registerBridges resolves action names into mMethodMap,
 * and each matching call is posted to the main thread as a BridgeCallRunnable that invokes the
 * method through callJsMethod. A back listener is kept as a JsInvocation holding the script
 * callback name.
 */
package com.meizu.play.quickgame.hybrid;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import androidx.annotation.Keep;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.meizu.play.quickgame.event.GameEvent;
import com.meizu.play.quickgame.event.PayEvent;
import com.meizu.play.quickgame.event.ResetEvent;
import com.meizu.play.quickgame.event.TokenHolder;
import com.meizu.play.quickgame.utils.Utils;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;

@Keep
public class JsAndroidBridge {

    private static final String KEY_FILE_LIST = "fileList";
    private static final String TAG = "JsAndroidBridge";
    private WebView mWebView;
    private JsInvocation mSelectPictureCallback;
    private JsInvocation mUploadImageCallback;
    private JsInvocation mNotifyImageLoadingCallback;

    private JsInvocation mTokenCallback;

    private List<String> mImagePaths;
    private JsInvocation mBackPressedCallback;

    private final Activity mActivity;

    private final Context mContext;
    /**
     * Maps action names to reflected methods; filled only by registerBridges, read by
     * doAndroidAction and set to null by reset.
     */
    private HashMap<String, Method> mMethodMap = new HashMap<String, Method>();

    private boolean mFinishPageWhenTokenError;

    public JsAndroidBridge(Activity activity) {
        mContext = activity.getApplicationContext();
        mActivity = activity;
        registerBridges();
    }

    /**
     * Invokes the reflected method on this bridge with the raw parameter string. Reflection and
     * cast failures, including an exception thrown inside the target, are only logged and give
     * null, and a void target also yields null.
     */
    final String callJsMethod(Method method, String params) {
        String ret = null;
        try {
            ret = (String) method.invoke(JsAndroidBridge.this, params);
        } catch (NullPointerException e) {
            Utils.log(TAG, "NullPointerException " + e);
        } catch (IllegalArgumentException e) {
            Utils.log(TAG, "IllegalArgumentException " + e);
        } catch (IllegalAccessException e) {
            Utils.log(TAG, "IllegalAccessException " + e);
        } catch (InvocationTargetException e) {
            Utils.log(TAG, "InvocationTargetException " + e);
        } catch (ClassCastException e) {
            Utils.log(TAG, "ClassCastException " + e);
        }
        return ret;
    }

    /**
     * Posts a GameEvent carrying code 8 for its subscriber to act on.
     */
    @JavascriptInterface
    public static void exitApplication() {
        Utils.log(TAG, "exitApplication");
        EventBus.getDefault().post(new GameEvent(8));
    }

    /**
     * Finds only methods declared in this class that take exactly one String parameter, so
     * inherited or differently typed methods are not found; a miss logs and returns null.
     */
    private Method findJsMethod(String target) {
        Method m = null;
        try {
            m = JsAndroidBridge.class.getDeclaredMethod(target, String.class);
            Utils.log(TAG, "findJsMethod m  = " + m);
        } catch (NoSuchMethodException e) {
            Utils.log(TAG, "Error NoSuchMethodException e = " + e);
        }
        return m;
    }

    @JavascriptInterface
    public static void getIMEI() {
        Utils.log(TAG, "getIMEI");
        EventBus.getDefault().post(new ResetEvent());
    }

    /**
     * These names are the only actions doAndroidAction accepts; a name that findJsMethod cannot
     * resolve is silently left out of the map.
     */
    private void registerBridges() {
        registerMethod("back");
        registerMethod("addBackListener");
        registerMethod("removeBackListener");
        registerMethod("printJsMsg");
    }

    private void registerMethod(String target) {
        Method m = findJsMethod(target);
        if (m != null) {
            mMethodMap.put(target, m);
        }
    }

    /**
     * Expects JSON such as {"callback":"onBack"}. The name is stored in a JsInvocation with an
     * empty prefix, whose toString gives javascript:onBack(). Input that fails to parse leaves the
     * previous listener in place.
     */
    public void addBackListener(String param) {
        Log.d(TAG, "=====addbacklisener======" + param);
        JSONObject callBack = JsonWrapper.parseJson(param);
        if (callBack != null) {
            String callbackName = callBack.getString("callback");

            final JsInvocation invocation = JsInvocation.create("");
            invocation.setMethodName(callbackName);
            mBackPressedCallback = invocation;
        }
    }

    /**
     * Reached on the main thread through the dispatch path, which onBackPressed needs; an invalid
     * activity returns early, and an exception from onBackPressed is logged and ignored.
     */
    public void back(String param) {
        Utils.log(TAG, "back");
        if (Utils.isActivityInvalid(mActivity)) {
            return;
        }

        try {
            mActivity.onBackPressed();
        } catch (Exception e) {
            Utils.log(TAG, "back exception " + e.getMessage());
        }
    }

    /**
     * WebView calls this on its bridge thread, so the work is posted to the main thread and null
     * is returned at once; the script never receives the target's result, and unregistered actions
     * are ignored.
     */
    @JavascriptInterface
    public String doAndroidAction(String action, String params) {
        Utils.log(TAG, "doAndroidAction action "+action+" json "+params);
        Method m = mMethodMap.get(action);
        Utils.log(TAG, "doAndroidAction mMethodMap Method = "+m);
        if (m != null) {
            Utils.getMainThreadHandler().post(new BridgeCallRunnable(this, action, m, params));
        }
        return null;
    }

    /**
     * getToken and login differ only in the tag carried by the TokenHolder they post.
     */
    @JavascriptInterface
    public void getToken() {
        Utils.log(TAG, "getToken");
        EventBus.getDefault().post(new TokenHolder("getToken"));
    }

    @JavascriptInterface
    public void login() {
        Utils.log(TAG, "login");
        EventBus.getDefault().post(new TokenHolder("login"));
    }


    /**
     * Expects cpNumber, subject, desc and payPrice. payPrice is multiplied by 100 before posting,
     * so 6 becomes 600. A JSONException while reading the fields is printed, and no payment event
     * is posted.
     */
    @JavascriptInterface
    public void pay(String s) {
        try {
            JSONObject object = JsonWrapper.parseJson(s);
            EventBus.getDefault()
                    .post(new PayEvent(object.getString("cpNumber"), object.getString("subject"), object.getString("desc"), object.getInteger("payPrice") * 100));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Drops the stored back callback, so no script listener remains.
     */
    public void removeBackListener(String param) {
        Log.d(TAG, "=====removebacklisener======");
        mBackPressedCallback = null;
    }

    /**
     * Empties the action map and drops it; a second call then finds the field null and does
     * nothing.
     */
    public void reset() {
        if (mMethodMap != null) {
            mMethodMap.clear();
            mMethodMap = null;
        }
    }

}
