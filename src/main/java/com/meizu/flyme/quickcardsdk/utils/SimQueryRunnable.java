/*
 * Posted by SimInfo.refreshSimInfo so that querySimInfo runs on the main thread.
 */
package com.meizu.flyme.quickcardsdk.utils;

final class SimQueryRunnable implements Runnable {
    @Override
    public void run() {
        SimInfo.querySimInfo();
    }
}
