/*
 * Shows a paged list of recommended users and sends taps on each card through login and
 * profile-completion checks to greeting, chat, follow, detail or matchmaking flows. Network
 * callbacks and worker threads write their results into shared fields (Fatedatas, mNewFatedatas,
 * TipError, jb, ed, mGoodsInfo). They then post a "what" code to mHandler, whose switch updates
 * the views or starts the next request. A logged-in user whose app.mLogins is still "0" goes
 * through user detail, then dictionary data, then the list; anyone else loads the list directly.
 * EventBus events and socket messages from MainFragmentActivity trigger reloads or per-row flag
 * updates.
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
import com.pelsavel.friendstochat.activity.MainFragmentActivity;
import com.pelsavel.friendstochat.activity.ScreenPhotoActivity;
import com.pelsavel.friendstochat.activity.UserInfoActivity;
import com.pelsavel.friendstochat.adapter.newFriendComprehensive.FateUserInfoNewAdapter;
import com.pelsavel.friendstochat.base.SocketFateListening;
import com.pelsavel.friendstochat.base.app;
import com.pelsavel.friendstochat.fragment.main.Business.FaceAuthActivity;
import com.pelsavel.friendstochat.fragment.main.Friendfragments.detail.FriendComprehensiveDetailActivity;
import com.pelsavel.friendstochat.fragment.main.MessageFragment.detail.PredestinaWallChatEnterActivity;
import com.pelsavel.friendstochat.fragment.main.MineFragments.FacilitatLine.FacilitatLineLineListHistroyActivity;
import com.pelsavel.friendstochat.mode.FacilitatLine.FacilitatLineModel;
import com.pelsavel.friendstochat.mode.FacilitatLine.FacilitatLineModel2;
import com.pelsavel.friendstochat.mode.FateUserInfo;
import com.pelsavel.friendstochat.mode.GoodsInfo;
import com.pelsavel.friendstochat.mode.OddTimeEntity;
import com.pelsavel.friendstochat.mode.SqliteDBMode.MessageData;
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
import com.pelsavel.friendstochat.view.DialogView.message.MyBottomFristDialog;
import com.pelsavel.friendstochat.view.XRecyclerView.XRecyclerContentLayout;
import com.pelsavel.friendstochat.view.XRecyclerView.XRecyclerView;

import io.socket.client.Socket;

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

/**缘分新版
 * -------------------------------------------------------------------------------
 */
