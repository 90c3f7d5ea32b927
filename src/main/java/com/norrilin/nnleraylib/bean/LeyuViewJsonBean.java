/*
 * Holds one saved page module entry, with its title, menu type, corner badge count, content id,
 * sport type, season and model, on top of the local-save fields it inherits from SaveDataBean. It
 * also groups the integer function codes that name app pages in the nested FunctionConstant table.
 * Every getter and setter only reads or writes its own field. Int fields start at 0 and String
 * fields start at null until a setter or a parser fills them.
 */
package com.norrilin.nnleraylib.bean;

/**
 * 模块化save sp用的
 */
public class LeyuViewJsonBean extends SaveDataBean {
    private int needType;
    public int getNeedType() {
        return needType;
    }
    public void setNeedType(int needType) {
        this.needType = needType;
    }

    private String tabName;//标题

    public String getTabName() {
        return tabName;
    }

    public void setTabName(String tabName) {
        this.tabName = tabName;
    }

    private int menuType;//明星的文章和资讯

    public int getMenuType() {
        return menuType;
    }

    public void setMenuType(int menuType) {
        this.menuType = menuType;
    }

    private int subscript;//角标
    public int getSubscript() {
        return subscript;
    }

    public void setSubscript(int subscript) {
        this.subscript = subscript;
    }

    private String contentId;
    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }


    /**
     * 标识
     */
    public class FunctionConstant {
        /**
         * FunctionConstant is an inner class, but its fields are compile-time constants, so
         * callers read them as LeyuViewJsonBean.FunctionConstant.INDEX without any instance.
         */
        public static final int CITY = 55; //获取主队所在的城市队
        public static final int INDEX = 1;//首页
        public static final int MATCHLIVE = 2;//比赛直播
        /**
         * This code and the next share MATCHLIVE's leading digit: 2, 21, 211.
         */
        public static final int MATCHLIVE_SHOW = 21;
        public static final int MATCH_DATAMENU = 211;
        public static final int FINDHOMETEAM = 3;//找球队
        public static final int DATA = 4;//数据页
        public static final int ME_ATTENT = 5;//我的关注
        public static final int FIND_SHOW = 3;//找球队详情
        public static final int DATA_SHOW = 41;//数据动态页面
        public static final int ME_COMMENT = 51;//我的评论
        public static final int ME_COLLECT = 52;//我的收藏
        public static final int ME_POST = 54;
        public static final int ME_PUBLISH = 56;//我的发布
        public static final int INTELLIGENCE = 101;//今日资讯
        public static final int INDEX_FIRSTUP = 201;//第一次切的首页
        public static final int INDEX_TABLIST = 202;//首页的tab频道列表
        public static final int FIND_EXPERT = 301;//找球队的专家
        public static final int FIND_EXPERTMAIN = 302;//专家里面的tab
        public static final int FISH_POST = 401;
        public static final int FISH_CIRCLE  = 402;
    }


    private int sportType;//1代表足球，2代表篮球

    /**
     * Left unset, the sport type is 0, which matches neither 1 (football) nor 2 (basketball).
     */
    public int getSportType() {
        return sportType;
    }

    public void setSportType(int sportType) {
        this.sportType = sportType;
    }

    private String seasonDate;//索引赛季

    public String getSeasonDate() {
        return seasonDate;
    }

    public void setSeasonDate(String seasonDate) {
        this.seasonDate = seasonDate;
    }

    private int model;

    public int getModel() {
        return model;
    }

    public void setModel(int model) {
        this.model = model;
    }
}
