/*
 * Input stream over a package file that deletes its temporary file on close.
 * DistributionProviderImpl.openStream creates it and passes the extracted file as tempFile only
 * when a subpackage is named. close then removes that extraction, and it also deletes a file in
 * the RPK cache directory when the persist.sys.at.open property reads 0.
 */
package com.meizu.minigame.sdk.providers.distribution;

import android.text.TextUtils;

import com.meizu.minigame.sdk.utils.Logger;
import com.meizu.minigame.sdk.utils.Utils;
import com.meizu.statsapp.core.common.os.SystemProperties;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

class CachedFileInputStream extends FileInputStream {

 	private final File tempFile;
 	private final DistributionProviderImpl owner;
 	private final String subpackageName;

 	CachedFileInputStream(DistributionProviderImpl owner, File file, String subpackageName,File tempFile) throws FileNotFoundException {
 		super(file);
 		this.owner = owner;
 		this.subpackageName = subpackageName;
 		this.tempFile = tempFile;
 	}

 	@Override
 	public void close() throws IOException {
 		if(!TextUtils.isEmpty(subpackageName)){
 			tempFile.delete();
 		}
 		super.close();
    // The property defaults to 0, so where it is unset, files whose parent is the RPK cache
    // directory are deleted.
    int atStatus = SystemProperties.getInt("persist.sys.at.open",0);
		Logger.d("DistributionProviderImpl","AT_STATUS: "+atStatus);
    String rpkCacheDir = Utils.getRPKCacheDir();
    // Cached files are kept while AT is running
    if(atStatus==0&&tempFile!=null&&tempFile.getParent().equals(rpkCacheDir)){
      tempFile.delete();
    }else {
      Logger.d("DistributionProviderImpl","AT is running, skip file delete");
    }
 	}

 }
