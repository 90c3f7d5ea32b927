// Stand-in for UPnPCast's manager: there is no UPnP stack in this build. A search finds no device,
// so nothing is ever connected; a connect or cast request is answered with onError through the
// cast listeners (posted to the main thread). Listeners are kept until removed.
package com.liuwei.android.upnpcast;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import com.liuwei.android.upnpcast.controller.CastObject;
import com.liuwei.android.upnpcast.controller.ICastEventListener;
import com.liuwei.android.upnpcast.device.CastDevice;

public class NLUpnpCastManager {

    /** Device type of a media renderer (the only type the code searches for). */
    public static final String DEVICE_TYPE_DMR = "urn:schemas-upnp-org:device:MediaRenderer:1";

    private static final String NO_UPNP = "no UPnP cast service in this build";

    private static NLUpnpCastManager sInstance;

    private final List<ICastEventListener> mCastListeners = new ArrayList<>();
    private final List<NLDeviceRegistryListener.OnRegistryDeviceListener> mRegistryListeners = new ArrayList<>();

    public static synchronized NLUpnpCastManager getInstance() {
        if (sInstance == null) {
            sInstance = new NLUpnpCastManager();
        }
        return sInstance;
    }

    /**
     * Binds nothing here; the library's call binds its UPnP service for the activity, and
     * unbindUpnpCastService is likewise empty.
     */
    public void bindUpnpCastService(Activity activity) {
    }

    public void unbindUpnpCastService(Activity activity) {
    }

    /** Finds nothing: no onDeviceAdded follows. */
    public void search(String deviceType, int maxSeconds) {
    }

    public void connect(CastDevice device) {
        reportError();
    }

    public void disconnect() {
    }

    public boolean isConnected() {
        return false;
    }

    public void cast(CastObject castObject) {
        reportError();
    }

    public void stop() {
    }

    public void addCastEventListener(ICastEventListener listener) {
        if (listener != null && !mCastListeners.contains(listener)) {
            mCastListeners.add(listener);
        }
    }

    public void removeCastEventListener(ICastEventListener listener) {
        mCastListeners.remove(listener);
    }

    public void addRegistryDeviceListener(NLDeviceRegistryListener.OnRegistryDeviceListener listener) {
        if (listener != null && !mRegistryListeners.contains(listener)) {
            mRegistryListeners.add(listener);
        }
    }

    public void removeRegistryListener(NLDeviceRegistryListener.OnRegistryDeviceListener listener) {
        mRegistryListeners.remove(listener);
    }

    private void reportError() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                for (ICastEventListener listener : new ArrayList<>(mCastListeners)) {
                    listener.onError(NO_UPNP);
                }
            }
        });
    }
}
