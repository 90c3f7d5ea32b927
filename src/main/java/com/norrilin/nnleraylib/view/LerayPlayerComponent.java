/*
 * Hosts a GSY video player as a Weex component. Attributes fill the URL, title, tag and thumbnail,
 * and the host view is configured once with a builder plus fullscreen and back button listeners.
 * Each player callback becomes a global "lrPlayCallBack" event carrying an event name and the
 * current tag, so script code tells players apart by tag. Property setters and playVideo all go
 * through setup, which optionally installs a thumbnail view and then calls setUp with the current
 * URL and title. pauseVideo and stopVideo act on the library's static manager.
 */
package com.norrilin.nnleraylib.view;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;

import com.facebook.drawee.drawable.ScalingUtils;
import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.utlis.ProperUtiles;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.dom.WXAttr;
import com.taobao.weex.ui.action.BasicComponentData;
import com.taobao.weex.ui.component.WXComponent;
import com.taobao.weex.ui.component.WXComponentProp;
import com.taobao.weex.ui.component.WXVContainer;

import java.util.HashMap;
import java.util.Map;

public class LerayPlayerComponent extends WXComponent<LerayPlayerView> {

    private String videoUrl;
    private String videoTitle;
    private String videoThumb;
    /**
     * Sent with every callback event and read when the event fires, so a tag changed later by
     * setVideoTag shows up in later events.
     */
    private String tag;
    //旋转控制
    private OrientationUtils orientationUtils;

    private boolean isPlay = false;

    public LerayPlayerComponent(WXSDKInstance instance, WXVContainer parent, int type, BasicComponentData basicComponentData) {
        super(instance, parent, type, basicComponentData);
    }
    public LerayPlayerComponent(WXSDKInstance instance, WXVContainer parent, BasicComponentData basicComponentData) {
        super(instance, parent, basicComponentData);
    }

