package com.meizu.flyme.quickcardsdk.view.listener;

import com.meizu.flyme.quickcardsdk.view.CombineTemplateSaasView;

/**
 * Three separate notifications for one combined card: shown, left, detached.
 */
public interface CombineViewStateListener {

    void onCombineViewShown(CombineTemplateSaasView cardView);

    void onCombineViewLeave(CombineTemplateSaasView cardView);

    void onCombineViewDetach(CombineTemplateSaasView cardView);

}
