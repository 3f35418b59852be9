/*
 * Serves the "favourite" table, with one row per game keyed by packageName, to the content
 * provider. The provider routes match code 202 here. Insert and update both use CONFLICT_REPLACE,
 * so writing an existing packageName replaces that row instead of failing.
 */
package com.meizu.minigame.sdk.provider;

import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

/**
 * The games added to favourites from the in-game menu (PackageDbHelper writes and reads it).
 */
public class FavouriteTable implements ProviderTable {
    private QuickAppDatabase database;

    public FavouriteTable(QuickAppDatabase database) {
        this.database = database;
    }

    @Override
    public int update(int match, Uri uri, ContentValues contentValues, String selection, String[] selectionArgs) {
        // With REPLACE, an update that gives a row another row's packageName deletes that other
        // row.
        return database.getWritableDatabase().updateWithOnConflict("favourite", contentValues, selection, selectionArgs, SQLiteDatabase.CONFLICT_REPLACE);
    }

    @Override
    public int delete(int match, Uri uri, String selection, String[] selectionArgs) {
        return database.getWritableDatabase().delete("favourite", selection, selectionArgs);
    }

    @Override
    public Cursor query(int match, Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return database.getReadableDatabase().query("favourite", projection, selection, selectionArgs, null, null, sortOrder);
    }

    @Override
    public Uri insert(int match, Uri uri, ContentValues contentValues) {
        // The appended id is SQLite's hidden rowid, not the _id column, because packageName is the
        // primary key and _id is an ordinary column. A failed insert appends -1.
        return ContentUris.withAppendedId(uri, database.getWritableDatabase().insertWithOnConflict("favourite", null, contentValues, SQLiteDatabase.CONFLICT_REPLACE));
    }

    @Override
    public void createTable(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE favourite(_id INTEGER,packageName TEXT NOT NULL PRIMARY KEY,type TEXT,title TEXT,iconUrl TEXT,description TEXT,updateTime INTEGER);");
    }

    /**
     * The favourite table is left as it is on any version change.
     */
    @Override
    public void upgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    @Override
    public boolean matchesUri(int match) {
        return match == 202;
    }

    @Override
    public String getName() {
        return "favourite";
    }
}
