/*
 * Holds one competition of the score filter: its name, a first-word key, a click flag and the
 * matches shown under it. Equality and hash come from comId only, so List.contains, List.remove
 * and HashSet treat entries with the same comId as one, whatever their name, flag or match list.
 */
package valmenex.com.leray.bean.match;

import com.norrilin.nnleraylib.bean.LyBaseBean;
import com.norrilin.nnleraylib.bean.match.MatchBean;

import java.util.List;

/**
 * 比分筛选中的一个赛事及其比赛
 */
public class ScoreSelectSaveBean extends LyBaseBean<ScoreSelectSaveBean> {

    private String comId;
    private String comName;
    private String firstWord;
    private boolean click;
    /**
     * Starts null, unlike ScoreSelectBean.scoreList, which starts empty, so readers must handle a
     * missing list.
     */
    private List<MatchBean> showList;

    public String getComId() {
        return comId;
    }

    public void setComId(String comId) {
        this.comId = comId;
    }

    public String getComName() {
        return comName;
    }

    public void setComName(String comName) {
        this.comName = comName;
    }

    public String getFirstWord() {
        return firstWord;
    }

    public void setFirstWord(String firstWord) {
        this.firstWord = firstWord;
    }

    public boolean isClick() {
        return click;
    }

    public void setClick(boolean click) {
        this.click = click;
    }

    public List<MatchBean> getShowList() {
        return showList;
    }

    public void setShowList(List<MatchBean> showList) {
        this.showList = showList;
    }

    /**
     * 同一赛事id即同一赛事
     */
    @Override
    public boolean equals(Object o) {
        // A null comId never matches, so entries without an id are never deduplicated.
        return o instanceof ScoreSelectSaveBean && comId != null && comId.equals(((ScoreSelectSaveBean) o).comId);
    }

    @Override
    public int hashCode() {
        // Kept in step with equals: equal comIds give equal hashes, and every entry without an id
        // hashes to 0.
        return comId == null ? 0 : comId.hashCode();
    }
}
