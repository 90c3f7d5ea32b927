/*
 * Carries four strings about one user: nickname, photo, receive time and amount. It implements
 * Parcelable so it can pass between Android components. writeToParcel and the Parcel constructor
 * must handle the fields in the same order, or values land in the wrong field when rebuilt.
 */
package com.norrilin.nnleraylib.bean.live;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 已抢到红包的用户：昵称、头像、抢到的时间和金额
 */
public class SnatchedUserBean implements Parcelable {
    /**
     * Android's Parcelable machinery uses CREATOR to rebuild instances. createFromParcel delegates
     * to the protected Parcel constructor, and newArray only allocates an empty array of the
     * requested size.
     */
    public static final Parcelable.Creator<SnatchedUserBean> CREATOR = new Parcelable.Creator<SnatchedUserBean>() {
        @Override
        public SnatchedUserBean createFromParcel(Parcel source) {
            return new SnatchedUserBean(source);
        }

        @Override
        public SnatchedUserBean[] newArray(int size) {
            return new SnatchedUserBean[size];
        }
    };
    private String nickname;
    private String userPhoto;
    private String receiveTime;
    private String amount;

    public SnatchedUserBean() {
    }

    protected SnatchedUserBean(Parcel in) {
        // Reads in exactly the order writeToParcel writes: nickname, userPhoto, receiveTime,
        // amount. A null string that was written comes back as null.
        this.nickname = in.readString();
        this.userPhoto = in.readString();
        this.receiveTime = in.readString();
        this.amount = in.readString();
    }

    @Override
    public int describeContents() {
        // Returns 0 because only strings are written, with no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.nickname);
        dest.writeString(this.userPhoto);
        dest.writeString(this.receiveTime);
        dest.writeString(this.amount);
    }

    public String getNickname() {
        return nickname;
    }

    public String getUserPhoto() {
        return userPhoto;
    }

    public String getReceiveTime() {
        return receiveTime;
    }

    public String getAmount() {
        return amount;
    }
}
