// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.constant.RefreshState).
package com.scwang.smartrefresh.layout.constant;

/**
 * Idle, refreshing (after a pull down) or loading more (after a pull up).
 */
public enum RefreshState {
    None, Refreshing, Loading
}
