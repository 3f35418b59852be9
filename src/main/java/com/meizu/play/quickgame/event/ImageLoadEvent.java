package com.meizu.play.quickgame.event;

import android.widget.ImageView;

/**
 * Show image.
 *
 *
 */
public class ImageLoadEvent {

    /**
     * Keeps a strong reference to the view, so the view and its Context stay reachable while this
     * event is held.
     */
    private final ImageView icon;
    private final String url;
    private final int corner;

    /**
     * Show image.
     *
     * @param url image url.
     * @param corner image corner.
     * @param icon show image icon.
     */
    public ImageLoadEvent(String url, int corner, ImageView icon) {
        // All three fields are final and fixed at construction.
        this.url = url;
        this.corner = corner;
        this.icon = icon;
    }

    public int getCorner() {
        return corner;
    }

    public ImageView getIcon() {
        return icon;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public String toString() {
        return "ImageloadEvent{" +
                "mUrl='" + url + '\'' +
                ", mCorner=" + corner +
                ", mIcon=" + icon +
                '}';
    }
}
