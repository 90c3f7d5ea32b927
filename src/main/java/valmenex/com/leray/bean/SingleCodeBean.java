/*
 * Holds a single string code with a getter and a setter and nothing else.
 */
package valmenex.com.leray.bean;

import com.norrilin.nnleraylib.bean.BaseBean;

public class SingleCodeBean extends BaseBean{
    private String onlyCode;

    public String getOnlyCode() {
        return onlyCode;
    }

    public void setOnlyCode(String onlyCode) {
        this.onlyCode = onlyCode;
    }
}
