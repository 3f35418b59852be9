// Stand-in for the GDT ad SDK's multi-process switch: everything runs in one process here.
package com.qq.e.ads.cfg;

public class MultiProcessFlag {

    public static void setMultiProcess(boolean enabled) {
    }
}
