/*
 * Eagerly created singleton logger that writes to Android logcat under one shared tag. Each
 * message is prefixed with the caller's tag and with the file, method and line of the first stack
 * frame outside this class. Every method does nothing unless Config.isLogcatDebug() is true, so
 * when logging is disabled the stack walk is skipped.
 */
package com.plugin.presenter.utils;

import android.util.Log;

import com.plugin.Config;

/**
 * 日志管理
 */
public class MyLogger {

	private static MyLogger instance = new MyLogger();
	private String tag = "powercloud";

	private MyLogger() {
	}

	public static MyLogger getInstance() {
		return instance;
	}

	private String getFunctionName() {
		StackTraceElement[] sts = Thread.currentThread().getStackTrace();

		if (sts == null) {
			return null;
		}

		// Skips native frames, frames of Thread itself and every frame of this logger, so the
		// first remaining frame is the code that called the logging method.
		for (StackTraceElement st : sts) {
			if (st.isNativeMethod()) {
				continue;
			}

			if (st.getClassName().equals(Thread.class.getName())) {
				continue;
			}

			if (st.getClassName().equals(this.getClass().getName())) {
				continue;
			}

			return "[" + st.getFileName() + ":" + st.getMethodName() + ":" + st.getLineNumber() + "]";
		}

		return null;
	}

	private String createMessage(String msg) {
		String functionName = getFunctionName();
		return (functionName == null) ? msg
				: (functionName + " " + msg);
	}

	/**
	 * The tag argument only becomes a message prefix; the logcat tag is always the instance field,
	 * which setTag changes for all callers.
	 */
	public void i(String tag, String msg) {
		if (Config.isLogcatDebug()) {
		String s = createMessage(tag + " " + msg);
		Log.i(this.tag, s);
		}
	}

	public void v(String tag, String msg) {
		if (Config.isLogcatDebug()) {
			String s = createMessage(tag + " " + msg);
			Log.v(this.tag, s);
		}
	}

	public void d(String tag, String msg) {
		if (Config.isLogcatDebug()) {
			String s = createMessage(tag + " " + msg);
			Log.d(this.tag, s);
		}
	}

	public void e(String tag, String msg) {
		if (Config.isLogcatDebug()) {
			String s = createMessage(tag + " " + msg);
			Log.e(this.tag, s);
		}
	}

	public void error(Exception ex) {

		if (Config.isLogcatDebug()) {
		// Builds the exception's toString, then one "[ file:line ]" entry per stack frame, each
		// ending in CRLF, and logs the whole text as a single error entry.
		StringBuffer sb = new StringBuffer();
		String functionName = getFunctionName();
		StackTraceElement[] sts = ex.getStackTrace();

		if (functionName != null) {
			sb.append(functionName + " - " + ex + "\r\n");
		} else {
			sb.append(ex + "\r\n");
		}

		if (sts != null && sts.length > 0) {
			for (StackTraceElement st : sts) {
				if (st != null) {
					sb.append("[ " + st.getFileName() + ":" + st.getLineNumber() + " ]" + "\r\n");
				}
			}
		}

		Log.e(this.tag, sb.toString());
		}
	}

	public void w(String tag, String msg) {
		if (Config.isLogcatDebug()) {
			String s = createMessage(tag + " " + msg);
			Log.w(this.tag, s);
		}
	}

	public void setTag(String tag) {
		this.tag = tag;
	}
}
