/*
 * Shows the "mine" personal-centre screen and sends taps on its rows to other screens. Every tap
 * first checks the global app.mLogins flag: "0" shows a prompt dialog that can lead to login or to
 * unfinished profile steps, and "1" opens orders, feedback, about, agreement pages or a phone
 * call, or starts logout. Logout sends an HTTP GET with the stored token map, shows a progress
 * dialog, and passes the result to mHandler as message 0 or 1. On success the handler clears the
 * app's session globals, and in both cases it closes the dialog.
 */
package com.pelsavel.friendstochat.fragment.main.MineFragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.pelsavel.friendstochat.R;
import com.pelsavel.friendstochat.activity.CertificationActivity;
import com.pelsavel.friendstochat.activity.LoginActivity;
import com.pelsavel.friendstochat.activity.MainFragmentActivity;
import com.pelsavel.friendstochat.activity.ScreenPhotoActivity;
import com.pelsavel.friendstochat.activity.UserInfoActivity;
import com.pelsavel.friendstochat.activity.X5WebViewActivity;
import com.pelsavel.friendstochat.base.app;
import com.pelsavel.friendstochat.fragment.main.Business.FaceAuthActivity;
import com.pelsavel.friendstochat.fragment.main.MineFragments.Feedback.AboutUsActivity;
import com.pelsavel.friendstochat.fragment.main.MineFragments.Feedback.FeedBackActivity;
import com.pelsavel.friendstochat.fragment.main.MineFragments.Order.MyOrderDetailListActivity;
import com.pelsavel.friendstochat.mode.UserCountInfoEntity;
import com.pelsavel.friendstochat.tools.MySharedPreferences;
import com.pelsavel.friendstochat.tools.MyShowToast;
import com.pelsavel.friendstochat.tools.Utils;
import com.pelsavel.friendstochat.tools.WorkConstants;
import com.pelsavel.friendstochat.tools.net.OKHttpCallBack;
import com.pelsavel.friendstochat.tools.net.OKHttpUtils;
import com.pelsavel.friendstochat.view.CustomProgressDialog;
import com.pelsavel.friendstochat.view.DialogView.IsSupplementaryInformationDialog;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;

/**
 * A single onClick serves every row that initEvent registers, and it tells them apart by view id.
 */
public class PersonalCenterFragment extends Fragment implements View.OnClickListener  {

    TextView tvToJump;
    ImageView ivMessage;
    ImageView ivLine;
    ImageView ivChat;
    LinearLayout llXgmh;
    LinearLayout llOwnorder;
    LinearLayout llFwxy;
    LinearLayout llGyyd;
    LinearLayout llYjfk;
    LinearLayout llQgsj;

