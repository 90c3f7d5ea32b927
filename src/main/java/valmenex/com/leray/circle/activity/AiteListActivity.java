/*
 * Lets the user pick a person from the locally stored users and returns the chosen name to the
 * activity that started it. Every change to the search box runs an asynchronous LitePal query for
 * up to 20 users whose nickName contains the typed text. The result is posted to myHandler, which
 * rebuilds mDataList in place and refreshes the adapter. Choosing an item ends the screen with
 * RESULT_OK and the name in the "AiteItem" extra.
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
import com.norrilin.nnleraylib.bean.user.AiteListBean;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.bean.user.UserBean;
import valmenex.com.leray.circle.adapter.AiteListAdapter;
import valmenex.com.leray.view.BaseActivity;
import valmenex.com.leray_new.layoutcreater.CircleLayoutCreaterManager;
import valmenex.com.leray_new.util.MethodBean_2;

import org.litepal.LitePal;
import org.litepal.crud.callback.FindMultiCallback;

public class AiteListActivity extends BaseActivity implements View.OnClickListener{

    private EditText etSearch;
    private AiteListAdapter mAdapter;
    /**
     * Passed to the adapter in initView and cleared and refilled in place on every query, so
     * notifyDataSetChanged only works while this list object is never replaced.
     */
    private List<AiteListBean> mDataList = new ArrayList<>();
    public static final int AiteItem = 8;
    /**
     * Starts empty, so the first load uses the pattern "%%", which matches any non-null nickName.
     */
    private String strSearch = "";

    /**
     * 启动方法
     */
    public static void lauch(BaseActivity activity,int requestCode) {
        Intent intent = new Intent(activity, AiteListActivity.class);

        // The caller gets the picked name back in onActivityResult under this requestCode, in the
        // "AiteItem" extra.
        activity.startActivityForResult(intent, requestCode);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aite_list);

        // initView must run first because it creates mAdapter, which the query callback in
        // initData notifies.
        initView();
        initData();
    }

    /**
     * Queries at most 20 users whose nickName contains strSearch. When the query finishes,
     * mDataList is replaced with one group: either all matches under a fixed group name, or, for a
     * non-empty search with no matches, a single placeholder user.
     */
    private void initData() {
        //从本地数据库读取缓存数据
        LitePal.limit(20).where("nickName like ?","%"+strSearch+"%").findAsync(UserBean.class).listen(new FindMultiCallback<UserBean>() {
            @Override
            public void onFinish(final List<UserBean> allBaseBeans) {
                myHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        mDataList.clear();
                        // All matches share one group; for example, typing "an" with three
                        // matching users yields one AiteListBean holding those three users.
                        if(allBaseBeans != null && allBaseBeans.size() > 0){
                            AiteListBean item = new AiteListBean();
                            item.setGroupName("关注的人");
                            item.setUserList(allBaseBeans);
                            mDataList.add(item);
                        }else{
                            // With no matches and an empty search, the list stays cleared and
                            // the adapter is notified so the view drops the previous rows.
                            if(TextUtils.isEmpty(strSearch)) {
                                mAdapter.notifyDataSetChanged();
                                return;
                            }
                            AiteListBean item = new AiteListBean();
                            List<UserBean> mNullData = new ArrayList<>();
                            UserBean mNull = new UserBean();
                            // The placeholder is not a stored user: it has isFlow set to -1, the
                            // typed text as its nickName, and its group has no name.
                            mNull.setIsFlow(-1);
                            mNull.setNickName(strSearch);
                            mNullData.add(mNull);
                            item.setUserList(mNullData);
                            mDataList.add(item);
                        }

                        mAdapter.notifyDataSetChanged();
                    }
                });
            }
        });

    }

    private void initView() {
        TextView tvCancel = (TextView) findViewById(R.id.tvCancel);
        tvCancel.setOnClickListener(this);

        rlNullData = (RelativeLayout) findViewById(R.id.ui_RlNull);
        rlNullData.setOnClickListener(this);
        llLoading = (LinearLayout) findViewById(R.id.ui_Loading);

        etSearch = (EditText) findViewById(R.id.etSearch);
        MethodBean_2.setTextViewSize_24(etSearch);
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Each keystroke, paste or deletion starts a new query with the whole current
                // text; clearing through ivDel also lands here with an empty string and reloads
                // the unfiltered list.
                strSearch = charSequence.toString();
                initData();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        ImageView ivDel = (ImageView) findViewById(R.id.ivDel);
        ivDel.setOnClickListener(this);


        RecyclerView rvAiteAll = (RecyclerView) findViewById(R.id.rvAiteAll);
        MethodBean.setRvVertical(rvAiteAll,mContext);
        // The adapter calls onSearch with a name, which becomes this activity's result before it
        // finishes.
        mAdapter = CircleLayoutCreaterManager.getInstance().getAiteListAdapter(mContext, mDataList, new clickAiteItemListener() {
            @Override
            public void onSearch(String name) {
                Intent aiteIntent = new Intent();
                aiteIntent.putExtra("AiteItem",name);
                setResult(RESULT_OK, aiteIntent);
                finish();
            }
        });
        rvAiteAll.setAdapter(mAdapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tvCancel:
                this.finish();
                break;
            // The empty-data view reruns the same query.
            case R.id.ui_RlNull:
                initData();
                break;
            case R.id.ivDel:
                etSearch.setText("");
                break;
        }
    }

    public interface clickAiteItemListener {
        void onSearch(String name);
    }
}
