/*
 * Shows a paged list of activities under an image carousel, with location, time, activity-type and
 * fee filters that drive the list request. Loading follows a fixed chain: getSelectActivityBanner
 * fetches carousel items and posts its result to mHandler, and the handler then calls
 * getSelectActivityPage whether or not the carousel succeeded. The list result is posted back the
 * same way, and initAdapter shows it. Network callbacks only fill the shared lists and TipError
 * and send a message code, leaving widget work to the handler. IndexPage and isLoadAdater are
 * shared by both requests; they decide whether a response replaces the list and rebuilds the
 * adapter or is appended to it.
 */
package com.pelsavel.friendstochat.fragment.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.widget.NestedScrollView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.pelsavel.friendstochat.R;
import com.pelsavel.friendstochat.activity.MainFragmentActivity;
import com.pelsavel.friendstochat.adapter.businessadapter.OnItemClickListener;
import com.pelsavel.friendstochat.base.app;
import com.pelsavel.friendstochat.fragment.main.Business.BusinessDetailActivity;
import com.pelsavel.friendstochat.mode.ListBusinessPageEntity;
import com.pelsavel.friendstochat.tools.MyShowToast;
import com.pelsavel.friendstochat.tools.net.OKHttpCallBack;
import com.pelsavel.friendstochat.tools.net.OKHttpUtils;
import com.pelsavel.friendstochat.view.CustomProgressDialog;
import com.pelsavel.friendstochat.view.XRecyclerView.XRecyclerContentLayout;
import com.pelsavel.friendstochat.view.XRecyclerView.XRecyclerView;
import com.pelsavel.friendstochat.view.popWindowView.SelectFilterWindow;
import com.pelsavel.friendstochat.view.popWindowView.SelectPopupWindow;
import com.youth.banner.Banner;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * The view fields are filled by BusinessFragment$$ViewBinder and set to null again in
 * onDestroyView. Any code that may run after the view is gone has to tolerate null fields.
 */
public class BusinessFragment extends Fragment implements OnRefreshListener, OnRefreshLoadMoreListener, View.OnClickListener {
    Banner banner;
    TextView tvLoc;
    TextView tvTime;
    TextView tvBusiness;
    TextView tvToll;
    LinearLayout includeToolbarBusiness;

    XRecyclerContentLayout contentLayout;
    SmartRefreshLayout mRefreshLayout;
    NestedScrollView nsvBottomview;
    LinearLayout ll_filterview;

    /**
     * Inflated once and kept across view re-creation; onCreateView runs the setup steps only while
     * this is still null.
     */
    View view;
    Context mContext;
    BusinessWrapDataAdapter adapter;

    /**
     * Message codes sent to mHandler by the two request callbacks; each code selects one branch of
     * handleMessage.
     */
    public static final int Get_DataSussces = 0x0;
    public static final int Get_DataFailed = 0x1;
    public static final int Get_DataBannerSussces = 0x2;
    public static final int Get_DataBannerFailed = 0x3;
    final int MAX_PAGE = 10;
    int imageY = 0;
    CustomProgressDialog progressDialog;
    /**
     * Token taken from app. When it is null or empty, tokens stays null and both requests are
     * enqueued with null tokens.
     */
    String accessTokens;
    Map<String, String> tokens = null;

