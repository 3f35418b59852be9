/*
 * Starts a game activity through TestHelper with a known calling package, then calls JsBridge's
 * static methods as the engine would. It reads back the scripts the bridge hands to the engine,
 * which Cocos2dxJavascriptJavaBridge keeps in a list the test can read and clear. The told helper
 * waits for a script containing a marker, returns every script so far joined by newlines and
 * clears the list, so each check sees only replies since the previous one. Other checks read
 * Robolectric shadows for dialogs, toasts, sensors, the clipboard, location and started
 * activities. Each test gets a fresh game in setUp, and tearDown ends it.
 */
package com.meizu.play.quickgame;

import static com.meizu.minigame.sdk.TestHelper.await;
import static com.meizu.minigame.sdk.TestHelper.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.ShortcutManager;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;

import com.meizu.minigame.sdk.TestHelper;
import com.meizu.minigame.sdk.ViewIds;
import com.meizu.minigame.sdk.activity.GameActivity;
import com.meizu.minigame.sdk.statistics.LaunchSource;
import com.meizu.play.quickgame.activity.AppActivityTest;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** A loaded game calls JsBridge's static methods as the engine would and reads what it is told. */
@RunWith(RobolectricTestRunner.class)
public class JsBridgeTest {
    /**
     * The controller is kept so that a test can drive the activity's lifecycle.
     */
    private ActivityController<GameActivity> controller;
    private GameActivity activity;

    @Before
    public void setUp() throws Exception {
        LaunchSource source = new LaunchSource();
        // The calling package set here is what getLaunchOptionsSync is expected to report.
        source.setCallingPackage("com.example.caller");
        controller = TestHelper.startGame(AppActivityTest.PKG, source);
        activity = controller.get();
        // Dialogs and scripts left from starting the game are cleared, so no check can match them.
        ShadowDialog.reset();
        Cocos2dxJavascriptJavaBridge.clearScripts();
    }

    @After
    public void tearDown() {
        TestHelper.endGames();
    }

    /** Scripts given to the engine until one contains {@code until} (bounded wait); then forgets them. */
    private static String told(String until) throws InterruptedException {
        // The await result is ignored. After a timeout the text is returned anyway, and the
        // caller's contains check fails with the full text.
        await(() -> String.join("\n", Cocos2dxJavascriptJavaBridge.scripts()).contains(until));
        String all = String.join("\n", Cocos2dxJavascriptJavaBridge.scripts());
        // Clearing after reading means a later call with the same marker waits for a new reply.
        Cocos2dxJavascriptJavaBridge.clearScripts();
        return all;
    }

    private static void assertTold(String until, String expected) throws InterruptedException {
        String all = told(until);
        // The full script text is the failure message, so a mismatch shows what the bridge
        // actually sent.
        assertTrue(all, all.contains(expected));
    }

    /**
     * Presses a button, chosen by its AlertDialog constant, on the most recently shown dialog.
     */
    private void click(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
    }

    @Test
    public void systemInfoLaunchOptionsAndDeviceId() throws Exception {
        assertTrue(JsBridge.getSystemInfoSync().contains("\"screenWidth\""));
        assertTold("getSystemInfo_complete", "Meizu.getSystemInfo_success({");
        assertEquals(AppActivityTest.PKG, JsBridge.getGamePackageName());
        // The launch options carry the calling package that setUp gave.
        assertTrue(JsBridge.getLaunchOptionsSync().contains("\"package\":\"com.example.caller\""));
        JsBridge.getNativeVersion();
        assertTold("getNativeVersion", "window.getNativeVersion(\"3.0.0\")");
        JsBridge.getIMEI();
        assertTold("getIMEI", "Meizu.getIMEI_success({\"imei\":");
    }

    @Test
    public void gameAddsItsShortcutAndAsksWhetherItIsThere() throws Exception {
        JsBridge.hasShortcutInstalled();
        // Before installShortcut, the answer is false.
        assertTold("hasShortcutInstalled_complete", "Meizu.hasShortcutInstalled_success(false)");
        JsBridge.installShortcut();
        ShortcutManager shortcuts = activity.getSystemService(ShortcutManager.class);
        // The pin may land after installShortcut returns, so the test waits for it.
        assertTrue(await(() -> !shortcuts.getPinnedShortcuts().isEmpty()));
        // The pinned shortcut's id is the game's package name.
        assertEquals(AppActivityTest.PKG, shortcuts.getPinnedShortcuts().get(0).getId());
        JsBridge.hasShortcutInstalled();
        assertTold("hasShortcutInstalled_complete", "Meizu.hasShortcutInstalled_success(true)");
    }

