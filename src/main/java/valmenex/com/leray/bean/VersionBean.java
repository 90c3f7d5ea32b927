/*
 * A BaseBean parameterised with DataBean, which exposes the update's version code, name, change
 * text and download url through getters only.
 */
package valmenex.com.leray.bean;

import com.norrilin.nnleraylib.bean.BaseBean;

/**
 * 版本更新信息（updateVersion.json）
 */
public class VersionBean extends BaseBean<VersionBean.DataBean> {

    public static class DataBean {
        private int code;//版本号，大于当前versionCode时提示更新
        private String name;//版本名
        private String content;//更新内容
        private String loadUrl;//apk下载地址

        /**
         * The comparison is strictly greater, so a code of 12 against an installed 11 prompts an
         * update, while 11 against 11 does not.
         */
        public int getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public String getContent() {
            return content;
        }

        public String getLoadUrl() {
            return loadUrl;
        }
    }
}
