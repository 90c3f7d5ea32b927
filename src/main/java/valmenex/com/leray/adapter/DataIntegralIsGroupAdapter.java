/*
 * Feeds a RecyclerView from a list of CupGroupBean rows, where each row's getSectionHeaderType
 * picks one of three cards: 0 is a titled group with a nested list of its section entries, 1 is a
 * head-to-head card with two leg results, and 2 is a standings header whose nested list uses
 * LeagueMatchAdapter. getItemViewType reads that type, onCreateViewHolder inflates the matching
 * layout and holder, and onBindViewHolder checks the holder class and passes it the bean at the
 * same position. The holders are inner classes and use the outer mConText. For type 1 cards, taps
 * on the home or away area open a team page through OperationManagementTools, using the id from
 * the row's section header.
 */
package valmenex.com.leray.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norrilin.nnleraylib.view.NaImageView;

import java.util.ArrayList;
import java.util.List;

import valmenex.com.leray.R;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.bean.data.DataLeagueBean.CupGroupDataBean.CupGroupBean;
import com.norrilin.nnleraylib.bean.data.DataLeagueBean.CupGroupDataBean.CupGroupBean.SectionHeaderDataBean;
import com.norrilin.nnleraylib.bean.data.DataLeagueBean.CupGroupDataBean.CupGroupBean.SectionListBean;
import com.norrilin.nnleraylib.bean.data.DataLeagueBean.MatchResultBean;
import valmenex.com.leray_new.operationmanagetools.OperationManagementTools;
import valmenex.com.leray_new.util.MethodBean_2;

public class DataIntegralIsGroupAdapter extends RecyclerView.Adapter{
    private List<MatchResultBean> headerList;
    //积分排名数据集合
    private List<CupGroupBean> mList = new ArrayList<>();
    //上下文
    private Context mConText;

