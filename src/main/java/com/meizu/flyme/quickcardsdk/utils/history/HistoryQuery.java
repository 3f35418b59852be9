/*
 * Reads up to ten recent game entries from the history provider at the host app's own .internal
 * authority and maps each row to a HistoryItem. The query runs synchronously on the calling
 * thread.
 */
package com.meizu.flyme.quickcardsdk.utils.history;

import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

import com.meizu.flyme.quickcardsdk.QuickCardManager;

import java.util.ArrayList;
import java.util.List;

public class HistoryQuery {

    public static List<HistoryItem> queryRecentGames() {

        Uri url = Uri.parse("content://" + QuickCardManager.getInstance().getContext()
                .getPackageName() + ".internal/history/");
        // Filters on type game and asks for the ten newest rows by appending LIMIT 10 to the sort
        // order.
        Cursor cursor = QuickCardManager.getInstance().getContext().getContentResolver().query(url, null,
                "type=?",
                new String[]{"game"}, "updateTime DESC LIMIT 10");
        List<HistoryItem> historyItemList = new ArrayList<>();
        // A null cursor yields an empty list rather than null.
        if (cursor != null) {
            while (cursor.moveToNext()) {
                String packageName = cursor.getString(cursor.getColumnIndex("packageName"));
                long updateTime = cursor.getLong(cursor.getColumnIndex("updateTime"));
                String type = cursor.getString(cursor.getColumnIndex("type"));
                HistoryItem historyItem = new HistoryItem();
                historyItem.setType(type);
                historyItem.setPackageName(packageName);
                historyItem.setUpdateTime(updateTime);
                historyItemList.add(historyItem);
                Log.e("ProviderHelper", " name = " + packageName + ", updateTime=" + updateTime + ", appType=" + type);
            }
            cursor.close();
        }
        return historyItemList;
    }
}
