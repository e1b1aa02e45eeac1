/*
 * Shows an ambassador task page with two short user lists that open a QR share dialog, and a
 * paged, pull-to-refresh list of activities filtered by a two-tab fee switch. Each server call
 * goes through OKHttpUtils with the shared token map and parses a fastjson response whose "status"
 * must be "0". The result is stored in a field and a message code is posted to mHandler, which
 * builds or extends the adapters and dismisses the shared progress dialog. Paging state lives in
 * IndexPage, isLoadAdater and the business lists, which getSelectActivityPage, setAdapter,
 * onRefresh and onLoadMore read and write in turn. Share dialogs hand back a bitmap that is sent
 * through the WeChat SDK handle created in onCreateView.
 */
package com.pelsavel.friendstochat.fragment.ambassador;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.widget.NestedScrollView;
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
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.pelsavel.friendstochat.R;
import com.pelsavel.friendstochat.activity.ambassador.AmbassadorMainFragmentActivity;
import com.pelsavel.friendstochat.activity.ambassador.AmbassadorPostersListActivity;
import com.pelsavel.friendstochat.activity.ambassador.AmbassadorRecommendedLibraryActivity;
import com.pelsavel.friendstochat.adapter.ambassadoradapter.BusinessAmbassadorAdapter;
import com.pelsavel.friendstochat.adapter.ambassadoradapter.MyPostersShareAdapter;
import com.pelsavel.friendstochat.base.app;
import com.pelsavel.friendstochat.fragment.ambassador.square.TaskSquareDetailFragment;
import com.pelsavel.friendstochat.mode.ListBusinessPageEntity;
import com.pelsavel.friendstochat.mode.UserInfoModel.UserInfo;
import com.pelsavel.friendstochat.tools.MyShowToast;
import com.pelsavel.friendstochat.tools.PicFileUtils;
import com.pelsavel.friendstochat.tools.WorkConstants;
import com.pelsavel.friendstochat.tools.net.OKHttpCallBack;
import com.pelsavel.friendstochat.tools.net.OKHttpUtils;
import com.pelsavel.friendstochat.view.CustomProgressDialog;
import com.pelsavel.friendstochat.view.DialogView.QrBusinessShareDialog;
import com.pelsavel.friendstochat.view.DialogView.QrPostersBusinessCardDialog;
import com.pelsavel.friendstochat.view.TabView.CommonTabLayout;
import com.pelsavel.friendstochat.view.TabView.TabEntity;
import com.pelsavel.friendstochat.view.TabView.listener.CustomTabEntity;
import com.pelsavel.friendstochat.view.TabView.listener.OnTabSelectListener;
import com.pelsavel.friendstochat.view.XRecyclerView.XRecyclerContentLayout;
import com.pelsavel.friendstochat.view.XRecyclerView.XRecyclerView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;

import okhttp3.Call;

public class TaskSquareFragment extends Fragment implements View.OnClickListener, OnRefreshListener, OnRefreshLoadMoreListener {
    /**
     * The view fields up to iv_test are assigned by TaskSquareFragment$$ViewBinder on
     * ButterKnife.bind and nulled on ButterKnife.unbind. They must stay non-private so that binder
     * can reach them.
     */
    LinearLayout llWalltop;
    ListView rvView2;
    LinearLayout llHappiness;
    ListView rvView;
    TextView tvViprecommend; //推荐文案库
    TextView tvShapenum;
    /**
     * The inflated layout is kept after the view is destroyed, so onCreateView can return the same
     * tree and skip the one-time setup on later calls.
     */
    View view;
    Context mContext;
    /**
     * Tab titles. Their index maps to feeType in onTabSelect: index 0 gives "1" and index 1 gives
     * "0".
     */
    private String[] mTitles = {"公益活动", "收费活动"};
    private List<String> mDataList = Arrays.asList(mTitles);
    MagicIndicator magicIndicator;
    LinearLayout llMagicIndicator;
    XRecyclerContentLayout recyclerViews1;
    LinearLayout llNodata;
    LinearLayout loading;
    String accessTokens;
    /**
     * Header map passed to every request. It stays null when no ambassador token is stored, and
     * null is then what enqueue receives.
     */
    Map<String, String> tokens = null;
    String queryVip = "http://203.0.113.10:8085/yd-app//rest/drp/queryVip";  // 查询多个vip用户
    String recommend = "http://203.0.113.10:8085/yd-app//rest/drp/recommend";  // 查询推荐用户
    String getPhotoStream = "http://203.0.113.10:8085/yd-app/rest/userDetail/getPhotoStream";
    String memberCommon = "http://203.0.113.10:8085/yd-app//rest/drp/memberCommon";

