/*
 * Drives the "Mine → Interactive" tab: it shows the signed-in user's photo, name, age and address,
 * plus a set of counters, and routes each tapped row to its own list screen. Views are inflated
 * once and kept, and ButterKnife re-binds them whenever the fragment's view is recreated. Counters
 * come from a GET request whose success is handed to mHandler, which fills the counters and then,
 * if user info exists, chains a user-detail request. EventBus codes read from
 * WorkConstants.EventDealWith trigger refreshes or reset the screen on logout. Clicks and the
 * popup dialog are gated on app.mLogins and the face-auth result.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.pelsavel.friendstochat.R;
import com.pelsavel.friendstochat.activity.CertificationActivity;
import com.pelsavel.friendstochat.activity.CommunicationChatActivity;
import com.pelsavel.friendstochat.activity.LoginActivity;
import com.pelsavel.friendstochat.activity.MainFragmentActivity;
import com.pelsavel.friendstochat.activity.ScreenPhotoActivity;
import com.pelsavel.friendstochat.activity.UserInfoActivity;
import com.pelsavel.friendstochat.base.app;
import com.pelsavel.friendstochat.fragment.main.Business.FaceAuthActivity;
import com.pelsavel.friendstochat.fragment.main.MineFragments.Business.BusinessHistroyListActivity;
import com.pelsavel.friendstochat.fragment.main.MineFragments.FacilitatLine.FacilitatLineLineListHistroyActivity;
import com.pelsavel.friendstochat.mode.UserCountInfoEntity;
import com.pelsavel.friendstochat.mode.UserInfoModel.UserInfo;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//我的->互动
public class MineInteractiveFragment extends Fragment implements View.OnClickListener {

    /**
     * Filled by ButterKnife.bind against the retained view and cleared by unbind in onDestroyView,
     * so any of these can be null between those calls; the handler and receiveMessage check for
     * this.
     */
    @Bind(R.id.iv_minebg)
    ImageView ivMinebg;
    @Bind(R.id.tv_top_pic)
    ImageView tvTopPic;
    @Bind(R.id.ll_top_pic)
    LinearLayout llTopPic;
    @Bind(R.id.tv_signgold)
    TextView tvSigngold;
    @Bind(R.id.tv_nameAge)
    TextView tvNameAge;
    @Bind(R.id.tv_liveAddress)
    TextView tvLiveAddress;
    @Bind(R.id.tv_personalpage)
    TextView tvPersonalpage;
    @Bind(R.id.ll_detail)
    LinearLayout llDetail;
    @Bind(R.id.rv_top)
    RelativeLayout rvTop;
    @Bind(R.id.tv_fragment)
    TextView tvFragment;
    @Bind(R.id.iv_message)
    ImageView ivMessage;
    @Bind(R.id.iv_messagenum)
    TextView ivMessagenum;
    @Bind(R.id.iv_line)
    ImageView ivLine;
    @Bind(R.id.tv_toLine)
    TextView tv_toLine;
    @Bind(R.id.tv_message)
    TextView tv_message;
    @Bind(R.id.iv_linenum)
    TextView ivLinenum;
    @Bind(R.id.iv_chat)
    ImageView ivChat;
    @Bind(R.id.iv_chatnum)
    TextView ivChatnum;
    @Bind(R.id.ll_chatView)
    LinearLayout llChatView;
    @Bind(R.id.tv_historyaccess)
    TextView tvHistoryaccess;
    @Bind(R.id.tv_checkme)
    TextView tvCheckme;
    @Bind(R.id.ll_xgmh)
    LinearLayout llXgmh;
    @Bind(R.id.tv_qgsj)
    TextView tvQgsj;
    @Bind(R.id.tv_attentionNum)
    TextView tvAttentionNum;
    @Bind(R.id.ll_qgsj)
    LinearLayout llQgsj;
    @Bind(R.id.tv_hlhd)
    TextView tvHlhd;
    @Bind(R.id.ll_hlhd)
    LinearLayout llHlhd;
    @Bind(R.id.tv_fsrsz)
    TextView tvFsrsz;
    @Bind(R.id.ll_fsrsz)
    LinearLayout llFsrsz;
    @Bind(R.id.ll_sendEmail)
    LinearLayout ll_sendEmail;//告白信箱
    @Bind(R.id.ll_joinbusiness)
    LinearLayout ll_joinbusiness;//我参与的
    @Bind(R.id.tv_sendgift)
    TextView tvSendgift;//送我礼物
    @Bind(R.id.tv_ilove)
    TextView tvIlove;//我喜欢的
    @Bind(R.id.tv_loveme)
    TextView tvLoveme;//喜欢我的
    @Bind(R.id.tv_joinbusiness)
    TextView tvJoinbusiness;
    @Bind(R.id.tv_invitation)
    TextView tvInvitation;//邀约我的
    @Bind(R.id.ll_invitation)
    LinearLayout llInvitation;
    @Bind(R.id.tv_blackName)
    TextView tvBlackName;
    @Bind(R.id.ll_histroryfoot)
    LinearLayout ll_histroryfoot;//历史访问
    @Bind(R.id.ll_checkme)
    LinearLayout ll_checkme;//浏览我的
    @Bind(R.id.ll_attentionNum)
    LinearLayout llAttentionNum;
    @Bind(R.id.ll_sendgift)
    LinearLayout llSendgift;
    @Bind(R.id.ll_ilove)
    LinearLayout llIlove;
    @Bind(R.id.ll_loveme)
    LinearLayout llLoveme;
    @Bind(R.id.ll_blackName)
    LinearLayout llBlackName;
    /**
     * One shared spinner for both requests; stopProgressDialog nulls it after dismissal, so the
     * next startProgressDialog builds a new one.
     */
    CustomProgressDialog progressDialog;
    /**
     * Kept across onCreateView calls so the layout, listeners and EventBus registration are set up
     * only once per fragment instance.
     */
    View view;
    Context mContext;
    JSONObject jb;
    String paramDetail;
    String accessTokens;
    /**
     * Stays null until a non-empty token is read, and is passed as-is to every request; it is
     * refreshed in initView and on each event.
     */
    Map<String, String> tokens = null;
    private boolean isUserData = false;//false代表未登录
    /**
     * Request code for the login screen opened from the popup dialog.
     */
    public final int BackLogin = 6666;

    /**
     * A new dialog is built on every blocked click, replacing the previous reference.
     */
    IsSupplementaryInformationDialog payDialog;
    /**
     * Step read from the first entry of app.IndexMissProgress; it decides which setup screen the
     * dialog opens.
     */
    int IndexPage = 1;

    public MineInteractiveFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflation, listener wiring and EventBus registration run only on the first call;
        // registering twice would make EventBus throw for an already-registered subscriber.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_main_mine_interactive, null);
            ButterKnife.bind(this, view);
            initView();
            initEvent();
            EventBus.getDefault().register(this);//开启接收广播
        }
        // Needed on every call because onDestroyView unbinds; without it the fields stay null
        // after returning to this tab.
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Reads the token, wires click listeners, fills the header if user info is already loaded, and
     * fetches counters only for a logged-in session.
     */
    private void initView() {
        mContext = getContext();
        accessTokens = app.getToken();
        // An empty string is treated the same as null: no token map is built, and requests then go
        // out with tokens null.
        if (accessTokens != null && !accessTokens.equals("")) {
            tokens = app.getMapToken(accessTokens);
        }
        ivMinebg.setOnClickListener(this);
        llChatView.setOnClickListener(this);
        ll_sendEmail.setOnClickListener(this);
        ll_joinbusiness.setOnClickListener(this);
        ll_histroryfoot.setOnClickListener(this);
        ll_checkme.setOnClickListener(this);
        llAttentionNum.setOnClickListener(this);
        llSendgift.setOnClickListener(this);
        llIlove.setOnClickListener(this);
        llLoveme.setOnClickListener(this);
        llBlackName.setOnClickListener(this);
        llInvitation.setOnClickListener(this);
        tvPersonalpage.setOnClickListener(this);

        //用户信息显示
        if (app.mUserInfo != null) {
            Log.e("TAAG", "---------------" + app.mUserInfo.getPhoto());
            // The stored photo value is a relative path appended to a fixed base address before
            // Glide loads it into the header image.
            Glide.with(getActivity()).load("https://oss.cdn-host.example/" + app.mUserInfo.getPhoto()).into(tvTopPic);
            tvNameAge.setText(app.mUserInfo.getNickName() + "    " + app.mUserInfo.getAge());
            tvLiveAddress.setText(app.mUserInfo.getLiveAddress());
            isUserData = true;
        } else {
            isUserData = false;
        }
        // Both conditions are needed: a non-empty token and mLogins equal to "1"; with either
        // missing the counters keep their layout defaults.
        if (accessTokens != null && !accessTokens.equals("") && app.mLogins.equals("1")) {//已登录时拉取统计信息
            getUserCountInfo();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only the view bindings are released here; the EventBus subscription outlives the view
        // until onDestroy, which is why receiveMessage may find unbound fields.
        ButterKnife.unbind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the one-time register in onCreateView, so events stop only when the fragment
        // itself is destroyed.
        EventBus.getDefault().unregister(this);
    }

    private void initEvent() {
    }

    /**
     * Three gates in order: not logged in shows a login prompt; logged in with a face-auth result
     * other than "200" shows a complete-profile prompt; only logged in with "200" opens a screen.
     * Logged in with no user info, or any other mLogins value, does nothing.
     */
    @Override
    public void onClick(View v) {
        if (app.mLogins.equals("0")) {//没有登录
            setShowBackData("登录后可操作", "0");
            return;
        } else if (app.mLogins.equals("1") && app.mUserInfo != null && !app.mUserInfo.getFaceAuthResult().equals("200")) {//已登录未完善资料
            setShowBackData("完善资料后可操作", "1");
            return;
        } else if (app.mLogins.equals("1") && app.mUserInfo != null && app.mUserInfo.getFaceAuthResult().equals("200")) {//已登录已经完善资料

            // Each row opens its screen with a distinct request code (11 to 22), except the
            // matchmaking row, which uses plain startActivity; two rows share code 15.
            switch (v.getId()) {
                case R.id.ll_sendEmail://告白信箱
                    Intent Email = new Intent(getActivity(), CommunicationChatActivity.class);
                    Email.putExtra("title", "告白信箱");
                    startActivityForResult(Email, 15);
                    break;
                case R.id.ll_chatView://缘分牵线
                    Intent line = new Intent(getActivity(), FacilitatLineLineListHistroyActivity.class);
                    startActivity(line);
                    break;
                case R.id.ll_joinbusiness://我参与的
                    Intent join = new Intent(getActivity(), BusinessHistroyListActivity.class);
                    startActivityForResult(join, 13);
                    break;
                case R.id.ll_histroryfoot://历史访问
                    startActivityForResult(new Intent(getActivity(), MyHistroyFootListActivity.class), 14);
                    break;
                case R.id.ll_checkme://浏览我的
                    Intent me = new Intent(getActivity(), MineOhterActivity.class);
                    me.putExtra("title", "浏览我的");
                    startActivityForResult(me, 15);
                    break;
                case R.id.ll_attentionNum://互相喜欢
                    Intent attention = new Intent(getActivity(), MyAttentionListActivity.class);
                    attention.putExtra("title", "互相喜欢");
                    startActivityForResult(attention, 16);
                    break;
                case R.id.ll_sendgift://送我礼物
                    Intent sendgift = new Intent(getActivity(), MineOhterActivity.class);
                    sendgift.putExtra("title", "送我礼物");
                    startActivityForResult(sendgift, 17);
                    break;
                case R.id.ll_ilove://我喜欢的
                    Intent ilove = new Intent(getActivity(), MyAttentionListActivity.class);
                    ilove.putExtra("title", "我喜欢的");
                    startActivityForResult(ilove, 18);
                    break;
                case R.id.ll_loveme://喜欢我的
                    Intent loveme = new Intent(getActivity(), MyAttentionListActivity.class);
                    loveme.putExtra("title", "喜欢我的");
                    startActivityForResult(loveme, 19);
                    break;
                case R.id.ll_blackName://黑名单
                    Intent black = new Intent(getActivity(), MineOhterActivity.class);
                    black.putExtra("title", "黑名单");
                    startActivityForResult(black, 21);
                    break;
                case R.id.ll_invitation://邀约我的
                    Intent invitation = new Intent(getActivity(), MineOhterActivity.class);
                    invitation.putExtra("title", "邀约我的");
                    startActivityForResult(invitation, 20);
                    break;
                case R.id.ll_detail://详情
                    Intent detail = new Intent(getActivity(), PersonalCenterDetailActivity.class);
                    startActivityForResult(detail, 11);
                    break;
                case R.id.tv_personalpage://进入个人主页
                    Intent home = new Intent(getActivity(), PersonalCenterDetailActivity.class);
                    home.putExtra("title", "个人主页");
                    startActivityForResult(home, 22);
                    break;
            }
        }
    }

    /**
     * Builds and shows the prompt dialog; its callback decides the next screen from the current
     * login state at the time the user confirms, not when the dialog was built.
     */
    private void setShowBackData(String tip, String is) {

        payDialog = new IsSupplementaryInformationDialog(getActivity(), R.style.Dialog, tip, is);
        payDialog.setBackDataOpration(new IsSupplementaryInformationDialog.BackDataOperation() {
            @Override
            public void setData(String tip) {
                // Only this exact string from the dialog leads anywhere; any other value just
                // closes it with no action.
                if (tip.equals("suceeceful")) {
                    if (app.mLogins.equals("0")) {
                        Intent i = new Intent(getActivity(), LoginActivity.class);
                        i.putExtra("Log", "FriendSquareIntroductionDetailFragment");
                        startActivityForResult(i, BackLogin);
                    } else {
                        // With an empty missing-progress list, confirming does nothing.
                        if (app.IndexMissProgress.size() > 0) {
                            // The first missing step goes through Utils.isInts, then through
                            // string concatenation into parseInt, so it must come out as plain
                            // integer text.
                            IndexPage = Integer.parseInt( "" +Utils.isInts(app.IndexMissProgress.get(0))) ;

                            // Values above 8 open nothing. For example 1 or less opens user
                            // details, 2 opens photo screening, 5 opens certification, and 8 opens
                            // face auth.
                            if (IndexPage <= 8 ) {

                                if ( IndexPage <= 1) {//用户详情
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
        // Guards against calling show on a dialog that is already visible.
        if (!payDialog.isShowing()) {
            payDialog.show();
        }
    }

    //EventBus接收广播信息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveMessage(Object event) {
        // Events can arrive after onDestroyView unbound the fields, since the subscription stays
        // live; re-binding to the kept view lets the updates below land on it.
        if (tvTopPic == null) {//离开此页后视图已解绑, 仍绑回保留的视图
            ButterKnife.bind(this, view);
        }
        // The token is re-read on each event because login or logout may have changed it since
        // initView.
        accessTokens = app.getToken();
        if (accessTokens != null && !accessTokens.equals("")) {
            tokens = app.getMapToken(accessTokens);
        }
        // Code 20 refreshes the header and counters when user info exists; with no user info it
        // treats the state as logged out and resets every label to zero.
        if (WorkConstants.EventDealWith == 20) {//显示用户信息
            if (app.mUserInfo != null) {
                Log.e("TAAG", "-------------更新图片-------" + app.mUserInfo.getPhoto());
                Glide.with(getActivity()).load("https://oss.cdn-host.example/" + app.mUserInfo.getPhoto()).into(tvTopPic);
                tvNameAge.setText(app.mUserInfo.getNickName() + "    " + app.mUserInfo.getAge());
                tvLiveAddress.setText(app.mUserInfo.getLiveAddress());
                isUserData = true;
                getUserCountInfo();
            } else {
                tvTopPic.setImageResource(R.drawable.shape_main_white_minetop);
                tvNameAge.setText("    ");
                tvLiveAddress.setText("    ");

                tv_message.setText("告白信箱(0)");
                tvCheckme.setText("     浏览我的(0)");
                tvHistoryaccess.setText("     历史访问(0)");
                tvInvitation.setText("     邀约我的(0)");
                tvJoinbusiness.setText("     我参与的(0)");
                tvAttentionNum.setText("0位");
                tvIlove.setText("0位");
                tvLoveme.setText("0位");
                tvBlackName.setText("0位");
            }
        } else if (WorkConstants.EventDealWith == 30) {
            // Code 30 refreshes counters only; on success the handler still chains a detail
            // request if user info exists.
            getUserCountInfo();
        } else if (WorkConstants.EventDealWith == 60) {
            // Code 60 starts a detail request and a counter request together; a successful counter
            // response then starts a second detail request.
            getUserDetail();
            getUserCountInfo();
        } else if (WorkConstants.EventDealWith == 61) {
            getUserDetail();
            getUserCountInfo();
        }
    }

    /* 个人获取统计信息*/

    String userCountInfo = "http://203.0.113.10:8085/yd-app//rest/userDetail/userCountInfo";
    /**
     * Shared by both requests' callbacks; each failure path writes it before posting, and the
     * handler shows it as a toast.
     */
    String TipError = "个人获取统计失败";
    String PostData = "";
    /**
     * Message codes for mHandler; they must stay distinct from 10 and 11 used by the detail
     * request.
     */
    final int GetUserCountInfoSussces = 0;
    final int GetUserCountInfoFailed = 1;
    UserCountInfoEntity mUserCountInfoEntity;

    /**
     * Shows the spinner, then sends an authenticated GET; every outcome (success, bad status,
     * parse error, HTTP error, network failure) posts exactly one message to mHandler.
     */
    public void getUserCountInfo() {
        startProgressDialog(mContext);
        OKHttpUtils
                .newBuilder()
                .url(userCountInfo)
                .get()
                .build()
                .enqueue(new OKHttpCallBack() {
                    @Override
                    public void onSuccess(Object response) {
                        try {
                            JSONObject jb = JSONObject.parseObject(response.toString());
                            Log.e("TAG", "----------------getUserAuditFailDetail:" + response.toString());
                            // Only a status of "0" counts as success; a missing status or any
                            // other value takes the failure path.
                            if (jb.containsKey("status") && jb.getString("status").equals("0")) {
                                //服务器返回数据，更新相关的数据
                                mUserCountInfoEntity = JSONObject.parseObject(String.valueOf(jb.getJSONObject("data")), UserCountInfoEntity.class);
                                // The parsed entity is stored in a field before posting, so the
                                // handler reads it after the callback has set it.
                                mHandler.sendEmptyMessage(GetUserCountInfoSussces);
                            } else {
                                if (jb.containsKey("message")) {
                                    // The server's message replaces the default toast text only
                                    // when present; otherwise the last TipError value is reused.
                                    TipError = jb.getString("message");
                                }
                                mHandler.sendEmptyMessage(GetUserCountInfoFailed);

                            }

                        } catch (JSONException | NullPointerException e) {
                            // A NullPointerException is caught alongside parse errors, so a
                            // response that is missing data or null ends up as the same failure
                            // toast.
                            TipError = "获取个人统计异常";
                            mHandler.sendEmptyMessage(GetUserCountInfoFailed);
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(int code) {

                        // The HTTP code is appended to the toast text, e.g. a 500 shows the error
                        // prefix followed by 500.
                        TipError = "获取个人统计异常onError" + code;
                        mHandler.sendEmptyMessage(GetUserCountInfoFailed);
                        super.onError(code);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        e.printStackTrace();
                        TipError = "获取个人统计失败";
                        mHandler.sendEmptyMessage(GetUserCountInfoFailed);
                        super.onFailure(call, e);
                    }
                }, tokens);
    }

    String UserDetail = "http://203.0.113.10:8085/yd-app//rest/userDetail/getDetail";
    /**
     * Message codes for the detail request's outcomes.
     */
    final int Get_CheckSMSSussces = 10;
    final int Get_CheckSMSFailed = 11;

    //用户详情
    public void getUserDetail() {
        // Passes the activity rather than mContext; both must be a MainFragmentActivity for the
        // cast in startProgressDialog.
        startProgressDialog(getActivity());
        OKHttpUtils
                .newBuilder()
                .url(UserDetail)
                .get()
                .addParam("userId", app.mUserInfo.getUserId())
                .build()
                .enqueue(new OKHttpCallBack() {
                    @Override
                    public void onSuccess(Object response) {
                        try {
                            JSONObject jb = JSONObject.parseObject(response.toString());
                            Log.e("TAG", "----------------" + response.toString());
                            if (jb.containsKey("status") && jb.getString("status").equals("0")) {
                                //服务器返回数据，更新相关的数据
                                app.mUserInfo = JSONObject.parseObject(jb.getJSONObject("data").toJSONString(), UserInfo.class);
                                // The global app.mUserInfo is replaced before the handler runs, so
                                // any screen reading it afterwards sees the new detail.
                                mHandler.sendEmptyMessage(Get_CheckSMSSussces);
                            } else {
                                mHandler.sendEmptyMessage(Get_CheckSMSFailed);
                            }

                        } catch (JSONException | NullPointerException e) {
                            TipError = "返回异常";
                            mHandler.sendEmptyMessage(Get_CheckSMSFailed);
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(int code) {
                        TipError = "返回异常";
                        mHandler.sendEmptyMessage(Get_CheckSMSFailed);
                        super.onError(code);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        e.printStackTrace();
                        TipError = "返回错误";
                        mHandler.sendEmptyMessage(Get_CheckSMSFailed);
                        super.onFailure(call, e);
                    }
                }, tokens);
    }

    /**
     * Created with the no-argument constructor, so it posts to the looper of the thread that
     * constructs the fragment; network callbacks hand results here before views are touched.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case GetUserCountInfoSussces://统计信息
                    // Returning early also skips stopProgressDialog, so the spinner stays up when
                    // the view is gone.
                    if (ivLinenum == null || tv_toLine == null) {//当用户退出Fragment或者settext时候就是空，所以直接跳过更新数据不受影响
                        return;
                    }
                    //缘分牵线
                    if (Utils.isDouble(mUserCountInfoEntity.getFateCount()) > 0) {
                        // The badge shows only when the count parsed by Utils.isDouble is above
                        // zero; e.g. "3" shows badge 3, while "0" hides it, yet the row label
                        // still reads "(0)".
                        ivLinenum.setText(mUserCountInfoEntity.getFateCount());
                        ivLinenum.setVisibility(View.VISIBLE);
                    } else {
                        ivLinenum.setVisibility(View.GONE);
                    }
                    // The label always shows the raw count text as the server sent it, unlike the
                    // badge.
                    tv_toLine.setText("缘分牵线(" + mUserCountInfoEntity.getFateCount() + ")");
                    //告白信箱
                    if (Utils.isDouble(mUserCountInfoEntity.getInfoCount()) > 0) {
                        ivMessagenum.setText(mUserCountInfoEntity.getInfoCount());
                        ivMessagenum.setVisibility(View.VISIBLE);
                    } else {
                        ivMessagenum.setVisibility(View.GONE);
                    }
                    tv_message.setText("告白信箱(" + mUserCountInfoEntity.getInfoCount() + ")");
                    tvCheckme.setText("     浏览我的(" + mUserCountInfoEntity.getFootMy() + ")");
                    tvHistoryaccess.setText("     历史访问(" + mUserCountInfoEntity.getMyFoot() + ")");
                    tvInvitation.setText("     邀约我的(" + mUserCountInfoEntity.getDateMe() + ")");
                    tvJoinbusiness.setText("     我参与的(" + mUserCountInfoEntity.getMyActivity() + ")");
                    tvAttentionNum.setText(mUserCountInfoEntity.getAttention() + "位");
                    tvIlove.setText(mUserCountInfoEntity.getMyAttention() + "位");
                    tvLoveme.setText(mUserCountInfoEntity.getAttentionMe() + "位");
                    tvBlackName.setText(mUserCountInfoEntity.getBlackName() + "位");
                    //用户详情
                    if (app.mUserInfo != null) {
                        // Counter success chains into the detail request whenever user info
                        // exists.
                        getUserDetail();
                        // Returning skips stopProgressDialog, so the spinner stays until the
                        // detail response reaches this handler.
                        return;
                    }
                    break;
                case GetUserCountInfoFailed://统计信息
                    MyShowToast.showShortToast(mContext, TipError);
                    break;
                case Get_CheckSMSSussces://用户详情
                    //用户信息显示
                    if (tvTopPic == null) {
                        // Falls back to findViewById on the kept view when the bindings were
                        // cleared, so the header still updates after the view is recreated.
                        tvTopPic = (ImageView) view.findViewById(R.id.tv_top_pic);
                    }
                    if (tvNameAge == null) {
                        tvNameAge = (TextView) view.findViewById(R.id.tv_nameAge);
                    }
                    if (tvLiveAddress == null) {
                        tvLiveAddress = (TextView) view.findViewById(R.id.tv_liveAddress);
                    }
                    Glide.with(getActivity()).load("https://oss.cdn-host.example/" + app.mUserInfo.getPhoto()).into(tvTopPic);
                    tvNameAge.setText(app.mUserInfo.getNickName() + "    " + app.mUserInfo.getAge());
                    tvLiveAddress.setText(app.mUserInfo.getLiveAddress());
                    break;
                case Get_CheckSMSFailed:
                    MyShowToast.showShortToast(mContext, TipError);

                    break;
            }
            // Reached by every case except the two early returns, so each completed request
            // dismisses the shared spinner; the first response to arrive ends it even if another
            // request is still running.
            stopProgressDialog();
        }
    };

    /**
     * Reuses an existing dialog, or creates one with the given context, and shows it only while
     * the hosting activity is not finishing.
     */
    public void startProgressDialog(Context mContext) {
        if (progressDialog == null) {
            progressDialog = CustomProgressDialog.createDialog(mContext);
        }
        // The context must be a MainFragmentActivity or the cast fails; a null context casts to
        // null and the dialog is not shown.
        MainFragmentActivity fragmentActivity = (MainFragmentActivity) mContext;
        if (fragmentActivity != null) {
            if (!fragmentActivity.isFinishing()) {
                progressDialog.show();
            }
        }
    }

    /**
     * Safe to call repeatedly: only a visible dialog is dismissed, and nulling it makes the next
     * start create a fresh one.
     */
    public void stopProgressDialog() {
        Log.e("TAG", "------------------" + (progressDialog != null) + "-----------------" + (progressDialog != null && progressDialog.isShowing()));
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

}
