/*
 * Carries one red packet's data (its sponsor's profile fields, counts, amounts and the users who
 * grabbed it) and passes between Android components as a Parcelable. The Parcel constructor and
 * writeToParcel form a pair: every field is written and read back in one fixed order, with
 * strings, ints and the typed list of SnatchedUserBean at matching positions. The Status constants
 * name the codes the status field holds, and getCoinName turns moneyType into a display label.
 */
package com.norrilin.nnleraylib.bean.live;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class RedPackBean implements Parcelable {
    /**
     * Parcel readers such as createTypedArrayList use this to rebuild instances; createFromParcel
     * delegates to the protected Parcel constructor, and newArray only allocates an array whose
     * slots are all null.
     */
    public static final Parcelable.Creator<RedPackBean> CREATOR = new Parcelable.Creator<RedPackBean>() {
        @Override
        public RedPackBean createFromParcel(Parcel source) {
            return new RedPackBean(source);
        }

        @Override
        public RedPackBean[] newArray(int size) {
            return new RedPackBean[size];
        }
    };
    private String id;//红包id
    private String title;//标题
    private String photo;//海报
    private String sponsorId;//发起人id
    private String sponsorPhoto;//发起人头像
    private String sponsorNickname;//发起人昵称
    private String sponsorUsername;//发起人用户名
    private int type;//类型 1福利 2定向
    /**
     * Amounts here and in money and selfMoney are held as strings; nothing in this class parses
     * them, so callers must convert before comparing or adding.
     */
    private String snatchedMoney;//抢红包的人得到的金额
    private String money;//单个分配时，此值为每个人抢到的金额，其他情况为剩余金额
    private String selfMoney;//发起人查看红包时自己应得金额
    private int moneyType;//积分或乐鱼币 1积分 2乐鱼币
    private String endTime;//过期时间 0不限时
    private int totalNum;//总数量
    private int remainNum;//剩余可领取的数量
    private int isAllow;//抢红包的人 0无效参与 1成功 2未满足条件
    private int sendType;//抢红包的人 1按人均分配 2随机分配 3按规则均分
    /**
     * Parcelled as an int between sendType and status; no method in this class interprets it.
     */
    private int robTime;
    /**
     * The setter does not check the value, so any int can be stored, not only the codes in Status.
     */
    private int status;//见 Status：1成功 1001过期 1002全部被抢完 1003已抢过
    private List<SnatchedUserBean> snatchedUsers;//已抢红包的用户
    /**
     * Leaves every String and the list null and every int 0, so getters return those defaults
     * until setters run.
     */
    public RedPackBean() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them, because Parcel data carries
     * no field names. Adding or moving a read here without the same change there makes every later
     * field read the wrong slot.
     */
    protected RedPackBean(Parcel in) {
        this.id = in.readString();
        this.title = in.readString();
        this.photo = in.readString();
        this.sponsorId = in.readString();
        this.sponsorPhoto = in.readString();
        this.sponsorNickname = in.readString();
        this.sponsorUsername = in.readString();
        this.type = in.readInt();
        this.snatchedMoney = in.readString();
        this.money = in.readString();
        this.selfMoney = in.readString();
        this.moneyType = in.readInt();
        this.endTime = in.readString();
        this.totalNum = in.readInt();
        this.remainNum = in.readInt();
        this.isAllow = in.readInt();
        this.sendType = in.readInt();
        this.robTime = in.readInt();
        this.status = in.readInt();
        // Pairs with writeTypedList: a null list written there comes back as null here, and an
        // empty list comes back as an empty ArrayList.
        this.snatchedUsers = in.createTypedArrayList(SnatchedUserBean.CREATOR);
    }

    /**
     * Static accessor that returns the shared CREATOR instance rather than building a new one.
     */
    public static Parcelable.Creator<RedPackBean> getCREATOR() {
        return CREATOR;
    }

    @Override
    public int describeContents() {
        // Returns 0 because none of the written fields is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.title);
        dest.writeString(this.photo);
        dest.writeString(this.sponsorId);
        dest.writeString(this.sponsorPhoto);
        dest.writeString(this.sponsorNickname);
        dest.writeString(this.sponsorUsername);
        dest.writeInt(this.type);
        dest.writeString(this.snatchedMoney);
        dest.writeString(this.money);
        dest.writeString(this.selfMoney);
        dest.writeInt(this.moneyType);
        dest.writeString(this.endTime);
        dest.writeInt(this.totalNum);
        dest.writeInt(this.remainNum);
        dest.writeInt(this.isAllow);
        dest.writeInt(this.sendType);
        dest.writeInt(this.robTime);
        dest.writeInt(this.status);
        dest.writeTypedList(this.snatchedUsers);
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getSnatchedMoney() {
        return snatchedMoney;
    }

    public void setSnatchedMoney(String snatchedMoney) {
        this.snatchedMoney = snatchedMoney;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getSelfMoney() {
        return selfMoney;
    }

    public void setSelfMoney(String selfMoney) {
        this.selfMoney = selfMoney;
    }

    public int getMoneyType() {
        return moneyType;
    }

    public void setMoneyType(int moneyType) {
        this.moneyType = moneyType;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public int getRemainNum() {
        return remainNum;
    }

    public void setRemainNum(int remainNum) {
        this.remainNum = remainNum;
    }

    public List<SnatchedUserBean> getSnatchedUsers() {
        return snatchedUsers;
    }

    public void setSnatchedUsers(List<SnatchedUserBean> snatchedUsers) {
        this.snatchedUsers = snatchedUsers;
    }

    public int getIsAllow() {
        return isAllow;
    }

    public void setIsAllow(int isAllow) {
        this.isAllow = isAllow;
    }

    public int getSendType() {
        return sendType;
    }

    public void setSendType(int sendType) {
        this.sendType = sendType;
    }

    public int getRobTime() {
        return robTime;
    }

    public void setRobTime(int robTime) {
        this.robTime = robTime;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Maps moneyType to a label: 1 gives the points label and 2 the other currency label. Any
     * other value, including the 0 of an unset bean, gives an empty string, so callers should
     * expect blank text.
     */
    public String getCoinName() {
        if (moneyType == 1) {
            return "积分";
        } else if (moneyType == 2) {
            return "乐鱼币";
        }
        return "";
    }

    /**
     * SUCCEED is 1 and the other codes start at 1001, so callers can compare getStatus() against
     * these names instead of raw numbers.
     */
    public static class Status {
        public static final int SUCCEED = 1;
        public static final int OUT_OF_DATE = 1001;
        public static final int ALL_GRABBED = 1002;
        public static final int GRABBED = 1003;
    }
}
