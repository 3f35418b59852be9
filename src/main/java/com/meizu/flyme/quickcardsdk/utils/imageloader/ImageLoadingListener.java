/*
 * Callbacks for the stages of an image load: started, failed, completed, cancelled.
 */
package com.meizu.flyme.quickcardsdk.utils.imageloader;

public interface ImageLoadingListener {

    void onLoadingStarted(Object p0);

    void onLoadingFailed(Object p0);

    void onLoadingComplete(Object p0, Object p1);

    void onLoadingCancelled(Object p0);
}
