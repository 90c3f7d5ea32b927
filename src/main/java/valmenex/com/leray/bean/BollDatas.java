/*
 * Holds five display strings, num, name, team_Name, sum and Imgurl, which are set together through
 * the constructor and can be changed one by one through setters. toString prints all five in one
 * line.
 */
package valmenex.com.leray.bean;
import com.norrilin.nnleraylib.bean.BaseBean;

public class BollDatas extends BaseBean {

    private String num;
    private String name;
    private String team_Name;
    private String sum;
    private String Imgurl;

    public BollDatas(String num, String name, String team_Name, String sum, String imgurl) {
        this.num = num;
        this.name = name;
        this.team_Name = team_Name;
        this.sum = sum;
        // The unqualified assignment writes the field because the parameter imgurl differs from
        // Imgurl only in case.
        Imgurl = imgurl;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTeam_Name() {
        return team_Name;
    }

    public void setTeam_Name(String team_Name) {
        this.team_Name = team_Name;
    }

    public String getSum() {
        return sum;
    }

    public void setSum(String sum) {
        this.sum = sum;
    }

    public String getImgurl() {
        return Imgurl;
    }

    public void setImgurl(String imgurl) {
        Imgurl = imgurl;
    }

    @Override
    public String toString() {
        // Null fields print as the word null inside the quotes, for example name='null'.
        return "BollDatas{" +
                "num='" + num + '\'' +
                ", name='" + name + '\'' +
                ", team_Name='" + team_Name + '\'' +
                ", sum='" + sum + '\'' +
                ", Imgurl='" + Imgurl + '\'' +
                '}';
    }
}
