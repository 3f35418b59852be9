/*
 * Renders a throwable's full stack trace, with causes as printStackTrace writes them, into a
 * string.
 */
package com.meizu.minigame.sdk.diagnostics;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;

public class StackTraceFormatter {

    /**
     * 获得完整的stack trace
     */
    public static String format(Throwable tr) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        try {
            tr.printStackTrace(new PrintStream(byteArrayOutputStream, false, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            Log.e("StatisticsUtils", e.getMessage());
        }
        // Decoding with the same UTF-8 charset used for printing keeps non-ASCII message text
        // intact.
        return new String(byteArrayOutputStream.toByteArray(), StandardCharsets.UTF_8);
    }


}
