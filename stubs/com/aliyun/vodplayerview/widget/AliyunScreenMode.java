// Stand-in for the Aliyun player-view module: the player's screen modes.
package com.aliyun.vodplayerview.widget;

public enum AliyunScreenMode {
    Small, Full
}
