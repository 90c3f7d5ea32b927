/*
 * Shows a player detail web page for one match inside a view. The constructor stores the sport
 * type, match id and player id, inflates the layout and builds the web view, whose load callback
 * toggles the progress bar. initDatas later loads the page URL built from those ids, and onDestroy
 * detaches and destroys the web view before the base teardown.
 */
package com.norrilin.nnleraylib.view.match.model;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.lrnative.activity.BaseActivity;
import com.norrilin.nnleraylib.lrnative.view.BaseView;
import com.norrilin.nnleraylib.lrnative.view.CustomWebView;
import com.norrilin.nnleraylib.net.Apiconst;

public class MatchPlayerDetaisView extends BaseView {

    private CustomWebView webView;
    private ProgressBar progress;
    private FrameLayout webViewContainer;
    private int sportType;
    private String matchId;
    /**
     * Sent as the PlayerID query parameter in initDatas.
     */
    private String id_2;

    public MatchPlayerDetaisView(BaseActivity mContext, int sportType, String matchId, String id_2) {
        super(mContext);
        this.mContext = mContext;
        this.sportType = sportType;
        this.matchId = matchId;
        this.id_2 = id_2;
        rootView = View.inflate(mContext, R.layout.match_player_details,null);
        initView();
    }

    private void initView() {
        webViewContainer = rootView.findViewById(R.id.webViewContainer);
        // Built with the application context rather than the activity, then added by code into the
        // layout's container so clearWebView can remove it.
        webView = new CustomWebView(mContext.getApplicationContext());
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        webViewContainer.addView(webView, layoutParams);
        progress = rootView.findViewById(R.id.progress);
        webView.setmLoadStatusCallBack(new CustomWebView.LoadStatusCallBack() {
            @Override
            public void visible() {
                progress.setVisibility(View.VISIBLE);
            }

            @Override
            public void gone() {
                progress.setVisibility(View.GONE);
            }
        });
        // Shows the spinner at once, so it is visible before the first load callback fires; the
        // gone callback hides it.
        progress.setVisibility(View.VISIBLE);
    }


    @Override
    public void initDatas() {
        super.initDatas();
        // Set before the request is issued, so the flag is true even if the page later fails to
        // load.
        hasLoad = true;
        // Values are joined as they are, e.g. sportType 1, id_2 "p9", matchId "m3" gives
        // "...PlayerDetail?sportType=1&PlayerID=p9&MatchID=m3&userAgent=valmenex_app_android".
        webView.loadUrl(Apiconst.LY_H5_SERVER + "detailPage/index.html#/pages/Detail/PlayerDetail/PlayerDetail?sportType="+sportType+"&PlayerID="+id_2+"&MatchID="+matchId+"&userAgent=" + "valmenex_app_android");
    }

    @Override
    public View getView() {
        return rootView;
    }

    @Override
    public void onDestroy() {
        // Runs before super.onDestroy so the web view is torn down while this view's fields are
        // still set.
        clearWebView(webView);

        super.onDestroy();
    }

    // Detaches and destroys the WebView; only runs on the main thread.
    private void clearWebView(WebView webView) {
        if (webView == null) {
            return;
        }
        if (Looper.myLooper() != Looper.getMainLooper()) {
            return;
        }
        webView.stopLoading();
        if (webView.getHandler() != null) {
            // A null token removes every pending callback and message on the web view's handler.
            webView.getHandler().removeCallbacksAndMessages(null);
        }
        webView.removeAllViews();
        if (webViewContainer != null) {
            webViewContainer.removeAllViews();
        }
        // Container removal above usually detaches it already; this covers a web view that has
        // been moved under another parent.
        ViewGroup parent = (ViewGroup) webView.getParent();
        if (parent != null) {
            parent.removeView(webView);
        }
        webView.setWebChromeClient(null);
        webView.setWebViewClient(null);
        webView.setTag(null);
        webView.clearHistory();
        // Called last, after the view is detached and its clients cleared.
        webView.destroy();
    }
}
