/*
 * Shows a picker of users to mention with @, grouped as recent contacts and followed users, and
 * returns the picked nickname to the caller. Groups are first rebuilt from the LitePal store in
 * initDbData; if nothing is stored, a stored row fails to parse, or the followed group is stored
 * without users, initData fetches followed users from the network, paging by the last user's
 * followed time. Two lists are kept: mDataList is what the adapter shows and what the search
 * filter rewrites, while mainList keeps the full groups and is what saveData persists and what
 * clearing the search restores. Picking a user puts them at the head of the recent group, saves,
 * and finishes with RESULT_OK.
 */
package com.norrilin.nnleraylib.lrnative.activity.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.king.view.superswiperefreshlayout.SuperSwipeRefreshLayout;
import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.bean.BaseListBean;
import com.norrilin.nnleraylib.bean.user.AiteListBean;
import com.norrilin.nnleraylib.bean.user.UserBean;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.lrnative.activity.BaseActivity;
import com.norrilin.nnleraylib.lrnative.activity.user.adapter.AiteListAdapter;
import com.norrilin.nnleraylib.lrnative.activity.viewmodel.CircleLayoutCreaterManager;
import com.norrilin.nnleraylib.lrnative.view.VerticalSwipeRefreshLayout;
import com.norrilin.nnleraylib.net.NetWorkFactory_2;
import com.norrilin.nnleraylib.net.RequestService;
import com.norrilin.nnleraylib.view.LRTextView;

import org.xutils.common.Callback;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

