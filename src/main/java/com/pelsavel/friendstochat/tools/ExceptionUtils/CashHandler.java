/*
 * Once installed as the default uncaught-exception handler, logs each crash, writes the thread
 * name and stack trace to a timestamped file under the app's files/crash folder, then passes the
 * crash on to the handler that was default when this object was built.
 */
package com.pelsavel.friendstochat.tools.ExceptionUtils;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 崩溃处理: 记录日志并把异常保存到 files/crash/ 下, 再交给原来的默认处理器
 */
public class CashHandler implements Thread.UncaughtExceptionHandler {

    private final Context mContext;
    private final Thread.UncaughtExceptionHandler mDefaultHandler;

    public CashHandler(Context context) {
        mContext = context.getApplicationContext();
        // Read at construction, so it is whatever handler was default before this one is
        // installed.
        mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        Log.e("CashHandler", "crash in " + thread.getName(), ex);
        File dir = new File(mContext.getFilesDir(), "crash");
        dir.mkdirs();
        // Names go down to the second, so two crashes in the same second share one file, and
        // FileWriter without append replaces the earlier one.
        String name = new SimpleDateFormat("yyyyMMdd-HHmmss", Locale.US).format(new Date());
        try (PrintWriter writer = new PrintWriter(new FileWriter(new File(dir, "crash-" + name + ".txt")))) {
            writer.println("thread: " + thread.getName());
            ex.printStackTrace(writer);
        } catch (IOException e) {
            Log.e("CashHandler", "crash log not saved", e);
        }
        // Runs even if saving failed, so the default behaviour (on Android normally ending the
        // process) still happens; skipped when there was no default.
        if (mDefaultHandler != null) {
            mDefaultHandler.uncaughtException(thread, ex);
        }
    }
}
