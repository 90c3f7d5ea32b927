/*
 * Shows the logged-in user's feed of posts from followed circles in a pull-to-refresh
 * RecyclerView, paging through it with the minTime/maxTime cursors that the server returns.
 * initView builds the views, the publish popup, the refresh callbacks and the like animation.
 * Every reload trigger (refresh icon, pull at top or bottom, scrollTop, tapping the empty view, a
 * successful follow) first sets hasLoad and isRefresh and then calls initDatas, which fetches one
 * page. A refresh also loads favorite circles into the adapter. When a refresh returns no posts,
 * it shows a one-time popup of hot circles whose chosen items are followed through favCircle,
 * which then reloads the feed.
 */
package valmenex.com.leray.circle;

import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.RotateAnimation;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.king.view.superswiperefreshlayout.SuperSwipeRefreshLayout;
import com.norrilin.nnleraylib.bean.BaseBean;
import com.norrilin.nnleraylib.bean.BaseListBean;
import com.norrilin.nnleraylib.bean.ConstantsBean;
import com.norrilin.nnleraylib.bean.circle.AllCircleDetailListBean;
import com.norrilin.nnleraylib.bean.circle.CirlcleFavoriteDataBean;
import com.norrilin.nnleraylib.bean.index.IndexDataBean;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.lrnative.activity.BaseActivity;
import com.norrilin.nnleraylib.lrnative.activity.XRichTextActivity;
import com.norrilin.nnleraylib.lrnative.activity.my.AccountActivity;
import com.norrilin.nnleraylib.lrnative.activity.viewmodel.FishDynamicAdapter;
import com.norrilin.nnleraylib.lrnative.adapter.BaseRecycleViewAdapter;
import com.norrilin.nnleraylib.lrnative.adapter.BaseViewHolder;
import com.norrilin.nnleraylib.lrnative.view.BaseView;
import com.norrilin.nnleraylib.lrnative.view.CustomPopupWindow;
import com.norrilin.nnleraylib.lrnative.view.VerticalSwipeRefreshLayout;
import com.norrilin.nnleraylib.net.NetWorkFactory_2;
import com.norrilin.nnleraylib.net.RequestService;
import com.norrilin.nnleraylib.utlis.CacheManager;
import com.norrilin.nnleraylib.utlis.IndexLayoutCreaterManager;
import com.norrilin.nnleraylib.utlis.OperationManagementTools;
import com.norrilin.nnleraylib.utlis.UserDataManager;
import com.norrilin.nnleraylib.view.BitmapProviderFactory;
import com.norrilin.nnleraylib.view.LRImageView;
import com.norrilin.nnleraylib.view.LRTextView;
import com.sum.slike.SuperLikeLayout;

import java.util.ArrayList;
import java.util.List;

import valmenex.com.leray.R;

import org.xutils.common.Callback;

public class FishPostViewGz extends BaseView implements View.OnClickListener {
    private SuperLikeLayout superLikeLayout;
    private LRImageView ivRefresh;
    private CustomPopupWindow ppPublish;
    private VerticalSwipeRefreshLayout pullToRecyclerView;
    private RecyclerView recyclerView ;
    private RelativeLayout rlNointernet;
    private LRTextView tvAttetion ;
    private RelativeLayout rllNoAttetion;
    private LRImageView ivPublish;
    private MainCircleView fatherView = null;

    /**
     * Backing list shared with mAdapter: a refresh replaces its contents and a load-more appends
     * to it, so it must only be changed together with the matching notify call.
     */
    private List<IndexDataBean.DisplaytypeBean> mList = new ArrayList<IndexDataBean.DisplaytypeBean>();
    private BaseActivity mContext ;
    /**
     * Set to the index of the last item after a refresh, clamped at 0; no shown code reads it.
     */
    private int mCircleIndex = 0;
    private FishDynamicAdapter mAdapter;
    /**
     * True means the next initDatas fetches the first page and replaces mList; false means it
     * appends the next page using minTime as the cursor.
     */
    private boolean isRefresh = true;
    /**
     * Limits the hot-circle recommendation popup to at most one showing for the life of this view.
     */
    private boolean hotRecommendShowed = false;

