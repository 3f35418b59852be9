/*
 * Serves device requests that arrive as EventBus events, each handler picked by its event class:
 * for example, a StopEvent asks for battery info, a ResumeEvent for system info and a RestartEvent
 * for location. Replies go to the script side through JsCallbacks.evalOnGlThread with a status of
 * 1 success or 2 fail, followed by 3 complete. MAIN handlers run on the main thread, and some of
 * them post their work on to the Cocos GL thread. The two POSTING handlers run on the poster's
 * thread and store JSON in JsBridge.sBatteryInfo or JsBridge.sSystemInfo so it can be read at
 * once. Started sensor listeners are kept per sensor type so a later stop can unregister them, and
 * notchHeight is filled once at construction.
 */
package com.meizu.play.quickgame.helper;

import android.app.Activity;
import android.app.Service;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.meizu.play.quickgame.JsBridge;
import com.meizu.play.quickgame.JsCallbacks;
import com.meizu.play.quickgame.activity.AppActivity;
import com.meizu.play.quickgame.event.AccelerometerEvent;
import com.meizu.play.quickgame.event.PauseEvent;
import com.meizu.play.quickgame.event.RestartEvent;
import com.meizu.play.quickgame.event.ResetEvent;
import com.meizu.play.quickgame.event.ResultCodeEvent;
import com.meizu.play.quickgame.event.ResumeEvent;
import com.meizu.play.quickgame.event.ScreenEvent;
import com.meizu.play.quickgame.event.StartEvent;
import com.meizu.play.quickgame.event.StopEvent;
import com.meizu.play.quickgame.utils.DeviceUtils;
import com.meizu.play.quickgame.utils.GamePackageUtils;
import com.meizu.play.quickgame.utils.Utils;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handlers cast activity to AppActivity or Cocos2dxActivity, so the Activity given here must be an
 * instance of both.
 */
public class DeviceHelper extends BaseHelper {
    /**
     * Holds the listener most recently started for each sensor type, keyed by the Sensor.TYPE_*
     * value carried by the AccelerometerEvent; a stop looks it up here to unregister it.
     */
    private final SparseArray<SensorEventListener> sensorListeners = new SparseArray<>();
    /**
     * Reassigned from getSystemService on every accelerometer event.
     */
    private SensorManager sensorManager;
    /**
     * Holds the default sensor of the type most recently started; getDefaultSensor gives null when
     * the device has no sensor of that type.
     */
    private Sensor sensor;
    final Activity activity;

    public DeviceHelper(Activity activity) {
        this.activity = activity;
        // Field initializers, including notchHeight = 0 declared further down, run before this
        // body, so a value set by initSafeArea is not reset afterwards.
        initSafeArea();
    }

    /**
     * Looks up the device identifier on the calling thread, then posts the result task to the UI
     * thread in web-view mode or to the Cocos GL thread otherwise.
     */
    private void reportDeviceInfo() {
        final String imei = DeviceUtils.getDeviceIdentifier(this.activity);
        if (((AppActivity) activity).isUserWebView()) {
            activity.runOnUiThread(new EvalJsTask(this, imei));
        } else {
            ((Cocos2dxActivity) activity).runOnGLThread(new ImeiEvalTask(this, imei));
        }
    }

    /**
     * Changes the brightness of this window only, through its LayoutParams, without touching the
     * system setting; a negative value means no override.
     */
    private void applyScreenBrightness(float brightness) {
        Window window = activity.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.screenBrightness = brightness;
        window.setAttributes(lp);
    }

    // status: 1 success, 2 fail, 3 complete
    private void reportSensorStart(int status, int type) {
        Utils.log("DeviceHelper", "startSensorSuccess status =" + status + "type =" + type);
        // Only accelerometer and orientation types are reported to the script side; any other type
        // is only logged.
        if (type == Sensor.TYPE_ACCELEROMETER) {
            JsCallbacks.evalOnGlThread((AppActivity) activity, "startAccelerometer", "", status);
        } else if (type == Sensor.TYPE_ORIENTATION) {
            JsCallbacks.evalOnGlThread((AppActivity) activity, "startCompass", "", status);
        }
    }

