package com.meizu.minigame.sdk.platform.distribution;

import com.meizu.minigame.sdk.manager.ResourceException;
import com.meizu.minigame.sdk.resource.ParcelModel;
import com.meizu.minigame.sdk.statistics.LaunchSource;

import java.io.File;
import java.io.InputStream;

/**
 * Where game packages come from; registered as the "package" service.
 */
public interface DistributionProvider {
    int copyPackage(Distribution distribution, String subpackageName, String targetPath);

    InputStream openStream(Distribution distribution, String subpackageName) throws ResourceException;

    void loadAppInfo(File file);

    void updateStatus(String packageName, int status);

    /**
     * Without a url the platform is asked for the package's latest url first.
     */
    void downloadRpk(String rpkUrl, String packageName, LaunchSource source);

    boolean isInstalled(String packageName);

    ParcelModel getParcelModel(String packageName);

    void resetStatus(String packageName);

    DistributionConfig getConfig(String packageName);

    Distribution getDistribution(String packageName);
}
