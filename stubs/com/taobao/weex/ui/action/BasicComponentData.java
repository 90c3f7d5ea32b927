// Stand-in for Weex: the component data passed to component constructors (only passed through).
package com.taobao.weex.ui.action;

public class BasicComponentData {
}
