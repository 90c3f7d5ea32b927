// Stand-in for the Aliyun player-view module: the colour themes the code names.
package com.aliyun.vodplayerview.theme;

public enum Theme {
    Blue, Green, Orange, Red
}
