/*
 * Shows one user's profile page: a header with avatar, background, name, signature, city, fish
 * age, gender icon and follow button, above a tab strip and a pager holding one CirclePublishView
 * per tab. onCreate reads the user id, binds the views, then requests the profile; a successful
 * response fills the tab list, header and pager, then selects the current tab. The tab strip and
 * pager stay in step: a tab tap moves the pager, and each page change marks the tab and tells that
 * page's view to load. The follow button toggles follow state through a remote action, and
 * loadType blocks new taps while one is pending.
 */
package valmenex.com.leray.find.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.drawable.ScalingUtils;
import com.norrilin.nnleraylib.view.NaImageView;

import org.xutils.common.Callback;

import java.util.ArrayList;
import java.util.List;

import valmenex.com.leray.R;
import valmenex.com.leray.R.style;
import com.norrilin.nnleraylib.bean.BaseBean;
import com.norrilin.nnleraylib.bean.circle.CirclePersonalMainPageBean;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.lrnative.activity.user.adapter.CirclePersonalAdapter;
import com.norrilin.nnleraylib.lrnative.activity.user.view.CirclePublishView;
import com.norrilin.nnleraylib.lrnative.adapter.MyItemClickListener;
import com.norrilin.nnleraylib.net.RequestService;
import valmenex.com.leray.view.BaseActivity;
import com.norrilin.nnleraylib.lrnative.adapter.BaseRecycleViewAdapter;
import com.norrilin.nnleraylib.lrnative.view.CustomBugViewPager;
import valmenex.com.leray_new.interfacepack.ActionCallBack;
import valmenex.com.leray_new.layoutcreater.FindLayoutCreateManager;
import valmenex.com.leray_new.net.NetWorkFactory_2;
import valmenex.com.leray_new.operationmanagetools.OperationManagementTools;
import valmenex.com.leray_new.util.MethodBean_2;

/**
 * 个人主页
 */

public class PersonalPageActivity extends BaseActivity implements View.OnClickListener {

    private ImageView ivPersonMerely;
    private RecyclerView rvPersonTab;
    private CustomBugViewPager vpPersonal;
    private RelativeLayout llPresonTitle;
    private NaImageView ivPersonAttent, ivPersonHeader, ivPersonBackground;
    private ImageView ivPersonGender;
    private TextView tvPersonName, tvPersonComment, tvPersonGrade, tvPersonAddress;
    private ProgressBar pbAttent;

    /**
     * Last successful profile response. It stays null until the first success, so onFailed uses it
     * to decide whether to show the empty panel, and deleteOperate uses it as a guard.
     */
    private CirclePersonalMainPageBean mainBean=null;
    private CirclePersonalMainPageBean.UserBean userBean=null;
    private List<CirclePersonalMainPageBean.TabsBean> mTabList=new ArrayList<>();
    private BaseRecycleViewAdapter<CirclePersonalMainPageBean.TabsBean> mTabAdapter;
    /**
     * Index of the selected tab, starting at 0; selectItem clears the flag on the tab at this
     * index before moving it.
     */
    private int clickPos=0;
    private String personId;
    /**
     * One page view per tab, in the same order as mTabList, so a pager position is also a tab-list
     * index.
     */
    private List<CirclePublishView> viewList=new ArrayList<>();
    /**
     * Set to 1 while a follow request is in flight and back to 0 when it ends; onClick ignores
     * follow taps while it is 1.
     */
    private int loadType=0;

    /**
     * Starts this screen with the user id stored under the "id" extra, which is the key onCreate
     * reads back.
     */
    public static void lauch(Context context, String id) {
        Intent intent = new Intent(context, PersonalPageActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_page);
        personId = getIntent().getStringExtra("id");
        // replace removes every '@', so "@12@3" becomes "123".
        if (personId.contains("@"))
            personId = personId.replace("@", "");
        initView();
        // The loading panel is shown before the first request.
        llLoading.setVisibility(View.VISIBLE);
        initData();
    }