    QrPostersBusinessCardDialog dialog;
    /**
     * what codes for mHandler, one success/failure pair per request. The photo-stream and member
     * codes (11 to 14) have no case in handleMessage, so those messages only stop the progress
     * dialog.
     */
    private final int GetVipDataSussces = 0;
    private final int GetVipDataFailed = 1;
    private final int GetRecommendSussces = 2;
    private final int GetRecommendFailed = 3;
    private final int GetActivityPageSussces = 4;
    private final int GetActivityPageFailed = 5;
    private final int GetgetPhotoStreamSussces = 11;
    private final int GetPhotoStreamFailed = 12;
    private final int GetgetmemberCommonSussces = 13;
    private final int GetmemberCommonFailed = 14;
    MyPostersShareAdapter homeadapter, homeadapter2;
    /**
     * Each list is replaced wholesale by its request callback before the success message is
     * posted. The handler then shows only a prefix of it.
     */
    List<UserInfo> mVipData = new ArrayList<>();
    List<UserInfo> mRecomendData = new ArrayList<>();
    CustomProgressDialog progressDialog;
    SmartRefreshLayout refreshLayout1;
    NestedScrollView nsvBottomview;

    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    CommonTabLayout tlTab2;
    int[] images2 = new int[]{R.mipmap.icon_main_business_toppic, R.mipmap.icon_main_business_toppic, R.mipmap.icon_main_business_toppic};
    List<String> datas = new ArrayList<>();
    List<String> mDATA = new ArrayList<>();
    List<String> mDATA2 = new ArrayList<>();
    private IWXAPI api;
    /**
     * Edge length in pixels of the square thumbnail attached to shared images.
     */
    private static final int THUMB_SIZE = 150;
    /**
     * Shared failure text. Each callback overwrites it just before posting a failure code, and the
     * toast shows whatever value it holds when the handler runs.
     */
    private String TipError = "数据获取失败";
    TaskSquareDetailFragment fragment1, fragment2;
    /**
     * mNewListBusinessdata holds only the last page received. mListBusinessdata is the accumulated
     * list for the refreshLayout1 load type, and mListBusinessdata2 is the list for any other load
     * type.
     */
    List<ListBusinessPageEntity> mNewListBusinessdata = new ArrayList<>();
    List<ListBusinessPageEntity> mListBusinessdata = new ArrayList<>();
    List<ListBusinessPageEntity> mListBusinessdata2 = new ArrayList<>();
    String selectActivityPage = "http://203.0.113.10:8085/yd-app//api/activity/selectActivityPage";
    /**
     * True means the next activity response rebuilds the adapter from the full list, and
     * getSelectActivityPage also starts mListBusinessdata empty. False means setAdapter appends
     * only the newest page.
     */
    boolean isLoadAdater = false;
    BusinessAmbassadorAdapter adapter2, adapter;
    /**
     * Sent as the feeType query parameter. It starts at "1", matching the first tab.
     */
    String feeType = "1";
    /**
     * IndexPage is the page number sent in every activity request and starts at 1. IndexPage2 is
     * the page counter for the other load type and starts at 0.
     */
    int IndexPage = 1, IndexPage2 = 0;
    /**
     * Rows requested per page. It is also the size at which a page counts as full, so another page
     * may exist.
     */
    final int MAX_PAGE = 10;

