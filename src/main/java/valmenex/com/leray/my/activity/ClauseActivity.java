/*
 * Shows a clause page under a white title bar with a yellow back icon. The caller passes the title
 * in the title extra.
 */
package valmenex.com.leray.my.activity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import com.norrilin.nnleraylib.lrnative.activity.BaseActivity;
import com.norrilin.nnleraylib.view.CustomTitleBar;

import valmenex.com.leray.R;

public class ClauseActivity extends BaseActivity {
    private String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clause);
        title = getIntent().getStringExtra("title");
        initView();
    }

    private void initView() {
        titleBar = (CustomTitleBar) findViewById(R.id.titleBar);
        titleBar.setBackground(0xffffffff);
        titleBar.autoSize();
        titleBar.setBackImg(ContextCompat.getDrawable(this, R.drawable.get_back_yellow));
        // The title and its dark color are applied only when the extra is non-empty; otherwise the
        // bar keeps its default title.
        if (!TextUtils.isEmpty(title)) {
            titleBar.setTitle(title);
            titleBar.setTitleColor(ContextCompat.getColor(this, R.color.color_333333));
        }
    }
}
