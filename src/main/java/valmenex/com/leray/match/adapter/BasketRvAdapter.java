/*
 * Shows a list of match rows, each with a competition name, start time, team names, a coloured
 * side bar, a follow icon and per-period scores taken from a CompetitionNotHasLineBean.DataBean.
 * For each row, onCreateViewHolder inflates basket_rv_item and wraps it in a ViewHodler, which
 * looks up its views once and wires the item click. onBindViewHolder then passes the bean at that
 * position to initDatas, which clears and refills every view the bean controls. ViewHodler is a
 * non-static inner class, so it reads the adapter's mList and mContext directly. The click
 * listener must be set before any holder is created, because only new holders pick it up.
 */
package valmenex.com.leray.match.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.norrilin.nnleraylib.lrnative.adapter.MyItemClickListener;
import com.norrilin.nnleraylib.view.LRImageView;
import com.norrilin.nnleraylib.view.LRTextView;

import java.util.List;

import valmenex.com.leray.R;
import valmenex.com.leray.bean.CompetitionNotHasLineBean;

public class BasketRvAdapter extends RecyclerView.Adapter {
    private Context mContext;
    /**
     * The constructor stores this reference without copying it. getItemCount and the last-row
     * check in initDatas both read its current size, so any change to the list must be followed by
     * a RecyclerView notify call.
     */
    private List<CompetitionNotHasLineBean.DataBean> mList;
    private ViewHodler viewHodler;
    private MyItemClickListener onitemClickListener;

