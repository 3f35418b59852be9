// Stand-in for the device-id SDK's OpenID helper (UDID / OAID / VAID / AAID): this device does not support it.
package b.c.a.a;

import android.content.Context;

public class b_2 {

    /** Whether the device supports the identifiers. */
    public static boolean a() {
        return false;
    }

    /** UDID. */
    public static String c(Context context) {
        return null;
    }

    /** AAID. */
    public static String a(Context context) {
        return null;
    }

    /** OAID. */
    public static String b(Context context) {
        return null;
    }

    /** VAID. */
    public static String d(Context context) {
        return null;
    }
}
