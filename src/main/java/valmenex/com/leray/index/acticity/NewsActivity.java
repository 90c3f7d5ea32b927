/*
 * Shows one content item either in an embedded video player or in a web view, depending on the
 * "tag" extra. onCreate reads the "extraData" URL and the tag, finds both views, and then picks
 * one of them. The activity's pause, resume and destroy steps are passed on to GSYVideoManager,
 * and on destroy the web view is also destroyed. While the web view has history, the back key
 * moves through that history before the screen closes.
 */
package valmenex.com.leray.index.acticity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import valmenex.com.leray.R;
import valmenex.com.leray.view.BaseActivity;
import com.norrilin.nnleraylib.lrnative.view.X5WebView;

public class NewsActivity extends BaseActivity {

    private X5WebView webview;
    private StandardGSYVideoPlayer jcPlayer;

    private String url;
    private String tag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news);
        Intent intent = getIntent();
        url = intent.getStringExtra("extraData");
        tag = intent.getStringExtra("tag");
        initView();
        initDatas();
    }

    private void initDatas() {
        // The launcher must supply a "tag" extra. The tag "视频" hides the web view, shows the
        // player and plays a fixed video address; the "extraData" URL is ignored in that case. Any
        // other tag loads the URL in the web view.
        if(tag.equals("视频")){
            webview.setVisibility(View.GONE);
            jcPlayer.setVisibility(View.VISIBLE);
            String videoUrl ="https://media.example/sample_video.mp4";
            jcPlayer.setUp(videoUrl, true, "No Title");
            jcPlayer.setTag(tag);
        }else{
            webview.loadUrl(url);
        }
    }

    private void initView() {
        webview = (X5WebView) findViewById(R.id.web_content);
        jcPlayer = (StandardGSYVideoPlayer) findViewById(R.id.jiecao_player);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releasing all GSY videos stops the shared player when this screen goes away. Without it,
        // playback started here could keep running.
        GSYVideoManager.releaseAllVideos();
        if (webview != null) {
            webview.destroy();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == event.KEYCODE_BACK) {
            // When the web view has history, back navigates back a page.
            if(webview != null && webview.canGoBack()) {
                webview.goBack();
                return true;
            }else{
                // With no web history, the key falls through to default handling, and for back
                // that closes the screen.
                return super.onKeyDown(keyCode, event);
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    public static void lauch(Context activity){

    }

    @Override
    protected void onPause() {
        super.onPause();
        // The video is paused and resumed together with the activity, so playback stops while the
        // screen is in the background.
        GSYVideoManager.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        GSYVideoManager.onResume(false);
    }
}
