/*
 * Combined-card listener that adds exposed and hidden notifications to the appear callback and
 * carries the empty ViewMarker tag.
 */
package com.meizu.flyme.quickcardsdk.view.listener;

import com.meizu.flyme.quickcardsdk.view.CombineTemplateSaasView;

public interface CombineViewListener extends ViewMarker, CombineViewAppearListener {

    void onCombineViewExposed(CombineTemplateSaasView cardView);

    void onCombineViewHidden(CombineTemplateSaasView cardView);

}
