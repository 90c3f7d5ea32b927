/*
 * Shows a swipeable gallery that opens on a chosen image and keeps a "position/total" counter. It
 * starts in one of two modes: a list of image URLs, or a list of MultiImageBean entries whose
 * thumbnails fill the pages until a page is selected. onCreate copies whichever list arrived into
 * a field. initView builds one TouchImageView per entry and jumps to the entry matching the
 * "image" extra. ImageOnChang then loads the image for each page the user swipes to. When both
 * lists arrive, the URL list decides the mode.
 */
package valmenex.com.leray.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import valmenex.com.leray.R;
import com.norrilin.nnleraylib.bean.MultiImageBean;
import valmenex.com.leray.index.view.TouchImageView;
import valmenex.com.leray.view.BaseActivity;
import valmenex.com.leray.view.BaseView;

/**
 * 说明：变焦图片
 **/
public class ImageActivity extends BaseActivity {
    private List<BaseView> viewList;
    private ViewPager vpImage;
    private PagerAdapter adapter;
    private String imageuRL = "";
    private TextView tvImageCount;
    private List<String> images;
    private List<MultiImageBean> videoList;

    /**
     * The list is cast to ArrayList for the extra, so callers must pass an ArrayList. imageuRL
     * should equal one of its entries to pick the start page.
     */
    public static void lauch(Context context, String imageuRL, List<String> images) {
        Intent intent = new Intent(context, ImageActivity.class);
        intent.putExtra("image", imageuRL);
        intent.putStringArrayListExtra("images", (ArrayList<String>) images);//添加图片列表
        context.startActivity(intent);
    }

    /**
     * 视频处理
     */
    public static void lauch(Context context, MultiImageBean imageuRL, List<MultiImageBean> videoList) {
        Intent intent = new Intent(context, ImageActivity.class);
        intent.putExtra("image", imageuRL.getBigImg());
        intent.putExtra("MultiMedia", (Serializable) videoList);//添加图片列表
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image);
        // Each list is copied into a new ArrayList. A field stays null when its extra is absent,
        // and the null checks in initView and ImageOnChang use that to choose the mode.
        if (getIntent().getStringArrayListExtra("images") != null) {
            images = new ArrayList<>();
            images.addAll(getIntent().getStringArrayListExtra("images"));
        }
        if (getIntent().getSerializableExtra("MultiMedia") != null) {
            videoList = new ArrayList<>();
            videoList.addAll((Collection<? extends MultiImageBean>) getIntent().getSerializableExtra("MultiMedia"));
        }
        imageuRL = getIntent().getStringExtra("image");
        initView();
    }

    private void initView() {
        tvImageCount = (TextView) findViewById(R.id.tvImageCount);
        vpImage = (ViewPager) findViewById(R.id.vpImage);
        vpImage.addOnPageChangeListener(new ImageOnChang());
        viewList = new ArrayList<>();
        // In media mode the pages are built from thumbnails (getLittleImg). The larger image is
        // loaded only for the start page and for pages selected later.
        if (images != null) {
            for (int i = 0; i < images.size(); i++) {
                viewList.add(new TouchImageView(this, images.get(i)));
            }
        } else if (videoList != null) {
            for (int i = 0; i < videoList.size(); i++) {
                viewList.add(new TouchImageView(this, videoList.get(i).getLittleImg()));
            }
        }
        adapter = new ImageAdapter();
        vpImage.setAdapter(adapter);
        // Finds the first entry equal to imageuRL, moves the pager there, loads that page and sets
        // the counter. For example, a match at index 2 of 5 entries gives "3/5". If nothing
        // matches, the pager stays on its first page and the counter is only filled by the first
        // page change.
        if (images != null) {
            for (int i = 0; i < images.size(); i++) {
                if (imageuRL.equals(images.get(i))) {
                    vpImage.setCurrentItem(i);
                    TouchImageView view = (TouchImageView) viewList.get(i);
                    view.initData(imageuRL);
                    tvImageCount.setText((i + 1) + "/" + images.size());
                    break;
                }
            }
        } else if (videoList != null) {
            for (int i = 0; i < videoList.size(); i++) {
                if (imageuRL.equals(videoList.get(i).getBigImg())) {
                    vpImage.setCurrentItem(i);
                    TouchImageView view = (TouchImageView) viewList.get(i);
                    view.initData(imageuRL);
                    tvImageCount.setText((i + 1) + "/" + videoList.size());
                    break;
                }
            }
        }
    }

    /**
     * Serves the prebuilt views from viewList instead of creating pages, so each page object is
     * the view itself.
     */
    class ImageAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return viewList == null ? 0 : viewList.size();
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Removes the page and clears its Glide request on ivImage so the off-screen bitmap
            // can be released. A later instantiateItem re-adds the same view object.
            container.removeView(viewList.get(position).getView());
            TouchImageView touchImg = (TouchImageView) viewList.get(position);
            Glide.with(mContext).clear(touchImg.ivImage);
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull final ViewGroup container, int position) {
            container.addView(viewList.get(position).getView());
            return viewList.get(position).getView();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // Identity comparison works because instantiateItem returns exactly the view it added.
            return view == object;
        }

    }

    class ImageOnChang implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            currentChildPage = position;
            if (images != null) {
                tvImageCount.setText((position + 1) + "/" + images.size());
                TouchImageView view = (TouchImageView) viewList.get(position);
                view.initData(images.get(position));
            } else if (videoList != null) {
                tvImageCount.setText((position + 1) + "/" + videoList.size());
                TouchImageView view = (TouchImageView) viewList.get(position);
                // Media mode prefers the big image and falls back to the thumbnail when getBigImg
                // is null.
                view.initData(videoList.get(position).getBigImg() != null ? videoList.get(position).getBigImg() : videoList.get(position).getLittleImg());
            }

        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }
}
