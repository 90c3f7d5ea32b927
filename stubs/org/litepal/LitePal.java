// Stand-in for LitePal 3.x (org.litepal.LitePal): the static entry points the code calls, on
// Android's SQLite (see org.litepal.crud.TableStore).
package org.litepal;

import android.content.Context;

import org.litepal.crud.TableStore;

import java.util.List;

/**
 * Static queries and deletes. Conditions are LitePal style: the first string is the where
 * clause with ? placeholders, the rest are the values bound to them.
 */
public class LitePal {

    /**
     * Opens the database of the given context's application; call once from Application.onCreate.
     */
    public static void initialize(Context context) {
        // The database is always litepal.db at version 1, while LitePal reads its name, version
        // and mapped classes from assets/litepal.xml.
        TableStore.init(context);
    }

    public static FluentQuery where(String... conditions) {
        return new FluentQuery().where(conditions);
    }

    public static FluentQuery order(String column) {
        return new FluentQuery().order(column);
    }

    public static FluentQuery limit(int value) {
        return new FluentQuery().limit(value);
    }

    public static <T> List<T> findAll(Class<T> modelClass) {
        return new FluentQuery().find(modelClass);
    }

    public static <T> T findFirst(Class<T> modelClass) {
        return new FluentQuery().findFirst(modelClass);
    }

    /**
     * Deletes the rows matching the conditions (all rows when none are given); returns how many.
     */
    public static int deleteAll(Class<?> modelClass, String... conditions) {
        return TableStore.deleteAll(modelClass, conditions);
    }
}
