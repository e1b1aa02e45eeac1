/*
 * Shows the logged-in user's message screen: badge counts for likes and friend requests, three
 * summary counters, a header holding the group-chat list, and a paged list of friend chats. Four
 * GET requests (counts, user statistics, match count, group list) run when the view is first
 * created and the user is logged in. Their callbacks only store the parsed data in fields and post
 * a what code to mHandler, which updates views on its own thread. The friend list is fetched only
 * after the counts succeed, so loading more or refreshing restarts from getFAndLSum. EventBus
 * events and pull-to-refresh reset the page state and repeat those requests.
 */
package com.pelsavel.friendstochat.fragment.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.pelsavel.friendstochat.R;
import com.pelsavel.friendstochat.activity.ChatNewEnterActivity;
import com.pelsavel.friendstochat.activity.FateGroupChatActivity;
import com.pelsavel.friendstochat.activity.MainFragmentActivity;
import com.pelsavel.friendstochat.activity.message.FacilitatLineAllNumActivity;
import com.pelsavel.friendstochat.activity.message.MyAttationAllNumActivity;
import com.pelsavel.friendstochat.adapter.ChatGroupMessageFriendAdapter;
import com.pelsavel.friendstochat.adapter.ChatMessageFriendAdapter;
import com.pelsavel.friendstochat.adapter.ChatMessageFriendAdapter2;
import com.pelsavel.friendstochat.base.app;
import com.pelsavel.friendstochat.fragment.main.MessageFragment.AddFriendActivity;
import com.pelsavel.friendstochat.fragment.main.MessageFragment.FavoratesListActivity;
import com.pelsavel.friendstochat.fragment.main.MessageFragment.detail.PredestinaWallChatEnterActivity;
import com.pelsavel.friendstochat.fragment.main.MineFragments.FacilitatLine.FacilitatLineLineListHistroyActivity;
import com.pelsavel.friendstochat.mode.ChatFriendInfo;
import com.pelsavel.friendstochat.mode.ChatGroupEntity;
import com.pelsavel.friendstochat.mode.UserCountInfoEntity;
import com.pelsavel.friendstochat.tools.MyShowToast;
import com.pelsavel.friendstochat.tools.Utils;
import com.pelsavel.friendstochat.tools.WorkConstants;
import com.pelsavel.friendstochat.tools.net.OKHttpCallBack;
import com.pelsavel.friendstochat.tools.net.OKHttpUtils;
import com.pelsavel.friendstochat.view.BounceCircle.BounceCircle;
import com.pelsavel.friendstochat.view.CustomProgressDialog;
import com.pelsavel.friendstochat.view.XRecyclerView.XRecyclerContentLayout;
import com.pelsavel.friendstochat.view.XRecyclerView.XRecyclerView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

public class MyReceivedMessageFragment extends Fragment implements OnRefreshLoadMoreListener, View.OnClickListener {
    ImageView ivTopview;
    TextView tvAddressList;
    LinearLayout llAddressList;
    TextView tvLikemeList;
    LinearLayout llLikemeList;
    TextView tvLookmeList;
    LinearLayout llLookmeList;
    XRecyclerContentLayout recyclerViews;
    ListView mlist_group;
    SmartRefreshLayout mRefreshLayout;
    BounceCircle circle;
    ListView mlist_chat;
    private View vHead;
    /**
     * The whole friend list shown so far. A page-1 response replaces it, and later pages are
     * appended to it.
     */
    List<ChatFriendInfo> mFrienddata = new ArrayList<>();
    ListView mlist_groups;
    LinearLayout llLikeview, llAddfriend;
    TextView tvNoReadCount1, tvNoReadCount2;
    ChatGroupMessageFriendAdapter GroupAdapter;
    Context mContext;
    View view;
    ChatMessageFriendAdapter adapter;
    JSONObject jsonObject;
    /**
     * Next page to request from selectAllFriends. It starts at 1, each successful page adds 1, and
     * refresh or an event resets it to 1.
     */
    int IndexPage = 1;
    int NowIndexPage = 0;//当前在第几页
    String accessTokens;
    /**
     * Records of the most recent page only. getSelectAllFriends replaces it with an empty list
     * before each request.
     */
    List<ChatFriendInfo> mNewFrienddata = new ArrayList<>();//最新的页面数据
    public static final int Get_DataSussces = 0;
    public static final int Get_DataFailed = 1;
    public static final int Get_fAndLSumDataSussces = 2;
    public static final int Get_fAndLSumDataFailed = 3;
    public static final int Get_GroupMessageDataSussces = 4;
    public static final int Get_GroupMessageDataFailed = 5;
    final int GetUserCountInfoSussces = 6;
    final int GetUserCountInfoFailed = 7;

