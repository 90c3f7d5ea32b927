/*
 * Builds one editing page that previews an image through a GPU filter and lets the user pick a
 * filter from a thumbnail strip below it. loadImage starts an ImageCreator whose callbacks supply
 * the preview bitmap, a compressed copy of the original and the thumbnails; the thumbnails
 * callback then builds the strip. Picking a row swaps the preview's filter. savePic re-renders the
 * chosen filter, records the page in the activity's savePos map while the work runs, and writes
 * the resulting path back into the shared UploadFiledBean.
 */
package com.norrilin.nnleraylib.lrnative.activity.circle.upload;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;

import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.filter.FilterDatas;
import com.norrilin.nnleraylib.filter.FilterImageUtils;
import com.norrilin.nnleraylib.filter.GPUImageFilterTools;
import com.norrilin.nnleraylib.filter.ImageCreator;
import com.norrilin.nnleraylib.filter.ImageProcessor;
import com.norrilin.nnleraylib.filter.bean.FilterEffect;
import com.norrilin.nnleraylib.lrbean.UploadFiledBean;
import com.norrilin.nnleraylib.lrnative.activity.EditImagesActivity;
import com.norrilin.nnleraylib.lrnative.adapter.MyItemClickListener;
import com.norrilin.nnleraylib.lrnative.view.BaseView;
import com.norrilin.nnleraylib.utlis.EasyPermissions;

import java.util.ArrayList;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageView;

public class ImageFilterView extends BaseView {

    private RecyclerView rvFilter;
    private ImageFilterAdapter adapter;
    private GPUImageView gpuImage;
    private List<Bitmap> bitmapList = new ArrayList<>();
    private ProgressBar progress;
    private EditImagesActivity mContext;
    private UploadFiledBean uploadFiledBean;
    private GPUImageFilterTools.FilterAdjuster adjuster;
    /**
     * This page's index. It is the key in the activity's savePos map and is passed to the
     * processor.
     */
    private int pos;

    /**
     * Compressed copy of the original with the loader's drawable painted over it. When present,
     * saving applies the filter to this bitmap instead of the preview.
     */
    public Bitmap orignalBitmap;
    /**
     * Bitmap shown in the preview. Saving requires it to be non-null and falls back to it if
     * capturing the preview is interrupted.
     */
    public Bitmap currentBitmap;

    public ImageFilterView(EditImagesActivity context, UploadFiledBean filedBean, int position) {
        super(context);
        this.mContext = context;
        this.pos = position;
        this.uploadFiledBean = filedBean;
        rootView = View.inflate(context, R.layout.image_filter_view, null);
        initView();
    }

    private void initView() {
        gpuImage = (GPUImageView) rootView.findViewById(R.id.gpuImage);
        gpuImage.setScaleType(GPUImage.ScaleType.CENTER_INSIDE);
        rvFilter = (RecyclerView) rootView.findViewById(R.id.rvFilter);
        MethodBean.setLayoutSize(rvFilter, 0, style_2.DP_130);
        MethodBean.setRvHorizontal(rvFilter, mContext);
        progress = (ProgressBar) rootView.findViewById(R.id.progress);
    }

    public void loadImage() {
        // hasLoad becomes true only in getSmallImage. A second call before the thumbnails arrive
        // starts another load; calls after that do nothing.
        if (hasLoad || uploadFiledBean == null) return;

        new ImageCreator() {

            @Override
            public void preload() {
                progress.setVisibility(View.VISIBLE);
            }

            @Override
            public void getDisplayImage(Bitmap bitmap, int width, int height) {
                currentBitmap = bitmap;
                // Sizes the preview view to the dimensions the loader reports before handing it
                // the bitmap.
                MethodBean.setLayoutSize(gpuImage, width, height);
                gpuImage.setImage(currentBitmap);
            }

            @Override
            public void getOrigalImage(Bitmap origal, Drawable drawable) {
                orignalBitmap = FilterImageUtils.comp(origal);
                // Draws the drawable stretched over the whole compressed bitmap, so that bitmap
                // must be mutable for the Canvas to accept it.
                Canvas canvas = new Canvas(orignalBitmap);
                drawable.setBounds(0, 0, orignalBitmap.getWidth(), orignalBitmap.getHeight());
                drawable.draw(canvas);
            }

            @Override
            public void getSmallImage(List<Bitmap> list) {
                progress.setVisibility(View.GONE);
                hasLoad = true;
                // Recycles thumbnails from any earlier load before replacing them, then builds a
                // fresh adapter over the new list.
                for (Bitmap bitmap : bitmapList) {
                    if (bitmap != null) {
                        FilterDatas.recycleBitmap(bitmap);
                    }
                }
                bitmapList.clear();
                bitmapList.addAll(list);
                initFilter();
            }
        }.loadImage(mContext, uploadFiledBean.mLocalUrl, uploadFiledBean.mLocalOrigal, gpuImage.hashCode());
    }


