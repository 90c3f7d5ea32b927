// Stand-in for Weex: a component's attributes, read by name.
package com.taobao.weex.dom;

import java.util.HashMap;

public class WXAttr extends HashMap<String, Object> {
}
