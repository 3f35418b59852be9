/*
 * Exposes the quick-app tables through a content provider and answers a few extra call() methods
 * and file requests. The insert, query, update and delete methods map the URI to a match code and
 * hand the request to the first registered table that accepts that code. Only delete and update
 * notify observers after a change, and only when the row count is positive; insert always
 * notifies. The table list starts empty and is filled in onCreate from QuickAppDatabase. call()
 * reads installed-app details from ResourceManager and shortcut requests from RecordedStrings.
 * openFile serves app icons, and serves files under the external files directory to one calling
 * package.
 */
package com.meizu.minigame.sdk.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Log;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.meizu.minigame.sdk.cache.RecordedStrings;
import com.meizu.minigame.sdk.model.ShortcutInfo2;
import com.meizu.minigame.sdk.manager.AppRecord;
import com.meizu.minigame.sdk.manager.ResourceManager;
import com.meizu.minigame.sdk.runtime.model.AppInfo;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * @description: provide record data and app information
 */
public class MzQuickAppContentProvider extends ContentProvider {
    /**
     * Icon links handed out by call() are built on this URI as "/getQuickAppIcon/<pkg>", and
     * openFile resolves them.
     */
    public static final Uri authorityUri = Uri.parse("content://com.unisoc.quickgame.directservice.internal");
    /**
     * Codes 201 and 202 are what the tables' matchesUri checks against; an unregistered path gives
     * NO_MATCH.
     */
    static final UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
    static {
        uriMatcher.addURI("com.unisoc.quickgame.directservice.internal", "history", 201);
        uriMatcher.addURI("com.unisoc.quickgame.directservice.internal", "favourite", 202);
    }

    /**
     * Order matters: for each request the first table that accepts the code wins.
     */
    private List<ProviderTable> tables = new ArrayList();

    /**
     * Joins the names one level at a time and skips nulls; names are not checked here, and
     * isWithin checks the result.
     */
    private File appendPath(File file, String... names) {
        for (String name : names) {
            if (name != null) {
                file = new File(file, name);
            }
        }
        return file;
    }

    /**
     * Compares canonical paths, so ".." segments and symlinks are resolved first. The separator
     * suffix stops a sibling such as "/data/files2" from passing as inside "/data/files".
     */
    private static boolean isWithin(File base, File file) {
        try {
            String basePath = base.getCanonicalPath();
            String path = file.getCanonicalPath();
            String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
            return path.equals(basePath) || path.startsWith(prefix);
        } catch (IOException e) {
            return false;
        }
    }

    private void notifyUriChanged(Uri uri) {
        getContext().getContentResolver().notifyChange(uri, null);
    }

    private void addTables(List<ProviderTable> list) {
        if (list != null) {
            this.tables.addAll(list);
        }
    }

