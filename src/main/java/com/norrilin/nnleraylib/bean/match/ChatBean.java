package com.norrilin.nnleraylib.bean.match;

import com.norrilin.nnleraylib.bean.LyBaseBean;

/**
 * 发送聊天消息的返回
 */
public class ChatBean extends LyBaseBean<ChatBean> {
}
