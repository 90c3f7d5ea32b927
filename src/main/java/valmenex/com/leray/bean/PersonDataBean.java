/*
 * Adds only signature to the inherited UserBean fields; it can be read through getSignature and
 * has no setter here.
 */
package valmenex.com.leray.bean;

import com.norrilin.nnleraylib.bean.user.UserBean;

/**
 * The signed-in user's profile as the legacy screens keep it (UserDataManager stores it as json).
 * The library's UserBean holds the same fields; signature is the one it names differently.
 */
public class PersonDataBean extends UserBean {
    private String signature;//个性签名

    public String getSignature() {
        return signature;
    }
}
