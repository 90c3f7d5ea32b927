/*
 * Launch screen that shows a four-page swipe guide on first run, and otherwise a full-screen
 * launch image that a downloaded advert can replace. onCreate binds the views, prunes stale match
 * cache and calls getCode, which makes sure a device code is stored before initData fetches live
 * tabs. However that fetch ends, setAdverImg either moves on or calls showAdvert. showAdvert
 * appends a size suffix chosen by getStrPix to the advert URL, shows the image and hands off to
 * lauchLastActivity two seconds later. On the guide path lauchLastActivity does nothing, so the
 * screen is left through tvGuide.
 */
package valmenex.com.leray.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norrilin.nnleraylib.view.NaImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import valmenex.com.leray.R;
import valmenex.com.leray.adapter.GuideAdapter;
import com.norrilin.nnleraylib.extend.WxApplication;
import valmenex.com.leray.bean.AdvertBean;
import com.norrilin.nnleraylib.bean.index.IndexTabsBean;
import com.norrilin.nnleraylib.bean.match.MatchBean;
import valmenex.com.leray.util.DeviceUtils;
import valmenex.com.leray.view.BaseActivity;
import valmenex.com.leray_new.beanpack.IndexStartUp_2;
import valmenex.com.leray_new.cachepack.CacheManager;

public class MainActivity extends BaseActivity {
    //引导页面
    private ViewPager vpGuide;
    private GuideAdapter guideAdapter;
    /**
     * Button that opens CustomActivity and ends the guide; onPageSelected makes it visible only
     * while the last page is selected.
     */
    private TextView tvGuide;
    //存储view集合
    private List<View> viewList;
    //是否第一次启动
    private boolean isFirst;
    /**
     * One dot per guide page, filled by initPoint and recolored by onPageSelected; dot index x
     * matches ViewPager position x.
     */
    private NaImageView[] ivArray;
    /**
     * Full-screen image for returning launches; showAdvert replaces its content with the advert
     * bitmap once it loads.
     */
    private ImageView ivGuide;
    private LinearLayout llGuide;
    /**
     * Container for the guide pager, dots and button, made visible only on first launch.
     */
    private RelativeLayout rlGuide;

    //各启动图尺寸对应的宽高比
    //640*960
    final double qidong640x960 = 640 / 960.0;
    //640*1136
    final double qidong640x1136 = 640 / 1136.0;
    //750*1334
    final double qidong750x1334 = 750 / 1334.0;
    //828*1792
    final double qidong828x1792 = 828 / 1792.0;
    //1125*2436
    final double qidong1125x2436 = 1125 / 2436.0;
    //1242*2208
    final double qidong1242x2208 = 1242 / 2208.0;
    //1242*2688
    final double qidong1242x2688 = 1242 / 2688.0;
    //1520*720
    final double qidong1520x720 = 720 / 1520.0;
    //2160*1080
    final double qidong2160x1080 = 1080 / 2160.0;

    private AdvertBean advertBean;
    private List<AdvertBean> mAdvertlist;
    private long cacheTime;
    private long maxCacheTime = 3600000;
    private boolean isShowAdvert = false;

    /**
     * Guide page drawables. The array length sets the number of pages and dots, and which position
     * counts as the last page (index 3 with four entries).
     */
    private int[] imageArray = new int[]{
            R.drawable.guideone, R.drawable.guidetwo, R.drawable.guidethree, R.drawable.guidefour
    };


    /**
     * 屏幕手机适配跳转图
     */
    static class QiDongTuBean implements Comparable<QiDongTuBean> {
        /**
         * Absolute difference between the screen's width-to-height ratio and one candidate ratio.
         */
        public double pix;
        /**
         * Index of the candidate in getStrPix's difference array, mapped back to a file suffix by
         * its switch.
         */
        public int pos;