//@会员列表
public class AiteListActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Groups shown by the adapter; aiteList replaces its contents with filtered copies, so while a
     * search is active it differs from mainList.
     */
    private List<AiteListBean> mDataList = new ArrayList<AiteListBean>();

    /**
     * Unfiltered groups, kept as JSON round-trip copies of the shown ones so filtering mDataList
     * leaves them whole; a recent group first created in onSearch is the one object placed in both
     * lists.
     */
    private List<AiteListBean> mainList = new ArrayList<AiteListBean>();

    private VerticalSwipeRefreshLayout verRefresh;

    private EditText etSearch;

    /**
     * Sent with the follow request and reset to 1 on a refresh; nothing here advances it, so
     * paging forward is carried by minTime, taken from the last user of each non-empty result.
     */
    private int page=1;

    private AiteListAdapter mAdapter;

    /**
     * A request code value for lauch; the result Intent carries the picked nickname under the
     * extra key "AiteItem".
     */
    public static final int AiteItem = 8;//输入@返回

    private static final int maxZuijin=3; //最近联系人最大显示值

    /**
     * Invoked by the adapter with the tapped user; the implementation in initView records the user
     * as a recent contact and closes the screen with the result.
     */
    public interface clickAiteItemListener{
        void onSearch(UserBean bean);
    }

    /**
     * The caller receives RESULT_OK in onActivityResult, with the chosen nickname in the
     * "AiteItem" extra.
     */
    public static void lauch(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, AiteListActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aite_list);

        // initView must run before initDbData because the stored-data path and the network
        // callbacks use mAdapter, verRefresh and the null-data view that it binds.
        initView();
        llLoading.setVisibility(View.VISIBLE);

        initDbData();
    }

    /**
     * Rebuilds both lists from the stored rows, posted to myHandler. Each stored user list is
     * parsed from strUserListJson; the recent group is inserted at index 0 and the follow group
     * appended, and minTime is taken from the last followed user so a later load-more continues
     * from there. Rows with any other group name are ignored.
     */
    private void initDbData() {
        myHandler.post(new Runnable() {
            @Override
            public void run() {
                List<AiteListBean> beanList = LitePal.findAll(AiteListBean.class);
                // Starts true, so when no follow row is stored at all the stored groups are shown
                // without a fetch; only a follow row stored with no users sets it false and forces
                // a refresh.
                boolean is_have_follow=true;
                if(beanList==null||beanList.size()<=0){
                    initData(true);
                }else {
                    closeRefresh();
                    for (int i = 0; i < beanList.size(); i++) {
                        try {
                            AiteListBean mAiteListBean = beanList.get(i);
                            String strUserlist = mAiteListBean.getStrUserListJson();
                            // A row counts as empty only if both the JSON string and the in-memory
                            // list are empty; such rows go into neither list.
                            if(TextUtils.isEmpty(strUserlist)&&(mAiteListBean.getUserList()==null||mAiteListBean.getUserList().size()<=0)){//未保存数据，但是分组已经保存
                                if(mAiteListBean.getGroupName().equals("我的关注")){
                                    is_have_follow=false;
                                }
                            }else{
                                List<UserBean> chat_user_lists = new ArrayList<UserBean>();
                                if (!TextUtils.isEmpty(strUserlist)) {
                                    chat_user_lists = JSON.parseArray(strUserlist, UserBean.class);
                                    mAiteListBean.setUserList(chat_user_lists);
                                }
                                // JSON round trip gives mainList its own copy, so the entry in
                                // mainList does not share a user list with the one shown in
                                // mDataList.
                                AiteListBean aiteListBean1 = JSON.parseObject(JSON.toJSONString(mAiteListBean), AiteListBean.class);
                                if(mAiteListBean.getGroupName().equals("我的关注")){
                                    is_have_follow=true;
                                    // With three stored users the followed time comes from index
                                    // 2; an empty or null list throws here and lands in the catch,
                                    // which refreshes from the network.
                                    minTime = mAiteListBean.getUserList().get(mAiteListBean.getUserList().size() - 1).getFlowedTime();
                                    mDataList.add(mAiteListBean);
                                    mainList.add(aiteListBean1);
                                } else if(mAiteListBean.getGroupName().equals("最近联系人")){
                                    //最近联系人 放在第一位
                                    mDataList.add(0, mAiteListBean);
                                    mainList.add(0, aiteListBean1);
                                }
                            }
                        }catch (Exception e){
                            // Rows added before the failure stay in both lists, and break stops
                            // processing further rows.
                            initData(true);
                            break;
                        }
                    }
                    if(!is_have_follow){
                        //重新请求网络
                        initData(true);
                    }else{
                        mAdapter.notifyDataSetChanged();
                    }
                }
            }
        });

    }

    /**
     * Also stops the pull animation of verRefresh; the null check covers calls made while
     * verRefresh is still unbound.
     */
    @Override
    protected void closeRefresh() {
        super.closeRefresh();
        if(verRefresh!=null){
            verRefresh.setRefreshing(false);
        }
    }

    /**
     * Requests one page of followed users. With isRefresh true it restarts from page 1 with an
     * empty minTime and replaces the follow group's users; with false it appends the page to them.
     * Any non-empty result is then saved and minTime moves to the last user's followed time. When
     * mDataList is empty, only a refresh returning users creates the group, and an empty refresh
     * shows the null-data view.
     */
    private void initData(final boolean isRefresh) {
        if(isRefresh){
            page = 1;
            minTime = "";
        }
        // The pull indicator is stopped as soon as the request is sent, not when it answers.
        closeRefresh();

        NetWorkFactory_2.getMyAttentPresonList(mContext, 0, page, minTime, new RequestService.ListCallBack<UserBean>() {
            @Override
            public void onWin(BaseListBean<UserBean> bean) {
                // True only for a non-null response holding at least one user; it gates every list
                // update and the save below.
                boolean is_have_new=bean!=null&&bean.getData()!=null&&bean.getData().size()>0;
                // A load-more while nothing is shown changes neither list, though returned users
                // still trigger saveData and move minTime.
                if(mDataList.size()<=0){
                    if(isRefresh){
                        if(is_have_new){
                            addFollowGroup(bean.getData());
                            mAdapter.notifyDataSetChanged();
                        }else{
                            rlNullData.setVisibility(View.VISIBLE);
                        }
                    }
                }else{
                    if(isRefresh){ //下拉刷新
                        if(is_have_new){
                            boolean is_have_group=false;
                            for (AiteListBean mAiteListBean : mDataList){
                                if (mAiteListBean.getGroupName().equals("我的关注")) {
                                    // The shown group's list is emptied and refilled in place, and
                                    // its stored JSON string cleared.
                                    mAiteListBean.getUserList().clear();
                                    mAiteListBean.setStrUserListJson("");
                                    List<UserBean> userBeans=new ArrayList<UserBean>();
                                    userBeans.addAll(bean.getData());
                                    mAiteListBean.getUserList().addAll(userBeans);
                                    break;
                                }
                            }
                            // mainList's follow group is given a new list instead of being filled
                            // in place, so its users stay separate from the shown group's list;
                            // is_have_group is set only from this loop.
                            for (AiteListBean mAiteListBean : mainList){
                                if (mAiteListBean.getGroupName().equals("我的关注")) {
                                    mAiteListBean.getUserList().clear();
                                    mAiteListBean.setStrUserListJson("");
                                    List<UserBean> userBeans=new ArrayList<UserBean>();
                                    userBeans.addAll(bean.getData());
                                    mAiteListBean.setUserList(userBeans);
                                    is_have_group=true;
                                    break;
                                }
                            }
                            // With no follow group in mainList, addFollowGroup appends a new one
                            // to both lists.
                            if(!is_have_group){
                                addFollowGroup(bean.getData());
                            }
                            mAdapter.notifyDataSetChanged();
                        }
                    }else{
                        // A load-more appends the page to the follow group of each list; if a list
                        // has no follow group the page is not added to it.
                        if(is_have_new){
                            for (AiteListBean mAiteListBean : mDataList){
                                if (mAiteListBean.getGroupName().equals("我的关注")) {
                                    mAiteListBean.getUserList().addAll(bean.getData());
                                    mAdapter.notifyDataSetChanged();
                                    break;
                                }
                            }
                            for (AiteListBean mAiteListBean : mainList){
                                if (mAiteListBean.getGroupName().equals("我的关注")) {
                                    mAiteListBean.getUserList().addAll(bean.getData());
                                    break;
                                }
                            }
                        }else{
                            showToast("暂无更多关注对象");
                        }
                    }
                }
                // For a page of 20 users, minTime is set from index 19 and sent with the next
                // load-more.
                if(is_have_new){
                    saveData();
                    minTime = bean.getData().get(bean.getData().size() - 1).getFlowedTime();
                }
            }

            @Override
            public void onFailed(Throwable error, boolean isOnCallback) {
                closeRefresh();
                AiteListActivity.this.showToast(error.getMessage());
                if (mDataList.size() <= 0) {
                    rlNullData.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onCancel(Callback.CancelledException cex) {

            }

            @Override
            public void onDone() {

            }

            @Override
            public boolean onObjectCache(BaseListBean<UserBean> bean) {
                return false;
            }
        });

    }

    /**
     * Adds the "我的关注" group to the shown list, and a copy of it to mainList, so a search
     * filtering the shown list leaves the stored group whole.
     */
    private void addFollowGroup(List<UserBean> users){
        AiteListBean aiteListBean=new AiteListBean();
        aiteListBean.setGroupName("我的关注");
        aiteListBean.setUserList(users);
        mDataList.add(aiteListBean);
        mainList.add(JSON.parseObject(JSON.toJSONString(aiteListBean), AiteListBean.class));
    }

    /**
     * Persists every group in mainList, upserting by groupName. Recent contacts are first cut to
     * entries at indexes below maxZuijin. Each user list is stored as JSON in strUserListJson,
     * which initDbData parses back. Exceptions are dropped, so a failed save leaves the screen
     * unchanged.
     */
    private void saveData(){
        try {
            for (final AiteListBean aiteListBean : mainList) {
                if (aiteListBean.getGroupName().equals("最近联系人")) {
                    if (aiteListBean.getUserList().size() > maxZuijin) {
                        for (int i = maxZuijin; i < aiteListBean.getUserList().size(); i++) {
                            if (aiteListBean.getUserList().get(i) != null) {
                                aiteListBean.getUserList().remove(aiteListBean.getUserList().get(i));
                            }
                        }
                    }
                }
                LitePal.where("groupName = ?", aiteListBean.getGroupName());
                String json_chat_user = JSON.toJSONString(aiteListBean.getUserList());
                aiteListBean.setStrUserListJson(json_chat_user);
                aiteListBean.saveOrUpdate("groupName = ?", aiteListBean.getGroupName());
            }
        }catch (Exception e){

        }
    }

    /**
     * Binds the views and listeners and builds mAdapter over mDataList; code elsewhere here only
     * changes that list's contents and then calls notifyDataSetChanged.
     */
    private void initView() {

        MethodBean.setLayoutMargin(findViewById(R.id.ll_topbar),0, style_2.statusBarHeight,0,0);

        LRTextView tvCancel = findViewById(R.id.tvCancel);
        tvCancel.setOnClickListener(this);

        rlNullData = findViewById(R.id.ui_RlNull);
        rlNullData.setOnClickListener(this);

        llLoading=findViewById(R.id.ui_Loading);

        verRefresh = findViewById(R.id.verRefresh);
        // Both pull directions are enabled: pulling down refreshes from page 1, pulling up loads
        // the page after minTime.
        verRefresh.setDirection(SuperSwipeRefreshLayout.Direction.BOTH);
        verRefresh.setOnRefreshListener(new SuperSwipeRefreshLayout.OnRefreshListener2(){
            @Override
            public void onRefresh() {
                initData(true);
            }

            @Override
            public void onUpLoad() {
                initData(false);
            }
        });


        etSearch = findViewById(R.id.etSearch);
        MethodBean.setTextViewSize_24(etSearch);
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filters on every text change using the trimmed text, so clearing the box
                // restores the full groups.
                aiteList(s.toString().trim());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        ImageView ivDel = findViewById(R.id.ivDel);
        ivDel.setOnClickListener(this);

        RecyclerView rvAite = findViewById(R.id.rvAiteAll);
        MethodBean.setRvVertical(rvAite,mContext);
        mAdapter = CircleLayoutCreaterManager.getInstance().getAiteListAdapter(mContext, mDataList, new clickAiteItemListener() {
            @Override
            public void onSearch(final UserBean bean) {
                if(bean==null){
                    return;
                }
                // Duplicates are judged with List.contains, so a user already in the recent group
                // is not added again and keeps their position.
                myHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Whether a recent group exists is judged from mDataList only; when there
                        // is none, a new group holding just this user is inserted at index 0 of
                        // both lists.
                        boolean is_have_contact=false;
                        if(mDataList.size()>0){
                            for (AiteListBean mAiteListBean : mDataList){
                                if (mAiteListBean.getGroupName().equals("最近联系人")) {
                                    is_have_contact=true;
                                    if(mAiteListBean.getUserList()!=null&&!mAiteListBean.getUserList().contains(bean)){//去重
                                        mAiteListBean.getUserList().add(0, bean);//添加最近联系人
                                    }
                                    break;
                                }
                            }

                        }
                        if(mainList.size()>0){
                            for (AiteListBean mAiteListBean : mainList){
                                if (mAiteListBean.getGroupName().equals("最近联系人")) {
                                    if(mAiteListBean.getUserList()!=null&&!mAiteListBean.getUserList().contains(bean)){//去重
                                        mAiteListBean.getUserList().add(0, bean);//添加最近联系人
                                    }
                                    break;
                                }
                            }
                        }
                        if(!is_have_contact){
                            AiteListBean aiteListBean = new AiteListBean();
                            aiteListBean.setGroupName("最近联系人");
                            List<UserBean> userBeanslist = new ArrayList<UserBean>();
                            userBeanslist.add(bean);
                            aiteListBean.setUserList(userBeanslist);

                            mDataList.add(0,aiteListBean);
                            mainList.add(0,aiteListBean);
                        }
                        // Saving before finishing trims the recent group and writes all of
                        // mainList; only the nickname is returned, not the user object.
                        saveData();
                        //跳回界面
                        Intent intent = new Intent();
                        intent.putExtra("AiteItem", bean.getNickName());
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                });

            }
        });
        rvAite.setAdapter(mAdapter);
    }

    /**
     * Filters the shown groups by a nickname substring. An empty query replaces mDataList with a
     * deep copy of mainList. Otherwise each shown group is matched by name to its mainList group,
     * and if one of its users matches, the shown list becomes a one-user list with a matching
     * user; groups with no match keep their current users. For example, the query "li" over a
     * follow group [lina, bo] shows [lina].
     */
    private void aiteList(String bookName) {

        if (TextUtils.isEmpty(bookName)) {
            try {
                List<AiteListBean> ListBean = JSON.parseArray(JSON.toJSONString(mainList), AiteListBean.class);
                mDataList.clear();
                mDataList.addAll(ListBean);
            }catch (Exception e){

            }
        } else {
            // If the previous keystroke left only the unnamed placeholder group, the real groups
            // are copied back from mainList before filtering again.
            if(mDataList.size()==1&&TextUtils.isEmpty(mDataList.get(0).getGroupName())){
                mDataList.clear();
                mDataList.addAll(JSON.parseArray(JSON.toJSONString(mainList), AiteListBean.class));
            }
            boolean hasFindList=false;
            for (AiteListBean mainBean : mDataList) {
                boolean hasFindUser = true;
                for (AiteListBean soutBean : mainList) {
                    if (soutBean.getGroupName().equals(mainBean.getGroupName())) {
                        List<UserBean> userList = soutBean.getUserList();
                        if (userList!=null&&userList.size() > 0&&hasFindUser) {
                            for (UserBean book : userList) {
                                String target_search = book.getNickName();
                                // A case-sensitive substring test, so "Li" does not match "lina".
                                if (target_search.contains(bookName)) {
                                    List<UserBean> userSearch = new ArrayList<UserBean>();
                                    userSearch.add(book);
                                    mainBean.setUserList(userSearch);
                                    hasFindUser = false;
                                    hasFindList=true;
                                }
                            }
                        }
                    }
                }
            }
            // With no match anywhere, the list is replaced by one group with an empty name, which
            // the placeholder check above recognises on the next keystroke. Its single user has
            // all three name fields set to the query, so typing "abc" offers a user named abc, and
            // tapping it returns "abc" through onSearch.
            if(!hasFindList){
                AiteListBean mainBean = new AiteListBean();
                mainBean.setGroupName("");
                List<UserBean> userSearch = new ArrayList<UserBean>();
                UserBean book = new UserBean();
                book.setNickName(bookName);
                book.setNickname(bookName);
                book.setUserName(bookName);
                userSearch.add(book);
                mainBean.setUserList(userSearch);
                mDataList.clear();
                mDataList.add(mainBean);
            }
        }

        mAdapter.notifyDataSetChanged();
    }

    /**
     * Clearing the search box goes through the text watcher and restores the full groups; tapping
     * the null-data view retries a refresh from page 1.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ivDel) {
            etSearch.setText("");
        } else if (id == R.id.tvCancel) {
            finish();
        } else if (id == R.id.ui_RlNull) {
            initData(true);
        }
    }

}