    private void initData() {
            NetWorkFactory_2.getCirclePersonData(mContext, personId, new RequestService.ObjectCallBack<CirclePersonalMainPageBean>() {
                @Override
                public void onWin(BaseBean<CirclePersonalMainPageBean> bean) {
                    closeRefresh();
                    // Data counts only when both the response wrapper and its payload are
                    // non-null.
                    boolean isData = bean != null && bean.getData() != null;
                    CirclePersonalMainPageBean bean1 = bean != null ? bean.getData() : null;
                    // The title bar is reset to transparent on every response and gets the solid
                    // colour only in the empty branch below.
                    titleBar.setBackground(ContextCompat.getColor(mContext, R.color.transparent));
                    if (isData) {
                        mainBean=bean1;
                        userBean=mainBean.getUser();
                        mTabList.clear();
                        mTabList.addAll(bean1.getTabs());
                        // The grid span is set from the tab count, for example 3 tabs give 3,
                        // replacing the 4 set in initView.
                        MethodBean.setRvGridLayout(rvPersonTab,mContext,bean1.getTabs().size());
                        mTabAdapter.notifyDataSetChanged();
                        initPersonInfo();
                        // The pager must be built before selectItem, because selectItem indexes
                        // viewList.
                        initViewPager();
                        selectItem(clickPos);
                    } else {
                        rlNullData.setVisibility(View.VISIBLE);
                        titleBar.setBackground(ContextCompat.getColor(mContext, R.color.color_FFD100));
                    }

                }

                @Override
                public void onFailed(Throwable e, boolean isOnCallback) {
                    closeRefresh();
                    titleBar.setBackground(ContextCompat.getColor(mContext, R.color.transparent));
                    // The empty panel appears only when no earlier load succeeded, so a failed
                    // reload leaves the data already shown.
                    if(mainBean==null){
                        titleBar.setBackground(ContextCompat.getColor(mContext, R.color.color_FFD100));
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
                public boolean onObjectCache(BaseBean<CirclePersonalMainPageBean> bean) {
                    return false;
                }
            });
    }

    /**
     * Builds one page per tab from the tab's type and the shown user's id, then hands the whole
     * list to the pager adapter.
     */
    private void initViewPager(){
        for(CirclePersonalMainPageBean.TabsBean tabsBean:mTabList){
            viewList.add(new CirclePublishView(mContext,tabsBean.getType(),userBean.getUserId()));
        }
        CirclePersonalAdapter adapter=new CirclePersonalAdapter(viewList);
        vpPersonal.setAdapter(adapter);
    }



    /**
     * Moves the click flag from the old tab to the new one, redraws the strip, and asks the
     * matching page to load. For example, going from 0 to 2 sets tab 0 to false and tab 2 to true,
     * then calls viewList.get(2).initData(true). The index must be valid in both mTabList and
     * viewList.
     */
    private void selectItem(int clickPos) {
        mTabList.get(this.clickPos).setClick(false);
        this.clickPos=clickPos;
        mTabList.get(this.clickPos).setClick(true);
        mTabAdapter.notifyDataSetChanged();
        viewList.get(clickPos).initData(true);
    }

    private void initPersonInfo() {
        // This runs before any successful load and after every follow toggle, so it returns early
        // when no user is loaded.
        if(userBean==null){
            return ;
        }

        // isFlow == 1 means the user is followed and shows attention1_white; any other value shows
        // attention_white.
        if (userBean.getIsFlow() != 1) {
            ivPersonAttent.loadImageWithDefault("", R.drawable.attention_white);
        } else {
            ivPersonAttent.loadImageWithDefault("", R.drawable.attention1_white);
        }
        // Only the string "1" selects the male icon; any other value shows the female icon.
        if (userBean.getGender().equals("1")) {
            ivPersonGender.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.gender_man));
        } else {
            ivPersonGender.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.gender_girl));
        }

        ivPersonHeader.loadRoundImageWithDefault(userBean.getHeadImageUrl(), R.drawable.default_head);
        ivPersonBackground.loadImageWithDefault(userBean.getBackgroundImage(), R.drawable.backgroundzhuye,ScalingUtils.ScaleType.CENTER_CROP);
        tvPersonName.setText(userBean.getNickName());
        // TextUtils.isEmpty covers both null and "", so either one shows the placeholder text.
        if (TextUtils.isEmpty(userBean.getSignaTure())) {
            tvPersonComment.setText("用户很懒,没有留下信息");
        } else {
            tvPersonComment.setText(userBean.getSignaTure());
        }
        if (TextUtils.isEmpty(userBean.getCity())) {
            tvPersonAddress.setText("未知");
        } else {
            tvPersonAddress.setText(userBean.getCity());
        }
        // The fish-age value is shown after the "鱼龄:" prefix.
        tvPersonGrade.setText("鱼龄:" + userBean.getFishAge());

    }

    /**
     * Finds and sizes every view. titleBar, rlNullData, rlNoInternet, llLoading and tvReload are
     * not declared in this class; they are assigned here. The margins come from the style resource
     * ids passed to MethodBean.
     */
    private void initView() {
        llPresonTitle = findViewById(R.id.llPresonTitle);
        titleBar = findViewById(R.id.titleBar);
        titleBar.autoSize();
        RelativeLayout rlPersonLayout=findViewById(R.id.rlPerSonLayout);
        rlNullData = rlPersonLayout.findViewById(R.id.ui_RlNull);
        TextView tvData=findViewById(R.id.tvData);
        tvData.setText("暂无用户数据");
        rlNullData.setOnClickListener(this);
        rlNoInternet = rlPersonLayout.findViewById(R.id.ui_RlNotInternet);
        llLoading = rlPersonLayout.findViewById(R.id.ui_Loading);
        tvReload = rlNoInternet.findViewById(R.id.tvReload);
        tvReload.setOnClickListener(this);
        RelativeLayout rlPersonHeaderLayout=findViewById(R.id.rlPersonHeaderLayout);
        MethodBean.setViewWidthAndHeightLinearLayout(rlPersonHeaderLayout, 0,style.find_style_386);
        ivPersonBackground=findViewById(R.id.ivPersonBackground);
        ivPersonHeader = findViewById(R.id.ivPersonHeader);
        MethodBean.setViewMarginWithRelative(true,ivPersonHeader,style.find_style_108,style.find_style_108, style.detailpost_39,style.find_style_170,style.find_style_44,0);
        RelativeLayout rlPersonAttent=findViewById(R.id.rlPersonAttent);
        MethodBean.setViewMarginWithRelative(true,rlPersonAttent,style.data_style_118,style.data_style_48, style.data_style_54,style.find_style_177,style.detailpost_36,0);
        ivPersonAttent=findViewById(R.id.ivPersonAttent);
        rlPersonAttent.setOnClickListener(this);
        RelativeLayout rlPersonLayout1=findViewById(R.id.rlPersonNameLayout);
        MethodBean.setViewMarginWithRelative(false,rlPersonLayout1,0,0,0,style.find_style_177,0,style.index_comment_25);
        tvPersonName = findViewById(R.id.tvPersonName);
        MethodBean_2.setTextViewSize_32(tvPersonName);
        tvPersonComment = findViewById(R.id.tvPersonComment);
        MethodBean_2.setTextViewSize_26(tvPersonComment);
        RelativeLayout rlPetsonBottomLayout=findViewById(R.id.rlPetsonBottomLayout);
        MethodBean.setViewMarginWithRelative(false,rlPetsonBottomLayout,0,0,0,style.circle_style_16,0,style.circle_style_16);
        tvPersonAddress = findViewById(R.id.tvPersonAddress);
        MethodBean_2.setTextViewSize_22(tvPersonAddress);
        tvPersonGrade = findViewById(R.id.tvPersonGrade);
        MethodBean_2.setTextViewSize_22(tvPersonGrade);
        pbAttent = findViewById(R.id.pbAttent);
        ivPersonGender = findViewById(R.id.ivPersonGender);
        rvPersonTab=findViewById(R.id.rvPersonTab);
        // Four columns is the initial span, used until initData supplies the real tab count.
        MethodBean.setRvGridLayout(rvPersonTab,mContext,4);
        mTabAdapter= FindLayoutCreateManager.getInstance().getPersonTabAdapter(mContext,mTabList);
        // A tab tap only moves the pager; the tab highlight and page loading are then driven by
        // onPageSelected through selectItem.
        mTabAdapter.setOnItemClickListener(new MyItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                vpPersonal.setCurrentItem(position);
            }
        });
        rvPersonTab.setAdapter(mTabAdapter);
        vpPersonal=findViewById(R.id.vpPersonal);
        vpPersonal.addOnPageChangeListener(new CustomBugViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Every page change, by swipe or tab tap, goes through selectItem, so the tab flag
                // and page loading stay in line with the pager.
                selectItem(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rlPersonAttent:
                // A second follow tap while a request is pending is dropped.
                if(loadType==1){
                    return ;
                }
                deleteOperate();
                break;
            case R.id.ui_RlNull:
            // Tapping the empty-data panel or the reload button shows the loader and repeats the
            // full profile request.
            case R.id.tvReload:
                llLoading.setVisibility(View.VISIBLE);
                initData();
                break;
        }
    }


    /**
     * Sets loadType to 1, then swaps the follow icon for the progress bar and sends the follow
     * action with the user id, the code 201 and whether the user is currently followed. On success
     * isFlow flips, so 1 becomes 0 and any other value becomes 1, and the header is redrawn to
     * switch the icon. On failure the views are restored, isFlow is unchanged and the message is
     * shown. With no loaded data, loadType returns to 0 at once.
     */
    private void deleteOperate() {
        loadType=1;
        if (mainBean!= null) {
            pbAttent.setVisibility(View.VISIBLE);
            ivPersonAttent.setVisibility(View.INVISIBLE);
            OperationManagementTools.userFarouriteAction(mContext, mainBean.getUser().getUserId(), 201, mainBean.getUser().getIsFlow()==1, new ActionCallBack() {

                @Override
                public void onSuccess(String str) {
                    showToast(str);
                    loadType=0;
                    pbAttent.setVisibility(View.INVISIBLE);
                    ivPersonAttent.setVisibility(View.VISIBLE);
                    if(mainBean.getUser().getIsFlow()==1){
                        mainBean.getUser().setIsFlow(0);
                    }else{
                        mainBean.getUser().setIsFlow(1);
                    }
                    initPersonInfo();
                }

                @Override
                public void onFailed(String message) {
                    loadType=0;
                    ivPersonAttent.setVisibility(View.VISIBLE);
                    pbAttent.setVisibility(View.INVISIBLE);
                    showToast(message);
                }
            });
        } else {
            loadType=0;
            showToast("数据有误");
        }
    }

}
