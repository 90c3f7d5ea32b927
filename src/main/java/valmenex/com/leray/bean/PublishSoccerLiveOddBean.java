/*
 * Declares no members of its own; all behaviour comes from the raw, non-generic LyBaseBean parent.
 */
package valmenex.com.leray.bean;

import com.norrilin.nnleraylib.bean.LyBaseBean;

public class PublishSoccerLiveOddBean extends LyBaseBean {
}
