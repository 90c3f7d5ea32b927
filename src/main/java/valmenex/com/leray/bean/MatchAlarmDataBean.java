/*
 * Each instance maps to one row of the MatchAlarmDataBean table, with id as the primary key
 * column. delete() removes that row through the cache manager's local database manager.
 */
package valmenex.com.leray.bean;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;
import org.xutils.ex.DbException;

import valmenex.com.leray.cache.XsCacheManager;

/**
 * A match alarm kept in the local xUtils database: when it fires (timeStamp, and alarmtime as
 * "yyyy-MM-dd HH:mm") and the match as json.
 */
@Table(name = "MatchAlarmDataBean")
public class MatchAlarmDataBean {
    @Column(name = "id", isId = true)
    private int id;
    @Column(name = "timeStamp")
    private long timeStamp;
    @Column(name = "alarmtime")
    private String alarmtime;
    @Column(name = "jsonresult")
    private String jsonresult;

    public String getAlarmtime() {
        return alarmtime;
    }

    public String getJsonresult() {
        return jsonresult;
    }

    /**
     * Removes this row from the local database. A DbException is caught and ignored, so the call
     * returns normally whether or not the row was deleted.
     */
    public void delete() {
        try {
            XsCacheManager.getSingleTon().getLocalManager().delete(this);
        } catch (DbException e) {
        }
    }
}
