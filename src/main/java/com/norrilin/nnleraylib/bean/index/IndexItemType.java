/*
 * Declares the int codes that tag list item view types, each commented with what the item shows.
 * Every value in the interface is distinct, so one code maps to exactly one kind of row. Negative
 * codes cover structural rows such as top spacing, header, dividers, the empty view and ads, and
 * the numbers are neither contiguous nor in declaration order.
 */
package com.norrilin.nnleraylib.bean.index;

public interface IndexItemType {
    /**
     * Fields in an interface are implicitly public, static and final, so the modifiers written
     * here change nothing.
     */
    public static final int MARGINTOP=-1; //上部间距
    public static final int HEAD_VIEW = -100;//头部
    public static final int ROLLIMG=1;//轮播图
    public static final int MENU=2;//类型导航
    public static final int VIDEO=3;//视频
    public static final int INFORMATION=4;//带图片的新闻
    public static final int BIGPICVEIDEO=10;//大图视频详情的list  无标题
    public static final int BIGADVERTISEMENT=5;//大广告，
    public static final int MATCHPIC=6;//轮播比赛（头部的轮播）；无标题，文字叠加在图片之上，带按钮
    /**
     * NODISPLAY and the other negative codes (-1 through -300) sit outside the content range, so a
     * structural row never clashes with a content type.
     */
    public static final int NODISPLAY=-200;//无显示
    public static final int SINGLEMAP=7;//有标题，必须在样式中限制标题的行数
    public static final int VIDEONEW=8;//有标题，必须在样式中限制标题的行数
    public static final int  VIDEORESPECIMENS=9;//视频详情 带标题
    public static final int  Q_ALIST=11;//问答列表
    public static final int   Q_A=12;//问答详情
    public static final int   SPECIALCOLUMNLIST_1=13; //专栏列表1
    public static final int  PERSON=14;//个人中心
    public static final int SPECIALCOLUMN=15;//专栏
    public static final int  VIDEOSPECIALCOLUMN=16;//视频专栏
    public static final int EQUIPMENT=17;//装备
    public static final int EQUIPMENTLIST=18;//装备列表
    public static final int SMALLPIC=19;//世界杯  不带标题
    public static final int MATCHPICAVER=20;//（原来的比赛列表item，有带时间的，也有不带时间的） 横向滑动的
    public static final int PIC=21;//新的图片样式，可横向滑动的
    public static final int DYNAMIC=23;    //新的最新动态样式，有四行文字样式，用来显示最新动态
    public static final int FUNCTION_MENU = 22;    //圈子最新动态：下面是功能按钮：按钮一是：话题，按钮二：资讯
    public static final int TRANSFER=24;//转播信息
    public static final int HUATI_ITEM=40;//圈子话题列表
    /**
     * IndexDataBean.getNewBean switches on the literal values 25, 26, 41 and 42, which equal
     * SPECIAL, SPECIALIST, PROSPECT and JIJIN; renumbering these constants would not update that
     * method.
     */
    public static final int SPECIAL=25;//类型导航，如 博洛尼亚 FC Bologna
    public static final int SPECIALCOLUMNLIST_2=47;//类型导航，如 博洛尼亚 FC Bologna

    public static final int SPECIALIST=26; //客场回响
    public static final int SPECIALSCEND=27;//博客样式
    public static final int ICON_MENU=28; //发布资讯以及3个功能
    public static final int POSTDETAIL=29; //帖子详情
    public static final int MEATTENT=30; //全部圈子
    public static final int HOTCIRCLE=31;//热门圈子
    public static final int HOTPOST=32;     //热门帖子
    public static final int CIRCLEDYNAMIC=33;//最新动态（圈子）
    public static final int INTELLI=34;//智能机器人
    public static final int FLASHNEWS=36;//快讯
    public static final int HOTTOPIC=37;//热门话题
    public static final int PLAYER_TEAM = 38;//球员球队
    /**
     * Codes from 1001 upward form a second numbered block alongside the 1-to-58 block; numbers
     * such as 35, 39 and 52 are still unused in the lower block.
     */
    public static final int TOP_MATCH = 1106;//盘口信息
    public static final int TOP_EVENT = 1107;//指数,内容为赛事明现和回顾列表
    public static final int GRID_MENU = 1008;//圆角列表

    public static final int JIJIN=42;//节经样式
    public static final int PROSPECT=41;//命中率样式
    public static final int ZHUANJIATOUXIANG=43;//专家头像样式
    public static final int MATCH_NEWS_ITEM=44;//赛事新闻
    public static final int INDEX_MY_ATTENTION=45;//赛事列表着页首页（赛事新闻）面列表，关注目录一级菜单--赛事列表
    public static final int JIAODIAN_MATCH=50;//焦点比赛

    public static final int YULIAO_NULLVIEW= -196;//娱料页面没有带分类的数据空页面显示
    public static final int YULIAO_MIDTAB = -197;  // 加粗字体的 娱料标题


    public static final int VERTICAL=-199;//垂直分割线
    public static final int SQUARE = -198;//10dp深灰色分割线

    public static final int SMALLVIDEO=51;//竖版视频
    public static final int INDEX_GIF_LIST = 48;//首页gif列表
    public static final int YULIAO_LIST = 46;//娱料列表
    public static final int AVAD_VIEW = -300;//广告
    public static final int YULIAO_EXPERT_LIST = 49;//娱料专家列表
    public static final int SMALLVIDEOLIST = 54;
    public static final int HOT_LIVE = 1003;
    public static final int HOT_HOST = 1004;
    public static final int HOT_VIDEO = 1005;
    public static final int HOT_MAN = 1006;
    public static final int HOT_PLAYER = 1010;
    public static final int HOT_TEAM = 1009;

    public static final int MY_AREA = 1007;
    public static final int HOT_MATCH = 1002;

    public static final int NEWS_COMMON = 1011; //double_news
    public static final int NEWS_IMAGES = 1012;//多图
    public static final int NEWS_BIGIMG = 1013;//大图
    public static final int NEWS_BIGIMG_VIDEO = 1014;//大图视频
    public static final int MULTIPIC_NEWS = 57;//多图
    public static final int TOP_ANCHOR_LIST=56;
    public static final int HOTLIVE = 53;
    public static final int HOT_LIVE_BIG = 55;
    public static final int LYH5 = 58;
    /**
     * ROLL_IMG (1001) and ROLLIMG (1) are separate codes even though both are described as a
     * carousel, so a check for one does not match the other.
     */
    public static final int ROLL_IMG = 1001;//轮播图
}
