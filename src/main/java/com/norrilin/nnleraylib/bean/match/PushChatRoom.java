/*
 * Holds one pushed chat-room message: an action and a server time, then a list of entries that
 * each pair a DataID with one DataBean describing a chat message. DataBean is declared beside
 * DataBeanX rather than inside it. DataBean can convert itself into a new HxHistoryList through
 * two methods, which differ in how they treat the ID; neither copies MemberCount.
 */
package com.norrilin.nnleraylib.bean.match;

import android.text.TextUtils;

import com.norrilin.nnleraylib.bean.LyBaseBean;
import com.norrilin.nnleraylib.bean.user.HxHistoryList;

import java.util.List;

public class PushChatRoom extends LyBaseBean<PushChatRoom> {

    private String Action;
    private String SeverTime;
    private List<DataBeanX> Data;

    public String getAction() {
        return Action;
    }

    public void setAction(String Action) {
        this.Action = Action;
    }

    public String getSeverTime() {
        return SeverTime;
    }

    public void setSeverTime(String SeverTime) {
        this.SeverTime = SeverTime;
    }

    public List<DataBeanX> getData() {
        return Data;
    }

    public void setData(List<DataBeanX> Data) {
        this.Data = Data;
    }

    public static class DataBeanX extends LyBaseBean<DataBeanX> {

        private String DataID;
        private DataBean Data;

        public String getDataID() {
            return DataID;
        }

        public void setDataID(String DataID) {
            this.DataID = DataID;
        }

        public DataBean getData() {
            return Data;
        }

        public void setData(DataBean Data) {
            this.Data = Data;
        }
    }

    public static class DataBean extends LyBaseBean<DataBean> {
        private int MemberCount;
        private String UserId;
        private String NickName;
        private String SendTime;
        private String ChatMsg;
        private String ChatRoomId;
        private String ID;
        private String MsgId;
        /**
         * Defaults to TYPE_MSG, so a message whose type is never set counts as an ordinary
         * message. TYPE_MSG can be used here before its declaration because it is a compile-time
         * constant.
         */
        private int Type = TYPE_MSG;

        /**
         * The two type values are 0 and 1. setType accepts any int, so other values pass through
         * unchecked into the history beans.
         */
        public static final int TYPE_MSG = 0;
        public static final int TYPE_SYS = 1;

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

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public int getMemberCount() {
            return MemberCount;
        }

        public void setMemberCount(int memberCount) {
            MemberCount = memberCount;
        }

        public String getChatRoomId() {
            return ChatRoomId;
        }

        public void setChatRoomId(String chatRoomId) {
            ChatRoomId = chatRoomId;
        }

        public String getNickName() {
            return NickName;
        }

        public void setNickName(String nickName) {
            NickName = nickName;
        }

        public String getChatMsg() {
            return ChatMsg;
        }

        public void setChatMsg(String chatMsg) {
            ChatMsg = chatMsg;
        }

        public String getSendTime() {
            return SendTime;
        }

        public void setSendTime(String sendTime) {
            SendTime = sendTime;
        }

        public String getUserId() {
            return UserId;
        }

        public void setUserId(String userId) {
            UserId = userId;
        }

        /**
         * Builds a fresh HxHistoryList on each call, copying the ID, text, room, nickname, send
         * time, user, message id and type. The ID is copied as it is, so a null or empty ID stays
         * null or empty.
         */
        public HxHistoryList toHistoryBean() {
            HxHistoryList bean = new HxHistoryList();
            bean.setId(getID());
            bean.setChatMsg(getChatMsg());
            bean.setChatRoomId(getChatRoomId());
            bean.setNickName(getNickName());
            bean.setSendTime(getSendTime());
            bean.setUserId(getUserId());
            bean.setMsgId(getMsgId());
            bean.setType(getType());
            return bean;
        }

        /**
         * Copies the same fields as toHistoryBean, but stores "-1" when the ID is null or empty as
         * TextUtils.isEmpty reports, so the result never carries a missing ID. For example, an ID
         * of "" becomes "-1", while "42" is kept.
         */
        public HxHistoryList toChatRoom() {
            HxHistoryList bean = new HxHistoryList();
            bean.setChatMsg(getChatMsg());
            bean.setChatRoomId(getChatRoomId());
            bean.setSendTime(getSendTime());
            bean.setUserId(getUserId());
            bean.setNickName(getNickName());
            bean.setMsgId(getMsgId());
            bean.setType(getType());
            if (TextUtils.isEmpty(getID())) {
                bean.setId("-1");
            } else {
                bean.setId(getID());
            }
            return bean;
        }
    }
}
