/*
 * Wraps a view for an activity and match: getView inflates a fresh chat layout with no parent on
 * each call, while the match argument is taken but never stored or used.
 */
package valmenex.com.leray.match.view;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import valmenex.com.leray.R;
import com.norrilin.nnleraylib.bean.match.LiveDataBean;
import com.norrilin.nnleraylib.bean.match.MatchBean;
import valmenex.com.leray.view.BaseView;

public class ChatEaseUiFragment extends BaseView {

    private Context context;

    public ChatEaseUiFragment(Activity context, MatchBean listBean) {
        super(context);
        this.context = context;

    }


    @Override
    public View getView() {
        return View.inflate(context, R.layout.chat_layout, null);
    }
}
