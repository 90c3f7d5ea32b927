/*
 * Backs a ListView of HeadLinesDatas rows, picking one of three layouts per row from the row's
 * type string. Type "2" shows a title, a name, a count and three images. Type "1" shows a title, a
 * name, a count and a single image. Type "3" embeds a horizontally scrolling RecyclerView filled
 * with twenty generated Answer entries through IndexListDatasAdapter. Every row is built from a
 * freshly inflated layout, and each holder object is attached as the view's tag.
 */
package valmenex.com.leray.index.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import valmenex.com.leray.R;
import valmenex.com.leray.adapter.IndexListDatasAdapter;
import com.norrilin.nnleraylib.bean.user.Answer;
import valmenex.com.leray.bean.HeadLinesDatas;
import valmenex.com.leray.view.PullToRefreshRecyclerView;

/**
 * 资料库adapter
 */

public class BallDatasAdapter extends BaseAdapter {

    /**
     * Row data shared with the caller. getCount and getView read it directly, so changes only
     * appear after the list is refreshed.
     */
    private List<HeadLinesDatas> list;
    private Context context;

    public BallDatasAdapter(Context context, List<HeadLinesDatas> list) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The row index doubles as the id, so ids are not stable if rows are inserted or removed.
        return i;
    }

    /**
     * getType() is compared with equals, so every row must have a non-null type. Types "1" and "2"
     * inflate a new view on every call and ignore the recycled convertView, even though they tag
     * that view with a holder.
     */
    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        // Type "2" reads image list indexes 0, 1 and 2. The array must hold at least three
        // drawable resource ids.
        if (list.get(i).getType().equals("2")) {
            MatchImgHodler matchImgHodler = new MatchImgHodler();
            View matchImgHodlerView = View.inflate(context, R.layout.match_pictrue01, null);
            matchImgHodler.title = (TextView) matchImgHodlerView.findViewById(R.id.title);
            matchImgHodler.name = (TextView) matchImgHodlerView.findViewById(R.id.name);
            matchImgHodler.img01 = (ImageView) matchImgHodlerView.findViewById(R.id.img01);
            matchImgHodler.img02 = (ImageView) matchImgHodlerView.findViewById(R.id.img02);
            matchImgHodler.img03 = (ImageView) matchImgHodlerView.findViewById(R.id.img03);
            matchImgHodler.nums = (TextView) matchImgHodlerView.findViewById(R.id.nums);
            matchImgHodlerView.setTag(matchImgHodler);
            // Text and images are filled in only when the title is non-null. Otherwise the row
            // keeps whatever the match_pictrue01 layout shows by default.
            if (list.get(i).getTitle() != null) {
                matchImgHodler.title.setText(list.get(i).getTitle());
                matchImgHodler.img01.setImageResource(list.get(i).getImageList()[0]);
                matchImgHodler.img02.setImageResource(list.get(i).getImageList()[1]);
                matchImgHodler.img03.setImageResource(list.get(i).getImageList()[2]);
                matchImgHodler.name.setText(list.get(i).getName());
                matchImgHodler.nums.setText(list.get(i).getNum());
            }
            return matchImgHodlerView;
        } else if (list.get(i).getType().equals("1")) {
            ViewHodler viewHodler = new ViewHodler();
            View convertView1 = View.inflate(context, R.layout.balladapterdatas, null);
            viewHodler.title =
                (TextView) convertView1.findViewById(R.id.titleshow);
            viewHodler.name = (TextView) convertView1.findViewById(R.id.nameshow);
            viewHodler.nums = (TextView) convertView1.findViewById(R.id.numshow);
            viewHodler.imge = (ImageView) convertView1.findViewById(R.id.ivImgShow);
            convertView1.setTag(viewHodler);
            viewHodler.title.setText(list.get(i).getTitle());
            viewHodler.name.setText(list.get(i).getName());
            viewHodler.nums.setText(list.get(i).getNum());
            // getImage() is passed straight to setImageResource, so it must be a drawable resource
            // id.
            viewHodler.imge.setImageResource(list.get(i).getImage());

            return convertView1;
        } else if (list.get(i).getType().equals("3")) {
            // Type "3" overwrites the convertView parameter with a new recycler_view layout, so
            // the final return hands back this new view.
            convertView = View.inflate(viewGroup.getContext(), R.layout.recycler_view, null);
            RecyclerHodler recyclerHodler = new RecyclerHodler(convertView);
            convertView.setTag(recyclerHodler);
            recyclerHodler.setDatas();
        }
        // Rows whose type is not "1", "2" or "3" reach this line and return convertView exactly as
        // it was passed in.
        return convertView;
    }

    private class ViewHodler {
        private TextView title;
        private TextView name;
        private TextView nums;
        private ImageView imge;
    }

    private class MatchImgHodler {
        private TextView title;
        private ImageView img01;
        private ImageView img02;
        private ImageView img03;
        private TextView name;
        private TextView nums;
    }

    /**
     * Wraps the pull-to-refresh container and its inner RecyclerView for type "3" rows. It sets up
     * a horizontal list once, in the constructor.
     */
    private class RecyclerHodler {

        private final PullToRefreshRecyclerView pullToRefreshRv;
        private RecyclerView mRecycler;
        private RelativeLayout title_layout;
        private TextView chakan;

        public RecyclerHodler(View convertView) {
            pullToRefreshRv = (PullToRefreshRecyclerView) convertView.findViewById(R.id.pull_recyclerview);

            // The actual RecyclerView is the one the pull-to-refresh wrapper exposes through
            // getRefreshableView. The layout manager and adapter are set on that view, not on the
            // wrapper.
            mRecycler = pullToRefreshRv.getRefreshableView();
            LinearLayoutManager mLayoutManager =
                new LinearLayoutManager(context);
            mLayoutManager.setOrientation(OrientationHelper.HORIZONTAL);
            mRecycler.setHasFixedSize(true);
            mRecycler.setLayoutManager(mLayoutManager);
            title_layout =
                (RelativeLayout) convertView.findViewById(R.id.title_layout);
        }

        /**
         * Builds twenty Answer entries and gives them to a new IndexListDatasAdapter on every
         * call. Each entry's text ends with its index, and its count comes from (i + 5) * (i + 6).
         * For example, i = 0 gives 30 and i = 19 gives 24 * 25 = 600.
         */
        public void setDatas() {
            List<Answer> titles = new ArrayList<>();
            for (int i = 0; i < 20; i++) {
                titles.add(new Answer("Google 的免费翻译服务可提供简体中文和另外 100 多种语言之间的互译功能,可让您即时翻译字词、短语和网页内容。" + i, ("" + ((i + 5) * (i + 6))) + "个回答"));
            }
            IndexListDatasAdapter titleAdapter = new IndexListDatasAdapter(context, titles);
            mRecycler.setAdapter(titleAdapter);
        }
    }
}
