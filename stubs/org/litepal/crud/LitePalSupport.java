// Stand-in for LitePal 3.x (org.litepal.crud.LitePalSupport): base of the stored beans.
package org.litepal.crud;

import android.util.Log;

/**
 * A bean extending this class is a table (see TableStore); the object remembers the id of its
 * row once saved or read.
 */
public class LitePalSupport {
    transient long baseObjId;

    public long getBaseObjId() {
        return baseObjId;
    }

    /**
     * Inserts this object, or updates its row when it was saved or read before. Returns false
     * when the database refuses it.
     */
    public boolean save() {
        try {
            TableStore.save(this);
            return true;
        } catch (Exception e) {
            Log.e("LitePal", "save failed", e);
            return false;
        }
    }

    public void saveAsync() {
        // Saves on the calling thread and returns nothing, while LitePal's saveAsync saves on a
        // background thread and returns a SaveExecutor; saveOrUpdateAsync below is likewise
        // synchronous.
        save();
    }

    /**
     * Updates the rows matching the conditions with this object's values, or saves it as save()
     * does when none match (without conditions it is save()).
     */
    public boolean saveOrUpdate(String... conditions) {
        if (conditions == null || conditions.length == 0) {
            return save();
        }
        try {
            TableStore.saveOrUpdate(this, conditions);
            return true;
        } catch (Exception e) {
            Log.e("LitePal", "saveOrUpdate failed", e);
            return false;
        }
    }

    public void saveOrUpdateAsync(String... conditions) {
        saveOrUpdate(conditions);
    }

    /**
     * Deletes this object's row; returns the number of rows deleted (0 when never saved).
     */
    public int delete() {
        if (baseObjId <= 0) {
            return 0;
        }
        int rows = TableStore.deleteRow(getClass(), baseObjId);
        baseObjId = 0;
        return rows;
    }
}
