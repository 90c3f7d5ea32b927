/*
 * Holds one visitor account record, with ID, HxUserID, HxUserPwd, NickName, AddTime and an IsUse
 * flag. Each has its own getter and setter.
 */
package valmenex.com.leray.bean;

/**
 * Describe: 环信游客
 */
public class HxVisitor extends LyBaseBean<HxVisitor>{

    private String ID;
    private String HxUserID;
    private String HxUserPwd;
    private String NickName;
    private String AddTime;
    private int homeKey;
    /**
     * Read through isIsUse(), so under JavaBeans naming the property is "isUse".
     */
    private boolean IsUse;

    public String getID() {
        return ID;
    }

    public void setID(String id) {
        ID = id;
    }

    public String getHxUserID() {
        return HxUserID;
    }

    public void setHxUserID(String hxUserID) {
        HxUserID = hxUserID;
    }

    public String getHxUserPwd() {
        return HxUserPwd;
    }

    public void setHxUserPwd(String hxUserPwd) {
        HxUserPwd = hxUserPwd;
    }

    public String getNickName() {
        return NickName;
    }

    public void setNickName(String nickName) {
        NickName = nickName;
    }

    public String getAddTime() {
        return AddTime;
    }

    public void setAddTime(String addTime) {
        AddTime = addTime;
    }

    public boolean isIsUse() {
        return IsUse;
    }

    public void setIsUse(boolean isUse) {
        IsUse = isUse;
    }
}
