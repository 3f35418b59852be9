/*
 * Declares a callback that hands one integer offset to its implementer.
 */
package com.meizu.flyme.quickcardsdk.widget.ptrpull.a;

public interface OnOffsetListener {
    void onOffset(int offset);
}
