/*
 * Represents a player's per-season data as a list of ItemListBean rows. Each row has a date, a
 * club and title/value pairs. getParJson unwraps the response through BaseBean.fromJson and
 * returns the inner data object. The class extends BaseBean rather than the LyBaseBean used by
 * most beans here.
 */
package com.norrilin.nnleraylib.bean.match;

import com.norrilin.nnleraylib.bean.BaseBean;

import java.util.List;

/**
 * 球员的赛季数据：每个赛季（日期、俱乐部）一组数据项
 */
public class PlayerBottomDataBean extends BaseBean<PlayerBottomDataBean> {
    private List<ItemListBean> itemList;

    public List<ItemListBean> getItemList() {
        return itemList;
    }

    public void setItemList(List<ItemListBean> itemList) {
        this.itemList = itemList;
    }


    /**
     * 球员数据接口返回的json解析出data，解析不了时返回null
     */
    public static PlayerBottomDataBean getParJson(String str) {
        // fromJson is called on a throwaway BaseBean with the target class passed in, so the type
        // of the data is known at parse time. The returned wrapper holds the result, not the new
        // instance it was called on.
        BaseBean<PlayerBottomDataBean> data = new BaseBean<PlayerBottomDataBean>().fromJson(str, PlayerBottomDataBean.class);
        // Returning null for a null wrapper avoids a NullPointerException here, but callers must
        // still check the result for null.
        if (data == null) {
            return null;
        }
        return data.getData();
    }

    /**
     * One season row. date and club label the row, and dataItemChildList holds its stats in the
     * order received.
     */
    public static class ItemListBean {
        private String date;
        private String club;
        private List<DataItemChildListBean> dataItemChildList;

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getClub() {
            return club;
        }

        public void setClub(String club) {
            this.club = club;
        }

        public List<DataItemChildListBean> getDataItemChildList() {
            return dataItemChildList;
        }

        public void setDataItemChildList(List<DataItemChildListBean> dataItemChildList) {
            this.dataItemChildList = dataItemChildList;
        }

        /**
         * Both title and value are plain strings, and no numeric parsing happens here.
         */
        public static class DataItemChildListBean {
            private String title;
            private String value;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }

        }
    }
}
