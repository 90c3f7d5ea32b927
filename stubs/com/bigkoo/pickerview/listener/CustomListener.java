// Stand-in for Android-PickerView 3.x (com.bigkoo.pickerview.listener.CustomListener).
package com.bigkoo.pickerview.listener;

import android.view.View;

/**
 * Called once with the inflated custom layout of a picker, to wire its buttons.
 */
public interface CustomListener {
    void customLayout(View v);
}
