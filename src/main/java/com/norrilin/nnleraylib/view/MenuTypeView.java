/*
 * Builds a five-column menu grid from an inflated layout. It is not itself a View: the host
 * attaches the root returned by getView. A tap reads the item at that position and launches the
 * screen chosen by its act value, or hands act 6 to the supplied callback.
 */
package com.norrilin.nnleraylib.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.bean.index.DisplayDatas;
import com.norrilin.nnleraylib.lrnative.activity.find.YTWebViewActivity;
import com.norrilin.nnleraylib.lrnative.activity.match.IntelligenceIActivity;
import com.norrilin.nnleraylib.lrnative.activity.team.HomeTeamActivity;
import com.norrilin.nnleraylib.lrnative.activity.user.ProfessorActivity;
import com.norrilin.nnleraylib.lrnative.activity.user.SpecialActivity;
import com.norrilin.nnleraylib.lrnative.activity.user.TranstActivity;
import com.norrilin.nnleraylib.lrnative.activity.viewmodel.HeadlinesAdapter;
import com.norrilin.nnleraylib.lrnative.activity.viewmodel.IndexMenuAdapter;

import java.util.List;

public class MenuTypeView{
    private CustomGridView gridview;
    private List<DisplayDatas> subList;
    private Context mContext;
    private View rootView;

    private HeadlinesAdapter.ExpertYuliaoCallBack expertYuliaoCallBack;

    public MenuTypeView(Context mContext, List<DisplayDatas> subList,
                        HeadlinesAdapter.ExpertYuliaoCallBack expertYuliaoCallBack){
        this.subList = subList;
        this.mContext = mContext;
        this.expertYuliaoCallBack = expertYuliaoCallBack;

        rootView = View.inflate(mContext,R.layout.menu_type_view,null);

        initView();
    }

    /**
     * The listener indexes subList by grid position, so the adapter must show items in the same
     * order as this list.
     */
    private void initView(){
        gridview = (CustomGridView) rootView.findViewById(R.id.gridview);
        gridview.setNumColumns(5);
        IndexMenuAdapter adapter = new IndexMenuAdapter(subList);
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                DisplayDatas displayDatas = subList.get(i);
                // Act values 1 to 6 have fixed targets; any other value falls to default, so an
                // act of 7 with no content URL only shows the toast.
                switch (displayDatas.getAct()){
                    default:
                        // Opens getH5ContentUrl. Items without a content URL only
                        // get a toast.
                        if (TextUtils.isEmpty(displayDatas.getH5ContentUrl())){
                            Toast.makeText(mContext,"该功能正在开发中", Toast.LENGTH_SHORT).show();
                        } else {
                            YTWebViewActivity.lauch(mContext, displayDatas.getH5ContentUrl());
                        }
                        break;
                    case 1:
                        HomeTeamActivity.lauch(mContext);
                        break;
                    case 2:
                        IntelligenceIActivity.lauch(mContext);
                        break;
                    case 3:
                        // Opens the special screen with 0 and a fixed title.
                        SpecialActivity.lauch(0,mContext,"专题");
                        break;
                    case 4:
                        ProfessorActivity.lauch(mContext);
                        break;
                    case 5:
                        TranstActivity.lauch(mContext);
                        break;
                    case 6:
                        // With no callback, act 6 does nothing.
                        if (expertYuliaoCallBack!=null){
                            expertYuliaoCallBack.click();
                        }
                        break;
                }
            }
        });
        gridview.setAdapter(adapter);
    }

    public View getView(){
        return rootView;
    }
}
