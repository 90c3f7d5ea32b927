// Stand-in for Weex: the parent container type of a component (only passed through).
package com.taobao.weex.ui.component;

public class WXVContainer {
}
