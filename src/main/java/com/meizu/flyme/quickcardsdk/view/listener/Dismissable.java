/*
 * One-method callback interface for objects that react to being dismissed.
 */
package com.meizu.flyme.quickcardsdk.view.listener;

public interface Dismissable {

    void onDismiss();
}