    @Test
    public void sessionStorage() {
        JsBridge.sessionStorageSetItem("level", "3");
        assertEquals("3", JsBridge.sessionStorageGetItem("level"));
        JsBridge.sessionStorageRemoveItem("level");
        // A removed key reads back as an empty string, not null.
        assertEquals("", JsBridge.sessionStorageGetItem("level"));
    }

    @Test
    public void filesAndAMissingFile() throws Exception {
        String dir = activity.getFilesDir() + "/save";
        assertTrue(JsBridge.mkdirSync(dir, true));
        JsBridge.writeFile("hello", dir + "/a.txt");
        assertTold("writeFile_complete", "Meizu.writeFile_success()");
        JsBridge.readFile(dir + "/a.txt", "utf-8");
        assertTold("readFile_complete", "Meizu.readFile_success({\"data\":\"hello\"})");
        JsBridge.getFileInfo(dir + "/a.txt");
        // A size of 5 is the byte length of "hello".
        assertTold("getFileInfo_complete", "Meizu.getFileInfo_success({\"size\":5})");
        JsBridge.readdir(dir);
        assertTold("readdir_complete", "a.txt");
        // Saving to a path whose parent directory is missing returns an empty string and leaves
        // the source file in place.
        assertEquals("", JsBridge.saveFileSync(dir + "/a.txt", dir + "/none/b.txt"));
        assertTrue(new File(dir, "a.txt").exists());
        // b.txt was never created in dir itself, so its info fails.
        JsBridge.getFileInfo(dir + "/b.txt");
        assertTold("getFileInfo_complete", "Meizu.getFileInfo_fail(\"file not exist\")");
        JsBridge.readdir(dir + "/none");
        assertTold("readdir_complete", "Meizu.readdir_fail(\"file is not exist or is not dir\")");
        JsBridge.mkdir(dir + "/sub");
        assertTold("mkdir_complete", "Meizu.mkdir_success()");
        assertTrue(new File(dir, "sub").isDirectory());
        // mkdir fails when the parent directory does not exist.
        JsBridge.mkdir(dir + "/none/sub");
        assertTold("mkdir_complete", "Meizu.mkdir_fail(");
        JsBridge.rmdir(dir + "/sub", true);
        assertTold("rmdir_complete", "Meizu.rmdir_success()");
        assertFalse(new File(dir, "sub").exists());
    }

