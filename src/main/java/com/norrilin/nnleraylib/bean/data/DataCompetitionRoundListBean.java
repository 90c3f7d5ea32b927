/*
 * Holds the round list of one competition season: a year string, the current round and a list of
 * rounds, each with a name and id. Every field is a plain value, filled by the setters or by
 * deserialization, with no defaults.
 */
package com.norrilin.nnleraylib.bean.data;

import com.norrilin.nnleraylib.bean.BaseBean;

import java.util.List;

public class DataCompetitionRoundListBean extends BaseBean {

    private String year;
    private String currentRound;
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

    /**
     * Returns null, not an empty list, when no rounds were set.
     */
    public List<ListDataBean> getListData() {
        return listData;
    }

    public static class ListDataBean {

        private String roundName;
        private String roundId;

        public void setRoundName(String roundName) {
            this.roundName = roundName;
        }

        public void setRoundId(String roundId) {
            this.roundId = roundId;
        }

        public String getRoundName() {
            return roundName;
        }

        public String getRoundId() {
            return roundId;
        }
    }
}
