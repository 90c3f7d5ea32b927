/*
 * Holds a user profile: identity and display names, counters, contact and location data, tokens,
 * sign and verification flags and a home team. Most accessors return fields as stored; a few
 * getters substitute "0" or "" for null or empty values without storing them. Two nickname fields,
 * nickName and nickname, back each other up in their getters, and equals compares five identity
 * and name fields. The nickname field is excluded from LitePal's column mapping.
 */
package com.norrilin.nnleraylib.bean.user;

import android.text.TextUtils;

import com.norrilin.nnleraylib.bean.LyBaseBean;
import com.norrilin.nnleraylib.bean.match.TeamBean;

import java.util.Objects;

import org.litepal.annotation.Column;

public class UserBean extends LyBaseBean<UserBean> {

    /**
     * Int flags and counters here (updateValStat, bbsCount, isFlow, userType, authenticationSta)
     * read 0 when never set, while String counters such as articleCount and commentCount read
     * null.
     */
    private int updateValStat;
    /**
     * nickName, userName and userId start as "" rather than null; getUserName and getUserId return
     * "" until a setter stores null.
     */
    private String nickName = "";//昵称
    private String userName = "";//用户名
    private String userId = "";//用户id
    private String validTitle;
    private String articleCount;
    private int bbsCount;
    private String flowCount;
    private String flowTime;
    /**
     * fansCount starts as "0" and its getter has no fallback, so setFansCount(null) makes it
     * return null, unlike flowCount and beLikeCount.
     */
    private String fansCount = "0";
    private String beLikeCount;
    private String contentCount;
    private String headImageUrl;//头像地址
    private String phone;
    private String address;
    private String province;
    private String city;
    private String score;
    private String redPacket;
    private String commentCount;
    private String recommendCode;
    private String userToken;
    /**
     * Stays 0 until setCurrentTime is called.
     */
    private long currentTime;
    private String flowedTime;
    private String isFlag;//是否关注本人 1:是
    /**
     * Returned as stored; null until setHomeTeam stores a team.
     */
    private TeamBean homeTeam;
    /**
     * Public and also reachable through isMore and setMore; both paths change this same field.
     */
    public boolean isMore;
    private boolean isPerfect;// 资料是否完善
    private boolean todaySign;
    /**
     * isFlow is an int while isFlag is a String; they are separate fields with their own
     * accessors.
     */
    private int isFlow;
    private String hxUserId;
    private String regTime;//注册时间
    private String persondomain;//域名
    private String lerayCurrency;
    private int userType;//当前用户类型  0：无限制   1：不会发帖 2：不可听说
    private String noReadCount;
    @Column(ignore = true)
    private String nickname = "";
    /**
     * thirdPartToken and unionid start as ""; unionid is one of the fields equals compares.
     */
    private String thirdPartToken="";
    private String unionid="";
    private String signaTure;
    private String gender;//": "性别",  0保密  1男  2女
    private String fishAge;//":"钓龄"  0初级 1中级 2高级
    private String isRealName;//"是否实名认证" 1是 0否
    private String introduce;//: "介绍",
    private String hobby;//": "爱好",
    private int authenticationSta;//: "认证审核信息状态  0  未认证 1 已认证   2 认证失败审核中/已审核    3  申请中"

    public boolean isPerfect() {
        return isPerfect;
    }

    public void setPerfect(boolean perfect) {
        isPerfect = perfect;
    }

    public String getNoReadCount() {
        return noReadCount;
    }

    public void setNoReadCount(String noReadCount) {
        this.noReadCount = noReadCount;
    }

    public String getRecommendCode() {
        return recommendCode;
    }

    public void setRecommendCode(String recommendCode) {
        this.recommendCode = recommendCode;
    }

    /**
     * todaySign and isPerfect are primitive booleans, so they read false until set.
     */
    public boolean isTodaySign() {
        return todaySign;
    }

    public void setTodaySign(boolean todaySign) {
        this.todaySign = todaySign;
    }

