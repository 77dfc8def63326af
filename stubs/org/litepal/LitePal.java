// Stand-in for LitePal's org.litepal.LitePal: a small working ORM over android.database.sqlite.
// One table per model class (named after the class), one TEXT column per String field,
// queries with parameterised WHERE clauses.
package org.litepal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.annotation.Column;
import org.litepal.crud.LitePalSupport;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * A small SQLite store. The db method opens one database file after initialize, and it creates
 * each model's table and indexes the first time that model is used. The find method reads rows
 * back into new model instances, while toValues and args serve the save and update calls of model
 * objects. Only non-static, non-transient String fields become columns.
 */
public class LitePal {
    private static final String DB_NAME = "litepal.db";
    private static Context context;
    private static SQLiteDatabase database;
    private static final Set<Class<?>> createdTables = new HashSet<>();

    public static void initialize(Context ctx) {
        synchronized (LitePal.class) {
            if (database != null && database.isOpen()) {
                database.close();
            }
            database = null;
            createdTables.clear();
            context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        }
    }

    public static FluentQuery where(String... conditions) {
        return new FluentQuery().where(conditions);
    }

    public static FluentQuery select(String... columns) {
        return new FluentQuery().select(columns);
    }

    /** A query being built: optional selected columns and a WHERE clause with its arguments. */
    public static class FluentQuery {
        String[] columns;
        String[] conditions;

        public FluentQuery select(String... columns) {
            this.columns = columns;
            return this;
        }

        public FluentQuery where(String... conditions) {
            this.conditions = conditions;
            return this;
        }

        public <T> List<T> find(Class<T> modelClass) {
            List<T> result = new ArrayList<>();
            List<Field> fields = fields(modelClass);
            String[] cols = null;
            if (columns != null) {
                List<String> names = new ArrayList<>(Arrays.asList(columns));
                names.add("id");
                cols = names.toArray(new String[0]);
            }
            String where = conditions != null && conditions.length > 0 ? conditions[0] : null;
            Cursor cursor = db(modelClass).query(tableName(modelClass), cols, where, args(conditions),
                    null, null, "id");
            try {
                while (cursor.moveToNext()) {
                    T model = modelClass.newInstance();
                    for (Field field : fields) {
                        int index = cursor.getColumnIndex(field.getName().toLowerCase());
                        if (index >= 0 && !cursor.isNull(index)) {
                            field.set(model, cursor.getString(index));
                        }
                    }
                    if (model instanceof LitePalSupport) {
                        baseObjIdField().set(model, cursor.getLong(cursor.getColumnIndex("id")));
                    }
                    result.add(model);
                }
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException(e);
            } finally {
                cursor.close();
            }
            return result;
        }
    }

    /** The open database, with the model's table created on first use. */
    public static synchronized SQLiteDatabase db(Class<?> modelClass) {
        if (context == null) {
            throw new IllegalStateException("LitePal.initialize(context) was not called");
        }
        if (database == null || !database.isOpen()) {
            database = context.openOrCreateDatabase(DB_NAME, Context.MODE_PRIVATE, null);
            createdTables.clear();
        }
        // Tables are built the first time a class is used, unlike LitePal, which creates them from
        // the mappings in its litepal.xml configuration.
        if (createdTables.add(modelClass)) {
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(tableName(modelClass))
                    .append(" (id INTEGER PRIMARY KEY AUTOINCREMENT");
            for (Field field : fields(modelClass)) {
                sql.append(", ").append(field.getName().toLowerCase()).append(" TEXT");
            }
            database.execSQL(sql.append(')').toString());
            for (Field field : fields(modelClass)) {
                Column column = field.getAnnotation(Column.class);
                if (column != null && column.index()) {
                    String name = field.getName().toLowerCase();
                    database.execSQL("CREATE INDEX IF NOT EXISTS " + tableName(modelClass) + "_" + name
                            + " ON " + tableName(modelClass) + " (" + name + ")");
                }
            }
        }
        return database;
    }

    public static String tableName(Class<?> modelClass) {
        return modelClass.getSimpleName().toLowerCase();
    }

    /** Arguments after the WHERE clause, or null when there are none. */
    public static String[] args(String[] conditions) {
        if (conditions == null || conditions.length < 2) {
            return null;
        }
        return Arrays.copyOfRange(conditions, 1, conditions.length);
    }

    /** Field values as columns; onlySet keeps only the fields that hold a value. */
    public static ContentValues toValues(Object model, boolean onlySet) {
        ContentValues values = new ContentValues();
        try {
            for (Field field : fields(model.getClass())) {
                String value = (String) field.get(model);
                if (!onlySet || value != null) {
                    values.put(field.getName().toLowerCase(), value);
                }
            }
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
        return values;
    }

    static List<Field> fields(Class<?> modelClass) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = modelClass; c != null && c != LitePalSupport.class && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int mod = field.getModifiers();
                // Only String fields are mapped here, unlike LitePal, which also stores numeric,
                // boolean and date fields.
                if (!Modifier.isStatic(mod) && !Modifier.isTransient(mod) && field.getType() == String.class) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }

    private static Field baseObjIdField() throws NoSuchFieldException {
        Field field = LitePalSupport.class.getDeclaredField("baseObjId");
        field.setAccessible(true);
        return field;
    }
}
