/*
 * Stores plain objects in SQLite by reflection. Each class maps to a table named by its simple
 * name, with one column per own non-static field of type String, int, long, double or boolean
 * (boxed or not). insert turns field values into ContentValues, and query builds a fresh instance
 * from each cursor row. table() creates a class's table the first time this object sees that
 * class. One SQLiteOpenHelper serves every call and passes create and upgrade events to the
 * config's listener.
 */
package com.pelsavel.friendstochat.SqlManager;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.pelsavel.friendstochat.SqlManager.listener.IDBListener;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 简单的对象存储：每个类一张表（表名为类名），列为类的字段，首次使用时建表。
 * 支持 String、int、long、double、boolean 字段，其它字段不存。
 */
public class SQLiteDB {
    /**
     * Opens the database lazily on the first getWritableDatabase call, and every operation shares
     * the connection it returns.
     */
    private final SQLiteOpenHelper helper;
    /**
     * Holds the simple class names whose CREATE TABLE has already run through this object, guarded
     * by table()'s lock. Two classes with the same simple name in different packages share one
     * entry and one table.
     */
    private final Set<String> tables = new HashSet<>();

    /**
     * Package-private, so callers outside this package go through SQLiteDBFactory.
     */
    SQLiteDB(SQLiteDBConfig config) {
        // The listener is read once here, so setting one on the config after this constructor runs
        // has no effect.
        final IDBListener listener = config.getDbListener();
        helper = new SQLiteOpenHelper(config.getContext(), config.getDbName(), null, config.getVersion()) {
            // Runs when the database file is first created. Entity tables are not made here but on
            // demand by table().
            @Override
            public void onCreate(SQLiteDatabase db) {
                if (listener != null) {
                    listener.onDbCreateHandler(db);
                }
            }

            // Runs when the stored version is lower than config.getVersion(), and the listener
            // decides what happens to existing tables.
            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                if (listener != null) {
                    listener.onUpgradeHandler(db, oldVersion, newVersion);
                }
            }
        };
    }

    //保存一个对象，成功返回1
    public int save(Object entity) {
        // Returns 1 or 0 so results add up the same way as the list overload's count.
        return insert(entity) ? 1 : 0;
    }

    //保存集合，返回成功条数
    public int save(List<?> list) {
        SQLiteDatabase db = helper.getWritableDatabase();
        int count = 0;
        // All inserts share one transaction. An insert that returns -1 is only left uncounted, but
        // an exception thrown from insert skips setTransactionSuccessful, so endTransaction rolls
        // back every row of this call.
        db.beginTransaction();
        try {
            for (Object entity : list) {
                if (insert(entity)) {
                    count++;
                }
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        // An empty list commits an empty transaction and returns 0.
        return count;
    }

    public <T> List<T> queryAll(Class<T> clazz) {
        // With null where, order and limit, every row comes back in whatever order SQLite yields.
        return query(clazz, null, null, null, null);
    }

    //page从1开始; 不给排序时最新保存的在前
    public <T> List<T> queryPage(Class<T> clazz, String where, String[] args, int page, int pageSize, String orderBy) {
        // Uses SQLite's "offset,count" LIMIT form. For page 3 and pageSize 20 this is "40,20":
        // skip 40 rows and return the next 20.
        String limit = (page - 1) * pageSize + "," + pageSize;
        // rowid grows with each insert, so rowid DESC puts the most recently saved rows first when
        // no order is given.
        return query(clazz, where, args, orderBy == null || orderBy.isEmpty() ? "rowid DESC" : orderBy, limit);
    }

    public void deleteAll(Class<?> clazz) {
        // table() runs first, so deleting for a class never saved before finds an empty table
        // instead of failing.
        table(clazz).delete(clazz.getSimpleName(), null, null);
    }

    private boolean insert(Object entity) {
        ContentValues values = new ContentValues();
        try {
            // Only fields accepted by columns() are written, and any other fields of the entity
            // are ignored.
            for (Field f : columns(entity.getClass())) {
                Object v = f.get(entity);
                if (v == null) {
                    // A null String or boxed field is stored as SQL NULL, which query() skips, so
                    // the field keeps its constructor value on read.
                    values.putNull(f.getName());
                } else if (v instanceof Boolean) {
                    // Booleans become 1 or 0 so query() can read them back with getInt() != 0.
                    values.put(f.getName(), (Boolean) v ? 1 : 0);
                } else {
                    // Numbers are passed as text, and INTEGER or REAL column affinity makes SQLite
                    // store numeric text as a number. For example, the int 42 is put as "42" and
                    // getInt later returns 42.
                    values.put(f.getName(), v.toString());
                }
            }
        } catch (IllegalAccessException e) {
            // Access failures are rethrown unchecked, so save fails with a RuntimeException rather
            // than returning 0.
            throw new RuntimeException(e);
        }
        // SQLiteDatabase.insert returns -1 when the row cannot be inserted, which becomes false
        // here.
        return table(entity.getClass()).insert(entity.getClass().getSimpleName(), null, values) != -1;
    }

    private <T> List<T> query(Class<T> clazz, String where, String[] args, String orderBy, String limit) {
        List<T> result = new ArrayList<>();
        // Fields are listed once per query rather than once per row.
        List<Field> fields = columns(clazz);
        // A null column list selects all columns, and fields are then matched to columns by name.
        Cursor c = table(clazz).query(clazz.getSimpleName(), null, where, args, null, null, orderBy, limit);
        try {
            while (c.moveToNext()) {
                // Each row needs an accessible no-argument constructor. A missing or inaccessible
                // one surfaces as a RuntimeException from the catch below.
                T entity = clazz.getDeclaredConstructor().newInstance();
                for (Field f : fields) {
                    int i = c.getColumnIndex(f.getName());
                    // Columns the table lacks (index -1) and NULL values are skipped, leaving the
                    // field at whatever the constructor set.
                    if (i < 0 || c.isNull(i)) {
                        continue;
                    }
                    Class<?> t = f.getType();
                    if (t == int.class || t == Integer.class) {
                        f.set(entity, c.getInt(i));
                    } else if (t == long.class || t == Long.class) {
                        f.set(entity, c.getLong(i));
                    } else if (t == double.class || t == Double.class) {
                        f.set(entity, c.getDouble(i));
                    } else if (t == boolean.class || t == Boolean.class) {
                        // Reverses insert()'s 1/0 encoding, so any non-zero integer reads as true.
                        f.set(entity, c.getInt(i) != 0);
                    } else {
                        // Only String fields can reach this branch, since columns() admits no
                        // other types.
                        f.set(entity, c.getString(i));
                    }
                }
                result.add(entity);
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        } finally {
            // The cursor is closed on both normal and exceptional exit.
            c.close();
        }
        return result;
    }

    //首次使用某个类时建表
    private synchronized SQLiteDatabase table(Class<?> clazz) {
        // synchronized so two threads first touching a class do not race on the tables set. The
        // method always returns the writable database, creating the table first when needed.
        SQLiteDatabase db = helper.getWritableDatabase();
        String name = clazz.getSimpleName();
        if (!tables.contains(name)) {
            // IF NOT EXISTS keeps this harmless when the table is left from an earlier run. An
            // existing table keeps its old columns even if the class has since gained fields.
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(name).append(" (");
            List<Field> fields = columns(clazz);
            for (int i = 0; i < fields.size(); i++) {
                Class<?> t = fields.get(i).getType();
                // String maps to TEXT, double and Double to REAL, and int, long, boolean and their
                // boxes to INTEGER. For class User with fields name (String) then age (int), the
                // statement is "CREATE TABLE IF NOT EXISTS User (name TEXT, age INTEGER)".
                String type = t == String.class ? "TEXT" : (t == double.class || t == Double.class) ? "REAL" : "INTEGER";
                sql.append(i > 0 ? ", " : "").append(fields.get(i).getName()).append(' ').append(type);
            }
            db.execSQL(sql.append(')').toString());
            // The name is recorded only after execSQL succeeds, so a failed create is tried again
            // on the next call.
            tables.add(name);
        }
        return db;
    }

    private static List<Field> columns(Class<?> clazz) {
        List<Field> fields = new ArrayList<>();
        // getDeclaredFields gives only fields declared on the class itself, so inherited fields
        // are never stored.
        for (Field f : clazz.getDeclaredFields()) {
            Class<?> t = f.getType();
            boolean stored = t == String.class || t == int.class || t == Integer.class || t == long.class || t == Long.class
                    || t == double.class || t == Double.class || t == boolean.class || t == Boolean.class;
            // Static and synthetic fields are excluded, so only per-instance state becomes
            // columns.
            if (stored && !Modifier.isStatic(f.getModifiers()) && !f.isSynthetic()) {
                // Lets insert and query read and write private fields.
                f.setAccessible(true);
                fields.add(f);
            }
        }
        return fields;
    }
}