    ImageView iv_test;
    QrBusinessShareDialog qrBusiness;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Setup runs once per fragment instance. When the cached view already exists, the fragment
        // is returning after onDestroyView and only needs its fields bound again.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_task_square, null);
            // Binding must come before initView, which sets listeners on bound views and starts
            // the first requests.
            ButterKnife.bind(this, view);
            initView();
            initEvent();
            initData();
            initMagicIndicatorTitle();
        }
        // Binds again on every call because onDestroyView unbinds. On the first pass this binds
        // the same view a second time.
        ButterKnife.bind(this, view);
        // Recreated on each onCreateView. mContext is already set by initView here, and on later
        // calls the field still holds it.
        api = WXAPIFactory.createWXAPI(mContext, WorkConstants.WX_APPID, false);

        return view;
    }

    /**
     * Builds one tab per title. Selecting a tab switches feeType, asks for a fresh adapter and
     * reloads page 1. Reselecting the current tab does nothing.
     */
    private void initMagicIndicatorTitle() {
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], 0, 0));
        }
        tlTab2.setTabData(mTabEntities);
        tlTab2.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                if (position == 0) {
                    feeType = "1";
                } else if (position == 1) {
                    feeType = "0";
                }

                // Set before the request so the response replaces the list instead of appending to
                // the previous tab's items.
                isLoadAdater = true;
                IndexPage = 1;
                getSelectActivityPage("refreshLayout1", IndexPage);


            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }


    /**
     * Creates two detail fragments, keeps them in fragment1 and fragment2, and returns them in
     * that order.
     */
    private List<Fragment> getFragments() {
        List<Fragment> fragments = new ArrayList<>();
        fragment1 = new TaskSquareDetailFragment();
        fragment2 = new TaskSquareDetailFragment();
        fragments.add(fragment1);
        fragments.add(fragment2);
        return fragments;
    }


    private void initView() {
        // Must run first, because startProgressDialog, called at the start of every request below,
        // uses mContext to build and show the dialog.
        mContext = this.getContext();
        accessTokens = app.getAmbassadoraccessTokens();
        // A missing or empty stored token leaves tokens null.
        if (accessTokens != null && !accessTokens.equals("")) {
            tokens = app.getMapToken(accessTokens);
        }
        // These three requests are in flight together. Each posts its own message when it
        // completes, and all of them share one progress dialog.
        GetVipUser(); //获取我的用户
        GetRecommend();  //获取推荐用户

        isLoadAdater = true;
        getSelectActivityPage("refreshLayout1", IndexPage);
        tvShapenum.setOnClickListener(this);
        tvViprecommend.setOnClickListener(this);
        // Pull-to-refresh is handled by refreshLayout1, so the inner list's own refresh is turned
        // off.
        recyclerViews1.getRecyclerView().setRefreshEnabled(false);

        // Both refresh and load-more gestures are routed to this fragment's onRefresh and
        // onLoadMore.
        refreshLayout1.setOnRefreshLoadMoreListener(this);
        refreshLayout1.setRefreshHeader(new ClassicsHeader(getActivity()));
        refreshLayout1.setRefreshFooter(new ClassicsFooter(getActivity()));

    }


    private void initEvent() {
        List<Integer> data = new ArrayList<>();
        for (int i = 0; i < images2.length; i++) {
            data.add(images2[i]);
        }


    }

    /**
     * Fills mDATA with "i0" and "i1", and mDATA2 with three fixed strings, one per loop index.
     */
    private void initData() {
        for (int i = 0; i < 2; i++) {
            mDATA.add("i" + i);
        }
        for (int i = 0; i < 3; i++) {
            if (i == 0)
                mDATA2.add("晓云");
            if (i == 1)
                mDATA2.add("安妮");
            if (i == 2)
                mDATA2.add("雨柔");
        }


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls every bound view field. mHandler's null check on rvView relies on this to detect
        // that the fragment is unbound.
        ButterKnife.unbind(this);
    }


    @Override
    public void onClick(View v) {
        // Only the two text views registered in initView send clicks here. Any other id falls
        // through with no action.
        switch (v.getId()) {
            //海报列表
            case R.id.tv_shapenum:
                startActivity(new Intent(getActivity(), AmbassadorPostersListActivity.class));
                break;

            //推荐库
            case R.id.tv_viprecommend:
                startActivity(new Intent(getActivity(), AmbassadorRecommendedLibraryActivity.class));
                break;
        }
    }

    /**
     * Handler() with no Looper argument uses the Looper of the thread that creates the fragment.
     * So list and toast work runs there, whatever thread the network callbacks run on.
     */
    @SuppressLint("HandlerLeak")
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (rvView == null) {//离开此页后视图已解绑, 仍绑回保留的视图
                ButterKnife.bind(TaskSquareFragment.this, view);
            }
            switch (msg.what) {

                // Shows at most the first two VIP users: five users give a two-item list, one user
                // gives a one-item list, and none gives an empty list. subList returns a view
                // backed by mVipData.
                case GetVipDataSussces:
                    List<UserInfo> mtmpData2 = new ArrayList<>();
                    if (mVipData.size() > 0) {
                        mtmpData2 = mVipData.subList(0, Math.min(2, mVipData.size()));
                    }
                    //推荐会员
                    homeadapter2 = new MyPostersShareAdapter(mContext, mtmpData2);
                    // Tapping a user opens the QR card dialog, whose returned bitmap is shared in
                    // showDialog.
                    homeadapter2.setBackData(new MyPostersShareAdapter.setClickData() {
                        @Override
                        public void setClickBackData(UserInfo userInfo) {
                            showDialog(userInfo);
                        }
                    });
                    rvView2.setAdapter(homeadapter2);
                    break;
                case GetVipDataFailed:
                    MyShowToast.showShortToast(mContext, TipError);

                    break;
                case GetRecommendSussces:
                    // Only the first recommended user is shown, or none when the list is empty.
                    List<UserInfo> mtmpData = new ArrayList<>();
                    if (mRecomendData.size() > 0) {
                        mtmpData = mRecomendData.subList(0, 1);
                    }
                    homeadapter = new MyPostersShareAdapter(mContext, mtmpData);
                    rvView.setAdapter(homeadapter);
                    homeadapter.setBackData(new MyPostersShareAdapter.setClickData() {

                        @Override
                        public void setClickBackData(UserInfo userInfo) {
                            showDialog(userInfo);
                        }
                    });
                    break;
                case GetRecommendFailed:
                    MyShowToast.showShortToast(mContext, TipError);
                    break;

                // The data was stored by getSelectActivityPage before this message. setAdapter
                // chooses between rebuilding and appending from isLoadAdater.
                case GetActivityPageSussces:
                    setAdapter(recyclerViews1.getRecyclerView(), "refreshLayout1");
                    break;
                case GetActivityPageFailed:
                    MyShowToast.showShortToast(mContext, TipError);
                    break;
            }
            // Runs for every message, including codes without a case. So any finished request
            // dismisses the shared dialog, even while other requests are still pending.
            stopProgressDialog();
        }
    };


    //查询推荐用户
    public void GetRecommend() {
        // Fetches recommended users. On status "0" it replaces mRecomendData with data.records and
        // posts GetRecommendSussces; otherwise it posts GetRecommendFailed. Only fastjson's
        // JSONException is caught, and its text, like the error and failure texts, goes into
        // TipError before posting.
        startProgressDialog();
        OKHttpUtils
                .newBuilder()
                .url(recommend)
                .get()
                .build().
                enqueue(new OKHttpCallBack() {
                    @Override
                    public void onSuccess(Object data) {
                        try {
                            JSONObject mjsonResult1 = JSONObject.parseObject(data.toString());
                            Log.e("TAG", "----------------" + data.toString());
                            //获取用户信息
                            if (mjsonResult1.containsKey("status") && (mjsonResult1.getString("status").equals("0"))) {
                                JSONObject data1 = mjsonResult1.getJSONObject("data");
                                // The records array is serialised back to text and parsed into
                                // UserInfo objects.
                                mRecomendData = JSONObject.parseArray(data1.getJSONArray("records").toJSONString(), UserInfo.class);
                                mHandler.sendEmptyMessage(GetRecommendSussces);
                            } else {
                                mHandler.sendEmptyMessage(GetRecommendFailed);
                            }

                        } catch (com.alibaba.fastjson.JSONException e) {
                            TipError = "推荐用户返回异常";
                            mHandler.sendEmptyMessage(GetRecommendFailed);
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(int code) {
                        TipError = "推荐用户返回异常";
                        Log.e("TAG", "-----------------异常" + code);
                        mHandler.sendEmptyMessage(GetRecommendFailed);
                        super.onError(code);

                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        Log.e("TAG", "-----------------失败");
                        e.printStackTrace();
                        TipError = "推荐用户返回失败";
                        mHandler.sendEmptyMessage(GetRecommendFailed);
                        super.onFailure(call, e);
                    }
                }, tokens);
    }

    //查询vip用户
    public void GetVipUser() {
        // Same flow as GetRecommend against the VIP endpoint, filling mVipData and posting the VIP
        // message codes.
        startProgressDialog();
        OKHttpUtils
                .newBuilder()
                .url(queryVip)
                .get()
                .build().
                enqueue(new OKHttpCallBack() {
                    @Override
                    public void onSuccess(Object data) {
                        try {
                            JSONObject mjsonResult1 = JSONObject.parseObject(data.toString());
                            Log.e("TAG", "----------------" + data.toString());
                            //获取用户信息
                            if (mjsonResult1.containsKey("status") && (mjsonResult1.getString("status").equals("0"))) {
                                JSONObject data1 = mjsonResult1.getJSONObject("data");
                                mVipData = JSONObject.parseArray(data1.getJSONArray("records").toJSONString(), UserInfo.class);
                                mHandler.sendEmptyMessage(GetVipDataSussces);

                            } else {
                                mHandler.sendEmptyMessage(GetVipDataFailed);
                            }

                        } catch (com.alibaba.fastjson.JSONException e) {
                            TipError = "数据返回异常";
                            mHandler.sendEmptyMessage(GetVipDataFailed);
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(int code) {
                        TipError = "数据返回异常";
                        Log.e("TAG", "-----------------异常" + code);
                        mHandler.sendEmptyMessage(GetVipDataFailed);
                        super.onError(code);

                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        Log.e("TAG", "-----------------失败");
                        e.printStackTrace();
                        TipError = "数据返回失败";
                        mHandler.sendEmptyMessage(GetVipDataFailed);
                        super.onFailure(call, e);
                    }
                }, tokens);
    }

    //获取活动列表
    public void getSelectActivityPage(final String isLoadType, int Type) {
        // Requests one page of activities: the page sent is the IndexPage field, with MAX_PAGE
        // rows and the current feeType. isLoadType picks which list receives the records.
        startProgressDialog();
        // On a rebuild the accumulated list is emptied before the request is sent. A failed reload
        // therefore leaves it empty.
        if (isLoadAdater) {
            mListBusinessdata = new ArrayList<ListBusinessPageEntity>();
        }
        OKHttpUtils
                .newBuilder()
                .url(selectActivityPage)
                .get()
                .addParam("page", IndexPage)
                .addParam("rows", MAX_PAGE)
                .addParam("feeType", feeType)
                .build().
                enqueue(new OKHttpCallBack() {
                    @Override
                    public void onSuccess(Object data) {
                        try {
                            JSONObject mjsonResult = JSONObject.parseObject(data.toString());
                            Log.e("TAG", "---------------getSelectActivityPage:" + data.toString());
                            if (mjsonResult.containsKey("status") && (mjsonResult.getString("status").equals("0"))) {
                                // Page 1 replaces the list and later pages are appended. Example:
                                // page 1 returns 10 records, so the list holds 10. After a load
                                // more, page 2 returns 4, the list holds 14, and
                                // mNewListBusinessdata holds the 4 new records for setAdapter to
                                // append.
                                if (isLoadType.equals("refreshLayout1")) {
                                    if (IndexPage == 1) {
                                        // The records are parsed twice so the accumulated list and
                                        // the newest-page list are separate objects. Appending to
                                        // one later does not change the other.
                                        mListBusinessdata = JSON.parseArray(mjsonResult.getJSONObject("data").getJSONArray("records").toString(), ListBusinessPageEntity.class);
                                        mNewListBusinessdata = JSON.parseArray(mjsonResult.getJSONObject("data").getJSONArray("records").toString(), ListBusinessPageEntity.class);
                                    } else {
                                        List<ListBusinessPageEntity> mTmpHomeInfo = JSON.parseArray(mjsonResult.getJSONObject("data").getJSONArray("records").toString(), ListBusinessPageEntity.class);
                                        mNewListBusinessdata = JSON.parseArray(mjsonResult.getJSONObject("data").getJSONArray("records").toString(), ListBusinessPageEntity.class);

                                        mListBusinessdata.addAll(mTmpHomeInfo);
                                    }


                                } else {

                                    // The other load type pages with IndexPage2 and advances that
                                    // counter itself whenever a full page (MAX_PAGE or more
                                    // records) arrives.
                                    if (IndexPage2 == 1) {
                                        mListBusinessdata2 = JSON.parseArray(mjsonResult.getJSONObject("data").getJSONArray("records").toString(), ListBusinessPageEntity.class);

                                        mNewListBusinessdata = JSON.parseArray(mjsonResult.getJSONObject("data").getJSONArray("records").toString(), ListBusinessPageEntity.class);
                                    } else {
                                        List<ListBusinessPageEntity> mTmpHomeInfo = JSON.parseArray(mjsonResult.getJSONObject("data").getJSONArray("records").toString(), ListBusinessPageEntity.class);
                                        mNewListBusinessdata = JSON.parseArray(mjsonResult.getJSONObject("data").getJSONArray("records").toString(), ListBusinessPageEntity.class);

                                        mListBusinessdata2.addAll(mTmpHomeInfo);
                                    }

                                    if (mNewListBusinessdata.size() >= MAX_PAGE) {
                                        IndexPage2++;
                                    }

                                }

                                // The success code is posted for both load types.
                                mHandler.sendEmptyMessage(GetActivityPageSussces);

                            } else {
                                mHandler.sendEmptyMessage(GetActivityPageFailed);
                            }

                        } catch (com.alibaba.fastjson.JSONException e) {
                            TipError = "获取活动列表异常";
                            mHandler.sendEmptyMessage(GetActivityPageFailed);
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(int code) {
                        // The error code from the callback is appended to the toast text.
                        TipError = "获取活动列表异常onError" + code;
                        mHandler.sendEmptyMessage(GetActivityPageFailed);
                        super.onError(code);

                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        e.printStackTrace();
                        TipError = "获取活动列表失败";
                        mHandler.sendEmptyMessage(GetActivityPageFailed);
                        super.onFailure(call, e);
                    }
                }, tokens);
    }


    /**
     * When loading more, appends the newest page to the existing adapter. Otherwise (first load,
     * refresh or tab switch) it builds a new adapter over the full list and attaches it with a
     * vertical layout manager. The recyclerViews argument is used only when rebuilding.
     */
    private void setAdapter(XRecyclerView recyclerViews, String isLoadType) {

        if (adapter != null && !isLoadAdater) {
            adapter.addData(mNewListBusinessdata);
        } else {
            adapter = new BusinessAmbassadorAdapter(mContext, mListBusinessdata);
            recyclerViews.verticalLayoutManager(getActivity()).setAdapter(adapter);
            adapter.setData(mListBusinessdata);
            recyclerViews1.getRecyclerView().setPage(1, MAX_PAGE);

            // Share taps open the business QR share dialog for the tapped item.
            adapter.setInterface(new BusinessAmbassadorAdapter.FateBackDataInterface() {

                @Override
                public void ShareData(ListBusinessPageEntity data) {
                    Log.e("TAG", "------------");
                    showBueinessDialog(data);
                }

                @Override
                public void EnterDetail(ListBusinessPageEntity data) {
                    Log.e("TAG", "------------");
                }
            });

        }

        // Page state on the inner list is reset to page 1 after both paths.
        recyclerViews1.getRecyclerView().setPage(1, MAX_PAGE);
    }

    //获取头像
    public void GetPhotoStream() {
        // Sends an empty id with type "0". On a status other than "0", the server's message, if
        // present, becomes TipError. Its result codes only reach the handler's final
        // stopProgressDialog.
        startProgressDialog();
        OKHttpUtils
                .newBuilder()
                .url(getPhotoStream)
                .get()
                .addParam("id", "")
                .addParam("type", "0")
                .build().
                enqueue(new OKHttpCallBack() {
                    @Override
                    public void onSuccess(Object data) {
                        try {
                            JSONObject mjsonResult = JSONObject.parseObject(data.toString());
                            Log.e("TAG", "----------------GetselectDrpQrCodeByType:" + data.toString());
                            if (mjsonResult.containsKey("status") && (mjsonResult.getString("status").equals("0"))) {
                                mHandler.sendEmptyMessage(GetgetPhotoStreamSussces);
                            } else {
                                if (mjsonResult.containsKey("message")) {
                                    TipError = mjsonResult.getString("message");
                                }
                                mHandler.sendEmptyMessage(GetPhotoStreamFailed);
                            }

                        } catch (JSONException e) {
                            TipError = "获取头像失败";
                            mHandler.sendEmptyMessage(GetPhotoStreamFailed);
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(int code) {
                        TipError = "获取头像失败" + code;
                        mHandler.sendEmptyMessage(GetPhotoStreamFailed);
                        super.onError(code);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        e.printStackTrace();
                        TipError = "获取头像错误";
                        mHandler.sendEmptyMessage(GetPhotoStreamFailed);
                        super.onFailure(call, e);
                    }
                }, tokens);
    }

    /**
     * Same flow as GetPhotoStream against the member endpoint with type "2", posting the member
     * codes.
     */
    public void GetmemberCommon() {
        startProgressDialog();
        OKHttpUtils
                .newBuilder()
                .url(memberCommon)
                .get()
                .addParam("id", "")
                .addParam("type", "2")
                .build().
                enqueue(new OKHttpCallBack() {
                    @Override
                    public void onSuccess(Object data) {
                        try {
                            JSONObject mjsonResult = JSONObject.parseObject(data.toString());
                            Log.e("TAG", "----------------GetselectDrpQrCodeByType:" + data.toString());
                            if (mjsonResult.containsKey("status") && (mjsonResult.getString("status").equals("0"))) {
                                mHandler.sendEmptyMessage(GetgetmemberCommonSussces);
                            } else {
                                if (mjsonResult.containsKey("message")) {
                                    TipError = mjsonResult.getString("message");
                                }
                                mHandler.sendEmptyMessage(GetmemberCommonFailed);
                            }

                        } catch (JSONException e) {
                            TipError = "获取头像失败";
                            mHandler.sendEmptyMessage(GetmemberCommonFailed);
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(int code) {
                        TipError = "获取头像失败" + code;
                        mHandler.sendEmptyMessage(GetmemberCommonFailed);
                        super.onError(code);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        e.printStackTrace();
                        TipError = "获取头像错误";
                        mHandler.sendEmptyMessage(GetmemberCommonFailed);
                        super.onFailure(call, e);
                    }
                }, tokens);
    }


    /**
     * Creates the dialog lazily, because stopProgressDialog drops it after dismissing. mContext
     * must be an AmbassadorMainFragmentActivity, since it is cast before the isFinishing check.
     * Showing is skipped once that activity is finishing.
     */
    public void startProgressDialog() {
        if (progressDialog == null) {
            progressDialog = CustomProgressDialog.createDialog(mContext);
        }
        if ((AmbassadorMainFragmentActivity) mContext != null && !((AmbassadorMainFragmentActivity) mContext).isFinishing()) {
            progressDialog.show();
        }
    }

    public void stopProgressDialog() {
        Log.e("TAG", "------------------" + (progressDialog != null) + "-----------------" + (progressDialog != null && progressDialog.isShowing()));

        if (progressDialog != null && progressDialog.isShowing()) {
            // Clearing the reference makes the next startProgressDialog build a fresh dialog.
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    /**
     * Hides the empty state and marks the next response as an append. After 500 ms it ends the
     * load-more animation and requests the next page only if the accumulated list has at least
     * MAX_PAGE items. Example: 7 items after page 1 means no request, while 10 moves IndexPage to
     * 2.
     */
    @Override
    public void onLoadMore(final RefreshLayout refreshLayout) {
        llNodata.setVisibility(View.GONE);
        isLoadAdater = false;
        if (refreshLayout1.getVisibility() == View.VISIBLE) {
            refreshLayout.getLayout().postDelayed(new Runnable() {
                @Override
                public void run() {
                    refreshLayout.finishLoadMore();
                    refreshLayout.resetNoMoreData();//恢复上拉状态
                    if (mListBusinessdata.size() >= MAX_PAGE) {
                        IndexPage++;
                        getSelectActivityPage("refreshLayout1", IndexPage);
                    }

                }
            }, 500);
        }
    }

    /**
     * Marks the next response as a rebuild. After 500 ms it resets to page 1, ends the refresh
     * animation and reloads, so the animation stops before the new data arrives.
     */
    @Override
    public void onRefresh(final RefreshLayout refreshLayout) {
        llNodata.setVisibility(View.GONE);
        isLoadAdater = true;
        if (refreshLayout1.getVisibility() == View.VISIBLE) {
            refreshLayout.getLayout().postDelayed(new Runnable() {
                @Override
                public void run() {
                    IndexPage = 1;
                    refreshLayout.finishRefresh();//传入false表示刷新失败
                    getSelectActivityPage("refreshLayout1", IndexPage);

                }
            }, 500);
        }
    }

    /**
     * Opens the QR card dialog for a user. When the dialog returns a bitmap, it is shown in
     * iv_test and sent as an image message with a thumbnail through api, so onCreateView must
     * already have created api.
     */
    private void showDialog(UserInfo data) {
        dialog = new QrPostersBusinessCardDialog(mContext, data);
        dialog.setBackData(new QrPostersBusinessCardDialog.BackDataOperation() {
            @Override
            public void setData(String string, Bitmap bitmap) {
                iv_test.setImageBitmap(bitmap);
                WXImageObject imageObject = new WXImageObject(bitmap);
                WXMediaMessage msg = new WXMediaMessage();
                msg.mediaObject = imageObject;
                Bitmap thumbBmp = null;
                // Scaled with filtering to THUMB_SIZE on both sides, without keeping the source
                // aspect ratio.
                thumbBmp = Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE, true);
                msg.thumbData = PicFileUtils.bmpToByteArray(thumbBmp, true);

                SendMessageToWX.Req req = new SendMessageToWX.Req();
                // Tags the request with "img" followed by the current time in milliseconds.
                req.transaction = buildTransaction("img");
                req.message = msg;
                req.scene = 0;
                api.sendReq(req);
            }
        });
        dialog.show();
    }

    /**
     * Same sharing flow as showDialog, for an activity item's QR share dialog.
     */
    private void showBueinessDialog(ListBusinessPageEntity data) {
        qrBusiness = new QrBusinessShareDialog(mContext, data);
        qrBusiness.setBackData(new QrBusinessShareDialog.BackDataOperation() {
            @Override
            public void setData(String string, Bitmap bitmap) {
                iv_test.setImageBitmap(bitmap);
                WXImageObject imageObject = new WXImageObject(bitmap);
                WXMediaMessage msg = new WXMediaMessage();
                msg.mediaObject = imageObject;
                Bitmap thumbBmp = null;
                thumbBmp = Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE, true);
                msg.thumbData = PicFileUtils.bmpToByteArray(thumbBmp, true);

                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = buildTransaction("img");
                req.message = msg;
                req.scene = 0;
                api.sendReq(req);
            }
        });
        qrBusiness.show();
    }

    /**
     * Puts the type in front of the current millisecond count, or returns the count alone when
     * type is null. Two calls in the same millisecond with the same type give the same value.
     */
    private String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

}
