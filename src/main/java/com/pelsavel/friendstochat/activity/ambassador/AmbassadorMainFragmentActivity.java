/*
 * Ambassador home screen with two bottom tabs, hosted in a FragmentTabHost under a title bar
 * offset by the status bar height. It shows a notice banner that can be closed, and it asks for a
 * second back press before exiting. It can fetch audit-failure details over HTTP with the saved
 * token map and post the outcome to a main-thread Handler, which hides the banner and closes the
 * progress dialog. onActivityResult routes returns from other screens by request code, including
 * refreshing the token and refetching after a successful ErrorResultBack return.
 */
package com.pelsavel.friendstochat.activity.ambassador;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentTabHost;
import android.text.Html;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.pelsavel.friendstochat.R;
import com.pelsavel.friendstochat.activity.LoginActivity;
import com.pelsavel.friendstochat.base.BaseActivity;
import com.pelsavel.friendstochat.base.app;
import com.pelsavel.friendstochat.fragment.ambassador.MineAmbassadorFragment;
import com.pelsavel.friendstochat.fragment.ambassador.TaskSquareFragment;
import com.pelsavel.friendstochat.fragment.main.Business.NotLoginBusinessActivity;
import com.pelsavel.friendstochat.mode.ModifyUserInfo;
import com.pelsavel.friendstochat.tools.DataUtils;
import com.pelsavel.friendstochat.tools.net.OKHttpCallBack;
import com.pelsavel.friendstochat.tools.net.OKHttpUtils;
import com.pelsavel.friendstochat.view.CustomProgressDialog;
import com.pelsavel.friendstochat.view.DialogView.IsSupplementaryInformationDialog;
import com.pelsavel.friendstochat.view.MyTitleView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class AmbassadorMainFragmentActivity extends BaseActivity {

    MyTitleView MyTitle;
    TextView tvErrorSupplement;
    TextView ivClosePrompt;
    LinearLayout llErrorSupplement;
    FrameLayout tabcontent;
    FrameLayout realtabcontent;
    TabWidget tabs;
    FragmentTabHost mTabHost;
    /**
     * Request code whose successful return, carrying success "true", refreshes the token and
     * refetches the audit details.
     */
    private final int ErrorResultBack=444;
    /**
     * Fragment for each tab, read by index in initView together with images and the
     * arr_tab_indicator strings, so these arrays must stay in step.
     */
    private Class[] frams = {
            TaskSquareFragment.class,
            MineAmbassadorFragment.class,
    };
    private int[] images = {
            R.drawable.tab_1_selector,
            R.drawable.tab_5_selector,
    };
    String accessTokens = "";
    /**
     * Header map built from the saved token and passed with each request; it stays null when no
     * token is stored.
     */
    Map<String, String> tokens = null;
    /**
     * Request code whose successful return opens NotLoginBusinessActivity.
     */
    final int ScanResult = 200;
    /**
     * Request code used when setShowBackData opens LoginActivity; a successful return is accepted
     * with no further action.
     */
    public final int BackLogin = 6666;
    /**
     * Request code whose successful return finishes this screen.
     */
    private final int toJumpTos = 1994;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main_fragment_ambassador;
    }

    @Override
    public void setTopColor(int color) {

    }

    @Override
    public void init(Bundle savedInstanceState)
    {
        ButterKnife.bind(this);
        setMargin(MyTitle, getStatusBarHeight(this));
        initView();
        // Province data is loaded only when the shared list is missing or empty.
        if (app.ProvincesItems == null || app.ProvincesItems.size() == 0) {
            DataUtils.initJsonData(this);
        }
       String html="<font color='#ffffff'>公告：由于最近银行系统升级，提现速度会有…</font>";
        tvErrorSupplement.setText(Html.fromHtml(html));
        tvErrorSupplement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        accessTokens.equals("");
    }

    private void initView() {
        MyTitle.setTitle(true, "优单");
        String[] tabs = getResources().getStringArray(R.array.arr_tab_indicator);
        mTabHost = (FragmentTabHost) findViewById(android.R.id.tabhost);
        mTabHost.setup(this, getSupportFragmentManager(), R.id.realtabcontent);

        LayoutInflater inflater = getLayoutInflater();
        // images.length drives the loop, so tabs[i] and frams[i] need at least as many entries;
        // each tab gets the tag "tab"+i, giving "tab0" and "tab1".
        for (int i = 0; i < images.length; i++) {
            View v = inflater.inflate(R.layout.list_item_viewpagerindicator, null);
            TextView tabtitle = (TextView) v.findViewById(R.id.tv_title_indicator);
            tabtitle.setText(tabs[i]);
            ImageView tabimg = (ImageView) v.findViewById(R.id.ima_indicator);
            tabimg.setImageResource(images[i]);
            mTabHost.addTab(mTabHost.newTabSpec("tab" + i).setIndicator(v), frams[i], null);
            // Each pass replaces the listener, so the one set on the last pass is in effect; its
            // switch matches the tags built above.
            mTabHost.setOnTabChangedListener(new TabHost.OnTabChangeListener() {
                @Override
                public void onTabChanged(String s) {
                    switch (s) {
                        case "tab0":
                            break;
                        case "tab1":
                            break;
                        default:
                            break;
                    }
                }
            });
        }
        ivClosePrompt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                llErrorSupplement.setVisibility(View.GONE);
            }
        });
        accessTokens = app.getToken();
        // A null or empty token leaves tokens null, and that null map is what the requests are
        // given.
        if(accessTokens!=null&&!accessTokens.equals(""))
            tokens = app.getMapToken(accessTokens);
    }
    IsSupplementaryInformationDialog payDialog;
    /**
     * Builds the supplementary-information dialog: a "suceeceful" result opens LoginActivity under
     * BackLogin, "cancle" hides the dialog, and any other string does nothing.
     */
    private void setShowBackData(String format, String content) {
        payDialog = new IsSupplementaryInformationDialog(this, R.style.Dialog, format, content);
        payDialog.setBackDataOpration(new IsSupplementaryInformationDialog.BackDataOperation() {
            @Override
            public void setData(String result) {
                if (result.equals("suceeceful")) {
                    Intent intent =new Intent(AmbassadorMainFragmentActivity.this,LoginActivity.class);
                    intent.putExtra("Log","FriendSquareIntroductionDetailFragment");
                    startActivityForResult(intent, BackLogin);
                } else if (result.equals("cancle")) {
                    payDialog.hide();
                }
            }
        });
        if (payDialog.isShowing() == false) {
            payDialog.show();
        }
    }
    /**
     * Left empty, so the default back action never finishes this screen and exiting goes only
     * through onKeyDown.
     */
    @Override
    public void onBackPressed() {
    }
    //退出程序
    private long exitTime = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Example: with exitTime 0, a press at 10000 ms gives 10000 > 2000, so the toast shows
            // and exitTime becomes 10000; a press at 11500 then gives 1500, so the screen
            // finishes.
            if ((System.currentTimeMillis() - exitTime) > 2000) {//两秒内再按一次返回键才退出
                Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                exitTime = System.currentTimeMillis();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Shows the progress dialog and sends a GET with the token map; each callback path below posts
     * a message so handleMessage can close the dialog.
     */
    public void getUserAuditFailDetail() {
        startProgressDialog();
        OKHttpUtils.newBuilder().url(UserAuditFailDetail).get().build().enqueue(new OKHttpCallBack() {
            @Override
            public void onSuccess(Object tag) {
                try {
                    JSONObject json = JSONObject.parseObject(tag.toString());
                    Log.e("TAG", "----------------getUserAuditFailDetail:" + tag.toString());
                    // Status "1" parses the data array into mModifyUserInfo, using an empty list
                    // when data is absent, then posts success; any other status posts failure.
                    if (json.containsKey("status") && json.getString("status").equals("1")) {
                        mModifyUserInfo = json.getJSONArray("data") == null ? new ArrayList<ModifyUserInfo>()
                                : JSON.parseArray(json.getJSONArray("data").toString(), ModifyUserInfo.class);
                        mHandler.sendEmptyMessage(GetUserAuditSussces);
                    } else {
                        // TipError becomes "1" only for status "0" with a missing or empty data
                        // array.
                        if (json.containsKey("status") && json.getString("status").equals("0")) {
                            if (json.getJSONArray("data") == null || json.getJSONArray("data").size() <= 0) {
                                TipError="1";
                            }
                        }
                        mHandler.sendEmptyMessage(GetUserAuditFailed);
                    }
                } catch (JSONException e) {
                    // A body that fails to parse still posts failure, so the dialog opened above
                    // gets closed.
                    TipError ="获取异常";
                    mHandler.sendEmptyMessage(GetUserAuditFailed);
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int statusCode) {
                TipError ="获取异常onError" +statusCode;
                mHandler.sendEmptyMessage(GetUserAuditFailed);
                super.onError(statusCode);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
                TipError ="获取失败";
                mHandler.sendEmptyMessage(GetUserAuditFailed);
                super.onFailure(call, e);
            }
        }, tokens);
    }
    private String UserAuditFailDetail = "http://203.0.113.10:8085/yd-app//rest/userDetail/getUserAuditFailDetail";//获取审核失败信息
    String TipError="个人资料获取失败";
    List<ModifyUserInfo> mModifyUserInfo = new ArrayList<>();
    final int GetUserAuditSussces = 0;
    final int GetUserAuditFailed = 1;
    String paramDetail;
    /**
     * The Handler is created along with the activity on the main thread, so its messages run where
     * the views may be changed.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Case values 0 and 1 equal GetUserAuditSussces and GetUserAuditFailed; on success
                // the banner is hidden only when the fetched list is empty.
                case 0: {
                    if (mModifyUserInfo.size() <= 0) {
                        llErrorSupplement.setVisibility(View.GONE);
                    }
                    break;
                }
                case 1: {
                    if(TipError.equals("1")){
                        llErrorSupplement.setVisibility(View.GONE);
                    } else {
                        llErrorSupplement.setVisibility(View.GONE);
                    }

                    break;
                }
            }
            // Runs after either case and closes the dialog opened by getUserAuditFailDetail.
            stopProgressDialog();
        }
    };
    CustomProgressDialog progressDialog;
    public void startProgressDialog() {
        if (progressDialog == null) {
            progressDialog = CustomProgressDialog.createDialog(this);
        }
        // show() is skipped while the activity is finishing, because its window is being torn
        // down.
        if (!isFinishing())
            progressDialog.show();
    }

    public void stopProgressDialog() {
        Log.e("TAG", "------------------" + (progressDialog != null) + "-----------------" + (progressDialog != null && progressDialog.isShowing()));
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored for every request code.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case toJumpTos: {
                    finish();
                    break;
                }
                case BackLogin: {
                    break;
                }
                case ScanResult: {
                    startActivity(new Intent(this, NotLoginBusinessActivity.class));
                    break;
                }
                case ErrorResultBack: {
                    // Only a "success" extra of exactly "true" triggers the refresh; the token map
                    // is rebuilt first so the new request carries the current token.
                    if (data != null && "true".equals(data.getStringExtra("success"))) {
                        accessTokens= app.getToken();
                        tokens = (accessTokens != null && !accessTokens.equals("")) ? app.getMapToken(accessTokens) : null;
                        getUserAuditFailDetail();//重新获取审核失败信息
                    }
                    break;
                }
            }
        }

    }
}
