/*
 * Lets the user pick a circle name from records saved locally through LitePal, filtered live by
 * the search box, and returns the chosen name as the result extra "huatiItem". Each text change
 * stores the text in strPost and starts an asynchronous query. Results are applied through a
 * Runnable posted to myHandler, and only if strPost still equals the text the query was built for.
 * When a non-empty search finds no rows, a single placeholder entry built from the search text is
 * shown, so the typed name itself can be picked.
 */
package valmenex.com.leray.circle.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import valmenex.com.leray.R;
import com.norrilin.nnleraylib.bean.circle.AllCircleDetailListBean;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.lrnative.adapter.MyItemClickListener;
import valmenex.com.leray.view.BaseActivity;
import com.norrilin.nnleraylib.lrnative.adapter.BaseRecycleViewAdapter;
import valmenex.com.leray_new.layoutcreater.CircleLayoutCreaterManager;
import valmenex.com.leray_new.util.MethodBean_2;

import org.litepal.LitePal;
import org.litepal.crud.callback.FindMultiCallback;

/**
 * 圈子搜索页面
 */
public class HuatiListSearchActivity extends BaseActivity implements View.OnClickListener {
    /**
     * 选择话题请求码
     */
    public static final int HuatiItem = 7;
    private TextView tvCancel;
    private EditText etSearch;
    /**
     * 圈子搜索
     */
    private String strPost = "";
    /**
     * adapter数据
     */
    private List<AllCircleDetailListBean> mDataList = new ArrayList<>();
    private BaseRecycleViewAdapter<AllCircleDetailListBean> mAdapter;

    /**
     * Started for a result with request code HuatiItem (7), so the caller has to match that code
     * when reading the result.
     */
    public static void lauch(BaseActivity mContext) {
        Intent intent = new Intent(mContext, HuatiListSearchActivity.class);
        mContext.startActivityForResult(intent, HuatiItem);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_huati_list);
        initView();
        initDatas();
    }

    /**
     * 去数据库找保存的圈子
     */
    private void initDatas() {
        // Snapshot of the search text at request time, used in xiugaiBean to discard results that
        // arrive after the text has changed.
        final String query = strPost;
        if (TextUtils.isEmpty(strPost)) {
            // With empty text, this fetches up to 100 rows whose saveType is "2". Otherwise it
            // also requires circleName to contain the text; for example, "ab" becomes the LIKE
            // pattern "%ab%".
            LitePal.limit(100).offset(0).where("saveType = ? ", "2").findAsync(AllCircleDetailListBean.class).listen(new FindMultiCallback<AllCircleDetailListBean>() {
                @Override
                public void onFinish(List<AllCircleDetailListBean> t) {
                    xiugaiBean(query, t);
                }
            });
        } else {
            LitePal.limit(100).offset(0).where("saveType = ? and circleName like ?", "2", "%" + strPost + "%").findAsync(AllCircleDetailListBean.class).listen(new FindMultiCallback<AllCircleDetailListBean>() {
                @Override
                public void onFinish(List<AllCircleDetailListBean> t) {
                    xiugaiBean(query, t);
                }
            });
        }
    }

    private void xiugaiBean(final String query, final List<AllCircleDetailListBean> sqlList) {
        // The staleness check runs when the Runnable executes, so any keystroke typed in the
        // meantime has already updated strPost.
        myHandler.post(new Runnable() {
            @Override
            public void run() {
                // A result for an older query is dropped.
                if (!query.equals(strPost)) {
                    return;
                }
                // The list is cleared before every apply, so an empty search that returns no rows
                // ends with an empty list.
                mDataList.clear();
                if (sqlList != null && sqlList.size() > 0) {
                    mDataList.addAll(sqlList);
                } else {
                    if (TextUtils.isEmpty(strPost)) {
                        mAdapter.notifyDataSetChanged();
                        return;
                    }
                    // The placeholder has circleId "-1", isFlow -1, an empty picture and the text
                    // wrapped in '#'. For example, "abc" becomes "#abc#", and tapping it returns
                    // that wrapped name.
                    AllCircleDetailListBean bean = new AllCircleDetailListBean();
                    bean.setCircleId("-1");
                    bean.setIsFlow(-1);
                    bean.setCirclePic("");
                    bean.setCircleName("#" + strPost + "#");
                    mDataList.add(bean);
                }
                mAdapter.notifyDataSetChanged();
            }
        });
    }



    private void initView() {
        tvCancel = (TextView) findViewById(R.id.tvCancel);
        tvCancel.setOnClickListener(this);
        rlNullData = (RelativeLayout) findViewById(R.id.ui_RlNull);
        rlNullData.setOnClickListener(this);
        llLoading = (LinearLayout) findViewById(R.id.ui_Loading);
        etSearch = (EditText) findViewById(R.id.etSearch);
        MethodBean_2.setTextViewSize_24(etSearch);
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every change, including the empty text set by ivDel, starts a new query.
                strPost = s.toString();
                initDatas();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        ((ImageView) findViewById(R.id.ivDel)).setOnClickListener(this);
        RecyclerView rvSearchPost = (RecyclerView) this.findViewById(R.id.rvSearchPost);
        MethodBean.setRvVertical(rvSearchPost, mContext);
        mAdapter = CircleLayoutCreaterManager.getInstance().getPostListAdapter(mContext, mDataList);
        mAdapter.setOnItemClickListener(new MyItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Returns only the circle name of the tapped row and closes the screen with
                // RESULT_OK.
                Intent intent = new Intent();
                intent.putExtra("huatiItem", mDataList.get(position).getCircleName());
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        rvSearchPost.setAdapter(mAdapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ui_RlNull://空数据页，重新加载
                initDatas();
                break;
            case R.id.ivDel://清空输入内容
                etSearch.setText("");
                break;
            case R.id.tvCancel://取消
                finish();
                break;
        }
    }
}
