package com.norrilin.nnleraylib.bean.match;

public interface LiveType {
    /**
     * 赛事的状态
     */
    int LIVE_PROGRAM = 17;//未开始--直播中
    int STATUS_ONLIVE = 1;//直播中
    int STATUS_NOSTART = 2;//未开始
    int STATUS_END = 3;//已结束
    int STATUS_EXCEPTION = 4;//异常

    /**
     * 赛事主要界面的tab
     */
    int Tab_Live_Chat = 0;//即时--聊球
    int Tab_Live = 1;//直播
    int Tab_Live_ins = 1;//分析--直播
    int Tab_Chat = 2;//聊球
    int Tab_Analyze = 4;//分析
    int Tab_Recommend = 18;//推荐 情报
    int Tab_Report = 5;//赛事情报
    int Tab_Review = 6;//赛事回顾
    int Tab_Index = 7;//指数
    int Tab_Information = 17;//即时--资讯
    int Tab_Intelligence = 10;//防伪情报
    int Tab_Outs = 9;//出局对阵
    int Tab_Lineup = 11;//即将阵容
    int Tab_Data = 13;//新版数据内容

    int Tab_FunGuess = 21;//趣味竞猜

    //新版分析内容
    int Tab_Statistics = 12;//数据统计
    int Tab_WarReport = 14;//赛事报告
    int Tab_FANGAN = 15;//攻防
    int Tab_Collection = 16;//方案收藏

    //圈子
    int Tab_Circle_Attend = 1;//关注内容
    int Tab_Circle_Recommend = 2;//推荐内容
    int Tab_Circle_Video = 3;//视频
    int Tab_Circle_Live = 4;//直播
    int Tab_Circle_Red_Bill = 5;//红单
    int Tab_Circle_Images = 6;//晒图
    int Tab_Circle_Circle = 7;//圈子
    int Tab_Circle_Theme = 8;//话题

    /**
     * 赛事状态--足球
     */
    interface FootBallType {
        int NOBEGIN = 0;//未开赛
        int FIRSTHALF = 1;//上半场
        int MIDFIELDER = 2;//中场
        int SECONDHALF = 3;//下半场
        int FULLTIME = 4;//完场
        int BREAK = 5;//暂停
        int CANCEL = 6;//取消
        int OVERTIME = 7;//加时
        int OVERTIME_FIRSTHALF = 8;//加时赛上半场
        int OVERTIME_SECONDHALF = 9;//加时赛下半场
        int OVERTIME_FULLTIME = 10;//加时赛完场
        int PENALTY_KICK = 11;//点球决战
        int PUTOFF = 13;//日期待定
        int WAIST = 14;//腰斩
        int DETERMINED = 15;//待定
        int GOLDEGNGOAL = 16;//金球
        int NOBEGIN_1 = 17;//未开始
        int ABNORMAGAME = 18;//异常赛事
        int DELETE = 19;//删除赛事
    }

    /**
     * 赛事状态--篮球
     */
    interface BasketBallType {
        int NOBEGIN = 0;//未开赛
        int FIRSTBEGIN = 1;//第一节
        int FIRSTOVER = 2;//第一节完
        int SECONDBEGIN = 3;//第二节
        int SECONDOVER = 4;//第二节完
        int THIRDBEGIN = 5;//第三节
        int THIRDOVER = 6;//第三节完
        int SECTIONIV_BEGIN = 7;//第四节开始
        int SECTIONIV_OVER = 8;//第四节结束
        int FINFISH = 9;//完场
        int OVERTIME = 10;//加时
        int FINISH_OVERTIME = 11;//加时完场
        int BREAK = 12;//暂停
        int CANCEL = 13;//取消
        int EXTENSION = 14;//延期
        int WAIST = 15;//腰斩
        int BEDETERMINED = 16;//待定
        int ABNORMAGAME = 17;//异常赛事
    }

    /**
     * 即时--节点的类型
     */
    interface TheGameType {
        int JINQIU = 0;//进球 取消进球
        int DIANQIU = 1;//点球 取消点球(判罚失败)
        int WOLONG = 2;//乌龙
        int HUANGPAI = 3;//黄牌 黄转两 取消黄牌
        int HONGPAI = 4;//红牌
        int HUANHONG = 5;
        int OUT_DIANQIU = 8;//失点球
        int CONNER = 10;//角球
        int ZHONGCHANG = 15;//中场
        int HUANREN = 13;//换人
        int SHANGTING =26;//伤停补时
        int HUANSHANG = 101;//换上
        int HUANXIA =102;//换下
        int ZHUGONG =103;//助攻
    }

    /**
     * 统计数据的界面--是否有直播
     */
    interface ProgramType {
        //未开始
        int NOBEGIN = 0;
        //进行中
        int CONDUCT = 1;
        //已完场
        int COMPLETE = 2;
        //异常赛事
        int ERROR = 3;
    }
}