public class FriendComprehensiveNewFragment extends Fragment implements SocketFateListening {
    /**
     * Assigned by the ViewBinder and cleared on unbind; mHandler looks it up again from the
     * retained view when it is null.
     */
    XRecyclerContentLayout contentLayout;//缘分内容主页面布局
    CustomProgressDialog progressDialog;//进度框
    /**
     * Request headers built from accessTokens and passed to every OKHttpUtils call; stays null
     * while there is no token, so requests go out as a guest.
     */
    Map<String, String> tokens = null;
    String accessTokens;//token
    View view;
    FateUserInfoNewAdapter adapter;//列表显示数据
    /**
     * Page number sent in the next list request. getYFmobileIndex moves it up by one after a full
     * page and resets it to 1 after a short one.
     */
    int IndexPage = 1;
    /**
     * Compared with the size of the latest page, which matches the "rows" value of 10 sent with
     * each request. A page of 10 or more means more pages may follow.
     */
    final int MAX_PAGE = 10;
    IsSupplementaryInformationDialog payDialog;//补充资料选择弹出框
    RelativeLayout rl_root_view;//没有推荐列表显示
    /**
     * 分线操作
     */
    FacilitatLineOpenSuccessfulDialog OperationOpenSuccessful;//分线操作
    String InvolvedId = "";
    public List<FacilitatLineModel> mFacilitatLineModel = new ArrayList<>();//线数列表
    public FacilitatLineModel2 mFacilitatLineModel2;//一键牵线旧版
    // 分线操作
    FacilitatLineNoticeSuccessfulDialog OperationNoticeSuccessful;// 点击历史牵线
    FacilitatLineRemindSuccessfulDialog OperationSuccessful;//一键牵线
    /**
     * 数据请求
     */
    String param;//数据
    String paramDetail;//数据
    public static final int Get_DataSussces = 0;//获取数据成功
    public static final int Get_DataFailed = 1;//获取数据失败，或者没有数据
    private String SaceDetail = "http://203.0.113.10:8085/yd-app//api/baseDicDetail/getUserDicDetail";
    private String directPullWires = "http://203.0.113.10:8085/yd-app//rest/pullWires/directPullWires";
    private String UserDetail = "http://203.0.113.10:8085/yd-app//rest/userDetail/getDetail";
    String pullWiresGoods = "http://203.0.113.10:8085/yd-app//rest/pullWires/pullWiresGoods";//获取线分的推荐数据
    String YFmobileIndex = "http://203.0.113.10:8085/yd-app/api/baseUser/mobileIndex";//主页缘分数据获取
    String sayHello="https://im.chat-host.example/yd-im/im/notice/sayHello";//打招呼
    /**
     * Static socket reference copied from MainFragmentActivity when the view is first created, and
     * again on refresh event 20 if it is still null.
     */
    public static Socket mSocket;
    public static final int Get_CheckSMSSussces = 2;//登录信息成功
    public static final int Get_CheckSMSFailed = 3;//登录失败，或者验证码不对
    public static final int Get_RegisteredSussces = 4;//获取用户信息
    public static final int Get_RegisteredFailed = 5;//注册失败
    public static final int FacilitatLineSussces = 6;//一键牵线发送成功，旧版本
    public static final int FacilitatLineSussces2 = 7;//一键牵线发送成功,第2次
    public static final int FacilitatLineSussces3 = 8;//一键牵线发送成功,第3次限制
    public static final int FacilitatLineFailed = 9;//一键牵线发送失败
    public static final int selectPullWiresSussces = 9;//查询一键牵线数据成功
    public static final int selectPullWiresFailed = 10;//查询一键牵线数据失败
    public static final int PostdirectPullWiresSussces = 11;//一键牵线数据成功
    public static final int PostdirectPullWiresFailed = 12;//一键牵线数据失败
    public static final int recyMessage = 789;//刷新
    //打招呼
    private MyBottomFristDialog mDialogchooseCancel;
    /**
     * Full list backing the adapter. Page 1 replaces it and later pages are appended to it.
     */
    List<FateUserInfo> Fatedatas = new ArrayList<>();
    /**
     * Only the most recently fetched page. It is reset before each list request, and the handler
     * touches the adapter only when it is non-empty.
     */
    public List<FateUserInfo> mNewFatedatas = new ArrayList<>();
    /**
     * User acted on last. The handler sets it from msg.obj or from Fatedatas; getDirectPullWires
     * and ShowOperationRemindSuccessful read it, so it must be set before either runs.
     */
    FateUserInfo mFateUserInfo;
    Context mContext;
    String TipError = "";
    //地址筛选方式
    String addressType = "1";
    String PostData="";
    /**
     * Response parsed on a worker thread. For the dictionary request the Get_RegisteredSussces
     * case hands this same object to app.ParsingData, which is why it is a field and not a local.
     */
    JSONObject jb;
    /**
     * Comma-separated numbers of the completed profile steps, taken from the user-detail response.
     */
    private String progress="";//保存步骤信息
    /**
     * Recipient of the last business-chat greeting. receiveChildMessages compares incoming
     * messages against it.
     */
    String toId="";//转发存储客户对象
    /**
     * Row index of the last greeting tap. The greeting-success case and receiveChildMessages mark
     * Fatedatas at this index as greeted.
     */
    int IndexPos=0;//记录初始点击打招呼和详情图片的序号位置
    /**
     * Row index of the last follow or detail tap. The follow-success case toggles the flag on
     * Fatedatas at this index.
     */
    int AttentionIndexPos=0;//关注或者点赞进入的序号
    /**
     * Set by getYFmobileIndex. It is true after a first page so initAdapter builds a new adapter,
     * and false after a later page so initAdapter appends.
     */
    boolean isLoadAdater=false;//在加载更多的时候
    /**
     * Set by EventBus event 20 so the next list result rebuilds the adapter even when one already
     * exists; initAdapter clears it once it has rebuilt.
     */
    boolean isRecy=false;//允许执行socket刷新事件
    final int Get_SelectFriendChatSussces = 21;//聊天操作执行成功
    final int Get_SelectFriendChatFailed = 22;//聊天操作执行失败
    /**
     * Filled from the "data" value of selectFriendChat. "0" opens ChatNewEnterActivity; any other
     * value opens PredestinaWallChatEnterActivity.
     */
    String isFreeChat="0";//0需要判断和打招呼后变为聊天界面，1可以直接聊天
    String selectFriendChat="http://203.0.113.10:8085/yd-app//rest/imUserFriend/selectFriendChat";//判断个人用户聊天是否可免费
    MessageData mReceivechat;
    /**
     * Created without an explicit Looper, so it runs on the thread that creates the fragment.
     * Every network result reaches the views through this switch.
     */
    Handler mHandler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case Get_DataSussces://获取数据成功
                    // After onDestroyView unbinds the fields, a late response would find them
                    // null, so they are found again in the retained view.
                    if(contentLayout==null||rl_root_view==null){
                        rl_root_view = (RelativeLayout)view.findViewById(R.id.rl_root_view);
                        contentLayout = (XRecyclerContentLayout)view.findViewById(R.id.recyclerViews);
                    }
                    // The visibility toggle depends on the whole list, but the adapter is only
                    // changed when the latest page has rows. An empty later page leaves the shown
                    // list as it is.
                    if(Fatedatas.size() > 0){//有数据
                        contentLayout.setVisibility(View.VISIBLE);
                        rl_root_view.setVisibility(View.GONE);
                        if(mNewFatedatas.size()>0){
                            initAdapter(contentLayout.getRecyclerView());
                        }
                    }else {
                        rl_root_view.setVisibility(View.VISIBLE);
                        contentLayout.setVisibility(View.GONE);
                    }
                    break;
                case Get_DataFailed:
                    break;
                case Get_CheckSMSSussces://登录信息成功
                    //正常操作
                    if(progress!=null&&progress.length()>1){
                        getRegistereData();
                    }else{
                        getRegistereData();
                    }
                    // strPhone was read from preferences in LoginUserInfo; it is stored again
                    // together with the current token.
                    MySharedPreferences.saveSharedPreferences(mContext, "userPhone", strPhone);
                    MySharedPreferences.saveSharedPreferences(mContext, "token", accessTokens);
                    break;
                case Get_CheckSMSFailed://登录失败，或者验证码不对
                    // When the user detail fails, the list is still loaded with the location
                    // filter, as for a guest.
                    getYFmobileIndex(IndexPage,"", app.LocAddress,true);
                    MyShowToast.showShortToast(mContext, "验证码不对或已失效,请重新登录" );
                    break;
                case Get_RegisteredSussces:
                    app.ParsingData(jb);
                    app.mLogins="1";
                    MyShowToast.showShortToast(mContext, "登录成功" );
                    // Builds the list of missing steps from 1 to 8. For example, progress "1,2,5"
                    // gives [3, 4, 6, 7, 8], and a null progress gives all eight.
                    String [] ints=progress==null?new String[0]:progress.split(",");
                    List<String> intslist=new ArrayList<>();
                    for(int i=1;i<=8;i++){
                        boolean isHas=true;//true表示该步骤未完成
                        for(int j=0;j<ints.length;j++){
                            if(ints[j].equals(""+i)){
                                isHas=false;//该步骤已完成
                                break;
                            }
                        }
                        if(isHas){//未完成的步骤加入列表
                            intslist.add(""+i);
                        }
                    }
                    LogUtil.e("---------------登录步骤:"+intslist.toString());
                    // The card callbacks read this list to decide between acting and prompting,
                    // and setShowBackData opens the screen for its first entry.
                    app.IndexMissProgress=intslist;
                    getYFmobileIndex(IndexPage,"", app.LocAddress,true);
                    break;
                case Get_RegisteredFailed:
                    MyShowToast.showShortToast(mContext, TipError);
                    break;
                case FacilitatLineSussces:
                    //跳转至推荐列表界面
                    Intent intent1 = new Intent(mContext, FacilitatLineActivity.class);
                    intent1.putExtra("mGoodsInfo", (Serializable) mFacilitatLineModel);
                    intent1.putExtra("InvolvedId", InvolvedId);
                    getActivity().startActivityForResult(intent1,BackLineCode);
                    break;
                case FacilitatLineSussces2:
                    ShowOperationRemindSuccessful(mFacilitatLineModel2);//一键牵线前的提醒框
                    break;
                case FacilitatLineSussces3:
                    ShowOperationNoticeSuccessful();//牵线历史提示
                    break;
                case FacilitatLineFailed:
                    MyShowToast.showShortToast(mContext, TipError);
                    break;
                case PostdirectPullWiresSussces:////一键牵线数据成功
                    ShowOperationNoticeSuccessful();//一键牵线完成提示
                    break;
                case PostdirectPullWiresFailed:////一键牵线数据失败
                    MyShowToast.showShortToast(mContext, TipError);
                    break;
                // Posted by receiveChildMessages after it changes a row, so the redraw runs on the
                // handler's thread.
                case recyMessage://刷新处理,主要是打招呼和聊天设置成功点击后变成聊天按钮
                     adapter.notifyDataSetChanged();
                 break;
                // msg.obj carries the tapped user. The branch is chosen by isFreeChat, which
                // getSelectFriendChat stored just before posting.
                case Get_SelectFriendChatSussces://免费聊天判断//聊天操作执行成功
                     mFateUserInfo=(FateUserInfo)msg.obj;
                      if(isFreeChat.equals("0")){
                          Intent mHxIntent = new Intent(mContext, ChatNewEnterActivity.class);
                          mHxIntent.putExtra("userId", app.mUserInfo.getUserId());
                          mHxIntent.putExtra("friendId", mFateUserInfo.getUserId());
                          mHxIntent.putExtra("photoPath", "https://oss.media-host.example/" +mFateUserInfo.getPhoto());
                          mHxIntent.putExtra("nickName", mFateUserInfo.getNickName());
                          mHxIntent.putExtra("userName", mFateUserInfo.getNickName());
                          startActivity(mHxIntent);
                      }else {//直接聊天
                          Intent mHxIntent = new Intent(mContext, PredestinaWallChatEnterActivity.class);
                          mHxIntent.putExtra("userId", app.mUserInfo.getUserId());
                          mHxIntent.putExtra("friendId", mFateUserInfo.getUserId());
                          mHxIntent.putExtra("photoPath", "https://oss.media-host.example/" + mFateUserInfo.getPhoto());
                          mHxIntent.putExtra("nickName",  mFateUserInfo.getNickName());
                          mHxIntent.putExtra("userName",  mFateUserInfo.getNickName());
                          startActivityForResult(mHxIntent,0);
                      }
                    break;
                // IndexPos was set when the greeting tap started, so the row that tap came from is
                // marked greeted and redrawn.
                case POST_NewSayHelloSussces://打招呼发送成功
                    //打招呼发送成功操作
                    WorkConstants.EventDealWith = 70;
                    Utils.loadData("");
                     mFateUserInfo=Fatedatas.get(IndexPos);
                    mFateUserInfo.setHasHello("1");
                    adapter.updateElement(mFateUserInfo,IndexPos);
                    MyShowToast.showShortToast(mContext, TipError);
                    break;
                case POST_NewSayHelloFaild:////打招呼发送失败
                    MyShowToast.showShortToast(mContext, TipError);
                    break;
                // Flips the follow flag: "0" becomes "1", and any other value becomes "0".
                // EventBus event 30 also reaches this case.
                case PayAttention_DataSussces://关注执行成功
                     mFateUserInfo=Fatedatas.get(AttentionIndexPos);
                    if (mFateUserInfo.getIsAttention().equals("0")) {
                        mFateUserInfo.setIsAttention("1");
                    } else {
                        mFateUserInfo.setIsAttention("0");
                    }
                    adapter.updateElement(mFateUserInfo,AttentionIndexPos);
                    break;
                case PayAttention_DataFailed:////关注执行失败
                    MyShowToast.showShortToast(mContext, TipError);
                    break;
                // mGoodsInfo was filled by getDatafindFriendGoods before this message. The
                // recipient is recorded in toId and app.toIds so that incoming socket messages can
                // be matched to it.
                case Get_DatafindGoodsSussces://业务聊天数据获取成功
                     mFateUserInfo = (FateUserInfo) msg.obj;
                    ShowBusinessChat(mGoodsInfo,mFateUserInfo);
                    app.toIds=mFateUserInfo.getUserId();
                    toId=mFateUserInfo.getUserId();
                    break;
                case Get_DatafindGoodsFailed:
                    MyShowToast.showShortToast(mContext, TipError);
                    break;
                case Get_DatafindOddTimeSussces:
                    mFateUserInfo = (FateUserInfo) msg.obj;
                    if(ed!=null){
                        String OddTimeActualPosition =ed.getOccupation();//职业
                        String OddTimeActualSex =ed.getSex();//性别
                        String OddTimeActualMarriageExpire =ed.getMarriageExpire();//过期时间
                        String OddTimeActualAge =ed.getAge();//年龄
                        String OddTimeActualLiveAddress =ed.getLiveAddress();// 地址
                        String OddTimeActualTime =ed.getTime();//创建时间
                        String OddTimeActualTimeUnit =ed.getUnit();//创建时间单位
                    }
                    //判断是否打招呼
                    if(mFateUserInfo.getHasHello().equals("0")){//未打单招呼查询业务
                        getDatafindFriendGoods(mFateUserInfo);
                    }else{
                        MyShowToast.showShortToast(mContext, "您今天已经和ta打过招呼了");
                    }
                    break;
                case Get_DatafindOddTimeFailed:
                    MyShowToast.showShortToast(mContext, TipError);
                    break;
            }
            // Runs after every message, including failures and codes with no case, so each
            // request's progress dialog is closed here.
            stopProgressDialog();
        }
    };
     /**---------------聊天操作（--打招呼或者聊天功能）（发送数据和获取数据）---------------------*************/
    /**
     * 判断个人用户聊天是否可免费
     * @param mFateUserInfo
     */
    public void getSelectFriendChat(FateUserInfo mFateUserInfo){
        // Sends a GET with friendId. Status "0" stores "data" in isFreeChat and posts the user as
        // msg.obj. Get_SelectFriendChatFailed has no case in the handler, so a failure only closes
        // the progress dialog.
        OKHttpUtils.newBuilder().url(selectFriendChat).get()
                .addParam("friendId",mFateUserInfo.getUserId())
                .build().enqueue(new OKHttpCallBack() {
            @Override
            public void onSuccess(Object response) {
                try {
                    JSONObject jb = JSONObject.parseObject(response.toString());
                    Log.e("TAG", "---------------getSelectFriendChat:" + response.toString());
                    if (jb.containsKey("status") && jb.getString("status").equals("0")) {
                        isFreeChat=jb.getString("data");
                        Message msg=new Message();
                        msg.what=Get_SelectFriendChatSussces;
                        msg.obj=mFateUserInfo;
                        mHandler.sendMessage(msg);//0需要判断和打招呼后变为聊天界面，1可以直接聊天
                    } else {
                        mHandler.sendEmptyMessage(Get_SelectFriendChatFailed);
                    }
                } catch (com.alibaba.fastjson.JSONException e) {
                    TipError = "获取异常";
                    mHandler.sendEmptyMessage(Get_SelectFriendChatFailed);
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int Code) {
                TipError = "获取异常onError" + Code;
                mHandler.sendEmptyMessage(Get_SelectFriendChatFailed);
                super.onError(Code);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
                TipError = "获取失败";
                mHandler.sendEmptyMessage(Get_SelectFriendChatFailed);
                super.onFailure(call, e);
            }
        }, tokens);
    }

    public FriendComprehensiveNewFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated once and kept for the fragment's lifetime. Setup, EventBus
        // registration and the socket copy happen only on that first pass.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_main_friend_comprehensive, null);
            ButterKnife.bind(this, view);
            initView();
            initEvent();
            //注册eventbus
            EventBus.getDefault().register(this);
            mSocket= MainFragmentActivity.mSocket;
        }

        // Binds again on every call, because onDestroyView unbinds the fields while the view
        // object is kept.
        ButterKnife.bind(this, view);
        return view;
    }

    private void initEvent() {

    }

    private void initView() {
        mContext=getContext();
         // An empty or null token means guest mode; the later checks branch on it.
         accessTokens = app.getToken();//token为空进入游客模式
        // Pull-to-refresh is switched off; reloads come from EventBus event 20 instead.
        contentLayout.getRecyclerView().setRefreshEnabled(false);
        if (accessTokens != null && !accessTokens.equals("")) {
            tokens = app.getMapToken(accessTokens);//请求网络接口的请求头，如果为null获取失败
        }
        //------------------没有登录信息时候默认进入推荐数据--------------
        //登录了
        if (accessTokens != null && !accessTokens.equals("")&&app.mLogins.equals("0")) {
            LoginUserInfo();//无用户登录用户信息则获取当前登录用户信息
        } else {//未登录或者没有登录资料
            getYFmobileIndex(IndexPage,"", app.LocAddress,true);
        }
        //公众号返回登录监听
        MainFragmentActivity.setSocketIoListenings(this);
    }

    /**
     * Called when the view previously created by {@link #onCreateView} has
     * been detached from the fragment.  The next time the fragment needs
     * to be displayed, a new view will be created.  This is called
     * after {@link #onStop()} and before {@link #onDestroy()}.  It is called
     * <em>regardless</em> of whether {@link #onCreateView} returned a
     * non-null view.  Internally it is called after the view's state has
     * been saved but before it has been removed from its parent.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the global recipient id set by the business-chat case, since this screen no
        // longer shows it.
        app.toIds="" ;
        ButterKnife.unbind(this);
    }

    @Override
    public void onDestroy() {
        // Matches the single register call in onCreateView, which runs once per fragment because
        // the view is retained.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


    /**
     * 初始化列表适配器或者追加加载的数据
     *
     * @param recyclerView
     */
    private void initAdapter(final XRecyclerView recyclerView) {
        // Appends only when an adapter exists and neither a first page (isLoadAdater) nor a forced
        // refresh (isRecy) is pending. For example, page 1 builds a new adapter, and page 2 calls
        // addData with just the 10 new rows.
        if (adapter != null&&!isLoadAdater&&!isRecy) {
            adapter.addData(mNewFatedatas);//更新加载多条
        } else {//第一次进来更新数据一条
            isRecy=false;
            adapter = new FateUserInfoNewAdapter(getActivity(), Fatedatas);
            recyclerView.verticalLayoutManager(getActivity()).setAdapter(adapter);
            adapter.setData(Fatedatas);
            adapter.setInterface(new FateUserInfoNewAdapter.FateBackDataInterface() {
                //打招呼 点赞
                @Override
                public void setBackData(FateUserInfo mFateUserInfo1,int Position) {
                    //有数据，正常操作
                    if (accessTokens != null && !accessTokens.equals("") && app.mLogins.equals("1")&&app.mUserInfo.getFaceAuthResult().equals("200")) {
                        // Utils.isNotUserInfoVip decides the path; when it returns false, the
                        // matchmaking-history notice is shown instead.
                        if(Utils.isNotUserInfoVip()){
                            if(app.IndexMissProgress.size()==0){//资料已全部完成
                                // A user not yet greeted goes through the daily greeting check and
                                // then the goods lookup; a greeted user goes to the chat-mode
                                // check.
                                if(mFateUserInfo1.getHasHello().equals("0")){//打招呼和点击聊天按钮
                                    IndexPos=Position;
                                    LogUtil.e("---------------点击位置:"+mFateUserInfo1.getMarriageExpire()+"---------------"+Position);
                                    getDatafindOddTime(mFateUserInfo1);
                                }else{
                                    getSelectFriendChat(mFateUserInfo1);//免费聊天判断
                                }
                            }else{//未完成认证弹窗提示
                                setShowBackData("完善资料后可操作", "1");//等待用户激活账号
                            }
                        }else{
                            ShowOperationNoticeSuccessful();//进入提示列表
                        }
                    } else {//登录了未完成资料
                        // Logged in with missing steps prompts for completion. Logged in with no
                        // missing steps but failing the gate above shows no dialog. Not logged in
                        // prompts for login.
                        if(app.mLogins.equals("1")){
                            if(app.IndexMissProgress.size()>0){//登录了未完成认证　未完成：小于或者等于小于８的资料
                                if(app.mLogins.equals("0")){
                                    setShowBackData("登录后可操作", "0");//等待用户登录激活账号0
                                }else if(app.mLogins.equals("1")&&app.mUserInfo!=null){
                                    setShowBackData("完善资料后可操作", "1");//等待用户激活账号第一次登录
                                }
                            }
                        }else{//未完成登录资料进件登录资料
                            setShowBackData("完善资料登录后可操作后可操作", "0");//等待用户登录激活账号
                        }
                    }
                }

                //进入详情
                @Override
                public void EnterDetail(FateUserInfo mFateUserInfo1, int Position) {
                    // Stored so that a follow change made on the detail screen (EventBus event 30)
                    // can update this row when it comes back.
                    AttentionIndexPos =Position;
                    Intent mHxIntent = new Intent(mContext, FriendComprehensiveDetailActivity.class);//推荐入口进入详情
                    mHxIntent.putExtra("InvolvedId", mFateUserInfo1.getUserId());//用户ID
                    mHxIntent.putExtra("Distance", mFateUserInfo1.getDistance());
                    mHxIntent.putExtra("model", mFateUserInfo1);
                    mHxIntent.putExtra("userId", mFateUserInfo1.getUserId());//用户ID
                    mHxIntent.putExtra("nickName", mFateUserInfo1.getNickName());
                    getActivity().startActivity(mHxIntent);
                }

                // Same gate as the greeting tap but without the Utils.isNotUserInfoVip check. The
                // row index is recorded before the follow request so the success case toggles the
                // right row.
                @Override
                public void EnterPass(FateUserInfo mFateUserInfo1, int Position) {
                    //有数据，正常操作
                    if (accessTokens != null && !accessTokens.equals("") && app.mLogins.equals("1")&&app.mUserInfo.getFaceAuthResult().equals("200")) {
                        if(app.IndexMissProgress.size()==0){//资料已全部完成
                            //点赞和点击心
                            AttentionIndexPos=Position;
                            getAttentionData(mFateUserInfo1);//点赞
                        }else{//未完成认证弹窗提示
                            setShowBackData("完善资料后可操作", "1");//等待用户激活账号
                        }
                    } else {
                        if(app.mLogins.equals("0")){
                            setShowBackData("登录后可操作", "0");//等待用户登录激活账号0
                        }else if(app.mLogins.equals("1")&&app.mUserInfo!=null){
                            setShowBackData("完善资料后可操作", "1");//等待用户激活账号第一次登录
                        }
                    }
                }
            });
        }
    }

    //打招呼业务数据
    List<GoodsInfo> mGoodsInfo = new ArrayList<>();
    /**
     * 获取线分的推荐数据
     * @param s 对方用户ID
     */
    public void getFacilitatLine(String s) {
        startProgressDialog(mContext);
        OKHttpUtils.newBuilder().url(pullWiresGoods).get()
                .addParam("toUserId",s)
                .build().enqueue(new OKHttpCallBack() {
            @Override
            public void onSuccess(Object response) {
                try {
                    JSONObject jb = JSONObject.parseObject(response.toString());
                    Log.e("TAG", "----------------" + response.toString());
                    if (jb.containsKey("status") && jb.getString("status").equals("0")) {//type 0-非限制；1等级限制,没有牵现的次数；2-数据筛选中
                        //成功
                        if(jb.getJSONObject("data").containsKey("type") && jb.getJSONObject("data").getString("type").equals("0")){//放入数据信息
                            mFacilitatLineModel = JSON.parseArray(jb.getJSONObject("data").getJSONArray("list").toString(), FacilitatLineModel.class);
                            mHandler.sendEmptyMessage(FacilitatLineSussces);
                        }else if(jb.getJSONObject("data").containsKey("type") && jb.getJSONObject("data").getString("type").equals("1")){//1等级限制,没有牵现的次数；
                            //类型显示提示框
                            mFacilitatLineModel2=JSONObject.parseObject(jb.getJSONObject("data").toJSONString(), FacilitatLineModel2.class);//线模型数据
                            mHandler.sendEmptyMessage(FacilitatLineSussces2);
                        }else if(jb.getJSONObject("data").containsKey("type") && jb.getJSONObject("data").getString("type").equals("2")){//数据筛选中
                            TipError= jb.getString("message");
                            mHandler.sendEmptyMessage(FacilitatLineSussces3);
                        }
                    } else { TipError = jb.getString("message");
                        mHandler.sendEmptyMessage(FacilitatLineFailed);
                    }
                } catch (com.alibaba.fastjson.JSONException e) {
                    TipError = "返回异常";
                    mHandler.sendEmptyMessage(FacilitatLineFailed);
                    e.printStackTrace();
                }
            }
            @Override
            public void onError(int Code) {
                TipError = "返回异常";
                mHandler.sendEmptyMessage(FacilitatLineFailed);
                super.onError(Code);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
                TipError = "返回错误";
                mHandler.sendEmptyMessage(FacilitatLineFailed);
                super.onFailure(call, e);
            }
        }, tokens);
    }

    /**
     * 一键牵线功能
     * @param mFacilitatLineModel2
     */
    public void getDirectPullWires(FacilitatLineModel2 mFacilitatLineModel2) {
        startProgressDialog(getActivity());
        Map<String, Object> ms = new HashMap<>();
        ms.put("setId",mFacilitatLineModel2.getSetId());
        ms.put("toUserId",mFateUserInfo.getUserId());//对方用户ID
        param = JSON.toJSONString(ms);
        new Thread() {
            @Override
            public void run() {
                try {
                    PostData = OKHTTPUtitls.post(directPullWires, param, accessTokens);//post请求网络接口
                    jb = JSONObject.parseObject(PostData);
                    if (jb.containsKey("status") && jb.get("status").toString().equals("0")) {
                        mHandler.sendEmptyMessage(PostdirectPullWiresSussces);
                    } else {
                        TipError = jb.getString("message");
                        mHandler.sendEmptyMessage(PostdirectPullWiresFailed);
                    }
                } catch (IOException | RuntimeException e) {
                    e.printStackTrace();
                    TipError = "数据保存失败";
                    mHandler.sendEmptyMessage(PostdirectPullWiresFailed);
                }
            }
        }.start();
    }

    /**
     * Reads the saved phone into strPhone before the user-detail request, so the success case can
     * store it back.
     */
    private void LoginUserInfo() {
        if (accessTokens != null && !accessTokens.equals("")) {
            strPhone = MySharedPreferences.getPreferencesData(mContext, "userPhone");
            getUserDetail();
        }
    }

    String PayAttention = "http://203.0.113.10:8085/yd-app/rest/userDetail/payAttention";

    /**
     *  关注
     */
    public void getAttentionData( FateUserInfo  mFateUserInfo) {
        startProgressDialog(mContext);
        OKHttpUtils.newBuilder().url(PayAttention).get()
                .addParam("userId",mFateUserInfo.getUserId())
                .build().enqueue(new OKHttpCallBack() {
            @Override
            public void onSuccess(Object response) {
                try {
                    JSONObject jb = JSONObject.parseObject(response.toString());
                    Log.e("TAG", "----------------" + response.toString());
                    if (jb.containsKey("status") && jb.getString("status").equals("0")) {
                        mHandler.sendEmptyMessage(PayAttention_DataSussces);
                    } else {
                        mHandler.sendEmptyMessage(PayAttention_DataFailed);
                    }
                } catch (JSONException e) {
                    TipError = "关注异常";
                    mHandler.sendEmptyMessage(PayAttention_DataFailed);
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int Code) {
                TipError = "关注异常";
                mHandler.sendEmptyMessage(PayAttention_DataFailed);
                super.onError(Code);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
                TipError = "关注失败";
                mHandler.sendEmptyMessage(PayAttention_DataFailed);
                super.onFailure(call, e);
            }
        }, tokens);
    }

    String findFriendGoods = "http://203.0.113.10:8085/yd-app//rest/goods/findGoodsByType";
    /**
     * 打招呼业务数据
     */
    public void getDatafindFriendGoods(FateUserInfo  mFateUserInfo){
        OKHttpUtils.newBuilder().url(findFriendGoods).get()
                .addParam("toUserId",mFateUserInfo.getUserId())
                .addParam("isHello","1")
                .build().enqueue(new OKHttpCallBack() {
            @Override
            public void onSuccess(Object response) {
                try {
                    JSONObject jb = JSONObject.parseObject(response.toString());
                    if (jb.containsKey("status") && jb.getString("status").equals("0")) {
                        mGoodsInfo= JSON.parseArray(jb.getJSONArray("data").toString(), GoodsInfo.class);
                        Message msg=new Message();
                        msg.obj=mFateUserInfo;
                        msg.what=Get_DatafindGoodsSussces;
                        mHandler.sendMessage(msg);
                    } else {
                        mHandler.sendEmptyMessage(Get_DatafindGoodsFailed);
                    }
                } catch (JSONException e) {
                    TipError = "获取异常";
                    mHandler.sendEmptyMessage(Get_DatafindGoodsFailed);
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int Code) {
                TipError = "获取异常onError" + Code;
                mHandler.sendEmptyMessage(Get_DatafindGoodsFailed);
                super.onError(Code);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
                TipError = "获取失败";
                mHandler.sendEmptyMessage(Get_DatafindGoodsFailed);
                super.onFailure(call, e);
            }
        }, tokens);
    }

    String findOddTime="http://203.0.113.10:8085/yd-app//rest/userGoods/findOddTime";//判断是否打招呼
    /**
     * Sends a GET with friendId. The data object is parsed into ed, and the user is posted back so
     * the handler can check the greeted flag before loading goods.
     */
    public void getDatafindOddTime(FateUserInfo  mFateUserInfo1){
        OKHttpUtils.newBuilder().url(findOddTime).get()
                .addParam("friendId",mFateUserInfo1.getUserId())
                .build().enqueue(new OKHttpCallBack() {
            @Override
            public void onSuccess(Object response) {
                try {
                    JSONObject jb = JSONObject.parseObject(response.toString());
                    if (jb.containsKey("status") && jb.getString("status").equals("0")) {
                        JSONObject object = jb.getJSONObject("data");
                        ed = JSONObject.parseObject(String.valueOf(object), OddTimeEntity.class);
                        Message msg=new Message();
                        msg.obj=mFateUserInfo1;
                        msg.what=Get_DatafindOddTimeSussces;
                        mHandler.sendMessage(msg);
                    } else {
                        mHandler.sendEmptyMessage(Get_DatafindOddTimeFailed);
                    }
                } catch (JSONException e) {
                    TipError = "获取异常";
                    mHandler.sendEmptyMessage(Get_DatafindOddTimeFailed);
                    e.printStackTrace();
                }
            }
            @Override
            public void onError(int Code) {
                TipError = "获取异常onError" + Code;
                mHandler.sendEmptyMessage(Get_DatafindOddTimeFailed);
                super.onError(Code);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
                TipError = "获取失败";
                mHandler.sendEmptyMessage(Get_DatafindOddTimeFailed);
                super.onFailure(call, e);
            }
        }, tokens);
    }
    OddTimeEntity ed;
    /**
     * 打招呼
     * @param string 消息内容
     * @param msgType 消息类型
     * @param mFateUserInfo 打招呼对象
     */
    public void sendMessaged(String string,String msgType,FateUserInfo mFateUserInfo) {
        //判断发送出去后显示的是语音文件还是文字文件
        JSONObject mJSONObject = new JSONObject();
        LogUtil.e("-------------"+string);
        try {
            org.json.JSONObject mJSONObject1 = new org.json.JSONObject();
            mJSONObject1.put("text", string);
            mJSONObject.put("fromId", app.mUserInfo.getUserId());//用户ID
            mJSONObject.put("toId", mFateUserInfo.getUserId());//对方用户ID
            if(msgType.equals("0")){//文字信息方式
                mJSONObject.put("message", "");
                mJSONObject.put("msgDesc", string);
            }else{//语音文件信息，或者图片信息
                mJSONObject.put("message", string);
                mJSONObject.put("msgDesc", "");
            }
            mJSONObject.put("nickName", mFateUserInfo.getNickName());
            mJSONObject.put("avatar", "https://oss.media-host.example/" +  app.mUserInfo.getPhoto());//用户头像
            mJSONObject.put("client", "app");
            mJSONObject.put("msgType", msgType);
            mJSONObject.put("info", mJSONObject1);
        } catch (org.json.JSONException e) {
            e.printStackTrace();
        }
        Log.e("发送消息", "---------------------sendMessage开始执行");
        sendUserMessage(mJSONObject);
    }
    /**
     * Posts the serialized payload on a worker thread with the raw token. The server message goes
     * into TipError on both success and failure, so the toast shows it either way.
     */
    public void sendUserMessage(JSONObject mJSONObject) {
        startProgressDialog(getActivity());
        paramDetail = JSON.toJSONString(mJSONObject);
        new Thread() {
            @Override
            public void run() {
                JSONObject jb;
                try {
                    String PostData = OKHTTPUtitls.post(sayHello, paramDetail, accessTokens);
                    jb = JSONObject.parseObject(PostData);
                    if (jb.containsKey("status") && jb.get("status").toString().equals("0")) {
                        Log.e("TAG", "---------------打招呼:" + jb.getString("message").toString());
                        TipError = jb.getString("message");
                        mHandler.sendEmptyMessage(POST_NewSayHelloSussces);
                    } else {
                        TipError = jb.getString("message");
                        mHandler.sendEmptyMessage(POST_NewSayHelloFaild);
                    }
                } catch (IOException | RuntimeException e) {
                    e.printStackTrace();
                    TipError = "个人信息获取失败";
                    mHandler.sendEmptyMessage(POST_NewSayHelloFaild);
                }
            }
        }.start();
    }
    /**
     * "what" codes for the greeting, follow, goods and greeting-count requests. The values 13 to
     * 20 do not overlap each other or the chat codes 21 and 22.
     */
    public static final int POST_NewSayHelloSussces = 19;//打招呼发送成功
    public static final int POST_NewSayHelloFaild = 20;//打招呼发送失败
    public static final int PayAttention_DataSussces = 17;//关注执行成功
    public static final int PayAttention_DataFailed = 18;////关注执行失败
    public static final int Get_DatafindGoodsSussces = 13;//业务聊天数据获取成功
    public static final int Get_DatafindGoodsFailed = 14;//业务聊天数据获取失败
    public static final int Get_DatafindOddTimeSussces = 15;//打招呼次数查询成功
    public static final int Get_DatafindOddTimeFailed = 16;//打招呼次数查询失败

    /**
     * 业务聊天底部弹出提示框
     * @param mGoodList
     */
    private void ShowBusinessChat(List<GoodsInfo> mGoodList,FateUserInfo mFateUserInfo1) {
        mDialogchooseCancel = new MyBottomFristDialog(getActivity(), mGoodList, mFateUserInfo1.getNickName(),"0") {
            @Override
            public void RvPickType(GoodsInfo mGoodsInfo, String strMss) {
                sendMessaged(strMss, "0",mFateUserInfo1);//信息类型0-文字；1-语音;2-图片
            }
        };
        mDialogchooseCancel.show();
    }
    /**
     * 关注或者其他补充操作
     */
    private void setShowBackData(String mTitle, final String mType) {
        payDialog = new IsSupplementaryInformationDialog(getActivity(), R.style.Dialog, mTitle, mType);
        payDialog.setBackDataOpration(new IsSupplementaryInformationDialog.BackDataOperation() {
            @Override
            public void setData(String mResult) {
                if (mResult.equals("suceeceful")) {
                    if (app.mLogins.equals("0")) {
                        Intent mHxIntent = new Intent(getActivity(), LoginActivity.class);
                        mHxIntent.putExtra("Log", "FriendSquareIntroductionDetailFragment");
                        startActivityForResult(mHxIntent, BackLogin);


                    }else if(app.IndexMissProgress.size()>0){//检查那个位置没有做完
                        // The first missing step is turned into an int. 1 or less opens
                        // UserInfoActivity, 2 ScreenPhotoActivity, 3 to 7 CertificationActivity
                        // and 8 FaceAuthActivity. For example, missing [3, 6] opens
                        // CertificationActivity. Values above 8 open nothing.
                        int position=Integer.parseInt(""+Utils.isInts(app.IndexMissProgress.get(0)));
                        if(position<=8){
                            if(position<=1){//个人信息
                                startActivity(new Intent(mContext, UserInfoActivity.class));
                            }else if(position<=2){//筛选照片
                                startActivity(new Intent(mContext, ScreenPhotoActivity.class));
                            }else if(position>=3&&position<=7){//个人证明
                                Intent intent1 = new Intent(mContext, CertificationActivity.class);//证件
                                startActivity(intent1);
                            }else if(position<=8){//人像识别
                                Intent intent1 = new Intent(mContext, FaceAuthActivity.class);
                                startActivity(intent1);
                            }
                        }
                    }
                }
            }
        });
        // A new dialog is built on each call; this check only covers the one just created.
        if(!payDialog.isShowing()){
            payDialog.show();
        }
    }

    public final int BackLogin = 6666;
    /**
     * 主页缘分获取
     *
     * @param page       页码，0表示沿用当前页码
     * @param mNickName  搜索用户昵称
     * @param mLocAddress 搜索用户所在地
     * @param QuryFlag    加载标记
     */
    public void getYFmobileIndex(int page, String mNickName, String mLocAddress, boolean QuryFlag) {
        isLoadAdater=QuryFlag;
        if (page != 0) IndexPage = page;
        if (mLocAddress.equals(""))//搜索方式
            addressType = "1";
        else
            addressType = "2";
        mNewFatedatas = new ArrayList<>();
        OKHttpUtils.newBuilder().url(YFmobileIndex).get().addParam("page",IndexPage)
                .addParam("rows", "10")
                .addParam("sex",  app.sex)
                .addParam("latitude", app.mlat)
                .addParam("longitude", app.mlon)
                .addParam("nickName", mNickName)
                .addParam("state", "1")
                .addParam("liveAddress", mLocAddress)
                .build().enqueue(new OKHttpCallBack() {
            @Override
            public void onSuccess(Object response) {
                try {
                    JSONObject jb = JSONObject.parseObject(response.toString());
                    Log.e("TAG", "----------------" + response.toString());
                    if (jb.containsKey("status") && jb.getString("status").equals("0")) {
                        //整理数据
                        if(IndexPage == 1){//放入数据信息
                            mNewFatedatas = JSON.parseArray(jb.getJSONObject("data").getJSONArray("records").toString(), FateUserInfo.class);
                            Fatedatas = mNewFatedatas;//更新元始化
                            isLoadAdater= true;
                        }else {
                            List<FateUserInfo> mData = JSON.parseArray(jb.getJSONObject("data").getJSONArray("records").toString(), FateUserInfo.class);
                            mNewFatedatas= JSON.parseArray(jb.getJSONObject("data").getJSONArray("records").toString(), FateUserInfo.class);
                            Fatedatas.addAll(mData);//加载叠加
                            isLoadAdater= false;
                        }
                        if(mNewFatedatas.size() >= MAX_PAGE){//还有更多数据加载
                            IndexPage= IndexPage + 1;
                        }else{
                            IndexPage = 1;
                        }
                        Log.e("TAG", "-----------------" + Fatedatas.size());
                        mHandler.sendEmptyMessage(Get_DataSussces);
                    } else {
                        mHandler.sendEmptyMessage(Get_DataFailed);
                    }
                } catch (JSONException e) {
                    TipError = "返回异常";
                    mHandler.sendEmptyMessage(Get_DataFailed);
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int Code) {
                TipError = "返回异常";
                mHandler.sendEmptyMessage(Get_DataFailed);
                super.onError(Code);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
                TipError = "返回错误";
                mHandler.sendEmptyMessage(Get_DataFailed);
                super.onFailure(call, e);
            }
        }, tokens);
    }

    String strPhone="";
    /**
     * 获取当前登录用户信息
     */
    public void getUserDetail() {
        startProgressDialog(getActivity());
        OKHttpUtils.newBuilder().url(UserDetail).get()
                .build().enqueue(new OKHttpCallBack() {
            @Override
            public void onSuccess(Object response) {
                try {
                    JSONObject jb = JSONObject.parseObject(response.toString());
                    Log.e("TAG", "----------------" + response.toString());
                    if (jb.containsKey("status") && jb.getString("status").equals("0")) {
                        progress = jb.getJSONObject("data").getString("progress");//已完成的资料步骤
                        app.sex = jb.getJSONObject("data").getString("sex");
                        app.UserName = jb.getJSONObject("data").getString("userName");
                        app.IDCard = jb.getJSONObject("data").getString("idCode");
                        Log.e("TAG", "---------------个人用户信息:" + jb.getJSONObject("data").toString());
                        UserInfo mUserInfo=JSONObject.parseObject(jb.getJSONObject("data").toJSONString(), UserInfo.class);
                        app.mUserInfo=mUserInfo;
                        mHandler.sendEmptyMessage(Get_CheckSMSSussces);
                    } else {
                        //刷新一次
                        mHandler.sendEmptyMessage(Get_CheckSMSFailed);
                    }
                } catch (JSONException e) {
                    TipError = "返回异常";
                    mHandler.sendEmptyMessage(Get_CheckSMSFailed);
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int Code) {
                TipError = "返回异常";
                mHandler.sendEmptyMessage(Get_CheckSMSFailed);
                super.onError(Code);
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
     * Posts an empty JSON object to the dictionary endpoint on a worker thread. The parsed
     * response stays in jb for the Get_RegisteredSussces case to pass to app.ParsingData.
     */
    public void getRegistereData() {
        startProgressDialog(getActivity());
        Map<String, String> ms = new HashMap<>();
        param = JSON.toJSONString(ms);
        new Thread() {
            @Override
            public void run() {
                try {
                    PostData = OKHTTPUtitls.post(SaceDetail, param, accessTokens);//服务器获取数据
                    jb = JSONObject.parseObject(PostData);
                    if (jb.containsKey("status") && jb.get("status").toString().equals("0")) {
                        mHandler.sendEmptyMessage(Get_RegisteredSussces);
                    } else {
                        mHandler.sendEmptyMessage(Get_RegisteredFailed);
                        TipError = "数据保存失败";
                    }
                } catch (IOException | RuntimeException e) {
                    e.printStackTrace();
                    TipError = "数据保存失败";
                    mHandler.sendEmptyMessage(Get_RegisteredFailed);
                }
            }
        }.start();
    }

    /**
     * 查询开线成功
     */
    String mLineTitle="缘分牵线-包1次成功";//线分标题
    /**
     * The dialog is created once, so the title passed in is used only on the first call; later
     * calls re-show the existing dialog.
     */
    private void ShowOperationOpenSuccessful(String mLineTitle) {
        if (OperationOpenSuccessful == null) {
            OperationOpenSuccessful = new FacilitatLineOpenSuccessfulDialog(mContext, R.style.Dialog, mLineTitle);
        }

        OperationOpenSuccessful.setBackDataOperation(new FacilitatLineOpenSuccessfulDialog.BackDataOperation() {
            @Override
            public void setData() {

            }
        });
        OperationOpenSuccessful.show();
    }

    /**
     * 一键牵线提醒框
     */
    private void ShowOperationRemindSuccessful(FacilitatLineModel2 mFacilitatLineModel) {
        if (OperationSuccessful == null) {
            OperationSuccessful = new FacilitatLineRemindSuccessfulDialog(mContext, R.style.Dialog,mFacilitatLineModel,mFateUserInfo.getNickName());
        }
        OperationSuccessful.setBackDataOperation(new FacilitatLineRemindSuccessfulDialog.BackDataOperation() {
            @Override
            public void setData(FacilitatLineModel2 mFacilitatLineModel) {
                getDirectPullWires(mFacilitatLineModel);//立即发起一键牵线邀请
            }
        });
        OperationSuccessful.show();
    }

    /**
     * 查看历史
     */
    private void ShowOperationNoticeSuccessful() {
        if (OperationNoticeSuccessful == null) {
            OperationNoticeSuccessful = new FacilitatLineNoticeSuccessfulDialog(mContext, R.style.Dialog);
        }
        OperationNoticeSuccessful.setBackDataOperation(new FacilitatLineNoticeSuccessfulDialog.BackDataOperation() {
            @Override
            public void setData() {
                Intent mHxIntent = new Intent(getActivity(), FacilitatLineLineListHistroyActivity.class);
                startActivity(mHxIntent);
            }
        });
        OperationNoticeSuccessful.show();
    }


    /**
     * 显示提示框
     */
    @SuppressWarnings({"unused", "resource"})
    public void startProgressDialog(Context mContext) {
        if (progressDialog == null) {
            progressDialog = CustomProgressDialog.createDialog(mContext);
        }
        progressDialog.show();
    }

    /**
     * 关闭提示框
     */
    public void stopProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }
    final int BackLineCode=999;
    /**
     * Receives every EventBus event on the main thread and first refreshes the token. The action
     * is chosen by the global WorkConstants.EventDealWith, not by the event object.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveMessage(Object msg) {
        accessTokens = app.getToken();//token为空进入游客模式
        if (accessTokens != null && !accessTokens.equals(""))
            tokens = app.getMapToken(accessTokens);//请求网络接口的请求头，如果为null获取失败
        //初始化支付密码可以输入了,或者登录了
        if(WorkConstants.EventDealWith == 20){
            // Event 20 reloads from page 1 with isRecy set so the adapter is rebuilt. The location
            // filter is applied only when app.mUserInfo exists.
            if(mSocket==null){mSocket= MainFragmentActivity.mSocket;}
            IndexPage=1;
            isRecy=true;
            if (accessTokens != null && !accessTokens.equals(""))
                tokens = app.getMapToken(accessTokens);//请求网络接口的请求头，如果为null获取失败
            if (app.mUserInfo == null) {//无用户登录用户信息则获取当前登录用户信息
                getYFmobileIndex(1, "", "",true);//默认全部没有筛选数据
            } else {
                getYFmobileIndex(1, "", app.LocAddress,true);//默认全部没有筛选数据
            }
        }else if(WorkConstants.EventDealWith == 30){//刷新数据，通知更新
            // Event 30 carries a user id. When it equals the row at AttentionIndexPos, the follow
            // flag is flipped through the handler.
            if (AttentionIndexPos < Fatedatas.size() && Fatedatas.get(AttentionIndexPos).getUserId().equals(msg))
             mHandler.sendEmptyMessage(PayAttention_DataSussces);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //返回-1表示成功
        if (resultCode == -1) {
            switch (requestCode) {
                case BackLineCode:
                    mLineTitle =data.getStringExtra("mtitle");
                    ShowOperationOpenSuccessful(mLineTitle);
                    break;
            }
        }
    }

    @Override
    public void receiveChildMessages(Object... args) {
        //判断是否需要返回该用户聊天信息
        com.alibaba.fastjson.JSONObject object =JSON.parseObject(args[0]+"");
        String mToId=toId;//展示出来的数据，点进去后变化
        String msToId=object.getString("toId");
        if (mToId.equals(msToId)&&app.mUserInfo.getUserId().equals(object.getString("fromId"))) {
            mReceivechat = JSONObject.parseObject(object.toString(), MessageData.class);
            if(mReceivechat.getIsHello().equals("1")){
                FateUserInfo mFateUserInfo=Fatedatas.get(IndexPos);
                mFateUserInfo.setHasHello("1");
                mHandler.sendEmptyMessage(recyMessage);
            }
        }
    }
}
