/*
 * A broadcast receiver, shared through a lazily created singleton, that on each connectivity
 * broadcast classifies the active network as none, wifi or mobile and pushes the result to every
 * registered listener. It remembers the last classification, so each callback gets both the
 * previous and the new state.
 */
package com.norrilin.nnleraylib.utlis;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 网络变化的广播(CONNECTIVITY_ACTION),把变化通知给登记的监听
 */
public class NetworkChange extends BroadcastReceiver {

    /**
     * 网络状态:无网络、wifi、移动网络
     */
    private static final int NET_NONE = 0;
    private static final int NET_WIFI = 1;
    private static final int NET_MOBILE = 2;

    private static NetworkChange instance;
    private List<OnNetWorkChange> listeners = new ArrayList<>();
    /**
     * Stays -1 until the first broadcast, so the first callback reports oldState -1.
     */
    private int lastState = -1;

    public static synchronized NetworkChange getInstance() {
        if (instance == null) {
            instance = new NetworkChange();
        }
        return instance;
    }

    public void setOnNetWorkChange(OnNetWorkChange onNetWorkChange) {
        // Null and already registered listeners are ignored, so a listener is called at most once
        // per broadcast.
        if (onNetWorkChange != null && !listeners.contains(onNetWorkChange)) {
            listeners.add(onNetWorkChange);
        }
    }

    public void delOnNetWorkChange(OnNetWorkChange onNetWorkChange) {
        listeners.remove(onNetWorkChange);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || !ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            return;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        int netType = -1;
        int subType = -1;
        int newState = NET_NONE;
        if (info != null && info.isConnected()) {
            netType = info.getType();
            subType = info.getSubtype();
            // Any connected non-wifi type counts as mobile; when not connected, netType and
            // subType stay -1.
            newState = netType == ConnectivityManager.TYPE_WIFI ? NET_WIFI : NET_MOBILE;
        }
        int oldState = lastState;
        lastState = newState;
        // state: 1 有网络, 0 无网络
        int state = newState == NET_NONE ? 0 : 1;
        // Iterating a copy lets a listener add or remove itself during the callback; listeners run
        // on every broadcast, even when the state is unchanged.
        for (OnNetWorkChange listener : new ArrayList<>(listeners)) {
            listener.onChange(state, oldState, newState, netType, subType);
        }
    }

    public interface OnNetWorkChange {
        void onChange(int state, int oldState, int newState, int netType, int subType);
    }
}
