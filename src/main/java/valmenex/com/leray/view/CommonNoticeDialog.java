/*
 * Two-button notice dialog built on a fixed layout. Every constructor calls initView, which
 * inflates the layout, sizes it from the StyleNumbers singleton and routes both buttons to
 * onClick. The chained setters then fill in the text, colours and click listeners. onClick sends
 * the left button to the left listener and the right button to the right listener.
 */
package valmenex.com.leray.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import valmenex.com.leray.R;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import valmenex.com.leray_new.operationmanagetools.StyleNumbers;

/**
 *  通用提示dialog
 */
public class CommonNoticeDialog extends Dialog implements View.OnClickListener {

    private StyleNumbers style;
    /**
     * tvCancel is the left button and tvLogin the right one, matching the left and right setters.
     */
    private TextView tvCancel, tvContent, tvLogin;
    private Context mContext;
    /**
     * Either listener may be null; a click with no listener set does nothing.
     */
    private OnDialogClickListener onLeftClickListener, onRightClickListener;

    public CommonNoticeDialog(@NonNull Context context) {
        // Uses the shared dialog style as the theme.
        this(context, R.style.CustomMyDialogStyle);
    }

    public CommonNoticeDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        initView();
    }

    protected CommonNoticeDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initView();
    }

    @Override
    public void onClick(View v) {
        // Neither branch calls dismiss, so a listener that should close the dialog must call
        // dismiss itself.
        switch (v.getId()) {
            case R.id.tvDialogCancel:
                if (onLeftClickListener != null) {
                    onLeftClickListener.OnClick(v);
                }
                break;
            case R.id.tvDialogLogin:
                if (onRightClickListener != null) {
                    onRightClickListener.OnClick(v);
                }
                break;
        }
    }

    /**
     * Must run before any setter, since the setters write to the views it looks up; every
     * constructor calls it.
     */
    private void initView() {

        // The content view must be set before any findViewById below, or the lookups return null.
        setContentView(R.layout.dialog_request_login);

        // Touching outside does not close the dialog; the back key still can, as the dialog stays
        // cancelable.
        setCanceledOnTouchOutside(false);
        style = StyleNumbers.getInstance();

        // The main block is sized from shared style values, so the size follows that singleton.
        MethodBean.setViewWidthAndHeightRelativeLayout((RelativeLayout) findViewById(R.id.rlDialogMainLayout), style.index_540, style.index_360);

        tvContent = findViewById(R.id.tvDialogContent);
        MethodBean.setViewWidthAndHeightRelativeLayout(tvContent, 0, style.data_style_120);
        LinearLayout llBottomLayout = findViewById(R.id.llBottomLayout);
        MethodBean.setViewWidthAndHeightRelativeLayout(llBottomLayout, 0, style.data_style_80);
        tvCancel = findViewById(R.id.tvDialogCancel);
        tvCancel.setOnClickListener(this);
        tvLogin = findViewById(R.id.tvDialogLogin);
        tvLogin.setOnClickListener(this);

    }

    /**
     * Each setter returns the dialog so calls can be chained, for example new
     * CommonNoticeDialog(ctx).setContent(msg).setOnRightClickListener(l).show().
     */
    public CommonNoticeDialog setContent(String content) {
        tvContent.setText(content);
        return this;
    }

    public CommonNoticeDialog setContentColor(int color) {
        tvContent.setTextColor(color);
        return this;
    }

    public CommonNoticeDialog setLeftContent(String content) {
        tvCancel.setText(content);
        return this;
    }

    public CommonNoticeDialog setLeftContentColor(int color) {
        tvCancel.setTextColor(color);
        return this;
    }

    public CommonNoticeDialog setRightContent(String content) {
        tvLogin.setText(content);
        return this;
    }

    public CommonNoticeDialog setRightContentColor(int color) {
        tvLogin.setTextColor(color);
        return this;
    }

    public CommonNoticeDialog setOnLeftClickListener(OnDialogClickListener onLeftClickListener) {
        this.onLeftClickListener = onLeftClickListener;
        return this;
    }

    public CommonNoticeDialog setOnRightClickListener(OnDialogClickListener onRightClickListener) {
        this.onRightClickListener = onRightClickListener;
        return this;
    }

    public interface OnDialogClickListener{
        void OnClick(View v);
    }
}
