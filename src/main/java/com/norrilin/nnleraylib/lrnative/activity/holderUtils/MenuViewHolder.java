/*
 * Renders an index menu block either as paged grids or as one clickable grid, chosen by the type
 * code and the entry count. For type 6 with more than ten entries, initDatas splits the entries
 * into ten-entry MenuTypeView pages inside a ViewPager and adds one indicator dot per page, and
 * changePointBackground highlights the dot of the selected page. In every other case it sizes a
 * GridView's columns and dispatches each click by the entry's act code. A click can open a screen,
 * call expertYuliaoCallBack, call the MenuCallback given to setMenuCallback, or open a web page.
 */
package com.norrilin.nnleraylib.lrnative.activity.holderUtils;

import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.bean.index.DisplayDatas;
import com.norrilin.nnleraylib.bean.index.IndexDataBean;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.lrnative.activity.WebViewActivity;
import com.norrilin.nnleraylib.lrnative.activity.find.HotLiveMoreActivity;
import com.norrilin.nnleraylib.lrnative.activity.find.YTWebViewActivity;
import com.norrilin.nnleraylib.lrnative.activity.match.IntelligenceIActivity;
import com.norrilin.nnleraylib.lrnative.activity.match.adapter.MenuTypeVpAdapter;
import com.norrilin.nnleraylib.lrnative.activity.my.AccountActivity;
import com.norrilin.nnleraylib.lrnative.activity.team.HomeTeamActivity;
import com.norrilin.nnleraylib.lrnative.activity.user.ProfessorActivity;
import com.norrilin.nnleraylib.lrnative.activity.user.SpecialActivity;
import com.norrilin.nnleraylib.lrnative.activity.user.TranstActivity;
import com.norrilin.nnleraylib.lrnative.activity.viewmodel.HeadlinesAdapter;
import com.norrilin.nnleraylib.lrnative.activity.viewmodel.IndexMenuAdapter;
import com.norrilin.nnleraylib.lrnative.adapter.LeRayViewHolder;
import com.norrilin.nnleraylib.utlis.UserDataManager;
import com.norrilin.nnleraylib.view.MenuTypeView;

import java.util.ArrayList;
import java.util.List;

public class MenuViewHolder extends LeRayViewHolder {

    private ViewPager viewpager;
    private GridView menuGrid;
    private LinearLayout layoutPoint;
    /**
     * The three views are found once here; each bind shows either viewpager with layoutPoint or
     * menuGrid, and hides the rest.
     */
    public MenuViewHolder(View itemView) {
        super(itemView);
        viewpager=itemView.findViewById(R.id.viewpager);
        menuGrid=itemView.findViewById(R.id.menu_gridview);
        layoutPoint=itemView.findViewById(R.id.layoutPoint);
    }

