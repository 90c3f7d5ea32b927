/*
 * Holds one season's round list: a year, the current round and a list of ListDataBean entries,
 * each a round id and a display name. All values are strings, so the sample roundId 1 is held as
 * the text "1".
 */
package valmenex.com.leray.bean;
import com.norrilin.nnleraylib.bean.BaseBean;

import java.util.List;

/**
 * Describe:轮次列表数据bean
 */
public class DataCompetitionRoundListBean extends BaseBean {

    private String year;
    private String currentRound;
    /**
     * Null until setListData is called. getListData returns the very list that was set, so callers
     * must handle null.
     */
    private List<ListDataBean> listData;

    public void setYear(String year) {
        this.year = year;
    }

    public void setCurrentRound(String currentRound) {
        this.currentRound = currentRound;
    }

    public void setListData(List<ListDataBean> listData) {
        this.listData = listData;
    }

    public String getYear() {
        return year;
    }

    public String getCurrentRound() {
        return currentRound;
    }

    public List<ListDataBean> getListData() {
        return listData;
    }

    /**
     * Static nested, so entries can be created without an outer instance.
     */
    public static class ListDataBean {
        /**
         * roundId : 1
         * roundName : 第1轮
         */

        private String roundId;
        private String roundName;

        public void setRoundId(String roundId) {
            this.roundId = roundId;
        }

        public void setRoundName(String roundName) {
            this.roundName = roundName;
        }

        public String getRoundId() {
            return roundId;
        }

        public String getRoundName() {
            return roundName;
        }
    }
}
