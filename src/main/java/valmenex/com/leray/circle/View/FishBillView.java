/*
 * Builds a screen section from fish_bill_view in which only the empty-data placeholder is wired,
 * made visible and registered for clicks. The constructor inflates the layout and sets up the
 * placeholder. initDatas(boolean) marks the view as not loaded, records the refresh flag and then
 * runs the inherited no-argument initDatas().
 */
package valmenex.com.leray.circle.View;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;

import com.norrilin.nnleraylib.lrnative.view.BaseView;

import valmenex.com.leray.R;
import valmenex.com.leray.circle.MainCircleView;

public class FishBillView extends BaseView implements View.OnClickListener {
    private boolean isRefresh;
    private MainCircleView fatherView;


    public FishBillView(Activity activity, MainCircleView fatherView) {
        super(activity);
        this.fatherView = fatherView;
        // rootView must be assigned before initView(), which looks up the placeholder inside it.
        this.rootView = View.inflate(activity, R.layout.fish_bill_view, null);
        initView();
    }

    @Override
    public void initDatas(boolean isRefresh) {
        super.initDatas(isRefresh);
        this.hasLoad = false;
        this.isRefresh = isRefresh;
        initDatas();
    }


    private void initView(){
        rlNullData = (RelativeLayout) rootView.findViewById(R.id.ui_RlNull);
        rlNullData.setOnClickListener(this);
        rlNullData.setVisibility(View.VISIBLE);


    }

    @Override
    public View getView() {
        return this.rootView;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
        }
    }
}