        @Override
        public int compareTo(QiDongTuBean o) {
            // Ascending order by difference, so after Collections.sort the closest candidate is
            // first; equal doubles compare as 0.
            if (this.pix > o.pix) {
                return 1;
            } else if (this.pix == o.pix) {
                return 0;
            } else {
                return -1;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the value is already in place when the base class's
        // onCreate runs.
        activityName = "MainActivity";
        super.onCreate(savedInstanceState);
        //全屏显示
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_main);

        // Runs before the data steps because it reads the first-launch flag that lauchLastActivity
        // checks and binds ivGuide, which showAdvert draws into.
        initView();

        //启动的时候清除过期的赛事缓存
        List<MatchBean> mlist = CacheManager.getStartUpMatch();
        // Pruning runs only for a non-empty list; a null or empty result skips it.
        if (mlist != null && mlist.size() > 0) {
            CacheManager.removeOutTimeMatch(mlist);
        }
        //此处加一个保存机子码
        getCode();
    }


    private void getCode() {
        // Reuses the code saved under UNIQUE_CODE. Only when that is empty is a new one taken from
        // DeviceUtils and saved, so the same value survives restarts.
        WxApplication.singleCode = mShareUtil.getValue("UNIQUE_CODE", "");
        if (TextUtils.isEmpty(WxApplication.singleCode)) {
            WxApplication.singleCode = DeviceUtils.getOnlyCode();
            mShareUtil.setValue("UNIQUE_CODE", WxApplication.singleCode);
        }

        // The advert flow starts only after WxApplication.singleCode has been set.
        initData();
    }

    private void initData() {
        //加载直播标签后显示广告图
        CacheManager.getLiveTabFromNet(mContext, new CacheManager.LiveTabListener() {
            // Success and failure both continue to setAdverImg, so a failed tab request never
            // stops the launch flow.
            @Override
            public void onDone(List<IndexTabsBean.DataBean> data) {
                setAdverImg();
            }

            @Override
            public void onError() {
                setAdverImg();
            }
        });

    }


    //设置广告图
    private void setAdverImg() {
        // Reads cached start-up data rather than fetching it. The advert is used only if the list
        // has a first entry with a non-empty image URL.
        IndexStartUp_2 data = CacheManager.getStartUp();

        if (data != null && data.getAdvertData() != null && data.getAdvertData().size() > 0
                && !TextUtils.isEmpty(data.getAdvertData().get(0).getAdvertImageUrl())) {//图片地址不为空
            showAdvert(data);
        } else {
            //没有广告图 走到下一个界面
            lauchLastActivity();
        }
    }


    private DisplayImageOptions getWholeOptions() {
        // Sets launchlmage as the placeholder for loading, an empty URL and failure, and caches in
        // memory and on disk. RGB_565 uses two bytes per pixel instead of four, and IN_SAMPLE_INT
        // downsamples by whole-number factors, which keeps a full-screen bitmap small.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.launchlmage)
                .showImageForEmptyUri(R.drawable.launchlmage)
                .showImageOnFail(R.drawable.launchlmage)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .delayBeforeLoading(0)
                .build();
        return options;
    }


    private void showAdvert(IndexStartUp_2 data) {
        //加载广告
        //原路径
        String strUrl = data.getAdvertData().get(0).getAdvertImageUrl();
        // Stores the chosen suffix under getStrPix1 before the load starts.
        String strPix = getStrPix();
        mShareUtil.setValue("getStrPix1", strPix);
        //拼接
        String newUrl = strUrl + strPix;
        // loadImage has no target view, so the bitmap reaches the screen only through the
        // onLoadingComplete callback.
        ImageLoader.getInstance().loadImage(newUrl, getWholeOptions(), new ImageLoadingListener() {

            @Override
            public void onLoadingStarted(String s, View view) {

            }

            @Override
            public void onLoadingFailed(String s, View view, FailReason failReason) {
                // On failure the current launch image stays for two seconds before moving on, the
                // same delay used after a successful load.
                myHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        lauchLastActivity();
                    }
                }, 2000);

            }

