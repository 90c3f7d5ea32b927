/*
 * Holds one page of MatchBean matches plus minTime. CommentToMeBean uses the same list-and-minTime
 * pair.
 */
package com.norrilin.nnleraylib.bean.match;

import com.norrilin.nnleraylib.bean.LyBaseBean;

import java.util.List;

/**
 * 即时比分、赛果、赛程的比赛列表
 */
public class ScoreComAndResBean extends LyBaseBean<ScoreComAndResBean> {
    private List<MatchBean> list;
    private String minTime;

    public List<MatchBean> getList() {
        return list;
    }

    public String getMinTime() {
        return minTime;
    }

}
