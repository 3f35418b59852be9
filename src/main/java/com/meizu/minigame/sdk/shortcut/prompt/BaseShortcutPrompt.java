/*
 * Keeps track of desktop shortcuts for a mini-game package: it finds existing shortcuts, creates
 * or updates them, and exposes prompt limits read from a server config. Lookups take two routes.
 * On API 26+ with ShortcutHandler.scopedStorage set, it checks ShortcutManager's pinned shortcuts.
 * Otherwise, or when nothing is pinned, it queries the launcher favorites provider from
 * getFavoritesUri and matches each row's parsed intent. Provider queries run on ThreadHandler
 * through ShortcutTitleQuery and ShortcutIntentQuery with a bounded wait. awaitShortcutQuery
 * shares a latch and a result field with ShortcutQueryTask.
 */
package com.meizu.minigame.sdk.shortcut.prompt;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.Icon;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.meizu.minigame.sdk.cache.ShortcutHandler;
import com.meizu.minigame.sdk.runtime.model.AppInfo;
import com.meizu.minigame.sdk.runtime.service.AppInfoProvider;
import com.meizu.minigame.sdk.common.network.data.ShortcutConfigBean;
import com.meizu.minigame.sdk.common.widgets.DialogBase;
import com.meizu.minigame.sdk.runtime.common.shortcut.InternalIpcManager;
import com.meizu.minigame.sdk.runtime.common.shortcut.ShortcutHelper;
import com.meizu.minigame.sdk.statistics.LaunchSource;
import com.meizu.minigame.sdk.utils.FileUtils;
import com.meizu.minigame.sdk.utils.IntentUtils;
import com.meizu.minigame.sdk.utils.ProcessUtils;
import com.meizu.minigame.sdk.utils.ThreadHandler;

import java.lang.reflect.Field;
import java.net.URISyntaxException;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * 编写一个快捷方式相关请求的抽象类
 */
public abstract class BaseShortcutPrompt implements ShortcutHandler {
    /**
     * Answer of the latest ShortcutQueryTask; awaitShortcutQuery resets it to false before each
     * run and returns it after the wait.
     */
    boolean result;
    /**
     * awaitShortcutQuery holds this lock while clearing latch, and ShortcutQueryTask holds it
     * while counting down, so the task never counts down a latch that has just been dropped.
     */
    final Object lock = new Object();
    /**
     * Non-null with a count above zero only while an awaitShortcutQuery call is waiting; in that
     * state a second call returns false at once.
     */
    CountDownLatch latch;
    /**
     * Server config, set by ShortcutConfigCallback on success; while it or its value is null,
     * every getter falls back to a built-in default.
     */
    protected ShortcutConfigBean config;

    /**
     * Query the launcher for the title of the shortcut pointing to this app.
     *
     * @return shortcut title, or null when no shortcut to this app.
     */
    final String findShortcutTitle(Context context, String pkg) {
        // Both provider lookups read getFavoritesUri, so a subclass that overrides it redirects
        // title and intent searches together.
        Uri uri = getFavoritesUri();
        String[] projection = new String[]{
                "title",
                "intent"
        };
        String selection = "itemType=1";
        Cursor cursor = context.getContentResolver().query(uri, projection, selection, null, null);
        // A null cursor means no shortcut can be found, and the method returns null.
        if (cursor == null) {
            return null;
        }
        try {
            while (cursor.moveToNext()) {
                String title = cursor.getString(0);
                String intentStr = cursor.getString(1);
                try {
                    // Each stored intent string is parsed as a URI; a row whose string fails to
                    // parse is skipped and the scan goes on.
                    Intent intent = Intent.parseUri(intentStr, 0);
                    // A row counts only if its action is the fixed launch action or the one
                    // IntentUtils reports for this context.
                    if ("org.sodajs.action.LAUNCH".equals(intent.getAction()) || IntentUtils.getLaunchAction(context).equals(intent.getAction())) {
                        String appName = intent.getStringExtra("EXTRA_APP");
                        // Matching uses EXTRA_APP alone and ignores the path extra, so the first
                        // titled shortcut of any scene for pkg wins; an empty title keeps the scan
                        // going.
                        if (TextUtils.equals(appName, pkg) && !TextUtils.isEmpty(title)) {
                            return title;
                        }
                    }
                } catch (URISyntaxException e) {
                    // ignore
                }
            }
        } finally {
            cursor.close();
        }
        return null;
    }

    /**
     * Returns the pinned shortcut whose id equals ShortcutHelper.joinPath(pkg, subScene), or null
     * when none matches or the pinned list is null.
     */
    @TargetApi(Build.VERSION_CODES.O)
    private ShortcutInfo findPinnedShortcut(Context context, String pkg, String subScene) {
        ShortcutManager shortcutManager = context.getSystemService(ShortcutManager.class);
        List<ShortcutInfo> pinned = shortcutManager.getPinnedShortcuts();
        String id = ShortcutHelper.joinPath(pkg, subScene);
        if (pinned != null) {
            for (ShortcutInfo info : pinned) {
                if (TextUtils.equals(info.getId(), id)) {
                    return info;
                }
            }
        }
        return null;
    }

