/*
 * Stores per-package string preferences in separate XML files and keeps global integer settings in
 * the system preference file "quickGameEngine". The static packageName, set through
 * setPackageName, picks both the cache bucket and the subdirectory pref/<packageName>/ that holds
 * <packageName>.xml. getSharedPrefs resolves and caches the File for a name, then openPrefsFile
 * builds a platform SharedPreferencesImpl for that file by reflection and caches it per package.
 * Set packageName before the first string read or write, because later calls only change which
 * bucket and file are used from then on.
 */
package com.meizu.play.quickgame.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.util.ArrayMap;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

public class SharedPreferenceUtils {
	public static SharedPreferences prefs;
	public static SharedPreferences.Editor prefsEditor;
	/**
	 * While false, string preferences skip Context.getSharedPreferences and go through the
	 * reflective per-package files.
	 */
	private static boolean useSystemPrefs = false;
	private static ArrayMap<String, File> fileMap = null;
	/**
	 * Outer key is packageName at lookup time and inner key is the prefs File, so each package
	 * keeps its own SharedPreferences instances.
	 */
	private static ArrayMap<String, ArrayMap<File, SharedPreferences>> prefsMap = null;
	private static String packageName ="default";
	/**
	 * Checks the mode first, then under the class lock returns the cached instance for this file
	 * or builds one. Repeated calls for one file share a single SharedPreferences object.
	 */
	private static SharedPreferences openPrefsFile(Context context, File file, int prefsMode) {
		checkSharedPrefsMode(context,prefsMode);
		synchronized (SharedPreferenceUtils.class) {
			ArrayMap<File, SharedPreferences> prefs = getPrefsMap();
			SharedPreferences sharedPrefs = prefs.get(file);
			if (sharedPrefs == null) {
				try {
					// SharedPreferencesImpl is a hidden platform class reached through its (File,
					// int) constructor. Any reflective failure, such as a missing class or
					// constructor, is rethrown as a RuntimeException.
					Class<?> sharedClass = Class.forName("android.app.SharedPreferencesImpl");
					Constructor<?> clazzConstructor = sharedClass.getDeclaredConstructor(File.class, Integer.TYPE);
					clazzConstructor.setAccessible(true);
					sharedPrefs = (SharedPreferences) clazzConstructor.newInstance(file, prefsMode);
					prefs.put(file, sharedPrefs);
					return sharedPrefs;
				} catch (ClassNotFoundException e) {
					throw new RuntimeException(e);
				} catch (NoSuchMethodException e) {
					throw new RuntimeException(e);
				} catch (IllegalAccessException e) {
					throw new RuntimeException(e);
				} catch (InstantiationException e) {
					throw new RuntimeException(e);
				} catch (InvocationTargetException e) {
					throw new RuntimeException(e);
				}
			}
			return sharedPrefs;
		}
	}

	private static ArrayMap<File, SharedPreferences> getPrefsMap() {
		if (prefsMap == null) prefsMap = new ArrayMap<>();
		String p = packageName;
		ArrayMap<File, SharedPreferences> prefs = prefsMap.get(p);
		if (prefs == null) {
			prefs = new ArrayMap<>();
			prefsMap.put(p, prefs);
		}
		return prefs;
	}

	public static File getDatabaseDir(Context context) {
		// Resolves to <app dir "database">/<packageName>, and is null when the directory can't be
		// ensured.
		return validateFile(new File(context.getDir("database", Context.MODE_PRIVATE), packageName));
	}

	public static File getDatabaseFile(Context context, String tag) {
		return new File(getDatabaseDir(context), tag);
	}

	private static File validateFile(File file) {
		// Returns null when FileUtils2.ensureDirectory reports false, so callers can receive a
		// null directory.
		if (!FileUtils2.ensureDirectory(file)) return null;
		return file;
	}
	/**
	 * 检查当前APP targetSdkVersion是否大于等于24,如果是则禁止使用MODE_WORLD_READABLE 或 MODE_WORLD_WRITEABLE操作
	 */
	private static void checkSharedPrefsMode(Context context, int prefsMode) {
		if (context.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.N) {
			if ((prefsMode & Context.MODE_WORLD_READABLE) != 0)
				throw new SecurityException("MODE_WORLD_READABLE no longer supported");
			if ((prefsMode & Context.MODE_WORLD_WRITEABLE) != 0)
				throw new SecurityException("MODE_WORLD_WRITEABLE no longer supported");
		}
	}

	public static void setIntPref(Context con, String pref, int value) {
		// Writes to the shared "quickGameEngine" file, not the per-package file. getIntGlobalPref
		// reads it back. apply() persists asynchronously.
		SharedPreferences.Editor editor = con.getSharedPreferences("quickGameEngine", Context.MODE_PRIVATE).edit();
		editor.putInt(pref, value);
		editor.apply();
	}

	public static void setStringPref(Context con, String pref, String value) {
		// With packageName "com.a.b" this writes key pref into pref/com.a.b/com.a.b.xml.
		SharedPreferences.Editor editor = getSharedPrefs(con,packageName, Context.MODE_PRIVATE).edit();
		editor.putString(pref, value);
		editor.apply();
	}

	public static void setPackageName(String packageName) {
		Utils.log("SharedPreferenceUtils","setPackageName ="+packageName);
		SharedPreferenceUtils.packageName = packageName;
	}
	/**
	 * fileMap is keyed by name alone. Callers here pass packageName as name, so each package still
	 * maps to its own file.
	 */
	private static SharedPreferences getSharedPrefs(Context context, String name, int prefsMode) {
		if (useSystemPrefs) return context.getSharedPreferences(name, prefsMode);
		File prefsFile;
		synchronized (SharedPreferenceUtils.class) {
			if (fileMap == null) fileMap = new ArrayMap<>();
			prefsFile = fileMap.get(name);
			if (prefsFile == null) {
				prefsFile = getPrefFile(context,name);
				fileMap.put(name, prefsFile);
			}
		}
		return openPrefsFile(context, prefsFile, prefsMode);
	}
	private static File getPrefDir(Context context) {
		File f = null;
		try {
			f = new File(context.getDir("pref", Context.MODE_PRIVATE), packageName);
		} catch (Exception e) {
			e.printStackTrace();
			// If building the package-specific path throws, falls back to the shared "default"
			// subdirectory.
			f = new File(context.getDir("pref", Context.MODE_PRIVATE), "default");
		}
		return validateFile(f);
	}

	public static String getStringPref(Context con, String pref) {
		Utils.log("SharedPreferenceUtils","getSP  mPackageName="+packageName);
		SharedPreferences sp = getSharedPrefs(con,packageName, Context.MODE_PRIVATE);
		// A missing key returns the empty string.
		return sp.getString(pref, "");
	}

	public static int getIntGlobalPref(Context con, String pref) {
		Utils.log("SharedPreferenceUtils","getSPIntGlobal pref ="+pref);
		SharedPreferences sp = con.getSharedPreferences("quickGameEngine", Context.MODE_PRIVATE);
		// A missing key returns 0.
		return sp.getInt(pref, 0);
	}

	private static File getPrefFile(Context context, String name) {
		return new File(getPrefDir(context), name + ".xml");
	}

}
