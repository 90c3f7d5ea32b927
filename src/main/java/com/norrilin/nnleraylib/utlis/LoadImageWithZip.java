/*
 * Chooses how an LRImageView loads a picture, based on a numeric display type. The first overload
 * makes a single LRImageView call per type. Most of those calls pass the URL through
 * getRealLoadImage with a fixed size pair; a few types load nothing, and unlisted types load the
 * raw URL. The second overload adds a DonutProgress ring and a larger bigUrl. For some types it
 * loads a small image first and then the large one, with the ring showing the large load's
 * progress. initDonutProgressParams styles the ring that those steps drive.
 */
package com.norrilin.nnleraylib.utlis;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;

import com.github.lzyzsd.circleprogress.DonutProgress;
import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.bean.ConstantsBean;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.view.LRImageView;

/**
 * Holds only static methods and no fields, so calls share no state between them.
 */
public class LoadImageWithZip {
    /**
     * Each case makes one load call and stops. The number pairs given to getRealLoadImage range
     * from 750,500 down to 420,280.
     */
    public static void loadImageUrlByDisplayType(LRImageView imageView, String url, int displaytype) {
        // A null view ends the call before any work is done; url itself is never checked and goes
        // to LRImageView as is.
        if (imageView == null) {
            return;
        }
        switch (displaytype) {
            // Type 1 is the only one here that uses loadImageWithDefault4Rool, with nodata as the
            // fallback drawable.
            case 1:
                imageView.loadImageWithDefault4Rool(url, R.drawable.nodata);
                break;

            case 5:
                // Type 5, and 7 and 10 below, use the 750,500 pair. Types 4, 6, 8, 9, 17 to 21,
                // 24, 41 and 42 use 495,330.
                imageView.loadImageWithInformation(LRImageView.getRealLoadImage(url, 750, 500));
                break;
            case 4:
                imageView.loadImageWithInformation(LRImageView.getRealLoadImage(url, 495, 330));
                break;

            // Type 3 makes no call at all, so the view keeps whatever it showed before; types 30
            // and 32 below behave the same way.
            case 3:
                break;

            case 6:
                imageView.loadImageWithInformation(LRImageView.getRealLoadImage(url, 495, 330));
                break;
            case 9:
                imageView.loadImageWithInformation(LRImageView.getRealLoadImage(url, 495, 330));
                break;

            case 8:
                imageView.loadImageWithInformation(LRImageView.getRealLoadImage(url, 495, 330));
                break;
            case 24:
                imageView.loadImageWithInformation(LRImageView.getRealLoadImage(url, 495, 330));
                break;
            case 7:
            case 10:
                // Types 7 and 10 make the only loadImageWithBigVideo call, passing the 750,500
                // pair twice along with 6. The second overload loads these types with
                // loadImageWithInformation instead.
                imageView.loadImageWithBigVideo(LRImageView.getRealLoadImage(url, 750, 500), 6, 750, 500);
                break;
            // Case 17 has no statements of its own, so it falls through into case 21 and loads at
            // 495,330.
            case 17:

            case 21:
                imageView.loadImageWithInformation(LRImageView.getRealLoadImage(url, 495, 330));
                break;
            case 18:
            case 20:
                imageView.loadImageWithInformation(LRImageView.getRealLoadImage(url, 495, 330));
                break;

            case 19:
                imageView.loadImageWithInformation(LRImageView.getRealLoadImage(url, 495, 330));
                break;

            case 16:
            // Types 15 and 16, like 25 below, use the 698,356 pair.
            case 15:
                imageView.loadImageWithInformation(LRImageView.getRealLoadImage(url, 698, 356));
                break;
            case 23:
                // Types 23, 33, 40 and 43 all make this same call with 420,280 and an extra 6. In
                // the second overload these four types become the two-step small-then-large load.
                imageView.loadImageWithInformation(LRImageView.getRealLoadImage(url, 420, 280), 6);
                break;
            case 33:
            case 40:
                imageView.loadImageWithInformation(LRImageView.getRealLoadImage(url, 420, 280), 6);
                break;
            case 43:
                imageView.loadImageWithInformation(LRImageView.getRealLoadImage(url, 420, 280), 6);
                break;
            case 25:
                imageView.loadImageWithInformation(LRImageView.getRealLoadImage(url, 698, 356));
                break;
            case 31:
                // Types 31, 38, 22 and 47 use loadRoundImageWithDefault and differ only in the
                // fallback they pass, while 26 uses loadRoundImageQuickly with nodata.
                imageView.loadRoundImageWithDefault(url, ConstantsBean.DEFAULTE_IMAGE);
                break;

            case 28:
                imageView.loadImageWithDefault(url, R.drawable.nodata);
                break;

            case 27:
                imageView.loadImageWithDefault(url, R.drawable.nodata);
                break;

            case 26:
                imageView.loadRoundImageQuickly(url, R.drawable.nodata);
                break;
            case 38:
                // Type 38 falls back to team_logo here but to DEFAULTE_ICON in the second
                // overload, so the placeholder depends on which overload the caller uses.
                imageView.loadRoundImageWithDefault(url, R.drawable.team_logo);
                break;

            case 22:
                imageView.loadRoundImageWithDefault(url, R.drawable.nodata);
                break;
            case 41:
                // Types 41 and 42 share loadRadiuImage with 495,330, four booleans and 5. They
                // differ only in fallback: square_nodata for 41, DEFAULTE_IMAGE for 42.
                imageView.loadRadiuImage(LRImageView.getRealLoadImage(url, 495, 330),
                        R.drawable.square_nodata, false, false, true,true,5);
                break;
            case 42:
                imageView.loadRadiuImage(LRImageView.getRealLoadImage(url, 495, 330),
                        ConstantsBean.DEFAULTE_IMAGE, false, false, true,true,5);
                break;
            case 47:
                imageView.loadRoundImageWithDefault(url, ConstantsBean.DEFAULTE_USERICON);
                break;
            case 12:
                // Types 12 and 13 are the only callers of loadQALowMemWithDefault and
                // loadSpecHeader, and both overloads treat them the same way.
                imageView.loadQALowMemWithDefault(url, R.drawable.nodata);
                break;
            case 13:
                imageView.loadSpecHeader(url, ConstantsBean.DEFAULTE_USERICON);
                break;
            case 30:
            case 32:
                break;
            default:
                // Any unlisted type, including a negative one, loads url with no size pair and no
                // fallback.
                imageView.loadImageWithInformation(url);
                break;
        }
    }