    /**
     * Runs findShortcutTitle on ThreadHandler and waits at most 1500 ms; a timeout, a thrown query
     * or an interrupt all give null, which sendInstallShortcutBroadcast treats as no old title.
     */
    private String queryShortcutTitle(Context context, String pkg) {
        FutureTask<String> task = new FutureTask<>(new ShortcutTitleQuery(this, context, pkg));
        ThreadHandler.execute(task);
        String ret = null;
        try {
            ret = task.get(1500, TimeUnit.MILLISECONDS);
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (TimeoutException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * Unlike findShortcutTitle, this matches package and scene together: each row's EXTRA_APP and
     * EXTRA_PATH are joined with ShortcutHelper.joinPath and compared with the joined pkg and
     * scene, and the first equal intent is returned.
     */
    final Intent findShortcutIntent(Context context, String pkg, String scene) {
        Uri uri = getFavoritesUri();
        String[] projection = new String[]{
                "intent"
        };
        String selection = "itemType=1";
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, projection, selection, null, null);
            if (cursor == null) {
                return null;
            }
            while (cursor.moveToNext()) {
                String intentStr = cursor.getString(0);
                try {
                    Intent intent = Intent.parseUri(intentStr, 0);
                    if ("org.sodajs.action.LAUNCH".equals(intent.getAction()) || IntentUtils.getLaunchAction(context).equals(intent.getAction())) {
                        String packageName = intent.getStringExtra("EXTRA_APP");
                        String subScene = intent.getStringExtra("EXTRA_PATH");
                        if (TextUtils.equals(ShortcutHelper.joinPath(packageName, subScene), ShortcutHelper.joinPath(pkg, scene))) {
                            return intent;
                        }
                    }
                } catch (URISyntaxException e) {
                    // ignore
                }
            }
        } catch (Exception e) {
            // Any failure, including one from the query itself, ends the search with null.
            Log.w("ShortcutProviderImpl", "getShortcutPendingIntentOnBase: ", e);
        } finally {
            FileUtils.closeQuietly(cursor);
        }
        return null;
    }

    /**
     * Applies the same 1500 ms bounded wait as queryShortcutTitle, around findShortcutIntent; null
     * means nothing was found or no answer came in time.
     */
    private Intent queryShortcutIntent(Context context, String pkg, String subScene) {
        FutureTask<Intent> task = new FutureTask<>(new ShortcutIntentQuery(this, context, pkg, subScene));
        ThreadHandler.execute(task);
        Intent ret = null;
        try {
            ret = task.get(1500, TimeUnit.MILLISECONDS);
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (TimeoutException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return ret;
    }


    @Override
    public List<String> getWhiteListChannels() {
        // Reads whiteListChannel2, while getWhiteListChannelPrefixes reads whiteListChannel1; both
        // return null until a config arrives.
        if (config != null && null != config.getValue()) {
            return config.getValue().whiteListChannel2;
        }
        return null;
    }

    @Override
    public void addToDesktop(Context context, String pkg, String subScene, String title, Uri iconUri,
                             LaunchSource launchSource, boolean silent) {
    }

    @Override
    public List<String> getWhiteListChannelPrefixes() {
        if (config != null && null != config.getValue()) {
            return config.getValue().whiteListChannel1;
        }
        return null;
    }

    @Override
    public int getCancelFrequencyPerDay() {
        // Unlike the open and use-time limits, the cancel limit has no online flag and is used
        // whenever a config is loaded.
        if (config != null && null != config.getValue()) {
            return config.getValue().cancelFrequencyPerDay;
        }
        return 3;
    }

    @Override
    public int getOpenFrequencyPerDay() {
        // The server value applies only when its online flag is set; otherwise, or before a config
        // loads, the limit is 3.
        if (null != config && null != config.getValue() && config.getValue().openFrequencyPerDay.online) {
            return config.getValue().openFrequencyPerDay.value;
        }
        return 3;
    }

    @Override
    public long getUseTimePerDay() {
        // Follows the same online-flag rule as getOpenFrequencyPerDay, with 300000 as the
        // fallback.
        if (null != config && null != config.getValue() && config.getValue().useTimePerDay.online) {
            return config.getValue().useTimePerDay.value;
        }
        return 300000L;
    }

    @Override
    public boolean isOnDesktop(Context context, String pkg) {
        // On API 26+ with scopedStorage set, this always reports false; otherwise only a non-main
        // process gets a real answer through InternalIpcManager, and the main process gets false.
        if (ShortcutHandler.scopedStorage && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return false;
        }
        if (!ProcessUtils.isMainProcess(context)) {
            return InternalIpcManager.getInstance().isShortcutInstalled(pkg);
        }
        return false;
    }

    @Override
    public boolean isPinned(Context context, String pkg, String subScene) {
        boolean result = false;
        // Pinned shortcuts are checked only on API 26+ with scopedStorage; the provider search
        // still runs when none is pinned, so either source can report true.
        if (ShortcutHandler.scopedStorage && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            result = hasPinnedShortcut(context, pkg, subScene);
        }
        result = result || hasLegacyShortcut(context, pkg, subScene);
        return result;
    }

    @Override
    public boolean createShortcut(Context context, String pkg, String scene, String title, Bitmap icon) {
        boolean result = false;
        // The pinned route only refreshes a shortcut that already exists; when none is pinned or
        // the update returns false, the install broadcast is sent instead.
        if (ShortcutHandler.scopedStorage && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            result = updatePinnedShortcut(context, pkg, scene, title, icon);
        }
        result = result || sendInstallShortcutBroadcast(context, pkg, scene, title, icon);
        return result;
    }

    @TargetApi(Build.VERSION_CODES.O)
    protected boolean hasPinnedShortcut(Context context, String pkg, String scene) {
        ShortcutInfo exists = findPinnedShortcut(context, pkg, scene);
        return exists != null;
    }

    /**
     * Rebuilds the existing pinned entry under the same id, intent and activity with the new icon
     * and label, and returns updateShortcuts' result; returns false when no entry with that id is
     * pinned.
     */
    @TargetApi(Build.VERSION_CODES.O)
    protected boolean updatePinnedShortcut(Context context, String pkg, String scene, String title, Bitmap icon) {
        ShortcutManager shortcutManager = context.getSystemService(ShortcutManager.class);
        ShortcutInfo exists = findPinnedShortcut(context, pkg, scene);
        if (exists != null) {
            ShortcutInfo newInfo = new ShortcutInfo.Builder(context, exists.getId())
                    .setIcon(Icon.createWithBitmap(icon))
                    .setShortLabel(title)
                    .setIntent(exists.getIntent())
                    .setActivity(exists.getActivity())
                    .build();
            return shortcutManager.updateShortcuts(Arrays.asList(newInfo));
        }
        return false;
    }

    @Override
    public boolean isOpenFrequencyOnline() {
        // isOpenFrequencyOnline and isUseTimeOnline reuse the online flags of openFrequencyPerDay
        // and useTimePerDay, and return false before a config loads.
        if (null != config && null != config.getValue()) {
            return config.getValue().openFrequencyPerDay.online;
        }
        return false;
    }

    @Override
    public boolean isAdded(Context context, String pkg) {
        return true;
    }

    @Override
    public boolean isUseTimeOnline() {
        if (null != config && null != config.getValue()) {
            return config.getValue().useTimePerDay.online;
        }
        return false;
    }

    /**
     * Check whether a shortcut with same subScene and destination pkg existed on the user's desktop.
     *
     * @return whether a shortcut found.
     */
    protected boolean hasLegacyShortcut(Context context, String pkg, String scene) {
        Intent intent = findShortcutIntent(context, pkg, scene);
        return intent != null;
    }

    /**
     * Send an install-shortcut broadcast to ask the launcher to create or update a desktop icon.
     *
     * @param pkg   The destination package will be launched by the new shortcut.
     * @param scene Custom value used to identify the shortcut. Shortcut's title and icon are
     *              defined with this value and {@code pkg}.
     * @return always true once the broadcast has been sent.
     */
    protected boolean sendInstallShortcutBroadcast(Context context, String pkg, String scene, String title, Bitmap icon) {
        // The launch source tags the new shortcut with scene other, the runtime.source system
        // property and, when AppInfo is known, the app type.
        LaunchSource launchSource = new LaunchSource();
        launchSource.putExtra("scene", "other");
        launchSource.putExtra("original", System.getProperty("runtime.source"));

        AppInfo appInfo = AppInfoProvider.forPackage(pkg).getStore().getAppInfo();
        if (appInfo != null) {
            launchSource.getExtras().put("app_type", appInfo.getType());
        }
        // The action depends on the API level: 26 and above use the launcher-specific action,
        // older levels the common launcher install action.
        String action = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ?
                "com.meizu.flyme.launcher.action.INSTALL_SHORTCUT" :
                "com.android.launcher.action.INSTALL_SHORTCUT";
        Intent launchIntent = ShortcutHelper.buildLaunchIntent(context, pkg, scene, launchSource);
        // Each lookup can block this thread for up to 1500 ms, so together they can delay the
        // broadcast by about 3000 ms.
        Intent oldIntent = queryShortcutIntent(context, pkg, scene);
        String oldTitle = queryShortcutTitle(context, pkg);
        Intent intent = new Intent(action);
        intent.putExtra(Intent.EXTRA_SHORTCUT_ICON, icon);
        // duplicate false is the standard install-shortcut extra that disallows a second copy; the
        // UPDATE, OLD_NAME and OLD_INTENT extras pass the current shortcut's details to the
        // receiving launcher.
        intent.putExtra("duplicate", false);
        intent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, launchIntent);
        intent.putExtra(Intent.EXTRA_SHORTCUT_NAME, title);
        intent.putExtra("flyme.intent.extra.shortcut.UPDATE", true);
        if (!TextUtils.isEmpty(oldTitle)) {
            intent.putExtra("flyme.intent.extra.shortcut.OLD_NAME", oldTitle);
        }
        // When no existing intent was found, a clone of this broadcast intent as filled so far
        // goes in its place, so OLD_INTENT is always set.
        intent.putExtra("flyme.intent.extra.shortcut.OLD_INTENT", oldIntent != null ? oldIntent : (Intent) intent.clone());

        context.sendBroadcast(intent);
        return true;
    }

    /**
     * Overridable; both provider searches, and so isPinned and the broadcast's old-shortcut
     * lookup, read from this address.
     */
    protected Uri getFavoritesUri() {
        return Uri.parse("content://com.meizu.flyme.launcher.settings/favorites?Notify=true");
    }

    /**
     * Runs ShortcutQueryTask on ThreadHandler and waits up to 2 seconds for it to count down the
     * latch; returns false at once if an earlier call is still waiting.
     */
    public boolean awaitShortcutQuery(Context context, String pkg, String subScene) {
        CountDownLatch current = latch;
        if (current != null && current.getCount() > 0) {
            return false;
        }

        // result is reset first, so a timed-out wait returns false; a task that needs 3 seconds
        // still leaves result false at the 2-second mark.
        result = false;
        latch = new CountDownLatch(1);
        ThreadHandler.execute(new ShortcutQueryTask(this, context, pkg, subScene));

        try {
            latch.await(2, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            e.printStackTrace();
        } finally {
            // latch is cleared under lock whether the wait ended, timed out or was interrupted, so
            // a late task finds null and skips countDown, and the next call may start.
            synchronized (lock) {
                latch = null;
            }
        }

        return result;
    }

    public abstract BaseShortcutDialog createDialog();

    /**
     * Dialog fragment that builds a dialog of type T through createDialog, sends both buttons to
     * onButtonClick, and refuses to show once the FragmentManager has saved state.
     */
    public abstract static class BaseShortcutDialog<T extends Dialog & DialogBase> extends DialogFragment implements DialogInterface.OnClickListener {
        protected T dialog;
        protected String pkg;
        protected String subScene;
        protected int mode;

        public BaseShortcutDialog() {
            // mode stays 2 until setMode is called; subclasses choose their message from it.
            this.mode = 2;
        }

        /**
         * @param pkg the destination package for this shortcut will be created later.
         */
        public void setPkg(String pkg) {
            this.pkg = pkg;
        }

        public void setMode(int mode) {
            this.mode = mode;
        }

        public void setSubScene(String subScene) {
            this.subScene = subScene;
        }

        /**
         * Call when user submit or cancel this dialog.
         *
         * @param which one of {@link android.content.DialogInterface#BUTTON_POSITIVE} or
         *              {@link android.content.DialogInterface#BUTTON_NEGATIVE}.
         */
        protected abstract void onButtonClick(DialogInterface dialog, int which);

        protected abstract T createDialog();

        @Override
        public void onClick(DialogInterface dialog, int which) {
            onButtonClick(dialog, which);
        }

        @Override
        public final Dialog onCreateDialog(Bundle savedInstanceState) {
            // The dialog is also kept in the field so onButtonClick in a subclass can read its
            // checkbox.
            dialog = createDialog();
            return dialog;
        }

        @Override
        public void show(FragmentManager manager, String tag) {
            // Showing after state is saved would commit a fragment transaction too late and throw,
            // so the call is dropped instead.
            if (isFragmentStateSaved(manager)) {
                return;
            }
            super.show(manager, tag);
        }

        /**
         * Below API 26, FragmentManager has no public isStateSaved, so the private mStateSaved
         * field is read by reflection; if that field is missing or unreadable, the answer is false
         * and show proceeds.
         */
        public boolean isFragmentStateSaved(FragmentManager fm) {
            boolean result = false;
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                try {
                    Field f = fm.getClass().getDeclaredField("mStateSaved");
                    f.setAccessible(true);
                    result = f.getBoolean(fm);
                } catch (NoSuchFieldException e) {
                } catch (IllegalAccessException e) {
                }
            } else {
                result = fm.isStateSaved();
            }
            return result;
        }
    }
}
