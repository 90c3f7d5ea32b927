// Stand-in for the Aliyun player-view module: the theme interface the code's views implement.
package com.aliyun.vodplayerview.theme;

public interface ITheme {
    void setTheme(Theme theme);
}
