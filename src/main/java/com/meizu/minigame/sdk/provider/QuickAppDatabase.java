/*
 * Sets up the quick-app SQLite database at version 1 and registers the history and favourite
 * tables on it. It keeps the provider so that tables can reach it, as HistoryTable does when
 * clearing app data.
 */
package com.meizu.minigame.sdk.provider;

import android.content.ContentProvider;

/**
 * 快应用数据库
 */
public class QuickAppDatabase extends DatabaseHelper {
    private static final String DATABASE_NAME = "unisocquickapp.db";
    private static final int DATABASE_VERSION = 1;
    private ContentProvider provider;

    public QuickAppDatabase(ContentProvider provider) {
        super(provider.getContext(), DATABASE_NAME, null, DATABASE_VERSION);
        this.provider = provider;
        registerTable(new HistoryTable(this));
        registerTable(new FavouriteTable(this));
    }

    public ContentProvider getProvider() {
        return provider;
    }
}
