/*
 * Runs a full-screen image viewer with three lauch overloads. Each overload passes the URL to open
 * first plus a list: plain URL strings, MultiImageBean items or gif beans. onCreate copies
 * whichever list arrived. initView builds one TouchImageView page per entry of the first non-null
 * list, taken in the order strings, MultiImageBean, gif, or a single page for a lone URL, and
 * opens the page whose URL equals the start URL. The adapter loads a page's URL each time the page
 * is instantiated and clears Glide when it is destroyed, the page listener keeps the "n/total"
 * counter, and the share and save buttons act on the current page.
 */
package com.norrilin.nnleraylib.lrnative.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.bean.MultiImageBean;
import com.norrilin.nnleraylib.bean.match.LiveDetailDataBean;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.lrnative.share.CustorSharePopuView;
import com.norrilin.nnleraylib.lrnative.view.BaseView;
import com.norrilin.nnleraylib.lrnative.view.CustomBugViewPager;
import com.norrilin.nnleraylib.utlis.OperationManagementTools;
import com.norrilin.nnleraylib.view.LRTextView;
import com.norrilin.nnleraylib.view.TouchImageView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ImageActivity extends BaseActivity {
    /**
     * Only one of these three lists is expected per launch; every branch in this class checks
     * images first, then videoList, then gifDatasBeanList.
     */
    private List<String> images;
    private List<MultiImageBean> videoList;
    private List<LiveDetailDataBean.MoveGifDatasBean> gifDatasBeanList;
    private CustomBugViewPager vpImage;
    private ImageAdapter adapter;
    /**
     * The URL of the page to open first, and the content of the only page when no list is passed.
     */
    private String imageuRL = "";
    private LRTextView tvImageCount;
    public static void lauch(Context context, String images, List<String> datas) {
        Intent intent = new Intent(context, ImageActivity.class);
        intent.putExtra("image",images);
        // The cast requires the caller to pass an ArrayList, or it throws ClassCastException.
        intent.putStringArrayListExtra("images", (ArrayList<String>) datas);
        context.startActivity(intent);
    }

    public static void lauch(Context context, MultiImageBean image, List<MultiImageBean> multiImageBeanList) {
        Intent intent = new Intent(context, ImageActivity.class);
        // Opens at the bean's big image, and initView matches pages by getBigImg as well.
        intent.putExtra("image",image.getBigImg());
        intent.putExtra("MultiMedia", (Serializable) multiImageBeanList);
        context.startActivity(intent);
    }

    public static void lauch(Context context, LiveDetailDataBean.MoveGifDatasBean image, List<LiveDetailDataBean.MoveGifDatasBean> moveGifDatasBeans) {
        Intent intent = new Intent(context, ImageActivity.class);
        intent.putExtra("image",image.getUrl());
        intent.putExtra("gifDatasBeanList", (Serializable) moveGifDatasBeans);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image);
        setStatusBarColor(this, Color.TRANSPARENT, true);
        // Each list is copied into a new ArrayList only when its extra is present, so absent kinds
        // stay null and steer the branches below.
        if (getIntent().getStringArrayListExtra("images") != null) {
            images = new ArrayList<>();
            images.addAll(getIntent().getStringArrayListExtra("images"));
        }
        if (getIntent().getSerializableExtra("MultiMedia") != null) {
            videoList = new ArrayList<>();
            videoList.addAll((Collection<? extends MultiImageBean>) getIntent().getSerializableExtra("MultiMedia"));
        }
        if (getIntent().getSerializableExtra("gifDatasBeanList") != null) {
            gifDatasBeanList = new ArrayList<>();
            gifDatasBeanList.addAll((Collection<? extends LiveDetailDataBean.MoveGifDatasBean>) getIntent().getSerializableExtra("gifDatasBeanList"));
        }
        imageuRL = getIntent().getStringExtra("image");
        initView();
    }

    private void initView() {
        final List<BaseView> imageList = new ArrayList<>();
        tvImageCount = (LRTextView) findViewById(R.id.tvImageCount);
        vpImage = (CustomBugViewPager) findViewById(R.id.vpImage);
        MethodBean.setLayoutSize(vpImage, 0, 2800);
        vpImage.addOnPageChangeListener(new ImageOnChang());
        findViewById(R.id.tvShare).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Before the cast, checks that the adapter has pages and that the current index is
                // inside the page list.
                if (adapter != null && adapter.getViewList() != null && adapter.getViewList().size() != 0 && vpImage.getCurrentItem() < adapter.getViewList().size()) {
                    TouchImageView currentPage = (TouchImageView) adapter.getViewList().get(vpImage.getCurrentItem());
                    OperationManagementTools.getShareParams(null, "http",
                            null, "分享tup", null,
                            currentPage.getImage());
                    // Opens the share popup for the current page's image; its callback text is
                    // shown as a toast.
                    CustorSharePopuView view = new CustorSharePopuView(ImageActivity.this, true, currentPage.getImage());
                    view.setBackInfoListener(new CustorSharePopuView.BackInfoListener() {
                        @Override
                        public void onBack(String title) {
                            showToast(title);
                        }
                    });
                }
            }
        });
        findViewById(R.id.tvSave).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((TouchImageView) imageList.get(vpImage.getCurrentItem())).saveImage();
            }
        });
        imageList.clear();
        // The page count follows the first non-null list, or a single page when only the URL is
        // set. With nothing at all the pager has no pages.
        if (images != null) {
            for (int i = 0; i < images.size(); i++) {
                imageList.add(new TouchImageView(this));
            }
        }else if (videoList != null){
            for (int i = 0; i < videoList.size(); i++) {
                imageList.add(new TouchImageView(this));
            }
        }else if (gifDatasBeanList != null){
            for (int i = 0; i < gifDatasBeanList.size(); i++) {
                imageList.add(new TouchImageView(this));
            }
        }else if (!TextUtils.isEmpty(imageuRL)){
            imageList.add(new TouchImageView(this));
        }

        adapter = new ImageAdapter(imageList);
        vpImage.setAdapter(adapter);
        // Looks for the first entry equal to the start URL, selects it, loads it at once and sets
        // the counter. For images [a, b, c] with start b this selects index 1 and shows "2/3". If
        // nothing matches, the pager stays on page 0 and this code sets no counter text.
        if (images != null) {
            for (int i = 0; i < images.size(); i++) {
                if (imageuRL.equals(images.get(i))) {
                    vpImage.setCurrentItem(i);
                    TouchImageView timg = (TouchImageView) imageList.get(i);
                    timg.initData(imageuRL);
                    tvImageCount.setText((i + 1) + "/" + images.size());
                    break;
                }
            }
        }else if (videoList != null){
            for (int i = 0; i < videoList.size(); i++) {
                // The match uses getBigImg only, even though the adapter falls back to
                // getLittleImg when the big image is null.
                if (imageuRL.equals(videoList.get(i).getBigImg())) {
                    vpImage.setCurrentItem(i);
                    TouchImageView timg = (TouchImageView) imageList.get(i);
                    timg.initData(imageuRL);
                    tvImageCount.setText((i + 1) + "/" + videoList.size());
                    break;
                }
            }
        }
        else if (gifDatasBeanList != null){
            for (int i = 0; i < gifDatasBeanList.size(); i++) {
                if (imageuRL.equals(gifDatasBeanList.get(i).getUrl())) {
                    vpImage.setCurrentItem(i);
                    TouchImageView timg = (TouchImageView) imageList.get(i);
                    timg.initData(imageuRL);
                    tvImageCount.setText((i + 1) + "/" + gifDatasBeanList.size());
                    break;
                }
            }
        }
        else if (!TextUtils.isEmpty(imageuRL)){
            // In the single-URL case instantiateItem has no branch for it, so this call is the
            // only thing that gives the page its image. The counter is not set here.
            TouchImageView timg = (TouchImageView) imageList.get(0);
            timg.initData(imageuRL);
        }
    }

    @Override
    protected void onDestroy() {
        // Detaching the adapter makes the pager tear down its pages through destroyItem, which
        // removes their views.
        vpImage.setAdapter(null);
        super.onDestroy();
        mContext = null;
    }

    @Override
    public void finish() {
        super.finish();
    }

    /**
     * The adapter holds the same list that initView fills, so page positions and list indexes stay
     * the same.
     */
    class ImageAdapter extends PagerAdapter {
        private List<BaseView> viewList;

        public List<BaseView> getViewList() {
            return viewList;
        }

        public ImageAdapter(List<BaseView> viewList) {
            super();
            this.viewList = viewList;
        }

        @Override
        public int getCount() {
            return viewList == null ? 0 : viewList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page's key object is its view, because instantiateItem returns getView().
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            TouchImageView mImage =  ((TouchImageView) viewList.get(position));
            // Glide.with rejects an activity that is destroyed, so the clear only runs while
            // mContext is set and the activity is neither destroyed nor finishing.
            if (mContext != null && mImage.ivImage != null && !mContext.isDestroyed() && !mContext.isFinishing()){
                Glide.with(mContext).clear(mImage.ivImage);
            }
            container.removeView(viewList.get(position).getView());
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The URL is loaded again each time a page is instantiated, so pages that scroll back
            // into range reload. MultiImageBean falls back to the little image, and gif beans fall
            // back to the thumbnail, when the main URL is null.
            if (images != null) {
                ((TouchImageView) viewList.get(position)).initData(images.get(position));
            }else if (videoList != null){
                ((TouchImageView) viewList.get(position)).initData(videoList.get(position).getBigImg()!= null ? videoList.get(position).getBigImg() : videoList.get(position).getLittleImg());
            }else if (gifDatasBeanList != null){
                ((TouchImageView) viewList.get(position)).initData(gifDatasBeanList.get(position).getUrl()!= null ? gifDatasBeanList.get(position).getUrl() : gifDatasBeanList.get(position).getUrlThumbnail());
            }
            // The same view is added and returned, which keeps it consistent with the identity
            // check in isViewFromObject.
            container.addView(viewList.get(position).getView());
            return viewList.get(position).getView();
        }
    }

    class ImageOnChang implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {

        }

        @Override
        public void onPageScrollStateChanged(int arg0) {

        }

        @Override
        public void onPageSelected(int arg0) {
            // The counter is 1-based over the active list. The single-URL case has no branch here,
            // so its counter is never set.
            currentChildPage = arg0;
            if (images != null) {
                tvImageCount.setText((arg0 + 1) + "/" + images.size());
            }else if (videoList != null){
                tvImageCount.setText((arg0 + 1) + "/" + videoList.size());
            }else if (gifDatasBeanList != null){
                tvImageCount.setText((arg0 + 1) + "/" + gifDatasBeanList.size());
            }
        }
    }

}
