/*
 * Holds one competition's id, names and category flags. getZhtName and getEnName return the raw
 * name field when their own value is null or empty. getName returns "" when name is null or empty.
 */
package com.norrilin.nnleraylib.bean.match;

import android.text.TextUtils;

import com.norrilin.nnleraylib.bean.LyBaseBean;

public class ScoreComBean extends LyBaseBean<ScoreComBean> {
    private String id;
    private String name;

    /**
     * Falls back to the raw name field, not to getName. So with zhtName "" and name null it
     * returns null rather than "".
     */
    public String getZhtName() {
        if (TextUtils.isEmpty(zhtName)) {
            return name;
        }
        return zhtName;
    }

    private String zhtName;
    private String enName;

    public String getEnName() {
        if (TextUtils.isEmpty(enName)) {
            return name;
        }
        return enName;
    }

    private int leagueOne; //是否是联赛
    private boolean isHot;//是否是热门
    private boolean isJC;//是否竞彩
    private boolean isBeiDan;//是否北单
    private boolean isZuCai;//是否足彩
    private String firstWord;

    public int getLeagueOne() {
        return leagueOne;
    }

    public void setLeagueOne(int leagueOne) {
        this.leagueOne = leagueOne;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * The only name getter that never returns null, since its blank case yields "".
     */
    public String getName() {
        if (TextUtils.isEmpty(name))
            return "";
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * The boolean accessors keep the field's "is" prefix, which gives names such as isIsHot and
     * setIsHot.
     */
    public boolean isIsHot() {
        return isHot;
    }

    public void setIsHot(boolean isHot) {
        this.isHot = isHot;
    }

    public boolean isIsJC() {
        return isJC;
    }

    public void setIsJC(boolean isJC) {
        this.isJC = isJC;
    }

    public boolean isIsBeiDan() {
        return isBeiDan;
    }

    public void setIsBeiDan(boolean isBeiDan) {
        this.isBeiDan = isBeiDan;
    }

    public boolean isIsZuCai() {
        return isZuCai;
    }

    public void setIsZuCai(boolean isZuCai) {
        this.isZuCai = isZuCai;
    }

    public String getFirstWord() {
        return firstWord;
    }

    public void setFirstWord(String firstWord) {
        this.firstWord = firstWord;
    }
}
