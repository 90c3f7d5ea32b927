// Stand-in for LitePal 3.x (org.litepal.crud.async.FindMultiExecutor): what findAsync returns.
package org.litepal.crud.async;

import org.litepal.crud.callback.FindMultiCallback;

import java.util.List;

/**
 * Holds the rows found by findAsync and hands them to the listener on the calling thread.
 */
public class FindMultiExecutor<T> {
    private final List<T> mResult;

    public FindMultiExecutor(List<T> result) {
        mResult = result;
    }

    public void listen(FindMultiCallback<T> callback) {
        if (callback != null) {
            callback.onFinish(mResult);
        }
    }
}
