/*
 * Wraps android.util.Log at debug, error and info levels under the fixed tag chatui, prefixing
 * each message with a dashed line.
 */
package com.pelsavel.friendstochat.tools;

import android.util.Log;

public class LogUtil {

    public static void d(String msg) {
        Log.d("chatui", "-----------------" + msg);
    }

    public static void e(String msg) {
        Log.e("chatui", "-----------------" + msg);
    }

    public static void i(String msg) {
        Log.i("chatui", "-----------------" + msg);
    }

}
