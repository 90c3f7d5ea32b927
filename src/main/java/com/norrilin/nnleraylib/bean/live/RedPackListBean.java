/*
 * Wraps a list of RedPackBean with totalNum and remainNum counts and parcels them as totalNum,
 * remainNum, then the list. The Parcel constructor must read them in that same order, and each
 * element uses RedPackBean's own parcel layout.
 */
package com.norrilin.nnleraylib.bean.live;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class RedPackListBean implements Parcelable {
    private int totalNum;
    private int remainNum;
    private List<RedPackBean> list;

    public RedPackListBean() {
    }

    /**
     * Reads the two ints before the list to match writeToParcel; RedPackBean.CREATOR rebuilds each
     * element, and a null list written there reads back as null.
     */
    protected RedPackListBean(Parcel in) {
        this.totalNum = in.readInt();
        this.remainNum = in.readInt();
        this.list = in.createTypedArrayList(RedPackBean.CREATOR);
    }

    public static final Parcelable.Creator<RedPackListBean> CREATOR = new Parcelable.Creator<RedPackListBean>() {
        @Override
        public RedPackListBean createFromParcel(Parcel source) {
            return new RedPackListBean(source);
        }

        @Override
        public RedPackListBean[] newArray(int size) {
            return new RedPackListBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.totalNum);
        dest.writeInt(this.remainNum);
        dest.writeTypedList(this.list);
    }

    public int getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public int getRemainNum() {
        return remainNum;
    }

    public void setRemainNum(int remainNum) {
        this.remainNum = remainNum;
    }

    public List<RedPackBean> getList() {
        return list;
    }

    public void setList(List<RedPackBean> list) {
        this.list = list;
    }
}
