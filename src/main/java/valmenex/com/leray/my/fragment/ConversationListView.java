/*
 * Wraps the conversation list layout as a BaseView and, in initDatas, requests a page of
 * conversations from the network layer; none of the callbacks act on the response.
 */
package valmenex.com.leray.my.fragment;

import android.view.View;

import valmenex.com.leray.R;
import com.norrilin.nnleraylib.bean.BaseListBean;
import com.norrilin.nnleraylib.bean.user.ConversionListBean;
import com.norrilin.nnleraylib.net.RequestService;
import valmenex.com.leray.view.BaseActivity;
import valmenex.com.leray.view.BaseView;
import valmenex.com.leray_new.net.NetWorkFactory_2;

import org.xutils.common.Callback;

public class ConversationListView extends BaseView {
    private BaseActivity mContext;
    /**
     * Page number sent with each request. It starts at 1 and nothing here changes it, so initDatas
     * always asks for page 1.
     */
    private int page = 1;
    public ConversationListView(BaseActivity mContext) {
        super(mContext);
        this.mContext = mContext;
    }

    @Override
    public View getView() {
        // Inflates a new view with no parent on every call, so repeated calls return separate view
        // trees.
        return View.inflate(mContext, R.layout.conversationlist,null);
    }

    @Override
    public void initDatas(){
        NetWorkFactory_2.getConversionList(mContext, page, new RequestService.ListCallBack<ConversionListBean>() {
            @Override
            public boolean onObjectCache(BaseListBean<ConversionListBean> result) {
                return false;
            }

            @Override
            public void onWin(BaseListBean<ConversionListBean> bean) {

            }

            @Override
            public void onFailed(Throwable e, boolean isOnCallback) {

            }

            @Override
            public void onCancel(Callback.CancelledException e) {

            }

            @Override
            public void onDone() {

            }
        });
    }
}
