/*
 * Lets the provider treat each SQLite table alike: it asks matchesUri with the URI's match code
 * and then sends the request's CRUD call to the table that accepts it, while the database helper
 * uses createTable, upgrade and getName.
 */
package com.meizu.minigame.sdk.provider;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

/**
 * 快应用数据库表
 */
public interface ProviderTable {
    int update(int match, Uri uri, ContentValues contentValues, String selection, String[] selectionArgs);

    int delete(int match, Uri uri, String selection, String[] selectionArgs);

    Cursor query(int match, Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder);

    Uri insert(int match, Uri uri, ContentValues contentValues);

    void createTable(SQLiteDatabase db);

    void upgrade(SQLiteDatabase db, int oldVersion, int newVersion);

    /**
     * Receives the UriMatcher code, not the URI itself.
     */
    boolean matchesUri(int match);

    String getName();
}
