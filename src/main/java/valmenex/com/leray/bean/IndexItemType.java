package valmenex.com.leray.bean;

/**
 * Item view type codes. They are not contiguous: 35 to 37 and 39 are unused, and PLAYER_TEAM and
 * HUATI_ITEM come after larger values, so a new code must be checked against every existing one.
 */
public interface IndexItemType {
    /**
     * Negative so it cannot clash with any content type, which all start at 1.
     */
    int MARGIN_TOP=-1;
    int ROLLIMG=1;//滚动图片
    int MENU=2;//首页快速导航Menu

    int VIDEO=3;//视频列表
    int INFORMATION=4;//大广告 资讯展示
    int BIGADVERTISEMENT=5;//大广告
    int MATCHPIC=6;//动态比赛 图文
    int SINGLEMAP=7;//单图直播
    int VIDEONEW=8;//视屏新闻
    int VIDEORESPECIMENS=9;//视屏标本
    int BIGPICVEIDEO=10;//大图视型
    int Q_ALIST=11;//问答 列表
    int Q_A=12;//问答
    int SPECIALCOLUMNLIST_1=13;//专栏列表1
    int SPECIALCOLUMNLIST_2=14;//专栏列表2
    int SPECIALCOLUMN=15;//专栏圈子
    int VIDEOSPECIALCOLUMN=16;//视频专栏
    int EQUIPMENT=17;//轮播图图片
    int EQUIPMENTLIST=18;//装备栏目

    int SMALLPIC=19;//小图标注
    int MATCHPICAVER=20;//比赛轮播图标
    int PIC=21;//图片

    int FUNCTION_MENU=22;//算法菜单
    int DYNAMIC=23;//动态类型
    int TRANSFER=24;//转让投资
    int SPECIAL=25;//专靠投资
    int SPECIALIST=26;//专靠列表（轮播图)
    int SPECIALSCEND=27;//专靠列表（轮播图)2
    int ICON_MENU=28;//带有icon的菜单

    int POSTDETAIL=29;//帖子的详情

    int MEATTENT=30;//帖子详情
    int HOTCIRCLE=31;//热门圈子
    int HOTPOST=32;//热帖推荐
    int CIRCLEDYNAMIC=33;//圈子动态
    int INTELLI=34;//特色算法
    int PROSPECT=41;//盘面
    int JIJIN=42;//基金，
    int PLAYER_TEAM=38; //左边球员 右边球队
    int HUATI_ITEM=40; //左边图标 右边文字栏目
}
