/*
 * Feeds a RecyclerView of cup-competition rows and picks one of three row layouts from each item's
 * section header type. A type 1 row shows a knockout tie: the two header teams, their aggregate
 * score, and up to two legs underneath. A type 0 row shows a group title over a nested list driven
 * by GroupConpetitionAdapter. A type 2 row shows a standings column header over a nested
 * LeagueMatchAdapter list. The sport type given at construction decides how the standings header
 * columns are read and is passed on to the nested standings adapter. Tapping a team side of a tie
 * opens that team's screen through OperationManagementTools.
 */
package com.norrilin.nnleraylib.lrnative.activity.data.adpater;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.bean.data.DataLeagueBean;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.utlis.OperationManagementTools;
import com.norrilin.nnleraylib.utlis.StyleNumbers;
import com.norrilin.nnleraylib.view.LRImageView;
import com.norrilin.nnleraylib.view.LRTextView;

import java.util.ArrayList;
import java.util.List;

public class DataIntegralIsGroupAdapter extends RecyclerView.Adapter {

    /**
     * Rows in display order. Each item's getSectionHeaderType selects its layout, and the click
     * handlers read this list again when a tap happens.
     */
    private List<DataLeagueBean.CupGroupDataBean.CupGroupBean> mList = new ArrayList<>();
    private Context mConText;

    private List<DataLeagueBean.MatchResultBean> headerList;

    /**
     * A value of 1 gives the standings header a win/loss cell with points from column 3. Any other
     * value gives a win/loss/tie cell with points from column 5.
     */
    private int mSportType = 0;

