// Stand-in for Weex: base class of the code's modules, holding the instance they act for.
package com.taobao.weex.common;

import com.taobao.weex.WXSDKInstance;

public class WXModule {
    public WXSDKInstance mWXSDKInstance;
}
