/*
 * Profile page response made of one user and a list of tabs. Both nested types extend shared
 * beans, so the page reuses their fields and adds only a background image and a get-prefixed click
 * accessor.
 */
package com.norrilin.nnleraylib.bean.circle;

import com.norrilin.nnleraylib.bean.LyBaseBean;
import com.norrilin.nnleraylib.bean.menu.ItemTabBean;

import java.util.List;

/**
 * 圈子用户的个人主页：用户信息和发表、关注、粉丝等标签
 */
public class CirclePersonalMainPageBean extends LyBaseBean<CirclePersonalMainPageBean> {
    private UserBean user;
    private List<TabsBean> tabs;

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    public List<TabsBean> getTabs() {
        return tabs;
    }

    public void setTabs(List<TabsBean> tabs) {
        this.tabs = tabs;
    }

    /**
     * Shares its simple name with the parent com.norrilin.nnleraylib.bean.user.UserBean, so the
     * fully qualified name or the import decides which one a file is using.
     */
    public static class UserBean extends com.norrilin.nnleraylib.bean.user.UserBean {
        private String backgroundImage;

        public String getBackgroundImage() {
            return backgroundImage;
        }

        public void setBackgroundImage(String backgroundImage) {
            this.backgroundImage = backgroundImage;
        }
    }

    public static class TabsBean extends ItemTabBean {
        /**
         * Exposes the inherited isClick value under a get-prefixed name; it adds no logic.
         */
        public boolean getClick() {
            return isClick();
        }
    }
}