    @Test
    public void clipboard() throws Exception {
        JsBridge.getClipboardData();
        assertTold("getClipboardData_complete", "Meizu.getClipboardData_success({\"data\":\"\"})");
        // Only the text after "[separator]" reaches the clipboard: "share[separator]abc" gives
        // "abc".
        JsBridge.setClipboardData("share[separator]abc");
        assertTold("setClipboardData_complete", "Meizu.setClipboardData_success()");
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("abc", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void toastModalLoadingAndDialog() throws Exception {
        JsBridge.showToast(0, "hi");
        // Idling lets the toast, posted to the main looper, show.
        idle();
        assertEquals("hi", ShadowToast.getTextOfLatestToast());
        JsBridge.showModal(true, "t", "c", "no", "#000000", "yes", "#ff0000");
        idle();
        // The modal sends nothing until a button is pressed.
        assertTrue(Cocos2dxJavascriptJavaBridge.scripts().isEmpty());
        click(AlertDialog.BUTTON_NEGATIVE);
        String modal = told("showModal_complete");
        int success = modal.indexOf("showModal_success({\"confirm\":false,\"cancel\":true})");
        // The success reply must come before the complete reply in the same batch.
        assertTrue(modal, success >= 0 && success < modal.indexOf("showModal_complete"));
        JsBridge.showLoading("wait");
        assertTold("showLoading_complete", "Meizu.showLoading_success()");
        JsBridge.hideLoading();
        idle();
        // hideLoading must dismiss the latest dialog, which is the loading one.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        JsBridge.showDialog("title", "left", "right");
        idle();
        // The custom dialog's left button is found by view id rather than by an AlertDialog
        // constant.
        ShadowDialog.getLatestDialog().findViewById(ViewIds.left_button).performClick();
        assertTold("onDialogLeftCallBack", "Meizu.onDialogLeftCallBack()");
    }

    @Test
    public void vibrateAnswersSuccessThenComplete() throws Exception {
        JsBridge.vibrateShort();
        String s = told("vibrateShort_complete");
        // Success must precede complete, and no fail reply may appear.
        assertTrue(s, s.indexOf("vibrateShort_success") >= 0 && s.indexOf("vibrateShort_success") < s.indexOf("vibrateShort_complete"));
        assertFalse(s.contains("vibrateShort_fail"));
    }

    @Test
    public void batteryAndBrightness() throws Exception {
        // A sticky broadcast with plugged 0 and level 42 gives isCharging false and level 42.
        activity.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("plugged", 0).putExtra("level", 42));
        assertEquals("{\"isCharging\":false,\"level\":42}", JsBridge.getBatteryInfoSync());
        JsBridge.setScreenBrightness(0.5f);
        assertTold("setScreenBrightness_complete", "setScreenBrightness_success()");
        // The brightness is applied to the activity window's attributes.
        assertEquals(0.5f, activity.getWindow().getAttributes().screenBrightness, 0.001f);
        // A system setting of 51 out of the 0–255 range is 0.2, the value expected back.
        android.provider.Settings.System.putInt(activity.getContentResolver(), android.provider.Settings.System.SCREEN_BRIGHTNESS, 51);
        JsBridge.getScreenBrightness();
        assertTold("getScreenBrightness_complete", "getScreenBrightness_success({\"value\":0.2");
    }

    @Test
    public void eachSensorKeepsItsOwnListener() throws Exception {
        SensorManager sensors = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
        // The compass is expected to listen on the orientation sensor type.
        Sensor compass = ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION);
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        shadowOf(sensors).addSensor(compass);
        JsBridge.stopCompass();
        // Stopping a sensor that was never started fails.
        assertTold("stopCompass_complete", "Meizu.stopCompass_fail()");
        // The accelerometer is started twice and stopped once. Afterwards only the compass
        // listener may remain, so a repeated start must not leave a second accelerometer listener.
        JsBridge.startAccelerometer();
        JsBridge.startAccelerometer();
        JsBridge.startCompass();
        JsBridge.stopAccelerometer();
        assertTold("stopAccelerometer_complete", "stopAccelerometer_success()");
        List<SensorEventListener> left = shadowOf(sensors).getListeners();
        assertEquals(1, left.size());
        assertTrue(shadowOf(sensors).hasListener(left.get(0), compass));
    }

    @Test
    public void networkTypeAndChange() throws Exception {
        JsBridge.getNetworkType();
        assertTold("getNetworkType_complete", "Meizu.getNetworkType_success({\"networkType\":");
        JsBridge.onNetworkStatusChange();
        // Idling lets the network listener register before the broadcast is sent.
        idle();
        // A null active network followed by a connectivity broadcast must be reported as
        // disconnected.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        activity.sendBroadcast(new Intent("android.net.conn.CONNECTIVITY_CHANGE"));
        assertTold("onNetWorkChange", "\"isConnected\":false");
    }

    @Test
    public void locationNeedsPermission() throws Exception {
        JsBridge.getLocation();
        // Without the location permission granted, the call fails.
        assertTold("getLocation_complete", "Meizu.getLocation_fail(\"getLocation Error\")");
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(-34.6);
        location.setLongitude(-58.4);
        shadowOf((LocationManager) activity.getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
        JsBridge.getLocation();
        // The reply lists longitude before latitude, with the values set above.
        assertTold("getLocation_complete", "getLocation_success({\"longitude\":-58.4,\"latitude\":-34.6})");
        // the app no longer holds the location permissions
        PackageInfo info = shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName());
        // The location permissions are dropped from the requested list, so the call fails again
        // even though the permission was granted earlier.
        info.requestedPermissions = Arrays.stream(info.requestedPermissions).filter(p -> !p.contains("LOCATION")).toArray(String[]::new);
        JsBridge.getLocation();
        assertTold("getLocation_complete", "Meizu.getLocation_fail(\"getLocation Error\")");
    }

