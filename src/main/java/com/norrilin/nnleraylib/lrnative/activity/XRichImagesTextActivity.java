/*
 * Screen state lives in mImageList, which the grid adapter shows. Three paths change it: the
 * picker result in onActivityResult, the filter broadcast and each cell's delete button, and each
 * is followed by notifyImages to keep the add tile last. Publishing sets isUpload, which locks the
 * grid and the publish button. uploadNext then walks the images one upload at a time through the
 * callbacks until all succeed, and publish sends the post. A failure or error response clears the
 * lock through publishFailed but keeps each image's upload state, so the next tap resumes where
 * the last attempt stopped.
 */
package com.norrilin.nnleraylib.lrnative.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.bean.BaseBean;
import com.norrilin.nnleraylib.bean.cache.PublishDraftBean;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.extend.WxApplication;
import com.norrilin.nnleraylib.lrbean.UploadFiledBean;
import com.norrilin.nnleraylib.lrnative.adapter.BaseRecycleViewAdapter;
import com.norrilin.nnleraylib.lrnative.adapter.BaseViewHolder;
import com.norrilin.nnleraylib.lrnative.adapter.MyItemClickListener;
import com.norrilin.nnleraylib.net.FilesUpload;
import com.norrilin.nnleraylib.net.NetWorkFactory_2;
import com.norrilin.nnleraylib.net.RequestService;
import com.norrilin.nnleraylib.utlis.BroadCastUtils;
import com.norrilin.nnleraylib.utlis.OperationManagementTools;
import com.norrilin.nnleraylib.view.LRImageView;
import com.norrilin.nnleraylib.view.LRTextView;
import com.norrilin.nnleraylib.view.RichTextEditor;

import org.xutils.common.Callback;

import java.util.ArrayList;
import java.util.List;

/**
 * 发图集 (album publish). Up to 9 images picked into a grid (a tap on one opens EditImagesActivity
 * for filters, whose result comes back by the FILTER_IMAGE_UPDATE broadcast), a title and a text.
 * Publishing uploads the images one after another and then sends api/AlbumPost with the title and
 * a content JSON of text and image parts, the format of the other publish screens. It uses the
 * publish layout of XRichTextActivity without its circle, topic, @ and emoji parts.
 */
