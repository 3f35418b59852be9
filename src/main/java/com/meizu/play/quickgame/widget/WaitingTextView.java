/*
 * TextView subclass whose only constructor passes a null context to TextView.
 */
package com.meizu.play.quickgame.widget;

import android.widget.TextView;

public class WaitingTextView extends TextView{
    protected WaitingTextView() {
        super(null);
    }
}
