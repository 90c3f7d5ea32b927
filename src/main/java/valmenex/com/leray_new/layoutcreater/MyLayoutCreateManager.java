package valmenex.com.leray_new.layoutcreater;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norrilin.nnleraylib.view.NaImageView;

import java.util.List;

import valmenex.com.leray.R;
import com.norrilin.nnleraylib.extend.WxApplication;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.bean.user.SpecialColumnListBean;
import com.norrilin.nnleraylib.bean.index.DisplayDatas;
import valmenex.com.leray.view.BaseActivity;
import com.norrilin.nnleraylib.lrnative.adapter.BaseRecycleViewAdapter;
import com.norrilin.nnleraylib.lrnative.adapter.BaseViewHolder;
import valmenex.com.leray_new.operationmanagetools.StyleNumbers;
import valmenex.com.leray_new.util.MethodBean_2;

public class MyLayoutCreateManager {
    private static Context mContext;
    private static MyLayoutCreateManager manager;
    /**
     * Single monitor guarding both the creation of the instance and the update of mContext.
     */
    private static Object lock = new Object();

    /**
     * Creates the instance once under the lock, then records the given context on every call,
     * including later ones.
     */
    public static MyLayoutCreateManager I(Context activity) {
        synchronized (lock) {
            if (manager == null) {
                manager = new MyLayoutCreateManager();
            }
            mContext = activity;
        }
        return manager;
    }

    /************************************************************        我的文章                        ***************************************************/
    public static BaseRecycleViewAdapter getCloumnAdapter(BaseActivity activity, List<SpecialColumnListBean.ExpertdataBean.ListBean> mList) {

        return new BaseRecycleViewAdapter<SpecialColumnListBean.ExpertdataBean.ListBean>(activity, R.layout.expert_rvitem, mList) {
            public void convert(BaseViewHolder myViewHolder, SpecialColumnListBean.ExpertdataBean.ListBean expertListBean) {
                // Rows whose bean has null or empty display data return before touching any view,
                // so those views keep whatever they already showed.
                if (expertListBean.getDisplayDatas() == null || expertListBean.getDisplayDatas().size() <= 0) {
                    return;
                }
                // Only the first display item is bound; any further items are ignored.
                DisplayDatas displayDatasBean = expertListBean.getDisplayDatas().get(0);
                TextView tvAuthor = myViewHolder.getView(R.id.tvspecial_itemName);
                MethodBean.setIndexCommentSize(tvAuthor);
                // tvspecial_itemName receives the publish time, not a name.
                tvAuthor.setText(displayDatasBean.getPubtime());

                TextView title = myViewHolder.getView(R.id.bigpic_title);
                MethodBean.setViewMarginWithRelative(false, title, 0, 0, 0, 26, 0, 26);
                MethodBean_2.setTextViewSize_32(title);

                title.setText(displayDatasBean.getTitle());
                NaImageView iv_specialimg = myViewHolder.getView(R.id.ivBigImg);
                iv_specialimg.loadImageWithDefault4Rool(displayDatasBean.getIconUrl(), R.drawable.nodata);

                NaImageView playBtn = myViewHolder.getView(R.id.play);
                MethodBean.setViewMarginWithRelative(true, playBtn, StyleNumbers.getInstance().bigvideo_play_size92, StyleNumbers.getInstance().bigvideo_play_size92,
                        0, 0, 0, 0);
                // act 4 hides the play button and act 8 shows it. Any other value leaves the
                // button's visibility as it was from the layout or the previous bind.
                switch (displayDatasBean.getAct()) {
                    case 4:
                        playBtn.setVisibility(View.GONE);
                        break;
                    case 8:
                        playBtn.setVisibility(View.VISIBLE);
                        break;
                }

                ImageView ivHotNews = myViewHolder.getView(R.id.review);
                // The same act value also chooses the review badge, through
                // MethodBean.setItemReView.
                MethodBean.setItemReView(ivHotNews, displayDatasBean.getAct());
                //评论数
                TextView newComment = myViewHolder.getView(R.id.new_comment);
                MethodBean.setViewMarginWithRelative(false, newComment, 0, 0, 0, StyleNumbers.getInstance().index_20, StyleNumbers.getInstance().circle_style_16, StyleNumbers.getInstance().index_20);
                MethodBean.setIndexCommentSize(newComment);
                // Concatenating with an empty string turns the count into text. Passing a bare int
                // to setText would instead look it up as a string resource id.
                newComment.setText(displayDatasBean.getCommentCount() + "");

                RelativeLayout rlHeadLayout = myViewHolder.getView(R.id.rlImgLayout);
                // The image box width is WxApplication.WIDTH minus 52, and its height is
                // StyleNumbers' bigimage_height.
                MethodBean.setViewMarginWithRelative(true, rlHeadLayout, WxApplication.WIDTH - 52, StyleNumbers.getInstance().bigimage_height, 0, 0, 0, 0);

                RelativeLayout mainLayout = myViewHolder.getView(R.id.mainlayout);
                MethodBean.setViewMarginWithLinear(false, mainLayout, 0, 0, 26, 0, 26, 0);

                TextView tvReplay = myViewHolder.getView(R.id.tvReplay);
                MethodBean_2.setTextViewSize_26(tvReplay);
                // setPadding takes raw pixel values, and the label is then hidden on every row
                // regardless of the data.
                tvReplay.setPadding(8, 4, 8, 4);
                tvReplay.setVisibility(View.GONE);

            }
        };
    }
}
