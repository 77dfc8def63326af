// Stand-in for LitePal's org.litepal.crud.LitePalSupport: base class of stored models (save, updateAll).
package org.litepal.crud;

import android.content.ContentValues;

import org.litepal.LitePal;

/**
 * Only save and updateAll are kept; the library class also has delete, saveOrUpdate and isSaved.
 */
public class LitePalSupport {
    /** Row id once stored or loaded; 0 for a new object. Transient, so Gson and the table skip it. */
    protected transient long baseObjId;

    /** Inserts a new row, or updates the row this object was loaded from or saved to. */
    public boolean save() {
        ContentValues values = LitePal.toValues(this, false);
        if (baseObjId > 0) {
            return LitePal.db(getClass()).update(LitePal.tableName(getClass()), values,
                    "id = ?", new String[]{String.valueOf(baseObjId)}) > 0;
        }
        baseObjId = LitePal.db(getClass()).insert(LitePal.tableName(getClass()), null, values);
        return baseObjId > 0;
    }

    /**
     * Sets the fields given a value on this object (non-null) on every row matching
     * conditions[0] with the arguments that follow; returns the number of rows changed.
     */
    public int updateAll(String... conditions) {
        ContentValues values = LitePal.toValues(this, true);
        if (values.size() == 0) {
            return 0;
        }
        String where = conditions.length > 0 ? conditions[0] : null;
        String[] args = LitePal.args(conditions);
        return LitePal.db(getClass()).update(LitePal.tableName(getClass()), values, where, args);
    }
}
