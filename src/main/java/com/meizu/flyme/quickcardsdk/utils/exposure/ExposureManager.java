/*
 * Tracks, per refFrom, which packages have core and normal exposure recorded, in one process-wide
 * singleton. addExposedPkg must be called for a refFrom before the set methods have any effect.
 * Until then the set methods do nothing and the is methods return false.
 */
package com.meizu.flyme.quickcardsdk.utils.exposure;

import com.meizu.flyme.quickcardsdk.models.ExposedModel;

import java.util.HashMap;
import java.util.Map;

public class ExposureManager {

    /**
     * Keyed by refFrom and not synchronized. addExposedPkg creates the model for a new key; the
     * other methods ignore unknown keys, and queries on them return false.
     */
    private Map<String,ExposedModel> exposedModels = new HashMap<>();

    private ExposureManager(){}

    /**
     * The holder class creates the instance on the first getInstance call, and class
     * initialization makes that creation happen once across threads.
     */
    private static class SingletonHolder {
        private static ExposureManager instance = new ExposureManager();
    }

    public static ExposureManager getInstance() {
        return SingletonHolder.instance;
    }


    /**
     * The model stays in the map after clearing, so later set calls for this refFrom still take
     * effect.
     */
    public void clearExposed(String refFrom) {
        ExposedModel exposedModel = exposedModels.get(refFrom);
        if(exposedModel != null) {
            exposedModel.clear();
        }
    }

    /**
     * A null refFrom is accepted, since HashMap allows a null key.
     */
    public void addExposedPkg(String refFrom, String pkg) {
        ExposedModel exposedModel = exposedModels.get(refFrom);
        if(exposedModel == null) {
            exposedModel = new ExposedModel();
            exposedModels.put(refFrom, exposedModel);
        }
        exposedModel.addPkg(pkg);
    }

    public void setCoreExposed(String refFrom,String pkg, boolean exposure) {
        ExposedModel exposedModel = exposedModels.get(refFrom);
        if(exposedModel != null) {
            exposedModel.setCoreExposed(pkg,exposure);
        }
    }

    public void setNormalExposed(String refFrom,String pkg, boolean exposure) {
        ExposedModel exposedModel = exposedModels.get(refFrom);
        if(exposedModel != null) {
            exposedModel.setNormalExposed(pkg,exposure);
        }
    }


    public boolean isCoreExposed(String refFrom,String pkg) {
        ExposedModel exposedModel = exposedModels.get(refFrom);
        if(exposedModel != null) {
            return exposedModel.isCoreExposed(pkg);
        }
        return false;
    }

    public boolean isNormalExposed(String refFrom,String pkg) {
        ExposedModel exposedModel = exposedModels.get(refFrom);
        if(exposedModel != null) {
            return exposedModel.isNormalExposed(pkg);
        }
        return false;
    }

}
