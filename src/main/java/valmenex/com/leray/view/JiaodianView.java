/*
 * Builds one page from a DisplayDatas item. It inflates the layout, then fills in the competition
 * short name, the formatted start time and each team's logo and name from the item's match. A
 * click opens LiveActivity for that match. getView returns the inflated root whether or not a
 * match was present.
 */
package valmenex.com.leray.view;

import android.view.View;

import com.norrilin.nnleraylib.bean.index.DisplayDatas;
import com.norrilin.nnleraylib.bean.match.MatchBean;
import com.norrilin.nnleraylib.bean.util.TimeUtils;
import com.norrilin.nnleraylib.lrnative.activity.BaseActivity;
import com.norrilin.nnleraylib.lrnative.activity.match.LiveActivity;
import com.norrilin.nnleraylib.lrnative.view.BaseView;
import com.norrilin.nnleraylib.view.LRImageView;
import com.norrilin.nnleraylib.view.LRTextView;

import valmenex.com.leray.R;

/**
 * 预料页焦点赛事轮播中的一页：主客队、赛事和开赛时间，点击进入比赛详情
 */
public class JiaodianView extends BaseView {

    public JiaodianView(final BaseActivity context, DisplayDatas datas) {
        super(context);
        rootView = View.inflate(context, R.layout.layout_jiaodian_view, null);
        final MatchBean match = datas.getMatch();
        // Without a match the layout is left unfilled and gets no click listener, so the page is
        // shown but does nothing.
        if (match == null) {
            return;
        }
        ((LRTextView) rootView.findViewById(R.id.tvJiaodianCompetition)).setText(match.getCompetetionShortName());
        ((LRTextView) rootView.findViewById(R.id.tvJiaodianTime)).setText(TimeUtils.getMDhm(match.getMatchDate()));
        // A missing home or away team leaves that side's logo and name as the layout defines them,
        // while the other side is still filled in.
        if (match.getHome() != null) {
            ((LRImageView) rootView.findViewById(R.id.ivJiaodianHome)).loadTranst(match.getHome().getLogo(), R.drawable.nodata);
            ((LRTextView) rootView.findViewById(R.id.tvJiaodianHome)).setText(match.getHome().getName());
        }
        if (match.getAway() != null) {
            ((LRImageView) rootView.findViewById(R.id.ivJiaodianAway)).loadTranst(match.getAway().getLogo(), R.drawable.nodata);
            ((LRTextView) rootView.findViewById(R.id.tvJiaodianAway)).setText(match.getAway().getName());
        }
        // context and match are final so that this listener can capture them.
        rootView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                LiveActivity.lauch(context, match);
            }
        });
    }

    @Override
    public View getView() {
        return rootView;
    }
}
