// Stand-in for LitePal 3.x (org.litepal.FluentQuery): the chained query the code builds.
package org.litepal;

import org.litepal.crud.TableStore;
import org.litepal.crud.async.FindMultiExecutor;

import java.util.List;

/**
 * Collects where/order/limit/offset and runs the query on the table of the given class.
 */
public class FluentQuery {
    private String[] mConditions;
    private String mOrder;
    private int mLimit = -1;
    private int mOffset = 0;

    public FluentQuery where(String... conditions) {
        mConditions = conditions;
        return this;
    }

    public FluentQuery order(String column) {
        mOrder = column;
        return this;
    }

    public FluentQuery limit(int value) {
        mLimit = value;
        return this;
    }

    public FluentQuery offset(int value) {
        mOffset = value;
        return this;
    }

    public <T> List<T> find(Class<T> modelClass) {
        return TableStore.find(modelClass, mConditions, mOrder, mLimit, mOffset);
    }

    /**
     * The first matching row (in the given order, else in insertion order), or null.
     */
    public <T> T findFirst(Class<T> modelClass) {
        List<T> list = TableStore.find(modelClass, mConditions, mOrder != null ? mOrder : "rowid", 1, mOffset);
        return list.isEmpty() ? null : list.get(0);
    }

    /**
     * The last matching row (in the given order, else the one saved last), or null.
     */
    public <T> T findLast(Class<T> modelClass) {
        List<T> list = mOrder == null
                ? TableStore.find(modelClass, mConditions, "rowid DESC", 1, mOffset)
                : TableStore.find(modelClass, mConditions, mOrder, mLimit, mOffset);
        if (list.isEmpty()) {
            return null;
        }
        return mOrder == null ? list.get(0) : list.get(list.size() - 1);
    }

    /**
     * Runs the query now; the executor hands the rows to its listener.
     */
    public <T> FindMultiExecutor<T> findAsync(Class<T> modelClass) {
        // Runs the query on the calling thread before returning, while LitePal's findAsync runs it
        // on a background thread and calls the listener later on the main thread.
        return new FindMultiExecutor<>(find(modelClass));
    }
}
