/*
 * Provides a settings screen for choosing a server, an H5 base address and an online mode, storing
 * the choices through the inherited mShareUtil helper. initView restores the saved values as
 * selected states and wires two mutually exclusive label groups. The confirm button checks the H5
 * address before writing any value, then finishes. Other labels open web pages or activities, some
 * behind login or expert checks. The test method fills a sample MatchBean and passes it to
 * inherited display methods.
 */
package valmenex.com.test;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.norrilin.nnleraylib.bean.match.MatchBean;
import com.norrilin.nnleraylib.bean.match.TeamBean;
import com.norrilin.nnleraylib.bean.menu.IndexAllTab;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.lrnative.activity.BaseActivity;
import com.norrilin.nnleraylib.lrnative.activity.find.YTWebViewActivity;
import com.norrilin.nnleraylib.lrnative.activity.my.AccountActivity;
import com.norrilin.nnleraylib.net.Apiconst;
import com.norrilin.nnleraylib.utlis.UserDataManager;
import com.norrilin.nnleraylib.view.LRTextView;

import valmenex.com.leray.R;
import valmenex.com.leray.find.activity.ExpertJieduActivity;

public class TestActivity extends BaseActivity {
    private LRTextView tvServerTest;
    private LRTextView tvServer611;
    private EditText etH5Server;
    private LRTextView tvOnlineSer,tvOnlineOK,tvOnlineNO;
    private LRTextView tvAppinfo;

