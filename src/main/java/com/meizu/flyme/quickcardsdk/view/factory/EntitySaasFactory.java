/*
 * A lazily created singleton that turns a card bean into its creator by reflection. The bean's
 * card style supplies a creator class name and a build type, and the class is instantiated through
 * a public constructor.
 */
package com.meizu.flyme.quickcardsdk.view.factory;

import android.util.Log;

import com.meizu.flyme.quickcardsdk.models.CardTypeSaas;
import com.meizu.flyme.quickcardsdk.models.QuickSaasBean;
import com.meizu.flyme.quickcardsdk.view.creator.ISaasCreator;

import java.lang.reflect.Constructor;

public class EntitySaasFactory implements ISaasFactory {

    /**
     * Double-checked locking in getInstance relies on volatile, so other threads see a fully built
     * instance.
     */
    private static volatile EntitySaasFactory instance;

    public static EntitySaasFactory getInstance(){
        if (instance == null){
            synchronized (EntitySaasFactory.class){
                if (instance == null){
                    instance = new EntitySaasFactory();
                }
            }
        }
        return instance;
    }

    @Override
    public ISaasCreator createCreator(QuickSaasBean quickSaasBean) {
        if(quickSaasBean.getCardStyleUniqueId() != null && quickSaasBean.getCardStyleUniqueId() != CardTypeSaas.NULL){
            String buildType = quickSaasBean.getCardStyleUniqueId().getBuildType();
            String creatorClassName = quickSaasBean.getCardStyleUniqueId().getCreatorClassName();
            try {
                Class saasCreator = Class.forName(creatorClassName);
                // Build types "custom" and "image" use the no-argument constructor; any other
                // build type is passed as the single String argument.
                if("custom".equals(buildType) || "image".equals(buildType)) {
                    Constructor constructor = saasCreator.getConstructor();
                    return (ISaasCreator) constructor.newInstance();
                }else{
                    Constructor constructor = saasCreator.getConstructor(String.class);
                    return (ISaasCreator) constructor.newInstance(buildType);
                }
            } catch (Exception e) {
                // Any reflection or cast failure is logged here, then falls through to the second
                // log and a null return, the same as a missing or NULL card style.
                Log.e("EntitySaasFactory", "sorry, cannot find ISaasCreator...1");
            }
        }
        Log.e("EntitySaasFactory", "sorry, cannot find ISaasCreator...2");
        return null;
    }
}
