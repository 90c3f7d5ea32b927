/*
 * Holds one goal event. The capitalised fields mirror the keys in the sample block (UpID 1784414,
 * Score "1-0", DownID 11), while isHome, minute and key are extra fields. The class extends
 * LyBaseBean parameterised with itself.
 */
package valmenex.com.leray.bean;

/**
 * Describe: 进球事件
 */
public class GoalBean extends LyBaseBean<GoalBean> {

    /**
     * Upname :
     * UpID : 1784414
     * Event : 1
     * ReletedID : 
     * ReletedName : 
     * Score : 1-0
     * Downname : 广州恒大
     * DownID : 11
     * AssistedPid : 
     * AssistedPname :
     */
    private boolean isHome;
    /**
     * Stored as given; setMinute applies no range check, so negatives are kept too.
     */
    private int minute;
    private String Upname;
    private String key;

    /**
     * The accessor pair is isHome() and setHome(boolean), so under JavaBeans naming the property
     * is "home", not "isHome".
     */
    public boolean isHome() {
        return isHome;
    }

    public void setHome(boolean home) {
        isHome = home;
    }

    public String getUpname() {
        return Upname;
    }

    public void setUpname(String upname) {
        Upname = upname;
    }

    /**
     * UpID is declared further down, after these methods; field position does not affect access.
     */
    public int getUpID() {
        return UpID;
    }

    public void setUpID(int upID) {
        UpID = upID;
    }
    public int getMinute() {
        return minute;
    }

    public void setMinute(int minute) {
        this.minute = minute;
    }

    private int UpID;
    private int Event;
    private String ReletedID;
    private String ReletedName;
    /**
     * Kept as text such as "1-0", so each side's number has to be split out of the string.
     */
    private String Score;
    private String Downname;
    /**
     * UpID and DownID are ints while ReletedID and AssistedPid are Strings, matching the sample,
     * where the latter two are empty.
     */
    private int DownID;
    private String AssistedPid;
    private String AssistedPname;

    public int getDownID() {
        return DownID;
    }

    public void setDownID(int downID) {
        DownID = downID;
    }

    public String getDownname() {
        return Downname;
    }

    public void setDownname(String downname) {
        Downname = downname;
    }

    public String getReletedID() {
        return ReletedID;
    }

    public void setReletedID(String reletedID) {
        ReletedID = reletedID;
    }

    public String getReletedName() {
        return ReletedName;
    }

    public void setReletedName(String reletedName) {
        ReletedName = reletedName;
    }

    public String getAssistedPid() {
        return AssistedPid;
    }

    public void setAssistedPid(String assistedPid) {
        AssistedPid = assistedPid;
    }

    public String getAssistedPname() {
        return AssistedPname;
    }

    public void setAssistedPname(String assistedPname) {
        AssistedPname = assistedPname;
    }

    public String getScore() {
        return Score;
    }

    public void setScore(String score) {
        Score = score;
    }

    public int getEvent() {
        return Event;
    }

    public void setEvent(int event) {
        Event = event;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
