/*
 * Holds one row of match-situation data: a time label, a sort key, home and away lists of
 * CompetetionSituationBean items, and three visibility flags that default to true. Instances order
 * by sort alone through compareTo, so sorting a list of them ranks rows by ascending sort and
 * ignores every other field.
 */
package com.norrilin.nnleraylib.bean.match;

import com.norrilin.nnleraylib.bean.LyBaseBean;

import java.util.ArrayList;
import java.util.List;

public class FbSaiKuang extends LyBaseBean<FbSaiKuang> implements Comparable<FbSaiKuang> {
    private String strTime;

    public String getStrTime() {
        return strTime;
    }

    public void setStrTime(String strTime) {
        this.strTime = strTime;
    }

    /**
     * The only key compareTo uses, so two rows with equal sort compare as 0 even when their times
     * or items differ.
     */
    private int sort;

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    private List<LiveDetailDataBean.CompetetionSituationBean> homeItem;
    private List<LiveDetailDataBean.CompetetionSituationBean> awayItem;
    private boolean leftVisible=true;
    private boolean rightVisible=true;
    private boolean middleVisible=true;

    public List<LiveDetailDataBean.CompetetionSituationBean> getHomeItem() {
        // Creates and stores an empty list on first access, so callers can add to the returned
        // list and the additions stay on this object. A later setHomeItem(null) brings the lazy
        // creation back.
        if (homeItem == null) homeItem = new ArrayList<>();
        return homeItem;
    }

    public void setHomeItem(List<LiveDetailDataBean.CompetetionSituationBean> homeItem) {
        this.homeItem = homeItem;
    }

    public List<LiveDetailDataBean.CompetetionSituationBean> getAwayItem() {
        if (awayItem == null) awayItem = new ArrayList<>();
        return awayItem;
    }

    public void setAwayItem(List<LiveDetailDataBean.CompetetionSituationBean> awayItem) {
        this.awayItem = awayItem;
    }

    public boolean isLeftVisible() {
        return leftVisible;
    }

    public void setLeftVisible(boolean leftVisible) {
        this.leftVisible = leftVisible;
    }

    public boolean isRightVisible() {
        return rightVisible;
    }

    public void setRightVisible(boolean rightVisible) {
        this.rightVisible = rightVisible;
    }

    public boolean isMiddleVisible() {
        return middleVisible;
    }

    public void setMiddleVisible(boolean middleVisible) {
        this.middleVisible = middleVisible;
    }

    @Override
    public int compareTo(FbSaiKuang o) {
        return compare(this.sort, o.sort);
    }

    /**
     * 该方法主要用来比较大小
     *
     * @param x 比较的数值1
     * @param y 比较的数值2
     * @return 0表示相等，1表示前面数据大，-1表示后面数据大
     */
    public static int compare(int x, int y) {
        // Compares instead of subtracting, so extreme values such as Integer.MIN_VALUE against 1
        // still give -1 rather than an overflowed sign; for example compare(3, 5) returns -1 and
        // compare(5, 5) returns 0.
        return (x > y) ? 1 : ((x == y) ? 0 : -1);
    }
}
