package com.meizu.play.quickgame.event;

import com.meizu.play.quickgame.bean.BannerStyleInfo;

/**
 * Banner event with an id and an optional {@link #style}.
 *
 *
 */
public class BannerEvent extends IdEvent{

    private BannerStyleInfo style;

    /**
     * Leaves the style null. Use the two-argument constructor to attach one.
     */
    public BannerEvent(String id) {
        super(id);
    }


    /**
     * @param id The id.
     * @param style The bean style.
     */
    public BannerEvent(String id, BannerStyleInfo style) {
        super(id);
        this.style = style;
    }

    /**
     * Get {@link #style}.
     * @return {@link #style}.
     */
    public BannerStyleInfo getStyle() {
        return style;
    }

}
