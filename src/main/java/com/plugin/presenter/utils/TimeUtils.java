/*
 * Formats a Date with a caller-supplied SimpleDateFormat pattern and returns null when formatting
 * throws, for example on a null date.
 */
package com.plugin.presenter.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeUtils {

	private static final String TAG = "TimeUtils";

	public static String getStringByFormat(Date date, String format) {
		SimpleDateFormat dateFormat = new SimpleDateFormat(format);
		String time = null;
		try {
			time = dateFormat.format(date);
		}catch (Exception e){
			MyLogger.getInstance().e(TAG,"异常："+e.getMessage());
		}
		return time;
	}

}
