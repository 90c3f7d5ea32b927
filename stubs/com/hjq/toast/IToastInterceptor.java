// Stand-in for hjq ToastUtils (com.hjq.toast.IToastInterceptor).
package com.hjq.toast;

import android.widget.Toast;

/**
 * Sees every toast before it is shown; returning true means it handled (or dropped) the toast.
 */
public interface IToastInterceptor {
    boolean intercept(Toast toast, CharSequence text);
}