            @Override
            public void onLoadingComplete(String s, View view, final Bitmap bitmap) {
                // Shows the bitmap through myHandler, then waits two seconds so the advert stays
                // visible before lauchLastActivity runs.
                myHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // A null bitmap keeps the current image but still goes on to the timed
                        // hand-off.
                        if (bitmap != null) {
                            ivGuide.setImageBitmap(bitmap);
                        }

                        myHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                lauchLastActivity();
                            }
                        }, 2000);
                    }
                });
            }

            @Override
            public void onLoadingCancelled(String s, View view) {

            }
        });
    }


    private void initView() {
        ivGuide = (ImageView) findViewById(R.id.ivGuide);
        rlGuide = (RelativeLayout) findViewById(R.id.rlGuide);
        vpGuide = (ViewPager) findViewById(R.id.vpGuide);
        llGuide = (LinearLayout) findViewById(R.id.llGuidePoint);
        tvGuide = (TextView) findViewById(R.id.tvGuide);
        // Finishing after the launch means back navigation does not return to the guide.
        tvGuide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomActivity.lauch(MainActivity.this);
                finish();
            }
        });
        //如果isFrist==true说明为第一次启动，显示引导页，否则显示启动图
        isFirst = mShareUtil.getValue("isFrist", true);
        if (isFirst) {
            ivGuide.setVisibility(View.GONE);
            rlGuide.setVisibility(View.VISIBLE);
            //初始化ViewPager
            initViewPager();
            // Pages are built before dots. Both take their size from imageArray, so ivArray and
            // the pager stay in step.
            initPoint();
        } else {
            rlGuide.setVisibility(View.GONE);
            ivGuide.setVisibility(View.VISIBLE);
        }
    }



    /**
     * 根据屏幕宽高比选出最接近的启动图尺寸
     *
     * @return 启动图尺寸后缀
     */
    private String getStrPix() {
        DisplayMetrics met = new DisplayMetrics();
        // getRealMetrics reports the full physical display, including system-bar areas, not just
        // the app window.
        MainActivity.this.getWindowManager().getDefaultDisplay().getRealMetrics(met);
        int w = met.widthPixels;
        int h = met.heightPixels;

        //获取当前机子的宽高比
        double doubleLeng = w / (double) h;
        double qidong640x960Subtraction = Math.abs(doubleLeng - qidong640x960);
        double qidong640x1136Subtraction = Math.abs(doubleLeng - qidong640x1136);
        double qidong750x1334Subtraction = Math.abs(doubleLeng - qidong750x1334);
        double qidong828x1792Subtraction = Math.abs(doubleLeng - qidong828x1792);
        double qidong1125x2436Subtraction = Math.abs(doubleLeng - qidong1125x2436);
        double qidong1242x2208Subtraction = Math.abs(doubleLeng - qidong1242x2208);
        double qidong1242x2688Subtraction = Math.abs(doubleLeng - qidong1242x2688);
        double qidong1520x720Subtraction = Math.abs(doubleLeng - qidong1520x720);
        double qidong2160x1080Subtraction = Math.abs(doubleLeng - qidong2160x1080);
        // The order must match the switch below, because each array index becomes pos and picks
        // the suffix.
        Double[] arrSubtraction = new Double[]{
                qidong640x960Subtraction,
                qidong640x1136Subtraction,
                qidong750x1334Subtraction,
                qidong828x1792Subtraction,
                qidong1125x2436Subtraction,
                qidong1242x2208Subtraction,
                qidong1242x2688Subtraction,
                qidong1520x720Subtraction,
                qidong2160x1080Subtraction};

        List<QiDongTuBean> lisDong = new ArrayList<>();
        for (int i = 0; i < arrSubtraction.length; i++) {
            QiDongTuBean qiBean = new QiDongTuBean();
            qiBean.pix = arrSubtraction[i];
            qiBean.pos = i;

            lisDong.add(qiBean);
        }
        // Collections.sort is stable, so equal differences keep the lower index. 828/1792 and
        // 1242/2688 are exactly the same ratio, so index 3 comes before index 6.
        Collections.sort(lisDong);
        int pos = lisDong.get(0).pos;
        String strUrl;
        switch (pos) {
            case 0://640x960
                strUrl = "640x960.jpg";
                break;
            case 1://640x1136
                strUrl = "640x1136.jpg";
                break;
            case 2://750x1334
                strUrl = "750x1334.jpg";
                break;
            case 3://828x1792
                strUrl = "828x1792.jpg";
                break;
            case 4://1125x2436
                strUrl = "1125x2436.jpg";
                break;
            case 5://1242x2208
                strUrl = "1242x2208.jpg";
                break;
            case 6://1242x2688
                strUrl = "1242x2688.jpg";
                break;
            case 7://1520x720
                strUrl = "1520x720.jpg";
                break;
            case 8://1080x2160
                strUrl = "1080x2160.jpg";
                break;
            default://默认使用这个
                strUrl = "750x1334.jpg";
                break;
        }

        return strUrl;
    }

    private void lauchLastActivity() {
        // Only a returning launch moves on to IndexActivity. On first launch this does nothing,
        // and the guide stays until tvGuide is tapped.
        if (!isFirst) {
            IndexActivity.lauch(this, null);
            finish();
        }
    }

    /**
     * 添加ViewPager的内容
     */

    private void initViewPager() {
        //存储View的集合
        viewList = new ArrayList<>();

        // One full-size, center-cropped page per entry in imageArray, added in order so page index
        // equals array index.
        for (int x = 0; x < imageArray.length; x++) {
            //定义图片的参数
            LinearLayout.LayoutParams parent = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            //添加ImageView进入集合
            NaImageView imageView = new NaImageView(mContext);
            imageView.setLayoutParams(parent);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.loadImageWithDefault("", imageArray[x]);
            viewList.add(imageView);
        }
        //数据适配器
        guideAdapter = new GuideAdapter(viewList, mContext);
        vpGuide.setAdapter(guideAdapter);
        vpGuide.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Highlights only the dot at the selected position. This relies on ivArray having
                // been filled by initPoint, which initView calls right after this method.
                for (int x = 0; x < ivArray.length; x++) {
                    if (x == position) {
                        ivArray[x].setBackgroundResource(R.drawable.dot_yellow);
                    } else {
                        ivArray[x].setBackgroundResource(R.drawable.dot_gray);
                    }
                }
                //判断一下是否是最后一页,最后一页显示点击按钮
                if (position == imageArray.length - 1) {
                    // With four images the button shows at position 3 and hides again when the
                    // user swipes back.
                    tvGuide.setVisibility(View.VISIBLE);
                } else {
                    tvGuide.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

        });
    }

    /**
     * 循环添加点
     * 给点放进数组去做处理
     */
    private void initPoint() {
        // Sized from imageArray so dot index x matches page x.
        ivArray = new NaImageView[imageArray.length];
        // 16 by 16 pixels. This single params object, right margin included, is shared by every
        // dot.
        LinearLayout.LayoutParams parent = new LinearLayout.LayoutParams(16, 16);
        //控制一下距离
        parent.rightMargin = 15;
        //循环准备加点
        for (int y = 0; y < imageArray.length; y++) {
            //循环添加点
            NaImageView ivPoint = new NaImageView(MainActivity.this);
            ivPoint.setLayoutParams(parent);
            ivArray[y] = ivPoint;
            // Dot 0 starts highlighted because the pager opens on page 0 before any selection
            // callback has run.
            if (y == 0) {
                ivPoint.setBackgroundResource(R.drawable.dot_yellow);
            } else {
                ivPoint.setBackgroundResource(R.drawable.dot_gray);
            }
            llGuide.addView(ivPoint);
        }
    }
}
