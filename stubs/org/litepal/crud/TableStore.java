// Part of the LitePal 3.x stand-in (org.litepal): maps bean classes to SQLite tables.
package org.litepal.crud;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;

import org.litepal.annotation.Column;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * One table per bean class, named after the class's simple name (lower case), created on first
 * use. Its columns are the class's fields (with those of its superclasses below
 * LitePalSupport) that are not static, not transient and not @Column(ignore = true), of type
 * String, int, long, short, boolean, float, double or their boxes; a column is added to an
 * existing table when a class brings a field the table lacks. Fields whose names differ only in
 * case share one column. A field of another LitePalSupport type links the two tables: the
 * other table gets a "<thisclass>_id" column, set on save to this row's id when the linked
 * object is saved. Each table also has an "id" key column unless the class has its own "id"
 * field; an object's row id is its SQLite rowid. Other field types are not stored.
 */
public final class TableStore {
    private static final String DB_NAME = "litepal.db";
    private static Context sContext;
    private static SQLiteOpenHelper sHelper;
    private static final Map<Class<?>, Table> TABLES = new HashMap<>();

    private TableStore() {
    }

    private static final class Table {
        final String name;
        final Map<String, List<Field>> columns = new LinkedHashMap<>();
        final List<Field> links = new ArrayList<>();

        Table(String name) {
            this.name = name;
        }
    }

