/*
 * Wraps Dialog in two setups. One is a themed dialog with no content, which the caller must fill.
 * The other inflates a given layout, uses it as the content and stops outside touches from
 * cancelling. getView returns that inflated root, and null for the other constructors.
 */
package com.norrilin.nnleraylib.lrnative.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Toast;

import com.norrilin.nnleraylib.R;

public class CustomDialogNew extends Dialog {
    private int mLayout;
    //view-全局布局
    private View viewRoot;
    private Context mContext;



    /**
     * Applies the style resource as the dialog theme; no layout is inflated.
     */
    public CustomDialogNew(Context context) {
        super(context, R.style.CustomMyDialogStyle);
        this.mContext = context;
    }


    public CustomDialogNew(Context context, int layout) {
        super(context);
        this.mLayout = layout;
        this.mContext = context;
        this.viewRoot = View.inflate(context, layout, null);
        initView();

    }

    private void initView() {
        // If inflation gives nothing, a toast is shown and the dialog is left without content.
        if (viewRoot == null) {
            Toast.makeText(mContext, "layout-NULL", Toast.LENGTH_SHORT).show();
            return;
        }
        setContentView(viewRoot);
        setCanceledOnTouchOutside(false);
    }

    protected CustomDialogNew(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public View getView() {
        return viewRoot;
    }


    public void setBottomView(View view){

    }
}
