/*
 * Holds a player or team profile for display: names, club, position, physical data, pictures,
 * transfer and injury lists, ids and a sort key. Many String getters replace a null or empty value
 * with "" and store it, so the field stays non-null after the first read, while others return the
 * stored value unchanged. getShowName derives and caches a display name from name through
 * MethodBean.splitName. Beans compare equal by id and sportType, and order by the int sort field.
 */
package com.norrilin.nnleraylib.bean.user;

import android.text.TextUtils;

import com.norrilin.nnleraylib.bean.LyBaseBean;
import com.norrilin.nnleraylib.bean.match.PlayerNewsBean;
import com.norrilin.nnleraylib.bean.util.MethodBean;

import java.util.ArrayList;
import java.util.List;

public class PlayerBean extends LyBaseBean<PlayerBean> implements Comparable<PlayerBean> {
    private String name;        //": "姓名",
    private String enName;        //": "英文名",
    private String club;    //": "俱乐部",
    private String clubLogo;        //": "俱乐部logo",
    private String position;     //": "执教/场上位置类型",
    private String birthday;     //": "出生日期",
    private String age;      //": "年龄",
    private String shirtNo;      //": "号码",
    private String photo;        //": "头像",
    private String height;       //": "身高",
    private String weight;      //": "体重",
    private String nationality;     //": "国籍",
    private String honor;       //": "荣誉",
    private String showName;       //": "名字",
    /**
     * Stays null until getStrPictrue first runs or a list is passed to setStrPictrue.
     */
    private List<String> strPictrue;       //肖像图片列表
    private List<PlayerNewsBean.TransferBean> transferList;                   //转会记录
    private List<PlayerNewsBean.InjuryList> injuryList;                   //伤病记录
    private String id;   //": "球员id",
    private String logo;  ////顶部logo球员或球队
    /**
     * Takes part in equals together with id; reads 0 when never set.
     */
    private int sportType;        //": 0, ---运动类型
    private int teamOrPlayer; //球员或球队头像
    private int isAttention;

    /**
     * Creates and keeps an empty ArrayList when the field is null, so items a caller adds to the
     * returned list stay in the bean; a list given to setStrPictrue is returned as that same
     * object.
     */
    public List<String> getStrPictrue() {
        if (strPictrue==null){
            strPictrue = new ArrayList<>();
        }
        return strPictrue;
    }

    public void setStrPictrue(List<String> strPictrue) {
        this.strPictrue = strPictrue;
    }
    /**
     * Writes "" back into photo when it is null or empty, so after the first call the field is
     * never null; name, enName, club, position, birthday, age and shirtNo use the same pattern.
     */
    public String getPhoto() {
        if (TextUtils.isEmpty(photo)){
            photo = "";
        }
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getName() {
        if (TextUtils.isEmpty(name)){
            name = "";
        }
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEnName() {
        if (TextUtils.isEmpty(enName)){
            enName = "";
        }
        return enName;
    }

    public void setEnName(String enName) {
        this.enName = enName;
    }

    public String getClub() {
        if (TextUtils.isEmpty(club)){
            club = "";
        }
        return club;
    }

    public void setClub(String club) {
        this.club = club;
    }

    /**
     * Returns clubLogo as stored, which may be null, unlike the club getter above.
     */
    public String getClubLogo() {
        return clubLogo;
    }

    public void setClubLogo(String clubLogo) {
        this.clubLogo = clubLogo;
    }

    public String getPosition() {
        if (TextUtils.isEmpty(position)){
            position = "";
        }
        return position;
    }

    /**
     * Two beans match when id and sportType are equal. Another type, a null o, or a null id gives
     * false unless o is this same object. hashCode is not
     * overridden, so equal beans may hash apart in hash-based collections.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PlayerBean)) return false;
        PlayerBean bean = (PlayerBean) o;
        if (id != null && id.equals(bean.getId()) && sportType==bean.getSportType()){
            return true;
        }
        return false;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getBirthday() {
        if (TextUtils.isEmpty(birthday)){
            birthday = "";
        }
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getAge() {
        if (TextUtils.isEmpty(age)){
            age = "";
        }
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getShirtNo() {
        if (TextUtils.isEmpty(shirtNo)){
            shirtNo = "";
        }
        return shirtNo;
    }

    public void setShirtNo(String shirtNo) {
        this.shirtNo = shirtNo;
    }

    /**
     * height, weight, nationality and honor are returned raw and may be null.
     */
    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getNationality() {
        return nationality;
    }

    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    public String getHonor() {
        return honor;
    }

    public void setHonor(String honor) {
        this.honor = honor;
    }

    /**
     * Returns the stored list, possibly null; only strPictrue gets a lazily created empty list.
     */
    public List<PlayerNewsBean.TransferBean> getTransferList() {
        return transferList;
    }

    public void setTransferList(List<PlayerNewsBean.TransferBean> transferList) {
        this.transferList = transferList;
    }

    public List<PlayerNewsBean.InjuryList> getInjuryList() {
        return injuryList;
    }

    public void setInjuryList(List<PlayerNewsBean.InjuryList> injuryList) {
        this.injuryList = injuryList;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public int getSportType() {
        return sportType;
    }

    public void setSportType(int sportType) {
        this.sportType = sportType;
    }

    public int getTeamOrPlayer() {
        return teamOrPlayer;
    }

    public void setTeamOrPlayer(int teamOrPlayer) {
        this.teamOrPlayer = teamOrPlayer;
    }

    public int getIsAttention() {
        return isAttention;
    }

    public void setIsAttention(int isAttention) {
        this.isAttention = isAttention;
    }

    /**
     * When showName is null or empty, builds it from name with MethodBean.splitName and caches it;
     * with name also empty it stores "", which is still empty, so the next call checks again. A
     * cached value is not refreshed by setName, so after a name change clear it with
     * setShowName(null).
     */
    public String getShowName() {
        if (TextUtils.isEmpty(showName)){
            if (!TextUtils.isEmpty(name)){
                showName = MethodBean.splitName(name);
            }else{
                showName = "";
            }
        }
        return showName;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHeadImageUrl() {
        return headImageUrl;
    }

    public void setHeadImageUrl(String headImageUrl) {
        this.headImageUrl = headImageUrl;
    }

    /**
     * nickname and headImageUrl are separate from name and photo; their getters return them as
     * stored.
     */
    private String nickname;
    private String headImageUrl;


    public void setSort(int sort) {
        this.sort = sort;
    }

    public int getSort() {
        return sort;
    }

    /**
     * Sort key read by compareTo; 0 when never set.
     */
    private int sort;

    /**
     * Orders by sort ascending: sort 3 against 5 gives -1. Beans with equal sort return 0 even
     * when their ids differ, so a sorted set keeps only one of them.
     */
    @Override
    public int compareTo(PlayerBean o) {
        return PlayerBean.compare(sort,o.sort);
    }
    /**
     * Returns 1, 0 or -1 by direct comparison instead of subtraction, so extreme values cannot
     * overflow; compare(Integer.MIN_VALUE, 1) gives -1.
     */
    public static int compare(int x, int y) {
        return x > y ? 1 : x == y ? 0 : -1;
    }
}