    /**
     * Starts this activity from any context without extras.
     */
    public static void launch(Context context){
        Intent intent = new Intent(context, TestActivity.class);
        context.startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);
        initView();
    }
    private void initView() {
        RelativeLayout rl_setingActionLayout = (RelativeLayout) findViewById(R.id.setingActionLayout);
        titleBar=rl_setingActionLayout.findViewById(R.id.titleBar);
        titleBar.setTitle("测试");
        titleBar.autoSize();
        tvServer611=(LRTextView)findViewById(R.id.tvServer611) ;
        tvServerTest=(LRTextView)findViewById(R.id.tvServerTest) ;
        etH5Server=(EditText)findViewById(R.id.et_h5server);
        tvOnlineSer=(LRTextView)findViewById(R.id.tvOnlineBySer) ;
        tvOnlineOK=(LRTextView)findViewById(R.id.tvOnlineOK) ;
        tvOnlineNO=(LRTextView)findViewById(R.id.tvOnlineNO) ;
        tvAppinfo=(LRTextView)findViewById(R.id.tv_appinfo);
        tvAppinfo.setText("版本:352\t\t渠道:小米\t\t时间:12-16 17:17:55");
        // Makes the two server labels act as one radio group. Both are cleared and then the
        // clicked view is selected, so exactly one stays selected after any click.
        View.OnClickListener listenerServer = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvServer611.setSelected(false);
                tvServerTest.setSelected(false);
                v.setSelected(true);
            }
        };
        // Falls back to Apiconst.isDebug when nothing has been stored. True preselects the
        // test-server label; false preselects the other one.
        boolean isTest=mShareUtil.getValue("test_server_test",Apiconst.isDebug);
        if(isTest)
        {
            tvServerTest.setSelected(true);
        }else {
            tvServer611.setSelected(true);
        }
        String h5Server=mShareUtil.getValue("test_server_h5","");
        etH5Server.setText(h5Server);
        // Stored mode codes: 1 selects tvOnlineOK, 2 selects tvOnlineNO, and 0 or any other value
        // selects tvOnlineSer. These match the encoding written by the confirm button.
        int teOnlineType=mShareUtil.getValue("test_flag_online",0);
        if(teOnlineType == 1){
            tvOnlineOK.setSelected(true);
        }else if(teOnlineType == 2){
            tvOnlineNO.setSelected(true);
        }else {
            tvOnlineSer.setSelected(true);
        }

        tvServer611.setOnClickListener(listenerServer);
        tvServerTest.setOnClickListener(listenerServer);
        // Applies the same clear-then-select pattern to the three online-mode labels.
        View.OnClickListener listenerOnline = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvOnlineSer.setSelected(false);
                tvOnlineOK.setSelected(false);
                tvOnlineNO.setSelected(false);
                v.setSelected(true);
            }
        };
        tvOnlineSer.setOnClickListener(listenerOnline);
        tvOnlineOK.setOnClickListener(listenerOnline);
        tvOnlineNO.setOnClickListener(listenerOnline);
        // Tapping the root layout hides the soft keyboard that the H5 address field may have
        // opened.
        findViewById(R.id.rootView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodBean.hideKeyboard(etH5Server.getWindowToken(),mContext);
            }
        });
        findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String h5Server = etH5Server.getText().toString();
                // An empty field clears the stored address. Otherwise the text must start with
                // http and end with a slash: a host followed by / passes, while the same host
                // without the trailing slash shows a toast and returns before any setting is
                // written.
                if(TextUtils.isEmpty(h5Server))
                {
                    mShareUtil.setValue("test_server_h5","");
                }else {
                    if(h5Server.startsWith("http")&&h5Server.endsWith("/")){
                        mShareUtil.setValue("test_server_h5",h5Server);
                    }else
                    {
                        showToast("H5 地址错误");
                        return;
                    }
                }
                // Runs only after the address check passes, so a rejected address leaves every
                // stored value unchanged.
                mShareUtil.setValue("test_set_flag",true);
                boolean isTestServer = tvServerTest.isSelected();
                mShareUtil.setValue("test_server_test",isTestServer);
                // Encodes the online group back into the codes read in initView: OK gives 1, NO
                // gives 2, and neither gives 0.
                int online=tvOnlineOK.isSelected()?1:tvOnlineNO.isSelected()?2:0;
                mShareUtil.setValue("test_flag_online",online);
                // Calls IndexAllTab.deleteAll before closing; the toast asks the user to restart
                // the app.
                IndexAllTab.deleteAll();
                showToast("设置成功，重启APP");
                finish();
            }
        });
        findViewById(R.id.tvYuliao).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ExpertJieduActivity.launch(mContext);
            }
        });
        findViewById(R.id.tvSaYuliao).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // Opens the editor page only when UserDataManager reports the expert flag; other
               // users get a toast.
               if(UserDataManager.getInstance().isTipsExpert()) {
                   YTWebViewActivity.lauchYT(mContext, "editTips/index.html#/pages/YuLiaoInfo/YuLiaoInfo");
               }else
               {
                   showToast("您还不是认证专家");
               }
            }
        });
        findViewById(R.id.tvGuessWin).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logged-out users are sent to AccountActivity instead of the guess page.
                if(UserDataManager.isLogin()) {
                    YTWebViewActivity.lauchYT(mContext, "guessActivity/index.html#/pages/GuessActivity/GuessActivity");
                }else {
                    AccountActivity.lauch(mContext);
                }
            }
        });
        findViewById(R.id.tvjcdt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                YTWebViewActivity.lauchYT(mContext, "guessActivity/index.html#/pages/IntriguingQAHall/IntriguingQAHall");
            }
        });
        findViewById(R.id.tv_iptip).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies a fixed local address to the clipboard.
                MethodBean.copyToClipboard(mContext,"http://192.168.0.8:8080/");
            }
        });
        findViewById(R.id.tvLuck).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                YTWebViewActivity.launchLottery(mContext);
            }
        });
    }

    /**
     * Builds a sample match that started 25 minutes ago (25*60*1000 = 1,500,000 ms before now),
     * with status 2 and the result, home-red and away-yellow flags set. It then calls the
     * inherited showFootballScore, showRedYellow with true and with false, and showBasketScore.
     */
    protected void test(){
        MatchBean data=new MatchBean();
        TeamBean home=new TeamBean();
        home.setTeamName("女王公园巡游单双");
        home.setScore("43");
        home.setRed("2");
        home.setYellow("4");
        data.setHome(home);
        TeamBean away=new TeamBean();
        away.setTeamName("布里斯托流浪反担保");
        away.setScore("52");
        away.setRed("5");
        away.setYellow("3");
        data.setAway(away);
        long startTime = System.currentTimeMillis()-25*60*1000;
        data.setTStartTime(startTime);
        data.setStatusAll(2);
        data.setHasXjResult(true);
        data.setHasHomeRed(true);
        data.setHasAwayYellow(true);
        showFootballScore(data);
        showRedYellow(data,true);
        showRedYellow(data,false);
        showBasketScore(data);
    }








}
