/*
 * Stores one group of friends for mentions as a row. userList holds the users in memory, and
 * strUserListJson holds their JSON text. This class does no conversion between the two, so callers
 * must keep them in step.
 */
package com.norrilin.nnleraylib.bean.user;

import com.norrilin.nnleraylib.bean.LrLitePalSupport;
import org.litepal.annotation.Column;

import java.util.List;

/**
 * @人时的好友列表的一组：组名和组里的用户，用户列表以json存在strUserListJson里
 */
public class AiteListBean extends LrLitePalSupport {
    private String groupName;
    /**
     * LitePal's ignore flag keeps userList out of the table. After a row is loaded, only
     * strUserListJson holds the users.
     */
    @Column(ignore = true)
    private List<UserBean> userList;
    private String strUserListJson;

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public List<UserBean> getUserList() {
        return userList;
    }

    public void setUserList(List<UserBean> userList) {
        this.userList = userList;
    }

    public String getStrUserListJson() {
        return strUserListJson;
    }

    public void setStrUserListJson(String strUserListJson) {
        this.strUserListJson = strUserListJson;
    }

}