    @Override
    public void initDatas(final IndexDataBean.DisplaytypeBean displaytypeBean, int type,HeadlinesAdapter.ExpertYuliaoCallBack expertYuliaoCallBack) {
        // A null entry list returns at once, so the views keep whatever the previous bind left in
        // them.
        if(displaytypeBean.getDisplayDatas()==null)return;
        // Paging happens only for type 6 with more than ten entries; exactly ten entries at type 6
        // go to the grid branch with five columns.
        if(type==6&&displaytypeBean.getDisplayDatas().size()>10){//使用ViewPager
            viewpager.setVisibility(View.VISIBLE);
            layoutPoint.setVisibility(View.VISIBLE);
            menuGrid.setVisibility(View.GONE);
            // Ceiling division: 23 entries give 2 full pages plus 1 for the remaining 3, so 3
            // pages, while 20 entries give exactly 2.
            int pages=displaytypeBean.getDisplayDatas().size()/10;
            if(displaytypeBean.getDisplayDatas().size()%10!=0){
                pages+=1;
            }
            List<MenuTypeView> listViews=new ArrayList<>();
            // Dots from an earlier bind are removed so the dot count matches this bind's page
            // count.
            layoutPoint.removeAllViews();
            for(int j=0;j<pages;j++){
                // The last page takes everything from j*10 to the end; with 23 entries page 2
                // covers indexes 20 to 22, and the other pages take exactly ten each.
                if(j==pages-1){
                    listViews.add(new MenuTypeView(mContext,displaytypeBean.getDisplayDatas().subList(j*10,displaytypeBean.getDisplayDatas().size()),expertYuliaoCallBack));
                }else{
                    listViews.add(new MenuTypeView(mContext,displaytypeBean.getDisplayDatas().subList(j*10,(j+1)*10),expertYuliaoCallBack));
                }
                // Each page gets one dot, first drawn with the dim shape and sized style.DP_8 by
                // style.DP_3, with small side and bottom margins.
                View pointView=new View(mContext);
                pointView.setBackgroundResource(R.drawable.shape_338d8d8d_conner_2);
                layoutPoint.addView(pointView);
                MethodBean.setViewWidthAndHeightLinearLayout(pointView,style.DP_8,style.DP_3);
                MethodBean.setLayoutMargin(pointView,style.DP_2,0,style.DP_2,style.DP_5);
            }
            MenuTypeVpAdapter adapter=new MenuTypeVpAdapter(listViews);
            viewpager.setAdapter(adapter);
            // The first page is shown first, so dot 0 is highlighted before any swipe.
            changePointBackground(0,layoutPoint);
            // Only onPageSelected acts: it moves the highlight to the dot at the newly selected
            // page index.
            viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {
                }

                @Override
                public void onPageSelected(int i) {
                    changePointBackground(i,layoutPoint);
                }

                @Override
                public void onPageScrollStateChanged(int i) {
                }
            });
        }else{//不使用viewpager
            layoutPoint.setVisibility(View.GONE);
            viewpager.setVisibility(View.GONE);
            menuGrid.setVisibility(View.VISIBLE);
            // Type 6 with six to ten entries uses five columns, giving two rows. Any other case
            // uses one column per entry, so 4 entries make a single row of 4.
            if(type==6&&displaytypeBean.getDisplayDatas().size()>5) {
                menuGrid.setNumColumns(5);
            }else {
                menuGrid.setNumColumns(displaytypeBean.getDisplayDatas().size());
            }
            IndexMenuAdapter adapter=new IndexMenuAdapter(displaytypeBean.getDisplayDatas());
            menuGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    // Position i indexes the same list the adapter was built from, so the tapped
                    // cell and the entry match.
                    final DisplayDatas item=displaytypeBean.getDisplayDatas().get(i);
                    // The act code picks the destination. Act 7 and any other unlisted code fall
                    // through to the web-page default.
                    switch (item.getAct()){
                        case 1:// 1_找战队
                            HomeTeamActivity.lauch(mContext);
                            break;
                        case 2:
                            IntelligenceIActivity.lauch(mContext);
                            break;
                        case 3:
                            SpecialActivity.lauch(0,mContext,"专题");
                            break;
                        case 4:
                            ProfessorActivity.lauch(mContext);
                            break;
                        case 5:
                            TranstActivity.lauch(mContext);
                            break;
                        case 6://6_赛事专家预料
                            // With no callback passed in, act 6 does nothing.
                            if(expertYuliaoCallBack!=null){
                                expertYuliaoCallBack.click();
                            }
                            break;
                        case 8://8_竞猜活动
                            // Acts 8 and 10 need a logged-in user; otherwise the account screen
                            // opens instead of the page.
                            if(UserDataManager.isLogin()){
                                YTWebViewActivity.lauchYT(mContext,"guessActivity/index.html#/pages/GuessActivity/GuessActivity");
                            }else {
                                AccountActivity.lauch(mContext);
                            }
                            break;
                        case 9://进入直播间
                            HotLiveMoreActivity.launch(mContext);
                            break;
                        case 10://签到
                            if(UserDataManager.isLogin()){
                                YTWebViewActivity.lauchQiandao(mContext);
                            }else {
                                AccountActivity.lauch(mContext);
                            }
                            break;
                        case 11:
                            // Act 11 is handed to the holder's MenuCallback and is ignored while
                            // none is set.
                            if(null!=menuCallback){
                                menuCallback.showMenuMsg();
                            }
                            break;
                        case 12:
                            YTWebViewActivity.lauch(mContext,"http://203.0.113.10:8888/csgo/");
                            break;
                        default://其他跳转h5
                            // The check and the page opened both use getH5ContentUrl.
                            if(TextUtils.isEmpty(item.getH5ContentUrl())){
                                // TextUtils.isEmpty is true for null or empty, so in both cases a
                                // short toast is shown and no page opens.
                                Toast.makeText(mContext,"该功能正在开发中",Toast.LENGTH_SHORT).show();
                            }else{
                                WebViewActivity.lauch(mContext,item.getH5ContentUrl(),item.getTitle(),1);
                            }
                            break;
                    }
                }
            });
            menuGrid.setAdapter(adapter);
        }
    }
    /**
     * Gives child n the solid shape and every other child the dim one; an n outside the child
     * range leaves all dots dim. Dots are added in page order, so child n is page n's dot.
     */
    private void changePointBackground(int n,LinearLayout linearLayout) {
        for (int i = 0; i < linearLayout.getChildCount(); i++) {
            if(i==n){
                linearLayout.getChildAt(i).setBackgroundResource(R.drawable.shape_8d8d8d_conner_2);
            }else {
                linearLayout.getChildAt(i).setBackgroundResource(R.drawable.shape_338d8d8d_conner_2);
            }
        }
    }
    /**
     * Receives act 11 clicks; stays null until setMenuCallback is called.
     */
    private MenuCallback menuCallback;
    public void setMenuCallback(MenuCallback menuCallback){
        this.menuCallback=menuCallback;
    }
    public interface MenuCallback{
        void showMenuMsg();
    }
}
