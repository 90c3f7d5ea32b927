/*
 * The page response has two parts read through getters. hotPosts reuses IndexDataBean, and circles
 * lists recommended circles as read-only CirclesBean entries.
 */
package com.norrilin.nnleraylib.bean.yuliao;

import com.norrilin.nnleraylib.bean.LyBaseBean;
import com.norrilin.nnleraylib.bean.index.IndexDataBean;

import java.util.List;

/**
 * 彩圈：热门帖子（带翻页时间）和推荐的圈子
 */
public class CaiquanBean extends LyBaseBean<CaiquanBean> {
    private IndexDataBean hotPosts;
    private List<CirclesBean> circles;

    public IndexDataBean getHotPosts() {
        return hotPosts;
    }

    public List<CirclesBean> getCircles() {
        return circles;
    }

    public static class CirclesBean {
        private String circleId;
        private String circleName;
        private String circlePic;
        /**
         * postCount is a string, so it is shown as given and needs parsing for any arithmetic.
         */
        private String postCount;

        public String getCircleId() {
            return circleId;
        }

        public String getCircleName() {
            return circleName;
        }

        public String getCirclePic() {
            return circlePic;
        }

        public String getPostCount() {
            return postCount;
        }

    }

    public static class CaiquanUseBean {
    }
}
