/*
 * Static error and warning logging; String.valueOf turns a null message into "null" before it
 * reaches Log.
 */
package com.dradaro.intermodal.tools;

import android.util.Log;

/**
 * 日志
 */
public class MCLog {
    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void w(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }
}
