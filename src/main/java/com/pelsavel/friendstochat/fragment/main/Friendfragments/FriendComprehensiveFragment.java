/*
 * Shows a paged list of user profiles from the mobile index endpoint and gates each item's
 * matchmaking and chat actions on the token, app.mLogins, the face-auth result and
 * app.IndexMissProgress. Network callbacks and worker threads only store results in fields and
 * post a message code to mHandler. The handler then updates views, opens activities or dialogs on
 * the main thread, and closes the progress dialog. When a token exists but app.mLogins is "0",
 * startup runs a chain first: user detail, then dictionary detail, then login bookkeeping, then
 * the list load. An EventBus event with WorkConstants.EventDealWith equal to 20 reloads page 1
 * with a new adapter.
 */
package com.pelsavel.friendstochat.fragment.main.Friendfragments;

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
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.pelsavel.friendstochat.R;
import com.pelsavel.friendstochat.activity.CertificationActivity;
import com.pelsavel.friendstochat.activity.ChatNewEnterActivity;
import com.pelsavel.friendstochat.activity.FacilitatLineActivity;
import com.pelsavel.friendstochat.activity.LoginActivity;
import com.pelsavel.friendstochat.activity.ScreenPhotoActivity;
import com.pelsavel.friendstochat.activity.UserInfoActivity;
import com.pelsavel.friendstochat.adapter.FateUserInfoAdapter;
import com.pelsavel.friendstochat.base.app;
import com.pelsavel.friendstochat.fragment.main.Business.FaceAuthActivity;
import com.pelsavel.friendstochat.fragment.main.Friendfragments.detail.FriendComprehensiveDetailActivity;
import com.pelsavel.friendstochat.fragment.main.MineFragments.FacilitatLine.FacilitatLineLineListHistroyActivity;
import com.pelsavel.friendstochat.mode.FacilitatLine.FacilitatLineModel;
import com.pelsavel.friendstochat.mode.FacilitatLine.FacilitatLineModel2;
import com.pelsavel.friendstochat.mode.FateUserInfo;
import com.pelsavel.friendstochat.mode.UserInfoModel.UserInfo;
import com.pelsavel.friendstochat.tools.LogUtil;
import com.pelsavel.friendstochat.tools.MySharedPreferences;
import com.pelsavel.friendstochat.tools.MyShowToast;
import com.pelsavel.friendstochat.tools.Utils;
import com.pelsavel.friendstochat.tools.WorkConstants;
import com.pelsavel.friendstochat.tools.net.OKHTTPUtitls;
import com.pelsavel.friendstochat.tools.net.OKHttpCallBack;
import com.pelsavel.friendstochat.tools.net.OKHttpUtils;
import com.pelsavel.friendstochat.view.CustomProgressDialog;
import com.pelsavel.friendstochat.view.DialogView.FacilitatLineNoticeSuccessfulDialog;
import com.pelsavel.friendstochat.view.DialogView.FacilitatLineOpenSuccessfulDialog;
import com.pelsavel.friendstochat.view.DialogView.FacilitatLineRemindSuccessfulDialog;
import com.pelsavel.friendstochat.view.DialogView.IsSupplementaryInformationDialog;
import com.pelsavel.friendstochat.view.XRecyclerView.XRecyclerContentLayout;
import com.pelsavel.friendstochat.view.XRecyclerView.XRecyclerView;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Shared fields are written by callbacks or worker threads before the matching message is posted,
 * and mHandler reads them afterwards; keep that order when adding steps.
 */
