package valmenex.com.leray.util;

import android.view.View;

/**
 * Callback for a click on a share view.
 */
public interface ShareListener {
    void onClick(View view);
}
