/*
 * Lets Weex pages open a share popup. Each JavaScript method fills ShareSDK ShareParams and passes
 * them to CustorSharePopuView with the page's context. Whatever message the popup hands to its
 * BackInfoListener is shown as a short Toast.
 */
package valmenex.com.wxmodule;

import android.widget.Toast;

import cn.sharesdk.framework.Platform;

import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.common.WXModule;

import com.norrilin.nnleraylib.lrnative.share.CustorSharePopuView;

public class WxShareModule extends WXModule {

    @JSMethod
    public void shareInfo(String title,String url,String text,String siteUrl,String coverUrl){
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle(title);
        sp.setUrl(url);//网友点进链接后，可以看到分享的详情
        sp.setText(text);
        sp.setSiteUrl(siteUrl);
        // siteUrl is also the title link, so the title opens the same address as the site field.
        sp.setTitleUrl(siteUrl);
        sp.setImageUrl(coverUrl);//网络图片url
        new CustorSharePopuView(mWXSDKInstance.getContext(),sp).setBackInfoListener(new CustorSharePopuView.BackInfoListener() {
            @Override
            public void onBack(String message) {
                Toast.makeText(mWXSDKInstance.getContext(),message,Toast.LENGTH_SHORT).show();
            }
        });
    }

    @JSMethod
    public void shareImage(String title,String url,String text){
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle(title);
        sp.setUrl(url);//网友点进链接后，可以看到分享的详情
        sp.setText(text);
        // One url fills the link, site, title-link and image fields, so the shared image and the
        // link point at the same address.
        sp.setSiteUrl(url);
        sp.setTitleUrl(url);
        sp.setImageUrl(url);//网络图片url
        // This call uses the four-argument popup constructor with false and 2; what those select
        // is decided inside CustorSharePopuView.
        new CustorSharePopuView(mWXSDKInstance.getContext(),sp,false,2).setBackInfoListener(new CustorSharePopuView.BackInfoListener() {
            @Override
            public void onBack(String message) {
                Toast.makeText(mWXSDKInstance.getContext(),message,Toast.LENGTH_SHORT).show();
            }
        });
    }
}
