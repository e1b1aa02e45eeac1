/*
 * Shows one event's detail page and runs its sign-up flow. Three requests fill shared fields: the
 * event record, the per-sex sign-up switch, and the required-data flags. An immediate POST on a
 * worker thread sends the sign-up. Results from these requests and from the countdown thread reach
 * the UI only as message codes to mHandler, which updates the views and closes the progress
 * dialog. The sign-up click checks the event state, the login, and face authentication in that
 * order before it applies. A successful sign-up either opens the order screen, which reloads the
 * details when it returns OK, or reloads the details directly.
 */
package com.pelsavel.friendstochat.fragment.main.Business;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.pelsavel.friendstochat.R;
import com.pelsavel.friendstochat.activity.CertificationActivity;
import com.pelsavel.friendstochat.activity.LoginActivity;
import com.pelsavel.friendstochat.activity.MyOrderDetailsActivity;
import com.pelsavel.friendstochat.activity.ScreenPhotoActivity;
import com.pelsavel.friendstochat.activity.UserInfoActivity;
import com.pelsavel.friendstochat.base.BaseActivity;
import com.pelsavel.friendstochat.base.app;
import com.pelsavel.friendstochat.mode.BusinessDetailEntity;
import com.pelsavel.friendstochat.mode.BusinessOrderEntity;
import com.pelsavel.friendstochat.mode.MandatoryDataEntity;
import com.pelsavel.friendstochat.tools.MyShowToast;
import com.pelsavel.friendstochat.tools.Utils;
import com.pelsavel.friendstochat.tools.net.OKHTTPUtitls;
import com.pelsavel.friendstochat.tools.net.OKHttpCallBack;
import com.pelsavel.friendstochat.tools.net.OKHttpUtils;
import com.pelsavel.friendstochat.view.CustomProgressDialog;
import com.pelsavel.friendstochat.view.DialogView.BusinessEndDialog;
import com.pelsavel.friendstochat.view.DialogView.BusinessOperationSuccessfulDialog;
import com.pelsavel.friendstochat.view.DialogView.IsSupplementaryInformationDialog;
import com.pelsavel.friendstochat.view.MyTitleView;
import com.pelsavel.richtext.ImageHolder;
import com.pelsavel.richtext.RichText;
import com.pelsavel.richtext.callback.Callback;
import com.pelsavel.richtext.callback.SimpleImageFixCallback;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * The activity serves as the click listener for its own views and as the pull-to-refresh listener.
 * The views it uses are filled by the generated ViewBinder.
 */
public class BusinessDetailActivity extends BaseActivity implements View.OnClickListener, OnRefreshListener {
    /**
     * These view fields stay package-private because the generated binder assigns them directly by
     * name.
     */
    MyTitleView MyTitle;
    TextView tvErrorSupplement;
    LinearLayout llErrorSupplement;
    TextView tvErrorSupplement2;
    LinearLayout llErrorSupplement2;
    ImageView iconMainBusinessDetailclose;
    ImageView ivHeader;
    TextView tvBusinessTitleDetail;
    TextView tvBusinessLocDetail;
    TextView tvBusinessTime;
    TextView tvBusinessAudit;
    TextView tvBusinessNum;
    TextView tvBusinessCost;
    TextView tvBusinessCutTime;
    TextView tvBusinessGuideunit;
    TextView tvBusinessGuideunitUndertakerUnit;
    TextView tvBusinessGuideunitHostUnit;
    TextView tvBusinessGuideunitAssistUnit;
    TextView tvBusinessGuideunitSponsorshipUnit;
    TextView tvBusinessPerformunit;
    RelativeLayout viewSpace;
    TextView tvAudit;
    LinearLayout llAuditData;
    RelativeLayout flActivity;
    TextView message;
    SmartRefreshLayout mRefreshLayout;
    RelativeLayout llError;
    LinearLayout llBusinessGuideunit1;
    LinearLayout llBusinessGuideunit2;
    LinearLayout llBusinessGuideunit3;
    LinearLayout llBusinessGuideunit4;
    LinearLayout llBusinessGuideunit5;
    LinearLayout llBusinessGuideunit6;
    ImageView ivUnitlogo1;
    ImageView ivUnitlogo2;
    ImageView ivUnitlogo3;
    ImageView ivUnitlogo4;
    ImageView ivUnitlogo5;
    ImageView ivUnitlogo6;

    LinearLayout llPopLayout;
    private BusinessEndDialog mDialogchooseCancel;

    String[] errorTiltles = new String[]{
            "24小时内将通过短信以及小程序通知您审核结果，感谢您的关注与支持！",
            "感谢您报名参加该活动，由于活动名额已满您无法参加本次活动，系统已优先您下次活动报名审核，感谢您对本次活动的关注与支持。",
            "您已成功通过报名资格审核，请提前安排好您的个人行程，及时查看活动页面和短信通知时间和地点，感谢您参与本次活动，祝您能早日找到心仪的对象！",
            "离报名开始剩余：1天24小时59分23秒",
    };
    /**
     * Event id from the intent. Every request sends it as the activity parameter.
     */
    String BusinessId = "";
    /**
     * Entry route from the intent. "BusinessList" makes init read IsUseSwitch, and
     * "BusinessnotLogin" makes the first load try to sign up automatically.
     */
    String SkipType = "";
    /**
     * Copied from the intent only when SkipType is "BusinessList", so it stays "" on every other
     * route. It is separate from the lowercase isUseSwitch below.
     */
    String IsUseSwitch = "";
    /**
     * activityStatus of the last loaded record. isDataReturn reads it to block sign-up when the
     * value is "0", "3", "5" or "7".
     */
    String BusinessState = "";
    String BusinessName = "";
    String BusinessDescName = "";
    String BusinessUnit = "";
    String BusinessNum = "";
    String Businessaudit = "";
    String BusinessAddress = "";
    String BusinessTime = "";

