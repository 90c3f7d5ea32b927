/*
 * Adds only a nickname, with getter and setter, to the fields inherited from LyBaseBean.
 */
package com.norrilin.nnleraylib.bean.circle;

import com.norrilin.nnleraylib.bean.LyBaseBean;

/**
 * 直播间的聊天提示
 */
public class CircleLiveChatBean extends LyBaseBean<CircleLiveChatBean> {
    private String nick;

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }
}