    public static synchronized void init(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (app == sContext) {
            return;
        }
        if (sHelper != null) {
            sHelper.close();
        }
        sContext = app;
        TABLES.clear();
        sHelper = new SQLiteOpenHelper(app, DB_NAME, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    private static synchronized SQLiteDatabase db() {
        if (sHelper == null) {
            throw new IllegalStateException("LitePal.initialize(Context) has not been called");
        }
        return sHelper.getWritableDatabase();
    }

    /**
     * A java.util.Date field gets no type here and so is not stored, while LitePal stores it as an
     * INTEGER of milliseconds.
     */
    private static String sqlType(Class<?> t) {
        if (t == String.class) {
            return "TEXT";
        }
        if (t == int.class || t == Integer.class || t == long.class || t == Long.class
                || t == short.class || t == Short.class || t == boolean.class || t == Boolean.class) {
            return "INTEGER";
        }
        if (t == float.class || t == Float.class || t == double.class || t == Double.class) {
            return "REAL";
        }
        return null;
    }

    private static synchronized Table table(Class<?> cls) {
        Table t = TABLES.get(cls);
        if (t != null) {
            return t;
        }
        t = new Table(cls.getSimpleName().toLowerCase(Locale.US));
        List<Class<?>> chain = new ArrayList<>();
        for (Class<?> c = cls; c != null && c != LitePalSupport.class && c != Object.class; c = c.getSuperclass()) {
            chain.add(0, c);
        }
        Map<String, String> types = new LinkedHashMap<>();
        for (Class<?> c : chain) {
            for (Field f : c.getDeclaredFields()) {
                int mod = f.getModifiers();
                Column column = f.getAnnotation(Column.class);
                if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || f.isSynthetic()
                        || (column != null && column.ignore())) {
                    continue;
                }
                f.setAccessible(true);
                String type = sqlType(f.getType());
                if (type != null) {
                    String name = f.getName().toLowerCase(Locale.US);
                    List<Field> fields = t.columns.get(name);
                    if (fields == null) {
                        fields = new ArrayList<>();
                        t.columns.put(name, fields);
                        types.put(name, type);
                    }
                    fields.add(f);
                } else if (LitePalSupport.class.isAssignableFrom(f.getType())) {
                    t.links.add(f);
                }
            }
        }
        SQLiteDatabase db = db();
        List<String> defs = new ArrayList<>();
        // A class's own id field becomes a plain column that save neither fills nor uses as key,
        // and the row id stays the rowid; LitePal instead maps an id field to its key column and
        // sets it after each save.
        if (!types.containsKey("id")) {
            defs.add("\"id\" INTEGER PRIMARY KEY AUTOINCREMENT");
        }
        for (Map.Entry<String, String> e : types.entrySet()) {
            defs.add("\"" + e.getKey() + "\" " + e.getValue());
        }
        db.execSQL("CREATE TABLE IF NOT EXISTS \"" + t.name + "\" (" + join(defs) + ")");
        Set<String> existing = columnsOf(db, t.name);
        // Columns are only ever added, never dropped or retyped, while LitePal, on a version
        // increase in litepal.xml, also drops the columns whose fields are gone.
        for (Map.Entry<String, String> e : types.entrySet()) {
            if (!existing.contains(e.getKey())) {
                db.execSQL("ALTER TABLE \"" + t.name + "\" ADD COLUMN \"" + e.getKey() + "\" " + e.getValue());
            }
        }
        TABLES.put(cls, t);
        for (Field link : t.links) {
            Table other = table(link.getType());
            String fk = t.name + "_id";
            if (!columnsOf(db, other.name).contains(fk)) {
                db.execSQL("ALTER TABLE \"" + other.name + "\" ADD COLUMN \"" + fk + "\" INTEGER");
            }
        }
        return t;
    }

    private static Set<String> columnsOf(SQLiteDatabase db, String table) {
        Set<String> names = new HashSet<>();
        Cursor c = db.rawQuery("PRAGMA table_info(\"" + table + "\")", null);
        try {
            int i = c.getColumnIndex("name");
            while (c.moveToNext()) {
                names.add(c.getString(i).toLowerCase(Locale.US));
            }
        } finally {
            c.close();
        }
        return names;
    }

    private static String join(List<String> parts) {
        StringBuilder sb = new StringBuilder();
        for (String p : parts) {
            if (sb.length() > 0) {
                sb.append(", ");
            }
            sb.append(p);
        }
        return sb.toString();
    }

    private static String[] args(String[] conditions) {
        return conditions.length > 1 ? Arrays.copyOfRange(conditions, 1, conditions.length) : null;
    }

    private static boolean hasWhere(String[] conditions) {
        return conditions != null && conditions.length > 0 && conditions[0] != null && conditions[0].trim().length() > 0;
    }

    public static <T> List<T> find(Class<T> cls, String[] conditions, String order, int limit, int offset) {
        Table t = table(cls);
        StringBuilder sql = new StringBuilder("SELECT rowid AS lp_rowid, * FROM \"").append(t.name).append('"');
        String[] args = null;
        if (hasWhere(conditions)) {
            sql.append(" WHERE ").append(conditions[0]);
            args = args(conditions);
        }
        if (order != null && order.trim().length() > 0) {
            sql.append(" ORDER BY ").append(order);
        }
        if (limit >= 0 || offset > 0) {
            sql.append(" LIMIT ").append(limit >= 0 ? limit : -1);
        }
        if (offset > 0) {
            sql.append(" OFFSET ").append(offset);
        }
        List<T> list = new ArrayList<>();
        Cursor c = db().rawQuery(sql.toString(), args);
        try {
            String[] names = c.getColumnNames();
            Map<String, Integer> index = new HashMap<>();
            for (int i = 1; i < names.length; i++) {
                index.put(names[i].toLowerCase(Locale.US), i);
            }
            while (c.moveToNext()) {
                list.add(read(t, cls, c, index));
            }
        } catch (Exception e) {
            throw e instanceof RuntimeException ? (RuntimeException) e : new RuntimeException(e);
        } finally {
            c.close();
        }
        return list;
    }

    private static <T> T read(Table t, Class<T> cls, Cursor c, Map<String, Integer> index) throws Exception {
        T o = newInstance(cls);
        for (Map.Entry<String, List<Field>> e : t.columns.entrySet()) {
            Integer i = index.get(e.getKey());
            if (i == null) {
                continue;
            }
            for (Field f : e.getValue()) {
                Class<?> type = f.getType();
                if (c.isNull(i)) {
                    if (!type.isPrimitive()) {
                        f.set(o, null);
                    }
                } else if (type == String.class) {
                    f.set(o, c.getString(i));
                } else if (type == int.class || type == Integer.class) {
                    f.set(o, c.getInt(i));
                } else if (type == long.class || type == Long.class) {
                    f.set(o, c.getLong(i));
                } else if (type == short.class || type == Short.class) {
                    f.set(o, c.getShort(i));
                } else if (type == boolean.class || type == Boolean.class) {
                    f.set(o, c.getInt(i) != 0);
                } else if (type == float.class || type == Float.class) {
                    f.set(o, c.getFloat(i));
                } else {
                    f.set(o, c.getDouble(i));
                }
            }
        }
        if (o instanceof LitePalSupport) {
            ((LitePalSupport) o).baseObjId = c.getLong(0);
        }
        return o;
    }

    /**
     * Builds a bean through its no-argument constructor, else through its shortest constructor
     * given zero/false/null arguments.
     */
    private static <T> T newInstance(Class<T> cls) throws Exception {
        try {
            Constructor<T> k = cls.getDeclaredConstructor();
            k.setAccessible(true);
            return k.newInstance();
        } catch (NoSuchMethodException e) {
            Constructor<?> best = null;
            for (Constructor<?> k : cls.getDeclaredConstructors()) {
                if (best == null || k.getParameterTypes().length < best.getParameterTypes().length) {
                    best = k;
                }
            }
            Class<?>[] p = best.getParameterTypes();
            Object[] a = new Object[p.length];
            for (int i = 0; i < p.length; i++) {
                a[i] = defaultValue(p[i]);
            }
            best.setAccessible(true);
            return cls.cast(best.newInstance(a));
        }
    }

    private static Object defaultValue(Class<?> type) {
        if (type == boolean.class) {
            return false;
        }
        if (type == char.class) {
            return '\0';
        }
        if (type == byte.class) {
            return (byte) 0;
        }
        if (type == short.class) {
            return (short) 0;
        }
        if (type == int.class) {
            return 0;
        }
        if (type == long.class) {
            return 0L;
        }
        if (type == float.class) {
            return 0f;
        }
        if (type == double.class) {
            return 0d;
        }
        return null;
    }

    /** The value of a column: its first field that is not null. */
    private static Object value(List<Field> fields, Object o) throws IllegalAccessException {
        Object v = null;
        for (Field f : fields) {
            v = f.get(o);
            if (v != null) {
                break;
            }
        }
        return v;
    }

    private static void bind(SQLiteStatement st, int index, Object v) {
        if (v == null) {
            st.bindNull(index);
        } else if (v instanceof String) {
            st.bindString(index, (String) v);
        } else if (v instanceof Boolean) {
            st.bindLong(index, (Boolean) v ? 1 : 0);
        } else if (v instanceof Float || v instanceof Double) {
            st.bindDouble(index, ((Number) v).doubleValue());
        } else {
            st.bindLong(index, ((Number) v).longValue());
        }
    }

    private static long insert(Table t, Object o) throws IllegalAccessException {
        StringBuilder cols = new StringBuilder();
        StringBuilder marks = new StringBuilder();
        for (String name : t.columns.keySet()) {
            if (cols.length() > 0) {
                cols.append(", ");
                marks.append(", ");
            }
            cols.append('"').append(name).append('"');
            marks.append('?');
        }
        String sql = cols.length() == 0 ? "INSERT INTO \"" + t.name + "\" DEFAULT VALUES"
                : "INSERT INTO \"" + t.name + "\" (" + cols + ") VALUES (" + marks + ")";
        SQLiteStatement st = db().compileStatement(sql);
        try {
            int i = 1;
            for (List<Field> fields : t.columns.values()) {
                bind(st, i++, value(fields, o));
            }
            return st.executeInsert();
        } finally {
            st.close();
        }
    }

    private static int update(Table t, Object o, String where, String[] args) throws IllegalAccessException {
        if (t.columns.isEmpty()) {
            return count(t, where, args);
        }
        StringBuilder sql = new StringBuilder("UPDATE \"").append(t.name).append("\" SET ");
        boolean first = true;
        for (String name : t.columns.keySet()) {
            sql.append(first ? "" : ", ").append('"').append(name).append("\" = ?");
            first = false;
        }
        sql.append(" WHERE ").append(where);
        SQLiteStatement st = db().compileStatement(sql.toString());
        try {
            int i = 1;
            for (List<Field> fields : t.columns.values()) {
                bind(st, i++, value(fields, o));
            }
            if (args != null) {
                for (String a : args) {
                    bind(st, i++, a);
                }
            }
            return st.executeUpdateDelete();
        } finally {
            st.close();
        }
    }

    private static int count(Table t, String where, String[] args) {
        Cursor c = db().rawQuery("SELECT COUNT(*) FROM \"" + t.name + "\" WHERE " + where, args);
        try {
            return c.moveToFirst() ? c.getInt(0) : 0;
        } finally {
            c.close();
        }
    }

    /** Writes the link column of every saved LitePalSupport object this one holds. */
    private static void saveLinks(Table t, LitePalSupport o) throws IllegalAccessException {
        for (Field link : t.links) {
            Object v = link.get(o);
            if (v instanceof LitePalSupport && ((LitePalSupport) v).baseObjId > 0) {
                SQLiteStatement st = db().compileStatement("UPDATE \"" + table(link.getType()).name
                        + "\" SET \"" + t.name + "_id\" = ? WHERE rowid = ?");
                try {
                    st.bindLong(1, o.baseObjId);
                    st.bindLong(2, ((LitePalSupport) v).baseObjId);
                    st.executeUpdateDelete();
                } finally {
                    st.close();
                }
            }
        }
    }

    static void save(LitePalSupport o) throws IllegalAccessException {
        Table t = table(o.getClass());
        if (o.baseObjId <= 0 || update(t, o, "rowid = CAST(? AS INTEGER)", new String[]{String.valueOf(o.baseObjId)}) == 0) {
            o.baseObjId = insert(t, o);
        }
        saveLinks(t, o);
    }

    static void saveOrUpdate(LitePalSupport o, String[] conditions) throws IllegalAccessException {
        Table t = table(o.getClass());
        String[] args = args(conditions);
        long first = 0;
        Cursor c = db().rawQuery("SELECT rowid FROM \"" + t.name + "\" WHERE " + conditions[0] + " ORDER BY rowid", args);
        try {
            if (c.moveToFirst()) {
                first = c.getLong(0);
            }
        } finally {
            c.close();
        }
        if (first > 0) {
            update(t, o, conditions[0], args);
            o.baseObjId = first;
            saveLinks(t, o);
        } else {
            save(o);
        }
    }

    static int deleteRow(Class<?> cls, long rowid) {
        // Only this row is removed and link columns in other tables keep its id, while LitePal's
        // delete also removes the associated rows that hold the deleted id as foreign key.
        return db().delete("\"" + table(cls).name + "\"", "rowid = CAST(? AS INTEGER)", new String[]{String.valueOf(rowid)});
    }

    public static int deleteAll(Class<?> cls, String... conditions) {
        Table t = table(cls);
        return hasWhere(conditions)
                ? db().delete("\"" + t.name + "\"", conditions[0], args(conditions))
                : db().delete("\"" + t.name + "\"", null, null);
    }
}
