/*
 * Envelope for one pushed live-match message: which match it concerns, whether it adds, changes or
 * removes an entry, which feed it came from, when it was stored, and the LivePushDetailDataBean
 * that carries the actual content. saveList persists a batch by calling save on each element in
 * list order.
 */
package com.norrilin.nnleraylib.bean.match;

import com.norrilin.nnleraylib.bean.LyBaseBean;

import java.util.List;

/**
 *  推送消息体
 */

public class LivePushDataBean extends LyBaseBean {
    private String matchId;//赛事id
    private int model;// 推送标记（1新增， 2修改， 3 删除 ）
    private String action;//发布标记： BD =节点消息推送，ZB = 文字直播推送，
    private String saveTime;//存储时间
    private LivePushDetailDataBean data;//主体内容bean，具体的节点、全场文字等

    public String getSaveTime() {
        return saveTime;
    }

    public void setSaveTime(String saveTime) {
        this.saveTime = saveTime;
    }

    public String getMatchId() {
        return matchId;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    public int getModel() {
        return model;
    }

    public void setModel(int model) {
        this.model = model;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public LivePushDetailDataBean getData() {
        return data;
    }

    public void setData(LivePushDetailDataBean data) {
        this.data = data;
    }

    public static void saveList(List<LivePushDataBean> beanList) {
        // A null or empty list is a no-op rather than an error.
        if (beanList == null || beanList.size() == 0) return;
        for (LivePushDataBean bean : beanList) {
            bean.save();
        }
    }
}
