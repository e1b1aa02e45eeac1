/*
 * Callbacks that SQLiteDB passes on from its open helper when the database file is created or its
 * version rises.
 */
package com.pelsavel.friendstochat.SqlManager.listener;

import android.database.sqlite.SQLiteDatabase;

//数据库创建、升级回调
public interface IDBListener {

    void onDbCreateHandler(SQLiteDatabase database);

    void onUpgradeHandler(SQLiteDatabase database, int oldVersion, int newVersion);
}