    private void initFilter() {
        adapter = new ImageFilterAdapter(mContext, bitmapList);
        adapter.setOnItemClickListener(new MyItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Clicking the row that is already selected does nothing, so the preview filter is
                // not rebuilt.
                if (adapter.getSelectedPosition() != position) {//选中状态不一样
                    adapter.setSelected(position);

                    FilterEffect filterEffect = FilterDatas.filters.get(position);
                    GPUImageFilter filter = GPUImageFilterTools.createFilterForType(mContext, filterEffect.getType());
                    // Only the vignette type runs through an adjuster, with value 10, before it
                    // reaches the preview. Other filters keep their defaults.
                    if (filterEffect.getType() == GPUImageFilterTools.FilterType.VIGNETTE) {
                        adjuster = new GPUImageFilterTools.FilterAdjuster(filter);
                        adjuster.adjust(10);
                    }
                    gpuImage.setFilter(filter);
                }
            }
        });
        rvFilter.setAdapter(adapter);
    }

    public boolean hasChange() {
        // Row 0 counts as the unfiltered state, so any other selection is a change. Before the
        // thumbnails load the adapter is null, and this returns false.
        return adapter != null && adapter.getSelectedPosition() != 0;
    }

    @Override
    public View getView() {
        return rootView;
    }

    //记录待保存的位置，全部保存完成后再通知更新
    public void savePic() {
        // Nothing is saved while row 0 is selected, before loading ends, or without a displayed
        // bitmap. In those cases savePos is left untouched.
        if (adapter != null && gpuImage != null && currentBitmap != null && adapter.getSelectedPosition() != 0) {
            String[] needPermissions = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};
            if (EasyPermissions.hasPermissions(mContext, needPermissions)) {
                // Registers this page as pending before processing starts, so the activity's
                // update waits until every registered page's postResult has removed its key.
                mContext.savePos.put(pos + "", pos);
                new ImageProcessor() {
                    @Override
                    public Bitmap preProcess() {
                        Bitmap bitmap;
                        // Applying the filter to the full original gives output at the original's
                        // resolution. Without the original, the preview view's own rendering is
                        // captured instead.
                        if (orignalBitmap != null) {
                            GPUImage mGPUImage = new GPUImage(mContext);
                            // Builds a fresh filter of the selected type here rather than reusing
                            // the preview's instance.
                            GPUImageFilter filter = GPUImageFilterTools.createFilterForType(mContext, FilterDatas.filters.get(adapter.getSelectedPosition()).getType());
                            mGPUImage.setFilter(filter);
                            bitmap = mGPUImage.getBitmapWithFilterAppliedForOrigal(orignalBitmap);
                        } else {
                            try {
                                bitmap = gpuImage.capture();
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                                bitmap = currentBitmap;
                            }
                        }
                        return bitmap;
                    }

                    @Override
                    public void postResult(String localPath) {
                        // An empty path keeps this page's old image; the page still stops being
                        // pending, so the batch's update is not held back.
                        if (!TextUtils.isEmpty(localPath)) {
                            uploadFiledBean.mLocalOrigal = localPath;
                            if (!localPath.startsWith("file://")) {
                                localPath = "file://" + localPath;
                            }
                            uploadFiledBean.mLocalUrl = localPath;
                        }

                        mContext.savePos.remove(pos + "");
                        // Only the last pending page to finish triggers the activity's update.
                        if(mContext.savePos.size()<=0){
                            mContext.update();
                        }
                    }

                }.process(pos);

            } else {
                // Without both storage permissions, nothing is registered or saved. This call only
                // requests the permissions, using request code 1753.
                EasyPermissions.requestPermissions(mContext, getResources().getString(R.string.read_phone_status),
                        1753, needPermissions);
            }
        }
    }

    /**
     * Releases the preview, original and thumbnail bitmaps. The list itself is not cleared, so the
     * strip's adapter still holds the released thumbnails.
     */
    public void recycleBitmap() {
        if (currentBitmap != null) {
            FilterDatas.recycleBitmap(currentBitmap);
        }
        if (orignalBitmap != null) {
            FilterDatas.recycleBitmap(orignalBitmap);
        }
        for (Bitmap bitmap : bitmapList) {
            if (bitmap != null) {
                FilterDatas.recycleBitmap(bitmap);
            }
        }
    }

}
