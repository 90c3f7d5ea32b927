// Stand-in for ShareSDK's platform: there is no share or sign-in service in this build. share,
// authorize and showUser report onError (posted to the main thread) through the listener set on
// the platform; nothing is shared and no account is ever signed in.
package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;

public class Platform {

    public static final int SHARE_WEBPAGE = 1;
    public static final int SHARE_IMAGE = 2;
    public static final int SHARE_EMOJI = 3;

    /** Action codes passed to the listener. */
    private static final int ACTION_AUTHORIZING = 1;
    private static final int ACTION_USER_INFOR = 2;
    private static final int ACTION_SHARE = 3;

    private final String mName;
    private final PlatformDb mDb = new PlatformDb();
    private PlatformActionListener mListener;

    Platform(String name) {
        mName = name;
    }

    public String getName() {
        return mName;
    }

    public int getId() {
        return 0;
    }

    public PlatformDb getDb() {
        return mDb;
    }

    public boolean isAuthValid() {
        return false;
    }

    public void removeAccount(boolean removeCookie) {
    }

    public void SSOSetting(boolean disable) {
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        mListener = listener;
    }

    /**
     * share, authorize and showUser never reach a service here and always report onError on the
     * main thread (with no listener set they do nothing), whereas the ShareSDK platform performs
     * the action and reports onComplete when it succeeds.
     */
    public void share(ShareParams params) {
        reportError(ACTION_SHARE, "no share service (ShareSDK) in this build");
    }

    public void authorize() {
        reportError(ACTION_AUTHORIZING, "no sign-in service (ShareSDK) in this build");
    }

    public void showUser(String account) {
        reportError(ACTION_USER_INFOR, "no sign-in service (ShareSDK) in this build");
    }

    private void reportError(final int action, final String message) {
        final PlatformActionListener listener = mListener;
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onError(Platform.this, action, new Throwable(message));
            }
        });
    }

    /** What to share: plain values the code sets and reads back. */
    public static class ShareParams {
        private String mTitle;
        private String mTitleUrl;
        private String mText;
        private String mImageUrl;
        private String mImagePath;
        private String[] mImageArray;
        private String mUrl;
        private String mSite;
        private String mSiteUrl;
        private int mShareType;

        public void setTitle(String title) {
            mTitle = title;
        }

        public String getTitle() {
            return mTitle;
        }

        public void setTitleUrl(String titleUrl) {
            mTitleUrl = titleUrl;
        }

        public void setText(String text) {
            mText = text;
        }

        public String getText() {
            return mText;
        }

        public void setImageUrl(String imageUrl) {
            mImageUrl = imageUrl;
        }

        public String getImageUrl() {
            return mImageUrl;
        }

        public void setImagePath(String imagePath) {
            mImagePath = imagePath;
        }

        public String getImagePath() {
            return mImagePath;
        }

        public void setImageArray(String[] imageArray) {
            mImageArray = imageArray;
        }

        public void setUrl(String url) {
            mUrl = url;
        }

        public String getUrl() {
            return mUrl;
        }

        public void setSite(String site) {
            mSite = site;
        }

        public void setSiteUrl(String siteUrl) {
            mSiteUrl = siteUrl;
        }

        public void setShareType(int shareType) {
            mShareType = shareType;
        }

        public int getShareType() {
            return mShareType;
        }
    }
}
