/*
 * Callback that delivers a created MultiSaasView on success, or an error message on failure.
 */
package com.meizu.flyme.quickcardsdk.view.listener;

import com.meizu.flyme.quickcardsdk.view.MultiSaasView;

public interface MultiViewCallback {

    void onMultiViewCreated(MultiSaasView multiSaasView);

    void onFailure(String errMsg);
}