    String selectActivityById = "http://203.0.113.10:8085/yd-app//api/activity/selectActivityById";
    String selectSwitchById = "http://203.0.113.10:8085/yd-app//api/activity/selectSwitchById";
    /**
     * Stays null when no token is stored, and every request then goes out without it.
     * PutApplyActivity refreshes it from the app before posting.
     */
    Map<String, String> tokens = null;
    /**
     * The sign-up switch for the user's sex, as returned by getActivityPro. It starts at "1" so
     * isDataReturn lets sign-up through until a response sets it to "0".
     */
    String isUseSwitch = "1";
    String activityPro = "http://203.0.113.10:8085/yd-app//rest/activity/activityPro";
    String applyActivity = "http://203.0.113.10:8085/yd-app//api/activity/applyActivity";


    /**
     * Fields shared between the sign-up worker thread and the rest of the class. The thread writes
     * them before it posts its result code.
     */
    JSONObject Data;
    String PostData;
    /**
     * Message codes the handler switches on. Get_DataSussces and Get_DataFailed equal the literals
     * 0 and 1 that getSelectActivityById sends.
     */
    public static final int Get_DataSussces = 0;
    public static final int Get_DataFailed = 1;
    public static final int GetPredestinSussces = 5;
    public static final int GetPredestinFailed = 6;
    public static final int GetSelectSwitchByIdSussces = 10;
    public static final int GetSelectSwitchByIdFailed = 11;

    CustomProgressDialog progressDialog;
    String accessTokens;
    /**
     * The event record, set by getSelectActivityById before it sends code 0. Most handler cases
     * and the click checks read it.
     */
    BusinessDetailEntity mListBusinessdata;
    /**
     * Face-check flags from GetSelectSwitchById. When this is null, onClick treats face
     * authentication as required.
     */
    MandatoryDataEntity mMandatoryDataEntity;
    /**
     * Order info from a sign-up response. Code 3 is sent only after this has been set.
     */
    BusinessOrderEntity mBusinessDetailEntity;
    public static final int Put_ApplyActivitySussces = 3;
    public static final int Put_ApplyActivitySussces2 = 88;
    public static final int Put_ApplyActivityFailed = 4;
    public static final int Get_DataupdateTextSussces = 99;

