package com.meizu.play.quickgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.BatteryManager;
import android.os.Looper;

import com.meizu.play.quickgame.activity.AppActivity;
import com.meizu.play.quickgame.activity.AppActivityTest;
import com.meizu.play.quickgame.bean.SaasUserInfo;
import com.meizu.play.quickgame.event.GameRequestEvent;
import com.meizu.play.quickgame.presenter.GameAppPresenter;

import java.io.File;
import java.util.List;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;
import org.greenrobot.eventbus.EventBus;

import stubserver.StubServer;

/** The game calls JsBridge's static methods as the engine would and reads what it is told back. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, instrumentedPackages = "com.meizu.play.quickgame.CocosUtil")
public class JsBridgeTest {
    private ActivityController<AppActivity> controller;
    private AppActivity activity;

    @Before
    public void setUp() throws Exception {
        controller = AppActivityTest.launch();
        activity = controller.get();
        AppActivityTest.loadGame(activity);
        ShadowDialog.reset();
        Cocos2dxJavascriptJavaBridge.clearScripts();
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Scripts given to the engine since the last call, waiting (bounded) for background work. */
    private static String told(String until) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            idle();
            String all = String.join("\n", Cocos2dxJavascriptJavaBridge.scripts());
            if (all.contains(until)) {
                Cocos2dxJavascriptJavaBridge.clearScripts();
                return all;
            }
            Thread.sleep(30);
        }
        return String.join("\n", Cocos2dxJavascriptJavaBridge.scripts());
    }

    @Test
    public void systemInfoAndLaunchOptions() throws Exception {
        String info = JsBridge.getSystemInfoSync();
        assertTrue(info, info.contains("\"screenWidth\""));
        assertTrue(told("getSystemInfo_complete").contains("Meizu.getSystemInfo_success({"));
        assertEquals("com.example.game.snakerun", JsBridge.getGamePackageName());
        activity.setCallingSourcePath("com.example.caller");
        assertTrue(JsBridge.getLaunchOptionsSync().contains("\"package\":\"com.example.caller\""));
        assertEquals(1, JsBridge.isExceedCurrentVersion("3.0.1"));
        JsBridge.getNativeVersion();
        assertTrue(told("getNativeVersion").contains("window.getNativeVersion(\"3.0.0\")"));
        // the device id stands in for the IMEI
        JsBridge.getIMEI();
        assertTrue(told("getIMEI").contains("Meizu.getIMEI_success({\"imei\":"));
    }

    @Test
    public void sessionStorage() {
        JsBridge.sessionStorageSetItem("level", "3");
        assertEquals("3", JsBridge.sessionStorageGetItem("level"));
        JsBridge.sessionStorageRemoveItem("level");
        assertEquals("", JsBridge.sessionStorageGetItem("level"));
    }

    @Test
    public void filesAnswerAndMissingFileFails() throws Exception {
        String dir = activity.getFilesDir() + "/save";
        assertTrue(JsBridge.mkdirSync(dir, true));
        JsBridge.writeFile("hello", dir + "/a.txt");
        assertTrue(told("writeFile_complete").contains("Meizu.writeFile_success()"));
        JsBridge.readFile(dir + "/a.txt", "utf-8");
        assertTrue(told("readFile_complete").contains("Meizu.readFile_success({\"data\":\"hello\"})"));
        JsBridge.getFileInfo(dir + "/a.txt");
        assertTrue(told("getFileInfo_complete").contains("Meizu.getFileInfo_success({\"size\":5})"));
        JsBridge.readdir(dir);
        assertTrue(told("readdir_complete").contains("a.txt"));
        assertTrue(JsBridge.renameSync(dir + "/a.txt", dir + "/b.txt"));
        assertTrue(JsBridge.unlinkSync(dir + "/b.txt"));
        JsBridge.getFileInfo(dir + "/b.txt");
        assertTrue(told("getFileInfo_complete").contains("Meizu.getFileInfo_fail(\"file not exist\")"));
        JsBridge.readdir(dir + "/none");
        assertTrue(told("readdir_complete").contains("Meizu.readdir_fail(\"file is not exist or is not dir\")"));
    }

    @Test
    public void clipboard() throws Exception {
        JsBridge.getClipboardData();
        assertTrue(told("getClipboardData_complete").contains("Meizu.getClipboardData_success({\"data\":\"\"})"));
        JsBridge.setClipboardData("share[separator]abc");
        assertTrue(told("setClipboardData_complete").contains("Meizu.setClipboardData_success()"));
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("abc", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        JsBridge.getClipboardData();
        assertTrue(told("getClipboardData_complete").contains("{\"data\":\"abc\"}"));
    }

    @Test
    public void toastModalLoadingAndDialog() throws Exception {
        JsBridge.showToast(0, "hi");
        idle();
        assertEquals("hi", ShadowToast.getTextOfLatestToast());
        JsBridge.showModal(true, "t", "c", "no", "#000000", "yes", "#ff0000");
        idle();
        assertFalse(String.join("", Cocos2dxJavascriptJavaBridge.scripts()).contains("showModal_complete"));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        String modal = told("showModal_complete");
        assertTrue(modal, modal.indexOf("showModal_success({\"confirm\":false,\"cancel\":true})") < modal.indexOf("showModal_complete"));
        JsBridge.showLoading("wait");
        assertTrue(told("showLoading_complete").contains("Meizu.showLoading_success()"));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        JsBridge.hideLoading();
        idle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        JsBridge.showDialog("title", "left", "right");
        idle();
        ShadowDialog.getLatestDialog().findViewById(com.meizu.minigame.sdk.ViewIds.left_button).performClick();
        assertTrue(told("onDialogLeftCallBack").contains("Meizu.onDialogLeftCallBack()"));
    }

    @Test
    public void vibrateAnswersSuccessThenComplete() throws Exception {
        JsBridge.vibrateShort();
        String s = told("vibrateShort_complete");
        assertTrue(s, s.indexOf("vibrateShort_success") >= 0 && s.indexOf("vibrateShort_success") < s.indexOf("vibrateShort_complete"));
        assertFalse(s.contains("vibrateShort_fail"));
    }

    @Test
    public void batteryAndBrightness() throws Exception {
        activity.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_PLUGGED, 0).putExtra(BatteryManager.EXTRA_LEVEL, 42));
        assertEquals("{\"isCharging\":false,\"level\":42}", JsBridge.getBatteryInfoSync());
        JsBridge.getBatteryInfo();
        assertTrue(told("getBatteryInfo_complete").contains("getBatteryInfo_success({\"isCharging\":false,\"level\":42})"));
        JsBridge.setScreenBrightness(0.5f);
        assertTrue(told("setScreenBrightness_complete").contains("setScreenBrightness_success()"));
        assertEquals(0.5f, activity.getWindow().getAttributes().screenBrightness, 0.001f);
        android.provider.Settings.System.putInt(activity.getContentResolver(), android.provider.Settings.System.SCREEN_BRIGHTNESS, 51);
        JsBridge.getScreenBrightness();
        assertTrue(told("getScreenBrightness_complete").contains("getScreenBrightness_success({\"value\":0.2"));
    }

    @Test
    public void eachSensorKeepsItsOwnListener() throws Exception {
        SensorManager sensors = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
        Sensor compass = ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION);
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        shadowOf(sensors).addSensor(compass);
        JsBridge.startAccelerometer();
        JsBridge.startCompass();
        assertTrue(told("startCompass_complete").contains("startAccelerometer_success()"));
        JsBridge.stopAccelerometer();
        assertTrue(told("stopAccelerometer_complete").contains("stopAccelerometer_success()"));
        List<android.hardware.SensorEventListener> left = shadowOf(sensors).getListeners();
        assertEquals(1, left.size());
        assertTrue(shadowOf(sensors).hasListener(left.get(0), compass));
        JsBridge.stopCompass();
        assertTrue(told("stopCompass_complete").contains("stopCompass_success()"));
        JsBridge.stopCompass();
        assertTrue(told("stopCompass_fail").contains("Meizu.stopCompass_fail()"));
    }

    @Test
    public void networkTypeAndChange() throws Exception {
        JsBridge.getNetworkType();
        assertTrue(told("getNetworkType_complete").contains("Meizu.getNetworkType_success({\"networkType\":"));
        JsBridge.onNetworkStatusChange();
        idle();
        shadowOf((android.net.ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        activity.sendBroadcast(new Intent("android.net.conn.CONNECTIVITY_CHANGE"));
        assertTrue(told("onNetWorkChange").contains("\"isConnected\":false"));
    }

    @Test
    public void locationNeedsPermission() throws Exception {
        JsBridge.getLocation();
        assertTrue(told("getLocation_complete").contains("Meizu.getLocation_fail(\"getLocation Error\")"));
        shadowOf((Application) activity.getApplicationContext()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(30.5);
        location.setLongitude(114.3);
        shadowOf((LocationManager) activity.getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
        JsBridge.getLocation();
        assertTrue(told("getLocation_complete").contains("getLocation_success({\"longitude\":114.3,\"latitude\":30.5})"));
    }

    @Test
    public void authorizeAsksOnceAndRemembers() throws Exception {
        JsBridge.authorize("userInfo");
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertTrue(told("authorize").contains("Meizu.authorize_fail()"));
        JsBridge.authorize("userInfo");
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(told("authorize").contains("Meizu.authorize_success()"));
        ShadowDialog.reset();
        JsBridge.authorize("userInfo");
        assertTrue(told("authorize").contains("Meizu.authorize_success()"));
        assertEquals(null, ShadowDialog.getLatestDialog());
    }

    @Test
    public void lifecycleListeners() throws Exception {
        JsBridge.onShow();
        JsBridge.onHide();
        idle();
        controller.pause().stop();
        assertTrue(told("gamelife_hide").contains("Meizu.gamelife_hide()"));
        controller.start().resume();
        assertTrue(told("gamelife_show").contains("Meizu.gamelife_show()"));
        JsBridge.offShow();
        assertTrue(told("gamelife_offShow").contains("Meizu.gamelife_offShow()"));
        JsBridge.gameException("boom");
        assertTrue(told("onError_success").contains("Meizu.onError_success({\"message\":\"boom\",\"stack\":\"boom\"})"));
    }

    @Test
    public void loginAnswersWithTheHostAccount() throws Exception {
        JsBridge.login();
        idle();
        SaasUserInfo user = new SaasUserInfo();
        user.setNickname("Ann");
        EventBus.getDefault().post(new GameRequestEvent<>("action_get_user_info", user));
        String s = told("login_complete");
        assertTrue(s, s.contains("Meizu.login_success({") && s.contains("\"nickname\":\"Ann\""));
        JsBridge.getToken();
        idle();
        // without the host's account the device id stands in as uid
        EventBus.getDefault().post(new GameRequestEvent<SaasUserInfo>("action_get_user_info", null));
        assertTrue(told("getToken_complete").contains("Meizu.getToken_success({\"uid\":"));
    }

    @Test
    public void jumpToTargetAsksTheServer() throws Exception {
        JsBridge.jumpToTarget("com.example.game.bubblepop", 2);
        assertTrue(told("jumpToTarget_complete").contains("Meizu.jumpToTarget_success()"));
        assertEquals("mzhap://mzgame/com.example.game.bubblepop",
                shadowOf(activity.getApplication()).getNextStartedActivity().getDataString());
        JsBridge.jumpToTarget("com.example.unknown", 2);
        assertTrue(told("jumpToTarget_complete").contains("Meizu.jumpToTarget_fail({\"errMsg\""));
    }

    @Test
    public void uploadFileSendsTheFile() throws Exception {
        File file = new File(activity.getFilesDir(), "score.txt");
        java.nio.file.Files.write(file.toPath(), "42".getBytes());
        String url = StubServer.get().baseUrl() + "track/upload";
        JsBridge.uploadFile(url, "file", file.getPath(), "{\"level\":\"3\"}", "{\"token\":\"t\"}");
        String s = told("uploadFileEvent_complete");
        assertTrue(s, s.contains("Meizu.uploadFileEvent_success(\"Response{") && s.contains("code=200"));
        JsBridge.uploadFile(url, "file", file.getPath() + ".none", "{}", "{}");
        assertTrue(told("uploadFileEvent_complete").contains("Meizu.uploadFileEvent_fail(\"java.io.FileNotFoundException"));
    }

    @Test
    public void surfaceIsSizedOnce() throws Exception {
        JsBridge.setSurfaceWH(300, 400);
        idle();
        assertEquals(300, activity.getGLSurfaceView().getLayoutParams().width);
        assertEquals(400, activity.getGLSurfaceView().getLayoutParams().height);
        // sized only once
        JsBridge.setSurfaceWH(10, 10);
        idle();
        assertEquals(300, activity.getGLSurfaceView().getLayoutParams().width);
    }
}
