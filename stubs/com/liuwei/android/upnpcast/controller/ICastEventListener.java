// Stand-in for UPnPCast: the cast-event callbacks the code implements.
package com.liuwei.android.upnpcast.controller;

import com.liuwei.android.upnpcast.device.CastDevice;

import org.fourthline.cling.support.model.MediaInfo;
import org.fourthline.cling.support.model.PositionInfo;
import org.fourthline.cling.support.model.TransportInfo;

public interface ICastEventListener {
    void onConnecting(CastDevice castDevice);

    void onConnected(CastDevice castDevice, TransportInfo transportInfo, MediaInfo mediaInfo, int type);

    void onDisconnect();

    void onCast(CastObject castObject);

    void onStart();

    void onPause();

    void onStop();

    void onSeekTo(long position);

    void onError(String errorMsg);

    void onVolume(int volume);

    void onBrightness(int brightness);

    void onUpdatePositionInfo(PositionInfo info);
}
