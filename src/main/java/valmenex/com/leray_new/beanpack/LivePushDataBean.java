/*
 * Holds one live-push record for a match on top of LyBaseBean: a save time, a match id, an integer
 * model, an action name and a LivePushDetailDataBean payload. The static saveList stores a batch
 * by calling save on each element in list order.
 */
package valmenex.com.leray_new.beanpack;

import java.util.List;

import com.norrilin.nnleraylib.bean.LyBaseBean;
import com.norrilin.nnleraylib.bean.match.LivePushDetailDataBean;

public class LivePushDataBean extends LyBaseBean{

    private String saveTime;
    private String matchId;
    private int model;
    private String action;
    private LivePushDetailDataBean data;

    public String getSaveTime() {
        return saveTime;
    }

    public void setSaveTime(String saveTime) {
        this.saveTime = saveTime;
    }

    public String getMatchId() {
        return matchId;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    public int getModel() {
        return model;
    }

    public void setModel(int model) {
        this.model = model;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public LivePushDetailDataBean getData() {
        return data;
    }

    public void setData(LivePushDetailDataBean data) {
        this.data = data;
    }

    /**
     * Returns at once for a null or empty list; a null element inside the list would throw
     * NullPointerException when save is called on it.
     */
    public static void saveList(List<LivePushDataBean> livePushDataBeanList){
        if (livePushDataBeanList == null || livePushDataBeanList.size() == 0){
            return;
        }
        for (LivePushDataBean livePushDataBean : livePushDataBeanList){
            livePushDataBean.save();
        }
    }
}
