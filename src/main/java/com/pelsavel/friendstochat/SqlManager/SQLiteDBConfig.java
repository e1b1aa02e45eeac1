/*
 * Holds what SQLiteDB reads when it is built: the caller's Context, a fixed database file name,
 * version 1 and an optional create/upgrade listener.
 */
package com.pelsavel.friendstochat.SqlManager;

import android.content.Context;

import com.pelsavel.friendstochat.SqlManager.listener.IDBListener;

//数据库配置：上下文、库名、版本、回调
public class SQLiteDBConfig {
    private final Context context;
    private final String dbName = "friendstochat.db";
    private final int version = 1;
    private IDBListener dbListener;

    public SQLiteDBConfig(Context context) {
        this.context = context;
    }

    /**
     * Call this before SQLiteDBFactory.createSQLiteDB, which reads the listener only once.
     */
    public void setDbListener(IDBListener dbListener) {
        this.dbListener = dbListener;
    }

    Context getContext() {
        return context;
    }

    String getDbName() {
        return dbName;
    }

    int getVersion() {
        return version;
    }

    IDBListener getDbListener() {
        return dbListener;
    }
}