    List<String> strings = new ArrayList<>();
    /**
     * True after a pull-to-refresh or a filter change, so the next successful list response builds
     * a new adapter over the full list instead of appending. onLoadMore sets it back to false.
     */
    boolean isLoadAdater = false;
    /**
     * mListBusinessdata holds every loaded row and backs both the adapter and the item-click
     * lookup. mNewListBusinessdata holds only the latest page; it supplies the rows to append and
     * decides whether another page exists.
     */
    List<ListBusinessPageEntity> mListBusinessdata = new ArrayList<>();
    List<ListBusinessPageEntity> mNewListBusinessdata = new ArrayList<>();
    /**
     * The carousel items use the same split: the cumulative list feeds initPic, and the latest
     * response only decides whether initPic runs.
     */
    List<ListBusinessPageEntity> mPicFrienddata = new ArrayList<>();
    List<ListBusinessPageEntity> mNewPicFrienddata = new ArrayList<>();
    /**
     * These filter values go out as query parameters with every list request. The empty strings,
     * and the text "null" for feeType, match the ids of the "全部" entries built in initData.
     */
    String LocAddress = "";
    String TimeFilter = "";
    String activityType = "";
    String feeType = "null";
    /**
     * One-based page number used by both requests. It is reset to 1 on refresh and on each filter
     * change, and only the list response advances it.
     */
    int IndexPage = 1;
    String selectActivityPage = "http://203.0.113.10:8085/yd-app//api/activity/selectActivityPage";
    String selectActivityBanner = "http://203.0.113.10:8085/yd-app//api/activity/selectActivityBanner";
    /**
     * Toast text for failures. Callbacks overwrite it before sending a failure code, so the toast
     * shows the message of the latest failure.
     */
    String TipError = "获取列表失败";

    /**
     * Handler() with no Looper binds to the thread that creates the fragment. handleMessage
     * therefore runs on that thread, which is where the widget updates below happen.
     */
    Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Every result dismisses the progress dialog first. The banner branches then start the
            // list request, which shows the dialog again.
            stopProgressDialog();
            switch (msg.what) {
                case Get_DataSussces:
                    initAdapter();
                    break;
                case Get_DataFailed:
                    if (getActivity() != null) {
                        MyShowToast.showShortToast(getActivity(), TipError);
                    }
                    break;
                case Get_DataBannerSussces:
                    // Carousel images are replaced only when the last response returned at least
                    // one item; an empty response leaves the current images in place.
                    if (banner != null && mNewPicFrienddata.size() > 0) {
                        initPic();
                    }
                    // The list request always follows the carousel request, so a failed carousel
                    // still loads the list.
                    getSelectActivityPage();
                    Log.e("TAG", "---------------Banner长度:" + mPicFrienddata.size());
                    break;
                case Get_DataBannerFailed:
                    if (getActivity() != null) {
                        MyShowToast.showShortToast(getActivity(), TipError);
                    }
                    getSelectActivityPage();
                    break;
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Because the view survives onDestroyView, data, views and listeners are set up only on
        // the first call. Repeating initData would add every filter entry a second time.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_main_business, null);
            ButterKnife.bind(this, view);
            initData();
            initView();
            initEvent();
        }
        // onDestroyView unbinds and nulls the view fields, so a re-created view needs binding
        // again even when setup is skipped.
        ButterKnife.bind(this, view);

