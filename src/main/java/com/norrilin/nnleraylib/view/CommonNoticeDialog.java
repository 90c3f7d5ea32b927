/*
 * Builds a two-button notice dialog from the dialog_request_login layout. Callers set its message,
 * button texts, colours and click handlers through setters that each return the dialog, so calls
 * can be chained. Every constructor runs initView, which inflates and sizes the layout and
 * registers this dialog as the click handler for both buttons. onClick then sends a tap on the
 * cancel view to the left listener and a tap on the login view to the right listener. It never
 * dismisses the dialog, so a listener that wants the dialog closed must close it itself.
 */
package com.norrilin.nnleraylib.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.utlis.StyleNumbers;

public class CommonNoticeDialog extends Dialog implements View.OnClickListener{

	private Context mContext;
	/**
	 * tvCancel is the left button and tvLogin the right one; the setLeft and setRight setters
	 * write to them respectively.
	 */
	private LRTextView tvContent,tvCancel,tvLogin;
	private OnDialogClickListener onLeftClickListener;
	private OnDialogClickListener onRightClickListener;
	private StyleNumbers style;
	
	public CommonNoticeDialog(Context context) {
		// Falls back to the library's CustomMyDialogStyle theme.
		this(context, R.style.CustomMyDialogStyle);
	}

	public CommonNoticeDialog(Context context, int theme) {
		super(context, theme);
		initView();
	}

	protected CommonNoticeDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
		initView();
	}
	
	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (R.id.tvDialogCancel == id) {
			// With no listener set, the tap does nothing and the dialog stays open.
			if (onLeftClickListener != null) {
				onLeftClickListener.OnClick(v);
			}
		} else if (R.id.tvDialogLogin == id) {
			if (onRightClickListener != null) {
				onRightClickListener.OnClick(v);
			}
		}
	}

	private void initView(){
		setContentView(R.layout.dialog_request_login);
		// Outside touches do not close the dialog; back-press cancelling keeps the Dialog default.
		setCanceledOnTouchOutside(false);
		style = StyleNumbers.getInstance();
		
		RelativeLayout rlLayout = (RelativeLayout) findViewById(R.id.rlDialogMainLayout);
		MethodBean.setViewWidthAndHeightRelativeLayout(rlLayout, style.index_540, style.index_360);
		
		tvContent = (LRTextView) findViewById(R.id.tvDialogContent);
		// The content text and the bottom bar get only a StyleNumbers height; width is passed as
		// 0, and MethodBean decides what that means.
		MethodBean.setViewWidthAndHeightRelativeLayout(tvContent, 0, style.data_style_120);
		
		LinearLayout layout = (LinearLayout) findViewById(R.id.llBottomLayout);
		MethodBean.setViewWidthAndHeightRelativeLayout(layout, 0, style.data_style_80);
		
		tvCancel = (LRTextView) findViewById(R.id.tvDialogCancel);
		tvCancel.setOnClickListener(this);
		
		tvLogin = (LRTextView) findViewById(R.id.tvDialogLogin);
		tvLogin.setOnClickListener(this);
	}
	
	/**
	 * Setters chain, for example new
	 * CommonNoticeDialog(ctx).setContent(msg).setOnRightClickListener(l).show().
	 */
	public CommonNoticeDialog setContent(String mString) {
		tvContent.setText(mString);
		return this;
	}
	
	public CommonNoticeDialog setContentColor(int contentColor) {
		tvContent.setTextColor(contentColor);
		return this;
	}
	
	public CommonNoticeDialog setLeftContent(String leftString) {
		tvCancel.setText(leftString);
		return this;
	}
	
	public CommonNoticeDialog setLeftContentColor(int leftColor) {
		tvCancel.setTextColor(leftColor);
		return this;
	}
	
	public CommonNoticeDialog setRightContent(String rightString) {
		tvLogin.setText(rightString);
		return this;
	}

	public CommonNoticeDialog setRightContentColor(int rightColor) {
		tvLogin.setTextColor(rightColor);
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
	
	public interface OnDialogClickListener {
		void OnClick(View view);
	}
}
