/*
 * Plain data holder for an action string, a server-time string and a list of entries, where each
 * entry pairs an ID with a nested object carrying its own action string. Accessors only read and
 * assign fields, with no checks, so the list passed to setData is the same one getData returns.
 */
package com.norrilin.nnleraylib.bean.util;

import java.util.List;

import com.norrilin.nnleraylib.bean.LyBaseBean;

/**
 * 带 Action、SeverTime 和数据列表的返回实体类。
 */
public class UriBean  extends LyBaseBean {
    /**
     * The capitalized field names are kept as they stand. The getters and setters follow these
     * names.
     */
    private String Action;
    private String SeverTime;
    /**
     * Stays null until setData is called, since no default empty list is created.
     */
    private List<DataBeanX> Data;

    public String getAction() {
        return Action;
    }

    public void setAction(String Action) {
        this.Action = Action;
    }

    public String getSeverTime() {
        return SeverTime;
    }

    public void setSeverTime(String SeverTime) {
        this.SeverTime = SeverTime;
    }

    public List<DataBeanX> getData() {
        return Data;
    }

    public void setData(List<DataBeanX> Data) {
        this.Data = Data;
    }

    public static class DataBeanX {

        /**
         * Holds one DataAction, not a list, unlike the outer Data field.
         */
        private DataAction Data;
        private String DataID;

        public DataAction getData() {
            return Data;
        }

        public void setData(DataAction Data) {
            this.Data = Data;
        }

        public String getDataID() {
            return DataID;
        }

        public void setDataID(String DataID) {
            this.DataID = DataID;
        }

        /**
         * Its Action is separate from the outer Action field, and nothing here keeps the two in
         * step.
         */
        public static class DataAction {

            private String Action;

            public String getAction() {
                return Action;
            }

            public void setAction(String Action) {
                this.Action = Action;
            }
        }
    }
}
