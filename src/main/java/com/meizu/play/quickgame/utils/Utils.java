/*
 * Static helpers for logging, reflective lookups of process and runtime details, dp and px
 * conversion, yuan and fen conversion, and version comparison. Every log line goes to the Android
 * log under the tag "SaasGameRuntime", with log and logE adding an underscore and the sub tag.
 * DebugLog writes only when SHOW_LOG is set. The main-thread handler is created on first request
 * and then reused.
 */
package com.meizu.play.quickgame.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.Map;

public class Utils {
	public final static String TAG = "SaasGameRuntime";
	/**
	 * Defaults to false and gates only DebugLog; log and logE always write.
	 */
	public static boolean SHOW_LOG;
	private static final String SUB_TAG = "Utils";
	private static Handler sMainThreadHandler;
	private String sdPath;

	//DebugLog为false 正式码不打印,debugLog为true 调试模式打印log日志
	public static void DebugLog(String tag, String msg) {
		if (SHOW_LOG) {
			Log.i(TAG, tag + " : " + msg);
		}
	}

	/**
	 * 获取app进程名
	 */
	public static String getAppProcessName(Application application) {
		// Reflection walks from the application to its mLoadedApk field, then to mActivityThread,
		// then calls getProcessName; any exception on the way leaves null.
		String processName = null;
		try {
			Class cls = application.getClass();
			Field field = cls.getField("mLoadedApk");
			field.setAccessible(true);
			Object obj = field.get(application);

			cls = obj.getClass();
			field = cls.getDeclaredField("mActivityThread");
			field.setAccessible(true);
			obj = field.get(obj);

			cls = obj.getClass();
			Method method = cls.getDeclaredMethod("getProcessName");
			processName = (String) method.invoke(obj);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return processName;
	}

	/**
	 * 判断当前是否为art64平台
	 */
	public static boolean isART64(Context context) {
		// Calls ClassLoader.findLibrary("art") by reflection; true only when a path comes back
		// containing "lib64", and false for a null result, any other path or any exception.
		try {
			ClassLoader cl = context.getClassLoader();
			Method findLibraryMethod = ClassLoader.class.getDeclaredMethod("findLibrary",
					new Class[]{String.class});
			Object object = findLibraryMethod.invoke(cl, "art");
			if (object != null) {
				String artLib = (String) object;
				if (artLib.contains("lib64")) {
					return true;
				}
			} else {
				return false;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	public static boolean isActivityInvalid(Activity activity) {
		// A null activity counts as invalid, so callers need no separate null check.
		if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
			return true;
		}
		return false;
	}

	public static void hideSoftInput(Activity activity) {
		InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		View view = activity.getCurrentFocus();
		// With no focused view there is no window token to hide the keyboard from.
		if (view == null || imm == null) {
			return;
		}
		imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
	}

	public static Handler getMainThreadHandler() {
		if (sMainThreadHandler == null) {
			sMainThreadHandler = new Handler(Looper.getMainLooper());
		}
		return sMainThreadHandler;
	}

	// dp转px
	public static int dp2px(Context context, float dip) {
		final float scale = context.getResources().getDisplayMetrics().density;
		// Adding 0.5 before the cast rounds to the nearest pixel: 10 dp at density 2.75 gives 27.5
		// + 0.5, so 28.
		return (int) (dip * scale + 0.5f);
	}

	// px转dp
	public static int px2dp(Context context, float pxValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		// 28 px at density 2.75 gives 10.18 + 0.5, which truncates to 10.
		return (int) (pxValue / scale + 0.5f);
	}

	public static int yuanToFen(String s) {
		// The cast drops the fraction, so "1.239" gives 123; text that cannot be parsed throws
		// NumberFormatException.
		return (int) (Float.parseFloat(s) * 100);
	}

	public static String fenToYuan(int f) {
		// 150 gives "1.5" and 200 gives "2.0", which is trimmed to "2".
		return subZeroAndDot(String.valueOf(f / 100.0f));
	}

	/**
	 * Compares numeric segments from left to right and treats missing ones as 0, so "3.1" against
	 * "3.0.5" gives 1 and "3.0" against "3.0.0" gives 0. An empty or null versionName gives -1,
	 * and a non-numeric segment throws NumberFormatException.
	 */
	public static int compareVersion(String versionName, String oldVersionName) {
		Utils.log(TAG, "compareVersion versionName =" + versionName + "  oldVersionName = " + oldVersionName);
		if (!TextUtils.isEmpty(versionName)) {
			String[] versionSplit = versionName.split("\\.");
			String[] oldVersionSplit = oldVersionName.split("\\.");
			int i = 0;
			int j = 0;
			while (i < versionSplit.length || j < oldVersionSplit.length) {
				int version = i < versionSplit.length ? Integer.parseInt(versionSplit[i]) : 0;
				int oldVersion = j < oldVersionSplit.length ? Integer.parseInt(oldVersionSplit[j]) : 0;
				if (version > oldVersion) {
					Utils.log(TAG, "isExceedCurrentVersion true");
					return 1;
				} else if (version < oldVersion) {
					Utils.log(TAG, "isExceedCurrentVersion false");
					return -1;
				}
				i++;
				j++;
			}
			Utils.log(TAG, "version is same");
			return 0;
		} else {
			Utils.log(TAG, "Error versionName is null");
		}
		return -1;
	}

	public static int isExceedCurrentVersion(String versionName) {
		// Versions are always compared against the fixed "3.0.0".
		String currentVersionName = "3.0.0";
		Utils.log(TAG, "isExceedCurrentVersion versionName =" + versionName + "  currentVersionName = " + currentVersionName);
		return compareVersion(versionName, currentVersionName);
	}

	/**
	 * Each segment is compared first by length and then by text, so "1.10" against "1.9" gives 1.
	 * The result is the raw difference, not just its sign. When the shared segments match, the
	 * segment counts decide, so "1.2.0" against "1.2" gives 1. A null argument gives -1.
	 */
	public static int compareAppVersion(String version1, String version2) {
		int diff;
		if (version1 == null || version2 == null) {
			Utils.log(TAG, "compareAppVersion version1  =" + version1 + "version2 =" + version2);
			diff = -1;
		} else {

			String[] version1Array = version1.split("\\.");
			String[] version2Array = version2.split("\\.");

			int minLength = Math.min(version1Array.length, version2Array.length);
			diff = 0;
			for (int index = 0; index < minLength; index++) {
				diff = version1Array[index].length() - version2Array[index].length();
				if (diff != 0) {
					break;
				}
				diff = version1Array[index].compareTo(version2Array[index]);
				if (diff != 0) {
					break;
				}
			}
			if (diff == 0) {
				diff = version1Array.length - version2Array.length;
			}
			Utils.log(TAG, "compareAppVersion version1  =" + version1 + "version2 =" + version2 + "diff =" + diff);
		}
		return diff;
	}

	public static String addQuotation(String url) {
		return "\"" + url + "\"";
	}

	public static void log(String tag, String msg) {
		android.util.Log.i(TAG + "_" + tag, " : " + msg);
	}

	public static void logE(String tag, String msg) {
		Log.e(TAG + "_" + tag, " : " + msg);
	}

	public static void printMap(Map paramsMap, String tag) {
		// The size line uses the common tag, while each entry uses the caller's tag.
		log(TAG, "printMap size =" + paramsMap.size());
		Iterator it = paramsMap.entrySet().iterator();
		while (it.hasNext()) {
			Map.Entry entry = (Map.Entry) it.next();
			Utils.log(tag, "printMap" + entry.getKey() + "=" + entry.getValue());
		}
	}

	public static String subZeroAndDot(String s) {
		// Only strings with a dot after the first character are trimmed, so "100" stays as it is.
		if (s.indexOf(".") > 0) {
			// Removes every trailing zero and then a bare trailing dot: "1.50" becomes "1.5" and
			// "2.00" becomes "2".
			s = s.replaceAll("0+?$", "");
			s = s.replaceAll("[.]$", "");
		}
		return s;
	}
}
