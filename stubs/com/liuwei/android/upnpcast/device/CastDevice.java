// Stand-in for UPnPCast's cast device: a found renderer, known by its name. The stand-in search
// finds none.
package com.liuwei.android.upnpcast.device;

public class CastDevice {

    private final String mName;

    public CastDevice(String name) {
        mName = name;
    }

    public String getName() {
        return mName;
    }
}
