/*
 * Stand-in for xUtils 2 (com.lidroid.xutils), which no registry here serves: stores entities in
 * Android SQLite, one table per entity class with a column per field and "id" the generated key.
 */
package com.lidroid.xutils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.exception.DbException;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

public class DbUtils {
    private static DbUtils instance;
    private final Context context;
    private final SQLiteDatabase db;

    private DbUtils(Context context) {
        this.context = context;
        this.db = context.openOrCreateDatabase("xUtils.db", Context.MODE_PRIVATE, null);
    }

    /** One open database per application, as xUtils keeps it. */
    public static synchronized DbUtils create(Context context) {
        Context app = context.getApplicationContext();
        if (instance == null || instance.context != app || !instance.db.isOpen()) {
            instance = new DbUtils(app);
        }
        return instance;
    }

    private static List<Field> columns(Class<?> type) {
        List<Field> fields = new ArrayList<Field>();
        // Only fields declared on the entity class itself become columns. xUtils also adds fields
        // from superclasses.
        for (Field field : type.getDeclaredFields()) {
            if (!Modifier.isStatic(field.getModifiers()) && !Modifier.isTransient(field.getModifiers())) {
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }

    private static boolean numeric(Class<?> type) {
        return type == int.class || type == long.class || type == Integer.class || type == Long.class
                || type == boolean.class || type == Boolean.class;
    }

    private String table(Class<?> type) {
        // Tables are named by the simple class name, so two entities with the same simple name
        // share a table. xUtils uses the full class name with dots turned to underscores, unless
        // @Table names it.
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS \"" + type.getSimpleName() + "\" (");
        sql.append("\"id\" INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Field field : columns(type)) {
            if (!field.getName().equals("id")) {
                Class<?> t = field.getType();
                sql.append(", \"").append(field.getName()).append("\" ")
                        .append(numeric(t) ? "INTEGER" : t == double.class || t == float.class ? "REAL" : "TEXT");
            }
        }
        db.execSQL(sql.append(')').toString());
        return '"' + type.getSimpleName() + '"';
    }

    private static ContentValues values(Object entity) throws IllegalAccessException {
        ContentValues values = new ContentValues();
        for (Field field : columns(entity.getClass())) {
            Object value = field.get(entity);
            if (field.getName().equals("id") || value == null) {
                continue;
            }
            values.put(field.getName(), value instanceof Boolean ? (((Boolean) value) ? "1" : "0") : String.valueOf(value));
        }
        return values;
    }

    private static Field idField(Class<?> type) throws NoSuchFieldException {
        Field field = type.getDeclaredField("id");
        field.setAccessible(true);
        return field;
    }

    private static long idOf(Object entity) throws ReflectiveOperationException {
        Object id = idField(entity.getClass()).get(entity);
        return id == null ? 0 : ((Number) id).longValue();
    }

    private static void setId(Object entity, long id) throws ReflectiveOperationException {
        Field field = idField(entity.getClass());
        Class<?> t = field.getType();
        if (t == int.class || t == Integer.class) {
            field.set(entity, Integer.valueOf((int) id));
        } else {
            field.set(entity, Long.valueOf(id));
        }
    }

    public void save(Object entity) throws DbException {
        try {
            // save writes the generated key back into the entity's id here. In xUtils 2, plain
            // save leaves the id alone and saveBindingId sets it.
            setId(entity, db.insertOrThrow(table(entity.getClass()), null, values(entity)));
        } catch (Exception e) {
            throw new DbException(e);
        }
    }

    public void saveOrUpdate(Object entity) throws DbException {
        try {
            long id = idOf(entity);
            if (id == 0 || db.update(table(entity.getClass()), values(entity), "\"id\" = ?",
                    new String[] { String.valueOf(id) }) == 0) {
                save(entity);
            }
        } catch (DbException e) {
            throw e;
        } catch (Exception e) {
            throw new DbException(e);
        }
    }

    public void delete(Object entity) throws DbException {
        try {
            db.delete(table(entity.getClass()), "\"id\" = ?", new String[] { String.valueOf(idOf(entity)) });
        } catch (Exception e) {
            throw new DbException(e);
        }
    }

    public <T> List<T> findAll(Class<T> type) throws DbException {
        return query(type, null, null);
    }

    @SuppressWarnings("unchecked")
    public <T> List<T> findAll(Selector selector) throws DbException {
        return query((Class<T>) selector.getEntityType(), selector.getWhere(), selector.getArgs());
    }

    private <T> List<T> query(Class<T> type, String where, String[] args) throws DbException {
        List<T> result = new ArrayList<T>();
        try {
            Cursor cursor = db.query(table(type), null, where, args, null, null, "\"id\"");
            try {
                while (cursor.moveToNext()) {
                    T entity = type.getDeclaredConstructor().newInstance();
                    for (Field field : columns(type)) {
                        int index = cursor.getColumnIndex(field.getName());
                        if (index >= 0 && !cursor.isNull(index)) {
                            field.set(entity, read(cursor, index, field.getType()));
                        }
                    }
                    result.add(entity);
                }
            } finally {
                cursor.close();
            }
        } catch (Exception e) {
            throw new DbException(e);
        }
        return result;
    }

    private static Object read(Cursor cursor, int index, Class<?> t) {
        if (t == int.class || t == Integer.class) {
            return cursor.getInt(index);
        } else if (t == long.class || t == Long.class) {
            return cursor.getLong(index);
        } else if (t == boolean.class || t == Boolean.class) {
            return cursor.getInt(index) != 0;
        } else if (t == double.class || t == Double.class) {
            return cursor.getDouble(index);
        } else if (t == float.class || t == Float.class) {
            return cursor.getFloat(index);
        }
        return cursor.getString(index);
    }
}
