/*
 * Dialog that shows a layout chosen by the caller. Only the constructor that takes a layout id
 * inflates a view, sets it as the content and blocks outside-touch dismissal. getView hands back
 * that root so callers can find and fill its children.
 */
package valmenex.com.leray.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Toast;

import valmenex.com.leray.R;

public class CustomDialogNew extends Dialog {
    private int mLayout;
    private Context mContext;
    /**
     * Stays null for the constructors that take no layout, so getView returns null for them.
     */
    private View viewRoot;

    public CustomDialogNew(@NonNull Context context) {
        // The style id is applied as the dialog theme; no layout is inflated.
        super(context, R.style.CustomMyDialogStyle);
        this.mContext = context;
    }

    public CustomDialogNew(@NonNull Context context, int layout) {
        // This path uses the default dialog theme, not the shared custom style used by the first
        // constructor.
        super(context);
        this.mLayout = layout;
        this.mContext = context;
        // Inflated with a null parent, so layout params on the root element of the layout are not
        // applied.
        viewRoot = View.inflate(mContext, layout, null);
        initView();
    }

    private void initView() {
        if (viewRoot == null) {
            Toast.makeText(mContext, "layout-NULL", Toast.LENGTH_SHORT).show();
        } else {
            // Outside touches are blocked only once a content view has been set.
            setContentView(viewRoot);
            setCanceledOnTouchOutside(false);
        }

    }

    protected CustomDialogNew(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }
    public View getView(){
        return viewRoot;
    }

    public void setBottomView(View view){
    }
}
