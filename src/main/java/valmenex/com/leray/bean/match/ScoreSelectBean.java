/*
 * Groups the score filter's competitions under one title, with equality, hash and sort order taken
 * from the title alone, so sets, lists and sorting treat two groups with the same title as one.
 */
package valmenex.com.leray.bean.match;

import com.norrilin.nnleraylib.bean.LyBaseBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 比分筛选中的一组赛事，按标题（首字母或热门赛事）分组
 */
public class ScoreSelectBean extends LyBaseBean<ScoreSelectBean> implements Comparable<ScoreSelectBean> {

    private String strTitle;
    private List<ScoreSelectSaveBean> scoreList = new ArrayList<>();

    public String getStrTitle() {
        return strTitle;
    }

    public void setStrTitle(String strTitle) {
        this.strTitle = strTitle;
    }

    public List<ScoreSelectSaveBean> getScoreList() {
        return scoreList;
    }

    public void setScoreList(List<ScoreSelectSaveBean> scoreList) {
        this.scoreList = scoreList;
    }

    /**
     * 同一标题即同一组
     */
    @Override
    public boolean equals(Object o) {
        // A null title never matches, so untitled groups are never merged.
        return o instanceof ScoreSelectBean && strTitle != null && strTitle.equals(((ScoreSelectBean) o).strTitle);
    }

    @Override
    public int hashCode() {
        return strTitle == null ? 0 : strTitle.hashCode();
    }

    /**
     * 按标题排序，热门赛事标题以空格开头排在最前
     */
    @Override
    public int compareTo(ScoreSelectBean o) {
        // String.valueOf turns a null title into the text "null" instead of throwing. A leading
        // space (code 32) sorts before digits and letters, so " 热门" comes before "A".
        return String.valueOf(strTitle).compareTo(String.valueOf(o.strTitle));
    }
}
