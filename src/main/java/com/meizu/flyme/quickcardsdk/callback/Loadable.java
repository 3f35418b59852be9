/*
 * Declares no methods; DataLoader implements it for QuickSaasBean loading.
 */
package com.meizu.flyme.quickcardsdk.callback;

public interface Loadable<T> {
}