    /**
     * Page size sent as rows. A page shorter than this is taken as the last one.
     */
    final int MAX_PAGE = 10;
    /**
     * Header map built from the access token and passed to every request. It stays null when no
     * token exists.
     */
    Map<String, String> tokens = null;
    final public int BackLogin = 6666;
    /**
     * True means the next adapter setup builds a new adapter over mFrienddata. False lets
     * initAdapter append only the newest page.
     */
    boolean isLoadAdater = false;//判断当前页面是否是分页数据
    private String userCountInfo = "http://203.0.113.1:8085/yd-app//rest/userDetail/userCountInfo";
    String fAndLSum = "http://203.0.113.1:8085/yd-app/rest/userDetail/fAndLSum";
    String selectAllFriends = "http://203.0.113.1:8085/yd-app//rest/imUserFriend/selectAllFriends";
    String getGroupListPage = "http://203.0.113.1:8085/yd-app/rest/imGroup/getGroupListPage";
    /**
     * Toast text shared by all failure paths. Each callback overwrites it just before posting its
     * failure code, so the toast shows the text of the last writer.
     */
    String TipError = "获取列表失败";
    CustomProgressDialog progressDialog;

    /**
     * The no-argument Handler uses the Looper of the thread that builds the fragment. Every case
     * ends with stopProgressDialog, whatever the code.
     */
    Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case Get_DataSussces://聊天列表显示
                    // The bound fields are nulled by unbind in onDestroyView while the inflated
                    // view is kept, so a late response looks the views up again from the cached
                    // view.
                    if (recyclerViews == null) {
                        recyclerViews = view.findViewById(R.id.recyclerViews);
                        mlist_chat = view.findViewById(R.id.mlist_chat);
                    }
                    // The first empty page does not create an adapter. Once ChatMessage2 exists,
                    // even an empty result is pushed through, so the list can be cleared.
                    if (mNewFrienddata.size() > 0 || ChatMessage2 != null)
                        setChatAdapter();
                    break;
                case Get_DataFailed:
                    MyShowToast.showShortToast(mContext, TipError);
                    break;
                case Get_fAndLSumDataSussces:
                    // The badges live in the header vHead, which unbind never touches. They are
                    // looked up again only if the bound fields were cleared.
                    if (tvAddressList == null) {
                        recyclerViews = view.findViewById(R.id.recyclerViews);
                        tvNoReadCount2 = vHead.findViewById(R.id.tv_noReadCount2);
                        tvNoReadCount1 = vHead.findViewById(R.id.tv_noReadCount1);
                    }
                    // A badge is shown only when its count, passed through Utils.isDouble, is
                    // above 0. For example, a showLikeCount of 3 shows "3", and 0 hides the badge.
                    if (jsonObject != null && jsonObject.containsKey("showLikeCount")) {
                        if (Utils.isDouble(jsonObject.get("showLikeCount").toString()) > 0) {
                            tvNoReadCount2.setText(jsonObject.get("showLikeCount").toString());
                            tvNoReadCount2.setVisibility(View.VISIBLE);
                        } else
                            tvNoReadCount2.setVisibility(View.GONE);
                    }
                    if (jsonObject != null && jsonObject.containsKey("friendApplyCount")) {
                        if (Utils.isDouble(jsonObject.get("friendApplyCount").toString()) > 0) {
                            tvNoReadCount1.setText(jsonObject.get("friendApplyCount").toString());
                            tvNoReadCount1.setVisibility(View.VISIBLE);
                        } else
                            tvNoReadCount1.setVisibility(View.GONE);
                    }