    public String getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(String commentCount) {
        this.commentCount = commentCount;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getLerayCurrency() {
        return lerayCurrency;
    }

    public void setLerayCurrency(String lerayCurrency) {
        this.lerayCurrency = lerayCurrency;
    }

    public String getRedPacket() {
        return redPacket;
    }

    public void setRedPacket(String redPacket) {
        this.redPacket = redPacket;
    }

    /**
     * Returns "0" for a null or empty flowCount without storing it, so the field itself stays
     * empty; flowCount "" gives "0", "12" gives "12".
     */
    public String getFlowCount() {
        if (TextUtils.isEmpty(flowCount)){
            return "0";
        }
        return flowCount;
    }

    public void setFlowCount(String flowCount) {
        this.flowCount = flowCount;
    }

    /**
     * Same fallback as getFlowCount: a null or empty beLikeCount reads as "0" while the field is
     * left untouched.
     */
    public String getBeLikeCount() {
        if (TextUtils.isEmpty(beLikeCount)){
            return "0";
        }
        return beLikeCount;
    }

    public void setBeLikeCount(String beLikeCount) {
        this.beLikeCount = beLikeCount;
    }

    public long getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(long currentTime) {
        this.currentTime = currentTime;
    }

    /**
     * Prefers nickname and returns nickName when nickname is null or empty; getNickName applies
     * the reverse order. With nickname "" and nickName "A", both getters return "A"; with both ""
     * both return "".
     */
    public String getNickname() {
        if (TextUtils.isEmpty(nickname)){
            return nickName;
        }
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    /**
     * Returns "" for a null or empty phone without writing it back.
     */
    public String getPhone() {
        if (TextUtils.isEmpty(phone)){
            return "";
        }
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getHobby() {
        return hobby;
    }

    public void setHobby(String hobby) {
        this.hobby = hobby;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getIsRealName() {
        return isRealName;
    }

    public void setIsRealName(String isRealName) {
        this.isRealName = isRealName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getUserToken() {
        return userToken;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public String getFlowedTime() {
        return flowedTime;
    }

    public void setFlowedTime(String flowedTime) {
        this.flowedTime = flowedTime;
    }

    public String getValidTitle() {
        return validTitle;
    }

    public void setValidTitle(String validTitle) {
        this.validTitle = validTitle;
    }

    public boolean isMore() {
        return isMore;
    }

    public void setMore(boolean more) {
        isMore = more;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getHeadImageUrl() {
        return headImageUrl;
    }

    public void setHeadImageUrl(String headImageUrl) {
        this.headImageUrl = headImageUrl;
    }

    /**
     * Prefers nickName and falls back to nickname, which may be null after setNickname(null); the
     * mirror of getNickname.
     */
    public String getNickName() {
        if (TextUtils.isEmpty(nickName)){
            return nickname;
        }
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    /**
     * Returns fansCount as stored, with no "0" fallback.
     */
    public String getFansCount() {
        return fansCount;
    }

    public void setFansCount(String fansCount) {
        this.fansCount = fansCount;
    }

    public String getArticleCount() {
        return articleCount;
    }

    public void setArticleCount(String articleCount) {
        this.articleCount = articleCount;
    }

    public int getBbsCount() {
        return bbsCount;
    }

    public void setBbsCount(int bbsCount) {
        this.bbsCount = bbsCount;
    }

    public String getContentCount() {
        return contentCount;
    }

    public void setContentCount(String contentCount) {
        this.contentCount = contentCount;
    }

    public int getIsFlow() {
        return isFlow;
    }

    public void setIsFlow(int isFlow) {
        this.isFlow = isFlow;
    }

    public int getUpdateValStat() {
        return updateValStat;
    }

    public void setUpdateValStat(int updateValStat) {
        this.updateValStat = updateValStat;
    }

    public TeamBean getHomeTeam() {
        return homeTeam;
    }

    public void setHomeTeam(TeamBean homeTeam) {
        this.homeTeam = homeTeam;
    }

    /**
     * Returns userName as stored, with no fallback to nickName or nickname.
     */
    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getIsFlag() {
        return isFlag;
    }

    public void setIsFlag(String isFlag) {
        this.isFlag = isFlag;
    }

    public String getThirdPartToken() {
        return thirdPartToken;
    }

    public void setThirdPartToken(String thirdPartToken) {
        this.thirdPartToken = thirdPartToken;
    }

    public String getRegTime() {
        return regTime;
    }

    public void setRegTime(String regTime) {
        this.regTime = regTime;
    }

    public String getPersondomain() {
        return persondomain;
    }

    public void setPersondomain(String persondomain) {
        this.persondomain = persondomain;
    }

    public String getHxUserId() {
        return hxUserId;
    }

    public void setHxUserId(String hxUserId) {
        this.hxUserId = hxUserId;
    }

    public String getUnionid() {
        return unionid;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }

    public int getAuthenticationSta() {
        return authenticationSta;
    }

    public void setAuthenticationSta(int authenticationSta) {
        this.authenticationSta = authenticationSta;
    }

    /**
     * Equal only when userName, userId, nickName, nickname and unionid all match; Objects.equals
     * treats two nulls as equal. The raw fields are compared, not the getters, so nickName "A"
     * with nickname "" does not equal nickName "" with nickname "A", even though getNickname
     * returns "A" for both. Tokens, phone and counters are not compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof UserBean)) return false;
        UserBean userBean = (UserBean) o;
        return Objects.equals(userName, userBean.userName) &&
                Objects.equals(userId, userBean.userId) &&
                Objects.equals(nickName, userBean.nickName) &&
                Objects.equals(nickname, userBean.nickname) &&
                Objects.equals(unionid, userBean.unionid);
    }

    public String getFlowTime() {
        return flowTime;
    }

    public void setFlowTime(String flowTime) {
        this.flowTime = flowTime;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public String getSignaTure() {
        return signaTure;
    }

    public void setSignaTure(String signaTure) {
        this.signaTure = signaTure;
    }

    public String getFishAge() {
        return fishAge;
    }

    public void setFishAge(String fishAge) {
        this.fishAge = fishAge;
    }
}
