/*
 * Binds two switches to preferences and opens the language screen. The video switch also updates
 * MethodBean's static flags, so playback checks in this run follow the change without a restart.
 * The reservation switch only stores its value.
 */
package valmenex.com.leray.my.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;

import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.lrnative.activity.BaseActivity;

import valmenex.com.leray.R;

/**
 * 设置：语言（简繁体）、仅WiFi下自动播放视频、预约比赛的开赛提醒
 */
public class SettingActivity extends BaseActivity {

    public static void lauch(Context context) {
        Intent intent = new Intent(context, SettingActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        titleBar = findViewById(R.id.titleBar);
        titleBar.setTitle("设置");
        titleBar.autoSize();
        // The language choice itself is made on TextTypeActivity; this screen only opens it.
        findViewById(R.id.rlTextType).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TextTypeActivity.lauch(mContext);
            }
        });
        Switch sitWifiPlay = findViewById(R.id.sitWifiPlay);
        // Same key and defaults that IndexActivity reads at start.
        sitWifiPlay.setChecked(mShareUtil.getValue("canWifiPlayer", true));
        sitWifiPlay.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The preference keeps the choice across starts, while the static fields carry it
                // for the current run.
                mShareUtil.setValue("canWifiPlayer", isChecked);
                MethodBean.canWifiPlayer = isChecked;
                // The two flags are always opposite: a checked switch gives canWifiPlayer true and
                // canMobileNetPlayVideo false.
                MethodBean.canMobileNetPlayVideo = !isChecked;
            }
        });
        Switch sitYuyue = findViewById(R.id.sitYuyue);
        // Read by BroadCastUtils.sendNotification before a reservation notice is shown.
        sitYuyue.setChecked(mShareUtil.getValue("notificationYuyue", true));
        sitYuyue.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only the preference changes here; no in-memory flag is updated.
                mShareUtil.setValue("notificationYuyue", isChecked);
            }
        });
    }
}
