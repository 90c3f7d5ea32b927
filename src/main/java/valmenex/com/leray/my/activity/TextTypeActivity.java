/*
 * Lets the user choose simplified (JIANTI = 1) or traditional (FANTI = 2) Chinese for the app. The
 * choice is saved through mShareUtil under the key "textType" and copied into the shared static
 * LRTextView.currentTxtType. On a pick, the screen moves its checkmark, calls notifyData on its
 * own text views and the title, and broadcasts the change. It then shows a progress dialog that
 * can't be cancelled and hides itself after 3000 ms.
 */
package valmenex.com.leray.my.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.norrilin.nnleraylib.lrnative.activity.BaseActivity;
import com.norrilin.nnleraylib.utlis.BroadCastUtils;
import com.norrilin.nnleraylib.view.CommonProgressDialog;
import com.norrilin.nnleraylib.view.CustomTitleBar;
import com.norrilin.nnleraylib.view.LRTextView;

import valmenex.com.leray.R;

/**
 * 设置中的语言设置
 */

public class TextTypeActivity extends BaseActivity implements View.OnClickListener {
    public static final int JIANTI = 1;
    public static final int FANTI = 2;
    public static final String textType = "textType";

    public static void lauch(BaseActivity activity){
        Intent intent = new Intent(activity, TextTypeActivity.class);
        activity.startActivity(intent);
    }

    private ImageView ivJianti,ivFanti;
    private LRTextView tvFanti,tvJianti;
    private CommonProgressDialog dialog;
    /**
     * Starts as simplified and is replaced in onCreate by the saved value, which defaults to
     * JIANTI when none is stored.
     */
    private int currentTxtType = JIANTI;//1简体，2繁体

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text_type);

        if(mContext != null){
            currentTxtType = mShareUtil.getValue(textType, JIANTI);
        }
        initView();
        // Only the saved choice gets the checkmark; the other icon keeps its layout default.
        if (currentTxtType == JIANTI)
            ivJianti.setImageResource(R.drawable.text_type);
        else
            ivFanti.setImageResource(R.drawable.text_type);
    }

    private void initView(){
        titleBar = (CustomTitleBar) findViewById(R.id.titleBar);
        titleBar.setTitle("语言设置");
        titleBar.autoSize();
        RelativeLayout rlJianti = (RelativeLayout) findViewById(R.id.rlJianti);
        rlJianti.setOnClickListener(this);
        RelativeLayout rlFanti = (RelativeLayout) findViewById(R.id.rlFanti);
        rlFanti.setOnClickListener(this);

        ivJianti = (ImageView) findViewById(R.id.ivJianti);
        ivFanti = (ImageView) findViewById(R.id.ivFanti);

        tvFanti = (LRTextView) findViewById(R.id.tvFanti);
        tvJianti = (LRTextView) findViewById(R.id.tvJianti);
        tvFanti.setText("中文繁体");
        tvJianti.setText("中文简体");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.rlJianti:{
                ivFanti.setImageDrawable(null);
                ivJianti.setImageResource(R.drawable.text_type);
                // The saved preference and the shared static are set before the notifyData calls
                // and the broadcast that follow the switch.
                mShareUtil.setValue(textType, JIANTI);
                LRTextView.currentTxtType = JIANTI;
                showDialog();
            }break;
            case R.id.rlFanti:{
                ivJianti.setImageDrawable(null);
                ivFanti.setImageResource(R.drawable.text_type);
                mShareUtil.setValue(textType, FANTI);
                LRTextView.currentTxtType = FANTI;
                showDialog();
            }break;
        }
        // These refreshes and the broadcast run after the switch for every click this listener
        // receives.
        tvFanti.notifyData();
        tvJianti.notifyData();
        titleBar.getTitle().notifyData();
        BroadCastUtils.sendTxtType(mContext);
    }

    private void showDialog(){
        // The dialog is built once and reused; it can't be cancelled by back or by touching
        // outside, so it stays up until the delayed task dismisses it.
        if(dialog == null){
            dialog = new CommonProgressDialog(mContext);
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
        }
        dialog.setContent("请稍后");
        dialog.show();
        // Each call posts its own three-second dismissal, so when picks come quickly the earliest
        // pending task is the one that closes the dialog.
        myHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                myHandler.removeCallbacks(this);
                if(dialog != null)
                    dialog.dismiss();
            }
        }, 3000);
    }
}
