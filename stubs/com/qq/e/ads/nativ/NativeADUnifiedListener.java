// Stand-in for Tencent GDT: the native ad load callbacks the code implements.
package com.qq.e.ads.nativ;

import java.util.List;

import com.qq.e.comm.util.AdError;

public interface NativeADUnifiedListener {
    void onADLoaded(List<NativeUnifiedADData> ads);

    void onNoAD(AdError error);
}
