/*
 * Base for screen sections built on an Activity. Subclasses supply their content through getView
 * and override the empty initDatas and linkage hooks they need. They share the loading, empty-data
 * and no-network views and the time bounds of loaded data. showLoading and closeRefresh switch the
 * shared overlays, checking hasLoad so the spinner only shows before the first load.
 */
package valmenex.com.leray.view;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.List;

import com.norrilin.nnleraylib.bean.circle.AllCircleDetailListBean;
import com.norrilin.nnleraylib.bean.index.IndexDataBean;
import valmenex.com.leray_new.operationmanagetools.StyleNumbers;

public abstract class BaseView  extends View {
    /**全部刷新*/
    public static final int AllRefresh = 0;
    /**刷新*/
    public static final int Refresh = 1;
    /** 加载 */
    public static final int LoadMore = 2;

    /**
     * Publish times of the first and last loaded items, set by getMaxTimeAndMinTime.
     */
    protected String maxTime;
    protected  String minTime;
    protected  String millinsecond;
    /**
     * 当前加载自定义
     */
    public int currentCustom=0;
    /** 内容为空时的提示 */
    protected RelativeLayout rlNullData;
    protected LinearLayout llLoading;
    /** 网络异常布局 */
    protected RelativeLayout rlNoInternet;
    protected TextView tvReload;

    /**
     * Shared sizing singleton, taken when the object is created.
     */
    protected StyleNumbers style = StyleNumbers.getInstance();

    /**
     * Set by subclasses once data has arrived; while true, showLoading does nothing.
     */
    public boolean hasLoad = false;
    public boolean isLoading = false;
    protected Activity mContext;
    protected View rootView;
    public int sectionType;// 区块类型

    public BaseView(Activity context) {
        super(context);
        mContext = context;
        // This runs inside the base constructor, so an override sees subclass fields before their
        // initializers have run.
        setFixAtionSize();
    }

    public abstract View getView();
    protected void setFixAtionSize() {}

    /**
     * 取列表首尾数据的发布时间
     */
    public void getMaxTimeAndMinTime(List<IndexDataBean.DisplaytypeBean> beanList) {
        if (beanList != null && beanList.size() > 0) {
            // Every element in the list needs at least one display item, because get(0) is called
            // on its display data; a null or empty list leaves both times unchanged.
            maxTime=beanList.get(0).getDisplayDatas().get(0).getPubtime();
            minTime=beanList.get(beanList.size()-1).getDisplayDatas().get(0).getPubtime();
        }
    }

    public void notiftyPlayer() {
    }

    public void initDatas(){}

    /**
     *
     * @param refresh
     *            true刷新,false加载更多
     */
    public void initDatas(boolean refresh){}
    /**
     *
     * @param refresh
     *            true刷新,false加载更多
     * @param channelId
     *              频道Id
     */
    public void initDatas(boolean refresh,String channelId){}

    /**
     * 选择栏目
     */
    public void initDatas(int selectPosition,String columnId){}

    public void addSyntonyList(AllCircleDetailListBean bean) {
    }

    public void delSyntonyList(AllCircleDetailListBean bean){

    }
    /**
     * 直播列表联动添加比赛
     */
    public void processLiveMatchAdd(String matchid){}
    /**
     * 直播列表联动删除比赛
     */
    public void processLiveMatchRemove(int live_status,String matchid){

    }

    /**
     * 直播列表联动比分更新
     */
    public void processLiveMatchScroceChanged(){

    }
    public void showToast(String text){
        Toast.makeText(mContext,text,Toast.LENGTH_SHORT).show();
    }
    public void showLoading(){
        // Each overlay view may stay null when a subclass has no such layout, so each one is
        // checked before use.
        if (llLoading!=null&&!hasLoad){
            llLoading.setVisibility(VISIBLE);
        }
    }
    public void closeRefresh(){
        if (llLoading!=null){
            llLoading.setVisibility(GONE);
        }

        if (rlNullData!=null){
            rlNullData.setVisibility(GONE);
        }

    }
}