                    // The friend list is chained here, after the counts arrive, so it always runs
                    // with the IndexPage current at that moment.
                    getSelectAllFriends();
                    break;
                case Get_fAndLSumDataFailed:
                    MyShowToast.showShortToast(mContext, TipError);
                    break;
                case 88888:
                    org.json.JSONObject obj_message = new org.json.JSONObject();
                    try {
                        obj_message.put("message", "i am online");
                        obj_message.put("token", accessTokens);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case Get_GroupMessageDataSussces:
                    if (mlist_chat == null)
                        mlist_chat = view.findViewById(R.id.mlist_chat);
                    // The header is removed before the group adapter changes and added again at
                    // the end, so each reply leaves exactly one header on mlist_chat.
                    mlist_chat.removeHeaderView(vHead);
                    if (mChatGroupEntity != null && mChatGroupEntity.size() > 0) {
                        GroupAdapter = new ChatGroupMessageFriendAdapter(mContext, mChatGroupEntity);
                        mlist_groups.setAdapter(GroupAdapter);
                        GroupAdapter.setOnItemClickListener(new ChatGroupMessageFriendAdapter.OnItemClickListener() {
                            @Override
                            public void onItemChatClick(int position, ChatGroupEntity data) {
                                Intent intent = new Intent(mContext, FateGroupChatActivity.class);
                                intent.putExtra("Tag", "2");
                                intent.putExtra("groupId", data.getGroupId());
                                intent.putExtra("activityId", data.getActivityId());
                                intent.putExtra("title", data.getSubject());
                                intent.putExtra("AddFriend", data.getAddFriend());
                                intent.putExtra("GroupChat", "1");
                                startActivity(intent);
                            }
                        });
                    } else {
                        // An empty result replaces the list with an empty adapter only if groups
                        // were shown before. If none were ever shown, nothing is set.
                        if (GroupAdapter != null) {
                            GroupAdapter = new ChatGroupMessageFriendAdapter(mContext, new ArrayList<ChatGroupEntity>());
                            mlist_groups.setAdapter(GroupAdapter);
                        }
                    }
                    mlist_chat.addHeaderView(vHead);
                    break;
                case Get_GroupMessageDataFailed:
                    MyShowToast.showShortToast(mContext, TipError);
                    break;
                case GetUserCountInfoSussces:
                    if (tvLookmeList == null) {
                        tvAddressList = view.findViewById(R.id.tv_address_list);
                        tvLookmeList = view.findViewById(R.id.tv_lookme_list);
                        tvLikemeList = view.findViewById(R.id.tv_likeme_list);
                    }
                    // Each counter combines two values from the user statistics, each passed
                    // through Utils.isInts, and the trailing string turns the result into text for
                    // setText.
                    tvLookmeList.setText(Utils.isInts(mUserCountInfoEntity.getFootMy()) + Utils.isInts(mUserCountInfoEntity.getMyFoot()) + "");
                    tvAddressList.setText(Utils.isInts(mUserCountInfoEntity.getAttentionMe()) + Utils.isInts(mUserCountInfoEntity.getMyAttention()) + "");
                    break;
                case GetUserCountInfoFailed:
                    MyShowToast.showShortToast(mContext, TipError);
                    break;

                case selectPullWiresSussces:
                    if (tvLikemeList == null)
                        tvLikemeList = view.findViewById(R.id.tv_likeme_list);
                    // mFacilitat holds the total taken from the match-count reply. It stays "0"
                    // until a reply succeeds.
                    tvLikemeList.setText(mFacilitat);
                    break;
                case selectPullWiresFailed:
                    MyShowToast.showShortToast(mContext, TipError);
                    break;
            }
            stopProgressDialog();
        }
    };
    /**
     * Created by the first successful friend page and reused afterwards, so later pages only call
     * setNotice.
     */
    ChatMessageFriendAdapter2 ChatMessage2 = null;
    UserCountInfoEntity mUserCountInfoEntity;

    /**
     * It must run after ButterKnife has bound the fields, because it dereferences mRefreshLayout,
     * recyclerViews and the list-row layouts.
     */
    private void initView() {
        mContext = getActivity();
        accessTokens = app.getToken();
        if (accessTokens != null && !accessTokens.equals("")) {
            tokens = app.getMapToken(accessTokens);
        }
        // Pull-to-refresh and load-more are both handled by this fragment through onRefresh and
        // onLoadMore.
        mRefreshLayout.setOnRefreshLoadMoreListener(this);

        // The inner recycler's own refresh is turned off, so only SmartRefreshLayout drives
        // refreshing.
        recyclerViews.getRecyclerView().setRefreshEnabled(false);
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(getContext()));
        // The group list and the like and add-friend rows sit in a separate header view. It is
        // attached to mlist_chat only when the group request succeeds.
        vHead = View.inflate(mContext, R.layout.item_view_message_group, null);
        mlist_groups = (ListView) vHead.findViewById(R.id.mlist_groups);
        llLikeview = (LinearLayout) vHead.findViewById(R.id.ll_likeview);
        llAddfriend = (LinearLayout) vHead.findViewById(R.id.ll_addfriend);
        tvNoReadCount1 = (TextView) vHead.findViewById(R.id.tv_noReadCount1);
        tvNoReadCount2 = (TextView) vHead.findViewById(R.id.tv_noReadCount2);
        // Requests are sent only when the login flag is "1" and a non-empty token exists.
        // Otherwise the screen keeps its layout defaults.
        if (app.mLogins.equals("1") && accessTokens != null && !accessTokens.equals("")) {
            getFAndLSum();
            getUserCountInfo();
            getFacilitatLine();
            getGroupListPage();
        }
        //2、喜欢 添加好友
        llAddfriend.setOnClickListener(this);
        llLikeview.setOnClickListener(this);
        llAddressList.setOnClickListener(this);
        llLikemeList.setOnClickListener(this);
        llLookmeList.setOnClickListener(this);
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        int height = dm.heightPixels;//高度像素值
        // The chat list gets a minimum height of the screen height minus 350 px. For example, a
        // 1920 px screen gives 1570.
        mlist_chat.setMinimumHeight(height - 100 - 100 - 150);
    }

    @Override
    public void onClick(View v) {
        // Clicks are gated in order. Not logged in shows a login prompt. Logged in with a
        // face-auth result other than "200" shows a profile prompt. Only "200" reaches the
        // navigation switch. If mUserInfo is null while logged in, nothing happens.
        if (app.mLogins.equals("0")) {
            Utils.setShowBackData(getActivity(), "登录后可操作", "0");
        } else if (app.mLogins.equals("1") && app.mUserInfo != null && !app.mUserInfo.getFaceAuthResult().equals("200")) {
            Utils.setShowBackData(getActivity(), "完善资料后可操作", "1");
        } else if (app.mLogins.equals("1") && app.mUserInfo != null && app.mUserInfo.getFaceAuthResult().equals("200")) {
            Intent intent = null;
            switch (v.getId()) {
                case R.id.ll_addfriend://添加好友
                    intent = new Intent(getActivity(), AddFriendActivity.class);
                    // The unread count from the last counts reply goes to the next screen as a
                    // string. It falls back to "0" when no reply has arrived yet.
                    if (jsonObject != null && jsonObject.containsKey("friendApplyCount")) {
                        intent.putExtra("isBackData", jsonObject.get("friendApplyCount").toString());
                    } else
                        intent.putExtra("isBackData", "0");
                    startActivity(intent);
                    break;
                case R.id.ll_likeview://喜欢
                    intent = new Intent(getActivity(), FavoratesListActivity.class);
                    if (jsonObject != null && jsonObject.containsKey("showLikeCount")) {
                        intent.putExtra("isBackData", jsonObject.get("showLikeCount").toString());
                    } else
                        intent.putExtra("isBackData", "0");
                    startActivity(intent);
                    break;
                case R.id.ll_address_list:
                    startActivity(new Intent(mContext, MyAttationAllNumActivity.class));
                    break;
                case R.id.ll_lookme_list:
                    startActivity(new Intent(mContext, FacilitatLineAllNumActivity.class));
                    break;
                case R.id.ll_likeme_list:
                    startActivity(new Intent(mContext, FacilitatLineLineListHistroyActivity.class));
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is cached for the fragment's lifetime. So initView, listener setup and
        // EventBus registration run only once, even when the view is destroyed and created again.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_main_received_message, null);
            ButterKnife.bind(this, view);

            initView();
            EventBus.getDefault().register(this);//订阅
            initEvent();
        }
        // This runs on every call, because onDestroyView unbinds the fields while the cached view
        // survives.
        ButterKnife.bind(this, view);
        return view;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveMessage(Object msg) {
        accessTokens = app.getToken();
        ButterKnife.bind(this, view);
        //收到消息后的处理
        if (WorkConstants.EventDealWith == 70)//刷新查找好友列表
        {
            // Resets to page 1 with an empty list and forces a fresh adapter, then reloads the
            // counts (which chain into the friend list) and the groups.
            IndexPage = 1;
            mFrienddata = new ArrayList<>();
            isLoadAdater = true;
            getFAndLSum();
            getGroupListPage();
        } else if (WorkConstants.EventDealWith == 20)//注销登陆后清空信息
        {
            // The three counters are reset to "0" before any reply. They are filled in again only
            // if the login flag is "1".
            IndexPage = 1;
            mFrienddata = new ArrayList<>();
            if (accessTokens != null && !accessTokens.equals("")) {
                tokens = app.getMapToken(accessTokens);
            }
            tvAddressList.setText("0");
            tvLookmeList.setText("0");
            tvLikemeList.setText("0");
            if (app.mLogins.equals("1")) {
                getFAndLSum();
                getUserCountInfo();
                getFacilitatLine();
                getGroupListPage();
            }
        }
    }

    /**
     * Builds the friend list on an XRecyclerView. It appends mNewFrienddata when an adapter exists
     * and isLoadAdater is false. Otherwise it creates an adapter over mFrienddata with a vertical
     * layout and a click handler.
     */
    private void initAdapter(XRecyclerView mlist_group) {
        if (adapter != null && !isLoadAdater) {
            adapter.addData(mNewFrienddata);
        } else {
            adapter = new ChatMessageFriendAdapter(mContext, mFrienddata, circle);
            mlist_group.verticalLayoutManager(mContext).setAdapter(adapter);
            adapter.setData(mFrienddata);
            recyclerViews.getRecyclerView().setPage(1, MAX_PAGE);
            adapter.setOnItemClickListener(new ChatMessageFriendAdapter.OnItemClickListener() {
                @Override
                public void onItemChatClick(int position, ChatFriendInfo data) {
                    Intent intent;
                    // Rows flagged isFreeChat "1" open a chat that passes the row's own user id
                    // and name and expects a result. Other rows pass the logged-in user's id and
                    // name.
                    if (data.getIsFreeChat().equals("1")) {
                        intent = new Intent(getActivity(), PredestinaWallChatEnterActivity.class);
                        intent.putExtra("userId", data.getUserId());
                        intent.putExtra("friendId", data.getFriendId());
                        intent.putExtra("photoPath", (data.getPhotoPath()));
                        intent.putExtra("nickName", data.getNickName());
                        intent.putExtra("userName", data.getUserName());
                        startActivityForResult(intent, 0);
                    } else {
                        intent = new Intent(getActivity(), ChatNewEnterActivity.class);
                        intent.putExtra("userId", app.mUserInfo.getUserId());
                        intent.putExtra("friendId", data.getFriendId());
                        intent.putExtra("photoPath", (data.getPhotoPath()));
                        intent.putExtra("nickName", data.getNickName());
                        intent.putExtra("userName", app.mUserInfo.getUserName());
                        startActivity(intent);
                    }
                }

                @Override
                public void onItemFavoratesClick(int position, ChatFriendInfo data) {
                }

                @Override
                public void onItemAddFriendClick(int position, ChatFriendInfo data) {
                }
            });
        }
        // The pager is reset to page 1 of MAX_PAGE on both paths.
        recyclerViews.getRecyclerView().setPage(1, MAX_PAGE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This clears every bound view field. EventBus and pending network callbacks can still
        // fire after this, which is why the Handler and receiveMessage look views up again.
        ButterKnife.unbind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The check avoids an EventBus error when registration never happened, for example if
        // onCreateView was never called.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }


    /**
     * Fetches the like and friend-request counts. On success, the data object is stored in
     * jsonObject before the success code is posted, so the Handler and onClick read the newest
     * counts.
     */
    public void getFAndLSum() {
        OKHttpUtils.newBuilder().url(fAndLSum).get()
                .addParam("page", IndexPage)
                .addParam("rows", MAX_PAGE)
                .addParam("isFreeChat", "1")
                .build().enqueue(new OKHttpCallBack() {
            @Override
            public void onSuccess(Object result) {
                try {
                    JSONObject jsonObj = JSON.parseObject(result.toString());
                    // Only a "status" of "0" counts as success. A missing status or any other
                    // value posts the failure code.
                    if (jsonObj.containsKey("status") && jsonObj.getString("status").equals("0")) {//查询成功
                        jsonObject = jsonObj.getJSONObject("data");
                        mHandler.sendEmptyMessage(Get_fAndLSumDataSussces);
                    } else {
                        TipError = "获取信息异常";
                        mHandler.sendEmptyMessage(Get_fAndLSumDataFailed);
                    }
                } catch (com.alibaba.fastjson.JSONException e) {
                    TipError = "获取信息异常";
                    mHandler.sendEmptyMessage(Get_fAndLSumDataFailed);
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int i) {
                TipError = "获取信息异常onError";
                mHandler.sendEmptyMessage(Get_fAndLSumDataFailed);
                super.onError(i);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
                TipError = "获取信息失败";
                mHandler.sendEmptyMessage(Get_fAndLSumDataFailed);
                super.onFailure(call, e);
            }
        }, tokens);
    }

    /**
     * 获取好友聊天列表
     */
    public void getSelectAllFriends() {
        // mNewFrienddata is cleared before the request, so if it fails the Handler sees an empty
        // page unless ChatMessage2 already exists.
        mNewFrienddata = new ArrayList<ChatFriendInfo>();
        OKHttpUtils.newBuilder().url(selectAllFriends).get()
                .addParam("page", IndexPage)
                .addParam("rows", MAX_PAGE)
                .addParam("isFreeChat", "1")
                .build().enqueue(new OKHttpCallBack() {
            @Override
            public void onSuccess(Object result) {
                JSONObject jsonObj;
                try {
                    jsonObj = JSONObject.parseObject(result.toString());
                    if (jsonObj.containsKey("status") && jsonObj.getString("status").equals("0")) {//查询成功
                        // Page 1 makes mFrienddata the same list object as the new page. Later
                        // pages append to it. For example, 10 records and then 4 leave 14 rows.
                        if (IndexPage == 1) {
                            mNewFrienddata = JSON.parseArray(jsonObj.getJSONObject("data").getJSONArray("records").toString(), ChatFriendInfo.class);
                            mFrienddata = mNewFrienddata;
                        } else {
                            mNewFrienddata = JSON.parseArray(jsonObj.getJSONObject("data").getJSONArray("records").toString(), ChatFriendInfo.class);
                            mFrienddata.addAll(mNewFrienddata);
                        }
                        // A full page of 10 keeps isLoadAdater false so more pages can follow.
                        // Fewer than 10 marks the end.
                        if (mNewFrienddata.size() >= 10) {
                            isLoadAdater = false;
                        } else {
                            isLoadAdater = true;
                        }
                        // The page counter moves forward only on success, so a failed load more
                        // asks for the same page again.
                        IndexPage += 1;//翻页
                        mHandler.sendEmptyMessage(Get_DataSussces);
                    } else {
                        mHandler.sendEmptyMessage(Get_DataFailed);
                    }
                } catch (com.alibaba.fastjson.JSONException e) {
                    TipError = "获取通信列表异常";
                    mHandler.sendEmptyMessage(Get_DataFailed);
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int i) {
                TipError = "获取通信列表异常onError";
                mHandler.sendEmptyMessage(Get_DataFailed);
                super.onError(i);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
                TipError = "获取通信列表失败";
                mHandler.sendEmptyMessage(Get_DataFailed);
                super.onFailure(call, e);
            }
        }, tokens);
    }

    /**
     * Group chats from the last reply. It is replaced with an empty list before every request.
     */
    List<ChatGroupEntity> mChatGroupEntity = new ArrayList<>();

    /***
     * 获取群聊接口
     */
    public void getGroupListPage() {
        // The group list is always page 1 with up to 100 rows, so it is never paged.
        mChatGroupEntity = new ArrayList<>();
        OKHttpUtils.newBuilder().url(getGroupListPage).get()
                .addParam("page", "1")
                .addParam("rows", "100")
                .build().enqueue(new OKHttpCallBack() {
            @Override
            public void onSuccess(Object result) {
                JSONObject jsonObj;
                try {
                    jsonObj = JSONObject.parseObject(result.toString());
                    if (jsonObj.containsKey("status") && jsonObj.getString("status").equals("0")) {//查询成功
                        mChatGroupEntity = JSON.parseArray(jsonObj.getJSONObject("data").getJSONArray("records").toString(), ChatGroupEntity.class);
                        mHandler.sendEmptyMessage(Get_GroupMessageDataSussces);
                    } else {
                        mHandler.sendEmptyMessage(Get_GroupMessageDataFailed);
                    }
                } catch (com.alibaba.fastjson.JSONException e) {
                    TipError = "获取通信列表异常";
                    mHandler.sendEmptyMessage(Get_GroupMessageDataFailed);
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int i) {
                TipError = "获取通信列表异常onError";
                mHandler.sendEmptyMessage(Get_GroupMessageDataFailed);
                super.onError(i);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
                TipError = "获取通信列表失败";
                mHandler.sendEmptyMessage(Get_GroupMessageDataFailed);
                super.onFailure(call, e);
            }
        }, tokens);
    }

    /**
     * Builds the group adapter on mlist_group. The Handler uses mlist_groups inside the header
     * instead, with the same click behaviour.
     */
    private void initChatGroupAdapter() {
        GroupAdapter = new ChatGroupMessageFriendAdapter(mContext, mChatGroupEntity);
        mlist_group.setAdapter(GroupAdapter);
        GroupAdapter.setOnItemClickListener(new ChatGroupMessageFriendAdapter.OnItemClickListener() {
            @Override
            public void onItemChatClick(int position, ChatGroupEntity data) {
                Intent intent = new Intent(mContext, FateGroupChatActivity.class);
                intent.putExtra("Tag", "2");
                intent.putExtra("groupId", data.getGroupId());
                intent.putExtra("activityId", data.getActivityId());
                intent.putExtra("title", data.getSubject());
                intent.putExtra("AddFriend", data.getAddFriend());
                intent.putExtra("GroupChat", "1");
                startActivity(intent);
            }
        });
    }

    private void setChatAdapter() {
        // The first call creates the adapter over the current mFrienddata. Later calls pass
        // mFrienddata again, because page 1 may have replaced it with a new list object.
        if (ChatMessage2 == null) {
            ChatMessage2 = new ChatMessageFriendAdapter2(mContext, mFrienddata);
            mlist_chat.setAdapter(ChatMessage2);
            ChatMessage2.setOnItemClickListener(new ChatMessageFriendAdapter2.OnItemClickListener() {
                @Override
                public void onItemChatClick(int position, ChatFriendInfo data) {
                    Intent intent;
                    if (data.getIsFreeChat().equals("1")) {
                        intent = new Intent(getActivity(), PredestinaWallChatEnterActivity.class);
                        intent.putExtra("userId", data.getUserId());
                        intent.putExtra("friendId", data.getFriendId());
                        intent.putExtra("photoPath", (data.getPhotoPath()));
                        intent.putExtra("nickName", data.getNickName());
                        intent.putExtra("userName", data.getUserName());
                        startActivityForResult(intent, 0);
                    } else {
                        intent = new Intent(getActivity(), ChatNewEnterActivity.class);
                        intent.putExtra("userId", app.mUserInfo.getUserId());
                        intent.putExtra("friendId", data.getFriendId());
                        intent.putExtra("photoPath", (data.getPhotoPath()));
                        intent.putExtra("nickName", data.getNickName());
                        intent.putExtra("userName", app.mUserInfo.getUserName());
                        startActivity(intent);
                    }
                }
            });
        } else {
            ChatMessage2.setNotice(mFrienddata);
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        //加载更多
        isLoadAdater = false;
        refreshLayout.getLayout().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (app.mLogins.equals("1"))
                    getFAndLSum();
                // The footer is finished as soon as the request is queued, not when the reply
                // arrives. resetNoMoreData keeps load more available.
                refreshLayout.finishLoadMore();
                refreshLayout.resetNoMoreData();
            }
        }, 100);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {

        //刷新
        mFrienddata = new ArrayList<>();
        isLoadAdater = true;//是否是分页数据
        IndexPage = 1;//默认 首次翻页 从第一页开始
        NowIndexPage = 0;//当前是第几页的数据
        refreshLayout.getLayout().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Right after the reset, 0 differs from 1, so the reload runs when logged in
                // unless IndexPage changes during the 100 ms delay.
                if (NowIndexPage != IndexPage && app.mLogins.equals("1")) {
                    getFAndLSum();
                    getGroupListPage();
                }
                refreshLayout.finishRefresh();
                refreshLayout.resetNoMoreData();
            }
        }, 100);
    }

    public void
    startProgressDialog() {
        // The dialog is created lazily. The cast requires the host to be a MainFragmentActivity,
        // and the dialog is not shown while that activity is finishing.
        if (progressDialog == null) {
            progressDialog = CustomProgressDialog.createDialog(mContext);
        }
        if ((MainFragmentActivity) mContext != null && !((MainFragmentActivity) mContext).isFinishing())
            progressDialog.show();
    }

    public void stopProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            // Dropping the reference makes the next start build a new dialog.
            progressDialog = null;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void initEvent() {
    }

    /**
     * Fetches the user statistics. On failure it shows the server's message when the reply has
     * one, and otherwise keeps the previous TipError.
     */
    public void getUserCountInfo() {
        OKHttpUtils.newBuilder().url(userCountInfo).get().build().enqueue(new OKHttpCallBack() {
            @Override
            public void onSuccess(Object object) {
                try {
                    JSONObject jsonObj = JSONObject.parseObject(object.toString());
                    Log.e("TAG", "----------------getUserAuditFailDetail:" + object.toString());
                    if (jsonObj.containsKey("status") && jsonObj.getString("status").equals("0")) {
                        mUserCountInfoEntity = com.alibaba.fastjson.JSONObject.parseObject(String.valueOf(jsonObj.getJSONObject("data")), UserCountInfoEntity.class);
                        mHandler.sendEmptyMessage(GetUserCountInfoSussces);
                    } else {
                        if (jsonObj.containsKey("message"))
                            TipError = jsonObj.getString("message");
                        mHandler.sendEmptyMessage(GetUserCountInfoFailed);
                    }
                } catch (com.alibaba.fastjson.JSONException e) {
                    TipError = "获取个人统计异常";
                    mHandler.sendEmptyMessage(GetUserCountInfoFailed);
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int i) {
                TipError = "获取个人统计异常onError" + i;
                mHandler.sendEmptyMessage(GetUserCountInfoFailed);
                super.onError(i);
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

    String selectPullWires = "http://203.0.113.1:8085/yd-app/rest/pullWires/selectPullWires";
    final int selectPullWiresSussces = 8;
    final int selectPullWiresFailed = 9;
    /**
     * Match count shown in the likes counter. It stays "0" until the request succeeds.
     */
    String mFacilitat = "0";

    /***
     * 获取被撮合次数--统计次数接口
     *
     */
    public void getFacilitatLine() {
        // Only one row is requested because the code reads just data.page.total, the number of
        // matches, and not the records.
        OKHttpUtils.newBuilder().url(selectPullWires).get()
                .addParam("serviceResult", "0")
                .addParam("page", "1")
                .addParam("rows", "1")
                .build().enqueue(new OKHttpCallBack() {
            @Override
            public void onSuccess(Object object) {
                try {
                    JSONObject jsonObj = JSONObject.parseObject(object.toString());
                    Log.e("TAG", "----------------" + object.toString());
                    if (jsonObj.containsKey("status") && jsonObj.getString("status").equals("0")) {
                        // A missing "page" or "total" here would throw a NullPointerException,
                        // which the JSONException catch below does not handle.
                        mFacilitat = jsonObj.getJSONObject("data").getJSONObject("page").getInteger("total").toString();
                        mHandler.sendEmptyMessage(selectPullWiresSussces);
                    } else {
                        TipError = jsonObj.getString("message");
                        mHandler.sendEmptyMessage(selectPullWiresFailed);
                    }
                } catch (com.alibaba.fastjson.JSONException e) {
                    TipError = "返回异常";
                    mHandler.sendEmptyMessage(selectPullWiresFailed);
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int i) {
                TipError = "返回异常";
                mHandler.sendEmptyMessage(selectPullWiresFailed);
                super.onError(i);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
                TipError = "返回错误";
                mHandler.sendEmptyMessage(selectPullWiresFailed);
                super.onFailure(call, e);
            }
        }, tokens);
    }
}
