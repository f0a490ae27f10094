/*
 * Writes debug-level messages to logcat, all under the one tag "Logger".
 */
package com.zx.yinshuabaozhuangjixie2017030100006.base.util;

import android.util.Log;

public class Logger {

    public static void log(String message) {
        Log.d("Logger", message);
    }
}
