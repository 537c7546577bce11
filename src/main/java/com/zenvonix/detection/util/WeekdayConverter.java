/*
 * Converts between the weekday numbers "1" to "7" and Chinese weekday names, with "1" as Monday
 * and "7" as Sunday.
 */
package com.zenvonix.detection.util;

import android.text.TextUtils;

public class WeekdayConverter {
	public static String toWeekdayName(String weekdayNumber) {
		// Null or empty input defaults to Monday; any other unmatched string, including " 1" with
		// a leading space, returns "".
		if (TextUtils.isEmpty(weekdayNumber)) return "星期一";
		String time = "";
		switch (weekdayNumber){
		case "1":
			time = "星期一";
			break;
		case "2":
			time = "星期二";
			break;
		case "3":
			time = "星期三";
			break;
		case "4":
			time = "星期四";
			break;
		case "5":
			time = "星期五";
			break;
		case "6":
			time = "星期六";
			break;
		case "7":
			time = "星期日";
			break;
		}
		return time;
	}
	
	public static String toWeekdayNumber(String weekdayName){
		// Mirrors toWeekdayName: empty input gives "1", and names that do not match exactly give
		// "".
		if (TextUtils.isEmpty(weekdayName)) return "1";
		String time = "";
		switch (weekdayName){
		case "星期一":
			time = "1";
			break;
		case "星期二":
			time = "2";
			break;
		case "星期三":
			time = "3";
			break;
		case "星期四":
			time = "4";
			break;
		case "星期五":
			time = "5";
			break;
		case "星期六":
			time = "6";
			break;
		case "星期日":
			time = "7";
			break;
		}
		return time;
	}
}
