/*
 * Carries one chat-history entry: message text, send time, room id, sender nickname, user id, a
 * type flag and two id fields. Only the id pair has logic: itemId and id each fall back to the
 * other in their getters, and setId writes both.
 */
package com.norrilin.nnleraylib.bean.user;

import android.text.TextUtils;

import com.norrilin.nnleraylib.bean.LyBaseBean;

public class HxHistoryList extends LyBaseBean<HxHistoryList> {

    private String MsgId;
    private String chatMsg;
    private String sendTime;
    private String chatRoomId;
    private String nickName;
    private String itemId;
    private String id;
    private String userId;
    private int Type = 0;//=0 正常文字表情消息  =1 自定义消息

    public int getType() {
        return Type;
    }

    public void setType(int type) {
        Type = type;
    }

    public String getMsgId() {
        return MsgId;
    }

    public void setMsgId(String msgId) {
        MsgId = msgId;
    }

    /**
     * Returns id when itemId is null or empty, so a record filled through either field still
     * yields a value; when both are empty the result is id as stored, null or empty.
     */
    public String getItemId() {
        if (TextUtils.isEmpty(itemId)){
            return id;
        }else{
            return itemId;
        }
    }

    public void setItemId(String value) {
        this.itemId = value;
    }

    public String getId() {
        if (TextUtils.isEmpty(id)){
            return itemId;
        }else{
            return id;
        }
    }

    /**
     * Writes the same value into itemId and id, so afterwards both getters return it; setItemId
     * alone changes only itemId.
     */
    public void setId(String itemId) {
        this.itemId = itemId;
        this.id = itemId;
    }

    public String getChatRoomId() {
        return chatRoomId;
    }

    public void setChatRoomId(String chatRoomId) {
        this.chatRoomId = chatRoomId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getChatMsg() {
        return chatMsg;
    }

    public void setChatMsg(String chatMsg) {
        this.chatMsg = chatMsg;
    }

    public String getSendTime() {
        return sendTime;
    }

    public void setSendTime(String sendTime) {
        this.sendTime = sendTime;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