    public BasketRvAdapter(Context mContext, List<CompetitionNotHasLineBean.DataBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The parent is null, so the item root's layout_* attributes are not resolved against the
        // RecyclerView as they would be when inflating into the parent.
        View view = View.inflate(mContext, R.layout.basket_rv_item, null);
        // The listener is captured here, at creation time. A holder built while
        // onitemClickListener is still null never gets a click handler, even if the listener is
        // set later.
        viewHodler = new ViewHodler(view, onitemClickListener);
        return viewHodler;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        // The cast holds because onCreateViewHolder creates only ViewHodler instances.
        ViewHodler hodler = (ViewHodler) viewHolder;
        // getItemCount returns 0 for a null or empty list, so RecyclerView does not normally call
        // this with such a list. This guard just skips binding in that case.
        if (mList != null && mList.size() != 0) {
            hodler.initDatas(mList.get(i));
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty rather than throwing.
        return mList == null ? 0 : mList.size();
    }


    /**
     * This only affects holders created after the call. It does not reach rows already on screen
     * unless they are recreated, for example after the adapter is set again.
     */
    public void setOnitemClickListener(MyItemClickListener onitemClickListener) {
        this.onitemClickListener = onitemClickListener;
    }


    /**
     * Inner rather than static, so initDatas can read mList for the last-row check and mContext
     * for colour lookups.
     */
    class ViewHodler extends RecyclerView.ViewHolder {
        private LRTextView tvLiveTime, tvRealTime, tvCompetitionType,
                tvHomeName, tvAwayName,
                tvHomeTotalOne, tvHomeTotalTwo, tvHomeTotalThree, tvHomeTotalFour, tvHomeTotal,
                tvAwayTotalOne, tvAwayTotalTwo, tvAwayTotalThree, tvAwayTotalFour, tvAwayTotal,
                leftColor, tvLine;
        private LRImageView ivFollow, ivRight;

        public ViewHodler(@NonNull final View view, final MyItemClickListener onitemClickListener) {
            super(view);
            initView(view);
            // With no listener at construction, the row has no click handler at all, not one that
            // does nothing.
            if (onitemClickListener != null) {

                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is looked up at click time, not captured at bind time, so
                        // it follows inserts and removals. RecyclerView reports NO_POSITION (-1)
                        // if the item is no longer in the adapter.
                        onitemClickListener.onItemClick(v, getAdapterPosition());
                    }
                });
            }
        }


        private void initView(final View view) {
            leftColor = view.findViewById(R.id.item_leftColor);
            tvLiveTime = view.findViewById(R.id.livTime);
            tvRealTime = view.findViewById(R.id.tvRealTime);
            tvCompetitionType = view.findViewById(R.id.tvCompetitionType);
            tvHomeName = view.findViewById(R.id.tvStartHomeName);
            tvAwayName = view.findViewById(R.id.tvAwayName);
            // The field names do not line up with the ids. tvHomeTotalOne is bound to
            // home_total_score, while tvHomeTotal is bound to home_verse_four_score, and the away
            // side follows the same pattern. Go by the ids when changing the layout.
            tvHomeTotalOne = view.findViewById(R.id.home_total_score);
            tvHomeTotalTwo = view.findViewById(R.id.home_verse_one_score);
            tvHomeTotalThree = view.findViewById(R.id.home_verse_two_score);
            tvHomeTotalFour = view.findViewById(R.id.home_verse_three_score);
            tvHomeTotal = view.findViewById(R.id.home_verse_four_score);

            tvAwayTotalOne = view.findViewById(R.id.away_total_score);
            tvAwayTotalTwo = view.findViewById(R.id.away_verse_one_score);
            tvAwayTotalThree = view.findViewById(R.id.away_verse_two_score);
            tvAwayTotalFour = view.findViewById(R.id.away_verse_three_score);
            tvAwayTotal = view.findViewById(R.id.away_verse_four_score);
            tvLine = view.findViewById(R.id.line);

            // stretch the colour bar to the item's measured height
            view.post(new Runnable() {
                @Override
                public void run() {
                    // This cast requires leftColor's parent in basket_rv_item to be a
                    // RelativeLayout, or it throws ClassCastException.
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) leftColor.getLayoutParams();
                    // It runs from view.post so that it executes after the first layout pass, when
                    // getHeight is no longer 0. It is posted once per holder from initView, not on
                    // every bind, so a recycled row keeps the height measured the first time.
                    layoutParams.height = view.getHeight();
                    leftColor.setLayoutParams(layoutParams);
                }
            });

            ivFollow = view.findViewById(R.id.basket_follow);
            ivRight = view.findViewById(R.id.right_image);
        }

        public void initDatas(CompetitionNotHasLineBean.DataBean bean) {
            // This hides the divider under the final row only. For example, with 5 items, position
            // 4 gets GONE and positions 0 to 3 get VISIBLE. Both branches set visibility because a
            // recycled holder may still carry the other state.
            if (mList.size() - 1 == getAdapterPosition()) {
                tvLine.setVisibility(View.GONE);
            } else {
                tvLine.setVisibility(View.VISIBLE);
            }


            tvCompetitionType.setText(bean.getCompetition().getCompetetionName());
            tvLiveTime.setText(bean.getCompetition().getStartTime());
            tvHomeName.setText(bean.getHomeTeam().getName());
            tvAwayName.setText(bean.getAwayTeam().getName());
            // getLeftLineColor must return a string Color.parseColor accepts, such as "#RRGGBB".
            // Otherwise parseColor throws IllegalArgumentException and binding stops.
            leftColor.setBackgroundColor(Color.parseColor(bean.getCompetition().getLeftLineColor()));

            // Only 0 shows the plain collect drawable. Any other value, for example 1 or 2, shows
            // collect_hover.
            if (bean.getCompetition().getIsAttention() == 0) {
                ivFollow.setImageResource(R.drawable.collect);
            } else {
                ivFollow.setImageResource(R.drawable.collect_hover);
            }
            // Holders are recycled, so every score view and tvRealTime is cleared first. Without
            // this, a row whose state fills fewer periods, or none, would still show the previous
            // row's numbers.
            tvHomeTotal.setText("");
            tvHomeTotalOne.setText("");
            tvHomeTotalTwo.setText("");
            tvHomeTotalThree.setText("");
            tvHomeTotalFour.setText("");
            tvAwayTotal.setText("");
            tvAwayTotalOne.setText("");
            tvAwayTotalTwo.setText("");
            tvAwayTotalThree.setText("");
            tvAwayTotalFour.setText("");
            tvRealTime.setText("");
            // If either team has no score list, binding stops here. The name, time, colour and
            // follow icon are already set, and the score views and tvRealTime stay blank.
            if (bean.getHomeTeam().getScoreData() == null || bean.getAwayTeam().getScoreData() == null) {
                return;
            }
            // Each state reads a growing prefix of both score lists. States 0 and 1 read indices 0
            // and 1, states 2 and 3 read 0 to 2, states 4 and 5 read 0 to 3, and states 6 and 7
            // read 0 to 4. Both lists must therefore hold at least 2, 3, 4 or 5 entries
            // respectively, or get() throws. Any other state leaves the score views and
            // tvRealTime blank.
            switch (bean.getCompetition().getState()) {
                case 0:
                    // Index 0 of each list always goes to tvHomeTotal or tvAwayTotal, and each
                    // later index goes to the next field (One, Two, Three, Four) in the order set
                    // in this switch.
                    tvHomeTotal.setText("" + String.valueOf(bean.getHomeTeam().getScoreData().get(0)));
                    tvHomeTotalOne.setText("" + String.valueOf(bean.getHomeTeam().getScoreData().get(1)));
                    // The red text colour is applied only to the index-0 views. Every state case
                    // sets it, and the reset block above clears text but not colour.
                    tvHomeTotal.setTextColor(ContextCompat.getColor(mContext,R.color.text_red));
                    tvAwayTotal.setText("" + String.valueOf(bean.getAwayTeam().getScoreData().get(0)));
                    tvAwayTotalOne.setText("" + String.valueOf(bean.getAwayTeam().getScoreData().get(1)));
                    tvAwayTotal.setTextColor(ContextCompat.getColor(mContext,R.color.text_red));
                    // For even states, tvRealTime shows only the period label.
                    tvRealTime.setText("第一节");
                    break;
                case 1://1:第一节完
                    tvHomeTotal.setText("" + String.valueOf(bean.getHomeTeam().getScoreData().get(0)));
                    tvHomeTotalOne.setText("" + String.valueOf(bean.getHomeTeam().getScoreData().get(1)));
                    tvHomeTotal.setTextColor(ContextCompat.getColor(mContext,R.color.text_red));
                    tvAwayTotal.setText("" + String.valueOf(bean.getAwayTeam().getScoreData().get(0)));
                    tvAwayTotalOne.setText("" + String.valueOf(bean.getAwayTeam().getScoreData().get(1)));
                    tvAwayTotal.setTextColor(ContextCompat.getColor(mContext,R.color.text_red));
                    // Odd states reuse the preceding even state's scores and label, then append
                    // two spaces and "完".
                    tvRealTime.setText("第一节" + "  " + "完");
                    break;
                case 2://2:第二节
                    // Worked case for state 2: a home list [50, 12, 20] gives tvHomeTotal "50",
                    // tvHomeTotalOne "12" and tvHomeTotalTwo "20", and tvHomeTotalThree and
                    // tvHomeTotalFour stay blank from the reset. A list of only two entries throws
                    // IndexOutOfBoundsException at get(2).
                    tvHomeTotal.setText("" + String.valueOf(bean.getHomeTeam().getScoreData().get(0)));
                    tvHomeTotalOne.setText("" + String.valueOf(bean.getHomeTeam().getScoreData().get(1)));
                    tvHomeTotalTwo.setText("" + String.valueOf(bean.getHomeTeam().getScoreData().get(2)));
                    tvHomeTotal.setTextColor(ContextCompat.getColor(mContext,R.color.text_red));
                    tvAwayTotal.setText("" + String.valueOf(bean.getAwayTeam().getScoreData().get(0)));
                    tvAwayTotalOne.setText("" + String.valueOf(bean.getAwayTeam().getScoreData().get(1)));
                    tvAwayTotalTwo.setText("" + String.valueOf(bean.getAwayTeam().getScoreData().get(2)));
                    tvAwayTotal.setTextColor(ContextCompat.getColor(mContext,R.color.text_red));
                    tvRealTime.setText("第二节");
                    break;
                case 3://3:第二节完
                    tvHomeTotal.setText("" + String.valueOf(bean.getHomeTeam().getScoreData().get(0)));
                    tvHomeTotalOne.setText("" + String.valueOf(bean.getHomeTeam().getScoreData().get(1)));
                    tvHomeTotalTwo.setText("" + String.valueOf(bean.getHomeTeam().getScoreData().get(2)));
                    tvHomeTotal.setTextColor(ContextCompat.getColor(mContext,R.color.text_red));
                    tvAwayTotal.setText("" + String.valueOf(bean.getAwayTeam().getScoreData().get(0)));
                    tvAwayTotalOne.setText("" + String.valueOf(bean.getAwayTeam().getScoreData().get(1)));
                    tvAwayTotalTwo.setText("" + String.valueOf(bean.getAwayTeam().getScoreData().get(2)));
                    tvAwayTotal.setTextColor(ContextCompat.getColor(mContext,R.color.text_red));
                    tvRealTime.setText("第二节" + "  " + "完");
                    break;
                case 4://4:第三节
                    // State 4 adds index 3 to tvHomeTotalThree and tvAwayTotalThree on top of what
                    // state 2 fills.
                    tvHomeTotal.setText("" + String.valueOf(bean.getHomeTeam().getScoreData().get(0)));
                    tvHomeTotalOne.setText("" + String.valueOf(bean.getHomeTeam().getScoreData().get(1)));
                    tvHomeTotalTwo.setText("" + String.valueOf(bean.getHomeTeam().getScoreData().get(2)));
                    tvHomeTotalThree.setText("" + String.valueOf(bean.getHomeTeam().getScoreData().get(3)));
                    tvHomeTotal.setTextColor(ContextCompat.getColor(mContext,R.color.text_red));
                    tvAwayTotal.setText("" + String.valueOf(bean.getAwayTeam().getScoreData().get(0)));
                    tvAwayTotalOne.setText("" + String.valueOf(bean.getAwayTeam().getScoreData().get(1)));
                    tvAwayTotalTwo.setText("" + String.valueOf(bean.getAwayTeam().getScoreData().get(2)));
                    tvAwayTotalThree.setText("" + String.valueOf(bean.getAwayTeam().getScoreData().get(3)));
                    tvAwayTotal.setTextColor(ContextCompat.getColor(mContext,R.color.text_red));
                    tvRealTime.setText("第三节");
                    break;
                case 5://5:第三节完
                    tvHomeTotal.setText("" + String.valueOf(bean.getHomeTeam().getScoreData().get(0)));
                    tvHomeTotalOne.setText("" + String.valueOf(bean.getHomeTeam().getScoreData().get(1)));
                    tvHomeTotalTwo.setText("" + String.valueOf(bean.getHomeTeam().getScoreData().get(2)));
                    tvHomeTotalThree.setText("" + String.valueOf(bean.getHomeTeam().getScoreData().get(3)));
                    tvHomeTotal.setTextColor(ContextCompat.getColor(mContext,R.color.text_red));
                    tvAwayTotal.setText("" + String.valueOf(bean.getAwayTeam().getScoreData().get(0)));
                    tvAwayTotalOne.setText("" + String.valueOf(bean.getAwayTeam().getScoreData().get(1)));
                    tvAwayTotalTwo.setText("" + String.valueOf(bean.getAwayTeam().getScoreData().get(2)));
                    tvAwayTotalThree.setText("" + String.valueOf(bean.getAwayTeam().getScoreData().get(3)));
                    tvAwayTotal.setTextColor(ContextCompat.getColor(mContext,R.color.text_red));
                    tvRealTime.setText("第三节" + "  " + "完");
                    break;
                case 6://6:第四节
                    // States 6 and 7 fill all five score views on each side, indices 0 to 4.
                    tvHomeTotal.setText("" + String.valueOf(bean.getHomeTeam().getScoreData().get(0)));
                    tvHomeTotalOne.setText("" + String.valueOf(bean.getHomeTeam().getScoreData().get(1)));
                    tvHomeTotalTwo.setText("" + String.valueOf(bean.getHomeTeam().getScoreData().get(2)));
                    tvHomeTotalThree.setText("" + String.valueOf(bean.getHomeTeam().getScoreData().get(3)));
                    tvHomeTotalFour.setText("" + String.valueOf(bean.getHomeTeam().getScoreData().get(4)));
                    tvHomeTotal.setTextColor(ContextCompat.getColor(mContext,R.color.text_red));
                    tvAwayTotal.setText("" + String.valueOf(bean.getAwayTeam().getScoreData().get(0)));
                    tvAwayTotalOne.setText("" + String.valueOf(bean.getAwayTeam().getScoreData().get(1)));
                    tvAwayTotalTwo.setText("" + String.valueOf(bean.getAwayTeam().getScoreData().get(2)));
                    tvAwayTotalThree.setText("" + String.valueOf(bean.getAwayTeam().getScoreData().get(3)));
                    tvAwayTotalFour.setText("" + String.valueOf(bean.getAwayTeam().getScoreData().get(4)));
                    tvAwayTotal.setTextColor(ContextCompat.getColor(mContext,R.color.text_red));
                    tvRealTime.setText("第四节");
                    break;
                case 7://7:第四节完
                    tvHomeTotal.setText("" + String.valueOf(bean.getHomeTeam().getScoreData().get(0)));
                    tvHomeTotalOne.setText("" + String.valueOf(bean.getHomeTeam().getScoreData().get(1)));
                    tvHomeTotalTwo.setText("" + String.valueOf(bean.getHomeTeam().getScoreData().get(2)));
                    tvHomeTotalThree.setText("" + String.valueOf(bean.getHomeTeam().getScoreData().get(3)));
                    tvHomeTotalFour.setText("" + String.valueOf(bean.getHomeTeam().getScoreData().get(4)));
                    tvHomeTotal.setTextColor(ContextCompat.getColor(mContext,R.color.text_red));
                    tvAwayTotal.setText("" + String.valueOf(bean.getAwayTeam().getScoreData().get(0)));
                    tvAwayTotalOne.setText("" + String.valueOf(bean.getAwayTeam().getScoreData().get(1)));
                    tvAwayTotalTwo.setText("" + String.valueOf(bean.getAwayTeam().getScoreData().get(2)));
                    tvAwayTotalThree.setText("" + String.valueOf(bean.getAwayTeam().getScoreData().get(3)));
                    tvAwayTotalFour.setText("" + String.valueOf(bean.getAwayTeam().getScoreData().get(4)));
                    tvAwayTotal.setTextColor(ContextCompat.getColor(mContext,R.color.text_red));
                    tvRealTime.setText("第四节" + "  " + "完");
                    break;
                // For unrecognised states, the row still shows name, time, colour and follow icon,
                // but scores and tvRealTime remain empty and the index-0 text colour is left as it
                // was.
                default:
                    break;
            }

        }
    }

}
