/*
 * Builds a SQLiteDB from a config, giving outside callers access to its package-private
 * constructor.
 */
package com.pelsavel.friendstochat.SqlManager;

public class SQLiteDBFactory {

    public static SQLiteDB createSQLiteDB(SQLiteDBConfig config) {
        return new SQLiteDB(config);
    }
}
