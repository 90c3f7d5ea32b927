/*
 * Declares one callback that pushes a match's status text, status code and both scores into a
 * view. It also declares two holder classes. CacheView ties one match to a list of RememberAdapter
 * entries, and each entry pairs an implementer of this interface with a current position and a
 * parent position.
 */
package valmenex.com.leray.util;

import com.norrilin.nnleraylib.bean.match.MatchBean;

import java.util.ArrayList;
import java.util.List;

public interface CacheAdapaterInterface {

    void updateMatchInfo(String matchId, int statusInt, String matchStatusStr, int mHomeScore, int mAwayScore);

    /**
     * 一场变化的比赛的信息
     */
    class CacheView {
        // 对应页面的Adapter
        public List<RememberAdapter> releativeAdapter;
        // 对应的比赛对象
        public MatchBean matchModel;

        public CacheView() {
            releativeAdapter = new ArrayList<>();
            matchModel = null;
        }
    }

    /**
     * 记录比赛对象对应的Adapter的更新类和位置
     */
    class RememberAdapter {
        // 实现更新的对象，用于更新比赛的信息
        public CacheAdapaterInterface updateAdapter;
        public int currentPos, parentPos;

        public RememberAdapter() {
            updateAdapter = null;
            // Both positions start at -1 until a caller assigns real positions.
            currentPos = parentPos = -1;
        }
    }

}
