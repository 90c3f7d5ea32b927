/*
 * Groups a team's squad by position. getParJson parses the response into one TeamPlayerBean per
 * position through BaseListBean.json2List.
 */
package com.norrilin.nnleraylib.bean.match;

import com.norrilin.nnleraylib.bean.BaseListBean;
import com.norrilin.nnleraylib.bean.LyBaseBean;

import java.util.List;

/**
 * 球队阵容的一组：位置和该位置的球员
 */
public class TeamPlayerBean extends LyBaseBean<TeamPlayerBean> {
    private String position;
    private List<PlayerBean> player;

    public String getPosition() {
        return position;
    }

    public List<PlayerBean> getPlayer() {
        return player;
    }


    /**
     * 球队阵容接口返回的json解析成列表
     */
    public static List<TeamPlayerBean> getParJson(String str) {
        BaseListBean<TeamPlayerBean> tBaseListBean = new BaseListBean<>();
        return tBaseListBean.json2List(str, TeamPlayerBean.class).getData();
    }

    /**
     * This nested class only extends the user package's PlayerBean. It gives this response its own
     * type with the same fields.
     */
    public static class PlayerBean extends com.norrilin.nnleraylib.bean.user.PlayerBean {
    }
}
