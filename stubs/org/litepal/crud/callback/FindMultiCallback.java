// Stand-in for LitePal 3.x (org.litepal.crud.callback.FindMultiCallback).
package org.litepal.crud.callback;

import java.util.List;

/**
 * Receives the rows of an asynchronous find.
 */
public interface FindMultiCallback<T> {
    void onFinish(List<T> list);
}