    /**
     * Collects device, platform and screen metrics into one JSON object, caches it in
     * JsBridge.sSystemInfo and sends it with status 1. Any exception during collection sends
     * status 2 with the quoted exception text instead, and status 3 follows either way.
     */
    private void reportSystemInfo(String tag) {
        Utils.log("DeviceHelper", "doGetSystemInfo = " + tag);
        JSONObject jsonObject = new JSONObject();
        try {
            String deviceBrand = DeviceUtils.getBrand();
            String deviceModel = DeviceUtils.getModel();
            String deviceProduct = DeviceUtils.getProduct();
            String systemVersion = DeviceUtils.getOsVersion();
            String version = GamePackageUtils.getQuickAppPlatformVersionName(activity.getApplicationContext());
            int platformVersion = GamePackageUtils.getPlatformVersion(activity.getApplicationContext());
            String language = DeviceUtils.getLanguage();
            int screenHeight = DeviceUtils.getScreenHeight(activity);
            int screenWidth = DeviceUtils.getScreenWidth(activity);
            int windowHeight = DeviceUtils.getWindowHeight(activity);
            int windowWidth = DeviceUtils.getWindowWidth(activity);
            int statusBarHeight = DeviceUtils.getStatusBarHeight(activity);
            float pixelRatio = DeviceUtils.getDensityScale(activity.getApplicationContext());
            jsonObject.put("brand", deviceBrand);
            jsonObject.put("model", deviceModel);
            jsonObject.put("product", deviceProduct);
            jsonObject.put("system", systemVersion);
            jsonObject.put("platformVersionName", version);
            jsonObject.put("platformVersionCode", platformVersion);
            jsonObject.put("language", language);
            jsonObject.put("screenHeight", screenHeight);
            jsonObject.put("screenWidth", screenWidth);
            jsonObject.put("windowHeight", windowHeight);
            jsonObject.put("windowWidth", windowWidth);
            jsonObject.put("statusBarHeight", statusBarHeight);
            jsonObject.put("pixelRatio", pixelRatio);
            // The cache is written only on success, so a failed collection leaves the previous
            // value in place.
            JsBridge.sSystemInfo=jsonObject.toString();
            JsCallbacks.evalOnGlThread((AppActivity) activity, "getSystemInfo", jsonObject.toString(), 1);

        } catch (Exception e) {
            e.printStackTrace();
            JsCallbacks.evalOnGlThread((AppActivity) activity, "getSystemInfo", JSONObject.quote(e.toString()), 2);
        }
        JsCallbacks.evalOnGlThread((AppActivity) activity, "getSystemInfo", "", 3);
    }

