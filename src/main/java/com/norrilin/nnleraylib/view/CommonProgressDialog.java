/*
 * Shows a fixed-size dialog from the dialog_progress layout whose message can be changed after
 * construction. The constructor inflates and sizes the layout once, and outside touches do not
 * dismiss it.
 */
package com.norrilin.nnleraylib.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.utlis.StyleNumbers;

public class CommonProgressDialog extends Dialog {

	private LRTextView tvContent;
	
	public CommonProgressDialog(Context context) {
		super(context, R.style.CustomMyDialogStyle);
		initView();
	}

	private void initView(){
		setContentView(R.layout.dialog_progress);
		setCanceledOnTouchOutside(false);
		
		StyleNumbers style = StyleNumbers.getInstance();
		
		View rlLayout = findViewById(R.id.rlDialogMainLayout);
		MethodBean.setLayoutSize(rlLayout, style.index_540, style.index_360);
		
		tvContent = (LRTextView) findViewById(R.id.tvDialogContent);
		MethodBean.setLayoutMargin(tvContent, 0, style.DP_20, 0, 0);
	}
	
	/**
	 * Skips the update if the content view was not found in the layout, instead of throwing.
	 */
	public void setContent(String mString) {
		if (tvContent != null) {
			tvContent.setText(mString);
		}
	}
	
}