    public DataIntegralIsGroupAdapter(List<DataLeagueBean.CupGroupDataBean.CupGroupBean> list, Context mConText, List<DataLeagueBean.MatchResultBean> headerList, int sportType) {
        // The caller's list replaces the empty default, so a null argument makes getItemCount
        // fail.
        this.mList = list;
        this.mConText = mConText;
        this.headerList = headerList;
        this.mSportType = sportType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // The view type is the row's section header type (see getItemViewType): 0 is a group
        // list, 1 is a cup tie, 2 is a standings table. Any other value leaves the holder null.
        switch (viewType) {
            case 0:
                // Layouts are inflated with no parent, so the RecyclerView does not resolve the
                // root's XML layout_ params.
                holder = new ViewHolderType02(View.inflate(parent.getContext(), R.layout.data_integral_itemtype02, null));
                break;
            case 1:
                holder = new ViewHolder(View.inflate(parent.getContext(), R.layout.integral_cup, null));
                break;
            case 2:
                holder = new ViewHolderType03(View.inflate(parent.getContext(), R.layout.data_integral_itemtype03, null));
                break;
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Each holder class matches exactly one view type, so this instanceof chain mirrors the
        // switch in onCreateViewHolder.
        if (holder instanceof ViewHolder) {
            ((ViewHolder) holder).initData(mList.get(position));
            ((ViewHolder) holder).rlHome.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The click reads mList at the bound position when the tap happens, so the row
                    // must still be at that index. A missing header, a null home team or an empty
                    // id makes the tap do nothing.
                    if (mList.get(position).getSectionHeaderData() != null && mList.get(position).getSectionHeaderData().getHomeTeam() != null && !TextUtils.isEmpty(mList.get(position).getSectionHeaderData().getHomeTeam().getId()))
                        OperationManagementTools.skipDataTeamActivity(mConText, 0, mList.get(position).getSectionHeaderData().getHomeTeam().getId());
                }
            });
            ((ViewHolder) holder).rlAway.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The away side applies the same header, team and id checks as the home side.
                    if (mList.get(position).getSectionHeaderData() != null && mList.get(position).getSectionHeaderData().getAwayTeam() != null && !TextUtils.isEmpty(mList.get(position).getSectionHeaderData().getAwayTeam().getId()))
                        OperationManagementTools.skipDataTeamActivity(mConText, 0, mList.get(position).getSectionHeaderData().getAwayTeam().getId());
                }
            });
        } else if (holder instanceof ViewHolderType02) {
            ((ViewHolderType02) holder).initData(mList.get(position));
        } else if (holder instanceof ViewHolderType03) {
            ((ViewHolderType03) holder).initData(mList.get(position));
            // Every standings table except the one in the last row gets a DP_5 bottom margin, so
            // space appears between tables but not at the end of the list. With 3 rows, positions
            // 0 and 1 get DP_5 and position 2 gets 0.
            RecyclerView recyclerView = ((ViewHolderType03) holder).recyclerView;
            if (holder.getLayoutPosition() < getItemCount() - 1) {
                MethodBean.setLayoutMargin(recyclerView, 0, 0, 0, StyleNumbers.getInstance().DP_5);
            } else {
                MethodBean.setLayoutMargin(recyclerView, 0, 0, 0, 0);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The header type is passed through unchanged. A value other than 0, 1 or 2 falls through
        // the switch in onCreateViewHolder and leaves the holder null.
        return mList.get(position).getSectionHeaderType();
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Renders one knockout tie. The header teams and aggregate score go in the top part, and the
     * first two legs go in the rlCupSonItem block below.
     */
    private class ViewHolder extends RecyclerView.ViewHolder {
        private LRTextView homeName;
        private LRTextView score;
        private LRTextView awayName;

        private LRImageView homeLogo;
        private LRImageView awayLogo;

        private RelativeLayout rlCupSonItem;
        private LRTextView tvCupSonItemTime1;
        private LRTextView tvCupSonItemTime2;
        private LRTextView cupSonItemScore1;
        private LRTextView cupSonItemScore2;
        private LRImageView cupSonItemLeftIocn1;
        private LRImageView cupSonItemRightIocn1;
        private LRImageView cupSonItemLeftIocn2;
        private LRImageView cupSonItemRightIocn2;

        private ImageView ivHomeType;
        private ImageView ivAwayType;

        private DataLeagueBean.CupGroupDataBean.CupGroupBean.SectionListBean leftBean;
        private DataLeagueBean.CupGroupDataBean.CupGroupBean.SectionListBean rightBean;

        private LRTextView tvCupLine;

        private RelativeLayout rlAway;
        private RelativeLayout rlHome;
        /**
         * These are the three badge drawables that setTeamResult picks from a team's tag.
         */
        private int first = R.drawable.first;
        private int second = R.drawable.second;
        private int jinji = R.drawable.jinji;

        public ViewHolder(View itemView) {
            super(itemView);

            homeName = (LRTextView) itemView.findViewById(R.id.tvDataCupHomeName);
            MethodBean.setTextViewSize_24(homeName);

            score = (LRTextView) itemView.findViewById(R.id.tvDataCupScore);
            MethodBean.setTextViewSize_24(score);


            awayName = (LRTextView) itemView.findViewById(R.id.tvDataCupAwaName);
            MethodBean.setTextViewSize_24(awayName);


            homeLogo = (LRImageView) itemView.findViewById(R.id.ivDataCupHomeIcon);
            awayLogo = (LRImageView) itemView.findViewById(R.id.ivDataCupAwayIcon);

            rlCupSonItem = (RelativeLayout) itemView.findViewById(R.id.rlCupSonItem);
            tvCupSonItemTime1 = (LRTextView) itemView.findViewById(R.id.tvCupSonItemTime1);
            MethodBean.setTextViewSize_22(tvCupSonItemTime1);

            tvCupSonItemTime2 = (LRTextView) itemView.findViewById(R.id.tvCupSonItemTime2);
            MethodBean.setTextViewSize_22(tvCupSonItemTime2);

            cupSonItemScore1 = (LRTextView) itemView.findViewById(R.id.CupSonItemScore1);
            MethodBean.setTextViewSize_22(cupSonItemScore1);

            cupSonItemScore2 = (LRTextView) itemView.findViewById(R.id.CupSonItemScore2);
            MethodBean.setTextViewSize_22(cupSonItemScore2);


            cupSonItemLeftIocn1 = (LRImageView) itemView.findViewById(R.id.CupSonItemLeftIocn1);
            cupSonItemRightIocn1 = (LRImageView) itemView.findViewById(R.id.CupSonItemRightIocn1);
            cupSonItemLeftIocn2 = (LRImageView) itemView.findViewById(R.id.CupSonItemLeftIocn2);
            cupSonItemRightIocn2 = (LRImageView) itemView.findViewById(R.id.CupSonItemRightIocn2);


            ivHomeType = (ImageView) itemView.findViewById(R.id.tvUpgradeHome);
            ivAwayType = (ImageView) itemView.findViewById(R.id.tvUpgradeAway);

            tvCupLine = (LRTextView) itemView.findViewById(R.id.tvCupLine);

            rlAway = (RelativeLayout) itemView.findViewById(R.id.rlAway);
            rlHome = (RelativeLayout) itemView.findViewById(R.id.rlHome);
        }

        public void initData(DataLeagueBean.CupGroupDataBean.CupGroupBean bean) {


            // During a bind the adapter position equals the bound position, so the separator line
            // is hidden only on the first row of the list.
            if (getAdapterPosition() == 0) {
                tvCupLine.setVisibility(View.GONE);
            } else {

                tvCupLine.setVisibility(View.VISIBLE);
            }

            boolean isExistHeader = bean.getSectionHeaderData() != null;

            boolean isHomeType = false;
            boolean isAwayType = false;
            // Both badges are hidden at the start of every bind so that a recycled holder does not
            // keep an earlier row's badge. They become visible again only once the legs are
            // finished.
            ivAwayType.setVisibility(View.GONE);
            ivHomeType.setVisibility(View.GONE);


            if (isExistHeader) {
                DataLeagueBean.CupGroupDataBean.CupGroupBean.SectionHeaderDataBean headerBean = bean.getSectionHeaderData();

                // The names and logos are read only for the teams that are present.
                if (headerBean.getHomeTeam() != null) {
                    homeName.setText(headerBean.getHomeTeam().getName());
                    homeLogo.loadImageQuickly(headerBean.getHomeTeam().getIcon(), R.drawable.home_null);
                }
                if (headerBean.getAwayTeam() != null) {
                    awayName.setText(headerBean.getAwayTeam().getName());
                    awayLogo.loadImageQuickly(headerBean.getAwayTeam().getIcon(), R.drawable.away_null);
                }


                // A non-empty tag marks the team for a badge. The badge image is set right away,
                // but it stays hidden until the match states below allow it to show.
                isHomeType = headerBean.getHomeTeam() != null && !TextUtils.isEmpty(headerBean.getHomeTeam().getTag());

                isAwayType = headerBean.getAwayTeam() != null && !TextUtils.isEmpty(headerBean.getAwayTeam().getTag());


                if (isAwayType) {
                    ivAwayType.setVisibility(View.GONE);
                    setTeamResult(ivAwayType, headerBean.getAwayTeam().getTag());
                }

                if (isHomeType) {
                    ivHomeType.setVisibility(View.GONE);
                    setTeamResult(ivHomeType, headerBean.getHomeTeam().getTag());
                }

            }

            boolean isExistSection = false;

            // Two or more legs fill the two-leg block. Only entries 0 and 1 are drawn, and any
            // further legs are ignored.
            isExistSection = bean.getSectionList() != null && bean.getSectionList().size() >= 2;


            if (isExistSection) {

                List<DataLeagueBean.CupGroupDataBean.CupGroupBean.SectionListBean> sectionListBeanList = bean.getSectionList();

                leftBean = sectionListBeanList.get(0);
                rlCupSonItem.setVisibility(View.VISIBLE);

                tvCupSonItemTime1.setText(leftBean.getDate() + " " + leftBean.getTime());

                // State 0 shows "VS". Any other state shows the two teams' totals with spaced
                // dashes, which needs both team objects to be non-null. For example, totals 2 and
                // 1 show as "2 - 1".
                if (leftBean.getCompetitionState() == 0) {
                    cupSonItemScore1.setText("VS");
                } else {
                    cupSonItemScore1.setText(leftBean.getHomeTeam().getTotalScore() + " - " + leftBean.getAwayTeam().getTotalScore());
                }


                cupSonItemLeftIocn1.loadImageQuickly(leftBean.getHomeTeam().getIcon(), R.drawable.home_null);
                cupSonItemRightIocn1.loadImageQuickly(leftBean.getAwayTeam().getIcon(), R.drawable.away_null);

                rightBean = sectionListBeanList.get(1);

                tvCupSonItemTime2.setText(rightBean.getDate() + " " + rightBean.getTime());
                if (rightBean.getCompetitionState() == 0) {
                    cupSonItemScore2.setText("VS");
                } else {
                    cupSonItemScore2.setText(rightBean.getHomeTeam().getTotalScore() + " - " + rightBean.getAwayTeam().getTotalScore());
                }
                cupSonItemLeftIocn2.loadImageQuickly(rightBean.getHomeTeam().getIcon(), R.drawable.home_null);
                cupSonItemRightIocn2.loadImageQuickly(rightBean.getAwayTeam().getIcon(), R.drawable.away_null);



                // A leg counts as over when its state is 2 or 4. The top part shows the aggregate
                // and the badges only when both legs are over. For example, with states 2 and 0
                // the top shows "VS" and the badges stay hidden.
                boolean isLeftOver= leftBean.getCompetitionState() == 2||leftBean.getCompetitionState()==4;
                boolean isRightOver= rightBean.getCompetitionState() == 2||rightBean.getCompetitionState()==4;

              if(isLeftOver&&isRightOver){
                  // The aggregate score is read only when the header carries both teams.
                  if (bean.getSectionHeaderData() != null && bean.getSectionHeaderData().getHomeTeam() != null && bean.getSectionHeaderData().getAwayTeam() != null) {
                      // The aggregate uses a dash with no spaces, such as "3-2", unlike the spaced
                      // format of the leg scores.
                      score.setText(bean.getSectionHeaderData().getHomeTeam().getTotalScore() + "-" + bean.getSectionHeaderData().getAwayTeam().getTotalScore());
                  }
                  if (isExistHeader) {
                      if (isAwayType) {
                          ivAwayType.setVisibility(View.VISIBLE);
                      }


                      if (isHomeType) {
                          ivHomeType.setVisibility(View.VISIBLE);
                      }

                  }
              }else{
                  score.setText("VS");
              }


            } else {

                // With exactly one leg, the top part depends on that leg alone and the two-leg
                // block is hidden. With a null or empty section list, nothing below the header is
                // touched, so the score text and the block's visibility stay as they were left on
                // this holder.
                if (bean.getSectionList() != null && bean.getSectionList().size() == 1) {

                    DataLeagueBean.CupGroupDataBean.CupGroupBean.SectionListBean sectionListBean = bean.getSectionList().get(0);

                    // The header must be present here, so a finished single leg with no header
                    // still shows "VS".
                    if (isExistHeader && sectionListBean != null && (sectionListBean.getCompetitionState() == 2||sectionListBean.getCompetitionState()==4)) {


                        if (bean.getSectionHeaderData() != null && bean.getSectionHeaderData().getHomeTeam() != null && bean.getSectionHeaderData().getAwayTeam() != null) {
                            score.setText(bean.getSectionHeaderData().getHomeTeam().getTotalScore() + "-" + bean.getSectionHeaderData().getAwayTeam().getTotalScore());
                        }


                        if (isExistHeader) {
                            if (isAwayType) {
                                ivAwayType.setVisibility(View.VISIBLE);
                            }


                            if (isHomeType) {
                                ivHomeType.setVisibility(View.VISIBLE);
                            }

                        }

                    } else {
                        score.setText("VS");
                    }
                    rlCupSonItem.setVisibility(View.GONE);
                    return;
                }


            }
        }


        /**
         * Compares the tag against three fixed strings for an exact match. Any other tag leaves
         * the ImageView's current image in place. Callers pass only non-empty tags, so the switch
         * never receives null.
         */
        private void setTeamResult(ImageView ivResult, String tag) {
            switch (tag) {
                case "冠军":
                    ivResult.setImageResource(first);
                    break;
                case "季军":
                    ivResult.setImageResource(second);
                    break;
                case "晋级":
                    ivResult.setImageResource(jinji);
                    break;
            }
        }


    }


    /**
     * Shows a group title above that group's matches in a nested list. One GroupConpetitionAdapter
     * is created per holder and kept for its whole life; each bind refills the list that adapter
     * shares and then notifies it.
     */
    private class ViewHolderType02 extends RecyclerView.ViewHolder {

        private RecyclerView dataRv;
        private LRTextView groupItem;
        private final GroupConpetitionAdapter adapter;
        /**
         * This list is cleared on each bind before the section list is added, so a reused holder
         * shows only the current group's rows.
         */
        private List<DataLeagueBean.CupGroupDataBean.CupGroupBean.SectionListBean> mList = new ArrayList<>();

        public ViewHolderType02(View itemView) {
            super(itemView);
            groupItem = (LRTextView) itemView.findViewById(R.id.group_title);
            dataRv = (RecyclerView) itemView.findViewById(R.id.recycler_view);
            // The nested list is set up once per holder, before its adapter is attached.
            MethodBean.setRvVerticalNoScroll(dataRv, mConText);

            // The adapter gets this holder's own mList rather than the outer field of the same
            // name, so the clear and addAll in initData change what it shows.
            adapter = new GroupConpetitionAdapter(mList, mConText);
            dataRv.setAdapter(adapter);

        }

        public void initData(DataLeagueBean.CupGroupDataBean.CupGroupBean bean) {
            // Neither the header nor the section list is null-checked here, so a type 0 row must
            // carry header data and a non-null section list.
            groupItem.setText(bean.getSectionHeaderData().getSectionHeaderName());
            mList.clear();
            mList.addAll(bean.getSectionList());
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Shows one standings table. Column labels come from the section header's string list, and
     * team rows come from a LeagueMatchAdapter built on each bind.
     */
    private class ViewHolderType03 extends RecyclerView.ViewHolder {

        private RecyclerView recyclerView;
        private LRTextView grouptitle;
        private LRTextView headerTeam;
        private LRTextView winshow;
        private LRTextView srcoreshow;
        private LRTextView integralshow;
        private LRTextView matchshow;


        public ViewHolderType03(View itemView) {
            super(itemView);

            grouptitle = (LRTextView) itemView.findViewById(R.id.group_title);
            MethodBean.setTextViewSize_24(grouptitle);

            matchshow = (LRTextView) itemView.findViewById(R.id.tvMatch);
            MethodBean.setTextViewSize_24(matchshow);

            winshow = (LRTextView) itemView.findViewById(R.id.tvWin);
            MethodBean.setTextViewSize_24(winshow);


            srcoreshow = (LRTextView) itemView.findViewById(R.id.tvInletOrOutle);
            MethodBean.setTextViewSize_24(srcoreshow);


            integralshow = (LRTextView) itemView.findViewById(R.id.tvIntegral);
            MethodBean.setTextViewSize_24(integralshow);


            headerTeam = (LRTextView) itemView.findViewById(R.id.teamtvshow);
            MethodBean.setTextViewSize_24(headerTeam);

            recyclerView = (RecyclerView) itemView.findViewById(R.id.recycler_view);
            MethodBean.setRvVerticalNoScroll(recyclerView, mConText);

        }

        public void initData(DataLeagueBean.CupGroupDataBean.CupGroupBean bean) {
            // The title is set only when the header is present.
            if (bean.getSectionHeaderData() != null) {
                grouptitle.setText(bean.getSectionHeaderData().getSectionHeaderName());
            }
            // The team column label and the visibility of the score column are reset on every
            // bind, whatever data the row has.
            headerTeam.setText("球队");
            srcoreshow.setVisibility(View.VISIBLE);


            // With no header or an empty sectionData, the match, win, score and points cells keep
            // whatever text this holder showed before.
            if (bean.getSectionHeaderData() != null) {
                // Columns are read by index, and an index at or beyond the list's size shows "-".
                // Column 0 goes to the match cell and column 4 to the score cell for every sport
                // type.
                if (bean.getSectionHeaderData().getSectionData() != null && bean.getSectionHeaderData().getSectionData().size() > 0) {

                    List<String> sectionData = bean.getSectionHeaderData().getSectionData();


                    if (sectionData.size() > 0) {
                        matchshow.setText(sectionData.get(0));
                    } else {
                        matchshow.setText("-");
                    }


                    if (sectionData.size() > 4) {
                        srcoreshow.setText(sectionData.get(4));
                    } else {
                        srcoreshow.setText("-");
                    }

                    // For example, with sport type 0 and a sectionData of size 4, points show "-"
                    // and the win cell joins columns 1 to 3, such as "a/b/c". A list of size 2
                    // gives "a/-/-". With sport type 1 and size 4, points come from column 3 and
                    // the win cell is "a/b".
                    if (mSportType == 1) {


                        if (sectionData.size() > 3) {
                            integralshow.setText(sectionData.get(3));
                        } else {
                            integralshow.setText("-");
                        }


                        String win = "-";
                        if (sectionData.size() > 1) {

                            win = sectionData.get(1);
                        }

                        String lose = "-";
                        if (sectionData.size() > 2) {
                            lose = sectionData.get(2);
                        }
                        String scoreTxt = win + "/" + lose;

                        winshow.setText(scoreTxt);

                    } else {

                        if (sectionData.size() > 5) {
                            integralshow.setText(sectionData.get(5));
                        } else {
                            integralshow.setText("-");
                        }

                        String win = "-";
                        if (sectionData.size() > 1) {

                            win = sectionData.get(1);
                        }

                        String lose = "-";
                        if (sectionData.size() > 2) {
                            lose = sectionData.get(2);
                        }

                        String tie = "-";
                        if (sectionData.size() > 3) {
                            tie = sectionData.get(3);
                        }
                        String scoreTxt = win + "/" + lose;
                        scoreTxt += "/" + tie;

                        winshow.setText(scoreTxt);

                    }

                }
            }

            // A new nested adapter is created on every bind, so the table always shows the current
            // row's section list and keeps no state from an earlier row.
            LeagueMatchAdapter adapter = new LeagueMatchAdapter(bean.getSectionList(), mConText, mSportType);
            // The item decoration is added only when none is present, so repeated binds do not
            // stack spacing. The decoration keeps the section list from the bind that added it,
            // and later binds of a recycled holder do not replace that list.
            if (recyclerView.getItemDecorationCount() == 0) {
                SpacesItemDecoration2 decoration = new SpacesItemDecoration2(bean.getSectionList());
                decoration.setHasHeader(false);
                recyclerView.addItemDecoration(decoration);
            }
            recyclerView.setAdapter(adapter);


        }
    }
}