    // system brightness is stored as 0..255, scaled here to 0..1
    private float readScreenBrightness() {
        // Stays -1 if the settings read throws, giving -1 / 255f, about -0.0039.
        // getScreenBrightness treats that as a failure because it is below 0. A stored 128, by
        // contrast, gives about 0.502.
        int nowBrightnessValue = -1;
        ContentResolver resolver = activity.getContentResolver();
        try {
            nowBrightnessValue = Settings.System.getInt(resolver, Settings.System.SCREEN_BRIGHTNESS);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return nowBrightnessValue / 255f;
    }

    /**
     * Builds a script call string. An empty or null imei gives Meizu.getIMEI_fail(); otherwise the
     * id is wrapped as {"imei": ...}, so imei 123 becomes Meizu.getIMEI_success({"imei":"123"}). A
     * JSONException is only logged, and the string is still built.
     */
    @NonNull
    final String buildImeiResult(String imei) {
        JSONObject imeiData = new JSONObject();
        try {
            imeiData.put("imei", imei);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return !TextUtils.isEmpty(imei) ? "Meizu.getIMEI_success(" + imeiData.toString() + ")" : "Meizu.getIMEI_fail()";
    }

    /**
     * Mirrors reportSensorStart for stop requests, sending the same 1, 2 and 3 statuses under
     * stopAccelerometer or stopCompass.
     */
    private void reportSensorStop(int status, int type) {
        Utils.log("DeviceHelper", "stopSensorSuccess status =" + status + "type =" + type);
        if (type == Sensor.TYPE_ACCELEROMETER) {
            JsCallbacks.evalOnGlThread((AppActivity) activity, "stopAccelerometer", "", status);
        } else if (type == Sensor.TYPE_ORIENTATION) {
            JsCallbacks.evalOnGlThread((AppActivity) activity, "stopCompass", "", status);
        }
    }

    /**
     * Sets up notch handling only when DeviceUtils reports a display cutout. From API 28 a
     * SafeInsetListener is attached to the decor view. Earlier releases read the fringe_height
     * dimension from the android package; getIdentifier returns 0 when it is absent, and
     * notchHeight then stays 0. Any exception is logged and ignored.
     */
    private void initSafeArea () {
        Utils.log("DeviceHelper", "initSafeArea");
        if (DeviceUtils.hasDisplayCutout(activity)) {
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    activity.getWindow().getDecorView().setOnApplyWindowInsetsListener(new SafeInsetListener(this));
                } else {
                    // before API 28 the notch height comes from the vendor dimension resource
                    int resourceId = activity.getResources().getIdentifier("fringe_height", "dimen", "android");
                    if (resourceId > 0) {
                        notchHeight = activity.getResources().getDimensionPixelSize(resourceId);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Utils.log("DeviceHelper", "initSafeArea fail  Build.VERSION.SDK_INT =" + Build.VERSION.SDK_INT);
        }
    }

    /**
     * Notch height in pixels, 0 when no cutout or dimension was found; it is package-private, so
     * other classes in this package can read it.
     */
    int notchHeight = 0;

    /**
     * Starts or stops a listener for the sensor type in the event, reported as an accelerometer or
     * compass call; isEnable() chooses start or stop.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventAccelerometer(AccelerometerEvent accelerometerEvent) {

        Utils.log("DeviceHelper", "onEventAccelerometer accelerometerEvent =" + accelerometerEvent);
        sensorManager = (SensorManager) activity.getSystemService(Service.SENSOR_SERVICE);
        if (!accelerometerEvent.isEnable()) {
            SensorEventListener sensorListener = sensorListeners.get(accelerometerEvent.getType());
            // A stop with no earlier start reports fail, then complete.
            if (sensorManager == null || sensorListener == null) {
                Utils.log("DeviceHelper", "stop error mSensorManager is null");
                reportSensorStop(2, accelerometerEvent.getType());
                reportSensorStop(3, accelerometerEvent.getType());

                return;
            }
            // Unregistering removes the listener from every sensor it was registered for. The
            // entry stays in sensorListeners, though, so a second stop of the same type finds it
            // again and reports success.
            sensorManager.unregisterListener(sensorListener);
            Utils.log("DeviceHelper", "mSensorManager unregisterListener mSensorEventListener =" + sensorListener);
            reportSensorStop(1, accelerometerEvent.getType());
            reportSensorStop(3, accelerometerEvent.getType());

        } else {
            sensor = sensorManager.getDefaultSensor(accelerometerEvent.getType());
            // A new listener is created on every start. Only the latest one of each sensor type is
            // kept for a later stop.
            SensorEventListener sensorListener = new SensorListener(this);
            SensorEventListener previousListener = sensorListeners.get(accelerometerEvent.getType());
            // Unregistering the previous listener first keeps two listeners of one type from
            // receiving events at the same time after a repeated start.
            if (previousListener != null) {
                sensorManager.unregisterListener(previousListener);
            }
            // The map is updated before registration is tried, so after a failed registration a
            // later stop still finds this listener and reports success.
            sensorListeners.put(accelerometerEvent.getType(), sensorListener);
            if (sensorManager != null) {
                // SENSOR_DELAY_GAME sets the delivery rate. Success or fail follows the returned
                // registration flag.
                if (sensorManager.registerListener(sensorListener, sensor, SensorManager.SENSOR_DELAY_GAME)) {
                    reportSensorStart(1, accelerometerEvent.getType());
                } else {
                    reportSensorStart(2, accelerometerEvent.getType());
                }
                reportSensorStart(3, accelerometerEvent.getType());

            } else {
                Utils.log("DeviceHelper", "device not support SensorManager");
                reportSensorStart(2, accelerometerEvent.getType());
                reportSensorStart(3, accelerometerEvent.getType());
            }
        }
    }

    /**
     * Reads battery state from the sticky ACTION_BATTERY_CHANGED intent; registering a null
     * receiver returns the last broadcast without registering anything. A plugged value of 0 means
     * on battery, so a missing extra (-1) counts as charging. Level is -1 when absent and is sent
     * as stored, without using any scale extra.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBatteryInfo(StopEvent stopEvent) {
        Intent batteryInfoIntent = activity.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        boolean isCharging = batteryInfoIntent.getIntExtra("plugged", -1) != 0;
        int level = batteryInfoIntent.getIntExtra("level", -1);
        Utils.log("DeviceHelper", "onEventBatteryInfo isCharging =" + isCharging + " level =" + level);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("isCharging", isCharging);
            jsonObject.put("level", level);
            JsCallbacks.evalOnGlThread((AppActivity) activity, "getBatteryInfo", jsonObject.toString(), 1);

        } catch (Exception e) {
            e.printStackTrace();
            JsCallbacks.evalOnGlThread((AppActivity) activity, "getBatteryInfo", JSONObject.quote(e.toString()), 2);
        }
        JsCallbacks.evalOnGlThread((AppActivity) activity, "getBatteryInfo", "", 3);
    }

    /**
     * Performs the same battery read as onEventBatteryInfo, but on the poster's thread and with no
     * callbacks. It only refreshes JsBridge.sBatteryInfo, and on an exception the previous cached
     * value remains.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEventBatteryInfoSync(StartEvent startEvent) {
        Intent batteryInfoIntent = activity.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        boolean isCharging = batteryInfoIntent.getIntExtra("plugged", -1) != 0;
        int level = batteryInfoIntent.getIntExtra("level", -1);
        Utils.log("DeviceHelper", "onEventBatteryInfo isCharging =" + isCharging + " level =" + level);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("isCharging", isCharging);
            jsonObject.put("level", level);
            JsBridge.sBatteryInfo = jsonObject.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Code 1 writes the event message to the clipboard and code 2 reads it back; other codes do
     * nothing. Both bodies run on the Cocos GL thread, with the ClipboardManager fetched here on
     * the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventClipBoardEvent(ResultCodeEvent resultEvent) {
        final String TAG_SEPARATOR="[separator]";
        Utils.log("DeviceHelper", "onEventClipBoardEvent clipBoardEvent = " + resultEvent.getCode());
        final ClipboardManager clipboardManager = (ClipboardManager) activity.getSystemService(Service.CLIPBOARD_SERVICE);
        switch (resultEvent.getCode()) {
            case 1:
                Utils.log("DeviceHelper", "setClipBoard data = " + resultEvent.getMessage());
                ((Cocos2dxActivity) activity).runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // When the message contains the separator, only the text after its
                            // first occurrence is copied. For "abc[separator]xyz" the index is 3,
                            // plus the separator length 11, so substring(14) yields xyz.
                            if (resultEvent.getMessage().contains(TAG_SEPARATOR)){
                                String urlStr=resultEvent.getMessage().substring(TAG_SEPARATOR.length()+resultEvent.getMessage().indexOf(TAG_SEPARATOR));
                                ClipData rootClipData = ClipData.newPlainText("label", urlStr);
                                clipboardManager.setPrimaryClip(rootClipData);
                            }else {
                                clipboardManager.setPrimaryClip(ClipData.newPlainText("LABEL", resultEvent.getMessage()));
                            }
                            // Success is reported only after setPrimaryClip returns; a failure
                            // there jumps to the catch, which sends 2 and 3 instead.
                            JsCallbacks.evalOnGlThread((AppActivity) activity, "setClipboardData", "", 1);
                            JsCallbacks.evalOnGlThread((AppActivity) activity, "setClipboardData", "", 3);
                        } catch (Exception e) {
                            JsCallbacks.evalOnGlThread((AppActivity) activity, "setClipboardData", "", 2);
                            JsCallbacks.evalOnGlThread((AppActivity) activity, "setClipboardData", "", 3);
                        }

                    }
                });
                break;
            case 2:
                Utils.log("DeviceHelper", "getClipBoard event = " + resultEvent);
                ((Cocos2dxActivity) activity).runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        String clipboardString="";
                        // Only the first item of the clip is read, and coerceToStyledText turns a
                        // URI or intent item into text. An empty clipboard leaves the empty
                        // string, which is still sent as success.
                        ClipData clipData = clipboardManager.getPrimaryClip();
                        if (clipData!=null){
                             clipboardString = clipData.getItemAt(0).coerceToStyledText(activity).toString();
                        }
                        JSONObject clipboardData = new JSONObject();
                        try {
                            clipboardData.put("data",clipboardString);
                            JsCallbacks.evalOnGlThread((AppActivity) activity, "getClipboardData", clipboardData.toString(), 1);

                        } catch (Exception exception) {
                            JsCallbacks.evalOnGlThread((AppActivity) activity, "getClipboardData", JSONObject.quote(exception.toString()), 2);
                        }


                        JsCallbacks.evalOnGlThread((AppActivity) activity, "getClipboardData", "", 3);
                    }
                });
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventGetDeviceInfo(ResetEvent resetEvent) {
        // Delegates to reportDeviceInfo, which chooses the thread for the reply.
        reportDeviceInfo();
    }

    /**
     * Handles the asynchronous request: the whole collection is moved to the Cocos GL thread
     * before reportSystemInfo runs.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventGetSystemInfo(ResumeEvent resumeEvent) {
        ((Cocos2dxActivity) activity).runOnGLThread(new Runnable() {
            @Override
            public void run() {
                reportSystemInfo(resumeEvent.getTag());
            }
        });
    }

    /**
     * Handles the synchronous request: reportSystemInfo runs on the poster's thread, so after a
     * successful collection JsBridge.sSystemInfo is already updated when post returns.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEventGetSystemInfoSync(PauseEvent pauseEvent) {
        reportSystemInfo(pauseEvent.getTag());

    }

    /**
     * Asks LocationHelper for the last known location, then reads the coordinates it holds. If
     * either is null, the script gets status 2 with a fixed message, and status 3 follows on every
     * path.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventLocation(RestartEvent restartEvent) {
        LocationHelper.requestLastKnownLocation(activity);
        Double longitude = LocationHelper.getLongitude();
        Double latitude = LocationHelper.getLatitude();
        Utils.log("DeviceHelper", "onEventLocation mLng =" + longitude + "mlat =" + latitude);
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("longitude", longitude);
            jsonObject.put("latitude", latitude);
            // Without a fix it reports fail with a fixed message.
            if (longitude != null && latitude != null) {
                JsCallbacks.evalOnGlThread((AppActivity) activity, "getLocation", jsonObject.toString(), 1);

            } else {
                JsCallbacks.evalOnGlThread((AppActivity) activity, "getLocation", JSONObject.quote("getLocation Error"), 2);

            }

        } catch (Exception e) {
            e.printStackTrace();
            JsCallbacks.evalOnGlThread((AppActivity) activity, "getLocation", JSONObject.quote(e.toString()), 2);

        }
        JsCallbacks.evalOnGlThread((AppActivity) activity, "getLocation", "", 3);

    }

    /**
     * Dispatches on the tag string; a tag other than the three handled here produces no callback
     * at all.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onScreenEvent(ScreenEvent screenEvent) {
        Utils.log("DeviceHelper", "onScreenEvent screenEvent =" + screenEvent);
        switch (screenEvent.getTag()) {
            case "setScreenBrightness":
                try {
                    applyScreenBrightness(screenEvent.getValue());
                } catch (Exception e) {
                    JsCallbacks.evalOnGlThread((AppActivity) activity, "setScreenBrightness", "", 2);
                    JsCallbacks.evalOnGlThread((AppActivity) activity, "setScreenBrightness", "", 3);
                    // The break inside the catch ends the case early, so the success statuses
                    // below are not also sent.
                    break;
                }

                JsCallbacks.evalOnGlThread((AppActivity) activity, "setScreenBrightness", "", 1);

                JsCallbacks.evalOnGlThread((AppActivity) activity, "setScreenBrightness", "", 3);
                break;
            case "getScreenBrightness":
                float nowBrightness = readScreenBrightness();
                // The -1 default left by a failed settings read lands here as a negative ratio.
                if (nowBrightness < 0) {
                    JsCallbacks.evalOnGlThread((AppActivity) activity, "getScreenBrightness", JSONObject.quote("getScreenBrightness fail"), 2);
                } else {
                    JSONObject jsonObject = new JSONObject();
                    double value = nowBrightness;
                    try {
                        jsonObject.put("value", value);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // A JSON error while building the object is only logged, and the possibly
                    // empty object is still sent with status 1.
                    JsCallbacks.evalOnGlThread((AppActivity) activity, "getScreenBrightness", jsonObject.toString(), 1);
                }
                JsCallbacks.evalOnGlThread((AppActivity) activity, "getScreenBrightness", "", 3);

                break;
            // FLAG_KEEP_SCREEN_ON is a window flag, so it holds only while this window is visible
            // and is not a system-wide setting.
            case "setKeepScreenOn":
                try {
                    if (screenEvent.isKeepOn()) {
                        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                    } else {
                        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                    }
                } catch (Exception e) {
                    JsCallbacks.evalOnGlThread((AppActivity) activity, "setKeepScreenOn", "", 2);
                    JsCallbacks.evalOnGlThread((AppActivity) activity, "setKeepScreenOn", "", 3);
                    break;
                }

                JsCallbacks.evalOnGlThread((AppActivity) activity, "setKeepScreenOn", "", 1);
                JsCallbacks.evalOnGlThread((AppActivity) activity, "setKeepScreenOn", "", 3);
                break;
        }


    }

}
