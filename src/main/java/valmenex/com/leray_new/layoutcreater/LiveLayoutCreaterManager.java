/*
 * Builds the RecyclerView adapters for a live match detail screen: team lists with nested player
 * rows, per-round score grids, averaged odds, per-company odds tables, video sources, and recent
 * or head-to-head match history. Each public getter wraps the lists it is given in an anonymous
 * BaseRecycleViewAdapter whose convert method sizes, colours and fills one row. Some rows host a
 * nested RecyclerView, and a new adapter for it is built on every bind. The shared instance from
 * getI holds the StyleNumbers dimensions used for margins and the recentList buffer that
 * getRecentAdapter refills before it builds each nested history adapter. Rise or fall flags of -1,
 * 1 and 0 map to green, red and dark text wherever an odds adapter applies them.
 */
package valmenex.com.leray_new.layoutcreater;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.drawable.ScalingUtils;
import com.norrilin.nnleraylib.view.NaImageView;

import java.util.ArrayList;
import java.util.List;

import valmenex.com.leray.R;
import com.norrilin.nnleraylib.extend.WxApplication;
import com.norrilin.nnleraylib.bean.match.LiveDetailDataBean;
import com.norrilin.nnleraylib.bean.data.LiveExponentRightBean;
import com.norrilin.nnleraylib.bean.match.MatchBean;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import valmenex.com.leray.view.BaseActivity;
import com.norrilin.nnleraylib.lrnative.adapter.BaseRecycleViewAdapter;
import com.norrilin.nnleraylib.lrnative.adapter.BaseViewHolder;
import valmenex.com.leray_new.operationmanagetools.StyleNumbers;
import valmenex.com.leray_new.util.MethodBean_2;

public class LiveLayoutCreaterManager {

    /**
     * Static holder for the instance created by getI. It is only ever assigned once, under lock,
     * and is never cleared, so its style and lists last as long as the class stays loaded.
     */
    private static LiveLayoutCreaterManager manager;
    /**
     * Dimension set read from StyleNumbers.I() at construction; every margin passed to MethodBean
     * here comes from it.
     */
    private StyleNumbers style;
    /**
     * Holds only the nested history adapter built by the latest getRecentAdapter bind; each such
     * bind replaces it.
     */
    private BaseRecycleViewAdapter<LiveDetailDataBean.CompetitionDataOdds> recentAdapter;
    private List<LiveDetailDataBean.CompetitionDataOdds> recentMainList;
    /**
     * Scratch buffer that getRecentAdapter clears and refills from the bound row's match list
     * before copying it into a nested adapter.
     */
    private List<LiveDetailDataBean.CompetitionDataOdds> recentList;

    public LiveLayoutCreaterManager() {
        this.style = StyleNumbers.I();
        this.recentMainList = new ArrayList<>();
        this.recentList = new ArrayList<>();
    }

    /**
     * Monitor for getI. Being static, it exists before any instance, so it can guard the first
     * creation.
     */
    private static Object lock = new Object();

    /**
     * This is a lazily created shared instance guarded by the lock object. Because the shared
     * recentList lives on this instance, every screen that uses getRecentAdapter shares the same
     * list.
     */
    public static LiveLayoutCreaterManager getI() {
        // The null check and the assignment both run under the lock, so two threads that call getI
        // at the same moment still end up with one instance.
        synchronized (lock) {
            if (manager == null) {
                manager = new LiveLayoutCreaterManager();
            }
        }
        return manager;
    }