    /**
     * Types -198, -199 and 23, 33, 40 and 43 are the only ones that use loadingLayout or bigUrl.
     * They call loadingLayout.setVisibility directly, so those types need a non-null ring. Every
     * other type loads only url, as the first overload does, with the differences for 7, 10 and 38
     * noted there.
     */
    public static void loadImageUrlByDisplayType(final LRImageView imageView,final DonutProgress loadingLayout, final String url, final String bigUrl, final int displaytype) {
        // Only imageView is checked here, so a null ring is accepted for types that never touch
        // it.
        if (imageView == null) {
            return;
        }

        switch (displaytype) {
            case -198:
                // The ring is hidden during the small 420,280 load. That load's onProgress is
                // empty, so the ring stays hidden until the large load starts.
                loadingLayout.setVisibility(View.GONE);
                imageView.loadImg(LRImageView.getRealLoadImage(url, 420, 280), 6, new LRImageView.LoadImgListenerBack() {
                    @Override
                    public void onProgress(final int progress) {

                    }

                    @Override
                    public void onDone(int width, int Height) {
                        // Both onDone and onFail of the small load start the same large load, so
                        // bigUrl is tried whether or not the small image arrived. A null or empty
                        // bigUrl leaves the small result in place with the ring hidden.
                        if (!TextUtils.isEmpty(bigUrl)) {
                            loadingLayout.setVisibility(View.VISIBLE);
                            // The large load uses the same 420,280 pair and 6 as the small one, so
                            // the two steps differ only in url versus bigUrl.
                            imageView.loadImg(LRImageView.getRealLoadImage(bigUrl, 420, 280), 6, new LRImageView.LoadImgListenerBack() {
                                @Override
                                public void onProgress(final int progress) {
                                    if (loadingLayout != null) {
                                        // post queues the update on the ring's UI thread, so
                                        // progress reported from any thread is applied there.
                                        // Against the max of 100 set by initDonutProgressParams, a
                                        // value of 50 fills half the ring and shows the text 50.
                                        loadingLayout.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                loadingLayout.setProgress(progress);
                                                loadingLayout.setDonut_progress("" + progress);
                                            }
                                        });
                                    }
                                }

                                @Override
                                public void onDone(int width, int Height) {
                                    // Success and failure of the large load both hide the ring;
                                    // nothing retries the load or reports the failure.
                                    loadingLayout.setVisibility(View.GONE);
                                }

                                @Override
                                public void onFail() {
                                    loadingLayout.setVisibility(View.GONE);
                                }
                            });
                        }
                    }

                    @Override
                    public void onFail() {
                        // Same as onDone: a failed small load still goes on to the large one when
                        // bigUrl is non-empty.
                        if (!TextUtils.isEmpty(bigUrl)) {
                            loadingLayout.setVisibility(View.VISIBLE);
                            imageView.loadImg(LRImageView.getRealLoadImage(bigUrl, 420, 280), 6, new LRImageView.LoadImgListenerBack() {
                                @Override
                                public void onProgress(final int progress) {
                                    if (loadingLayout != null) {
                                        loadingLayout.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                loadingLayout.setProgress(progress);
                                                loadingLayout.setDonut_progress("" + progress);
                                            }
                                        });
                                    }
                                }

                                @Override
                                public void onDone(int width, int Height) {
                                    loadingLayout.setVisibility(View.GONE);
                                }

                                @Override
                                public void onFail() {
                                    loadingLayout.setVisibility(View.GONE);
                                }
                            });
                        }
                    }
                });
                // 不执行 -199 的大图加载
                break;
            case -199:
                // -198 ends with break before here, so it starts nothing below. For -199 alone,
                // the ring is shown at once and bigUrl is loaded as
                // given, with no getRealLoadImage sizing and no empty check.
                loadingLayout.setVisibility(View.VISIBLE);
                // The ring stays visible until one of this load's onDone or onFail callbacks hides
                // it.
                imageView.loadImg(bigUrl, 6, new LRImageView.LoadImgListenerBack() {
                    @Override
                    public void onProgress(final int progress) {
                        if (loadingLayout != null) {
                            loadingLayout.post(new Runnable() {
                                @Override
                                public void run() {
                                    loadingLayout.setProgress(progress);
                                    loadingLayout.setDonut_progress("" + progress);
                                }
                            });
                        }
                    }

                    @Override
                    public void onDone(int width, int Height) {
                        loadingLayout.setVisibility(View.GONE);
                    }

                    @Override
                    public void onFail() {
                        loadingLayout.setVisibility(View.GONE);
                    }
                });
                // url is loaded into the same view straight after, without waiting for the bigUrl
                // callbacks. Which picture ends up shown depends on how LRImageView handles the
                // two overlapping loads.
                imageView.loadImageWithInformation(url);
                // Without this break, -199 would fall into case 47 and start a third load with
                // DEFAULTE_USERICON.
                break;
            case 47:
                imageView.loadRoundImageWithDefault(url, ConstantsBean.DEFAULTE_USERICON);
                break;
            case 1:
                imageView.loadImageWithDefault4Rool(url, R.drawable.nodata);
                break;
            case 3:
                // return has the same effect as break here because nothing follows the switch, so
                // type 3 still loads nothing.
                return;
            // Same flow as -198.
            case 23:
            case 33:
            case 40:
            case 43:
                // In the first overload these four types make a single load; here their result
                // also depends on bigUrl.
                loadingLayout.setVisibility(View.GONE);
                imageView.loadImg(LRImageView.getRealLoadImage(url, 420, 280), 6, new LRImageView.LoadImgListenerBack() {
                    @Override
                    public void onProgress(final int progress) {

                    }

                    @Override
                    public void onDone(int width, int Height) {
                        if (!TextUtils.isEmpty(bigUrl)) {
                            loadingLayout.setVisibility(View.VISIBLE);
                            imageView.loadImg(LRImageView.getRealLoadImage(bigUrl, 420, 280), 6, new LRImageView.LoadImgListenerBack() {
                                @Override
                                public void onProgress(final int progress) {
                                    if (loadingLayout != null) {
                                        loadingLayout.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                loadingLayout.setProgress(progress);
                                                loadingLayout.setDonut_progress("" + progress);
                                            }
                                        });
                                    }
                                }

                                @Override
                                public void onDone(int width, int Height) {
                                    loadingLayout.setVisibility(View.GONE);
                                }

                                @Override
                                public void onFail() {
                                    loadingLayout.setVisibility(View.GONE);
                                }
                            });
                        }
                    }

                    @Override
                    public void onFail() {
                        if (!TextUtils.isEmpty(bigUrl)) {
                            loadingLayout.setVisibility(View.VISIBLE);
                            imageView.loadImg(LRImageView.getRealLoadImage(bigUrl, 420, 280), 6, new LRImageView.LoadImgListenerBack() {
                                @Override
                                public void onProgress(final int progress) {
                                    if (loadingLayout != null) {
                                        loadingLayout.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                loadingLayout.setProgress(progress);
                                                loadingLayout.setDonut_progress("" + progress);
                                            }
                                        });
                                    }
                                }

                                @Override
                                public void onDone(int width, int Height) {
                                    loadingLayout.setVisibility(View.GONE);
                                }

                                @Override
                                public void onFail() {
                                    loadingLayout.setVisibility(View.GONE);
                                }
                            });
                        }
                    }
                });
                // Without this break, these types would fall into case 31 and start a round-image
                // load over the same view.
                break;
            case 31:
                imageView.loadRoundImageWithDefault(url, ConstantsBean.DEFAULTE_IMAGE);
                break;

            case 13:
                imageView.loadSpecHeader(url, ConstantsBean.DEFAULTE_USERICON);
                break;
            case 28:
                imageView.loadImageWithDefault(url, R.drawable.nodata);
                break;

            case 27:
                imageView.loadImageWithDefault(url, R.drawable.nodata);
                break;

            case 26:
                imageView.loadRoundImageQuickly(url, R.drawable.nodata);
                break;
            case 38:
                imageView.loadRoundImageWithDefault(url, ConstantsBean.DEFAULTE_ICON);
                break;
            case 22:
                imageView.loadRoundImageWithDefault(url, R.drawable.nodata);
                break;
            case 16:
            case 15:
                imageView.loadImageWithInformation(LRImageView.getRealLoadImage(url, 698, 356));
                break;
            case 4:
                imageView.loadImageWithInformation(LRImageView.getRealLoadImage(url, 495, 330));
                break;
            case 8:
                imageView.loadImageWithInformation(LRImageView.getRealLoadImage(url, 495, 330));
                break;
            case 25:
                imageView.loadImageWithInformation(LRImageView.getRealLoadImage(url, 698, 356));
                break;
            case 19:
                imageView.loadImageWithInformation(LRImageView.getRealLoadImage(url, 495, 330));
                break;
            case 18:
            case 20:
            // Here type 17 has its own case, while 18, 20 and 21 share this one; all four load at
            // 495,330.
            case 21:
                imageView.loadImageWithInformation(LRImageView.getRealLoadImage(url, 495, 330));
                break;
            case 24:
                imageView.loadImageWithInformation(LRImageView.getRealLoadImage(url, 495, 330));
                break;
            case 17:
                imageView.loadImageWithInformation(LRImageView.getRealLoadImage(url, 495, 330));
                break;
            case 9:
                imageView.loadImageWithInformation(LRImageView.getRealLoadImage(url, 495, 330));
                break;
            case 5:
                imageView.loadImageWithInformation(LRImageView.getRealLoadImage(url, 750, 500));
                break;
            case 6:
                imageView.loadImageWithInformation(LRImageView.getRealLoadImage(url, 495, 330));
                break;
            case 7:
            case 10:
                // Types 7 and 10 use loadImageWithInformation with 6 here, not
                // loadImageWithBigVideo as in the first overload.
                imageView.loadImageWithInformation(LRImageView.getRealLoadImage(url, 750, 500), 6);
                break;
            case 41:
                imageView.loadRadiuImage(LRImageView.getRealLoadImage(url, 495, 330),
                        R.drawable.square_nodata, false, false, true, true,5);
                break;
            case 42:
                imageView.loadRadiuImage(LRImageView.getRealLoadImage(url, 495, 330),
                        ConstantsBean.DEFAULTE_IMAGE, false, false, true, true,5);
                break;
            case 12:
                imageView.loadQALowMemWithDefault(url, R.drawable.nodata);
                break;
            case 30:
            case 32:
                break;
            default:
                // Unlisted types, including any negative type other than -198 and -199, load url
                // unsized and leave the ring and bigUrl untouched.
                imageView.loadImageWithInformation(url);
                break;
        }
    }

    /**
     * Sets the ring's scale and look for the second loadImageUrlByDisplayType. The numbers 4, 5
     * and 8 go through MethodBean.dip2px before use, and the finished arc is given 5 against the
     * track's 4.
     */
    public static void initDonutProgressParams(DonutProgress donutProgress, Context context) {
        // A max of 100 is the scale the loaders' setProgress values are drawn against; the text
        // label is set separately through setDonut_progress.
        donutProgress.setMax(100);
        donutProgress.setUnfinishedStrokeColor(ContextCompat.getColor(context, R.color.color_6e6e6e));
        donutProgress.setUnfinishedStrokeWidth(MethodBean.dip2px(context, 4));
        donutProgress.setFinishedStrokeColor(ContextCompat.getColor(context, R.color.progress_black));
        donutProgress.setFinishedStrokeWidth(MethodBean.dip2px(context, 5));
        donutProgress.setTextSize(MethodBean.dip2px(context, 8));
        donutProgress.setTextColor(ContextCompat.getColor(context, R.color.white));
    }
}
