/*
 * Holds five strings, num, name, team_Name, sum and Imgurl, all set together by the only
 * constructor and printed by toString.
 */
package com.norrilin.nnleraylib.bean.match;

import com.norrilin.nnleraylib.bean.BaseBean;

public class BollDatas extends BaseBean {

    /**
     * No no-argument constructor is declared, so every instance needs all five values up front.
     * Imgurl is assigned without this because its capitalised name differs from the parameter.
     */
    public BollDatas(String num, String name, String team_Name, String sum, String imgurl) {

        this.num = num;
        this.name = name;
        this.team_Name = team_Name;
        this.sum = sum;
        Imgurl = imgurl;
    }

    private String num;
    private String name;
    private String team_Name;
    private String sum;
    private String Imgurl;

    public String getNum() {
        return num;
    }

    public void setNum(String str) {
        this.num = str;
    }

    public String getName() {
        return name;
    }

    public void setName(String order) {
        this.name = order;
    }

    public String getTeam_Name() {
        return team_Name;
    }

    public void setTeam_Name(String team_Name) {
        this.team_Name = team_Name;
    }

    public String getSum() {
        return sum;
    }

    public void setSum(String sum) {
        this.sum = sum;
    }

    public String getImgurl() {
        return Imgurl;
    }

    public void setImgurl(String imgurl) {
        Imgurl = imgurl;
    }

    /**
     * Quotes each value, so a null field prints as name='null' rather than being left out.
     */
    @Override
    public String toString() {
        return "BollDatas{" +
                "num='" + num + '\'' +
                ", name='" + name + '\'' +
                ", team_Name='" + team_Name + '\'' +
                ", sum='" + sum + '\'' +
                ", Imgurl='" + Imgurl + '\'' +
                '}';
    }
}
