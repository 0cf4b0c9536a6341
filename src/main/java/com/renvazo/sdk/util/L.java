/*
 * Writes info-level messages under one fixed log tag.
 */
package com.renvazo.sdk.util;

import android.util.Log;

/** 日志工具 **/
public class L {
	public static final String TAG = "sdh";

	public static void i(String msg) {
		Log.i(TAG, msg);
	}
}
