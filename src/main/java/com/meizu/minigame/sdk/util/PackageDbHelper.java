/*
 * Records and removes mini-game package entries in two content-provider tables, a history table
 * and a favourites table, both keyed by a packageName column. Saves insert a row stamped with the
 * current time in milliseconds, stored as a string. Deletions remove the rows matching each given
 * package. queryUpdatedPackages lists which of the given packages have favourite rows, newest
 * first. Insert and delete failures are printed and swallowed, so callers get no signal that a
 * provider call failed.
 */
package com.meizu.minigame.sdk.util;

import android.content.ContentProviderOperation;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.net.Uri;
import android.text.TextUtils;

import com.meizu.minigame.sdk.provider2.FavouriteUris;
import com.meizu.minigame.sdk.provider2.HistoryUris;

import java.util.ArrayList;
import java.util.List;

public class PackageDbHelper {

    /**
     * Null values is a no-op; a null context fails inside the try and is only printed.
     */
    private static void insertValues(Context context, Uri uri, ContentValues values) {
        if (values==null) {
            return ;
        }
        try {
            ContentResolver contentResolver = context.getContentResolver();
            contentResolver.insert(uri, values);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds one delete operation per package, so three packages become three operations sent to
     * the URI's authority in a single applyBatch call; any exception is printed and swallowed.
     */
    private static void batchDeleteByPackages(Context context, Uri uri, List<String> packages) {
        if (context == null || packages == null || packages.size() == 0 || uri == null) {
            return;
        }
        try {
            ArrayList<ContentProviderOperation> ops = new ArrayList<ContentProviderOperation>();
            for (String packageName : packages) {
                ContentProviderOperation operation = ContentProviderOperation.newDelete(uri)
                        .withSelection("packageName=?", new String[] {packageName})
                        .build();
                ops.add(operation);
            }
            ContentResolver contentResolver = context.getContentResolver();
            contentResolver.applyBatch(uri.getAuthority(), ops);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike deleteHistory, this removes only the history rows of a single package, and it returns
     * silently on a null context or an empty name.
     */
    public static void deleteByPackage(Context context, String packageName) {
        if (context == null || TextUtils.isEmpty(packageName)) {
            return;
        }
        try {
            ContentResolver contentResolver = context.getContentResolver();
            contentResolver.delete(HistoryUris.historyUri, "packageName=?", new String[] {packageName});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes only type and time to the history table, while savePackageInfo writes the fuller
     * record to the favourites table.
     */
    public static void savePackageType(Context context, String packageName, String type) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("packageName", packageName);
        contentValues.put("updateTime", String.valueOf(System.currentTimeMillis()));
        contentValues.put("type", type);
        insertValues(context, HistoryUris.historyUri, contentValues);
    }

    public static void savePackageInfo(Context context, String packageName, String type, String title, String icon, String description) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("packageName", packageName);
        contentValues.put("updateTime", String.valueOf(System.currentTimeMillis()));
        contentValues.put("type", type);
        contentValues.put("title", title);
        contentValues.put("iconUrl", icon);
        contentValues.put("description", description);
        insertValues(context, FavouriteUris.favouriteUri, contentValues);
    }

    public static void deleteRecords(Context context, List<String> packages) {
        batchDeleteByPackages(context, FavouriteUris.favouriteUri, packages);
    }

    public static void deleteHistory(Context context, List<String> packages) {
        batchDeleteByPackages(context, HistoryUris.historyUri, packages);
    }

    /**
     * Returns an empty list for null or empty input without touching the provider. Each name is
     * escaped as an SQL literal, so ["a", "b'c"] yields packageName IN ('a','b''c'). Results
     * follow updateTime DESC, with one entry per matching row.
     */
    public static List<String> queryUpdatedPackages(Context context, List<String> packages) {
        List<String> favourites = new ArrayList<>();
        if (packages == null||packages.size()==0) {
            return favourites;
        }

        StringBuilder selectionBuilder = new StringBuilder();
        selectionBuilder.append("packageName IN (");
        for (int i = 0; i < packages.size(); i++) {
            // Quoted and escaped as an SQL string literal
            selectionBuilder.append(DatabaseUtils.sqlEscapeString(String.valueOf(packages.get(i))));
            selectionBuilder.append(i == packages.size() - 1 ? ")" : ",");
        }

        ContentResolver contentResolver = context.getContentResolver();
        Cursor cursor = contentResolver.query(FavouriteUris.favouriteUri, null, selectionBuilder.toString(), null, "updateTime DESC");
        // A null cursor yields the empty list. The cursor is closed in finally even if reading a
        // row throws, and in that case the names read so far are returned.
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    favourites.add(cursor.getString(cursor.getColumnIndex("packageName")));
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                cursor.close();
            }
        }
        return favourites;
    }
}
