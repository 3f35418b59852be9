/*
 * Caches whether the device has two SIMs and the number in each slot, read from the telephony
 * siminfo content provider through an AsyncQueryHandler. refreshSimInfo only starts the query,
 * moving it to the main thread when needed. The public static fields are filled later in
 * onQueryComplete on that thread, so reads straight after a refresh still see the old values.
 */
package com.meizu.flyme.quickcardsdk.utils;

import android.content.AsyncQueryHandler;
import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import com.meizu.flyme.quickcardsdk.QuickCardManager;

public class SimInfo {
    public static boolean multiSim = false;
    public static String sim0Number = "";
    public static String sim1Number = "";


    public static void refreshSimInfo() {
        if (!ThreadUtils.isMainThread()) {
            ThreadUtils.runOnMainThread(new SimQueryRunnable());
        } else {
            querySimInfo();
        }
    }


    /**
     * Token 1 passed to startQuery is the value onQueryComplete switches on, and the where clause
     * 0=0 matches every row.
     */
    static void querySimInfo() {
        int subId = 1;
        Uri uri = Uri.parse("content://telephony/siminfo");
        ContentResolver contentResolver = QuickCardManager.getInstance().getContext().getContentResolver();
        SimQueryHandler simHandler = new SimQueryHandler(contentResolver);
        String[] PROJECTION = new String[]{
                "_id", "sim_id", "icc_id", "display_name", "number"
        };
        String where = "0=0";
        simHandler.startQuery(subId, null, uri, PROJECTION, where, new String[]{}, null);
    }

    private static class SimQueryHandler extends AsyncQueryHandler {

        private SimQueryHandler(ContentResolver cr) {
            super(cr);
        }

        @Override
        protected void onQueryComplete(int token, Object cookie, Cursor c) {
            super.onQueryComplete(token, cookie, c);
            switch (token) {
                case 1:
                    if (c != null) {

                        // Only counts of exactly one or two rows change multiSim; zero or more
                        // than two rows leave the previous value.
                        if (c.getCount() == 1) {
                            multiSim = false;
                        } else if (c.getCount() == 2) {
                            multiSim = true;
                        }

                        while (c.moveToNext()) {
                            String iccId = c.getString(c.getColumnIndex("icc_id"));
                            String displayName = c.getString(c.getColumnIndex("display_name"));
                            String number = c.getString(c.getColumnIndex("number"));
                            int subId = c.getInt(c.getColumnIndex("sim_id"));
                            int realSubId = c.getInt(c.getColumnIndex("_id"));

                            LogUtility.d("DeviceUtil", "icc_id-->" + iccId);
                            LogUtility.d("DeviceUtil", "sim_id-->" + subId);
                            LogUtility.d("DeviceUtil", "display_name-->" + displayName);
                            LogUtility.d("DeviceUtil", "subId或者说是_id->" + realSubId);
                            LogUtility.d("DeviceUtil", "number->" + number);
                            LogUtility.d("DeviceUtil", "---------------------------------");
                            // Rows whose sim_id is neither 0 nor 1 are skipped. A null number from
                            // the cursor overwrites the cached string.
                            if (subId == 0) {
                                sim0Number = number;
                            } else if (subId == 1) {
                                sim1Number = number;
                            }
                        }
                        // The cursor is closed only after all rows are read; the null branch has
                        // nothing to close.
                        c.close();
                    } else {
                        LogUtility.d("DeviceUtil", "cursor is none");
                    }
            }

        }
    }

}
