/*
 * Values go in only through the setters and come out only through serialization, so the
 * capitalised field names are the wire keys and must stay as they are.
 */
package com.norrilin.nnleraylib.bean.util;

import java.util.List;

/**
 * 发给长连接服务的消息，以Gson转成 {"Command":..,"Action":..,"IDs":[..]}：
 * Command 为 JoinGroup、QuitGroup 或 RegisterInfo，Action 为推送的种类，IDs 为比赛或用户的id
 */
public class WebSocketSendModel {
    private String Command;
    private String Action;
    private List<String> IDs;

    public void setCommand(String Command) {
        this.Command = Command;
    }

    public void setAction(String Action) {
        this.Action = Action;
    }

    public void setIDs(List<String> IDs) {
        this.IDs = IDs;
    }
}
