/*
 * Holds the state of a filter panel: six level flags, sort choices, play, price and game-type
 * selections, and three out* settings. resetAll clears everything, while resetType leaves the out*
 * settings alone. clearOut resets those three, setting outSelected to false rather than to true as
 * resetAll does. getDanType and getSaixuanCount read the flags and selections, and getCopy takes a
 * full snapshot.
 */
package com.norrilin.nnleraylib.bean.yuliao;

import java.util.ArrayList;

/**
 * 预料筛选bean
 */

public class YuliaoSaixuan {
    //大神的层级
    public boolean flagWZ;
    public boolean flagZS;
    public boolean flagBJ;
    public boolean flagHJ;
    public boolean flagBY;//百一
    public boolean flagQT;//其他
    //大神的排序
    public int sortType = -1;
    //赛果的排序
    public int outSortType = 0;

    //是否只看收费
    public boolean outFree = false;

    //是否只看我关注
    public boolean outSelected = true;

    //玩法
    public int playType = -1;
    //价格
    public String price = null;
    //价格玩法
    public int priceType = -1;
    //竞猜类型
    public int gameType = -1;

    /**
     * 重置所有信息
     */
    public void resetAll() {
        resetType();
        outFree = false;
        outSelected = true;
        outSortType = 0;
    }

    /**
     * 重置除outFree、outSelected、outSortType以外的所有信息
     */
    public void resetType() {
        flagWZ = false;
        flagZS = false;
        flagBJ = false;
        flagHJ = false;
        flagBY = false;
        flagQT = false;
        sortType = -1;
        priceType = -1;
        playType = -1;
        price = null;
        gameType = -1;
    }

    /**
     * 清除outFree、outSelected、outSortType
     */
    public void clearOut() {
        outFree = false;
        outSelected = false;
        outSortType = 0;
    }

    /**
     * 获取选择的大神归类
     */
    public ArrayList<Integer> getDanType() {
        // Appends one code per set flag in the fixed order WZ 1 to QT 6. With only flagZS and
        // flagQT set the result is [2, 6]. With no flag set it is an empty list, never null.
        ArrayList<Integer> leveList = new ArrayList<>();
        if (flagWZ) {
            leveList.add(1);
        }
        if (flagZS) {
            leveList.add(2);
        }
        if (flagBJ) {
            leveList.add(3);
        }
        if (flagHJ) {
            leveList.add(4);
        }
        if (flagBY) {
            leveList.add(5);
        }
        if (flagQT) {
            leveList.add(6);
        }
        return leveList;
    }

    /**
     * 获取筛选条件数量
     */
    public int getSaixuanCount() {
        // Counts active conditions. playType must be above 0, while gameType and priceType count
        // from 0, and sortType counts only when outSelected is false. Example: with flagWZ,
        // flagBJ, gameType 0 and price "10" set and everything else at its reset value, the result
        // is 4.
        int num = 0;
        if (playType > 0) {
            num++;
        }
        if (gameType > -1) {
            num++;
        }
        if (sortType > -1) {
            if (!outSelected) {
                num++;
            }
        }
        if (priceType > -1) {
            num++;
        }

        if (price != null) {
            num++;
        }

        if (flagWZ) {
            num++;
        }
        if (flagZS) {
            num++;
        }
        if (flagBJ) {
            num++;
        }
        if (flagHJ) {
            num++;
        }
        if (flagBY) {
            num++;
        }
        if (flagQT) {
            num++;
        }
        return num;
    }

    /**
     * 获取备份
     */
    public YuliaoSaixuan getCopy() {
        // Copies all fourteen fields. They are primitives or a String, so later changes to either
        // object do not reach the other.
        YuliaoSaixuan copy = new YuliaoSaixuan();
        copy.flagWZ = flagWZ;
        copy.flagZS = flagZS;
        copy.flagBJ = flagBJ;
        copy.flagHJ = flagHJ;
        copy.flagBY = flagBY;
        copy.flagQT = flagQT;
        copy.sortType = sortType;
        copy.outFree = outFree;
        copy.price = price;
        copy.playType = playType;
        copy.priceType = priceType;
        copy.gameType = gameType;
        copy.outSortType = outSortType;
        copy.outSelected = outSelected;
        return copy;
    }
}
