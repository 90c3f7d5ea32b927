package valmenex.com.leray.bean;

/**
 * The numeric codes below are separate per interface. The same number means different states in
 * FootBallType, BasketBallType, ProgramType and the top-level STATUS_ constants.
 */
public interface LiveType {
	/**
	 * 在首页比赛的种类
	 */
	int LIVE_PROGRAM = 17;

	/**
	 * 比赛状态：进行中
	 */
	int STATUS_ONLIVE = 1;
	/**
	 * 比赛状态：未开始
	 */
	int STATUS_NOSTART = 2;
	/**
	 * 比赛状态：完场
	 */
	int STATUS_END = 3;
	/**
	 * 比赛状态：异常
	 */
	int STATUS_EXCEPTION = 4;

	/**
	 * 首页顶部tabLive
	 */
	int Tab_Live = 1;
	/**
	 * 首页顶部tablChat
	 */
	int Tab_Chat = 2;
	/**
	 * 首页顶部tabData
	 */
	int Tab_Data = 3;
	/**
	 * 首页顶部tabAnalyze
	 */
	int Tab_Analyze = 4;
	/**
	 * 首页顶部tabReport
	 */
	int Tab_Report = 5;
	/**
	 * 首页顶部tabReview
	 */
	int Tab_Review = 6;
	/**
	 * 首页顶部tabIndex
	 */
	int Tab_Index = 7;

	/**
	 * 篮球比赛状态
	 */
	interface BasketBallType {
		/**
		 * 未开始
		 */
		int NOBEGIN = 0;
		/**
		 * 第1节开始
		 */
		int FIRSTBEGIN = 1;
		/**
		 * 第1节结束
		 */
		int FIRSTOVER = 2;
		/**
		 * 第2节开始
		 */
		int SECONDBEGIN = 3;
		/**
		 * 第2节结束
		 */
		int SECONDOVER = 4;
		/**
		 * 第3节开始
		 */
		int THIRDBEGIN = 5;
		/**
		 * 第3节结束
		 */
		int THIRDOVER = 6;
		/**
		 * 第4节开始
		 */
		int SECTIONIV_BEGIN = 7;
		/**
		 * 第4节结束
		 */
		int SECTIONIV_OVER = 8;
		/**
		 * 完场
		 */
		int FINFISH = 9;
		/**
		 * 加时开始
		 */
		int OVERTIME = 10;
		/**
		 * 加时结束
		 */
		int FINISH_OVERTIME = 11;
		/**
		 * 中断
		 */
		int BREAK = 12;
		/**
		 * 取消
		 */
		int CANCEL = 13;
		/**
		 * 延期
		 */
		int EXTENSION = 14;
		/**
		 * 腰斩
		 */
		int WAIST = 15;
		/**
		 * 待定
		 */
		int BEDETERMINED = 16;
		/**
		 * 异常比赛
		 */
		int ABNORMAGAME = 17;
	}

	/**
	 * 足球比赛状态
	 */
	interface FootBallType {
		/**
		 * 未开场
		 */
		int NOBEGIN = 0;
		/**
		 * 上半场
		 */
		int FIRSTHALF = 1;
		/**
		 * 中场
		 */
		int MIDFIELDER = 2;
		/**
		 * 下半场
		 */
		int SECONDHALF = 3;
		/**
		 * 全场
		 */
		int FULLTIME = 4;
		/**
		 * 中断
		 */
		int BREAK = 5;
		/**
		 * 取消
		 */
		int CANCEL = 6;
		/**
		 * 加时赛
		 */
		int OVERTIME = 7;
		/**
		 * 加时上半场
		 */
		int OVERTIME_FIRSTHALF = 8;
		/**
		 * 加时下半场
		 */
		int OVERTIME_SECONDHALF = 9;
		/**
		 * 加时完场
		 */
		int OVERTIME_FULLTIME = 10;
		/**
		 * 点球战
		 */
		int PENALTY_KICK = 11;
		/**
		 * 延期
		 */
		int PUTOFF = 13;
		/**
		 * 腰斩
		 */
		int WAIST = 14;
		/**
		 * 待定
		 */
		int DETERMINED = 15;
		/**
		 * 金球赛
		 */
		int GOLDEGNGOAL = 16;
		/**
		 * 未开场
		 */
		int NOBEGIN_1 = 17;
		/**
		 * 异常比赛
		 */
		int ABNORMAGAME = 18;
		/**
		 * 删除
		 */
		int DELETE = 19;
	}

	/**
	 * 比赛事件
	 */
	interface TheGameType {
		/**
		 * 进球
		 */
		int JINQIU = 0;
		/**
		 * 点球
		 */
		int DIANQIU = 1;
		/**
		 * 乌龙
		 */
		int WOLONG = 2;
		/**
		 * 黄牌
		 */
		int HUANGPAI = 3;
		/**
		 * 红牌
		 */
		int HONGPAI = 4;
		/**
		 * 黄变红
		 */
		int HUANHONG = 5;
		/**
		 * 错失点球
		 */
		int OUT_DIANQIU = 8;
		/**
		 * 换上
		 */
		int HUANSHANG = 101;
		/**
		 * 换下
		 */
		int HUANXIA = 102;
		/**
		 * 助攻
		 */
		int ZHUGONG = 103;
	}

	/**
	 * These codes run from 0 to 3 and differ from the top-level STATUS_ constants, where 1 is live
	 * and 2 is not started.
	 */
	interface ProgramType {
		/**
		 * 0=未开始
		 */
		int NOBEGIN = 0;
		/**
		 * 1=进行中
		 */
		int CONDUCT = 1;
		/**
		 * 2=已完成
		 */
		int COMPLETE = 2;
		/**
		 * 3=已出错
		 */
		int ERROR = 3;
	}
}
