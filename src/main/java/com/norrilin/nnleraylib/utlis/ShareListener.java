/*
 * Callback interface that hands a clicked View to its implementer.
 */
package com.norrilin.nnleraylib.utlis;

import android.view.View;

public interface ShareListener {
    void onClick(View view);
}