    @Test
    public void authorizeAsksUntilAllowedThenRemembers() throws Exception {
        JsBridge.authorize("userInfo");
        idle();
        // Refusing the first prompt sends authorize_fail; the second prompt is accepted.
        click(AlertDialog.BUTTON_NEGATIVE);
        assertTold("authorize", "Meizu.authorize_fail()");
        JsBridge.authorize("userInfo");
        idle();
        click(AlertDialog.BUTTON_POSITIVE);
        assertTold("authorize", "Meizu.authorize_success()");
        // After the reset, a null latest dialog proves the third call answered without asking
        // again.
        ShadowDialog.reset();
        JsBridge.authorize("userInfo");
        assertTold("authorize", "Meizu.authorize_success()");
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void jumpToTargetAsksTheServer() throws Exception {
        JsBridge.jumpToTarget("com.example.game.bubblepop", 2);
        assertTold("jumpToTarget_complete", "Meizu.jumpToTarget_success()");
        // A known package leads to a started activity whose data is the mzhap URI for that
        // package.
        assertEquals("mzhap://mzgame/com.example.game.bubblepop",
                shadowOf(activity.getApplication()).getNextStartedActivity().getDataString());
        JsBridge.jumpToTarget("com.example.unknown", 2);
        // An unknown package fails with an errMsg object.
        assertTold("jumpToTarget_complete", "Meizu.jumpToTarget_fail({\"errMsg\"");
    }

    @Test
    public void uploadFileSendsTheFile() throws Exception {
        File file = new File(activity.getFilesDir(), "score.txt");
        Files.write(file.toPath(), "42".getBytes());
        String url = StubServer.get().baseUrl() + "track/upload";
        // Clearing past requests means only this upload's body is searched.
        StubServer.get().clearRequests();
        JsBridge.uploadFile(url, "file", file.getPath(), "{\"level\":\"3\"}", "{\"token\":\"t\",\"game\":\"g\"}");
        assertTold("uploadFileEvent_complete", "Meizu.uploadFileEvent_success(\"Response{protocol=http/1.1, code=200");
        String received = String.join("\n", StubServer.get().bodies());
        // The header JSON keys token and game show up as Token=[t] and Game=[g]. The form JSON
        // becomes a multipart part named level with the value 3.
        assertTrue(received, received.contains("Token=[t]") && received.contains("Game=[g]"));
        assertTrue(received, received.contains("name=\"level\"") && received.contains("\r\n\r\n3\r\n"));
        JsBridge.uploadFile(url, "file", file.getPath() + ".none", "{}", "{}");
        // A path that does not exist fails with FileNotFoundException.
        assertTold("uploadFileEvent_complete", "Meizu.uploadFileEvent_fail(\"java.io.FileNotFoundException");
    }

    @Test
    public void surfaceIsSizedOnce() {
        JsBridge.setSurfaceWH(300, 400);
        idle();
        assertEquals(400, activity.getGLSurfaceView().getLayoutParams().height);
        // A second size is ignored, so the height stays at 400.
        JsBridge.setSurfaceWH(10, 10);
        idle();
        assertEquals(400, activity.getGLSurfaceView().getLayoutParams().height);
    }

    @Test
    public void lifecycleListenersAndErrors() throws Exception {
        JsBridge.onShow();
        JsBridge.onHide();
        idle();
        // With onHide registered, pausing and stopping the activity sends gamelife_hide; starting
        // and resuming sends gamelife_show.
        controller.pause().stop();
        assertTold("gamelife_hide", "Meizu.gamelife_hide()");
        controller.start().resume();
        assertTold("gamelife_show", "Meizu.gamelife_show()");
        JsBridge.offShow();
        assertTold("gamelife_offShow", "Meizu.gamelife_offShow()");
        // The one error string is reported as both the message and the stack.
        JsBridge.gameException("boom");
        assertTold("onError_success", "Meizu.onError_success({\"message\":\"boom\",\"stack\":\"boom\"})");
    }
}