    LinearLayout btn_login;
    /**
     * The network callbacks write this message before posting GetOutInfoFailed, and the handler
     * reads it when it shows the failure toast.
     */
    String TipError = "退出失败";
    private String logout = "http://203.0.113.10:8085/yd-app//rest/userDetail/logout";
    final int GetOutInfoSussces = 0;
    final int GetOutInfoFailed = 1;
    Map<String, String> tokens = null;
    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the fragment. The
     * network callbacks post here so that toasts, activity starts and dialog dismissal all happen
     * on that thread.
     */
    Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case GetOutInfoSussces:
                    MyShowToast.showShortToast(mContext, "退出成功");
                    // Resets the shared session state: the login flag goes back to "0", so later
                    // taps in onClick take the not-logged-in path.
                    app.sex = "";
                    app.IDCard = "";
                    app.UserName = "";
                    app.mUserInfo = null;
                    app.mLogins = "0";
                    app.accessTokens = "";
                    // An empty saved token makes initView's empty check skip building a token map
                    // the next time the view is created.
                    MySharedPreferences.saveSharedPreferences(mContext, "token", "");
                    //跳转到登录界面
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    mContext.startActivity(intent);
                    WorkConstants.EventDealWith = 20;
                    Utils.loadData("");
                    ((MainFragmentActivity)mContext).DisSocket();
                    break;
                case GetOutInfoFailed:
                    MyShowToast.showShortToast(mContext, TipError);
                    break;
            }
            // This sits outside the switch, so the progress dialog closes after success, after
            // failure and for any other message code.
            stopProgressDialog();
        }
    };
    Context mContext;
    UserCountInfoEntity mUserCountInfoEntity;
    CustomProgressDialog progressDialog;


    LinearLayout ll_bmxy;
    LinearLayout ll_phoneservice;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is cached in the field, so a recreated fragment view reuses it and
        // initView and initEvent run only once per fragment instance.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_main_mine_perscenter, null);
            ButterKnife.bind(this, view);
            initView();
            initEvent();
        }
        // onDestroyView's unbind nulls every bound field, so binding runs again on each call to
        // restore them when the cached view is returned.
        ButterKnife.bind(this, view);
        return view;
    }


    IsSupplementaryInformationDialog payDialog;
    String accessTokens;
    private void initView() {
        mContext = getContext();
        // If the token is null or empty, tokens keeps its earlier value, which starts out null.
        accessTokens = app.getToken();
        if (accessTokens != null && !accessTokens.equals("")) {
            tokens = app.getMapToken(accessTokens);
        }
    }

    private void initEvent() {
        llOwnorder.setOnClickListener(this);
        btn_login.setOnClickListener(this);
        llYjfk.setOnClickListener(this);
        llGyyd.setOnClickListener(this);
        llFwxy.setOnClickListener(this);
        ll_bmxy.setOnClickListener(this);
        ll_phoneservice.setOnClickListener(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onClick(View v) {
        // If the flag is neither "0" nor "1", the tap does nothing.
        if (app.mLogins.equals("0")) {
            String msg = "登录后可操作";
            setShowBackData(msg, "0");
        } else if (app.mLogins.equals("1")) {
            switch (v.getId()) {
                case R.id.ll_ownorder:
                    // Request code 13 lets onActivityResult recognise results from the order list.
                    startActivityForResult(new Intent(getActivity(), MyOrderDetailListActivity.class), 13);
                    break;
                case R.id.btn_login:
                    ExitLogin();
                    break;
                case R.id.ll_yjfk:
                    Intent mIntent = new Intent(mContext, FeedBackActivity.class);
                    mIntent.putExtra("title", "意见反馈");
                    startActivity(mIntent);
                    break;
                case R.id.ll_gyyd:
                    startActivity(new Intent(mContext, AboutUsActivity.class));
                    break;
                case R.id.ll_fwxy:
                    Intent mIntent1 = new Intent(mContext, X5WebViewActivity.class);
                    mIntent1.putExtra("url", "https://static.example/template/users.html");
                    mIntent1.putExtra("title", "用户协议");
                    startActivity(mIntent1);
                    break;
                case R.id.ll_bmxy:
                    Intent mIntent2 = new Intent(mContext, X5WebViewActivity.class);
                    mIntent2.putExtra("url", "https://static.example/template/privacy.html");
                    mIntent2.putExtra("title", "隐私协议");
                    startActivity(mIntent2);
                    break;
                case R.id.ll_phoneservice:
                    Utils.callPhone(mContext, "55501234");
                    break;
            }
        }
    }


    private void exitLogin() {
    }


    private void ExitLogin() {
        // The token map is rebuilt from the current token at logout time, so a login after
        // initView still sends the current credentials.
        tokens = app.getMapToken(app.getToken());//退出时读取当前登录的token
        startProgressDialog(mContext);
        // The request is queued and does not block. Each of its three outcomes posts exactly one
        // message to mHandler, and that message also closes the dialog opened just above.
        OKHttpUtils.newBuilder().url(logout).get().build().enqueue(new OKHttpCallBack() {
            // 成功
            @Override
            public void onSuccess(Object mResponse) {
                try {
                    // The parsed object is not read afterwards. Parsing only checks that the body
                    // is JSON: a body that fails to parse is reported as a failure, not a success.
                    JSONObject mJSONObject = JSONObject.parseObject(mResponse.toString());
                    Log.e("TAG", "----------------getUserAuditFailDetail:" + mResponse.toString());
                    mHandler.sendEmptyMessage(GetOutInfoSussces);
                } catch (JSONException e) {
                    TipError = "获取个人统计异常";
                    mHandler.sendEmptyMessage(GetOutInfoFailed);
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int code) {
                // The HTTP error code is added to the toast text. For example, a 500 response
                // shows the base message followed by 500.
                TipError = "获取个人统计异常onError" + code;
                mHandler.sendEmptyMessage(GetOutInfoFailed);
                super.onError(code);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
                TipError = "获取个人统计失败";
                mHandler.sendEmptyMessage(GetOutInfoFailed);
                super.onFailure(call, e);
            }
        }, tokens);
    }

    private void setShowBackData(String msg, String Gender) {
        // The dialog receives the message text plus a fixed "0" as its last argument. The callback
        // set below decides what happens after the user confirms.
        payDialog = new IsSupplementaryInformationDialog(getActivity(), R.style.Dialog, msg, Gender);
        payDialog.setBackDataOpration(new IsSupplementaryInformationDialog.BackDataOperation() {
            @Override
            public void setData(String backData) {
                // Only the exact string "suceeceful" from the dialog triggers navigation; any
                // other value just closes the flow.
                if (backData.equals("suceeceful")) {
                    if (app.mLogins.equals("0")) {
                        //未登录状态
                        Intent intent = new Intent(getActivity(), LoginActivity.class);
                        intent.putExtra("Log", "FriendSquareIntroductionDetailFragment");
                        // BackLogin (6666) is the request code that marks a return from this login
                        // screen.
                        startActivityForResult(intent, BackLogin);
                    } else {
                        //已登录状态
                        if (app.IndexMissProgress.size() > 0) {
                            //按未完成资料的步骤跳转到对应页面
                            IndexPage = Integer.parseInt("" + Utils.isInts(app.IndexMissProgress.get(0)));
                            if (IndexPage <= 8) {
                                if (IndexPage <= 1) {
                                    startActivity(new Intent(getActivity(), UserInfoActivity.class));
                                } else if (IndexPage <= 2) {
                                    startActivity(new Intent(getActivity(), ScreenPhotoActivity.class));
                                } else if (IndexPage >= 3 && IndexPage <= 7) {
                                    Intent intent = new Intent(getActivity(), CertificationActivity.class);
                                    startActivity(intent);
                                } else if (IndexPage <= 8) {
                                    Intent intent = new Intent(getActivity(), FaceAuthActivity.class);
                                    startActivity(intent);
                                }
                            }
                        }
                    }
                }
            }
        });
        // The isShowing guard stops the same dialog from being shown twice.
        if (!payDialog.isShowing()) {
            payDialog.show();
        }
    }
    public final int BackLogin = 6666;
    int IndexPage = 1;

    public void startProgressDialog(Context mContext1) {
        // The dialog is created lazily. It is reused until stopProgressDialog dismisses it and
        // clears the field, so the next start builds a new one.
        if (progressDialog == null) {
            progressDialog = CustomProgressDialog.createDialog(mContext1);
        }
        // The context must be a MainFragmentActivity or the cast throws. A null context passes the
        // cast and is skipped, and a finishing activity gets no dialog shown.
        if(((MainFragmentActivity) mContext1)!=null && !((MainFragmentActivity) mContext1).isFinishing()) {
            progressDialog.show();
        }
    }

    public void stopProgressDialog() {
        Log.e("TAG", "------------------" + (progressDialog != null) + "-----------------" + (progressDialog != null && progressDialog.isShowing()));
        // A dialog that was created but never shown stays in the field and is reused by the next
        // start.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }


    /**
     * Holds the inflated root across calls to onCreateView. It is filled on the first call and
     * returned on every call.
     */
    View view;
}