    /**
     * Stores the given lists themselves, not copies, so later edits to the caller's list show up
     * after a notify call; mList must not be null, because getItemCount and every bind call into
     * it.
     */
    public DataIntegralIsGroupAdapter(List<CupGroupBean> mList, Context mConText, List<MatchResultBean> headerList) {
        this.mList = mList;
        this.mConText = mConText;
        this.headerList = headerList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        //根据头部类型创建对应的ViewHolder（i 是 getItemViewType 给出的头部类型）
        RecyclerView.ViewHolder viewHolder = null;
        // Maps the type from getItemViewType to a layout: 0 inflates data_integral_itemtype02 into
        // ViewHolderType02, 1 inflates integral_cup into ViewHolder, and 2 inflates
        // data_integral_itemtype03 into ViewHolderType03, so a bean with section header type 2
        // gets the standings card. Only these three values produce a holder.
        switch (i) {
            case 0:
                View view = View.inflate(viewGroup.getContext(), R.layout.data_integral_itemtype02, null);
                viewHolder = new ViewHolderType02(view);
                break;
            case 1:
                View view1 = View.inflate(viewGroup.getContext(), R.layout.integral_cup, null);
                viewHolder = new ViewHolder(view1);
                break;
            case 2:
                View view2 = View.inflate(viewGroup.getContext(), R.layout.data_integral_itemtype03, null);
                viewHolder = new ViewHolderType03(view2);
                break;
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder ViewHolder, final int i) {
        //如果是ViewHolder的实例
        if (ViewHolder instanceof ViewHolder) {
            // The parameter is also named ViewHolder: in the instanceof test and the casts, the
            // name on the right means the inner class, while on its own it means the parameter.
            // Dispatch goes by holder class, so these checks have to stay in step with the type
            // mapping in onCreateViewHolder.
            ViewHolder s = (ViewHolder) ViewHolder;
            // The listeners set below replace those of any earlier bind of this holder; they
            // capture the bind-time index i and call mList.get(i) again at click time rather than
            // holding the bean passed here.
            s.initData(mList.get(i));

            ((ViewHolder) ViewHolder).rlHome.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A missing header, a null team or an empty id skips the jump.
                    if (mList.get(i).getSectionHeaderData() != null && mList.get(i).getSectionHeaderData().getHomeTeam() != null) {
                        if (!TextUtils.isEmpty(mList.get(i).getSectionHeaderData().getHomeTeam().getId())) {
                            OperationManagementTools.skipDataTeamActivity(mConText, 0, mList.get(i).getSectionHeaderData().getHomeTeam().getId());
                        }
                    }
                }
            });
            ((ViewHolder) ViewHolder).rlAway.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same guards as the home area, applied to the away team before its page is
                    // opened.
                    if (mList.get(i).getSectionHeaderData() != null && mList.get(i).getSectionHeaderData().getAwayTeam() != null)
                        if (!TextUtils.isEmpty(mList.get(i).getSectionHeaderData().getAwayTeam().getId())) {
                            OperationManagementTools.skipDataTeamActivity(mConText, 0, mList.get(i).getSectionHeaderData().getAwayTeam().getId());
                        }
                }
            });


        } else if (ViewHolder instanceof ViewHolderType02) {
            // Type 0 cards get a title plus the row's section list in a nested list.
            ViewHolderType02 s = (ViewHolderType02) ViewHolder;
            s.initData(mList.get(i));
        } else if (ViewHolder instanceof ViewHolderType03) {
            ViewHolderType03 s = (ViewHolderType03) ViewHolder;
            s.initData(mList.get(i));
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Each row's card kind comes straight from its bean; it must be 0, 1 or 2 to match
        // onCreateViewHolder.
        return mList.get(position).getSectionHeaderType();
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Standings card for type 2: a group title, a row of column captions and a nested list built
     * by LeagueMatchAdapter from the row's section list.
     */
    private class ViewHolderType03 extends RecyclerView.ViewHolder {
        private TextView grouptitle;
        private TextView matchshow;
        private TextView winshow;
        private TextView flatshow;
        private TextView srcoreshow;
        private TextView negativeshow;
        private TextView integralshow;
        private TextView headerTeam;
        private RecyclerView recyclerView;

        /**
         * Views are looked up once per holder, and MethodBean_2.setTextViewSize_24 is applied to
         * every caption TextView; the nested list is set up once here through
         * MethodBean.setRvVerticalNoScroll, so each bind only swaps its adapter.
         */
        public ViewHolderType03(View itemView) {
            super(itemView);
            grouptitle = (TextView) itemView.findViewById(R.id.group_title);
            MethodBean_2.setTextViewSize_24(grouptitle);
            matchshow = (TextView) itemView.findViewById(R.id.tvMatch);
            MethodBean_2.setTextViewSize_24(matchshow);

            winshow = (TextView) itemView.findViewById(R.id.tvWin);
            MethodBean_2.setTextViewSize_24(winshow);
            flatshow = (TextView) itemView.findViewById(R.id.tvHitrate);
            MethodBean_2.setTextViewSize_24(flatshow);
            srcoreshow = (TextView) itemView.findViewById(R.id.tvInletOrOutle);
            MethodBean_2.setTextViewSize_24(srcoreshow);
            negativeshow = (TextView) itemView.findViewById(R.id.tvNegative);
            MethodBean_2.setTextViewSize_24(negativeshow);
            integralshow = (TextView) itemView.findViewById(R.id.tvIntegral);
            MethodBean_2.setTextViewSize_24(integralshow);
            headerTeam = (TextView) itemView.findViewById(R.id.teamtvshow);
            MethodBean_2.setTextViewSize_24(headerTeam);
            recyclerView = (RecyclerView) itemView.findViewById(R.id.recycler_view);
            MethodBean.setRvVerticalNoScroll(recyclerView, mConText);
        }

        /**
         * The title and captions are set only when the header is present. sectionData then needs
         * at least six entries, or get(5) throws. Indices 0 to 5 fill match,
         * win, draw, negative, goals and points, in that order. Index 2 goes to the draw column
         * and index 3 to the negative column, so the display order differs from the index order.
         */
        public void initData(CupGroupBean cupGroupBean) {
            // The team column caption is fixed and set on every bind, even when the header is
            // null.
            headerTeam.setText("球队");
            // When the header is null, the title and the six captions are not touched, so a
            // recycled holder keeps the text of its previous bind.
            if (cupGroupBean.getSectionHeaderData() != null) {
            grouptitle.setText(cupGroupBean.getSectionHeaderData().getSectionHeaderName());
            matchshow.setText(cupGroupBean.getSectionHeaderData().getSectionData().get(0));
            winshow.setText(cupGroupBean.getSectionHeaderData().getSectionData().get(1));
            negativeshow.setText(cupGroupBean.getSectionHeaderData().getSectionData().get(3));
            flatshow.setText(cupGroupBean.getSectionHeaderData().getSectionData().get(2));
            srcoreshow.setText(cupGroupBean.getSectionHeaderData().getSectionData().get(4));
            integralshow.setText(cupGroupBean.getSectionHeaderData().getSectionData().get(5));
            }
            // A new LeagueMatchAdapter is built on each bind from the row's section list, unlike
            // ViewHolderType02, which keeps one adapter and refills its list.
            LeagueMatchAdapter leagueMatchAdapter = new LeagueMatchAdapter(cupGroupBean.getSectionList(), mConText);
            recyclerView.setAdapter(leagueMatchAdapter);
        }
    }

    //联赛数据
    private class ViewHolderType02 extends RecyclerView.ViewHolder {
        //联赛数据集合
        private List<CupGroupBean.SectionListBean> mList = new ArrayList<CupGroupBean.SectionListBean>();
        //联赛item组别
        private TextView groupItem;
        /**
         * Built once in the constructor over this holder's own mList, which hides the outer
         * adapter's field of the same name; initData refills that list in place and notifies this
         * adapter.
         */
        private final GroupConpetitionAdapter adapter;
        //联赛数据列表
        private RecyclerView dataRv;

        public ViewHolderType02(View itemView) {
            super(itemView);
            groupItem = (TextView) itemView.findViewById(R.id.group_title);
            dataRv = (RecyclerView) itemView.findViewById(R.id.recycler_view);
            //给RecyclerView设置布局管理器
            MethodBean.setRvVerticalNoScroll(dataRv, mConText);


            adapter = new GroupConpetitionAdapter(mList, mConText);
            dataRv.setAdapter(adapter);
        }

        /**
         * 初始化联赛数据
         *
         * @param cupGroupBean
         */
        public void initData(CupGroupBean cupGroupBean) {
            // Unlike ViewHolderType03, this reads the header without a null check, so type 0 rows
            // need a non-null section header, and a non-null section list for the addAll below.
            groupItem.setText(cupGroupBean.getSectionHeaderData().getSectionHeaderName());
            // Clearing first keeps a recycled holder from appending the new group's entries after
            // the old ones; clear and addAll change the list the nested adapter already holds, so
            // notifyDataSetChanged is what makes it redraw.
            mList.clear();
            mList.addAll(cupGroupBean.getSectionList());
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Head-to-head card for type 1: both teams' names, logos and result tags from the section
     * header, an overall score, and a panel that shows the first two section entries as two legs.
     */
    private class ViewHolder extends RecyclerView.ViewHolder {
        //主队名字
        private TextView homeName;
        //比分
        private TextView score;
        //客队名字
        private TextView awayName;
        //主队logo
        private NaImageView homeLogo;
        //客队logo
        private NaImageView awayLogo;

        /**
         * Panel holding the two leg rows; it is shown only when the section list has at least two
         * entries.
         */
        private RelativeLayout rlCupSonItem;

        private TextView tvCupSonItemTime1;

        private TextView tvCupSonItemTime2;

        private TextView cupSonItemScore1;

        private TextView cupSonItemScore2;

        private NaImageView cupSonItemLeftIocn1;

        private NaImageView cupSonItemRightIocn1;

        private NaImageView cupSonItemLeftIocn2;

        private NaImageView cupSonItemRightIocn2;
        private ImageView ivHomeType;
        private ImageView ivAwayType;
        private TextView tvCupLine;
        /**
         * The first and second section entries from the latest bind; they are overwritten only
         * when that bind has two or more entries.
         */
        private SectionListBean leftBean;
        private SectionListBean rightBean;
        //晋级icon
        private int jinji = R.drawable.jinji;
        //冠军icon
        private int first = R.drawable.first;
        //亚军icon
        private int second = R.drawable.second;
        /**
         * Tap areas for the home and away sides; their listeners are set in onBindViewHolder, not
         * here.
         */
        private RelativeLayout rlAway;
        private RelativeLayout rlHome;


        public ViewHolder(View itemView) {
            super(itemView);
            homeName = (TextView) itemView.findViewById(R.id.tvDataCupHomeName);
            MethodBean_2.setTextViewSize_24(homeName);
            score = (TextView) itemView.findViewById(R.id.tvDataCupScore);
            MethodBean_2.setTextViewSize_24(score);
            awayName = (TextView) itemView.findViewById(R.id.tvDataCupAwaName);
            MethodBean_2.setTextViewSize_24(awayName);
            homeLogo = (NaImageView) itemView.findViewById(R.id.ivDataCupHomeIcon);
            awayLogo = (NaImageView) itemView.findViewById(R.id.ivDataCupAwayIcon);
            rlCupSonItem = (RelativeLayout) itemView.findViewById(R.id.rlCupSonItem);
            tvCupSonItemTime1 = (TextView) itemView.findViewById(R.id.tvCupSonItemTime1);
            MethodBean_2.setTextViewSize_22(tvCupSonItemTime1);
            tvCupSonItemTime2 = (TextView) itemView.findViewById(R.id.tvCupSonItemTime2);
            MethodBean_2.setTextViewSize_22(tvCupSonItemTime2);
            cupSonItemScore1 = (TextView) itemView.findViewById(R.id.CupSonItemScore1);
            MethodBean_2.setTextViewSize_22(cupSonItemScore1);
            cupSonItemScore2 = (TextView) itemView.findViewById(R.id.CupSonItemScore2);
            MethodBean_2.setTextViewSize_22(cupSonItemScore2);
            cupSonItemLeftIocn1 = (NaImageView) itemView.findViewById(R.id.CupSonItemLeftIocn1);
            cupSonItemRightIocn1 = (NaImageView) itemView.findViewById(R.id.CupSonItemRightIocn1);
            cupSonItemLeftIocn2 = (NaImageView) itemView.findViewById(R.id.CupSonItemLeftIocn2);
            cupSonItemRightIocn2 = (NaImageView) itemView.findViewById(R.id.CupSonItemRightIocn2);
            ivHomeType = (ImageView) itemView.findViewById(R.id.tvUpgradeHome);
            ivAwayType = (ImageView) itemView.findViewById(R.id.tvUpgradeAway);
            tvCupLine = (TextView) itemView.findViewById(R.id.tvCupLine);
            rlAway = (RelativeLayout) itemView.findViewById(R.id.rlAway);
            rlHome = (RelativeLayout) itemView.findViewById(R.id.rlHome);
        }


        /**
         * 初始化数据
         */
        public void initData(CupGroupBean cupGroupBean) {
            // Reads the holder's adapter position, not the index passed to onBindViewHolder; the
            // first row (position 0) hides its divider line and every later row shows it.
            int adapterPosition = getAdapterPosition();

            if (adapterPosition == 0) {
                tvCupLine.setVisibility(View.GONE);
            } else {
                tvCupLine.setVisibility(View.VISIBLE);
            }
            //判断是否有头名字比分的数据
            boolean sectionHeaderNotNull = cupGroupBean.getSectionHeaderData() != null;
            ivHomeType.setVisibility(View.GONE);
            ivAwayType.setVisibility(View.GONE);
            if (sectionHeaderNotNull) {
                // The names and icons are read only for the teams that are present.
                SectionHeaderDataBean sectionHeaderData = cupGroupBean.getSectionHeaderData();
                //设置头部数据
                if (sectionHeaderData.getHomeTeam() != null) {
                    // A null team leaves its name and logo as the previous bind set them on this
                    // recycled holder; the same holds for both teams when the header is null.
                    homeName.setText(sectionHeaderData.getHomeTeam().getName());
                    homeLogo.loadRoundImageWithDefault(sectionHeaderData.getHomeTeam().getIcon(), R.drawable.nodata);
                }
                if (sectionHeaderData.getAwayTeam() != null) {
                    awayName.setText(sectionHeaderData.getAwayTeam().getName());
                    awayLogo.loadRoundImageWithDefault(sectionHeaderData.getAwayTeam().getIcon(), R.drawable.nodata);
                }

                // A team's result icon is shown only when the team exists and its tag is
                // non-empty, which also keeps a null tag out of the switch in setTeamResult.
                boolean homeTeam = sectionHeaderData.getHomeTeam() != null && !TextUtils.isEmpty(sectionHeaderData.getHomeTeam().getTag());
                boolean awayTeam = sectionHeaderData.getAwayTeam() != null && !TextUtils.isEmpty(sectionHeaderData.getAwayTeam().getTag());

                // Both icons are hidden first (also when there is no header, above), so a recycled
                // card does not keep an earlier bind's icons.
                if (awayTeam) {
                    ivAwayType.setVisibility(View.VISIBLE);
                    //设置晋级标签
                    setTeamResult(ivAwayType, sectionHeaderData.getAwayTeam().getTag());
                }
                if (homeTeam) {
                    ivHomeType.setVisibility(View.VISIBLE);
                    setTeamResult(ivHomeType, sectionHeaderData.getHomeTeam().getTag());
                }
            }
            //判断是否有item的数据
            boolean hasSectionListData = cupGroupBean.getSectionList() != null && cupGroupBean.getSectionList().size() >= 2;
            // Only the first two entries are read and any further ones are ignored; a list of one
            // entry goes to the else branch, which hides the leg panel.
            if (hasSectionListData) {

                List<CupGroupBean.SectionListBean> sectionList = cupGroupBean.getSectionList();
                //获得左边的数据
                leftBean = sectionList.get(0);
                rlCupSonItem.setVisibility(View.VISIBLE);
                tvCupSonItemTime1.setText(leftBean.getDate() + " " + leftBean.getTime());
                // Competition state 0 shows VS; any other state shows both teams' total scores,
                // e.g. home "2" and away "1" give "2 - 1". Each entry's home and away team must be
                // non-null, as they are read without checks.
                if (leftBean.getCompetitionState() == 0) {
                    cupSonItemScore1.setText("VS");
                } else {
                    cupSonItemScore1.setText(leftBean.getHomeTeam().getTotalScore() + " - " + leftBean.getAwayTeam().getTotalScore());
                }
                cupSonItemLeftIocn1.loadRoundImageWithDefault(leftBean.getHomeTeam().getIcon(), R.drawable.nodata);
                cupSonItemRightIocn1.loadRoundImageWithDefault(leftBean.getAwayTeam().getIcon(), R.drawable.nodata);

                rightBean = sectionList.get(1);
                tvCupSonItemTime2.setText(rightBean.getDate() + " " + rightBean.getTime());
                if (rightBean.getCompetitionState() == 0) {
                    cupSonItemScore2.setText("VS");
                } else {
                    cupSonItemScore2.setText(rightBean.getHomeTeam().getTotalScore() + " - " + rightBean.getAwayTeam().getTotalScore());
                }
                cupSonItemLeftIocn2.loadRoundImageWithDefault(rightBean.getHomeTeam().getIcon(), R.drawable.nodata);
                cupSonItemRightIocn2.loadRoundImageWithDefault(rightBean.getAwayTeam().getIcon(), R.drawable.nodata);
                // The header's overall score replaces VS only when both legs have state 2 and both
                // header teams are present, e.g. legs in states 2 and 1 still show VS; it is
                // written without spaces, "3-2", unlike the leg scores.
                boolean leftItemState = leftBean.getCompetitionState() == 2;
                boolean rightItemState = rightBean.getCompetitionState() == 2;
                if (leftItemState && rightItemState && sectionHeaderNotNull && cupGroupBean.getSectionHeaderData().getHomeTeam() != null && cupGroupBean.getSectionHeaderData().getAwayTeam() != null) {
                    score.setText(cupGroupBean.getSectionHeaderData().getHomeTeam().getTotalScore() + "-" + cupGroupBean.getSectionHeaderData().getAwayTeam().getTotalScore());
                } else {
                    score.setText("VS");
                }
            } else {
                // With fewer than two entries, the header's own state decides; at state 2 both
                // header teams are read without null checks, so they must be present.
                if (sectionHeaderNotNull && cupGroupBean.getSectionHeaderData().getCompetitionState() == 2) {
                    score.setText(cupGroupBean.getSectionHeaderData().getHomeTeam().getTotalScore() + "-" + cupGroupBean.getSectionHeaderData().getAwayTeam().getTotalScore());
                } else {
                    score.setText("VS");
                }
                rlCupSonItem.setVisibility(View.GONE);
            }
        }

        /**
         * Only the three listed tags set an image; any other tag leaves the icon visible with
         * whatever image it had before. A null tag would make the String switch throw
         * NullPointerException, which the non-empty checks in initData prevent.
         */
        private void setTeamResult(ImageView v, String result) {
            switch (result) {
                case "晋级":
                    v.setImageResource(jinji);
                    break;
                case "季军":
                    v.setImageResource(second);
                    break;
                case "冠军":
                    v.setImageResource(first);
                    break;
            }
        }
    }

}
