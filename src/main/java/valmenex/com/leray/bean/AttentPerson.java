package valmenex.com.leray.bean;

import com.norrilin.nnleraylib.bean.user.UserBean;

/**
 * A followed person or expert in the legacy subscription and expert lists: the library's
 * UserBean (userId, nickName, headImageUrl, introduce, fansCount, articleCount, isFlow, flowTime).
 */
public class AttentPerson extends UserBean {
}
