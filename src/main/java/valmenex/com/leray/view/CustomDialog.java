/*
 * Dialog, themed with MyDialogStyle by default, that shows the dialog_loading layout either as a
 * spinner with an optional message or as a message alone.
 */
package valmenex.com.leray.view;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.norrilin.nnleraylib.view.LRTextView;

import valmenex.com.leray.R;

public class CustomDialog extends Dialog {
    public CustomDialog(Context context) {
        super(context, R.style.MyDialogStyle);
    }

    public CustomDialog(Context context, int theme) {
        super(context, theme);
    }

    public void showprogress(CharSequence msg, boolean canCancelable) {
        this.setCanceledOnTouchOutside(canCancelable);
        this.setTitle("");
        this.setContentView(R.layout.dialog_loading);
        // A null or empty message hides the text view and leaves just the progress indicator;
        // canCancelable controls both outside touches and the back key.
        if (msg == null || TextUtils.isEmpty(msg)) {
            findViewById(R.id.tipTextView).setVisibility(View.GONE);
        } else {
            LRTextView txt = (LRTextView) findViewById(R.id.tipTextView);
            txt.setText(msg);
        }
        this.setCancelable(canCancelable);
        this.show();
    }

    public void dismissprogress() {
        if (this.isShowing()) {
            this.dismiss();
        }
    }

    /**
     * Uses the same layout without the progress bar and cannot be cancelled by the user, so it
     * stays until dismissprogress or dismiss is called.
     */
    public void showMessage(String msg) {
        this.setCanceledOnTouchOutside(false);
        this.setTitle("");
        this.setContentView(R.layout.dialog_loading);
        findViewById(R.id.prograssBar).setVisibility(View.GONE);
        LRTextView title = (LRTextView) findViewById(R.id.tipTextView);
        title.setText(msg);
        this.setCancelable(false);
        this.show();

    }
}
