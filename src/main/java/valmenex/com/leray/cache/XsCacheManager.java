/*
 * Process-wide holder of one xUtils database named "leray_cache.db", opened lazily on first use
 * and reused afterwards.
 */
package valmenex.com.leray.cache;

import org.xutils.DbManager;
import org.xutils.ex.DbException;
import org.xutils.x;

/**
 * The legacy screens' local xUtils database (match alarms, cached tab views).
 */
public class XsCacheManager {
    private static XsCacheManager singleTon;
    private DbManager localManager;

    /**
     * Synchronized so that concurrent first calls still create one instance.
     */
    public static synchronized XsCacheManager getSingleTon() {
        if (singleTon == null) {
            singleTon = new XsCacheManager();
        }
        return singleTon;
    }

    public DbManager getLocalManager() throws DbException {
        // Opened on the first call only; later calls return the same DbManager.
        if (localManager == null) {
            localManager = x.getDb(new DbManager.DaoConfig().setDbName("leray_cache.db"));
        }
        return localManager;
    }
}