    @Nullable
    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        // Returns one JSON map entry per requested package. Unavailable packages, apps without
        // AppInfo and apps the type filter skips still get an entry, with an empty ShortcutInfo2.
        // For example, a game with no type given still gets a key, but its object has no fields
        // set.
        if ("getQuickAppsInfo".equals(method)) {
            ArrayList<String> callData = extras.getStringArrayList("appList");
            String type = extras.getString("type", "");
            ResourceManager resourceManager = ResourceManager.getInstance(getContext());
            ArrayMap<String, ShortcutInfo2> info = new ArrayMap();
            if (callData != null && resourceManager != null) {
                for (String pkg : callData) {
                    ShortcutInfo2 shortcutInfo = new ShortcutInfo2();
                    if (resourceManager.isAvailable(pkg)) {
                        AppInfo appInfo = resourceManager.getItem(pkg).getAppInfo();
                        if (appInfo != null) {
                            // Without a type only non-game apps are filled in; "all" fills in every app with its kind
                            if (TextUtils.isEmpty(type)) {
                                if (!"game".equals(appInfo.getType())) {
                                    shortcutInfo.a = pkg;
                                    shortcutInfo.c = appInfo.getName();
                                    shortcutInfo.d = authorityUri + "/getQuickAppIcon/" + pkg;
                                }
                            } else if ("all".equals(type)) {
                                shortcutInfo.a = pkg;
                                shortcutInfo.c = appInfo.getName();
                                shortcutInfo.d = authorityUri + "/getQuickAppIcon/" + pkg;
                                shortcutInfo.b = "game".equals(appInfo.getType()) ? "game" : "app";
                            }
                        }
                    }
                    info.put(pkg, shortcutInfo);
                }
            }
            Bundle result = new Bundle();
            result.putString("appInfoList", JSON.toJSONString(info));
            return result;
        } else if ("addInstallShortCutRequest".equals(method)) {
            // Records only non-empty package names, and always returns null.
            String pkg = extras.getString("pkg", "");
            Log.d("QuickAppContentProvider", "addInstallShortCutRequest pkg = " + pkg);
            if (!TextUtils.isEmpty(pkg)) {
                RecordedStrings.getInstance().record(pkg);
            }
            return null;
        } else if ("hasShortCutRequest".equals(method)) {
            String pkg = extras.getString("pkg", "");
            // isInstalled is true only for a non-empty package that was recorded earlier through
            // addInstallShortCutRequest.
            boolean hasRequest = true;
            if (!TextUtils.isEmpty(pkg)) {
                if (!RecordedStrings.getInstance().isRecorded(pkg)) {
                    hasRequest = false;
                }
            } else {
                hasRequest = false;
            }
            Bundle result = new Bundle();
            result.putBoolean("isInstalled", hasRequest);
            return result;
        } else {
            // Method names that are not recognised fall through to the default ContentProvider
            // behaviour.
            return super.call(method, arg, extras);
        }
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // If no table accepts the code, nothing is deleted and 0 is returned.
        int match = uriMatcher.match(uri);
        for (ProviderTable providerTable : this.tables) {
            if (providerTable.matchesUri(match)) {
                int count = providerTable.delete(match, uri, selection, selectionArgs);
                if (count > 0) {
                    notifyUriChanged(uri);
                }
                return count;
            }
        }
        return 0;
    }

    @Nullable
    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Nullable
    @Override
    public Uri insert(Uri uri, ContentValues value) {
        int match = uriMatcher.match(uri);
        for (ProviderTable providerTable : this.tables) {
            if (providerTable.matchesUri(match)) {
                Uri insertedUri = providerTable.insert(match, uri, value);
                // Observers are notified even if the table's insert failed.
                notifyUriChanged(uri);
                return insertedUri;
            }
        }
        return null;
    }

    @Override
    public boolean onCreate() {
        // Tables come from a fresh QuickAppDatabase, which registers the history and favourite
        // tables.
        addTables(new QuickAppDatabase(this).getTables());
        return true;
    }

    @Nullable
    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        if (uri != null && "content".equals(uri.getScheme())) {
            List<String> pathSegments = uri.getPathSegments();
            if (pathSegments != null) {
                // An icon URI must have exactly two segments, the second being the package name.
                // If the app record or its icon is missing, the request falls through to the
                // checks below and then to super.openFile.
                if (pathSegments.size() == 2 && "getQuickAppIcon".equals(pathSegments.get(0))) {
                    AppRecord appRecord = ResourceManager.getInstance(getContext()).getItem(pathSegments.get(1));
                    if (appRecord != null) {
                        Uri iconUri = appRecord.getIconUri();
                        if (iconUri != null) {
                            return ParcelFileDescriptor.open(new File(iconUri.getPath()), ParcelFileDescriptor.parseMode(mode));
                        }
                    }
                }
                // Segments after the first are joined under the external files directory. A caller
                // other than the one fixed package skips this branch.
                if (pathSegments.size() > 0 && "getQuickAppExternalFile".equals(pathSegments.get(0)) && getCallingPackage().equals("com.meizu.assistant")) {
                    File baseDir = getContext().getExternalFilesDir(null);
                    File file = baseDir;
                    int i = 1;
                    while (i < pathSegments.size()) {
                        file = appendPath(file, pathSegments.get(i));
                        i++;
                    }
                    // Rejects paths that escape the base directory once resolved, such as ".."
                    // segments.
                    if (baseDir != null && !isWithin(baseDir, file)) {
                        throw new FileNotFoundException("invalid path: " + uri);
                    }
                    // In a write mode a missing file, together with any missing parent
                    // directories, is created first so that the open can succeed. A creation
                    // failure is only logged, and the open below then fails.
                    if (!file.exists() && mode != null && mode.contains("w")) {
                        try {
                            File parentFile = file.getParentFile();
                            if (!parentFile.exists()) {
                                parentFile.mkdirs();
                            }
                            file.createNewFile();
                        } catch (IOException e) {
                            Log.e("QuickAppContentProvider", "create file error", e);
                        }
                    }
                    return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
                }
            }
        }
        // Anything that is not a content URI, or that matches no branch above, is left to the
        // default behaviour.
        return super.openFile(uri, mode);
    }


    @Nullable
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // Returns null when no table accepts the URI's code.
        int match = uriMatcher.match(uri);
        for (ProviderTable providerTable : this.tables) {
            if (providerTable.matchesUri(match)) {
                return providerTable.query(match, uri, projection, selection, selectionArgs, sortOrder);
            }
        }
        return null;
    }

    @Override
    public int update(Uri uri, ContentValues contentValues, String selection, String[] selectionArgs) {
        // Observers are notified only when at least one row changed.
        int match = uriMatcher.match(uri);
        for (ProviderTable providerTable : this.tables) {
            if (providerTable.matchesUri(match)) {
                int count = providerTable.update(match, uri, contentValues, selection, selectionArgs);
                if (count > 0) {
                    notifyUriChanged(uri);
                }
                return count;
            }
        }
        return 0;
    }
}
