/*
 * Shows the user's bound bank cards in a pull-to-refresh list and opens the card screen to add a
 * card or open an existing one. init reads the access token, sets up the title bar and listeners,
 * then calls getSelectBankInfo, which requests one page of ten cards. The network callback only
 * updates the two lists, the page index and TipError, then posts a message code to mHandler.
 * mHandler toggles the empty and add-card views, shows errors, and builds or notifies the adapter.
 * Refresh, load-more and a successful return from the card screen all re-enter getSelectBankInfo,
 * with IndexPage and isLoadAdater deciding whether results replace or extend the list.
 */
package com.pelsavel.friendstochat.activity.ambassador.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import com.pelsavel.friendstochat.R;
import com.pelsavel.friendstochat.adapter.ambassadoradapter.MyAmbassadorCardListviewAdapter;
import com.pelsavel.friendstochat.base.BaseActivity;
import com.pelsavel.friendstochat.base.app;
import com.pelsavel.friendstochat.mode.Ambassador.MyCardInfoEntity;
import com.pelsavel.friendstochat.tools.net.OKHttpCallBack;
import com.pelsavel.friendstochat.tools.net.OKHttpUtils;
import com.pelsavel.friendstochat.view.CustomProgressDialog;
import com.pelsavel.friendstochat.view.MyTitleView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class MineBindsCardsInfoActivity extends BaseActivity implements View.OnClickListener, OnRefreshListener, OnRefreshLoadMoreListener {

    // Views are bound by MineBindsCardsInfoActivity$$ViewBinder
    MyTitleView MyTitle;
    ListView recyclerViews;
    Button btnNotdata;
    TextView tvNodata;
    LinearLayout llNodata;
    RelativeLayout loading;
    SmartRefreshLayout refreshLayout;
    LinearLayout ll_addbank;

    /**
     * Empty until init reads it. If it stays null or empty, tokens remains null, and that null is
     * what the request passes to enqueue.
     */
    String accessTokens = "";
    Map<String, String> tokens = null;
    String selectDrpBankInfo = "http://203.0.113.10:8085/yd-app//rest/drp/selectDrpBankInfo";
    /**
     * Message codes posted to mHandler. Each failure path sets TipError before sending
     * Get_DataFailed, so the toast shows the matching text.
     */
    final int Get_DataSussces = 0;
    final int Get_DataFailed = 1;
    /**
     * mBusinessdata is the full list the adapter is built over. mNewBusinessdata holds only the
     * latest page, and its size decides whether another page exists.
     */
    List<MyCardInfoEntity> mBusinessdata = new ArrayList<>();
    List<MyCardInfoEntity> mNewBusinessdata = new ArrayList<>();
    private final int recyMessage = 1234;
    CustomProgressDialog progressDialog;
    /**
     * Text of the failure toast; every failure path overwrites it before posting Get_DataFailed.
     */
    String TipError = "获取列表失败";
    MyAmbassadorCardListviewAdapter adapter;//列表adapter

    @Override
    public int getLayoutId() {
        return R.layout.activity_mine_binds_cards_info;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        accessTokens = app.getAmbassadoraccessTokens();
        if (accessTokens != null && !accessTokens.equals("")) {
            tokens = app.getMapToken(accessTokens);
        }
        ButterKnife.bind(this);
        setMargin(MyTitle, getStatusBarHeight(this));
        initView();
        getSelectBankInfo();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    public void setTopColor(int colorId) {

    }

    private void initView() {
        MyTitle.setTitle(true, "银行卡");
        MyTitle.setLeftIconOnClickListener(true, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
        refreshLayout.setOnRefreshLoadMoreListener(this);//刷新后的监听
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));//头部
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        btnNotdata.setOnClickListener(this);
        ll_addbank.setOnClickListener(this);
    }

    /**
     * 获取银行卡列表
     */
    private int IndexPage = 1;
    /**
     * IndexPage is the 1-based page requested next. When isLoadAdater is true, setAdapter builds a
     * new adapter instead of notifying the current one.
     */
    boolean isLoadAdater = false;

    /**
     * Shows the progress dialog, then requests page IndexPage with ten rows. The result reaches
     * the views only through mHandler. The success, error and failure paths each post one message,
     * and handling that message dismisses the dialog.
     */
    public void getSelectBankInfo() {
        startProgressDialog(this);
        OKHttpUtils.newBuilder()
                .url(selectDrpBankInfo)
                .get()
                .addParam("page", IndexPage)
                .addParam("rows", "10")
                .build()
                .enqueue(new OKHttpCallBack() {
                    @Override
                    public void onSuccess(Object data) {
                        try {
                            JSONObject jsonObject = JSONObject.parseObject(data.toString());
                            Log.e("TAG", "----------------" + jsonObject.getString("status"));
                            // Only a status of "0" counts as success. A missing status or any
                            // other value goes to the failure branch.
                            if (jsonObject.containsKey("status") && jsonObject.getString("status").equals("0")) {
                                // Page 1 replaces mBusinessdata with a new list, while later pages
                                // are appended to the existing list object.
                                if (IndexPage == 1) {
                                    mBusinessdata = JSON.parseArray(jsonObject.getJSONArray("data").toString(), MyCardInfoEntity.class);
                                    mNewBusinessdata = JSON.parseArray(jsonObject.getJSONArray("data").toString(), MyCardInfoEntity.class);
                                } else {
                                    mNewBusinessdata = JSON.parseArray(jsonObject.getJSONArray("data").toString(), MyCardInfoEntity.class);
                                    mNewBusinessdata = JSON.parseArray(jsonObject.getJSONArray("data").toString(), MyCardInfoEntity.class);
                                    mBusinessdata.addAll(mNewBusinessdata);
                                }
                                // A full page means more may follow, so the index advances; a
                                // short page keeps it. For example, 10 cards on page 1 move
                                // IndexPage to 2, while 7 cards leave it at 1 and onLoadMore then
                                // skips the request.
                                if (mNewBusinessdata.size() >= MAX_PAGE) {
                                    IndexPage++;
                                }
                                // mHandler is created with the no-argument Handler constructor
                                // while the activity is built, so its handleMessage runs on the UI
                                // thread's looper rather than in this callback.
                                mHandler.sendEmptyMessage(Get_DataSussces);
                            } else {
                                TipError = "获取数据异常";
                                mHandler.sendEmptyMessage(Get_DataFailed);
                            }
                        } catch (JSONException e) {
                            TipError = "获取列表异常";// JSON解析异常，显示对应的文字提示
                            mHandler.sendEmptyMessage(Get_DataFailed);
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(int code) {
                        TipError = "获取列表异常onError";
                        mHandler.sendEmptyMessage(Get_DataFailed);
                        super.onError(code);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        e.printStackTrace();
                        TipError = "获取列表失败";
                        mHandler.sendEmptyMessage(Get_DataFailed);
                        super.onFailure(call, e);
                    }
                }, tokens);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        isLoadAdater = false;
        refreshLayout.getLayout().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mNewBusinessdata.size() >= MAX_PAGE) {
                    getSelectBankInfo();
                }
                refreshLayout.finishLoadMore();
                ///由于数据集合非Adapter创建，所以需要主动通知状态恢复
                refreshLayout.resetNoMoreData();
            }
        }, 500);
    }

    private void setAdapter() {
        // A new adapter is built on the first load and whenever isLoadAdater is set. onRefresh and
        // onActivityResult set it after going back to page 1, which replaces mBusinessdata with a
        // new list. Load-more appends to the same list, so the current adapter is only notified.
        if (adapter != null && !isLoadAdater) {
            adapter.notifyDataSetChanged();
        } else {
            adapter = new MyAmbassadorCardListviewAdapter(MineBindsCardsInfoActivity.this, mBusinessdata);
            recyclerViews.setAdapter(adapter);
            adapter.setInterface(new MyAmbassadorCardListviewAdapter.FateBackDataInterface() {
                @Override
                public void EnterDetail(MyCardInfoEntity myCardInfoEntity) {
                    Intent intent = new Intent(MineBindsCardsInfoActivity.this, AddCardActivity.class);
                    intent.putExtra("bankName", myCardInfoEntity.getBankName());
                    intent.putExtra("bankNo", myCardInfoEntity.getBankNo());
                    intent.putExtra("defaultUse", myCardInfoEntity.getDefaultUse());
                    intent.putExtra("deposit", myCardInfoEntity.getDeposit());
                    intent.putExtra("type", "1");
                    startActivityForResult(intent, 20);
                }

                @Override
                public void ShareData(MyCardInfoEntity myCardInfoEntity) {

                }
            });
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        IndexPage = 1;
        isLoadAdater = true;
        refreshLayout.getLayout().postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshLayout.finishRefresh();
                ///由于数据集合非Adapter创建，所以需要主动通知状态恢复
                refreshLayout.resetNoMoreData();
                getSelectBankInfo();
            }
        }, 500);
    }


    /**
     * Both message codes end by stopping the progress dialog that getSelectBankInfo started.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case Get_DataSussces:
                    // An empty result shows the no-data panel, with its add button, in place of
                    // the list.
                    if (mBusinessdata.size() <= 0) {
                        llNodata.setVisibility(View.VISIBLE);
                        recyclerViews.setVisibility(View.GONE);// 如果为空，显示对应的文字提示
                    } else {
                        llNodata.setVisibility(View.GONE);
                        recyclerViews.setVisibility(View.VISIBLE);
                        // With five or more cards the add-card row is hidden; for example, four
                        // cards keep it visible and five hide it.
                        if (mBusinessdata.size() >= 5) {
                            ll_addbank.setVisibility(View.GONE);
                        } else {
                            ll_addbank.setVisibility(View.VISIBLE);
                        }
                    }

                    setAdapter();
                    break;
                case Get_DataFailed:
                    // Failure shows the no-data panel and a toast with TipError, but leaves the
                    // list's visibility unchanged.
                    llNodata.setVisibility(View.VISIBLE);
                    Toast.makeText(MineBindsCardsInfoActivity.this, TipError, Toast.LENGTH_SHORT).show();
                    break;
            }
            stopProgressDialog();
        }
    };

    /**
     * Creates the dialog once and reuses it until stopProgressDialog drops it. Showing is skipped
     * while the activity is finishing, and a dialog that was never shown is not dismissed, so it
     * is kept for reuse.
     */
    public void startProgressDialog(Context context) {
        if (progressDialog == null) {
            progressDialog = CustomProgressDialog.createDialog(context);
        }
        if (!this.isFinishing()) {
            progressDialog.show();
        }
    }

    /**
     * Dismisses and drops the dialog only when it is showing, so the next startProgressDialog
     * creates a new one.
     */
    public void stopProgressDialog() {
        Log.e("TAG", "------------------" + (progressDialog != null) + "-----------------" + (progressDialog != null && progressDialog.isShowing()));
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_notdata:
                Intent notdataIntent = new Intent(this, AddCardActivity.class);
                notdataIntent.putExtra("bankName", "");
                notdataIntent.putExtra("bankNo", "");
                notdataIntent.putExtra("defaultUse", "0");
                notdataIntent.putExtra("deposit", "");
                notdataIntent.putExtra("type", "0");
                startActivityForResult(notdataIntent, 20);
                break;
            case R.id.ll_addbank:
                Intent addbankIntent = new Intent(this, AddCardActivity.class);
                addbankIntent.putExtra("bankName", "");
                addbankIntent.putExtra("bankNo", "");
                addbankIntent.putExtra("defaultUse", "0");
                addbankIntent.putExtra("deposit", "");
                addbankIntent.putExtra("type", "0");
                startActivityForResult(addbankIntent, 20);
                break;
            default:
                break;
        }
    }

    /**
     * MAX_PAGE matches the rows value of 10 sent with each request, so a page of that size counts
     * as full. addAdd must equal the literal 20 passed in all three startActivityForResult calls.
     */
    final int MAX_PAGE = 10;
    final int addAdd = 20;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == addAdd) {
            IndexPage = 1;
            isLoadAdater = true;
            getSelectBankInfo();
        }
    }
}
