package valmenex.com.leray.my.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.norrilin.nnleraylib.bean.ConstantsBean;
import com.norrilin.nnleraylib.bean.match.MatchBean;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.extend.WxApplication;
import com.norrilin.nnleraylib.lrnative.activity.BaseActivity;
import com.norrilin.nnleraylib.lrnative.activity.match.LiveActivity;
import com.norrilin.nnleraylib.lrnative.activity.team.PlayerActivity;
import com.norrilin.nnleraylib.utlis.LRImgLoadUtil;
import com.norrilin.nnleraylib.view.CustomTitleBar;
import com.norrilin.nnleraylib.view.LRImageView;
import com.norrilin.nnleraylib.view.LRTextView;

import valmenex.com.leray.R;

public class AboutUsActivity extends BaseActivity {
	private LRTextView tvCopyright1;
	private LRTextView tvCopyright2;
	private LRTextView tvVersion;
	/**
	 * Starts the screen with no extras.
	 */
	public static void lauch(Context context) {
		context.startActivity(new Intent(context, AboutUsActivity.class));
	}
	private EditText et_cd_fb_player;
	private EditText et_cd_bas_player;
	private EditText et_cd_fb_team;
	private EditText et_cd_bas_team;
	private EditText et_cd_fb_match;
	private EditText et_cd_bas_match;
	private Dialog dialogCd;
	
