/*
 * Menu placement saved as JSON. Type 0 means free placement; types 1–4 mean snapped to the left,
 * top, right or bottom edge.
 */
package com.meizu.minigame.sdk.app.features.menu;

public class MenuPosition {
    public int type;
    public int rightMargin;
    public int topMargin;
    public float rightRatio;
    public float topRatio;
}
