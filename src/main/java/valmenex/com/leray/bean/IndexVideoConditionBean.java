/*
 * Three lists of the same option type hold the filter choices. Only the selected flag can change,
 * so a view can toggle options in place while their names stay fixed.
 */
package valmenex.com.leray.bean;

import java.util.List;

/**
 * Filter options of the video list: competitions, types and plays, each a selectable name.
 */
public class IndexVideoConditionBean {
    private List<CompetitionListBean> competitionList;
    /**
     * typeList and playList reuse CompetitionListBean, so every option in all three lists has a
     * name and a selected flag.
     */
    private List<CompetitionListBean> typeList;
    private List<CompetitionListBean> playList;

    public List<CompetitionListBean> getCompetitionList() {
        return competitionList;
    }

    public List<CompetitionListBean> getTypeList() {
        return typeList;
    }

    public List<CompetitionListBean> getPlayList() {
        return playList;
    }

    public static class CompetitionListBean {
        private String name;
        /**
         * Stays false until setSelected is called or the field is filled directly.
         */
        private boolean selected;

        public String getName() {
            return name;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
