/*
 * Builds an SQLite database from ProviderTable objects: onCreate and onUpgrade pass the database
 * to each registered table in registration order, and each table handles its own schema.
 */
package com.meizu.minigame.sdk.provider;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * An SQLite database made of the registered tables: each creates and upgrades its own table.
 */
public class DatabaseHelper extends SQLiteOpenHelper {
    private final List<ProviderTable> tables = new ArrayList<>();

    public DatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    /**
     * Register every table before the database is first opened, because SQLiteOpenHelper runs
     * onCreate and onUpgrade only when getWritableDatabase or getReadableDatabase first opens it.
     */
    public void registerTable(ProviderTable table) {
        tables.add(table);
    }

    /**
     * The live list is returned, so changes the caller makes show up here.
     */
    public List<ProviderTable> getTables() {
        return tables;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        for (ProviderTable table : tables) {
            table.createTable(db);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        for (ProviderTable table : tables) {
            table.upgrade(db, oldVersion, newVersion);
        }
    }
}