        return view;
    }

    private void initView() {
        mContext = getContext();
        accessTokens = app.getToken();
        if (accessTokens != null && !accessTokens.equals("")) {
            tokens = app.getMapToken(accessTokens);
        }
        // Starts the banner-then-list chain that fills the first page.
        getSelectActivityBanner();
        // Pull-to-refresh is handled by the surrounding SmartRefreshLayout rather than by the
        // inner list.
        contentLayout.getRecyclerView().setRefreshEnabled(false);
    }

    /**
     * Builds the options of the three filter popups. Each map's "ids" is the value sent to the
     * server and "Name" is the label shown on the tab. The "全部" entries use an empty id, or the
     * text "null" for the fee filter, so choosing them restores the fields' initial values.
     */
    private void initData() {
        Map<String, String> map1 = new HashMap<>();
        map1.put("ids", "1");
        map1.put("Name", "今天");
        Map<String, String> map2 = new HashMap<>();
        map2.put("ids", "2");
        map2.put("Name", "明天");
        Map<String, String> map3 = new HashMap<>();
        map3.put("ids", "3");
        map3.put("Name", "本周末");
        Map<String, String> map4 = new HashMap<>();
        map4.put("ids", "4");
        map4.put("Name", "最近一周");
        Map<String, String> map5 = new HashMap<>();
        map5.put("ids", "");
        map5.put("Name", "全部");
        TimeData.add(map1);
        TimeData.add(map2);
        TimeData.add(map3);
        TimeData.add(map4);
        TimeData.add(map5);
        Map<String, String> map6 = new HashMap<>();
        map6.put("ids", "1");
        map6.put("Name", "政企活动");
        Map<String, String> map7 = new HashMap<>();
        map7.put("ids", "2");
        map7.put("Name", "精品活动");
        Map<String, String> map8 = new HashMap<>();
        map8.put("ids", "3");
        map8.put("Name", "线上活动");
        Map<String, String> map9 = new HashMap<>();
        map9.put("ids", "");
        map9.put("Name", "全部");
        BusinessData.add(map6);
        BusinessData.add(map7);
        BusinessData.add(map8);
        BusinessData.add(map9);
        Map<String, String> map10 = new HashMap<>();
        map10.put("ids", "null");
        map10.put("Name", "全部");
        Map<String, String> map11 = new HashMap<>();
        map11.put("ids", "1");
        map11.put("Name", "免费");
        Map<String, String> map12 = new HashMap<>();
        map12.put("ids", "0");
        map12.put("Name", "收费");
        TypeData.add(map11);
        TypeData.add(map12);
        TypeData.add(map10);
    }

    private void initEvent() {
        // Both pull-to-refresh and load-more arrive at this fragment through onRefresh and
        // onLoadMore.
        mRefreshLayout.setOnRefreshLoadMoreListener(BusinessFragment.this);
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(mContext));

        //设置 Banner 样式
        banner.setBannerStyle(1);
        //设置指示器位置（当banner模式中有指示器时）
        banner.setIndicatorGravity(6);
        //设置是否允许自动轮播
        banner.isAutoPlay(true);
        //设置轮播时间间隔，单位毫秒
        banner.setDelayTime(5000);

        // Carousel taps are received but do nothing.
        banner.setOnBannerClickListener(new Banner.OnBannerClickListener() {
            @Override
            public void OnBannerClick(View view, int position) {

            }
        });
        tvLoc.setOnClickListener(this);
        tvTime.setOnClickListener(this);
        tvBusiness.setOnClickListener(this);
        tvToll.setOnClickListener(this);
    }

    private void initPic() {
        // Built from the cumulative carousel list, so after later pages the carousel shows items
        // from all loaded pages. Each picture value is handed to Glide as its load source.
        List listpath = new ArrayList<>();
        for (int i = 0; i < mPicFrienddata.size(); i++) {
            listpath.add(mPicFrienddata.get(i).getPicture());
        }
        //设置图片加载器
        banner.setImages(listpath, new Banner.OnLoadImageListener() {
            @Override
            public void OnLoadImage(ImageView view, Object url) {
                System.out.println("加载中");
                Glide.with(mContext).load(url).into(view);
                System.out.println("加载完");
            }
        });
    }

    /**
     * With an adapter already present and isLoadAdater false, only the latest page is appended.
     * Otherwise, on the first load or after a refresh or filter change, a new adapter is built
     * over the cumulative list and attached with a vertical layout manager.
     */
    private void initAdapter() {
        // Rebinds in case onDestroyView already cleared the fields before the response arrived.
        if (contentLayout == null) {
            ButterKnife.bind(this, view);
        }
        XRecyclerView recyclerView = contentLayout.getRecyclerView();
        if (adapter != null && !isLoadAdater) {
            adapter.addData(mNewListBusinessdata);
        } else {
            adapter = new BusinessWrapDataAdapter(mContext, mListBusinessdata);
            recyclerView.verticalLayoutManager(getActivity()).setAdapter(adapter);
            adapter.setData(mListBusinessdata);
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public boolean onItemClick(View view, int position) {
                    // Looks the item up in mListBusinessdata by position, which relies on the
                    // adapter showing rows in the same order as that list.
                    ListBusinessPageEntity item = mListBusinessdata.get(position);
                    Intent intent = new Intent(getActivity(), BusinessDetailActivity.class);
                    // The detail screen receives the sign-up end under the key StartData, along
                    // with the activity id, the switch flag and a marker for the source screen.
                    intent.putExtra("StartData", item.getSignUpEnd());
                    intent.putExtra("BusinessId", item.getActivityId());
                    intent.putExtra("IsUseSwitch", item.getIsUseSwitch());
                    intent.putExtra("SkipType", "BusinessList");
                    startActivity(intent);
                    return true;
                }
            });
        }
        contentLayout.getRecyclerView().setPage(1, MAX_PAGE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound fields; the kept view is bound again in onCreateView.
        ButterKnife.unbind(this);
    }

    /*
     * 上拉加载更多
     * */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        Log.e("TAG", "------------------数据加载");
        // Load-more must append, so the next list response adds to the existing adapter instead of
        // replacing it.
        isLoadAdater = false;
        refreshLayout.getLayout().postDelayed(new Runnable() {
            @Override
            public void run() {
                // A full page of 10 rows means another page may exist, and that response has
                // already advanced IndexPage. Example: page 1 returned 10 rows, so IndexPage
                // became 2 and this requests page 2 of the carousel and then the list. Had page 1
                // returned 7 rows, nothing would be requested.
                if (mNewListBusinessdata.size() >= 10) {
                    getSelectActivityBanner();
                }
                refreshLayout.finishLoadMore();
                // resetNoMoreData keeps load-more usable even when no further page was requested.
                refreshLayout.resetNoMoreData();
            }
        }, 500);
    }

    /*
     * 下拉刷新事件，获取最新列表数据并刷新到列表
     * */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A refresh starts again from page 1 and forces a new adapter over the replaced list.
        isLoadAdater = true;
        IndexPage = 1;
        refreshLayout.getLayout().postDelayed(new Runnable() {
            @Override
            public void run() {
                //数据刷新完成后，再获取列表展示，
                refreshLayout.finishRefresh();
                //避免上拉加载不能使用
                refreshLayout.resetNoMoreData();
                // Fetches the carousel and list again after the 500 ms delay, since the chain
                // always starts with the carousel.
                getSelectActivityBanner();
            }
        }, 500);
    }

    //获取活动列表
    public void getSelectActivityPage() {
        startProgressDialog(getActivity());
        // Cleared before the request, so until the response arrives onLoadMore sees an empty page
        // and requests nothing more.
        mNewListBusinessdata = new ArrayList<>();
        // rows is fixed at 10, the same threshold the response uses to decide whether to advance
        // IndexPage. The filter fields are sent as they are, including empty strings.
        OKHttpUtils.newBuilder()
                .url(selectActivityPage)
                .get()
                .addParam("page", IndexPage)
                .addParam("rows", 10)
                .addParam("timeType", TimeFilter)
                .addParam("feeType", feeType)
                .addParam("activityType", activityType)
                .addParam("addressCity", LocAddress)
                .build()
                .enqueue(new OKHttpCallBack() {
                    @Override
                    public void onSuccess(Object Object) {
                        try {
                            JSONObject json = JSONObject.parseObject(Object.toString());
                            Log.e("TAG", "---------------getSelectActivityPage:" + Object.toString());
                            // Only status "0" counts as success. Anything else, including a
                            // missing status, is reported with the current TipError.
                            if (json.containsKey("status")&&json.getString("status").equals("0")) {
                                // Page 1 replaces the cumulative list and later pages append to
                                // it. The records array is parsed twice so the cumulative list and
                                // the latest-page list are separate objects, and appending to one
                                // does not change the other.
                                if (IndexPage == 1) {
                                    mListBusinessdata = JSON.parseArray(json.getJSONObject("data").getJSONArray("records").toString(), ListBusinessPageEntity.class);
                                    mNewListBusinessdata = JSON.parseArray(json.getJSONObject("data").getJSONArray("records").toString(), ListBusinessPageEntity.class);
                                } else {
                                    List<ListBusinessPageEntity> mListData = JSON.parseArray(json.getJSONObject("data").getJSONArray("records").toString(), ListBusinessPageEntity.class);
                                    mNewListBusinessdata = JSON.parseArray(json.getJSONObject("data").getJSONArray("records").toString(), ListBusinessPageEntity.class);
                                    mListBusinessdata.addAll(mListData);
                                }
                                // A short page leaves IndexPage unchanged, which also stops
                                // onLoadMore from asking for more. Example: 10 records on page 3
                                // make IndexPage 4, while 6 records keep it at 3.
                                if (mNewListBusinessdata.size() >= 10)
                                    IndexPage += 1;
                                mHandler.sendEmptyMessage(Get_DataSussces);
                            } else {
                                mHandler.sendEmptyMessage(Get_DataFailed);
                            }
                        } catch (JSONException e) {
                            // A parse error replaces TipError before the failure code is sent, so
                            // the toast names the list parse error.
                            TipError = "获取活动列表异常";
                            mHandler.sendEmptyMessage(Get_DataFailed);
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(int code) {
                        // The HTTP error code is appended to the toast text.
                        TipError = "获取活动列表异常onError" + code;
                        mHandler.sendEmptyMessage(Get_DataFailed);
                        super.onError(code);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        e.printStackTrace();
                        TipError = "获取活动列表失败";
                        mHandler.sendEmptyMessage(Get_DataFailed);
                        super.onFailure(call, e);
                    }
                }, tokens);
    }

    //获取轮播图列表
    public void getSelectActivityBanner() {
        // Reset so that only this response's items count toward the non-empty check in the
        // handler.
        mNewPicFrienddata = new ArrayList<>();
        startProgressDialog(getActivity());
        // Sends the same IndexPage as the list request, so load-more also pages the carousel. No
        // filter values are sent with it.
        OKHttpUtils.newBuilder()
                .url(selectActivityBanner)
                .get()
                .addParam("page", IndexPage)
                .addParam("rows", 10)
                .build()
                .enqueue(new OKHttpCallBack() {
                    @Override
                    public void onSuccess(Object Object) {
                        try {
                            JSONObject json = JSONObject.parseObject(Object.toString());
                            // Unlike the list response, the items sit directly in the data array.
                            // Page 1 replaces the carousel items and later pages append to them.
                            if (json.containsKey("status")&&json.getString("status").equals("0")) {
                                if (IndexPage == 1) {
                                    mPicFrienddata = JSON.parseArray(json.getJSONArray("data").toString(), ListBusinessPageEntity.class);
                                    mNewPicFrienddata = JSON.parseArray(json.getJSONArray("data").toString(), ListBusinessPageEntity.class);
                                } else {
                                    mNewPicFrienddata = JSON.parseArray(json.getJSONArray("data").toString(), ListBusinessPageEntity.class);
                                    List<ListBusinessPageEntity> mListPicdata = JSON.parseArray(json.getJSONArray("data").toString(), ListBusinessPageEntity.class);
                                    mPicFrienddata.addAll(mListPicdata);
                                }
                                mHandler.sendEmptyMessage(Get_DataBannerSussces);
                            } else {
                                mHandler.sendEmptyMessage(Get_DataBannerFailed);
                            }
                        } catch (JSONException e) {
                            TipError = "获取图片列表异常";
                            mHandler.sendEmptyMessage(Get_DataBannerFailed);
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(int code) {
                        TipError = "获取图片列表异常onError" + code;
                        mHandler.sendEmptyMessage(Get_DataBannerFailed);
                        super.onError(code);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        e.printStackTrace();
                        TipError = "获取图片列表失败";
                        mHandler.sendEmptyMessage(Get_DataBannerFailed);
                        super.onFailure(call, e);
                    }
                }, tokens);
    }

    /**
     * Option lists for the time, activity-type and fee popups, filled once by initData.
     */
    List<Map<String, String>> TimeData = new ArrayList<>();
    List<Map<String, String>> BusinessData = new ArrayList<>();
    List<Map<String, String>> TypeData = new ArrayList<>();
    /**
     * The location popup is built once and reused, while the filter popup is rebuilt on every open
     * with the list for the tapped tab.
     */
    private SelectPopupWindow mPopupWindow = null;
    private SelectFilterWindow mPopupWindowD = null;
    /**
     * Records which tab opened the filter popup: "0" for time, "1" for activity type, "2" for fee.
     * selectCategoryD uses it to choose which field to update.
     */
    String showType = "0";

    private void showPerforWindow(View view) {
        if (null == mPopupWindow) {
            // The province and city choices come from app.ProvincesItems and app.CityItems as they
            // stand on first use.
            mPopupWindow = new SelectPopupWindow(app.ProvincesItems, app.CityItems, getActivity(), selectCategory);
        }
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
        // Shown below the tapped tab, shifted 5 px to the left.
        mPopupWindow.showAsDropDown(view, -5, 0);
    }

    private void showFilterWindow(View view, List<Map<String, String>> TypeData) {
        mPopupWindowD = new SelectFilterWindow(TypeData, getActivity(), selectCategoryD);
        mPopupWindowD.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
        mPopupWindowD.showAsDropDown(view, -5, 0);
    }

    /**
     * A location choice restarts paging at page 1, rebuilds the adapter and reloads only the list,
     * without a new carousel request.
     */
    private SelectPopupWindow.SelectCategory selectCategory = new SelectPopupWindow.SelectCategory() {
        @Override
        public void selectCategory(String province, String city) {
            Log.e("TAG", "--------------" + city);
            // 新的筛选条件从第一页重新加载
            isLoadAdater = true;
            IndexPage = 1;
            // Choosing "不限" as the province clears the address filter. Otherwise province and city
            // are joined with no separator, so province P and city C send PC.
            if (!province.equals("不限")) {
                LocAddress = province + city;
            } else {
                LocAddress = "";
            }
            tvLoc.setText(city);
            getSelectActivityPage();
        }
    };
    private SelectFilterWindow.SelectCategory selectCategoryD = new SelectFilterWindow.SelectCategory() {
        @Override
        public void selectCategoryD(Map<String, String> data) {
            Log.e("TAG", "--------------" + data.get("Name"));
            isLoadAdater = true;
            IndexPage = 1;
            // showType was set by the tab tapped in onClick, so the chosen ids goes into the
            // matching filter field and the label onto that tab.
            if (showType.equals("0")) {
                TimeFilter = data.get("ids");
                tvTime.setText(data.get("Name"));
            } else if (showType.equals("1")) {
                activityType = data.get("ids");
                tvBusiness.setText(data.get("Name"));
            } else if (showType.equals("2")) {
                feeType = data.get("ids");
                tvToll.setText(data.get("Name"));
            }
            // As with a location choice, only the list is reloaded, from page 1, without a new
            // carousel request.
            getSelectActivityPage();
        }
    };

    /**
     * 设置窗口背景透明度
     */
    private void darkenBackground(Float bgcolor) {
        // Sets the activity window's alpha to the given value and adds FLAG_DIM_BEHIND, which
        // requires getActivity() to be non-null at call time.
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgcolor;
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getActivity().getWindow().setAttributes(lp);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_loc:
                showPerforWindow(v);
                break;
            case R.id.tv_time:
                showType = "0";
                List<Map<String, String>> showTypeTime = TimeData;
                showFilterWindow(v, showTypeTime);
                break;
            case R.id.tv_business:
                showType = "1";
                List<Map<String, String>> TypeBusiness = BusinessData;
                showFilterWindow(v, TypeBusiness);
                break;
            case R.id.tv_toll:
                showType = "2";
                List<Map<String, String>> TypeToll = TypeData;
                showFilterWindow(v, TypeToll);
                break;
        }
    }

    /**
     * Creates the dialog on first use and reuses it until stopProgressDialog drops it. The context
     * is cast to MainFragmentActivity, so the fragment must be hosted by that activity, and the
     * dialog is not shown while the activity is finishing.
     */
    public void startProgressDialog(Context context) {
        if (null == progressDialog) {
            progressDialog = CustomProgressDialog.createDialog(context);
        }
        MainFragmentActivity mMainFragmentActivity = (MainFragmentActivity) context;
        if (mMainFragmentActivity != null && !mMainFragmentActivity.isFinishing())
            progressDialog.show();
    }

    public void stopProgressDialog() {
        Log.e("TAG", "------------------" + (progressDialog != null) + "-----------------" + (progressDialog != null && progressDialog.isShowing()));
        // Dropping the reference after dismissing makes the next start create a new dialog for the
        // current activity. A dialog that is not showing is kept.
        if (null != progressDialog && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }
}