	/**
	 * Tap counter for the logo gesture; a value above 4 opens the identifier dialog.
	 */
	private int clickHappy = 0;
	/**
	 * Tap counter for the app-name gesture; a value above 4 opens the id dialog.
	 */
	private int clickCaidan=0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about_us);
		RelativeLayout setingActionLayout = (RelativeLayout) findViewById(R.id.setingActionLayout);
		// The title bar is looked up inside setingActionLayout, not the whole window.
		titleBar = (CustomTitleBar) setingActionLayout.findViewById(R.id.titleBar);
		
		titleBar.setTitle("关于我们");
		titleBar.autoSize();
		tvCopyright1=(LRTextView) findViewById(R.id.tv_copyright1);
		tvCopyright2=(LRTextView) findViewById(R.id.tv_copyright2);
		tvVersion = (LRTextView) findViewById(R.id.tv_ver);
		// The version text is a literal here, not read from the package info.
		tvVersion.setText("V3.5.2");
		
		MethodBean.setTextViewSize_20(tvCopyright1);
		MethodBean.setTextViewSize_20(tvCopyright2);
		
		// Hidden debug dialog: opened after repeated taps on the app name
		findViewById(R.id.about_txt_name).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Example: taps one to five raise clickCaidan from 0 to 5; the sixth, if it comes
				// before the reset posted by tap one fires at two seconds, sees 5 and opens the
				// dialog. Further taps inside that window open it again.
				if (clickCaidan > 4) {
					// A new dialog is built on every qualifying tap, so one already showing is
					// dismissed first.
					if (dialogCd != null && dialogCd.isShowing()) {
						dialogCd.dismiss();
					}
					dialogCd = new Dialog(mContext);
					View dil = View.inflate(mContext, R.layout.dlg_caidan_jump,null);
					dialogCd.setCanceledOnTouchOutside(true);
					dialogCd.setContentView(dil);
					Window window = dialogCd.getWindow();
					window.setGravity(Gravity.CENTER);
					et_cd_fb_player = (EditText) dil.findViewById(R.id.et_cd_fb_player);
					// Each field is prefilled from mShareUtil under a key equal to its own name,
					// so the last id entered reappears.
					et_cd_fb_player.setText(mShareUtil.getValue("et_cd_fb_player",""));
					dil.findViewById(R.id.cd_btn_fb_player).setOnClickListener(new View.OnClickListener() {
						
						@Override
						public void onClick(View v) {
							// An empty field shows a toast and launches nothing.
							if (TextUtils.isEmpty(et_cd_fb_player.getText().toString())) {
								showToast("请输入球员id");
								return;
							}
							// The id is saved before launching so it is prefilled the next time
							// the dialog opens.
							mShareUtil.setValue("et_cd_fb_player",et_cd_fb_player.getText().toString());
							// The _fb_ buttons pass 0 and the _bas_ buttons 1 as the second
							// argument; player buttons pass 1 as the last argument and team
							// buttons 0.
							PlayerActivity.lauch(mContext, 0,et_cd_fb_player.getText().toString(),1);
						}
					});
					et_cd_bas_player = (EditText) dil.findViewById(R.id.et_cd_bas_player);
					et_cd_bas_player.setText(mShareUtil.getValue("et_cd_bas_player",""));
					dil.findViewById(R.id.cd_btn_bas_player).setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							if (TextUtils.isEmpty(et_cd_bas_player.getText().toString())) {
								showToast("请输入球员id");
								return;
							}
							mShareUtil.setValue("et_cd_bas_player",et_cd_bas_player.getText().toString());
							PlayerActivity.lauch(mContext, 1,et_cd_bas_player.getText().toString(),1);
						}
					});
					et_cd_fb_team = (EditText) dil.findViewById(R.id.et_cd_fb_team);
					et_cd_fb_team.setText(mShareUtil.getValue("et_cd_fb_team",""));
					dil.findViewById(R.id.cd_btn_fb_team).setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							if (TextUtils.isEmpty(et_cd_fb_team.getText().toString())) {
								showToast("请输入球队id");
								return;
							}
							mShareUtil.setValue("et_cd_fb_team",et_cd_fb_team.getText().toString());
							PlayerActivity.lauch(mContext, 0,et_cd_fb_team.getText().toString(),0);
						}
					});
					et_cd_bas_team = (EditText) dil.findViewById(R.id.et_cd_bas_team);
					et_cd_bas_team.setText(mShareUtil.getValue("et_cd_bas_team",""));
					dil.findViewById(R.id.cd_btn_bas_team).setOnClickListener(new View.OnClickListener() {
						
						@Override
						public void onClick(View v) {
							if (TextUtils.isEmpty(et_cd_bas_team.getText().toString())) {
								showToast("请输入球队id");
								return;
							}
							mShareUtil.setValue("et_cd_bas_team",et_cd_bas_team.getText().toString());
							PlayerActivity.lauch(mContext, 1,et_cd_bas_team.getText().toString(),0);
						}
					});
					et_cd_fb_match = (EditText) dil.findViewById(R.id.et_cd_fb_match);
					et_cd_fb_match.setText(mShareUtil.getValue("et_cd_fb_match",""));
					dil.findViewById(R.id.cd_btn_fb_match).setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							if (TextUtils.isEmpty(et_cd_fb_match.getText().toString())) {
								showToast("请输入比赛id");
								return;
							}
							mShareUtil.setValue("et_cd_fb_match",et_cd_fb_match.getText().toString());
							// Match buttons open LiveActivity with a new MatchBean holding the
							// entered id and a sport type of 0 here, 1 for the _bas_ button.
							MatchBean mb = new MatchBean();
							mb.setMatchId(et_cd_fb_match.getText().toString());
							mb.setSportType(0);
							LiveActivity.lauch(mContext, mb);
						}
					});
					et_cd_bas_match = (EditText) dil.findViewById(R.id.et_cd_bas_match);
					et_cd_bas_match.setText(mShareUtil.getValue("et_cd_bas_match",""));
					dil.findViewById(R.id.cd_btn_bas_match).setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							if (TextUtils.isEmpty(et_cd_bas_match.getText().toString())) {
								showToast("请输入比赛id");
								return;
							}
							mShareUtil.setValue("et_cd_bas_match",et_cd_bas_match.getText().toString());
							MatchBean mb = new MatchBean();
							mb.setMatchId(et_cd_bas_match.getText().toString());
							mb.setSportType(1);
							LiveActivity.lauch(mContext, mb);
						}
					});
					dialogCd.show();
				} else {
					// Below the threshold each tap counts once and posts a reset to zero after
					// 2000 ms; with no handler the tap is not counted.
					if (myHandler != null && clickCaidan <= 4) {
						clickCaidan += 1;
						myHandler.postDelayed(new Runnable() {

							@Override
							public void run() {
								if (myHandler != null) {
									myHandler.removeCallbacks(this);
									clickCaidan = 0;
								}
							}
						}, 2000);
					}
				}
				
			}
		});
		LRImageView ivAbout = (LRImageView)findViewById(R.id.ivAbout);
		// The logo is sized to a 100dp square and drawn center-cropped with 20dp rounded corners.
		MethodBean.setLayoutSize(ivAbout,style_2.DP_100,style_2.DP_100);
		LRImgLoadUtil.loadLocal(ivAbout, ConstantsBean.APP_LOGO, new CenterCrop(),new RoundedCorners(style_2.DP_20));
		ivAbout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (clickHappy > 4) {
					// Picks IMEI when non-empty, else ANDROID_ID when non-empty, else singleCode.
					String imeiCode = !TextUtils.isEmpty(WxApplication.IMEI) ? WxApplication.IMEI : TextUtils.isEmpty(WxApplication.ANDROID_ID) ? WxApplication.singleCode : WxApplication.ANDROID_ID;
					MethodBean.showDialog(imeiCode, mContext);
				} else {
					// Same counting and two-second reset as the app-name gesture, on the separate
					// clickHappy counter.
					if (myHandler != null && clickHappy <= 4) {
						clickHappy += 1;
						myHandler.postDelayed(new Runnable() {

							@Override
							public void run() {
								if (myHandler != null) {
									myHandler.removeCallbacks(this);
									clickHappy = 0;
								}
							}
						}, 2000);
					}
				}
			}
		});
		View ll_copyright = findViewById(R.id.ll_copyright);
		ll_copyright.setOnLongClickListener(new View.OnLongClickListener() {

			@Override
			public boolean onLongClick(View v) {
				return true;
			}
		});
	}
	


}
