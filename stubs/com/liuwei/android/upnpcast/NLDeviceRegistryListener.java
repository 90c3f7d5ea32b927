// Stand-in for UPnPCast's device registry listener: the device-found callbacks the code implements.
package com.liuwei.android.upnpcast;

import com.liuwei.android.upnpcast.device.CastDevice;

public class NLDeviceRegistryListener {

    public interface OnRegistryDeviceListener {
        void onDeviceAdded(CastDevice device);

        void onDeviceRemoved(CastDevice device);
    }
}