    /**
     * Builds the player, reads the four string attributes, hides the header, wires orientation
     * handling and callbacks, and attaches click listeners. The context must be an Activity,
     * because it is cast to one both here and in the back button listener.
     */
    @Override
    protected LerayPlayerView initComponentHostView(@NonNull Context context) {
        LerayPlayerView lerayPlayerView = new LerayPlayerView(context);
        WXAttr attr = getAttrs();
        if (attr != null) {

            this.videoUrl = ProperUtiles.parseArrToStr(attr.get("videoUrl"));
            this.videoTitle = ProperUtiles.parseArrToStr(attr.get("videoTitle"));
            this.tag = ProperUtiles.parseArrToStr(attr.get("tag"));
            this.videoThumb = ProperUtiles.parseArrToStr(attr.get("videoThumb"));
        }

        lerayPlayerView.hideHeaderView();
        //增加旋转
        orientationUtils = new OrientationUtils((Activity) lerayPlayerView.getContext(), lerayPlayerView.getCurrentPlayer());
        // Automatic rotation starts disabled; only the lock listener below switches it, and the
        // fullscreen button rotates explicitly.
        orientationUtils.setEnable(false);

        GSYVideoOptionBuilder gsyVideoOption = new GSYVideoOptionBuilder();
        // The options and callbacks are applied to lerayPlayerView by build() at the end of the
        // chain. The callback maps player events to script events: onClickStop sends
        // {"event":"onPause","tag":tag}, onAutoComplete sends "onStop", and onPrepared and
        // onClickResume both send "onPlay".
        gsyVideoOption.setIsTouchWiget(true)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setAutoFullWithSize(true)
                .setShowFullAnimation(false)
                .setNeedLockFull(true)
                .setCacheWithPlay(false)
                .setVideoAllCallBack(new GSYSampleCallBack() {

                    @Override
                    public void onPrepared(String url, Object... objects) {
                        super.onPrepared(url, objects);
                        isPlay = true;
                        Map<String,Object> map = new HashMap<>();
                        map.put("event","onPlay");
                        map.put("tag",tag);
                        getInstance().fireGlobalEventCallback("lrPlayCallBack",map);
                    }

                    @Override
                    public void onQuitFullscreen(String url, Object... objects) {
                        // The superclass handling runs first; backToProtVideo then returns the
                        // screen to portrait before the event is fired.
                        super.onQuitFullscreen(url, objects);
                        if (orientationUtils != null) {
                            orientationUtils.backToProtVideo();
                        }
                        Map<String,Object> map = new HashMap<>();
                        map.put("event","onQuitFullScreen");
                        map.put("tag",tag);
                        getInstance().fireGlobalEventCallback("lrPlayCallBack",map);
                    }

                    @Override
                    public void onEnterFullscreen(String url, Object... objects) {
                        Map<String,Object> map = new HashMap<>();
                        map.put("event","onFullScreen");
                        map.put("tag",tag);
                        getInstance().fireGlobalEventCallback("lrPlayCallBack",map);
                    }

                    @Override
                    public void onPlayError(String url, Object... objects) {
                        isPlay = false;
                        Map<String,Object> map = new HashMap<>();
                        map.put("event","onError");
                        map.put("tag",tag);
                        getInstance().fireGlobalEventCallback("lrPlayCallBack",map);
                    }

                    @Override
                    public void onAutoComplete(String url, Object... objects) {
                        isPlay = false;
                        Map<String,Object> map = new HashMap<>();
                        map.put("event","onStop");
                        map.put("tag",tag);
                        getInstance().fireGlobalEventCallback("lrPlayCallBack",map);
                    }

                    @Override
                    public void onClickStop(String url, Object... objects) {
                        isPlay = false;
                        Map<String,Object> map = new HashMap<>();
                        map.put("event","onPause");
                        map.put("tag",tag);
                        getInstance().fireGlobalEventCallback("lrPlayCallBack",map);
                    }

                    @Override
                    public void onClickResume(String url, Object... objects) {
                        isPlay = true;
                        Map<String,Object> map = new HashMap<>();
                        map.put("event","onPlay");
                        map.put("tag",tag);
                        getInstance().fireGlobalEventCallback("lrPlayCallBack",map);
                    }

                })
                .setLockClickListener(new LockClickListener() {
                    @Override
                    public void onClick(View view, boolean lock) {
                        // Locking the player disables orientation following through
                        // setEnable(!lock), and unlocking re-enables it.
                        if (orientationUtils != null) {
                            orientationUtils.setEnable(!lock);
                        }
                    }
                })
                .build(lerayPlayerView);

        // Rotation through orientationUtils happens before startWindowFullscreen, so the
        // fullscreen window opens already in landscape.
        lerayPlayerView.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //直接横屏
                orientationUtils.resolveByClick();

                //第一个true是否需要隐藏actionbar，第二个true是否需要隐藏statusbar
                getHostView().startWindowFullscreen(getHostView().getContext(), true, true);
            }
        });

        // Delegates to the hosting Activity's own back handling.
        lerayPlayerView.getBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Activity activity = (Activity)getHostView().getContext();
                activity.onBackPressed();
            }
        });

        return lerayPlayerView;
    }

    @Override
    public void addEvent(String event) {
        super.addEvent(event);
    }

    /**
     * Each string setter stores its value and calls setup(false), re-setting the player with the
     * current URL and title. Only setVideoThumb rebuilds the thumbnail.
     */
    @WXComponentProp(name = "videoUrl")
    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
        setup(false);
    }

    @WXComponentProp(name = "videoTitle")
    public void setVideoTitle(String videoTitle) {
        this.videoTitle = videoTitle;
        setup(false);
    }

    @WXComponentProp(name = "tag")
    public void setVideoTag(String tag) {
        this.tag = tag;
        setup(false);
    }

    @WXComponentProp(name = "videoThumb")
    public void setVideoThumb(String videoThumb) {
        this.videoThumb = videoThumb;
        setup(true);
    }

    /**
     * When hashVideoThumb is true and the thumbnail URL is non-empty, this inflates videobg_view,
     * loads the thumbnail into its NaImageView scaled FIT_XY with the nodata drawable as default,
     * and installs it as the thumb view. In every case it then calls setUp with whatever URL and
     * title are stored at that moment.
     */
    private void setup(boolean hashVideoThumb){
        if(hashVideoThumb && !TextUtils.isEmpty(this.videoThumb)){
            View videobgView = View.inflate(getContext(), R.layout.videobg_view,null);
            NaImageView ivVideobg = videobgView.findViewById(R.id.ivVideobg);
            ivVideobg.loadImageWithDefault(videoThumb,R.drawable.nodata, ScalingUtils.ScaleType.FIT_XY);
            getHostView().setThumbImageView(videobgView);
        }
        getHostView().setUp(this.videoUrl,true,this.videoTitle);
    }

    /**
     * Does not rebuild the thumbnail; it only re-applies the stored URL and title through
     * setup(false).
     */
    @JSMethod
    public void playVideo(){
        setup(false);
    }

    /**
     * GSYVideoManager methods are static, so pause and release act on the library's shared player
     * manager, not only on this component's view. stopVideo releases all videos.
     */
    @JSMethod
    public void pauseVideo(){
        GSYVideoManager.onPause();
    }

    @JSMethod
    public void stopVideo(){
        GSYVideoManager.releaseAllVideos();
    }
}