    /**
     * initView needs mContext, so the constructor assigns mContext before calling it.
     */
    public FishPostViewGz(BaseActivity context,MainCircleView mFatherView) {
        super(context);
        mContext = context;
        fatherView = mFatherView;
        initView();
    }

    private void initView() {
        rootView = View.inflate(mContext, R.layout.fish_post, null);
        superLikeLayout = (SuperLikeLayout) rootView.findViewById(R.id.super_like_layout);
        // The provider supplies the bitmaps that the like burst uses; it must be set before launch
        // is called from the like listener below.
        superLikeLayout.setProvider(BitmapProviderFactory.getHDProvider(mContext));
        tvAttetion = (LRTextView) rootView.findViewById(R.id.tvOpen);
        tvAttetion.setOnClickListener(this);
        rllNoAttetion = (RelativeLayout) rootView.findViewById(R.id.rlNoAttent);
        ivPublish = (LRImageView) rootView.findViewById(R.id.ivPublish);
        ivPublish.setOnClickListener(this);
        //底部发布弹框
        ppPublish = new CustomPopupWindow(mContext, R.layout.pp_pushlish);
        LinearLayout llTopPic = (LinearLayout) ppPublish.getView(R.id.llTopPic);
        llTopPic.setOnClickListener(this);
        LinearLayout llWriter = (LinearLayout) ppPublish.getView(R.id.llWriter);
        llWriter.setOnClickListener(this);
        LinearLayout llSpeak = (LinearLayout) ppPublish.getView(R.id.llSpeak);
        llSpeak.setOnClickListener(this);
        ppPublish.getView(R.id.ivDelete).setOnClickListener(this);
        // Tapping the popup's outer layout dismisses it, so the delete icon is not the only way to
        // close it.
        ppPublish.setOutSideDismiss(R.id.llMainLayout);

        ivRefresh = (LRImageView) rootView.findViewById(R.id.ivRefresh);
        // The animation is created once and reused on every tap of the refresh icon.
        final RotateAnimation rotate = MethodBean.roundRotate();
        ivRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ivRefresh.startAnimation(rotate);
                // The icon triggers a full reload: clearing hasLoad gets past the guard in
                // initDatas, and clearing both time cursors makes the request start again from the
                // newest posts.
                hasLoad=false;
                isRefresh = true;
                clearTime();
                initDatas();
            }
        });
        rlNointernet = (RelativeLayout) rootView.findViewById(R.id.ui_RlNotInternet);
        LRTextView tvReLoad = (LRTextView)rlNointernet.findViewById(R.id.tvReload);
        llLoading = (LinearLayout) rootView.findViewById(R.id.ui_Loading);

        rlNullData = (RelativeLayout) rootView.findViewById(R.id.ui_RlNull);
        ImageView ivHint = (ImageView)rlNullData.findViewById(R.id.ivData);
        ivHint.setImageResource(R.drawable.bg_empty_circle);
        rlNullData.setOnClickListener(this);

        tvReLoad.setOnClickListener(this);
        pullToRecyclerView = (VerticalSwipeRefreshLayout)rootView.findViewById(R.id.pullRecycler);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.fish_circle_recy);
        // BOTH lets a pull at the top and a pull at the bottom raise onRefresh, and the direction
        // then chooses between refresh and load-more.
        pullToRecyclerView.setDirection(SuperSwipeRefreshLayout.Direction.BOTH);
        pullToRecyclerView.setOnRefreshListener(new SuperSwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(SuperSwipeRefreshLayout.Direction direction) {
                hasLoad = false;
                if (direction == SuperSwipeRefreshLayout.Direction.TOP) {
                    hasLoad = false;
                    isRefresh = true;
                    clearTime();
                    initDatas();
                } else if (direction == SuperSwipeRefreshLayout.Direction.BOTTOM) {
                    hasLoad=false;
                    isRefresh = false;
                    initDatas();
                }
            }
        });
        MethodBean.setRvVertical(recyclerView, getContext());
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

        mAdapter = (FishDynamicAdapter) IndexLayoutCreaterManager.getInstance().getFishCircleContentAdapter(getContext(), mList);
        recyclerView.setAdapter(mAdapter);
        // Starts the like burst over the liked view's center. x is the view's screen x, while y is
        // converted into superLikeLayout's coordinates. For example, a view at screen (100, 800)
        // with size 40x60, and a layout whose top is at screen y 200, gives x = 100 + 20 = 120 and
        // y = 800 - 200 + 30 = 630.
        mAdapter.setOnLikeListner(new FishDynamicAdapter.OnLikeListner() {
            @Override
            public void onLiikeListener(View view) {
                int[] location = new int[2];
                int[] location2 = new int[2];
                view.getLocationOnScreen(location);
                superLikeLayout.getLocationOnScreen(location2);
                int x = location[0] + view.getWidth() / 2;
                int y = location[1] - location2[1] + view.getHeight() / 2;
                superLikeLayout.launch(x, y);
            }
        });
        // Only sets the first visibility from the login state; initDatas shows the panel again if
        // the user is not logged in when a load starts.
        if (UserDataManager.isLogin()) {
            rllNoAttetion.setVisibility(View.GONE);
        } else {
            rllNoAttetion.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showLoading(){
        llLoading.setVisibility(View.VISIBLE);
        clearTime();
    }
    //回到顶部并刷新
    @Override
    public void scrollTop(){
        // Reloads only when the list is scrolled away from its first item, so calling this while
        // already at the top does nothing. Any exception, such as the layout manager not being a
        // LinearLayoutManager, is ignored.
        try {
            int first = ((LinearLayoutManager)recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
            if(first!=0) {
                hasLoad = false;
                isRefresh = true;
                clearTime();
                showLoading();
                initDatas();
            }
        }catch (Exception e){}
    }
    @Override
    public void initDatas() {
        // hasLoad is set after a successful load, so repeated calls (tab switches, for example)
        // do not refetch until a caller clears it.
        if (hasLoad) {return;}
        // Logged-out users get the no-attention panel and no request; closeRefresh stops any
        // spinner that the pull started.
        if (!UserDataManager.isLogin()) {
            rllNoAttetion.setVisibility(View.VISIBLE);
            closeRefresh();
            return;
        }
        String customType = mContext.mShareUtil.getValue("CUSTOMTYPE", "");
        //刷新时同时拉取收藏的圈子列表
        if (isRefresh) {
            getCirlcleFavoriteData();
        }
        // On a refresh the min-time argument is an empty string, so the first page is asked for,
        // while maxTime is passed as it stands; callers that want the newest posts clear it first
        // with clearTime.
        NetWorkFactory_2.getCirlcleData(getContext(), 0, isRefresh ? "" : minTime, maxTime, customType, new RequestService.ObjectCallBack<IndexDataBean>() {
            @Override
            public void onWin(BaseBean<IndexDataBean> bean) {
                // closeRefresh always hides rlNullData, so the branches below must show it again
                // when the list is empty.
                closeRefresh();
                // isHaveData is true only when bean, its data and its list are non-null and the
                // list has at least one item.
                boolean isHaveData = bean != null && bean.getData() != null && bean.getData().getList() != null && bean.getData().getList().size() > 0;
                if (isRefresh) {
                    if (isHaveData) {
                        // Status 2 with data shows the no-attention panel and returns early.
                        // hasLoad stays false and the cursors are not updated, so the next call
                        // fetches again.
                        if(bean.getStatus()==2){
                            rllNoAttetion.setVisibility(View.VISIBLE);
                            return;
                        }
                        rllNoAttetion.setVisibility(View.GONE);
                        hasLoad = true;
                        mCircleIndex = bean.getData().getList().size() - 1;
                        if (mCircleIndex < 0) {mCircleIndex = 0;}
                        mList.clear();
                        mList.addAll(bean.getData().getList());
                        // The listener scrolls to the top after the new data has been laid out and
                        // removes itself on the first callback, so it runs once per refresh.
                        recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                // 处理加载的逻辑
                                recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                recyclerView.smoothScrollToPosition(0);
                            }
                        });
                        mAdapter.notifyDataSetChanged();
                        // Only the first page is cached, because the load-more branch does not
                        // call this.
                        CacheManager.setFishPost(mList, 0);
                    } else {
                        if (mAdapter.getItemCount() <= 0) {
                            rlNullData.setVisibility(View.VISIBLE);
                        }
                        // Called only on a refresh that returned no posts, and at most once, since
                        // getHotRecommend sets the flag once the popup is shown.
                        if(!hotRecommendShowed){
                            getHotRecommend();
                        }
                    }
                    // Both cursors are taken from the response even when its list is empty. A
                    // refresh resets the whole window: maxTime marks the newest post seen and
                    // minTime is where the next load-more starts.
                    if (bean != null && bean.getData() != null) {
                        maxTime = bean.getData().getMaxTime();
                        minTime = bean.getData().getMinTime();
                    }
                } else {
                    // A load-more marks the view as loaded even when no rows came back, so later
                    // initDatas calls stay no-ops until a trigger clears hasLoad.
                    hasLoad = true;
                    if (isHaveData) {
                        // The new rows go after the old ones, so only that range is announced. For
                        // example, 20 existing rows plus 10 new ones gives
                        // notifyItemRangeInserted(20, 10).
                        int start = mList.size();
                        mList.addAll(bean.getData().getList());
                        mAdapter.notifyItemRangeInserted(start,bean.getData().getList().size());
                        recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                // 处理加载的逻辑
                                recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                // After layout, the list scrolls by a scaled 260-unit distance so
                                // that some of the new rows come into view.
                                recyclerView.smoothScrollBy(0,MethodBean.calWidth(260));
                            }
                        });
                    }else {
                        showToast("暂无更多数据");
                    }
                    if (bean != null && bean.getData() != null) {
                        // Only minTime moves forward on a load-more; maxTime keeps the bound set
                        // by the last refresh.
                        minTime = bean.getData().getMinTime();
                    }
                }
            }
            @Override
            public boolean onObjectCache(BaseBean<IndexDataBean> bean) {
                return false;
            }
            @Override
            public void onCancel(Callback.CancelledException cex) {}
            @Override
            public void onFailed(Throwable ex, boolean isOnCallback) {
                closeRefresh();
                // A failure shows the empty view only when the adapter has nothing to display, so
                // data already on screen stays visible.
                if (mAdapter.getItemCount() <= 0) {
                    rlNullData.setVisibility(View.VISIBLE);
                }
            }
            @Override
            public void onDone() {}
        });
    }

    @Override
    public void initDatas(boolean isRefresh) {
        super.initDatas(isRefresh);
        this.hasLoad = false;
        this.isRefresh = isRefresh;
        initDatas();
    }

    /**
     * 圈子收藏列表
     */
    private void getCirlcleFavoriteData() {
        NetWorkFactory_2.getCirlcleFavoriteData(mContext, new RequestService.ListCallBack<CirlcleFavoriteDataBean>() {

            @Override
            public void onFailed(Throwable ex, boolean isOnCallback) {
            }

            @Override
            public boolean onObjectCache(BaseListBean<CirlcleFavoriteDataBean> bean) {
                return false;
            }

            @Override
            public void onWin(BaseListBean<CirlcleFavoriteDataBean> bean) {
                // On code 200, the adapter's favorite-circle list is replaced, and emptied when no
                // data comes back. The empty view then follows the adapter's total item count. Any
                // other code shows the server message as a toast.
                if (bean.getCode() == 200) {
                    mAdapter.clearFishCircleList();
                    if (bean != null && bean.getData() != null && bean.getData().size() > 0) {
                        mAdapter.addFishCircleList(bean.getData());
                    }
                    mAdapter.notifyDataSetChanged();
                    if (mAdapter.getItemCount() <= 0) {
                        rlNullData.setVisibility(View.VISIBLE);
                    } else {
                        rlNullData.setVisibility(View.GONE);
                    }
                } else {
                    showToast(bean.getMsg());
                }
            }

            @Override
            public void onCancel(Callback.CancelledException cex) {
            }

            @Override
            public void onDone() {
            }
        });
    }

    @Override
    public View getView() {
        return rootView;
    }

    @Override
    public void closeRefresh() {
        // Resets the loading state shared by every request path: stops the pull spinner, hides the
        // loading layout and hides the empty view.
        pullToRecyclerView.setRefreshing(false);
        if(llLoading.getVisibility()==View.VISIBLE){
            llLoading.setVisibility(View.GONE);
        }
        rlNullData.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivDelete:
                ppPublish.dismiss();
                break;
            case R.id.ui_RlNull:
                // Tapping the empty view retries from the newest posts, with the same state reset
                // as the refresh icon.
                hasLoad = false;
                clearTime();
                initDatas();
                break;
            case R.id.ivPublish:
                if(UserDataManager.isLogin()){
                    // The publish popup is shown only to logged-in users; others are sent to the
                    // login notice.
                    ppPublish.showAtLocation(getView(), Gravity.BOTTOM, 0, 0);
                    ppPublish.isShowing();
                }else{
                    OperationManagementTools.noticeLogin(mContext);
                }
                break;
            case R.id.llWriter: //发圆图文
                // Each of the three publish entries opens the rich-text editor with its own
                // numeric type code and then closes the popup.
                XRichTextActivity.lauch(mContext,"",1);
                ppPublish.dismiss();
                break;
            case R.id.llSpeak: //闲聊
                XRichTextActivity.lauch(mContext,"",4);
                ppPublish.dismiss();
                break;
            case R.id.llTopPic: //发图
                XRichTextActivity.lauch(mContext,"",5);
                ppPublish.dismiss();
                break;
            case R.id.tvOpen:
                // Logged-in users are sent to the circle list through the parent view, and others
                // go to the account screen.
                if(UserDataManager.isLogin()){
                    fatherView.goToCircle();
                }else{
                    AccountActivity.lauch(mContext);
                }
                break;
            default:
                break;
        }
    }
    /**
     * Empty cursors make the next request start from the newest posts, because initDatas sends an
     * empty minTime on a refresh and passes maxTime as it stands.
     */
    public void clearTime(){
        minTime = "";
        maxTime ="";
    }
    
    /**
     * 弹出推荐话题
     */
    private void getHotRecommend(){
    	NetWorkFactory_2.getHotCircleTopic(mContext, new RequestService.ListCallBack<AllCircleDetailListBean>(){
    		// Stored in a field of the callback so that the click listeners created inside onWin
    		// can dismiss the same popup.
    		CustomPopupWindow popupWindow ;
			@Override
			public boolean onObjectCache(
					BaseListBean<AllCircleDetailListBean> bean) {
				return false;
			}

			@Override
			public void onCancel(Callback.CancelledException cex) {
				
			}

			@Override
			public void onFailed(Throwable ex, boolean isOnCallback) {
				
			}

			@Override
			public void onWin(BaseListBean<AllCircleDetailListBean> result) {
				boolean isHaveData = result != null && result.getData() != null && result.getData().size() > 0;
				if(isHaveData){
					final List<AllCircleDetailListBean> list = result.getData();
					// selectList starts holding every recommended item, and the checkbox listener
					// below adds or removes the bound item. The follow button sends whatever this
					// list holds.
					final List<AllCircleDetailListBean> selectList = new ArrayList<>();
					selectList.addAll(list);
		        	popupWindow = new CustomPopupWindow(listContext,R.layout.layout_circle_recommend);
		        	popupWindow.setBackgroundDrawable(new ColorDrawable());
		        	popupWindow.getView(R.id.tv_skip).setOnClickListener(new View.OnClickListener() {
						
						@Override
						public void onClick(View v) {
							popupWindow.dismiss();
						}
					});
		        	LRTextView tvSkip = (LRTextView)popupWindow.getView(R.id.tv_skip);
		        	LRTextView tvTitle = (LRTextView)popupWindow.getView(R.id.tv_title);
		        	LRTextView btnFollow = (LRTextView) popupWindow.getView(R.id.btn_follow);
		        	MethodBean.setTextViewSize_26(tvSkip);
		        	MethodBean.setTextViewSize_36(tvTitle);
		        	MethodBean.setTextViewSize_30(btnFollow);
		        	MethodBean.setLayoutSize(btnFollow, style_2.DP_270, style_2.DP_42);
		        	MethodBean.setLayoutMargin(tvSkip, 0, style_2.actionHeight_90, style_2.DP_25, 0);
		        	btnFollow.setOnClickListener(new View.OnClickListener() {
						
						@Override
						public void onClick(View v) {
							// With nothing selected the popup stays open and shows a toast.
							// Otherwise the selected circles are followed and the popup closes.
							if(selectList.isEmpty()){
								showToast("请至少选择一个圈子或话题");
							}else{
								favCircle(selectList);
								popupWindow.dismiss();
							}
						}
					});
					RecyclerView rvRecommend = (RecyclerView)popupWindow.getView(R.id.recycler_view);
					MethodBean.setLayoutMargin(rvRecommend, 0, style_2.DP_20, 0, style_2.DP_29);
					// A two-column grid. In the item binding, even positions (the left column) get
					// a right margin and odd positions get none, which leaves a gap between the
					// columns.
					MethodBean.setRvGridLayout(rvRecommend,listContext, 2);
					rvRecommend.setAdapter(new BaseRecycleViewAdapter<AllCircleDetailListBean>(listContext,R.layout.layout_circle_recommend_item,list) {

						@Override
						public void convert(BaseViewHolder holder, final AllCircleDetailListBean bean) {
							MethodBean.setLayoutSize(holder.itemView, style_2.DP_131, style_2.DP_131);
							if(holder.getLayoutPosition()%2==0){
								MethodBean.setLayoutMargin(holder.getView(R.id.rootView), 0, 0, style_2.DP_7, style_2.DP_7);
							}else{
								MethodBean.setLayoutMargin(holder.getView(R.id.rootView), 0, 0, 0, style_2.DP_7);
							}
							holder.getView(R.id.rootView).setPadding(0, 0, 0, style_2.DP_15);
							CheckBox checkBox = (CheckBox)holder.getView(R.id.checkbox);
							LRTextView tvItemTitle = (LRTextView)holder.getView(R.id.tv_title);
							LRImageView imgItem = (LRImageView)holder.getView(R.id.image);
							MethodBean.setLayoutSize(imgItem, style_2.DP_67, style_2.DP_67);
							MethodBean.setTextViewSize_28(tvItemTitle);
							MethodBean.setLayoutSize(checkBox, style_2.DP_14, style_2.DP_14);
							MethodBean.setLayoutMargin(checkBox, 0, style_2.DP_8, style_2.DP_8, 0);
							MethodBean.setLayoutMargin(imgItem, 0, style_2.DP_10, 0, style_2.DP_10);
							tvItemTitle.setText(bean.getCircleName());
							imgItem.loadRoundImageWithDefault(bean.getCirclePic(), ConstantsBean.DEFAULTE_IMAGE);
							checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
								
								@Override
								public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
									try{
										if(isChecked){
											selectList.add(bean);
										}else{
											selectList.remove(bean);
										}
									}catch(Exception e){
										e.printStackTrace();
									}
								}
							});
						}});
					// Shown at the top-left corner of the window holding rllNoAttetion. The flag
					// is set only here, so a failed or empty response lets a later refresh try
					// again.
					popupWindow.showAtLocation(rllNoAttetion, Gravity.NO_GRAVITY, 0, 0);
					hotRecommendShowed = true;
				}else{
					// With no recommendations, the empty view follows whether the adapter has any
					// items.
					if (mAdapter.getItemCount() <= 0) {
						rlNullData.setVisibility(View.VISIBLE);
					}else{
						rlNullData.setVisibility(View.GONE);
					}
				}
			}

			@Override
			public void onDone() {
				
			}});
    }

    /**
     * 关注圈子
     */
    private void favCircle(List<AllCircleDetailListBean> list){
    	// The follow request sends the circles' ids, in the same order as the selected items.
    	ArrayList<String> circleIds = new ArrayList<>();
    	for (AllCircleDetailListBean bean : list) {
    		circleIds.add(bean.getCircleId());
    	}
    	NetWorkFactory_2.userFavMore(mContext, circleIds, 202, false, new RequestService.ObjectCallBack<String>() {
			
			@Override
			public void onWin(BaseBean<String> bean) {
				// After a successful follow, the feed reloads from the newest posts so that the
				// new circles' posts can appear. A failure leaves the feed unchanged.
				if(bean != null && bean.isSuccess()){
					hasLoad = false;
					clearTime();
					initDatas();
				}
			}
			
			@Override
			public void onFailed(Throwable ex, boolean isOnCallback) {
				
			}
			
			@Override
			public void onDone() {
				
			}
			
			@Override
			public void onCancel(Callback.CancelledException cex) {
				
			}

			@Override
			public boolean onObjectCache(BaseBean<String> bean) {
				return false;
			}
		});
    }

	@Override
	public void notifyData() {
		// The adapter may still be null if the view has not been built, and then the call does
		// nothing.
		if(mAdapter!=null)
		mAdapter.notifyDataSetChanged();
	}
}
