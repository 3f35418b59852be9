/*
 * Answers the runtime's distribution requests from packages that AppManager already has, and
 * tracks their install status. fetchPackage maps a package and an optional subpackage to a file.
 * copyPackage copies that file and openStream wraps it in a CachedFileInputStream, and both remove
 * the file afterwards when a subpackage was named. updateStatus and resetStatus write the statuses
 * that isInstalled reads, and getConfig caches configs in an ArrayMap.
 */
package com.meizu.minigame.sdk.providers.distribution;

import android.content.Context;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Log;

import com.meizu.minigame.sdk.app.AppInfo;
import com.meizu.minigame.sdk.app.AppManager;
import com.meizu.minigame.sdk.request.DownloadManager2;
import com.meizu.minigame.sdk.manager.ResourceException;
import com.meizu.minigame.sdk.platform.distribution.Distribution;
import com.meizu.minigame.sdk.platform.distribution.DistributionConfig;
import com.meizu.minigame.sdk.platform.distribution.DistributionProvider;
import com.meizu.minigame.sdk.resource.ParcelModel;
import com.meizu.minigame.sdk.statistics.LaunchSource;
import com.meizu.minigame.sdk.utils.FileUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;

public class DistributionProviderImpl implements DistributionProvider {

    private ArrayMap<String,DistributionConfig> packageConfigs = new ArrayMap<>();
    private Context context;
    public DistributionProviderImpl(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Returns null when AppManager has no AppInfo for the package. Otherwise it returns
     * AppManager's subpackage file, which both callers treat as a temporary extraction whenever
     * subpackageName is non-empty.
     */
    private File fetchPackage(String packageName, String subpackageName) {
        Log.d("DistributionProviderImp","fetchPackage packageName=" + packageName
            + ", subpackageName=" + subpackageName);
        if(AppManager.getAppInfo(context,packageName)!=null){
            return  AppManager.getSubpackageFile(context,packageName,subpackageName);
        }
        return null;
    }

    /**
     * Returns 0 on a successful copy and 301 both for an unknown package and for a failed copy. A
     * named subpackage's file is deleted whether or not the copy worked.
     */
    @Override
    public int copyPackage(Distribution distribution, String subpackageName, String targetPath) {
        File file = fetchPackage(distribution.getPackageName(),  subpackageName);
        if (file != null) {
            boolean result = FileUtils.copyFile(file, new File(targetPath));
            if(!TextUtils.isEmpty(subpackageName)){
                file.delete();
            }
            if (result) {
                return 0;
            } else {
                return 301; 
            }
        }
        return 301; 
    }

    @Override
    public InputStream openStream(Distribution distribution, String subpackageName) throws ResourceException {
        File file = fetchPackage(distribution.getPackageName(), subpackageName);
        if (file != null) {
            try {
                // The returned stream deletes an extracted subpackage once it is closed; the base
                // package stays for later reads
                return new CachedFileInputStream(this, file, subpackageName,
                        TextUtils.isEmpty(subpackageName) ? null : file);
            } catch (FileNotFoundException e) {
                throw new ResourceException(100, "rpk not found");
            }
        }
        // An unknown package gives null, not an exception; ResourceException 100 comes only when
        // the found file cannot be opened.
        return null;
    }

    @Override
    public void loadAppInfo(File file) {
        AppManager.loadAppInfo(file);
    }

    /**
     * status is compared with the stored version code. With versionCode 5, a status of 6 sets 2
     * and a status of 0 sets 4, while a status of 3 changes nothing.
     */
    @Override
    public void updateStatus(String packageName, int status) {
        AppInfo appInfo = AppManager.getAppInfo(context,packageName);
        if(appInfo!=null){
            if(appInfo.getVersionCode() < status){
                appInfo.setStatus(2);
            }else if (status == 0) {
                appInfo.setStatus(4);
            }
        }
    }

    /**
     * An empty URL starts a plain download by package name, and a non-empty one starts an update
     * download from that URL.
     */
    @Override
    public void downloadRpk(String rpkUrl, String packageName, LaunchSource source) {
        if (TextUtils.isEmpty(rpkUrl)) {
            DownloadManager2.getInstance().downloadRpk(
                    packageName, source);
        } else {
            DownloadManager2.getInstance().downloadRpkUpdate(rpkUrl, packageName, source);
        }
    }

    /**
     * Only statuses 2 and 4 count, so after resetStatus writes 0 the package reads as not
     * installed until updateStatus runs again.
     */
    @Override
    public boolean isInstalled(String packageName) {
        AppInfo appInfo = AppManager.getAppInfo(context,packageName);
        return appInfo != null && (appInfo.getStatus() == 2 || appInfo.getStatus() == 4);
    }

    @Override
    public ParcelModel getParcelModel(String packageName) {
        return null;
    }

    @Override
    public void resetStatus(String packageName) {
        AppInfo appInfo = AppManager.getAppInfo(context,packageName);
        if(appInfo!=null){
            appInfo.setStatus(0);
        }
    }

    /**
     * Only the quick-game package gets a config: it is built on first request with one allowed
     * package and then cached. Every other name returns null, and nothing is stored for it.
     */
    @Override
    public DistributionConfig getConfig(String packageName) {
        if(packageConfigs.containsKey(packageName)){
            return packageConfigs.get(packageName);
        }else if("com.meizu.quick.game".equals(packageName)){
            DistributionConfig packageConfig = new DistributionConfig();
            packageConfig.setPackages(new String[]{"com.meizu.flyme.dsgame"});
            packageConfigs.put(packageName,packageConfig);
            return packageConfig;
        }

        return null;
    }

    @Override
    public Distribution getDistribution(String packageName) {
        AppInfo appInfo = AppManager.getAppInfo(context,packageName);
        if(appInfo!=null){
            // The hash stays null, so the Distribution carries only the name and AppInfo's version
            // code.
            String hash = null;
            int versionCode = appInfo.getVersionCode();
            return new Distribution(packageName,versionCode,hash);
        }
        return null;
    }
}
