package com.meizu.flyme.quickcardsdk.view.listener;

import com.meizu.flyme.quickcardsdk.view.CombineTemplateSaasView;

/**
 * Separate notifications for one combined card: appeared, shown, left, detached.
 */
public interface CombineViewStateListener extends CombineViewAppearListener {

    void onCombineViewShown(CombineTemplateSaasView cardView);

    void onCombineViewLeave(CombineTemplateSaasView cardView);

    void onCombineViewDetach(CombineTemplateSaasView cardView);

}
