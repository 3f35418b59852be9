/*
 * Extracts a zip archive into a target directory. unzip opens a ZipInputStream, and on API 24+
 * entry names are decoded as GBK. extractEntries walks the entries, rejects any whose canonical
 * path leaves the target, creates parent directories and streams each file out in 1 KB chunks.
 * unzipFile wraps this as a boolean result, so any failure aborts the remaining entries and leaves
 * files already written in place.
 */
package com.meizu.play.quickgame.utils;

import android.os.Build;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class ZipUtils {

private static final String separator = File.separator;
	/**
	 * Walks up until it finds an existing ancestor, then creates each missing level from the top
	 * down.
	 */
	private static void createParentDirs(File file) {
		File dir = file.getParentFile();
		if (!dir.exists()) {
			createParentDirs(dir);
			dir.mkdir();
		}
	}

	public static void unzip(File zipFile, File targetDirectory) throws Exception {
		ZipInputStream zipInputStream = null;
		// The ZipInputStream constructor taking a Charset exists only from API 24, so older
		// releases use the default UTF-8 decoding of entry names.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
			zipInputStream=new ZipInputStream(new FileInputStream(zipFile), Charset.forName("GBK"));
		}else{
			zipInputStream = new ZipInputStream(new FileInputStream(zipFile));
		}
		try {
			extractEntries(targetDirectory, zipInputStream);
		} finally {
			// Closes the stream even when extraction throws partway through.
			zipInputStream.close();
		}
	}

	public static void unzip(File zipFile, String targetDirectoryPath) throws Exception {

		unzip(zipFile, new File(targetDirectoryPath));
	}

	private static void extractEntries(File targetDir, ZipInputStream zipInputStream) throws Exception {
		ZipEntry zipEntry;

		while ((zipEntry = zipInputStream.getNextEntry()) != null) {
			String unZipFilePath =targetDir.getPath() + separator;
				File file = new File(unZipFilePath + zipEntry.getName());
				// Example: with target /data/x, the entry "../evil" resolves to /data/evil, fails
				// the check and stops the whole unzip with an IOException.
				if (!isInsideDirectory(new File(unZipFilePath), file)) {
					throw new IOException("Zip entry outside target directory: " + zipEntry.getName());
				}
				Utils.log("ZipUtils","entry.getName() ="+zipEntry.getName());
				Utils.log("ZipUtils","dirFile ="+file);
				// Parent directories are created first because entries can appear before their
				// directory entries, or without any.
				createParentDirs(file);
				if (zipEntry.isDirectory()) {
					file.mkdirs();
				} else {
					writeEntry(file, zipInputStream);
				}
				zipInputStream.closeEntry();

		}
	}

	private static boolean isInsideDirectory(File baseDir, File file) throws IOException {
		String basePath = baseDir.getCanonicalPath();
		String filePath = file.getCanonicalPath();
		if (filePath.equals(basePath)) return true;
		// Appending the separator keeps a sibling like /data/xy/a from matching the base /data/x
		// by plain prefix.
		if (!basePath.endsWith(separator)) basePath = basePath + separator;
		return filePath.startsWith(basePath);
	}

	/**
	 * Returns false on any exception, after printing its stack trace, and true only when every
	 * entry was extracted.
	 */
	public static boolean unzipFile(String zip,String unZipFilePath){
		File zipFile =new File(zip);
		try {
			unzip(zipFile,unZipFilePath);
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
		return true;
	}
	private static void writeEntry(File targetFile, ZipInputStream zipInputStream) throws Exception {
		// FileOutputStream overwrites an existing file at the same path.
		BufferedOutputStream bs = new BufferedOutputStream(new FileOutputStream(targetFile));
		try {
			byte[] buffer = new byte[1024];
			int readLength = -1;

			while ((readLength = zipInputStream.read(buffer, 0, 1024)) != -1) {
				bs.write(buffer, 0, readLength);
			}
		} finally {
			bs.close();
		}
	}
}
