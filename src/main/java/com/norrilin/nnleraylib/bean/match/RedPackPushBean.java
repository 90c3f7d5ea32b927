/*
 * Holds one pushed message carrying a list of red-packet entries: an action and a server time,
 * then entries that pair a DataID with one DataBean giving a packet's id, title, money, number and
 * sponsor details. The class extends BaseBean and overrides its getAction, setAction and getData,
 * so code holding it as a BaseBean reads this class's fields. The nested classes implement
 * Serializable, so entries can go through Java serialization.
 */
package com.norrilin.nnleraylib.bean.match;

import com.norrilin.nnleraylib.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * 未领红包列表
 */

public class RedPackPushBean extends BaseBean {

    private String Action;
    private String SeverTime;
    private List<DataBeanX> Data;

    /**
     * Overrides the base accessor, so any base-class code that calls getAction gets this class's
     * own Action field.
     */
    @Override
    public String getAction() {
        return Action;
    }

    @Override
    public void setAction(String Action) {
        this.Action = Action;
    }

    public String getSeverTime() {
        return SeverTime;
    }

    public void setSeverTime(String SeverTime) {
        this.SeverTime = SeverTime;
    }

    /**
     * Returns the stored list typed as DataBeanX; it is null until setData is called.
     */
    @Override
    public List<DataBeanX> getData() {
        return Data;
    }

    public void setData(List<DataBeanX> Data) {
        this.Data = Data;
    }

    /**
     * Implements Serializable on its own. Its Data field's class does too, which Java
     * serialization needs in order to write the whole entry.
     */
    public static class DataBeanX implements Serializable {

        private String DataID;
        private DataBean Data;

        public String getDataID() {
            return DataID;
        }

        public void setDataID(String DataID) {
            this.DataID = DataID;
        }

        public DataBean getData() {
            return Data;
        }

        public void setData(DataBean Data) {
            this.Data = Data;
        }

        public static class DataBean implements Serializable {

            private String Id;
            private String title;
            /**
             * Money is kept as a string and number as an int that defaults to 0; neither is parsed
             * or checked here.
             */
            private String money;
            private int number;
            private String sponsorId;
            private String sponsorPhoto;
            private String sponsorNickname;
            private String sponsorUsername;

            public String getId() {
                return Id;
            }

            public void setId(String Id) {
                this.Id = Id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getMoney() {
                return money;
            }

            public void setMoney(String money) {
                this.money = money;
            }

            public int getNumber() {
                return number;
            }

            public void setNumber(int number) {
                this.number = number;
            }

            public String getSponsorId() {
                return sponsorId;
            }

            public void setSponsorId(String sponsorId) {
                this.sponsorId = sponsorId;
            }

            public String getSponsorPhoto() {
                return sponsorPhoto;
            }

            public void setSponsorPhoto(String sponsorPhoto) {
                this.sponsorPhoto = sponsorPhoto;
            }

            public String getSponsorNickname() {
                return sponsorNickname;
            }

            public void setSponsorNickname(String sponsorNickname) {
                this.sponsorNickname = sponsorNickname;
            }

            public String getSponsorUsername() {
                return sponsorUsername;
            }

            public void setSponsorUsername(String sponsorUsername) {
                this.sponsorUsername = sponsorUsername;
            }
        }
    }
}
