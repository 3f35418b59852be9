/*
 * Callback with one method that receives the combined card view when it appears.
 */
package com.meizu.flyme.quickcardsdk.view.listener;

import com.meizu.flyme.quickcardsdk.view.CombineTemplateSaasView;

public interface CombineViewAppearListener {

    void onCombineViewAppear(CombineTemplateSaasView cardView);
}