public class FriendComprehensiveFragment extends Fragment {
    View view;
    Context mContext;
    XRecyclerContentLayout contentLayout;
    RelativeLayout rl_root_view;
    /**
     * Next page to request. It starts at 1, goes up by one after a full page and goes back to 1
     * after a short page.
     */
    int IndexPage = 1;
    /**
     * Compared with the size of the newest page only; it matches the fixed "rows" value of 10 sent
     * with each list request.
     */
    final int MAX_PAGE = 10;
    FateUserInfoAdapter adapter;
    String accessTokens;
    FacilitatLineModel facilitatLine;
    /**
     * userId of the profile whose matchmaking action was last tapped; it is sent as toUserId and
     * forwarded to FacilitatLineActivity.
     */
    String InvolvedId = "";
    public List<FacilitatLineModel> mFacilitatLineModel = new ArrayList<>();
    FacilitatLineOpenSuccessfulDialog OperationOpenSuccessful;
    FacilitatLineRemindSuccessfulDialog OperationSuccessful;//催单
    FacilitatLineNoticeSuccessfulDialog OperationNoticeSuccessful;//VIP操作
    /**
     * what-codes handled by mHandler. A code with no case in its switch, such as Get_DataFailed,
     * only reaches the final stopProgressDialog call.
     */
    public final static int Get_DataSussces = 0;
    public final static int Get_DataFailed = 1;
    public final static int Get_CheckSMSSussces = 2;
    public final static int Get_CheckSMSFailed = 3;
    public final static int Get_RegisteredSussces = 4;
    public final static int Get_RegisteredFailed = 5;
    public final static int FacilitatLineSussces = 6;
    public final static int FacilitatLineSussces2 = 7;
    public final static int FacilitatLineSussces3 = 8;
    public final static int FacilitatLineFailed = 9;
    public final static int selectPullWiresSussces = 9;
    public final static int selectPullWiresFailed = 10;
    public final static int PostdirectPullWiresSussces = 11;
    public final static int PostdirectPullWiresFailed = 12;
    CustomProgressDialog progressDialog;
    /**
     * SaceDetail, directPullWires and UserDetail are sent as JSON POSTs through OKHTTPUtitls on
     * new threads; pullWiresGoods and YFmobileIndex are GET requests through the OKHttpUtils
     * builder.
     */
    private String SaceDetail = "http://203.0.113.10:8085/yd-app//api/baseDicDetail/getUserDicDetail";
    private String directPullWires = "http://203.0.113.10:8085/yd-app//rest/pullWires/directPullWires";
    private String UserDetail = "http://203.0.113.10:8085/yd-app//rest/userDetail/getDetail";
    private String pullWiresGoods = "http://203.0.113.10:8085/yd-app//rest/pullWires/pullWiresGoods";
    private String YFmobileIndex = "http://203.0.113.10:8085/yd-app/api/baseUser/mobileIndex";
    String param;
    /**
     * Holds the last parsed POST response; Get_RegisteredSussces passes it to app.ParsingData, so
     * it must be set before that message is posted.
     */
    JSONObject jb;
    String paramDetail;
    /**
     * Request code used when LoginActivity is started from the prompt dialog.
     */
    public final int BackLogin = 6666;
    public FacilitatLineModel2 mFacilitatLineModel2;
    /**
     * Accumulated list shown by the adapter. Page 1 replaces it and later pages are appended;
     * mNewFatedatas holds only the newest page and decides whether the adapter is touched at all.
     */
    List<FateUserInfo> Fatedatas = new ArrayList<>();
    FateUserInfo mFateUserInfo;
    IsSupplementaryInformationDialog payDialog;
    public List<FateUserInfo> mNewFatedatas = new ArrayList<>();
    /**
     * Failure text a worker sets before posting a failure code, so the handler can toast it.
     */
    String TipError = "";
    String addressType = "1";
    /**
     * progress is the comma-separated list of completed profile steps from user detail; the step
     * ids from 1 to 8 that are not in it become app.IndexMissProgress.
     */
    String PostData = "", progress = "";
    Map<String, String> tokens = null;
    /**
     * isLoadAdater true means the next successful load rebuilds the adapter instead of appending;
     * isRecy forces one rebuild after a refresh event.
     */
    boolean isLoadAdater = false, isRecy = false;
    String strPhone = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is cached for the fragment's lifetime, so initialisation and EventBus
        // registration run once per instance; that matches unregistering in onDestroy rather than
        // onDestroyView.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_main_friend_comprehensive, null);
            ButterKnife.bind(this, view);
            initView();
            initEvent();
            EventBus.getDefault().register(this);
        }
        // Rebinds on every call because onDestroyView unbinds, which nulls both view fields even
        // though the cached view survives.
        ButterKnife.bind(this, view);
        return view;
    }

    private void initView() {
        mContext = getContext();
        accessTokens = app.getToken();
        if (accessTokens != null && !accessTokens.equals("")) {
            tokens = app.getMapToken(accessTokens);
        }
        // Pull-to-refresh is turned off; reloads come from EventBus events or external calls to
        // getYFmobileIndex.
        contentLayout.getRecyclerView().setRefreshEnabled(false);
        // A stored token with app.mLogins still "0" starts the detail/dictionary chain, which
        // loads the list at its end. Otherwise page 1 is loaded at once with no nickname filter
        // and a forced adapter rebuild.
        if (accessTokens != null && !accessTokens.equals("") && app.mLogins.equals("0")) {
            LoginUserInfo();
        } else {
            getYFmobileIndex(IndexPage, "", app.LocAddress, true);
        }

    }

    private void initEvent() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls contentLayout and rl_root_view; mHandler re-finds them from the cached view if a
        // result arrives after this.
        ButterKnife.unbind(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Appends only the newest page when an adapter exists and neither flag asks for a rebuild.
     * Otherwise it builds a new adapter over the whole Fatedatas. Example: the first load of 10
     * records sets IndexPage 2 and isLoadAdater false, and the adapter is created because it is
     * null. A next load of 4 records appends to Fatedatas, resets IndexPage to 1 and sets
     * isLoadAdater true, so the adapter is rebuilt over all 14.
     */
    private void initAdapter(XRecyclerView recyclerView) {
        if (adapter != null && !isLoadAdater && !isRecy) {
            adapter.addData(mNewFatedatas);
        } else {
            // isRecy is cleared here so only the first load after a refresh event rebuilds.
            isRecy = false;
            adapter = new FateUserInfoAdapter(getActivity(), Fatedatas);
            recyclerView.verticalLayoutManager(getActivity()).setAdapter(adapter);
            adapter.setData(Fatedatas);
            adapter.setInterface(new FateUserInfoAdapter.FateBackDataInterface() {
                @Override
                public void setBackData(FateUserInfo mFate) {
                    if (accessTokens != null && !accessTokens.equals("") && app.mLogins.equals("1") && app.mUserInfo.getFaceAuthResult().equals("200")) {
                        if (Utils.isNotUserInfoVip()) {
                            if (app.IndexMissProgress.size() == 0) {
                                mFateUserInfo = mFate;
                                // Kept for the later dialogs: getDirectPullWires reads
                                // mFateUserInfo's userId and the remind dialog reads its nickname.
                                InvolvedId = mFate.getUserId();
                                getFacilitatLine(InvolvedId);
                            } else {
                                setShowBackData("完善资料后可操作", "1");
                            }
                        } else {
                            ShowOperationNoticeSuccessful();
                        }

                    } else {
                        //未登录或资料未完善时提示
                        if (app.IndexMissProgress.size() > 0) {
                            if (app.mLogins.equals("0")) {
                                setShowBackData("登录后可操作", "0");
                            } else if (app.mLogins.equals("1") && app.mUserInfo != null) {
                                setShowBackData("完善资料后可操作", "1");
                            }
                        }
                    }


                }

                @Override
                public void EnterDetail(FateUserInfo mFate) {
                    Intent intent = new Intent(mContext, FriendComprehensiveDetailActivity.class);
                    intent.putExtra("InvolvedId", mFate.getUserId());
                    intent.putExtra("Distance", mFate.getDistance());
                    intent.putExtra("model", mFate);
                    intent.putExtra("userId", mFate.getUserId());
                    intent.putExtra("nickName", mFate.getNickName());
                    getActivity().startActivity(intent);
                }

                @Override
                public void EnterPass(FateUserInfo mfate) {
                    Log.e("TAG", "------------:" + mfate.getNickName() + "-------------" + app.mLogins);
                    //登录且资料完善后进入聊天
                    if (accessTokens != null && !accessTokens.equals("") && app.mLogins.equals("1") && app.mUserInfo.getFaceAuthResult().equals("200")) {
                        if (app.IndexMissProgress.size() == 0) {
                            Intent intent = new Intent(mContext, ChatNewEnterActivity.class);
                            intent.putExtra("userId", app.mUserInfo.getUserId());
                            intent.putExtra("friendId", mfate.getUserId());
                            // The profile's photo field is treated as a path relative to the
                            // storage host.
                            intent.putExtra("photoPath", "https://oss.app.example/" + mfate.getPhoto());
                            intent.putExtra("nickName", mfate.getNickName());
                            intent.putExtra("userName", mfate.getNickName());
                            getActivity().startActivity(intent);
                        } else {
                            setShowBackData("完善资料后可操作", "1");
                        }
                    } else {
                        if (app.mLogins.equals("0")) {
                            setShowBackData("登录后可操作", "0");
                        } else if (app.mLogins.equals("1") && app.mUserInfo != null) {
                            setShowBackData("完善资料后可操作", "1");
                        }
                    }
                }
            });
        }
    }

    //属性弹窗带返回值但不带数据
    private void setShowBackData(String TipString, String TipString2) {
        payDialog = new IsSupplementaryInformationDialog(getActivity(), R.style.Dialog, TipString, TipString2);
        payDialog.setBackDataOpration(new IsSupplementaryInformationDialog.BackDataOperation() {
            @Override
            public void setData(String text) {
                if (text.equals("suceeceful")) {
                    if (app.mLogins.equals("0")) {
                        Intent login = new Intent(getActivity(), LoginActivity.class);
                        login.putExtra("Log", "FriendSquareIntroductionDetailFragment");
                        startActivityForResult(login, BackLogin);
                    } else {
                        if (app.IndexMissProgress.size() > 0) {
                            // The first missing step picks the screen: 1 or below goes to
                            // UserInfoActivity, 2 to ScreenPhotoActivity, 3 to 7 to
                            // CertificationActivity, and 8 to FaceAuthActivity; above 8 nothing
                            // opens. Example: IndexMissProgress ["3","8"] opens
                            // CertificationActivity.
                            int index = Integer.parseInt("" + Utils.isInts(app.IndexMissProgress.get(0)));
                            if (index <= 8) {
                                if (index <= 1) {
                                    startActivity(new Intent(mContext, UserInfoActivity.class));
                                } else if (index <= 2) {
                                    startActivity(new Intent(mContext, ScreenPhotoActivity.class));
                                } else if (index >= 3 && index <= 7) {
                                    Intent certification=new Intent(mContext, CertificationActivity.class);
                                    startActivity(certification);
                                } else if (index <= 8) {
                                    Intent mFaceAnth=new Intent(mContext, FaceAuthActivity.class);
                                    startActivity(mFaceAnth);
                                }
                            }
                        }
                    }
                }
            }
        });
        if (!payDialog.isShowing()) {
            payDialog.show();
        }
    }

    /**
     * An index of 0 keeps the current IndexPage. addressType records only whether a live-address
     * filter was given ("1" for empty, "2" otherwise). The isLoadAdater argument is stored before
     * the request so the handler can choose between rebuilding and appending.
     */
    public void getYFmobileIndex(int index, String nickName, String liveAddress, boolean isLoadAdater) {
        this.isLoadAdater = isLoadAdater;
        if (index != 0) {
            this.IndexPage = index;
        }
        if (liveAddress.equals("")) {
            this.addressType = "1";
        } else {
            this.addressType = "2";
        }
        // Reset before the request so that, after a success, it holds only this response's
        // records.
        mNewFatedatas = new ArrayList<>();
        OKHttpUtils.newBuilder().
                url(YFmobileIndex).
                get().
                addParam("page", IndexPage).
                addParam("rows", "10").
                addParam("sex", app.sex).
                addParam("latitude", app.mlat).
                addParam("longitude", app.mlon).
                addParam("nickName", nickName).
                addParam("state", "1").
                addParam("liveAddress", liveAddress).
                build().
                enqueue(new OKHttpCallBack() {
                    @Override
                    public void onSuccess(Object model) {
                        try {
                            JSONObject jb = JSONObject.parseObject(model.toString());
                            Log.e("TAG", "----------------" + model.toString());
                            // Only status "0" counts as success. A missing or other status posts
                            // Get_DataFailed without changing TipError.
                            if (jb.containsKey("status") && jb.getString("status").equals("0")) {
                                // Page 1 makes Fatedatas the same list object as mNewFatedatas.
                                // Later pages parse the records twice: one copy is appended to
                                // Fatedatas and the other is kept as the newest page.
                                if (IndexPage == 1) {
                                    mNewFatedatas = JSON.parseArray(jb.getJSONObject("data").getJSONArray("records").toString(), FateUserInfo.class);
                                    Fatedatas = mNewFatedatas;
                                } else {
                                    List<FateUserInfo> Lists = JSON.parseArray(jb.getJSONObject("data").getJSONArray("records").toString(), FateUserInfo.class);
                                    mNewFatedatas = JSON.parseArray(jb.getJSONObject("data").getJSONArray("records").toString(), FateUserInfo.class);
                                    Fatedatas.addAll(Lists);
                                }
                                // A page of 10 or more records moves to the next page and allows
                                // appending. A shorter page means the end, so paging restarts at 1
                                // and the next display rebuilds.
                                if (mNewFatedatas.size() >= MAX_PAGE) {
                                    IndexPage += 1;
                                    FriendComprehensiveFragment.this.isLoadAdater = false;
                                } else {
                                    IndexPage = 1;
                                    FriendComprehensiveFragment.this.isLoadAdater = true;
                                }
                                Log.e("TAG", "-----------------" + Fatedatas.size());
                                mHandler.sendEmptyMessage(Get_DataSussces);
                            } else {
                                mHandler.sendEmptyMessage(Get_DataFailed);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            TipError = "返回异常";
                            mHandler.sendEmptyMessage(Get_DataFailed);
                        }
                    }

                    @Override
                    public void onError(int code) {
                        TipError = "返回异常";
                        mHandler.sendEmptyMessage(Get_DataFailed);
                        super.onError(code);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        e.printStackTrace();
                        TipError = "返回错误";
                        mHandler.sendEmptyMessage(Get_DataFailed);
                        super.onFailure(call, e);
                    }
                }
                        , tokens);
    }

    /**
     * A no-argument Handler binds to the looper of the thread that creates the fragment, so every
     * posted result is handled there in the order it was posted.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case Get_DataSussces:
                    // The fields can be null after onDestroyView because the binder cleared them;
                    // they are looked up again in the cached view.
                    if (contentLayout == null || rl_root_view == null) {
                        rl_root_view = (RelativeLayout) view.findViewById(R.id.rl_root_view);//提示内容
                        contentLayout = (XRecyclerContentLayout) view.findViewById(R.id.recyclerViews);//静态列表
                    }
                    // An empty total list shows the rl_root_view placeholder. With data, the
                    // adapter is touched only when the newest page brought records.
                    if (Fatedatas.size() > 0) {
                        contentLayout.setVisibility(View.VISIBLE);
                        rl_root_view.setVisibility(View.GONE);
                        if (mNewFatedatas.size() > 0) {
                            initAdapter(contentLayout.getRecyclerView());
                        }
                    } else {
                        rl_root_view.setVisibility(View.VISIBLE);
                        contentLayout.setVisibility(View.GONE);
                    }
                    break;
                case Get_CheckSMSSussces:
                    // Both branches make the same call: the user detail succeeded, so the chain
                    // moves on to the dictionary request.
                    if (progress != null && progress.length() > 1) {
                        getRegistereData();
                    } else {
                        getRegistereData();
                    }
                    MySharedPreferences.saveSharedPreferences(mContext, "userPhone", strPhone);
                    MySharedPreferences.saveSharedPreferences(mContext, "token", accessTokens);
                    // return skips stopProgressDialog, so the dialog stays open; getRegistereData
                    // reuses the same non-null dialog.
                    return;
                case Get_CheckSMSFailed:
                    // A failed detail fetch still loads the list, keeping the stored filters.
                    getYFmobileIndex(IndexPage, "", app.LocAddress, true);
                    MyShowToast.showShortToast(mContext, "验证码不对或已失效,请重新登录");
                    break;
                case Get_RegisteredSussces://登录成功存储数据,详情
                    // Marks the user logged in and rebuilds the missing-step list. Example:
                    // progress "1,2,5" gives ["3","4","6","7","8"]; a null progress marks all
                    // eight steps missing. The list is then reloaded with a forced rebuild.
                    app.ParsingData(jb);//解析数据
                    app.mLogins = "1";
                    MyShowToast.showShortToast(mContext, "登录成功");
                    String[] strs = progress == null ? new String[0] : progress.split(",");
                    List<String> progressId = new ArrayList<>();
                    for (int i = 1; i <= 8; i++) {
                        boolean isMark = true;
                        for (int j = 0; j < strs.length; j++) {
                            if (strs[j].equals("" + i)) {
                                isMark = false;
                                break;
                            }
                        }
                        if (isMark) {
                            progressId.add(i + "");
                        }
                    }
                    LogUtil.e("---------------登录步骤:" + progressId.toString());
                    app.IndexMissProgress = progressId;
                    getYFmobileIndex(IndexPage, "", app.LocAddress, true);
                    break;
                case Get_RegisteredFailed://登录成功存储数据失败
                    MyShowToast.showShortToast(mContext, TipError);
                    break;
                case FacilitatLineSussces:
                    Intent ii = new Intent(mContext, FacilitatLineActivity.class);
                    ii.putExtra("mGoodsInfo", (Serializable) mFacilitatLineModel);
                    ii.putExtra("InvolvedId", InvolvedId);
                    // The activity is started by the host activity, so the BackLineCode result
                    // reaches the activity's onActivityResult first.
                    getActivity().startActivityForResult(ii, BackLineCode);
                    break;
                case FacilitatLineSussces2:
                    ShowOperationRemindSuccessful(mFacilitatLineModel2);
                    break;
                case FacilitatLineSussces3:
                    ShowOperationNoticeSuccessful();
                    break;
                case FacilitatLineFailed:
                    MyShowToast.showShortToast(mContext, TipError);
                    break;
                case PostdirectPullWiresFailed:
                    MyShowToast.showShortToast(mContext, TipError);
                    break;
                case PostdirectPullWiresSussces:
                    ShowOperationNoticeSuccessful();//显示VIP弹窗
                    break;
                default:
                    break;
            }
            // Every message except Get_CheckSMSSussces ends by closing the progress dialog.
            stopProgressDialog();
        }
    };

    /**
     * The response's data.type chooses the next step: "0" parses a goods list and opens
     * FacilitatLineActivity, "1" parses one package and shows the remind dialog, and "2" shows the
     * notice dialog. Any other type posts no message. A non-"0" status toasts the server's
     * message.
     */
    public void getFacilitatLine(String involvedId) {
        startProgressDialog(mContext);
        OKHttpUtils.newBuilder().
                url(pullWiresGoods).
                get().
                addParam("toUserId", involvedId).
                build().
                enqueue(new OKHttpCallBack() {
                            @Override
                            public void onSuccess(Object model) {
                                try {
                                    JSONObject jb = JSONObject.parseObject(model.toString());
                                    Log.e("TAG", "----------------" + model.toString());
                                    if (jb.containsKey("status") && jb.getString("status").equals("0")) {
                                        if (jb.getJSONObject("data").containsKey("type") && jb.getJSONObject("data").getString("type").equals("0")) {
                                            mFacilitatLineModel = JSON.parseArray(jb.getJSONObject("data").getJSONArray("list").toString(), FacilitatLineModel.class);
                                            mHandler.sendEmptyMessage(FacilitatLineSussces);
                                        } else {
                                            if (jb.getJSONObject("data").containsKey("type") && jb.getJSONObject("data").getString("type").equals("1")) {
                                                mFacilitatLineModel2 = JSONObject.parseObject(jb.getJSONObject("data").toJSONString(), FacilitatLineModel2.class);
                                                mHandler.sendEmptyMessage(FacilitatLineSussces2);
                                            } else {
                                                if (jb.getJSONObject("data").containsKey("type") && jb.getJSONObject("data").getString("type").equals("2")) {
                                                    TipError = jb.getString("message");
                                                    mHandler.sendEmptyMessage(FacilitatLineSussces3);
                                                }
                                            }
                                        }
                                    } else {
                                        TipError = jb.getString("message");
                                        mHandler.sendEmptyMessage(FacilitatLineFailed);
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    TipError = "返回异常";
                                    mHandler.sendEmptyMessage(FacilitatLineFailed);
                                }
                            }

                            @Override
                            public void onError(int code) {
                                TipError = "返回异常";
                                mHandler.sendEmptyMessage(FacilitatLineFailed);
                                super.onError(code);
                            }

                            @Override
                            public void onFailure(Call call, IOException e) {
                                e.printStackTrace();
                                TipError = "返回错误";
                                mHandler.sendEmptyMessage(FacilitatLineFailed);
                                super.onFailure(call, e);
                            }
                        }
                        , tokens);
    }

    /**
     * Requires mFateUserInfo, which setBackData sets before the goods request. Sends {setId,
     * toUserId} on a new thread with the raw token. A success shows the notice dialog, which leads
     * to the history list.
     */
    public void getDirectPullWires(FacilitatLineModel2 mFacilitatLineModel2) {
        startProgressDialog(getActivity());
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("setId", mFacilitatLineModel2.getSetId());
        params.put("toUserId", mFateUserInfo.getUserId());
        param = JSON.toJSONString(params);

        new Thread() {
            @Override
            public void run() {
                try {
                    PostData = OKHTTPUtitls.post(directPullWires, param, accessTokens);
                    jb = JSONObject.parseObject(PostData);
                    if (jb.containsKey("status") && jb.get("status").toString().equals("0")) {
                        mHandler.sendEmptyMessage(PostdirectPullWiresSussces);
                    } else {
                        TipError = jb.getString("message");
                        mHandler.sendEmptyMessage(PostdirectPullWiresFailed);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    TipError = "数据保存失败";
                    mHandler.sendEmptyMessage(PostdirectPullWiresFailed);
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    TipError = "数据保存失败";
                    mHandler.sendEmptyMessage(PostdirectPullWiresFailed);
                }
            }
        }.start();
    }

    /**
     * Loads the saved phone so Get_CheckSMSSussces can save it again together with the current
     * token.
     */
    private void LoginUserInfo() {
        if (accessTokens != null && !accessTokens.equals("")) {
            strPhone = MySharedPreferences.getPreferencesData(mContext, "userPhone");
            getUserDetail();
        }
    }

    //获取缓存数据请求服务器个人信息
    public void getUserDetail() {
        startProgressDialog(getActivity());
        Map<String, Object> params = new HashMap<String, Object>();
        paramDetail = JSON.toJSONString(params);
        new Thread() {
            @Override
            public void run() {
                try {
                    JSONObject jb = JSONObject.parseObject(OKHTTPUtitls.post(UserDetail, paramDetail, accessTokens));
                    if (jb.containsKey("status") && jb.get("status").toString().equals("0")) {
                        progress = jb.getJSONObject("data").getString("progress");
                        app.sex = jb.getJSONObject("data").getString("sex");
                        app.UserName = jb.getJSONObject("data").getString("userName");
                        app.IDCard = jb.getJSONObject("data").getString("idCode");
                        Log.e("TAG", "---------------个人用户信息:" + jb.getJSONObject("data").toString());
                        app.mUserInfo = JSONObject.parseObject(jb.getJSONObject("data").toJSONString(), UserInfo.class);
                        mHandler.sendEmptyMessage(Get_CheckSMSSussces);
                    } else {
                        mHandler.sendEmptyMessage(Get_CheckSMSFailed);
                        TipError = jb.getString("message");
                    }
                } catch (IOException | RuntimeException e) {
                    e.printStackTrace();
                    TipError = "个人信息获取失败";
                    mHandler.sendEmptyMessage(Get_CheckSMSFailed);
                }
            }
        }.start();
    }

    //请求用户字典详情
    public void getRegistereData() {
        startProgressDialog(getActivity());
        Map<String, Object> params = new HashMap<String, Object>();
        param = JSON.toJSONString(params);
        new Thread() {
            @Override
            public void run() {
                try {
                    PostData = OKHTTPUtitls.post(SaceDetail, param, accessTokens);
                    jb = JSONObject.parseObject(PostData);
                    if (jb.containsKey("status") && jb.get("status").toString().equals("0")) {
                        mHandler.sendEmptyMessage(Get_RegisteredSussces);
                    } else {
                        TipError = "数据保存失败";
                        mHandler.sendEmptyMessage(Get_RegisteredFailed);
                    }
                } catch (IOException | RuntimeException e) {
                    e.printStackTrace();
                    TipError = "数据保存失败";
                    mHandler.sendEmptyMessage(Get_RegisteredFailed);
                }
            }
        }.start();
    }

    //牵线结果【弹窗】
    private void ShowOperationOpenSuccessful(String mtitle) {
        OperationOpenSuccessful = new FacilitatLineOpenSuccessfulDialog(mContext, R.style.Dialog, mtitle);
        OperationOpenSuccessful.setBackDataOperation(new FacilitatLineOpenSuccessfulDialog.BackDataOperation() {
            @Override
            public void setData() {

            }
        });
        OperationOpenSuccessful.show();
    }

    //直接牵线【弹窗】
    private void ShowOperationRemindSuccessful(FacilitatLineModel2 mFacilitatLineModel2) {
        OperationSuccessful = new FacilitatLineRemindSuccessfulDialog(mContext, R.style.Dialog, mFacilitatLineModel2, mFateUserInfo.getNickName());
        OperationSuccessful.setBackDataOperation(new FacilitatLineRemindSuccessfulDialog.BackDataOperation() {
            @Override
            public void setData(FacilitatLineModel2 mfacilitatLineModel2) {
                getDirectPullWires(mfacilitatLineModel2);
            }
        });
        OperationSuccessful.show();
    }

    //VIP弹窗弹出，确认后跳转牵线记录
    private void ShowOperationNoticeSuccessful() {
        if (OperationNoticeSuccessful == null) {
            OperationNoticeSuccessful = new FacilitatLineNoticeSuccessfulDialog(mContext, R.style.Dialog);
        }
        OperationNoticeSuccessful.setBackDataOperation(new FacilitatLineNoticeSuccessfulDialog.BackDataOperation() {
            @Override
            public void setData() {
                Intent vip = new Intent(getActivity(), FacilitatLineLineListHistroyActivity.class);
                startActivity(vip);
            }
        });
        OperationNoticeSuccessful.show();
    }

    //显示加载框
    public void startProgressDialog(Context mContext) {
        if (progressDialog == null) {
            progressDialog = CustomProgressDialog.createDialog(mContext);
        }
        progressDialog.show();
    }

    public void stopProgressDialog() {
        // The dialog is dropped only after it was showing and got dismissed, so the next start
        // builds a new one with the then current context.
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
                progressDialog = null;
            }
        }
    }

    /**
     * Accepts any event type on the main thread, and refreshes the token map on every event. Only
     * WorkConstants.EventDealWith equal to 20 reloads page 1 with a forced rebuild; without
     * app.mUserInfo the address filter is left empty.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveMessage(Object event) {
        accessTokens = app.getToken();
        if (accessTokens != null && !accessTokens.equals("")) {
            tokens = app.getMapToken(accessTokens);
        }
        if (WorkConstants.EventDealWith == 20) {
            IndexPage = 1;
            isRecy = true;
            if (accessTokens != null && !accessTokens.equals("")) {
                tokens = app.getMapToken(accessTokens);
            }
            if (app.mUserInfo == null) {
                getYFmobileIndex(IndexPage, "", "", true);
            } else {
                getYFmobileIndex(IndexPage, "", app.LocAddress, true);
            }
        }
    }

    /**
     * Request code expected back from FacilitatLineActivity; mLineTitle keeps the last title shown
     * in the result dialog.
     */
    final int BackLineCode = 999;
    String mLineTitle = "缘分牵线-包1次成功";

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK. Other result codes and unknown request codes are ignored.
        if (resultCode == -1) {
            switch (requestCode) {
                case BackLineCode:
                    mLineTitle = data.getStringExtra("mtitle");
                    ShowOperationOpenSuccessful(mLineTitle);
                    break;
                default:
                    break;
            }
        }
    }
}