public class XRichImagesTextActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Cap on real images; it also limits the picker, which may return maxImage minus those already
     * chosen.
     */
    private int maxImage = 9;
    /**
     * Side length in px of a square grid cell, set in initView before the adapter binds any cell.
     */
    private int picWeight;
    private EditText etTitle;
    private RichTextEditor etContext;
    /**
     * Placeholder add tile, compared by identity; it is never uploaded and getImages leaves it
     * out.
     */
    private UploadFiledBean addImge;
    /**
     * Chosen images plus, while below maxImage, the add tile at the end; it is handed to the
     * adapter, so every change is followed by a refresh.
     */
    private List<UploadFiledBean> mImageList = new ArrayList<>();
    private BaseRecycleViewAdapter<UploadFiledBean> imgAdapter;
    /**
     * True from a valid publish tap until a failure, error response or cancel; it hides delete
     * buttons and makes grid taps and further publish taps do nothing.
     */
    private boolean isUpload;

    private BroadcastReceiver filterReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The edited list replaces the current one whole; a missing extra leaves the grid as
            // it was, and notifyImages restores the add tile.
            List<UploadFiledBean> list = (List<UploadFiledBean>) intent.getSerializableExtra("mImageList");
            if (list != null) {
                mImageList.clear();
                mImageList.addAll(list);
                notifyImages();
            }
        }
    };

    public static void lauch(Context context) {
        context.startActivity(new Intent(context, XRichImagesTextActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xrich_text);
        // Registered here and unregistered in onDestroy, so edits sent while EditImagesActivity is
        // in front are still received.
        IntentFilter filter = new IntentFilter();
        BroadCastUtils.addFilterImageUpdate(filter);
        BroadCastUtils.regist(this, filterReceiver, filter);
        initView();
    }

    private void initView() {
        MethodBean.setViewMarginWithRelative(true, (LinearLayout) findViewById(R.id.llInputHeader), 0, style_2.actionHeight_90, 0, 0, 0, 0);
        MethodBean.setTextViewSize_28((TextView) findViewById(R.id.tvCancel));
        findViewById(R.id.tvCancel).setPadding(style_2.DP_16, 0, style_2.DP_16, 0);
        findViewById(R.id.rlInputBack).setOnClickListener(this);
        LRTextView tvTitle = (LRTextView) findViewById(R.id.tvTitle);
        tvTitle.setText("发图集");
        LRTextView tvPush = (LRTextView) findViewById(R.id.tvPublish);
        tvPush.setOnClickListener(this);
        MethodBean.setTextViewSize_32(tvPush);
        tvPush.setPadding(style_2.DP_16, 0, style_2.DP_16, 0);
        // The shared layout's word count, circle picker, bottom bar and emoji panel do not apply
        // to an album and are hidden.
        findViewById(R.id.tvTextCount).setVisibility(View.GONE);
        findViewById(R.id.rlSelectCircle).setVisibility(View.GONE);
        findViewById(R.id.llBottomLayout).setVisibility(View.GONE);
        findViewById(R.id.llEmoji).setVisibility(View.GONE);

        etTitle = (EditText) findViewById(R.id.etTitle);
        etTitle.setVisibility(View.VISIBLE);
        MethodBean.setTextViewSize_30(etTitle);
        MethodBean.setLayoutMargin(etTitle, style_2.DP_24, style_2.DP_20, style_2.DP_24, 0);
        etContext = (RichTextEditor) findViewById(R.id.et_new_content);
        MethodBean.setLayoutMargin(etContext, style_2.DP_18, style_2.DP_20, style_2.DP_18, 0);
        MethodBean.setTextViewSize_28(etContext.getLastEditText());
        etContext.setMinimumHeight(style_2.DP_124);

        // Three square cells per row, as in XRichTextActivity.
        picWeight = (WxApplication.WIDTH - 2 * style_2.input_style_30) / 3;
        RecyclerView rvInput = (RecyclerView) findViewById(R.id.rvInput);
        rvInput.setVisibility(View.VISIBLE);
        MethodBean.setRvGridLayout(rvInput, mContext, 3);
        // The height fits three rows, enough for maxImage images: three cells and two
        // input_style_12 gaps, so a 333 px cell and a 12 px gap give 999 + 24 = 1023 px.
        MethodBean.setLayoutSize(rvInput, 0, picWeight * 3 + style_2.input_style_12 * 2);
        MethodBean.setLayoutMargin(rvInput, style_2.input_style_30, style_2.input_style_12, style_2.input_style_30, MethodBean.dip2px(mContext, 45));
        imgAdapter = getRvImgAdapter();
        rvInput.setAdapter(imgAdapter);
        addImge = new UploadFiledBean();
        addImge.pos = UploadFiledBean.PostAdd;
        // This must run after the adapter is set, since notifyImages refreshes it; with no images
        // the list holds only the add tile.
        notifyImages();
    }

    /**
     * Real images first, the add tile last while fewer than maxImage images are chosen.
     */
    private void notifyImages() {
        // Removing first keeps a single add tile at the end: with 8 images the tile returns after
        // them, and with 9 it stays out.
        mImageList.remove(addImge);
        if (mImageList.size() < maxImage) {
            mImageList.add(addImge);
        }
        imgAdapter.notifyDataSetChanged();
    }

    /**
     * Returns a new list without the add tile, so callers can iterate it while mImageList changes.
     */
    private List<UploadFiledBean> getImages() {
        List<UploadFiledBean> images = new ArrayList<>(mImageList);
        images.remove(addImge);
        return images;
    }

    private BaseRecycleViewAdapter<UploadFiledBean> getRvImgAdapter() {
        BaseRecycleViewAdapter<UploadFiledBean> adapter = new BaseRecycleViewAdapter<UploadFiledBean>(mContext, R.layout.one_img_dellayout, mImageList) {
            @Override
            public void convert(final BaseViewHolder baseViewHolder, final UploadFiledBean uploadFiledBean) {
                RelativeLayout relativeLayout = (RelativeLayout) baseViewHolder.getView(R.id.inputItemLayout);
                // Positions 2, 5 and 8 close a row and get only their size; the other cells also
                // get input_style_12 spacing, so three cells and two gaps fill the width.
                if ((baseViewHolder.getAdapterPosition() + 1) % 3 == 0) {
                    MethodBean.setViewWidthAndHeightRelativeLayout(relativeLayout, picWeight, picWeight);
                } else {
                    MethodBean.setViewMarginWithRelative(true, relativeLayout, picWeight, picWeight, 0, 0, style_2.input_style_12, style_2.input_style_12);
                }
                LRImageView ivShow = (LRImageView) baseViewHolder.getView(R.id.inputItem_show);
                // This class sets no mLocalUrl on the add tile, so it shows the addimg default.
                ivShow.loadImageWithDefault(uploadFiledBean.mLocalUrl, R.drawable.addimg);
                baseViewHolder.getView(R.id.inputItem_reupload).setVisibility(View.GONE);
                baseViewHolder.getView(R.id.inputItem_loading).setVisibility(View.GONE);
                baseViewHolder.getView(R.id.inputItem_status).setVisibility(View.GONE);
                ImageView ivDel = (ImageView) baseViewHolder.getView(R.id.inputItem_del);
                // No delete on the add tile, and none while uploading, so the list cannot shrink
                // under a running upload chain.
                ivDel.setVisibility(uploadFiledBean == addImge || isUpload ? View.GONE : View.VISIBLE);
                ivDel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Removes by object rather than by position, since positions shift after
                        // each removal.
                        mImageList.remove(uploadFiledBean);
                        notifyImages();
                    }
                });
            }
        };
        adapter.setOnItemClickListener(new MyItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Taps are ignored during upload, and a stale position past the end of the list is
                // dropped.
                if (isUpload || position >= mImageList.size()) {
                    return;
                }
                if (mImageList.get(position) == addImge) {
                    // Request code 3 is the one onActivityResult checks; with 6 images chosen, the
                    // picker is allowed 9 - 6 = 3 more.
                    OperationManagementTools.appRove(mContext, 3, maxImage - getImages().size(), 3, 5120, false);
                } else {
                    // The add tile is always last, so a real image's grid position equals its
                    // index in getImages.
                    EditImagesActivity.lauch(mContext, position, getImages());
                }
            }
        });
        return adapter;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.rlInputBack) {
            finish();
        } else if (id == R.id.tvPublish) {
            clickPush();
        }
    }

    /**
     * Checks run before the lock: a title and at least one image are required, while the text may
     * be empty.
     */
    private void clickPush() {
        if (isUpload) return;
        if (TextUtils.isEmpty(etTitle.getText().toString())) {
            showToast("请输入标题！");
            return;
        }
        if (getImages().size() == 0) {
            showToast("请选择图片！");
            return;
        }
        isUpload = true;
        // Refreshing right after setting the lock makes the delete buttons disappear before
        // uploads start.
        imgAdapter.notifyDataSetChanged();
        uploadNext();
    }

    /**
     * Uploads the first image not yet uploaded; when none is left the album is published.
     */
    private void uploadNext() {
        // Each pass scans from the first image and skips those already marked Status_Success; with
        // 3 images where the second failed, the next publish tap uploads only the second and
        // third.
        for (final UploadFiledBean bean : getImages()) {
            if (bean.mUploadStatus != UploadFiledBean.Status_Success) {
                bean.mUploadStatus = UploadFiledBean.Status_Uploading;
                FilesUpload.uploadImage(mContext, bean.mLocalOrigal, new FilesUpload.UploadListener() {
                    @Override
                    public void onSuccess(String localPath, final String remoteUrl) {
                        // Results are posted through myHandler, so the state change and the next
                        // upload run on the handler's thread, not the upload callback's.
                        myHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                bean.mUploadStatus = UploadFiledBean.Status_Success;
                                bean.mRemoteUrl = remoteUrl;
                                uploadNext();
                            }
                        });
                    }

                    @Override
                    public void onFailed(String message) {
                        myHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                bean.mUploadStatus = UploadFiledBean.Status_Failed;
                                // The failed image keeps Status_Failed and earlier images keep
                                // Status_Success, which lets a later attempt resume.
                                publishFailed("图片上传失败");
                            }
                        });
                    }

                    @Override
                    public void onProcess(long process, long count) {
                    }
                });
                // Returning here keeps one upload in flight; the success callback starts the next.
                return;
            }
        }
        // Reached only when every image has a remote URL from a successful upload.
        publish();
    }

    /**
     * Clears the lock and redraws so the delete buttons return, but leaves the upload states
     * untouched.
     */
    private void publishFailed(String msg) {
        isUpload = false;
        imgAdapter.notifyDataSetChanged();
        showToast(msg);
    }

    private void publish() {
        List<PublishDraftBean> data = new ArrayList<>();
        // Only non-empty type 1 parts of the editor are kept, and images follow in grid order, so
        // text a, an empty part and two images give [text a, image 1, image 2].
        for (PublishDraftBean draft : etContext.buildEditData()) {
            if (draft.getType() == 1 && !TextUtils.isEmpty(draft.getContent())) {
                data.add(draft);
            }
        }
        for (UploadFiledBean bean : getImages()) {
            PublishDraftBean imageBean = new PublishDraftBean();
            imageBean.setType(2);
            imageBean.setContent(bean.mRemoteUrl);
            imageBean.setUpLoadSuccess(true);
            data.add(imageBean);
        }
        NetWorkFactory_2.publishAlbumPost(mContext, etTitle.getText().toString(), JSON.toJSONString(data), new RequestService.ObjectCallBack<BaseBean>() {
            @Override
            public void onWin(BaseBean<BaseBean> result) {
                // Only code 200 counts as success; any other code shows the server's msg and
                // unlocks.
                if (result != null && result.getCode() == 200) {
                    showToast("发布成功");
                    finish();
                } else {
                    publishFailed(result != null ? result.getMsg() : "发布失败");
                }
            }

            @Override
            public boolean onObjectCache(BaseBean<BaseBean> result) {
                return false;
            }

            @Override
            public void onFailed(Throwable ex, boolean isOnCallBack) {
                publishFailed(ex.getMessage());
            }

            @Override
            public void onCancel(Callback.CancelledException cex) {
                isUpload = false;
            }

            @Override
            public void onDone() {
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only results for request 3 are handled; super still receives every result.
        if (requestCode == 3 && resultCode == RESULT_OK && data != null) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList != null) {
                // The add tile comes out first, so size counts only images and new ones go before
                // it.
                mImageList.remove(addImge);
                for (LocalMedia localMedia : selectList) {
                    // Entries that are not compressed are skipped, and the count stops at maxImage
                    // even if the picker returns more.
                    if (localMedia.isCompressed() && mImageList.size() < maxImage) {
                        UploadFiledBean bean = new UploadFiledBean();
                        String originalUrl = localMedia.getPath();
                        bean.mLocalOrigal = originalUrl;
                        if (!originalUrl.startsWith("file://"))
                            originalUrl = "file://" + originalUrl;
                        bean.mLocalUrl = originalUrl;
                        bean.mUploadStatus = UploadFiledBean.Status_Normal;
                        bean.pos = mImageList.size();
                        mImageList.add(bean);
                    }
                }
                notifyImages();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        BroadCastUtils.unRegist(this, filterReceiver);
        super.onDestroy();
    }
}
