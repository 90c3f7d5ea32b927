/*
 * A football event bean with a long id; getJsonFromInfos turns a list of them into org.json form.
 */
package com.norrilin.nnleraylib.beanxqm;

import com.google.gson.Gson;
import com.norrilin.nnleraylib.bean.BaseBeanXQM;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.List;

/**
 * Describe: 足球赛事事件数据Bean
 */
public class EventFootBallBean extends BaseBeanXQM<EventFootBallBean> {
    private long id;

    public long getId() {
        return id;
    }

    /**
     * 事件列表转成上传用的json数组
     */
    public static JSONArray getJsonFromInfos(List<EventFootBallBean> infos) throws JSONException {
        // Gson writes every field, inherited ones too; a null list becomes the text null, which
        // JSONArray rejects with JSONException.
        return new JSONArray(new Gson().toJson(infos));
    }
}
