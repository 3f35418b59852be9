/*
 * Declares a single callback, initView, with no arguments and no result.
 */
package com.meizu.flyme.quickcardsdk.view;

public interface DataListener {
    public void initView();
}