    String test_text_2 = "<p>我是文本内容 <img src='http://wx1.sinaimg.cn/mw690/eaaf2affly1fihvjpekzwj21el0qotfq.jpg' /> 下一个<img src='http://wx1.sinaimg.cn/mw690/eaaf2affly1fihvjpekzwj21el0qotfq.jpg' />似懂非懂撒范德萨咖啡机盛大开放惊世毒妃</p>" +
            "<p>我是文本内容 <img src='http://wx1.sinaimg.cn/mw690/eaaf2affly1fihvjpekzwj21el0qotfq.jpg' /> 下一个<img src='http://wx1.sinaimg.cn/mw690/eaaf2affly1fihvjpekzwj21el0qotfq.jpg' />似懂非懂撒范德萨咖啡机盛大开放惊世毒妃</p>" +
            "<p>我是文本内容 <img src='http://wx1.sinaimg.cn/mw690/eaaf2affly1fihvjpekzwj21el0qotfq.jpg' /> 下一个<img src='http://wx1.sinaimg.cn/mw690/eaaf2affly1fihvjpekzwj21el0qotfq.jpg' />似懂非懂撒范德萨咖啡机盛大开放惊世毒妃</p>" +
            "<p>我是文本内容 <img src='http://wx1.sinaimg.cn/mw690/eaaf2affly1fihvjpekzwj21el0qotfq.jpg' /> 下一个<img src='http://wx1.sinaimg.cn/mw690/eaaf2affly1fihvjpekzwj21el0qotfq.jpg' />似懂非懂撒范德萨咖啡机盛大开放惊世毒妃</p>" +
            "<img src='http://wx1.sinaimg.cn/mw690/eaaf2affly1fihvjpekzwj21el0qotfq.jpg' />似懂非懂撒范德萨咖啡机盛大开放惊世毒妃";
    /**
     * Message shown by the failure cases that toast. Each request overwrites it before it sends
     * its failure code.
     */
    String TipError = "获取数据失败";
    /**
     * Created with the no-argument constructor while the activity is being built, so the handler
     * runs on the main thread. That lets the network callbacks and worker threads hand view
     * updates to it. Each message handled, countdown ticks included, ends in stopProgressDialog.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case Get_DataSussces:
                    // Fee text: a feeType of "3" means free. Otherwise feeRule "1" shows one price
                    // per person and "2" shows separate prices for men and women. Any other rule
                    // leaves the previous text in place.
                    if (mListBusinessdata.getFeeType().equals("3")) {
                        tvBusinessCost.setText("免费");
                    } else {
                        if (mListBusinessdata.getFeeRule().equals("1")) {
                            tvBusinessCost.setText(mListBusinessdata.getFee() + "/人");
                        } else if (mListBusinessdata.getFeeRule().equals("2")) {
                            tvBusinessCost.setText("男:" + mListBusinessdata.getFeeBoy() + "/人" + "  /  " + "女:" + mListBusinessdata.getFeeGirl() + "/人");
                        }
                    }
                    tvBusinessCutTime.setText(mListBusinessdata.getSignUpendFormatter());
                    List<BusinessDetailEntity.activityHoldUnits> listunits = mListBusinessdata.getActivityHoldUnits();

                    RequestOptions options = new RequestOptions()
                            .placeholder(R.drawable.default_picture)
                            .error(R.drawable.default_picture);
                    //重新加载时先清空单位名称
                    for (TextView unit : new TextView[]{tvBusinessGuideunit, tvBusinessGuideunitUndertakerUnit, tvBusinessGuideunitHostUnit,
                            tvBusinessGuideunitAssistUnit, tvBusinessGuideunitSponsorshipUnit, tvBusinessPerformunit}) {
                        unit.setText("");
                    }
                    // Units are grouped by type "1" to "6" into labels 1 to 6. Units with an empty
                    // name are skipped. For the units [type 1 "A", type 1 "B", type 3 "C"], guide
                    // shows "A,B" and host shows "C". Image 1 ends up with B's logo, because each
                    // later load into the same view replaces the earlier one. Rows are made
                    // visible here but never hidden again.
                    for (int i = 0; i < listunits.size(); i++) {
                        //单位类型（1：指导单位，2:承办单位，3主办单位，4协办单位，5冠名单位，6特约单位）
                        if (listunits.get(i).getUnitType().equals("1") && !listunits.get(i).getUnitName().equals("")) {
                            String text = tvBusinessGuideunit.getText().toString();

                            if (text.equals("")) {
                                tvBusinessGuideunit.setText(listunits.get(i).getUnitName());
                            } else {
                                tvBusinessGuideunit.setText(text + "," + listunits.get(i).getUnitName());
                            }
                            if (llBusinessGuideunit1.getVisibility() == View.GONE) {
                                llBusinessGuideunit1.setVisibility(View.VISIBLE);
                            }

                            Glide.with(BusinessDetailActivity.this).load(listunits.get(i).getUnitLogo()).apply(options).into(ivUnitlogo1);
                            // One unit has only one type, so this continue only skips the
                            // remaining type checks, which could not match anyway. It does not
                            // change what is shown.
                            if (i >= 1) {
                                continue;
                            }
                        }
                        if (listunits.get(i).getUnitType().equals("2") && !listunits.get(i).getUnitName().equals("")) {
                            String text = tvBusinessGuideunitUndertakerUnit.getText().toString();
                            if (text.equals("")) {
                                tvBusinessGuideunitUndertakerUnit.setText(listunits.get(i).getUnitName());
                            } else {
                                tvBusinessGuideunitUndertakerUnit.setText(text + "," + listunits.get(i).getUnitName());
                            }
                            if (llBusinessGuideunit2.getVisibility() == View.GONE) {
                                llBusinessGuideunit2.setVisibility(View.VISIBLE);
                            }
                            Glide.with(BusinessDetailActivity.this).load(listunits.get(i).getUnitLogo()).apply(options).into(ivUnitlogo2);
                            if (i >= 1) {
                                continue;
                            }

                        }
                        if (listunits.get(i).getUnitType().equals("3") && !listunits.get(i).getUnitName().equals("")) {
                            String text = tvBusinessGuideunitHostUnit.getText().toString();
                            if (text.equals("")) {
                                tvBusinessGuideunitHostUnit.setText(listunits.get(i).getUnitName());
                            } else {
                                tvBusinessGuideunitHostUnit.setText(text + "," + listunits.get(i).getUnitName());
                            }
                            if (llBusinessGuideunit3.getVisibility() == View.GONE) {
                                llBusinessGuideunit3.setVisibility(View.VISIBLE);
                            }
                            Glide.with(BusinessDetailActivity.this).load(listunits.get(i).getUnitLogo()).apply(options).into(ivUnitlogo3);
                            if (i >= 1) {
                                continue;
                            }
                        }
                        if (listunits.get(i).getUnitType().equals("4") && !listunits.get(i).getUnitName().equals("")) {
                            String text = tvBusinessGuideunitAssistUnit.getText().toString();
                            if (text.equals("")) {
                                tvBusinessGuideunitAssistUnit.setText(listunits.get(i).getUnitName());
                            } else {
                                tvBusinessGuideunitAssistUnit.setText(text + "," + listunits.get(i).getUnitName());
                            }
                            if (llBusinessGuideunit4.getVisibility() == View.GONE) {
                                llBusinessGuideunit4.setVisibility(View.VISIBLE);
                            }
                            Glide.with(BusinessDetailActivity.this).load(listunits.get(i).getUnitLogo()).apply(options).into(ivUnitlogo4);
                            if (i >= 1) {
                                continue;
                            }
                        }
                        if (listunits.get(i).getUnitType().equals("5") && !listunits.get(i).getUnitName().equals("")) {
                            String text = tvBusinessGuideunitSponsorshipUnit.getText().toString();
                            if (text.equals("")) {
                                tvBusinessGuideunitSponsorshipUnit.setText(listunits.get(i).getUnitName());
                            } else {
                                tvBusinessGuideunitSponsorshipUnit.setText(text + "," + listunits.get(i).getUnitName());
                            }
                            if (llBusinessGuideunit5.getVisibility() == View.GONE) {
                                llBusinessGuideunit5.setVisibility(View.VISIBLE);
                            }
                            Glide.with(BusinessDetailActivity.this).load(listunits.get(i).getUnitLogo()).apply(options).into(ivUnitlogo5);
                            if (i >= 1) {
                                continue;
                            }
                        }
                        if (listunits.get(i).getUnitType().equals("6") && !listunits.get(i).getUnitName().equals("")) {
                            String text = tvBusinessPerformunit.getText().toString();
                            if (text.equals("")) {
                                tvBusinessPerformunit.setText(listunits.get(i).getUnitName());
                            } else {
                                tvBusinessPerformunit.setText(text + "," + listunits.get(i).getUnitName());
                            }
                            if (llBusinessGuideunit6.getVisibility() == View.GONE) {
                                llBusinessGuideunit6.setVisibility(View.VISIBLE);
                            }
                            Glide.with(BusinessDetailActivity.this).load(listunits.get(i).getUnitLogo()).apply(options).into(ivUnitlogo6);
                        }
                    }
                    String signUpEnd = mListBusinessdata.getSignUpEnd();
                    // The countdown thread starts only on the first successful load. Refreshes
                    // reuse it and do not start a second ticker.
                    if (mThread == null) {
                        setOrderDate(signUpEnd);
                    }
                    RequestOptions optionsTop = new RequestOptions()
                            .error(R.mipmap.icon_main_business_toppic);
                    Glide.with(BusinessDetailActivity.this).load(mListBusinessdata.getPicture()).apply(optionsTop).into(ivHeader);
                    RichText.from(mListBusinessdata.getContent())
                            .showBorder(true)
                            .fix(new SimpleImageFixCallback() {
                                @Override
                                public void onFailure(ImageHolder holder, Exception e) {
                                    super.onFailure(holder, e);
                                    e.printStackTrace();
                                }
                            })
                            .done(new com.pelsavel.richtext.callback.Callback() {
                                @Override
                                public void done(boolean imageLoadDone) {
                                    Log.d("TAG", "imageDownloadFinish() called with: imageLoadDone = [" + imageLoadDone + "]");
                                }
                            })
                            .into(message);
                    tvBusinessTitleDetail.setText("“" + mListBusinessdata.getSubject() + "”");
                    tvBusinessLocDetail.setText(mListBusinessdata.getSubjectDesc());
                    // For a time in the form yyyy-MM-dd HH:mm:ss, characters 5 to 15 give "MM-dd
                    // HH:mm". A value of 16 characters or fewer shows as an empty side of the
                    // range.
                    tvBusinessTime.setText((mListBusinessdata.getActivityStart().length() > 16 ? mListBusinessdata.getActivityStart().substring(5, 16) : "") + " - " + (mListBusinessdata.getActivityEnd().length() > 16 ? mListBusinessdata.getActivityEnd().substring(5, 16) : ""));
                    tvBusinessNum.setText("男嘉宾:" + mListBusinessdata.getBoys() + "人/女嘉宾:" + mListBusinessdata.getGirls() + "人");
                    BusinessState = mListBusinessdata.getActivityStatus();

                    //计算报名入口显示
                    if (BusinessState.equals("0") || BusinessState.equals("3") || BusinessState.equals("5") || BusinessState.equals("7")) {
                        if (BusinessState.equals("7")) {
                            tvAudit.setText("非常抱歉，名额已满");
                            llAuditData.setBackgroundResource(R.drawable.view_shadow_greylayout);
                            llErrorSupplement2.setVisibility(View.GONE);
                            llErrorSupplement.setVisibility(View.VISIBLE);
                            tvErrorSupplement.setText(mListBusinessdata.getNotPassMessage());
                        } else if (BusinessState.equals("0")) {
                            tvAudit.setText("报名未开始");
                            llAuditData.setBackgroundResource(R.drawable.view_shadow_greylayout);
                            llErrorSupplement2.setVisibility(View.GONE);
                            llErrorSupplement.setVisibility(View.VISIBLE);
                            tvErrorSupplement.setText(mListBusinessdata.getNotPassMessage());
                        } else if (BusinessState.equals("3")) {
                            tvAudit.setText("活动待开始");
                            llAuditData.setBackgroundResource(R.drawable.view_shadow_greylayout);
                            llErrorSupplement2.setVisibility(View.GONE);
                            llErrorSupplement.setVisibility(View.VISIBLE);
                            tvErrorSupplement.setText(mListBusinessdata.getNotPassMessage());

                        } else if (BusinessState.equals("5")) {
                            tvAudit.setText("活动已开始");

                            llAuditData.setBackgroundResource(R.drawable.view_shadow_greylayout);
                            llErrorSupplement2.setVisibility(View.GONE);
                            llErrorSupplement.setVisibility(View.VISIBLE);
                            tvErrorSupplement.setText(mListBusinessdata.getNotPassMessage());
                        }

                    } else {
                        // When the user has not signed up yet, a logged-in user with a token also
                        // gets the per-sex switch fetched, and a "0" in it turns the button into
                        // the full state through GetPredestinSussces.
                        if (mListBusinessdata.getSignState().equals("") || mListBusinessdata.getSignState().equals("0")) {
                            tvAudit.setText("点击报名");
                            llAuditData.setBackgroundResource(R.drawable.view_shadow_layout);
                            tvBusinessAudit.setText(mListBusinessdata.getAddressCity());
                            if (app.mLogins.equals("1")) {
                                if (accessTokens != null && !accessTokens.equals("")) {
                                    getActivityPro();

                                }
                            }
                        } else if (mListBusinessdata.getSignState().equals("1")) {
                            // audited "0" and "3" both show the in-review state, "1" shows
                            // approved, and "2" shows full with the not-pass message. Every one of
                            // them also opens the result dialog.
                            if (mListBusinessdata.getAudited().equals("0")) {
                                tvAudit.setText("报名成功,审核中···");
                                ShowOperationSuccessful("报名成功,审核中···");
                                llErrorSupplement2.setVisibility(View.VISIBLE);
                                llErrorSupplement.setVisibility(View.GONE);
                                llAuditData.setBackgroundResource(R.drawable.view_shadow_layout);
                                tvBusinessAudit.setText(mListBusinessdata.getAddressCity() + " \n " + mListBusinessdata.getAddressDesc());
                            } else if (mListBusinessdata.getAudited().equals("1")) {
                                tvAudit.setText("恭喜，您已成功通过审核");
                                ShowOperationSuccessful("恭喜您，审核通过");
                                llAuditData.setBackgroundResource(R.drawable.view_shadow_layout);
                                llErrorSupplement2.setVisibility(View.VISIBLE);
                                llErrorSupplement.setVisibility(View.GONE);
                                tvBusinessAudit.setText(mListBusinessdata.getAddressCity() + " \n " + mListBusinessdata.getAddressDesc());
                            } else if (mListBusinessdata.getAudited().equals("2")) {
                                tvAudit.setText("非常抱歉，名额已满");
                                ShowOperationSuccessful("非常抱歉，名额已满");
                                llAuditData.setBackgroundResource(R.drawable.view_shadow_greylayout);
                                llErrorSupplement2.setVisibility(View.GONE);
                                llErrorSupplement.setVisibility(View.VISIBLE);
                                tvErrorSupplement.setText(mListBusinessdata.getNotPassMessage());
                                tvBusinessAudit.setText(mListBusinessdata.getAddressCity());
                            } else if (mListBusinessdata.getAudited().equals("3")) {
                                tvAudit.setText("报名成功,审核中···");
                                ShowOperationSuccessful("报名成功,审核中···");
                                llAuditData.setBackgroundResource(R.drawable.view_shadow_layout);
                                llErrorSupplement2.setVisibility(View.VISIBLE);
                                llErrorSupplement.setVisibility(View.GONE);
                                tvBusinessAudit.setText(mListBusinessdata.getAddressCity() + " \n " + mListBusinessdata.getAddressDesc());
                            }
                        }
                    }


                    // Arriving with "BusinessnotLogin" makes the load apply right away when the
                    // state allows it. If the user has already signed up, only a toast with the
                    // audit result appears.
                    if (SkipType.equals("BusinessnotLogin")) {
                        if (!isDataReturn()) {
                            return;
                        }
                        if ((mListBusinessdata != null && mListBusinessdata.getSignState().equals("")) || (mListBusinessdata.getSignState().equals("0"))) {
                            PutApplyActivity();
                        } else {
                            if (mListBusinessdata != null) {
                                if (mListBusinessdata.getAudited().equals("0")) {
                                    MyShowToast.showShortToast(BusinessDetailActivity.this, "报名成功,审核中···");
                                } else if (mListBusinessdata.getAudited().equals("1")) {
                                    MyShowToast.showShortToast(BusinessDetailActivity.this, "恭喜，您已成功通过审核");

                                } else if (mListBusinessdata.getAudited().equals("2")) {
                                    MyShowToast.showShortToast(BusinessDetailActivity.this, "非常抱歉，名额已满");
                                    llErrorSupplement2.setVisibility(View.GONE);
                                    llErrorSupplement.setVisibility(View.VISIBLE);
                                    tvErrorSupplement.setText(mListBusinessdata.getNotPassMessage());
                                } else {
                                    MyShowToast.showShortToast(BusinessDetailActivity.this, "报名成功，审核中···");
                                }
                            } else {
                                MyShowToast.showShortToast(BusinessDetailActivity.this, "数据请求异常,请重新加载");
                            }
                        }
                    }

                    break;
                case Get_DataFailed:
                    break;
                case GetPredestinSussces:
                    // The switch is "0" only when the server's manSign or womanSign said so. The
                    // full-state view then replaces what code 0 had set.
                    if (isUseSwitch != null) {
                        if (isUseSwitch.equals("0")) {
                            tvAudit.setText("非常抱歉，名额已满");
                            llAuditData.setBackgroundResource(R.drawable.view_shadow_greylayout);
                            llErrorSupplement2.setVisibility(View.GONE);
                            llErrorSupplement.setVisibility(View.VISIBLE);
                            tvErrorSupplement.setText(mListBusinessdata.getNotPassMessage());
                        }
                    }

                    break;
                case GetPredestinFailed:
                    break;
                case Get_DataupdateTextSussces:
                    // msg.obj is the StringBuffer that the countdown thread built for this tick.
                    String TextData = msg.obj.toString();
                    tvErrorSupplement2.setText(" " + TextData + " ");
                    break;
                // The sign-up was accepted without order info, so the details are reloaded to show
                // the new sign-state.
                case Put_ApplyActivitySussces2:
                    //报名成功
                    getSelectActivityById();
                    break;
                // The sign-up created an order. Request code 999 makes onActivityResult reload the
                // details when that screen returns RESULT_OK.
                case Put_ApplyActivitySussces:
                    Intent intent = new Intent(BusinessDetailActivity.this, MyOrderDetailsActivity.class);
                    intent.putExtra("BusinessId", BusinessId);

                    intent.putExtra("orderid", mBusinessDetailEntity.getOrderId());
                    intent.putExtra("orderSourceType", "businessDetail");
                    intent.putExtra("title", "‘" + mListBusinessdata.getSubject() + "’");
                    startActivityForResult(intent, 999);

                    break;
                case Put_ApplyActivityFailed:
                    MyShowToast.showShortToast(BusinessDetailActivity.this, TipError);
                    break;
                case GetSelectSwitchByIdSussces:
                    break;
                case GetSelectSwitchByIdFailed:
                    MyShowToast.showShortToast(BusinessDetailActivity.this, TipError);

                    break;

            }
            stopProgressDialog();
        }
    };


    long midTime = 0;
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    StringBuffer Countdown = null;
    Thread mThread;
    public final int BackLogin = 6666;
    int IndexPage = 1;

    /**
     * Binds the views, reads the route and the event id from the intent, then starts the detail
     * and required-data requests in parallel. SkipType is compared with equals, so the launching
     * intent has to carry it.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setMargin(MyTitle, getStatusBarHeight(this));
        SkipType = getIntent().getStringExtra("SkipType");
        BusinessId = getIntent().getStringExtra("BusinessId");
        if (SkipType.equals("BusinessList")) {
            IsUseSwitch = getIntent().getStringExtra("IsUseSwitch");

        }
        RichText.initCacheDir(this);
        RichText.debugMode = true;
        initView();
        initEvent();
        getSelectActivityById();
        GetSelectSwitchById();

    }


    /**
     * Reads the token once, and builds the request header map only when the token is non-empty.
     */
    private void initView() {
        accessTokens = app.getToken();
        if (accessTokens != null && !accessTokens.equals("")) {
            tokens = app.getMapToken(accessTokens);
        }
        MyTitle.setTitle(true, "活动详情");
        MyTitle.setLeftIconOnClickListener(true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back icon finishes the activity only when Utils.isMultiClick allows it.
                if (Utils.isMultiClick()) {
                    finish();

                }
            }
        });
        mRefreshLayout.setOnRefreshListener(this);

        mRefreshLayout.setRefreshHeader(new ClassicsHeader(this));

    }


    private void initEvent() {
        llAuditData.setOnClickListener(this);
        iconMainBusinessDetailclose.setOnClickListener(this);

    }

    /**
     * Creates the end-of-event dialog once and shows the same instance on later calls. The dialog
     * keeps the BusinessState it had when it was created.
     */
    private void ShowBusinessEnd() {
        if (mDialogchooseCancel == null) {
            mDialogchooseCancel = new BusinessEndDialog(this, BusinessState) {
                @Override
                public void RvPickType(String type) {

                }
            };
        }
        mDialogchooseCancel.show();
    }

    /**
     * Sign-up click: the state and quota checks in isDataReturn come first, then the login and
     * face checks, then the sign-up or a toast with the audit result.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.ll_auditData:
                if (!isDataReturn()) {
                    return;
                }
                if (mListBusinessdata == null) {
                    return;
                }
                // Both branches run the same checks. A user who is not logged in gets the login
                // prompt of type "0". A logged-in user without a face result of "200" gets the
                // completion prompt of type "1", unless the required-data flags say isNeedFace is
                // "0".
                if (IsUseSwitch.equals("1")) {
                    if (app.mLogins.equals("0")) {
                        setShowBackData("登录认证后可报名", "0");
                        return;
                    } else if (app.mLogins.equals("1")) {
                        if (((mMandatoryDataEntity == null) || (!mMandatoryDataEntity.getIsNeedFace().equals("0"))) && !app.mUserInfo.getFaceAuthResult().equals("200")) {
                            setShowBackData("完善资料后可报名", "1");
                            return;
                        }
                    }
                } else {
                    if (app.mLogins.equals("0")) {
                        setShowBackData("登录认证后可报名", "0");
                        return;
                    } else if (app.mLogins.equals("1")) {
                        if (((mMandatoryDataEntity == null) || (!mMandatoryDataEntity.getIsNeedFace().equals("0"))) && !app.mUserInfo.getFaceAuthResult().equals("200")) {
                            setShowBackData("完善资料后可报名", "1");
                            return;
                        }
                    }

                }
                // When Utils.isNotUserInfoVip returns false, the button only shows the in-review
                // text and dialog, and no request is sent.
                if (Utils.isNotUserInfoVip()) {
                    if ((mListBusinessdata != null && mListBusinessdata.getSignState().equals("")) || (mListBusinessdata.getSignState().equals("0"))) {
                        PutApplyActivity();
                    } else {
                        if (mListBusinessdata != null) {
                            if (mListBusinessdata.getAudited().equals("3")) {
                                MyShowToast.showShortToast(BusinessDetailActivity.this, "报名成功,审核中···");
                            } else if (mListBusinessdata.getAudited().equals("1")) {
                                MyShowToast.showShortToast(BusinessDetailActivity.this, "恭喜，您已成功通过审核");

                            } else if (mListBusinessdata.getAudited().equals("2")) {
                                MyShowToast.showShortToast(BusinessDetailActivity.this, "非常抱歉，名额已满");


                            } else if (mListBusinessdata.getAudited().equals("0")) {
                                MyShowToast.showShortToast(BusinessDetailActivity.this, "报名成功,审核中···");


                            }
                        } else {
                            MyShowToast.showShortToast(BusinessDetailActivity.this, "数据请求异常,请重新加载");
                        }
                    }

                } else {
                    tvAudit.setText("报名成功,审核中···");
                    ShowOperationSuccessful("报名成功,审核中···");

                }
                break;
            case R.id.icon_main_business_detailclose:
                // Closing the panel only hides it locally. The next load that reaches a closed
                // state shows it again.
                llErrorSupplement.setVisibility(View.GONE);

                break;

        }
    }

    BusinessOperationSuccessfulDialog OperationSuccessful;

    /**
     * Dismisses any dialog that is still showing before it creates the new one, so repeated loads
     * do not stack result dialogs.
     */
    private void ShowOperationSuccessful(String Data) {
        if (OperationSuccessful != null && OperationSuccessful.isShowing()) {
            OperationSuccessful.dismiss();
        }
        OperationSuccessful = new BusinessOperationSuccessfulDialog(this, R.style.Dialog, Data);
        OperationSuccessful.show();
    }


    /**
     * Loads the event record. A status of "0" stores the data in mListBusinessdata and then sends
     * code 0, so the handler always sees the new record. A bad status, unparsable JSON, an HTTP
     * error or an I/O failure all send code 1, which only closes the progress dialog.
     */
    public void getSelectActivityById() {
        startProgressDialog(this);
        OKHttpUtils.newBuilder().url(selectActivityById).get().addParam("id", BusinessId).build().enqueue(new OKHttpCallBack() {
            @Override
            public void onSuccess(Object response) {
                try {
                    JSONObject jsonObject = JSONObject.parseObject(response.toString());
                    Log.e("TAG", "---------------getSelectActivityById:" + jsonObject.toString().toString());
                    if (jsonObject.containsKey("status") && jsonObject.getString("status").equals("0")) {
                        mListBusinessdata = JSONObject.parseObject(jsonObject.getJSONObject("data").toJSONString(), BusinessDetailEntity.class);
                        mHandler.sendEmptyMessage(0);
                    } else {
                        mHandler.sendEmptyMessage(1);

                    }
                } catch (JSONException e) {
                    TipError = "获取活动详情异常";
                    mHandler.sendEmptyMessage(1);

                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int statusCode) {
                TipError = "获取活动详情异常" + "onError" + statusCode;
                mHandler.sendEmptyMessage(1);

                super.onError(statusCode);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
                TipError = "获取活动详情失败";
                mHandler.sendEmptyMessage(1);

                super.onFailure(call, e);
            }
        }, tokens);
    }


    /**
     * Asks for the sign-up switch of the user's sex: manSign when sex is "0", womanSign otherwise.
     * The value goes into isUseSwitch before GetPredestinSussces is sent.
     */
    private void getActivityPro() {
        OKHttpUtils.newBuilder().url(activityPro).get().addParam("activityId", BusinessId).build().enqueue(new OKHttpCallBack() {
            @Override
            public void onSuccess(Object response) {
                try {
                    JSONObject jsonObject = JSONObject.parseObject(response.toString());
                    Log.e("TAG", "----------------活动" + response.toString());
                    if (jsonObject.containsKey("status") && jsonObject.getString("status").equals("0")) {
                        if (app.mUserInfo.getSex().equals("0")) {
                            isUseSwitch = jsonObject.getJSONObject("data").getString("manSign");
                        } else {
                            isUseSwitch = jsonObject.getJSONObject("data").getString("womanSign");
                        }
                        mHandler.sendEmptyMessage(GetPredestinSussces);
                    } else {
                        TipError = "获取数据异常";
                        mHandler.sendEmptyMessage(GetPredestinFailed);

                    }
                } catch (JSONException e) {
                    TipError = "获取列表异常";
                    mHandler.sendEmptyMessage(GetPredestinFailed);

                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int statusCode) {
                TipError = "获取列表异常" + "onError";
                mHandler.sendEmptyMessage(GetPredestinFailed);

                super.onError(statusCode);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
                TipError = "获取列表失败";
                mHandler.sendEmptyMessage(GetPredestinFailed);

                super.onFailure(call, e);
            }
        }, tokens);
    }

    String param;

    /**
     * Sends the sign-up as a blocking POST on a new thread, with a body of the form {"activityId":
     * id} and the current token. Status "0" with orderInfo stores it and sends code 3, and status
     * "0" without orderInfo sends code 88. Any other status puts the server's message into
     * TipError and sends code 4. An IOException also sends code 4.
     */
    public void PutApplyActivity() {
        startProgressDialog(this);
        accessTokens = app.getToken();
        tokens = app.getMapToken(accessTokens);
        Map<String, String> map = new HashMap<String, String>();
        map.put("activityId", BusinessId);

        param = JSON.toJSONString(map);

        new Thread() {
            public void run() {
                try {
                    PostData = OKHTTPUtitls.post(applyActivity, param, accessTokens);
                    Data = JSONObject.parseObject(PostData);
                    Log.e("TAG", "---------------------createOrCancelOrder:" + PostData);
                    if (Data.containsKey("status") && Data.get("status").toString().equals("0")) {
                        if (Data.getJSONObject("data").containsKey("orderInfo") && Data.getJSONObject("data").getJSONObject("orderInfo") != null) {
                            mBusinessDetailEntity = JSONObject.parseObject(String.valueOf(Data.getJSONObject("data").getJSONObject("orderInfo").toJSONString()), BusinessOrderEntity.class);
                            mHandler.sendEmptyMessage(Put_ApplyActivitySussces);
                        } else {
                            mHandler.sendEmptyMessage(Put_ApplyActivitySussces2);
                        }

                    } else {
                        TipError = Data.get("message").toString();
                        mHandler.sendEmptyMessage(Put_ApplyActivityFailed);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    TipError = "活动报名失败";
                    mHandler.sendEmptyMessage(Put_ApplyActivityFailed);
                }
            }

            ;
        }.start();
    }

    /**
     * Starts the countdown thread. It takes the current time to whole seconds by formatting it
     * with the same pattern used to parse the end time.
     */
    private void setOrderDate(String EndsDate) {
        mThread = new Thread() {
            @Override
            public void run() {
                super.run();
                Calendar now = Calendar.getInstance();
                now.set(now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1, now.get(Calendar.DATE), now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), now.get(Calendar.SECOND));
                Date curDate = new Date(System.currentTimeMillis());//获取当前时间

                String SaveDate = sdf.format(curDate.getTime());
                SetDate(EndsDate, SaveDate);

            }
        };
        mThread.start();
    }

    /**
     * Counts down from the end time minus now, in seconds, sending one text update per second
     * until the result reaches zero. If EndDate cannot be parsed, both times stay 0, so midTime is
     * 0 and no update is sent. Example: a start of 90061 seconds becomes 90060 after the first
     * decrement, which shows as 01 day, 01 hour, 01 minute, 00 seconds.
     */
    private void SetDate(String EndDate, String Now) {
        long EndTime = 0;
        long NowDate;
        long DAY = 0;
        long HOUR = 0;
        long MINUTE = 0;
        long SECOND = 0;
        try {
            EndTime = sdf.parse(EndDate).getTime();
            NowDate = sdf.parse(Now).getTime();

        } catch (ParseException e) {
            e.printStackTrace();
            NowDate = 0;
        }
        midTime = (EndTime - NowDate) / 1000;
        while (true) {
            if (midTime <= 0) break;
            midTime--;
            long s = midTime;
            // Splits the seconds that remain into whole days, then the hours, minutes and seconds
            // left after the larger units. Single digits are padded with a leading 0.
            DAY = s / 24 / 60 / 60;
            HOUR = s / 60 / 60 % 24;
            MINUTE = s / 60 % 60;
            SECOND = s % 60;
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            // The day part appears only while at least one full day remains.
            if (DAY > 0) {
                Countdown = new StringBuffer("离报名结束剩余：" + (DAY < 10 ? "0" + DAY : DAY) + "天" + (HOUR < 10 ? "0" + HOUR : HOUR) + "小时" + (MINUTE < 10 ? "0" + MINUTE : MINUTE) + "分" + (SECOND < 10 ? "0" + SECOND : SECOND) + "秒");
            } else {
                Countdown = new StringBuffer("离报名结束剩余：" + (HOUR < 10 ? "0" + HOUR : HOUR) + "小时" + (MINUTE < 10 ? "0" + MINUTE : MINUTE) + "分" + (SECOND < 10 ? "0" + SECOND : SECOND) + "秒");

            }
            Message msg = new Message();
            msg.what = Get_DataupdateTextSussces;
            msg.obj = Countdown;//可以是基本类型，可以是对象，可以是List、map等；
            mHandler.sendMessage(msg);

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The countdown loop stops once it reads midTime as zero or below.
        midTime = 0;

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reacts only to the order screen's request code 999. Other results, the login return
        // included, do not reload.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 999) {
                getSelectActivityById();
            }
        }
    }

    /**
     * 加载ProgressDialog
     *
     * @param context
     */

    public void startProgressDialog(Context context) {
        // The dialog is created once with the first context passed. Showing it is skipped while
        // the activity is finishing.
        if (progressDialog == null) {
            progressDialog = CustomProgressDialog.createDialog(context);
        }
        if (!isFinishing()) {
            progressDialog.show();
        }
    }

    /**
     * Clears the field after dismissing, so the next startProgressDialog creates a fresh dialog.
     */
    public void stopProgressDialog() {
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
                progressDialog = null;
            }
        }
    }

    /**
     * Returns false with a toast when sign-up is closed: state "0", "3", "5" or "7", checked in
     * that order, or a switch value of "0". It returns true otherwise.
     */
    private boolean isDataReturn() {
        if (BusinessState.equals("0")) {
            MyShowToast.showShortToast(BusinessDetailActivity.this, "报名未开始");
            return false;
        }
        if (BusinessState.equals("3")) {
            MyShowToast.showShortToast(BusinessDetailActivity.this, "活动报名已截止");
            return false;

        }
        if (BusinessState.equals("5")) {
            MyShowToast.showShortToast(BusinessDetailActivity.this, "活动已开始");
            return false;

        }
        if (BusinessState.equals("7")) {
            MyShowToast.showShortToast(BusinessDetailActivity.this, "活动已结束");
            return false;

        }
        if (isUseSwitch.equals("0")) {
            MyShowToast.showShortToast(BusinessDetailActivity.this, "活动报名人数已满");
            return false;

        }

        return true;
    }

    IsSupplementaryInformationDialog payDialog;

    /**
     * Shows the login or completion prompt. The callback acts only on the value "suceeceful". A
     * new dialog is created on every call.
     */
    private void setShowBackData(String Data, String type) {

        payDialog = new IsSupplementaryInformationDialog(BusinessDetailActivity.this, R.style.Dialog, Data, type);
        payDialog.setBackDataOpration(new IsSupplementaryInformationDialog.BackDataOperation() {
            @Override
            public void setData(String data) {
                if (data.equals("suceeceful")) {

                    // On the list route the user is sent to NotLoginBusinessActivity with the
                    // event's sign-up end, id and picture. On other routes the user goes to login,
                    // or to the first profile step that is still missing.
                    if (IsUseSwitch.equals("1")) {
                        Intent intent = new Intent(BusinessDetailActivity.this, NotLoginBusinessActivity.class);
                        intent.putExtra("StartData", mListBusinessdata.getSignUpEnd());
                        intent.putExtra("BusinessId", mListBusinessdata.getActivityId());
                        intent.putExtra("SkipType", "BusinessList");
                        intent.putExtra("Pic", mListBusinessdata.getPicture());
                        startActivity(intent);

                    } else {
                        if (app.mLogins.equals("0")) {
                            Intent Login = new Intent(BusinessDetailActivity.this, LoginActivity.class);
                            Login.putExtra("Log", "FriendSquareIntroductionDetailFragment");
                            startActivityForResult(Login, BackLogin);
                        } else {
                            if (app.IndexMissProgress.size() > 0) {
                                // The first missing step picks a screen: 1 or below goes to user
                                // info, 2 to photos, 3 to 7 to certification, and 8 to face
                                // authentication. Values above 8 open nothing.
                                IndexPage = Integer.parseInt("" + Utils.isInts(app.IndexMissProgress.get(0)));
                                if (IndexPage <= 8) {
                                    if (IndexPage <= 1) {
                                        //个人信息
                                        startActivity(new Intent(BusinessDetailActivity.this, UserInfoActivity.class));
                                    } else if (IndexPage <= 2) {
                                        //详细信息
                                        startActivity(new Intent(BusinessDetailActivity.this, ScreenPhotoActivity.class));
                                    } else if (IndexPage >= 3 && IndexPage <= 7) {
                                        //完善资料
                                        Intent in = new Intent(BusinessDetailActivity.this, CertificationActivity.class);
                                        startActivity(in);
                                    } else if (IndexPage <= 8) {
                                        Intent in = new Intent(BusinessDetailActivity.this, FaceAuthActivity.class);
                                        startActivity(in);
                                    }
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
     * Loads the required-data flags that onClick uses for its face check. Success requires status
     * "0" and a "data" key. Any other response or error shows TipError through code 11.
     */
    public void GetSelectSwitchById() {
        startProgressDialog(this);
        OKHttpUtils.newBuilder().url(selectSwitchById).get().addParam("activityId", BusinessId).build().enqueue(new OKHttpCallBack() {
            @Override
            public void onSuccess(Object response) {
                try {
                    JSONObject jsonObject = JSONObject.parseObject(response.toString());
                    Log.e("TAG", "---------查询上传-----:" + jsonObject.toString());
                    if (jsonObject.containsKey("status") && jsonObject.getString("status").equals("0") && jsonObject.containsKey("data")) {

                        mMandatoryDataEntity = JSONObject.parseObject(String.valueOf(jsonObject.getJSONObject("data").toJSONString()), MandatoryDataEntity.class);
                        mHandler.sendEmptyMessage(GetSelectSwitchByIdSussces);

                    } else {
                        TipError = "必填项获取失败";
                        mHandler.sendEmptyMessage(GetSelectSwitchByIdFailed);

                    }
                } catch (JSONException e) {
                    TipError = "必填项获取失败";
                    mHandler.sendEmptyMessage(GetSelectSwitchByIdFailed);

                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int statusCode) {
                TipError = "必填项获取异常";
                Log.e("TAG", "-----------------验证图片异常" + statusCode);
                mHandler.sendEmptyMessage(GetSelectSwitchByIdFailed);

                super.onError(statusCode);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("TAG", "-----------------失败");

                e.printStackTrace();
                TipError = "必填项获取错误";
                mHandler.sendEmptyMessage(GetSelectSwitchByIdFailed);

                super.onFailure(call, e);
            }
        }, tokens);
    }


    /**
     * Reloads after 500 ms. The refresh header is finished right after the request is queued, not
     * when its response arrives.
     */
    @Override
    public void onRefresh(final RefreshLayout refreshLayout) {
        refreshLayout.getLayout().postDelayed(new Runnable() {
            @Override
            public void run() {
                getSelectActivityById();
                refreshLayout.finishRefresh();
                refreshLayout.resetNoMoreData();
            }
        }, 500);
    }

    /**
     * Binds the views here as well as in init, so the fields are filled whichever of the two runs
     * first.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    /**
     * The layout whose ids the generated binder looks up.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_business_detail;

    }

    @Override
    public void setTopColor(int color) {

    }

}
