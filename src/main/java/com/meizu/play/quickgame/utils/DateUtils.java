/*
 * Time helpers based on the device's default time zone. They convert millisecond spans to minutes,
 * read the current hour and minute, and test whether a timestamp falls on a different local
 * calendar day from now.
 */
package com.meizu.play.quickgame.utils;

import java.util.Calendar;
import java.util.TimeZone;

public class DateUtils {
	public static long toMinutes(long time) {
		// Truncates, so 119999 ms gives 1.
		return time / (1000 * 60);
	}

	public static int getCurrentMinute() {
		Calendar calendar = Calendar.getInstance();
		int minute = calendar.get(Calendar.MINUTE);
		Utils.log(SUB_TAG, "getCurrentMinute =" + minute);
		return minute;
	}

	public static int getCurrentHour() {
		Calendar calendar = Calendar.getInstance();
		int hour = calendar.get(Calendar.HOUR_OF_DAY);
		Utils.log(SUB_TAG, "getDate =" + hour);
		return hour;
	}

	private static final String SUB_TAG = "DateUtils";

	/**
	 * 一天的时间戳
	 */
	public static long toDayStamp(long time) {
		// Adding the zone offset puts day boundaries at local midnight; with a +8 h offset of
		// 28,800,000 ms, 23:00 local time and 01:00 local time the next day give different day
		// numbers.
		long day = (time + TimeZone.getDefault().getOffset(time)) / (1000 * 60 * 60 * 24);
		Utils.log(SUB_TAG, "timeStampDay day =" + day);
		return day;
	}

	/**
	 * 判断是否为同一天
	 */

	public static boolean isDifferentDay(long time) {
		long currentTimeStampDay = toDayStamp(System.currentTimeMillis());
		long timeStampDay = toDayStamp(time);
		// Returns true when the days differ, so a timestamp from earlier today gives false.
		return currentTimeStampDay != timeStampDay;
	}

}
