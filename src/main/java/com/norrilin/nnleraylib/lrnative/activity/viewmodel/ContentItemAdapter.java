/*
 * Shows a list of player stat rows through a BaseAdapter. getCount and getItem read the list given
 * to the constructor, which must not be null, and getView fills one row from the matching entry.
 */
package com.norrilin.nnleraylib.lrnative.activity.viewmodel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.bean.match.BollDatas;
import com.norrilin.nnleraylib.view.LRImageView;
import com.norrilin.nnleraylib.view.LRTextView;

import java.util.List;

/**
 * 赛事信息中球员数据适配器
 */

public class ContentItemAdapter extends BaseAdapter {
    private List<BollDatas> list = null;

    public ContentItemAdapter(List<BollDatas> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids do not follow an entry if the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row and holder are built on every call; convertView is not reused, so each call
        // inflates the layout again.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.qiuyuan_item,null);
        Viewholder viewhold = new Viewholder(view);
        view.setTag(viewhold);
        viewhold.setDatas(list.get(position));
        return view;
    }

    /**
     * Returns the held list itself, not a copy.
     */
    public List<BollDatas> getDatas() {
        return list;
    }

    private class Viewholder {
        LRTextView numsshow, sumtvshow, nametvshow, teamtvshow;
        LRImageView bollImg;

        public Viewholder(View view) {
            numsshow = view.findViewById(R.id.numshow);//排名
            nametvshow = view.findViewById(R.id.tvRankingOf_B);//球员名称
            teamtvshow = view.findViewById(R.id.teamNametvshow);//球队名称
            sumtvshow = view.findViewById(R.id.sumtvshow);//总得分
            bollImg = view.findViewById(R.id.boll_Img);//球员图像
        }

        public void setDatas(BollDatas bollDatas) {
            numsshow.setText(bollDatas.getNum());
            sumtvshow.setText(bollDatas.getSum());
            nametvshow.setText(bollDatas.getName());
            teamtvshow.setText(bollDatas.getTeam_Name());
            bollImg.loadRoundImageQuickly(bollDatas.getImgurl());
        }
    }
}
