/*
 * Shows a toast with the given text, short or long, in one call; each call makes a new Toast
 * rather than reusing one.
 */
package com.pelsavel.friendstochat.tools;

import android.content.Context;
import android.widget.Toast;

public class MyShowToast {

    public static void showShortToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static void showLongToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_LONG).show();
    }
}
