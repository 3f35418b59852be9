/*
 * Contract for turning a card bean into the creator that builds its view.
 */
package com.meizu.flyme.quickcardsdk.view.factory;

import com.meizu.flyme.quickcardsdk.models.QuickSaasBean;
import com.meizu.flyme.quickcardsdk.view.creator.ISaasCreator;

public interface ISaasFactory {

    ISaasCreator createCreator(QuickSaasBean quickSaasBean) ;

}
