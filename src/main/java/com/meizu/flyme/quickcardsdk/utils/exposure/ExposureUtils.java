package com.meizu.flyme.quickcardsdk.utils.exposure;

import android.graphics.Rect;
import android.view.View;

import com.meizu.flyme.quickcardsdk.widget.expose.Exposable;

public class ExposureUtils {
    // True when the view's window is visible and at least ratio of its height is on screen
    public static boolean isHeightExposed(View view, Rect visibleRect, float ratio) {
        int measuredHeight = view.getMeasuredHeight();

        // A zero size returns false before the cast.
        if (measuredHeight == 0) {
            return false;
        }
        int expectedHeight;
        if (ratio >= 1) {
            expectedHeight = measuredHeight;
        } else {
            expectedHeight = (int) (measuredHeight * ratio);
        }

        Exposable exposable = (Exposable) view;

        return exposable.isWindowVisible() && view.getLocalVisibleRect(visibleRect) && (visibleRect.bottom - visibleRect.top) >= expectedHeight;
    }

    // True when the view's window is visible and at least ratio of its width is on screen
    public static boolean isWidthExposed(View view, Rect visibleRect, float ratio) {
        int measuredWidth = view.getMeasuredWidth();

        if (measuredWidth == 0) {
            return false;
        }
        int expectedWidth;
        if (ratio >= 1) {
            expectedWidth = measuredWidth;
        } else {
            expectedWidth = (int) (measuredWidth * ratio);
        }
        Exposable exposable = (Exposable) view;

        return exposable.isWindowVisible() && view.getLocalVisibleRect(visibleRect) && (visibleRect.right - visibleRect.left) >= expectedWidth;
    }
}
