/*
 * Maps list items to view types, and view types to layouts.
 */
package com.norrilin.nnleraylib.view;

public interface MultiItemTypeSupport<T> {
    int getLayoutId(int itemType);
    int getItemViewType(int position, T t);
}