    /**
     * Builds an adapter from injured_group with one row per team in listData. listValues supplies
     * the three header texts, which are the same on every row, and it is applied only when it has
     * at least three entries. Each row then gets its own nested adapter over that team's
     * getLeagueMatchData entries.
     */
    public BaseRecycleViewAdapter<LiveDetailDataBean.LeagueMatchListBean> getInjuredAdapter(BaseActivity mContext, List<LiveDetailDataBean.LeagueMatchListBean> listData, final List<String> listValues) {
        return new BaseRecycleViewAdapter<LiveDetailDataBean.LeagueMatchListBean>(mContext, R.layout.injured_group, listData, true) {
            @Override
            public void convert(BaseViewHolder holder, LiveDetailDataBean.LeagueMatchListBean dataBean) {
                NaImageView ivInjuredIcon = (NaImageView) holder.getView(R.id.ivInjuredIcon);
                MethodBean.setViewMarginWithRelative(true, ivInjuredIcon, style.data_style_50, style.data_style_50, style.circle_style_40, 0, style.index_22, 0);
                TextView tvInjured_first = (TextView) holder.getView(R.id.tvInjured_first);
                MethodBean_2.setTextViewSize_22(tvInjured_first);
                MethodBean.setTextColor(tvInjured_first, R.color.color_838383);
                TextView tvInjured_second = (TextView) holder.getView(R.id.tvInjured_second);
                MethodBean_2.setTextViewSize_22(tvInjured_second);
                MethodBean.setTextColor(tvInjured_second, R.color.color_838383);
                TextView tvInjured_thirdly = (TextView) holder.getView(R.id.tvInjured_thirdly);
                MethodBean_2.setTextViewSize_22(tvInjured_thirdly);
                MethodBean.setTextColor(tvInjured_thirdly, R.color.color_838383);
                // With fewer than three values, get(2) would throw, so the header texts keep
                // whatever the layout or an earlier bind left in them.
                if (listValues != null && listValues.size() >= 3) {
                    tvInjured_first.setText(listValues.get(0));
                    tvInjured_second.setText(listValues.get(1));
                    tvInjured_thirdly.setText(listValues.get(2));
                }
                // The team icon falls back to default_head and is centre-cropped into the square
                // sized just above.
                ivInjuredIcon.loadImageWithDefault(dataBean.getTeamIcon(), R.drawable.default_head, ScalingUtils.ScaleType.CENTER_CROP);

                RecyclerView rvInjuredView = (RecyclerView) holder.getView(R.id.rvInjuredView);
                MethodBean.setRvVerticalNoScroll(rvInjuredView, mContext);
                // Only a team with at least one entry gets a nested adapter, and a new one is
                // created each time the row is bound.
                if (dataBean.getLeagueMatchData() != null && dataBean.getLeagueMatchData().size() > 0) {
                    rvInjuredView.setAdapter(new BaseRecycleViewAdapter<List<String>>(mContext, R.layout.injured_groupitem, dataBean.getLeagueMatchData(), true) {
                        @Override
                        public void convert(BaseViewHolder holder, List<String> dataListBeen) {
                            ImageView ivInjuredType = (ImageView) holder.getView(R.id.ivInjuredType);
                            MethodBean.setViewMarginWithRelative(true, ivInjuredType, style.detailpost_36, style.detailpost_36, 0, 0, style.circle_style_40, 0);
                            NaImageView ivInjuredIcon = (NaImageView) holder.getView(R.id.ivInjuredIcon);
                            MethodBean.setViewMarginWithRelative(true, ivInjuredIcon, style.find_style_44, style.find_style_44, style.circle_style_40, 0, style.index_22, 0);
                            TextView tvInjured_first = (TextView) holder.getView(R.id.tvInjured_first);
                            MethodBean_2.setTextViewSize_24(tvInjured_first);
                            MethodBean.setTextColor(tvInjured_first, R.color.color_111111);
                            TextView tvInjured_second = (TextView) holder.getView(R.id.tvInjured_second);
                            MethodBean_2.setTextViewSize_24(tvInjured_second);
                            MethodBean.setTextColor(tvInjured_second, R.color.color_111111);
                            TextView tvInjured_thirdly = (TextView) holder.getView(R.id.tvInjured_thirdly);
                            MethodBean_2.setTextViewSize_24(tvInjured_thirdly);
                            MethodBean.setTextColor(tvInjured_thirdly, R.color.color_111111);
                            MethodBean.setViewMarginWithRelative(false, tvInjured_thirdly, 0, 0, 0, 0, style.my_style_112, 0);
                            // entries: icon, three texts, type flag
                            if (dataListBeen != null && dataListBeen.size() >= 5) {
                                ivInjuredIcon.loadImageWithDefault(dataListBeen.get(0), R.drawable.default_head, ScalingUtils.ScaleType.CENTER_CROP);
                                tvInjured_first.setText(dataListBeen.get(1));
                                tvInjured_second.setText(dataListBeen.get(2));
                                tvInjured_thirdly.setText(dataListBeen.get(3));
                                // Any fifth entry other than "1", an empty string included,
                                // selects the suspend drawable. equals is called on the entry
                                // itself, so a null fifth entry would throw.
                                if (dataListBeen.get(4).equals("1")) {
                                    ivInjuredType.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.invaliding));
                                } else {
                                    ivInjuredType.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.suspend));
                                }
                            }
                        }
                    });
                }
            }
        };
    }

    /**
     * Builds an adapter from disribute_layout with one row per team, showing up to six round
     * values, their total and a highlight on the highest round. A row is styled as the home team
     * when matchBean's home team name equals the row's team name. The anonymous class keeps the
     * row being bound and its six round views in fields so that the colour helpers below can reach
     * them.
     */
    public BaseRecycleViewAdapter<LiveDetailDataBean.LeagueMatchListBean> getDisributeAdapter(BaseActivity mContext, List<LiveDetailDataBean.LeagueMatchListBean> listData, MatchBean matchBean) {
        return new BaseRecycleViewAdapter<LiveDetailDataBean.LeagueMatchListBean>(mContext, R.layout.disribute_layout, listData) {
            // Row currently being bound. It is set first in convert so that setNewColor and
            // setOldColor compare the right team name.
            private LiveDetailDataBean.LeagueMatchListBean dataBean;
            // Round cells of the row being bound. They are reassigned on every convert before any
            // helper reads them.
            private TextView tvFrist;
            private TextView tvSecond;
            private TextView tvThirdly;
            private TextView tvFourthly;
            private TextView tvFifth;
            private TextView tvSixth;

            @Override
            public void convert(BaseViewHolder holder, LiveDetailDataBean.LeagueMatchListBean dataBean) {
                this.dataBean = dataBean;
                TextView tvDis_name = (TextView) holder.getView(R.id.tvDis_name);
                MethodBean_2.setTextViewSize_22(tvDis_name);
                MethodBean.setViewMarginWithRelative(false, tvDis_name, style.data_style_50, style.data_style_50, style.data_style_26, 0, style.index_22, 0);
                tvDis_name.setText(dataBean.getTeamName());
                TextView tvDis_sumScore = (TextView) holder.getView(R.id.tvDis_sumScore);
                MethodBean_2.setTextViewSize_22(tvDis_sumScore);
                MethodBean.setViewMarginWithRelative(false, tvDis_sumScore, 0, 0, style.data_style_26, 0, style.index_22, 0);

                //第一轮
                tvFrist = (TextView) holder.getView(R.id.tvDis_frist);
                MethodBean_2.setTextViewSize_22(tvFrist);
                //第二轮
                tvSecond = (TextView) holder.getView(R.id.tvDis_second);
                MethodBean_2.setTextViewSize_22(tvSecond);
                //第三轮
                tvThirdly = (TextView) holder.getView(R.id.tvDis_thirdly);
                MethodBean_2.setTextViewSize_22(tvThirdly);
                //第四轮
                tvFourthly = (TextView) holder.getView(R.id.tvDis_fourthly);
                MethodBean_2.setTextViewSize_22(tvFourthly);
                //第五轮
                tvFifth = (TextView) holder.getView(R.id.tvDis_fifth);
                MethodBean_2.setTextViewSize_22(tvFifth);
                //第六轮
                tvSixth = (TextView) holder.getView(R.id.tvDis_sixth);
                MethodBean_2.setTextViewSize_22(tvSixth);
                // When getHome() is non-null, getName() is called on it directly, so the home
                // team's name must not be null. A missing home team takes the away colours.
                if (matchBean.getHome() != null && matchBean.getHome().getName().equals(dataBean.getTeamName())) {
                    // Every cell gets its base colour before the max search, so a highlight left
                    // on a recycled view by an earlier row is cleared.
                    setHomeColor(tvDis_sumScore);
                    setHomeBackColor(tvFrist);
                    setHomeBackColor(tvSecond);
                    setHomeBackColor(tvThirdly);
                    setHomeBackColor(tvFourthly);
                    setHomeBackColor(tvFifth);
                    setHomeBackColor(tvSixth);
                } else {
                    setAwauColor(tvDis_sumScore);

                    setAwayBackColor(tvFrist);
                    setAwayBackColor(tvSecond);
                    setAwayBackColor(tvThirdly);
                    setAwayBackColor(tvFourthly);
                    setAwayBackColor(tvFifth);
                    setAwayBackColor(tvSixth);
                }
                // A row with no header list keeps its earlier cell texts and total.
                if (dataBean.getCompetitionHeader() != null) {
                    List<String> headers = dataBean.getCompetitionHeader();
                    int index = 0;
                    int sum = 0;
                    // Each cell is filled only if the list reaches it. Entries past the sixth are
                    // never shown but are still added to the total below.
                    if (headers.size() > 0) {
                        tvFrist.setText(headers.get(0));
                    }
                    if (headers.size() > 1) {
                        tvSecond.setText(headers.get(1));
                    }
                    if (headers.size() > 2) {
                        tvThirdly.setText(headers.get(2));
                    }
                    if (headers.size() > 3) {
                        tvFourthly.setText(headers.get(3));
                    }
                    if (headers.size() > 4) {
                        tvFifth.setText(headers.get(4));
                    }
                    if (headers.size() > 5) {
                        tvSixth.setText(headers.get(5));
                    }
                    int tempIndex = 0;
                    int maxScore = 0;
                    // Running max search. For ["3","7","5"], i=0 raises the max to 3 and
                    // highlights cell 0. i=1 raises it to 7, resets cell 0 and highlights cell 1.
                    // i=2 changes nothing, so cell 1 stays lit and the total is 15. Only a
                    // strictly larger value moves the highlight, so the first of equal maxima
                    // wins, and all zeros or negatives light nothing. Every entry must parse as an
                    // int, or Integer.parseInt throws NumberFormatException.
                    for (int i = 0; i < headers.size(); i++) {
                        sum += Integer.parseInt(headers.get(i));
                        if (maxScore < Integer.parseInt(headers.get(i))) {
                            // tempIndex saves the index highlighted so far before index moves to
                            // i. That lets setOldColor reset the old cell and setNewColor light
                            // the new one.
                            tempIndex = index;
                            maxScore = Integer.parseInt(headers.get(i));
                            setOldColor(tempIndex);//更新旧的
                            index = i;
                            setNewColor(index);//更新新的
                        }
                    }
                    // Joining with the empty string turns the int total into text.
                    tvDis_sumScore.setText("" + sum);
                }
            }

            // Maps a round index from 0 to 5 onto its cell and gives it the highlight colour for
            // its side. Indexes above 5 match no case and change nothing, although they still
            // count in the total.
            private void setNewColor(int index) {
                boolean isHome = false;
                if (matchBean.getHome() != null) {
                    if (matchBean.getHome() != null) {
                        if (matchBean.getHome().getName().equals(dataBean.getTeamName())) {
                            isHome = true;
                        }
                    }
                }
                switch (index) {
                    case 0:
                        maxTab(isHome, tvFrist);
                        break;
                    case 1:
                        maxTab(isHome, tvSecond);
                        break;
                    case 2:
                        maxTab(isHome, tvThirdly);
                        break;
                    case 3:
                        maxTab(isHome, tvFourthly);
                        break;
                    case 4:
                        maxTab(isHome, tvFifth);
                        break;
                    case 5:
                        maxTab(isHome, tvSixth);
                        break;
                }
            }

            // The home highlight is color_Fe7726 and the away highlight is color_bbbbbb.
            private void maxTab(boolean isHome, TextView tvFrist) {
                if (isHome) {
                    selectHomeBackColor(tvFrist);
                } else {
                    selectAwayBackColor(tvFrist);
                }
            }

            // Reverse of setNewColor. It puts the cell at index back to its side's base colour,
            // the same colour convert applies before the search.
            private void setOldColor(int index) {
                boolean isHome = false;
                if (matchBean.getHome() != null) {
                    if (matchBean.getHome() != null) {
                        if (matchBean.getHome().getName().equals(dataBean.getTeamName())) {
                            isHome = true;
                        }
                    }
                }

                switch (index) {
                    case 0:
                        minTab(isHome, tvFrist);
                        break;
                    case 1:
                        minTab(isHome, tvSecond);
                        break;
                    case 2:
                        minTab(isHome, tvThirdly);
                        break;
                    case 3:
                        minTab(isHome, tvFourthly);
                        break;
                    case 4:
                        minTab(isHome, tvFifth);
                        break;
                    case 5:
                        minTab(isHome, tvSixth);
                        break;
                }
            }

            private void minTab(boolean isHome, TextView tvFrist) {
                if (isHome) {
                    setHomeBackColor(tvFrist);
                } else {
                    setAwayBackColor(tvFrist);
                }
            }

            private void selectAwayBackColor(TextView tvFrist) {
                tvFrist.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_bbbbbb));
            }

            private void selectHomeBackColor(TextView tvFrist) {
                tvFrist.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_Fe7726));
            }

            // Base cell colours: color_c6c6c6 for away and color_Fe955b for home. Both convert and
            // minTab restore cells to these.
            private void setAwayBackColor(TextView tvDis_name) {
                tvDis_name.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_c6c6c6));
            }

            private void setHomeBackColor(TextView tvDis_name) {
                tvDis_name.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_Fe955b));
            }

            // The total uses the same colour as the home highlight, or the away base colour, so it
            // matches its row.
            private void setHomeColor(TextView tvDis_sumScore) {
                tvDis_sumScore.setTextColor(ContextCompat.getColor(mContext, R.color.color_Fe7726));
            }

            private void setAwauColor(TextView tvDis_sumScore) {
                tvDis_sumScore.setTextColor(ContextCompat.getColor(mContext, R.color.color_c6c6c6));
            }
        };
    }

    /**
     * Builds an adapter where each item is a list of averaged odds entries. Two entries mean home
     * then away; three or more mean home, tie, away, and any further entries are ignored. An item
     * with fewer than two entries throws IndexOutOfBoundsException from get(1). Position 0 is
     * drawn large and bold with its scores coloured by rise or fall; other positions are drawn
     * smaller, plain and grey.
     */
    public BaseRecycleViewAdapter<List<LiveDetailDataBean.OddsOtAvgListBean>> getLiveDetailOddsAdapter(List<List<LiveDetailDataBean.OddsOtAvgListBean>> listData, Context mContext) {
        return new BaseRecycleViewAdapter<List<LiveDetailDataBean.OddsOtAvgListBean>>(mContext, R.layout.exponent_oddslayout, listData, true) {
            @Override
            public void convert(BaseViewHolder holder, List<LiveDetailDataBean.OddsOtAvgListBean> dataBeans) {

                TextView tvOddHomeScore = (TextView) holder.getView(R.id.tvOddHomeScore);
                MethodBean_2.setTextViewSize_36(tvOddHomeScore);
                TextView tvOddHomeName = (TextView) holder.getView(R.id.tvOddHomeName);
                MethodBean_2.setTextViewSize_22(tvOddHomeName);
                TextView tvOddHomeHight = (TextView) holder.getView(R.id.tvOddHomeHight);
                MethodBean_2.setTextViewSize_20(tvOddHomeHight);
                TextView tvOddHomeLow = (TextView) holder.getView(R.id.tvOddHomeLow);
                MethodBean_2.setTextViewSize_20(tvOddHomeLow);
                ImageView ivHomeType = (ImageView) holder.getView(R.id.ivHomeType);
                ImageView ivHomeTime = (ImageView) holder.getView(R.id.ivHomeTime);

                TextView tvOddAwayScore = (TextView) holder.getView(R.id.tvOddAwayScore);
                MethodBean_2.setTextViewSize_36(tvOddAwayScore);
                TextView tvOddAwayName = (TextView) holder.getView(R.id.tvOddAwayName);
                MethodBean_2.setTextViewSize_22(tvOddAwayName);
                TextView tvOddAwayHight = (TextView) holder.getView(R.id.tvOddAwayHight);
                MethodBean_2.setTextViewSize_20(tvOddAwayHight);
                TextView tvOddAwayLow = (TextView) holder.getView(R.id.tvOddAwayLow);
                MethodBean_2.setTextViewSize_20(tvOddAwayLow);
                ImageView ivAwayType = (ImageView) holder.getView(R.id.ivAwayType);

                TextView tvOddTieScore = (TextView) holder.getView(R.id.tvOddTieScore);
                TextView tvOddTieName = (TextView) holder.getView(R.id.tvOddTieName);
                TextView tvOddTieHight = (TextView) holder.getView(R.id.tvOddTieHight);
                TextView tvOddTieLow = (TextView) holder.getView(R.id.tvOddTieLow);
                LinearLayout tieLayout = (LinearLayout) holder.getView(R.id.tieLayout);
                ImageView ivTieType = (ImageView) holder.getView(R.id.ivTieType);

                LiveDetailDataBean.OddsOtAvgListBean home = null;
                LiveDetailDataBean.OddsOtAvgListBean away = null;
                LiveDetailDataBean.OddsOtAvgListBean tie = null;
                // For [A, B], home is A, away is B and there is no tie. For [A, B, C], home is A,
                // tie is B and away is C.
                if (dataBeans.size() <= 2) {
                    home = dataBeans.get(0);
                    away = dataBeans.get(1);
                } else {
                    home = dataBeans.get(0);
                    tie = dataBeans.get(1);
                    away = dataBeans.get(2);
                }
                // Both branches set the size and boldness of every score and the colour of each
                // high and low text, so a recycled view never keeps the look of the other branch.
                if (holder.getAdapterPosition() == 0) {
                    ivHomeTime.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.forthwith));

                    MethodBean_2.setTextViewSize_46(tvOddHomeScore);
                    tvOddHomeScore.getPaint().setFakeBoldText(true);

                    tvOddHomeHight.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
                    tvOddHomeLow.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));

                    MethodBean_2.setTextViewSize_46(tvOddAwayScore);
                    tvOddAwayScore.getPaint().setFakeBoldText(true);

                    tvOddAwayHight.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
                    tvOddAwayLow.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));

                    MethodBean_2.setTextViewSize_46(tvOddTieScore);
                    tvOddTieScore.getPaint().setFakeBoldText(true);

                    tvOddTieHight.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
                    tvOddTieLow.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));

                    // Score colour and type icon follow the rise or fall flag only in the first
                    // row, and the tie is coloured only when present.
                    setTextColor(tvOddHomeScore, home.getAvgNumRiseOrfall(), ivHomeType);

                    setTextColor(tvOddAwayScore, away.getAvgNumRiseOrfall(), ivAwayType);
                    if (tie != null) {
                        setTextColor(tvOddTieScore, tie.getAvgNumRiseOrfall(), ivTieType);
                    }
                } else {
                    // Rows after the first show the disc icon in place of forthwith.
                    ivHomeTime.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.disc));

                    MethodBean_2.setTextViewSize_32(tvOddHomeScore);
                    tvOddHomeScore.getPaint().setFakeBoldText(false);
                    tvOddHomeScore.setTextColor(ContextCompat.getColor(mContext, R.color.color_838383));

                    tvOddHomeHight.setTextColor(ContextCompat.getColor(mContext, R.color.color_838383));
                    tvOddHomeLow.setTextColor(ContextCompat.getColor(mContext, R.color.color_838383));

                    MethodBean_2.setTextViewSize_32(tvOddAwayScore);
                    tvOddAwayScore.getPaint().setFakeBoldText(false);
                    tvOddAwayScore.setTextColor(ContextCompat.getColor(mContext, R.color.color_838383));

                    tvOddAwayHight.setTextColor(ContextCompat.getColor(mContext, R.color.color_838383));
                    tvOddAwayLow.setTextColor(ContextCompat.getColor(mContext, R.color.color_838383));

                    MethodBean_2.setTextViewSize_32(tvOddTieScore);
                    tvOddTieScore.getPaint().setFakeBoldText(false);
                    tvOddTieScore.setTextColor(ContextCompat.getColor(mContext, R.color.color_838383));

                    tvOddTieHight.setTextColor(ContextCompat.getColor(mContext, R.color.color_838383));
                    tvOddTieLow.setTextColor(ContextCompat.getColor(mContext, R.color.color_838383));
                }
                // home and away are always assigned above, so these checks only guard against null
                // entries inside the list.
                if (home != null) {
                    tvOddHomeScore.setText(home.getAvgNum());
                    tvOddHomeName.setText(home.getName());
                    // Each high and low value gets a fixed one-character prefix, the high or low
                    // label, in front of the number.
                    tvOddHomeHight.setText("高" + home.getHighNum());
                    tvOddHomeLow.setText("低" + home.getLowNum());
                }

                if (away != null) {
                    tvOddAwayScore.setText(away.getAvgNum());
                    tvOddAwayName.setText(away.getName());
                    tvOddAwayHight.setText("高" + away.getHighNum());
                    tvOddAwayLow.setText("低" + away.getLowNum());
                }
                // Without a tie entry the whole tie block leaves the layout. With one, it is made
                // visible again because a recycled view may have been hidden.
                if (tie != null) {
                    tieLayout.setVisibility(View.VISIBLE);
                    tvOddTieScore.setText(tie.getAvgNum());

                    tvOddTieName.setText(tie.getName());
                    tvOddTieHight.setText("高" + tie.getHighNum());
                    tvOddTieLow.setText("低" + tie.getLowNum());
                } else {
                    tieLayout.setVisibility(View.GONE);
                }
            }
        };
    }

    /**
     * A value of -1 gives green text with the decline icon, 1 gives the red colour with the rise
     * icon, and 0 gives dark text with the icon hidden. Any other value leaves the view unchanged.
     * Cases -1 and 1 show the icon again, as an earlier 0 on the same view may have hidden it.
     */
    private void setTextColor(TextView textView, int risOrfall, ImageView ivType) {
        switch (risOrfall) {
            case -1:
                textView.setTextColor(ContextCompat.getColor(textView.getContext(), R.color.color_22ac38));
                ivType.setImageDrawable(ContextCompat.getDrawable(ivType.getContext(), R.drawable.decline));
                ivType.setVisibility(View.VISIBLE);
                break;
            case 1:
                textView.setTextColor(ContextCompat.getColor(textView.getContext(), R.color.ff3b4a));
                ivType.setImageDrawable(ContextCompat.getDrawable(ivType.getContext(), R.drawable.live_swapout));
                ivType.setVisibility(View.VISIBLE);
                break;
            case 0:
                textView.setTextColor(ContextCompat.getColor(textView.getContext(), R.color.color_333333));
                ivType.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Builds an adapter from livedetail_lossitem with one row per odds company. Each row shows the
     * company name, an initial group of home, draw and away values, and a current group of the
     * same values with rise or fall arrows.
     */
    public BaseRecycleViewAdapter<LiveDetailDataBean.OddsListBean> getLiveDetailLossAdapter(List<LiveDetailDataBean.OddsListBean> listData, Context mContext) {
        return new BaseRecycleViewAdapter<LiveDetailDataBean.OddsListBean>(mContext, R.layout.livedetail_lossitem, listData, true) {
            @Override
            public void convert(BaseViewHolder holder, LiveDetailDataBean.OddsListBean dataBean) {
                TextView tvLossName = (TextView) holder.getView(R.id.tvLossName);
                MethodBean_2.setTextViewSize_18(tvLossName);
                tvLossName.setText(dataBean.getCompanyName());
                // Column widths split the screen width, less two data_style_26 margins, into 24,
                // 36 and 40 percent, which add up to the whole. With 1000 px left, that gives 240,
                // 360 and 400 px, each truncated to an int.
                MethodBean.setViewWidthAndHeightLinearLayout(tvLossName, (int) ((WxApplication.WIDTH - style.data_style_26 * 2) * 0.24), 0);
                LinearLayout llDisc1 = (LinearLayout) holder.getView(R.id.llDisc1);
                MethodBean.setViewWidthAndHeightLinearLayout(llDisc1, (int) ((WxApplication.WIDTH - style.data_style_26 * 2) * 0.36), 0);
                TextView tvDisc1_item1 = (TextView) holder.getView(R.id.tvDisc1_item1);
                MethodBean_2.setTextViewSize_18(tvDisc1_item1);
                TextView tvDisc1_item2 = (TextView) holder.getView(R.id.tvDisc1_item2);
                MethodBean_2.setTextViewSize_18(tvDisc1_item2);
                TextView tvDisc1_item3 = (TextView) holder.getView(R.id.tvDisc1_item3);
                MethodBean_2.setTextViewSize_18(tvDisc1_item3);
                tvDisc1_item1.setText(dataBean.getStHome());
                RelativeLayout rlDisc2_item2 = (RelativeLayout) holder.getView(R.id.rlDisc2_item2);
                // A draw value of "0" hides the whole container of the initial draw cell, and its
                // text is then not updated. getStFlat must not be null, since equals is called on
                // it.
                if (dataBean.getStFlat().equals("0")) {
                    rlDisc2_item2.setVisibility(View.GONE);
                } else {
                    rlDisc2_item2.setVisibility(View.VISIBLE);
                    tvDisc1_item2.setText(dataBean.getStFlat());
                }
                tvDisc1_item3.setText(dataBean.getStAway());

                LinearLayout llDisc2 = (LinearLayout) holder.getView(R.id.llDisc2);
                MethodBean.setViewWidthAndHeightLinearLayout(llDisc2, (int) ((WxApplication.WIDTH - style.data_style_26 * 2) * 0.4), 0);
                TextView tvDisc2_item1 = (TextView) holder.getView(R.id.tvDisc2_item1);
                MethodBean_2.setTextViewSize_16(tvDisc2_item1);
                TextView tvDisc2_item2 = (TextView) holder.getView(R.id.tvDisc2_item2);
                MethodBean_2.setTextViewSize_16(tvDisc2_item2);
                TextView tvDisc2_item3 = (TextView) holder.getView(R.id.tvDisc2_item3);
                MethodBean_2.setTextViewSize_16(tvDisc2_item3);
                ImageView ivDisc2_item1 = (ImageView) holder.getView(R.id.ivDisc2_item1);
                ImageView ivDisc2_item2 = (ImageView) holder.getView(R.id.ivDisc2_item2);
                ImageView ivDisc2_item3 = (ImageView) holder.getView(R.id.ivDisc2_item3);
                tvDisc2_item1.setText(dataBean.getInstHome());
                // Here "0" hides only the current draw text. currentType below still sets that
                // text's colour and its arrow.
                if (dataBean.getInstFlat().equals("0")) {
                    tvDisc2_item2.setVisibility(View.GONE);
                } else {
                    tvDisc2_item2.setVisibility(View.VISIBLE);
                    tvDisc2_item2.setText(dataBean.getInstFlat());
                }

                tvDisc2_item3.setText(dataBean.getInstAway());
                // Each arrow and colour follows its own value's flag. Flags other than -1, 0 and 1
                // keep the look from an earlier bind.
                currentType(tvDisc2_item1, ivDisc2_item1, dataBean.getInstHomeRiseOrfall());
                currentType(tvDisc2_item2, ivDisc2_item2, dataBean.getInstFlatRiseOrfall());
                currentType(tvDisc2_item3, ivDisc2_item3, dataBean.getInstAwayRiseOrfall());
            }

            // Case 0 hides the arrow and sets the text back to the dark colour, so a recycled
            // view does not keep the red or green from an earlier row.
            private void currentType(TextView textView, ImageView ivItem, int riseOrfall) {
                switch (riseOrfall) {
                    case -1:
                        ivItem.setVisibility(View.VISIBLE);
                        ivItem.setBackground(ContextCompat.getDrawable(mContext, R.drawable.decline));
                        textView.setTextColor(ContextCompat.getColor(mContext, R.color.color_22ac38));
                        break;
                    case 1:
                        textView.setTextColor(ContextCompat.getColor(mContext, R.color.ff3b4a));
                        ivItem.setVisibility(View.VISIBLE);
                        ivItem.setBackground(ContextCompat.getDrawable(mContext, R.drawable.live_swapout));
                        break;
                    case 0:
                        textView.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
                        ivItem.setVisibility(View.GONE);
                        break;
                }
            }
        };
    }

    /**
     * Builds the left list of companies. A row whose item reports isClick is painted white and
     * every other row color_ededed, which marks the chosen company. Both branches set the
     * background, so recycled rows stay correct.
     */
    public BaseRecycleViewAdapter<LiveDetailDataBean.OddsDetailCompanyListBean> getExponentLeftAdapter(Context mContext, List<LiveDetailDataBean.OddsDetailCompanyListBean> company) {
        return new BaseRecycleViewAdapter<LiveDetailDataBean.OddsDetailCompanyListBean>(mContext, R.layout.exponent_leftlayout, company) {
            @Override
            public void convert(BaseViewHolder holder, LiveDetailDataBean.OddsDetailCompanyListBean oddsDetailCompanyListBean) {
                TextView tvExponent_LeftItem = (TextView) holder.getView(R.id.tvExponent_LeftItem);
                tvExponent_LeftItem.setText(oddsDetailCompanyListBean.getValue());
                MethodBean_2.setTextViewSize_20(tvExponent_LeftItem);
                if (oddsDetailCompanyListBean.isClick()) {
                    tvExponent_LeftItem.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
                } else {
                    tvExponent_LeftItem.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_ededed));
                }
            }
        };
    }

    /**
     * Builds the right table of odds changes: home, draw and away values coloured by their rise or
     * fall flags, plus the change time passed through MethodBean_2.strDateSplit.
     */
    public BaseRecycleViewAdapter<LiveExponentRightBean> getExponentRightAdapter(Context mContext, List<LiveExponentRightBean> listData, int oddsTabType) {
        return new BaseRecycleViewAdapter<LiveExponentRightBean>(mContext, R.layout.exponent_rightitem, listData) {
            @Override
            public void convert(BaseViewHolder holder, LiveExponentRightBean listBean) {
                TextView tvExponentRight1 = (TextView) holder.getView(R.id.tvExponentRight1);
                MethodBean_2.setTextViewSize_20(tvExponentRight1);
                tvExponentRight1.setText(listBean.getHome());

                TextView tvExponentRight2 = (TextView) holder.getView(R.id.tvExponentRight2);
                MethodBean_2.setTextViewSize_20(tvExponentRight2);
                // A null or empty draw value hides its cell, because TextUtils.isEmpty treats both
                // as empty. The draw colour is still set below.
                if (TextUtils.isEmpty(listBean.getFlat())) {
                    tvExponentRight2.setVisibility(View.GONE);
                } else {
                    tvExponentRight2.setVisibility(View.VISIBLE);
                    tvExponentRight2.setText(listBean.getFlat());
                }

                TextView tvExponentRight3 = (TextView) holder.getView(R.id.tvExponentRight3);
                MethodBean_2.setTextViewSize_20(tvExponentRight3);
                tvExponentRight3.setText(listBean.getAway());
                setTextColor(tvExponentRight1, listBean.getHomeRiseOrfall());
                setTextColor(tvExponentRight2, listBean.getFlatRiseOrfall());
                setTextColor(tvExponentRight3, listBean.getAwayRiseOrfall());

                TextView tvExponentRight4 = (TextView) holder.getView(R.id.tvExponentRight4);
                MethodBean_2.setTextViewSize_20(tvExponentRight4);
                tvExponentRight4.setText(MethodBean_2.strDateSplit(listBean.getChangeTime()));
            }

            // Same colour mapping as the outer three-argument setTextColor, but without the icon.
            // The two-argument calls in convert resolve to this overload. Values other than -1, 0
            // and 1 keep the earlier colour.
            private void setTextColor(TextView textView, int risOrfall) {
                switch (risOrfall) {
                    case -1:
                        textView.setTextColor(ContextCompat.getColor(mContext, R.color.color_22ac38));
                        break;
                    case 1:
                        textView.setTextColor(ContextCompat.getColor(mContext, R.color.ff3b4a));
                        break;
                    case 0:
                        textView.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
                        break;
                }
            }
        };
    }

    /**
     * Builds a list of video sources using the caller's layout lineItem, which must hold ivSource
     * and tvSourceName. An isWeb of 1 sets the tv icon as background; any other value sets the
     * plugin icon.
     */
    public BaseRecycleViewAdapter<MatchBean.SourcesBean> getLiveDetailVideoAdapter(BaseActivity mContext, int lineItem, List<MatchBean.SourcesBean> mSource) {
        return new BaseRecycleViewAdapter<MatchBean.SourcesBean>(mContext,
                lineItem, mSource) {
            @Override
            public void convert(BaseViewHolder holder, MatchBean.SourcesBean dataBean) {
                ImageView ivSource = (ImageView) holder.getView(R.id.ivSource);
                if (dataBean.getIsWeb() == 1) {
                    ivSource.setBackground(ContextCompat.getDrawable(mContext, R.drawable.tv));
                } else {
                    ivSource.setBackground(ContextCompat.getDrawable(mContext, R.drawable.plugin));
                }
                TextView tvSourceName = (TextView) holder.getView(R.id.tvSourceName);
                tvSourceName.setText(dataBean.getSourceName());
            }
        };
    }

    /**
     * Builds one row per team for recent or head-to-head matches, each row with a nested list.
     * type is passed to every nested adapter and selects how it fills names and scores, with 3 and
     * 19 as the handled values.
     */
    public BaseRecycleViewAdapter<LiveDetailDataBean.LeagueMatchListBean> getRecentAdapter(BaseActivity mContext, int resID,
                                                                                           List<LiveDetailDataBean.LeagueMatchListBean> leagueMatchList, MatchBean matchBean, int type) {
        return new BaseRecycleViewAdapter<LiveDetailDataBean.LeagueMatchListBean>(mContext, resID, leagueMatchList) {
            @Override
            public void convert(BaseViewHolder holder, LiveDetailDataBean.LeagueMatchListBean dataBean) {
                TextView tvSpread = (TextView)holder.getView(R.id.tvSpread);
                TextView tvTotal = (TextView)holder.getView(R.id.tvTotal);
                // Sport type 0 shows the goal handicap label and hides the total header. Any other
                // sport type shows the point spread and total labels.
                if(matchBean.getSportType() != 0){
                    tvSpread.setText("让分");
                    tvTotal.setText("总分");
                }else {
                    tvTotal.setVisibility(View.GONE);
                    tvSpread.setText("让球");
                }
                NaImageView ivLiveDetailHomeTeam = (NaImageView) holder.getView(R.id.ivLiveDetailHomeTeam);
                // Only the team's own icon is shown. The second icon slot is always hidden, and
                // the team name sits in the text view between them.
                ivLiveDetailHomeTeam.loadImageWithDefault(dataBean.getTeamIcon(), R.drawable.nodata, ScalingUtils.ScaleType.CENTER_CROP);
                NaImageView ivLiveDetailAwayTeam = (NaImageView) holder.getView(R.id.ivLiveDetailAwayTeam);
                ivLiveDetailAwayTeam.setVisibility(View.GONE);
                TextView ivLiveDetailVS = (TextView) holder.getView(R.id.ivLiveDetailVS);
                MethodBean_2.setTextViewSize_22(ivLiveDetailVS);
                ivLiveDetailVS.setText(dataBean.getTeamName());
                TextView tvRecentlyGrade = (TextView) holder.getView(R.id.tvRecentlyGrade);
                MethodBean_2.setTextViewSize_22(tvRecentlyGrade);
                // The record name gets a trailing dash so it reads as a prefix to the win, tie and
                // loss texts that follow. When it is empty, the view keeps its earlier text.
                if (!TextUtils.isEmpty(dataBean.getTeamRecordName())) {
                    tvRecentlyGrade.setText(dataBean.getTeamRecordName() + "-");
                }

                TextView tvWing = (TextView) holder.getView(R.id.tvWin);
                MethodBean_2.setTextViewSize_22(tvWing);
                TextView tvTie = (TextView) holder.getView(R.id.tvTie);
                MethodBean_2.setTextViewSize_22(tvTie);
                TextView tvLost = (TextView) holder.getView(R.id.tvLost);
                MethodBean_2.setTextViewSize_22(tvLost);
                tvWing.setText(dataBean.getTeamRecordWin());
                // Colours arrive as strings and go through Color.parseColor, which throws
                // IllegalArgumentException on a string it cannot parse. A null colour leaves the
                // view's current colour.
                if (dataBean.getTextColorWin() != null) {
                    tvWing.setTextColor(Color.parseColor(dataBean.getTextColorWin()));
                }
                tvTie.setText(dataBean.getTeamRecordTie());
                if (dataBean.getTextColorTie() != null) {
                    tvTie.setTextColor(Color.parseColor(dataBean.getTextColorTie()));
                }
                tvLost.setText(dataBean.getTeamRecordLost());
                if (dataBean.getTextColorLost() != null) {
                    tvLost.setTextColor(Color.parseColor(dataBean.getTextColorLost()));
                }

                RecyclerView rvAnalyzeData = (RecyclerView) holder.getView(R.id.rvAnalyzeData);
                MethodBean.setRvVertical(rvAnalyzeData, mContext);
                if (dataBean.getCompetitionDataOdds() != null && dataBean.getCompetitionDataOdds().size() > 0) {
                    // recentList is a single list shared by every row, and recentAdapter is
                    // overwritten on every bind. Each nested adapter is handed a copy of it, so
                    // each row keeps its own matches.
                    // The nested adapter also receives holder.getAdapterPosition(), which selects
                    // home or away naming in setResentName.
                    recentList.clear();
                    recentList.addAll(dataBean.getCompetitionDataOdds());
                    recentAdapter = getLiveDetailRecentAdapter(mContext, R.layout.item_livedetail_competition, new ArrayList<>(recentList), matchBean, holder.getAdapterPosition(),type);
                    rvAnalyzeData.setAdapter(recentAdapter);
                }
            }
        };
    }

    /**
     * Builds the nested adapter for one team's past matches. adapterPosition is the outer row's
     * position. type picks the naming rule: 3 runs setHistoryName, 19 runs setResentName, and any
     * other value leaves names and scores as the layout or an earlier bind had them. The match
     * being bound and its name and score views are kept in fields for those helpers.
     */
    private BaseRecycleViewAdapter<LiveDetailDataBean.CompetitionDataOdds> getLiveDetailRecentAdapter(Context mContext, int layoutId,
                                                                                                      List<LiveDetailDataBean.CompetitionDataOdds> competitionDataOdds, MatchBean matchBean, int adapterPosition,int type) {
        return new BaseRecycleViewAdapter<LiveDetailDataBean.CompetitionDataOdds>(mContext, layoutId, competitionDataOdds) {
            // Set at the top of convert so the helpers read the match being bound.
            private LiveDetailDataBean.CompetitionDataOdds dataBean;
            private TextView tvHistoryHomeName;
            private TextView tvHistoryAwayName;
            private TextView tvHistoryHomeScore;
            private TextView tvHistoryLine;
            private TextView tvHistoryAwayScore;
            @Override
            public void convert(BaseViewHolder holder, LiveDetailDataBean.CompetitionDataOdds dataBean) {
                this.dataBean = dataBean;
                LinearLayout llSpread = (LinearLayout)holder.getView(R.id.llSpread);
                LinearLayout llTotal = (LinearLayout)holder.getView(R.id.llTotal);
                // Sport type 0 hides the total column for each past match, matching the hidden
                // header in the outer row.
                if(matchBean.getSportType() == 0){
                    llTotal.setVisibility(View.GONE);
                }

                TextView tvHistoryTime = (TextView) holder.getView(R.id.tvHistoryTime);
                MethodBean_2.setTextViewSize_16(tvHistoryTime);
                tvHistoryTime.setText(this.dataBean.getDate());
                TextView tvHistoryMatch = (TextView) holder.getView(R.id.tvHistoryMatch);
                MethodBean_2.setTextViewSize_16(tvHistoryMatch);
                tvHistoryMatch.setText(this.dataBean.getCompetitionName());

                tvHistoryHomeName = (TextView) holder.getView(R.id.tvHistoryHomeName);
                MethodBean_2.setTextViewSize_20(tvHistoryHomeName);

                tvHistoryAwayName = (TextView) holder.getView(R.id.tvHistoryAwayName);
                MethodBean_2.setTextViewSize_20(tvHistoryAwayName);

                tvHistoryHomeScore = (TextView) holder.getView(R.id.tvHistoryHomeScore);
                MethodBean_2.setTextViewSize_24(tvHistoryHomeScore);

                tvHistoryLine = (TextView) holder.getView(R.id.tvHistoryLine);

                tvHistoryAwayScore = (TextView) holder.getView(R.id.tvHistoryAwayScore);
                MethodBean_2.setTextViewSize_24(tvHistoryAwayScore);

                // The helpers write through the five view fields fetched just above, so this
                // switch must stay after those lookups.
                switch (type) {
                    case 3:
                        setHistoryName();
                        break;
                    case 19:
                        setResentName();
                        break;
                }
                TextView tvSpread1 = (TextView) holder.getView(R.id.tvSpread1);
                MethodBean_2.setTextViewSize_16(tvSpread1);
                tvSpread1.setText(this.dataBean.getLet());
                TextView tvSpread2 = (TextView) holder.getView(R.id.tvSpread2);
                MethodBean_2.setTextViewSize_16(tvSpread2);
                tvSpread2.setText(this.dataBean.getWinOrLose());
                // An empty result or "赢" (win) paints both spread cells in the win colour; any
                // other text paints them in the lose colour.
                if (TextUtils.isEmpty(this.dataBean.getWinOrLose()) || this.dataBean.getWinOrLose().equals("赢")) {
                    setWinColor(tvSpread1);
                    setWinColor(tvSpread2);
                } else {
                    setLoseColor(tvSpread1);
                    setLoseColor(tvSpread2);
                }


                TextView tvTotal1 = (TextView) holder.getView(R.id.tvTotal1);
                MethodBean_2.setTextViewSize_16(tvTotal1);
                tvTotal1.setText(this.dataBean.getTotal());
                TextView tvTotal2 = (TextView) holder.getView(R.id.tvTotal2);
                MethodBean_2.setTextViewSize_16(tvTotal2);
                tvTotal2.setText(this.dataBean.getBigSmall());
                // Likewise, an empty value or "大" (over) takes the win colour and anything else
                // the lose colour.
                if (TextUtils.isEmpty(this.dataBean.getBigSmall()) || this.dataBean.getBigSmall().equals("大")) {
                    setWinColor(tvTotal1);
                    setWinColor(tvTotal2);
                } else {
                    setLoseColor(tvTotal1);
                    setLoseColor(tvTotal2);
                }

            }

            // Shows a head-to-head match between the current match's two teams. The score must
            // read "a-b" with integer halves, or split and parseInt throw. The halves are shown as
            // given, so "2-1" shows 2 and 1.
            private void setHistoryName() {
                String score = dataBean.getScore();
                String[] split = score.split("-");
                int mainScore = Integer.parseInt(split[0]);
                int otherScore = Integer.parseInt(split[1]);

                tvHistoryHomeScore.setText(split[0]);
                tvHistoryAwayScore.setText(split[1]);
                if(matchBean != null && dataBean != null ){
                    if(dataBean.getHome() != null && dataBean.getAway() != null && matchBean.getHome() != null && matchBean.getAway() != null){
                        // A past match played away shows the current match's away team on the left
                        // and its home team on the right; one played at home shows them the other
                        // way round, as the score reads.
                        if (dataBean.getHome().equals("客")) {
                            tvHistoryHomeName.setText( matchBean.getAway().getName());
                            tvHistoryAwayName.setText( matchBean.getHome().getName());
                            // The scores are coloured from the first side's view. In a match
                            // played as "客" (away), a higher first score takes the lose colour; at
                            // home it takes the win colour. A draw such as "1-1" takes the win
                            // colour away and the lose colour at home.
                            if (mainScore > otherScore) {
                                setHomeLose();
                            } else {
                                setHomeWin();
                            }
                        } else {
                            tvHistoryHomeName.setText(matchBean.getHome().getName());
                            tvHistoryAwayName.setText(matchBean.getAway().getName());
                            if (mainScore > otherScore) {
                                setHomeWin();
                            } else {
                                setHomeLose();
                            }
                        }
                    }
                }
            }

            // Shows one recent match of the outer row's team. It returns early if either object is
            // null; after that, getScore and getHome must be non-null, and the score must read
            // "a-b" with integer halves.
            private void setResentName() {
                if (dataBean == null || matchBean == null){
                    return;
                }

                String score = dataBean.getScore();
                String[] split = score.split("-");
                int mainScore = Integer.parseInt(split[0]);
                int otherScore = Integer.parseInt(split[1]);

                tvHistoryHomeScore.setText(split[0]);
                tvHistoryAwayScore.setText(split[1]);
                // When the past match's home value is "客", the opponent from getAway goes on the
                // left and the row's team goes on the right in dark text via setRightWin.
                // Otherwise the team is on the left and the opponent on the right via setLeftWin.
                if (dataBean.getHome().equals("客")) {
                    tvHistoryHomeName.setText(dataBean.getAway());
                    setRightWin();
                    if(matchBean.getHome() != null){
                        // Outer position 0 names the team after the current match's home team, and
                        // any other position after its away team. If those are missing, the past
                        // match's own getHome value is shown instead.
                        if(adapterPosition == 0){
                            tvHistoryAwayName.setText(matchBean.getHome().getName());
                        }else {
                            if(matchBean.getAway() != null){
                                tvHistoryAwayName.setText(matchBean.getAway().getName());
                            }else {
                                tvHistoryAwayName.setText(dataBean.getHome());
                            }
                        }
                    }else {
                        tvHistoryAwayName.setText(dataBean.getHome());
                    }
                    // Same colour rule as setHistoryName: "2-1" played as "客" takes the lose
                    // colour, while "2-1" at home takes the win colour.
                    if (mainScore > otherScore) {
                        setHomeLose();
                    } else {
                        setHomeWin();
                    }
                } else {
                    tvHistoryAwayName.setText(dataBean.getAway());
                    setLeftWin();
                    if(matchBean.getHome() != null){
                        if(adapterPosition == 0){
                            tvHistoryHomeName.setText(matchBean.getHome().getName());
                        }else {
                            if (matchBean.getAway() != null){
                                tvHistoryHomeName.setText(matchBean.getAway().getName());
                            }else {
                                tvHistoryHomeName.setText(dataBean.getHome());
                            }
                        }
                    }else {
                        tvHistoryHomeName.setText(dataBean.getHome());
                    }
                    if (mainScore > otherScore) {
                        setHomeWin();
                    } else {
                        setHomeLose();
                    }
                }
            }


            // Both scores and the dash between them share one colour, so the result reads as a
            // single unit.
            private void setHomeLose() {
                setLoseColor(tvHistoryHomeScore);
                setLoseColor(tvHistoryAwayScore);
                setLoseColor(tvHistoryLine);
            }

            private void setHomeWin() {
                setWinColor(tvHistoryHomeScore);
                setWinColor(tvHistoryAwayScore);
                setWinColor(tvHistoryLine);
            }

            // Dark color_111111 marks the row's own team and grey color_8a8989 marks the opponent.
            // setLeftWin is the mirror image.
            private void setRightWin() {
                tvHistoryAwayName.setTextColor(ContextCompat.getColor(mContext,R.color.color_111111));
                tvHistoryHomeName.setTextColor(ContextCompat.getColor(mContext,R.color.color_8a8989));
            }

            private void setLeftWin() {
                tvHistoryHomeName.setTextColor(ContextCompat.getColor(mContext, R.color.color_111111));
                tvHistoryAwayName.setTextColor(ContextCompat.getColor(mContext, R.color.color_8a8989));
            }

            // color_0099FF is the lose colour and text_red the win colour throughout this adapter,
            // including the spread and total cells.
            private void setLoseColor(TextView textView) {
                textView.setTextColor(ContextCompat.getColor(mContext, R.color.color_0099FF));
            }

            private void setWinColor(TextView textView) {
                textView.setTextColor(ContextCompat.getColor(mContext, R.color.text_red));
            }
        };
    }
}
