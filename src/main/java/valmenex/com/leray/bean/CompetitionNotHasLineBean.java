/*
 * A wrapper whose nested DataBean adds nothing and reuses every field and method of the library's
 * match ListBean.
 */
package valmenex.com.leray.bean;

import com.norrilin.nnleraylib.lrnative.activity.match.CompertitionHasTopLineBean;

/**
 * Match rows without a top line: each DataBean is one match with its competition and both teams,
 * as in CompertitionHasTopLineBean.
 */
public class CompetitionNotHasLineBean {

    /**
     * Instances can be passed wherever CompertitionHasTopLineBean.DataBean.ListBean is expected.
     */
    public static class DataBean extends CompertitionHasTopLineBean.DataBean.ListBean {
    }
}
