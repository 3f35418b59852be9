/*
 * Backs the provider's history URI with a SQLite table keyed by package name. Every operation
 * opens the shared QuickAppDatabase, and writes replace rows on conflict, so each package has at
 * most one record.
 */
package com.meizu.minigame.sdk.provider;

import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.text.TextUtils;

import com.meizu.minigame.sdk.manager.ShortcutHelper;

/**
 * 存储创建安装快应用的历史记录
 */
public class HistoryTable implements ProviderTable {
    private QuickAppDatabase database;

    public HistoryTable(QuickAppDatabase database) {
        this.database = database;
    }

    @Override
    public int update(int match, Uri uri, ContentValues contentValues, String selection, String[] selectionArgs) {
        // With CONFLICT_REPLACE, an update that collides with another row's packageName removes
        // that row instead of failing.
        return database.getWritableDatabase().updateWithOnConflict("history", contentValues, selection, selectionArgs, SQLiteDatabase.CONFLICT_REPLACE);
    }

    @Override
    public int delete(int match, Uri uri, String selection, String[] selectionArgs) {
        // When the selection mentions "package", the first selection argument is taken as the
        // package name, and that app's data is cleared before its history row is removed.
        if (!TextUtils.isEmpty(selection) && selection.contains("package") && selectionArgs != null && selectionArgs.length > 0) {
            String pakFromSelectionArgs = selectionArgs[0];
            ShortcutHelper.clearAppData(database.getProvider(), pakFromSelectionArgs);
        }
        return database.getWritableDatabase().delete("history", selection, selectionArgs);
    }

    @Override
    public Cursor query(int match, Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return database.getReadableDatabase().query("history", projection, selection, selectionArgs, null, null, sortOrder);
    }

    @Override
    public Uri insert(int match, Uri uri, ContentValues contentValues) {
        // insertWithOnConflict returns -1 on failure, so the returned URI then ends in -1 rather
        // than being null.
        return ContentUris.withAppendedId(uri, database.getWritableDatabase().insertWithOnConflict("history", null, contentValues, SQLiteDatabase.CONFLICT_REPLACE));
    }

    @Override
    public void createTable(SQLiteDatabase db) {
        // packageName is the primary key, so replace-on-conflict inserts overwrite an existing
        // package's row; _id is a plain INTEGER column, not a row alias.
        db.execSQL("CREATE TABLE history(_id INTEGER,packageName TEXT NOT NULL PRIMARY KEY,type TEXT,updateTime INTEGER);");
    }

    @Override
    public void upgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }


    @Override
    public boolean matchesUri(int match) {
        // 201 is the code the provider registers for the "history" path.
        return match == 201;
    }

    @Override
    public String getName() {
        return "history";
    }
}
