/*
 * Drives the manage-space activity under Robolectric over games installed from StubServer. install
 * fetches a package's rpk over HTTP and hands RpkLoader's task to ResourceManager, and save gives
 * a game 64 KiB of data in its folder under filesDir. The main test then takes the screen through
 * configuration changes, the detail page, a per-game switch, clearing, deleting and the clear-all
 * action. confirm and title are helpers that press a dialog's positive button and read a list
 * row's label. setUp starts the server before any test touches the application.
 */
package com.meizu.minigame.sdk.app.features.managespace;

import static com.meizu.minigame.sdk.TestHelper.await;
import static com.meizu.minigame.sdk.TestHelper.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.pm.ApplicationInfo;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.meizu.minigame.sdk.R;
import com.meizu.minigame.sdk.ViewIds;
import com.meizu.minigame.sdk.app.AppInfo;
import com.meizu.minigame.sdk.manager.AppRecord;
import com.meizu.minigame.sdk.manager.ResourceManager;
import com.meizu.minigame.sdk.resource.loader.RpkLoader;
import com.meizu.minigame.sdk.utils.PreferenceUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;

import stubserver.StubServer;

/**
 * The manage-space screen over games installed from the stand-in server: the list, the detail
 * page with its sizes, clearing a game's data and deleting the game.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ManageSpaceActivityTest {
    private static final String KART = "com.example.game.kartrace";
    private static final String BUBBLE = "com.example.game.bubblepop";

    private Application app;

    @Before
    public void setUp() {
        // The server must be running before install builds its URL from baseUrl().
        StubServer.start();
        app = RuntimeEnvironment.getApplication();
    }

    private void install(String pkg) throws Exception {
        // For KART this requests download/rpk/com.example.game.kartrace.rpk under the server's
        // base URL.
        URL url = new URL(StubServer.get().baseUrl() + "download/rpk/" + pkg + ".rpk");
        // The task runs under the package name, so later isAvailable and getCacheFile calls with
        // the same name see this installed game.
        ResourceManager.getInstance(app).runTask(pkg,
                RpkLoader.loadPackage(app, pkg, 0, 0, url.openStream(), true, null));
    }

    @Test
    public void listsInstalledGamesAndClearsAndDeletesThroughTheDetailPage() throws Exception {
        install(KART);
        install(BUBBLE);
        // The games' own data, as the games write it
        File data = save(KART);
        // BUBBLE's file is kept until the final clear-all step, which must delete it.
        File otherData = save(BUBBLE);

        ActivityController<ManageSpaceActivity> controller = Robolectric.buildActivity(ManageSpaceActivity.class).setup().visible();
        ManageSpaceActivity first = controller.get();
        // The list fills asynchronously, so the row count is polled until both installed games
        // appear.
        assertTrue(await(() -> ((RecyclerView) first.findViewById(ViewIds.appList)).getChildCount() == 2));
        // Turning the phone keeps the screen open with its list
        RuntimeEnvironment.setQualifiers("+land");
        controller.configurationChange();
        // assertSame shows the orientation change was handled without recreating the activity; a
        // recreate would hand back a new instance.
        assertSame(first, controller.get());
        // The dark theme has Android rebuild the screen, which lists the games again
        RuntimeEnvironment.setQualifiers("+night");
        // This change does recreate, so the new instance is fetched from the controller and made
        // visible before its views are read.
        controller.configurationChange().visible();
        RecyclerView list = controller.get().findViewById(ViewIds.appList);
        assertTrue(await(() -> list.getChildCount() == 2));
        // Sorted by initial, labelled by name, with the game's icon
        assertEquals("Bubble Pop", title(list, 0));
        assertEquals("Kart Race", title(list, 1));
        assertNotNull(((ImageView) list.getChildAt(0).findViewById(ViewIds.icon)).getDrawable());

        list.getChildAt(1).performClick();
        idle();
        // Rebuilt again with the detail page open
        RuntimeEnvironment.setQualifiers("+notnight");
        // The detail page must survive this recreate; its name is awaited rather than read at
        // once.
        controller.configurationChange().visible();
        ManageSpaceActivity activity = controller.get();
        View detail = activity.findViewById(R.id.info_name);
        assertTrue(await(() -> "Kart Race".equals(((TextView) detail).getText().toString())));
        TextView userData = activity.findViewById(R.id.storage_size_user_data);
        // The user-data size text is captured so the clear step is detected by any change in it,
        // not by a particular value.
        String before = userData.getText().toString();
        assertFalse(((TextView) activity.findViewById(R.id.storage_size_app)).getText().toString().isEmpty());

        // The switches are kept per game
        boolean push = PreferenceUtils.getConfigPush(KART);
        activity.findViewById(R.id.switch_push).performClick();
        assertEquals(!push, PreferenceUtils.getConfigPush(KART));

        activity.findViewById(R.id.detail_clear).performClick();
        // Clearing only happens once the confirmation dialog's positive button is pressed.
        confirm();
        assertTrue(await(() -> !userData.getText().toString().equals(before)));
        // The file written by save must be gone from disk, not just from the displayed size.
        assertFalse(data.exists());

        activity.findViewById(R.id.delete_quick_app).performClick();
        confirm();
        RecyclerView rebuiltList = activity.findViewById(ViewIds.appList);
        // Deleting returns to the list, which is awaited until it is shown with only BUBBLE left.
        assertTrue(await(() -> rebuiltList.isShown() && rebuiltList.getChildCount() == 1));
        assertEquals("Bubble Pop", title(rebuiltList, 0));
        // The package's cache file is removed and ResourceManager no longer reports the game as
        // available.
        assertFalse(AppRecord.getCacheFile(app, KART).exists());
        assertFalse(ResourceManager.getInstance(app).isAvailable(KART));

        // "More" clears the data of every listed game
        activity.findViewById(ViewIds.manager_more).performClick();
        confirm();
        assertFalse(otherData.exists());
        // Clear-all removes data only: BUBBLE stays installed.
        assertTrue(ResourceManager.getInstance(app).isAvailable(BUBBLE));
    }

    private File save(String pkg) throws Exception {
        File data = new File(new File(app.getFilesDir(), pkg), "save.dat");
        // mkdirs creates filesDir/<pkg> so the FileOutputStream can be opened inside it.
        data.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(data)) {
            // 64 * 1024 = 65536 zero bytes, enough to give the game a non-empty data size.
            out.write(new byte[64 * 1024]);
        }
        return data;
    }

    @Test
    public void settingsFindThisScreenAsTheAppsManageSpaceActivity() throws Exception {
        ApplicationInfo info = app.getPackageManager().getApplicationInfo(app.getPackageName(), 0);
        // Robolectric builds ApplicationInfo from the merged manifest, so this checks that the
        // manifest names ManageSpaceActivity as the app's manage-space screen.
        assertEquals(ManageSpaceActivity.class.getName(), info.manageSpaceActivityName);
    }

    @Test
    public void initialsCompareEqualForSymbols() {
        AppInfo first = new AppInfo("1st", "", "a", 1, 0, null);
        AppInfo second = new AppInfo("2nd", "", "b", 1, 0, null);
        // Only the first entry's initial is asserted; both entries' first strings start with a
        // digit.
        assertEquals("#", first.getInitial());
        // The comparator is checked in both orders: 0 each way means two entries with a symbol
        // initial tie, and neither ranks above the other.
        assertEquals(0, new AppInfo.InitialComparator().compare(first, second));
        assertEquals(0, new AppInfo.InitialComparator().compare(second, first));
    }

    private String title(RecyclerView list, int index) {
        // Rows are read through the RecyclerView's attached child views, so the index is a
        // position among the rows currently laid out.
        return ((TextView) list.getChildAt(index).findViewById(ViewIds.title)).getText().toString();
    }

    private void confirm() {
        // This relies on the dialog just opened being the latest one shown; the cast fails if it
        // is not an androidx AlertDialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // idle lets the work posted by the click run before the caller's assertions.
        idle();
    }
}
