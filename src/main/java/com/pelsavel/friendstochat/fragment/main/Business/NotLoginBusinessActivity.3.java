package com.pelsavel.friendstochat.fragment.main.Business;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.pelsavel.friendstochat.R;
import com.pelsavel.friendstochat.base.BaseActivity;
import com.pelsavel.friendstochat.base.app;
import com.pelsavel.friendstochat.tools.TimeCount;
import com.pelsavel.friendstochat.tools.permission.ICallbackManager;
import com.pelsavel.friendstochat.view.MyTitleView;
import com.pelsavel.friendstochat.view.TabView.listener.OnTabSelectListener;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Map;

/**
 * 非登入界面
 */
public class NotLoginBusinessActivity extends BaseActivity implements View.OnClickListener, TimeCount.isBackReset,
        ICallbackManager.IDenyPermissionCallback, ICallbackManager.IRequestCallback, OnTabSelectListener {
    @BindView(R.id.MyTitle)
    MyTitleView MyTitle;

    @BindView(R.id.ll_auditData)
    LinearLayout llAuditData;
    @BindView(R.id.ll_sfzNumber)
    LinearLayout llMVerCode;

    @BindView(R.id.llloginview)
    LinearLayout llLoginview;
    @BindView(R.id.ll_perfectview)
    LinearLayout llPerfectview;
    @BindView(R.id.ll_loginfaceview)
    LinearLayout llLoginfaceview;


    @BindView(R.id.iv_header)
    ImageView ivHeader;

    @BindView(R.id.iv_mainfrag_picture)
    ImageView ivMainFragPicture;

    private String accessTokens;

    @BindView(R.id.ll_TZ)
    LinearLayout llTz;

    @BindView(R.id.ll_HYZK)
    LinearLayout llHyzk;

    @BindView(R.id.ll_ZNQK)
    LinearLayout llZnqk;

    @BindView(R.id.ll_ZNQK_party)
    LinearLayout llZnqkParty;

    @BindView(R.id.ll_clqk)
    LinearLayout llClqk;

    @BindView(R.id.ll_MZ)
    LinearLayout llXjzd;

    @BindView(R.id.ll_XX)
    LinearLayout llXx;

    @BindView(R.id.ll_zy)
    LinearLayout llZy;

    @BindView(R.id.ll_srqk)
    LinearLayout llSrqk;

    /**
     * 家庭类型
     */
    @BindView(R.id.ll_jtlx)
    LinearLayout llJtlx;

    /**
     * 毕业院校
     */
    @BindView(R.id.ll_byyx)
    LinearLayout llByyx;

    /**
     * 学历
     */
    @BindView(R.id.ll_xlyq)
    LinearLayout llXl;
    @BindView(R.id.iv_xl)
    ImageView ivTakepicXl;

    @BindView(R.id.rl_xl_viewv)
    RelativeLayout ivXlViewv;

    @BindView(R.id.ll_dfsr)
    LinearLayout llDfsr;

    @BindView(R.id.ll_nlyq)
    LinearLayout llNlyq;

    /**
     * Binds the same id as llXl, so both fields point to one view.
     */
    @BindView(R.id.ll_xlyq)
    LinearLayout llXlyq;

    @BindView(R.id.ll_tqgzt)
    LinearLayout llTqgzt;

    @BindView(R.id.tv_workLocation)
    TextView tvWroklocation;

    @BindView(R.id.tv_hangyeqk)
    TextView tvHangye;

    @BindView(R.id.ll_presentdqyq)
    LinearLayout llDqyq;



    @BindView(R.id.ll_fcyq_party)
    LinearLayout llFcyqParty;

    @BindView(R.id.ll_yjwt)
    LinearLayout llYjwt;

    @BindView(R.id.ll_xywt)
    LinearLayout llXywt;

    @BindView(R.id.ll_fcqk)
    LinearLayout llFcqk;




    @BindView(R.id.rv_refreshcodeviewv)
    RelativeLayout rv_refreshcodeviewv;



    @BindView(R.id.iv_close)
    ImageView ivClose;


    @BindView(R.id.iv_close1)
    ImageView ivClose1;


    @BindView(R.id.iv_close2)
    ImageView ivClose2;


    @BindView(R.id.iv_close3)
    ImageView ivClose3;

    @BindView(R.id.iv_close4)
    ImageView ivClose4;


    @BindView(R.id.view_setimage)
    LinearLayout viewSetImage;

    @BindView(R.id.view_setimage1)
    LinearLayout viewSetImage1;

    @BindView(R.id.view_setimage2)
    LinearLayout viewSetImage2;

    @BindView(R.id.view_setimage3)
    LinearLayout viewSetImage3;

    @BindView(R.id.view_setimage4)
    LinearLayout viewSetImage4;


    @BindView(R.id.iv_fcz)
    ImageView ivTakepicFcz;


    @BindView(R.id.iv_fcz2)
    ImageView ivTakepicFcz2;


    @BindView(R.id.iv_xsz)
    ImageView ivTakepicXsz;

    @BindView(R.id.iv_xsz2)
    ImageView ivTakepicXsz2;



    /**
     * Stays 0 when progress is missing or too short, which leads to the face view for a logged-in
     * user.
     */
    int IndexPageIsLogin = 0;
    String progressIsLogin;
    Context mContext;
    String StartData;

    SimpleDateFormat sdf;
    String BusinessId;
    String Pic;
    Map<String, String> tokens;

    @Override
    public void init(Bundle savedInstanceState) {
        // Binding has to come first: every @BindView field stays null until this call, and
        // setMargin, initView and initEvent all use bound views.
        ButterKnife.bind(this);
        setMargin(MyTitle, getStatusBarHeight(this));
        StartData = getIntent().getStringExtra("StartData");
        BusinessId = getIntent().getStringExtra("BusinessId");
        Pic = getIntent().getStringExtra("Pic");
        initView();
        initEvent();
        // The header image loads only for a non-empty Pic, otherwise the layout's default stays. A
        // failed load shows the error drawable instead.
        if (Pic !=null && !Pic.equals("")){
            RequestOptions options = new RequestOptions()
                    .error(R.mipmap.icon_main_business_toppic);   //加载图片发生异常时显示的图片
            Glide.with(NotLoginBusinessActivity.this).load(Pic).apply(options).into(ivHeader);

        }
        setTimeDate();
    }
    private void setTimeDate(){
        // SetDate runs on a worker thread, not the main thread.
        new Thread() {
            @Override
            public void run() {
                super.run();
                Calendar c = Calendar.getInstance();//可以对每个时间域单独修改
                c.set(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DATE) + 1, c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), c.get(Calendar.SECOND));
                // The date handed to SetDate is the current moment, passed after the StartData
                // extra.
                Date currentTime = new Date();
                long timeStamp = currentTime.getTime();//毫秒值
                String date = sdf.format(timeStamp);

                SetDate(StartData,date);
            }
        }.start();
    }


    private void initView() {
        mContext = this;
        accessTokens = app.getToken();
        // Tokens is parsed only for a non-empty token, otherwise it stays null.
        if (accessTokens !=null && !accessTokens.equals("")){
            tokens = app.getMapToken(accessTokens);
        }
        MyTitle.setTitle(true, "活动详情");
        MyTitle.setLeftIconOnClickListener(true, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // When mLogins is "0", only the login view is shown and GetValidateCreatePic is called.
        // The progress branches below are skipped.
        if (app.mLogins.equals("0")){
            llLoginview.setVisibility(View.VISIBLE);

            GetValidateCreatePic();

        }else {
            //已经登入
            progressIsLogin = app.mUserInfo.getProgress();
            // 进度为逗号分隔的已完成步骤，下一页为最后一步之后
            if (progressIsLogin !=null && progressIsLogin.length()>1){
                // Example: progress "1,2,5" gives last item "5", so IndexPageIsLogin becomes 6 and
                // the perfect view is shown. A one-character progress such as "3" fails the length
                // check and leaves the index at 0. A last item that is not a number makes parseInt
                // throw NumberFormatException.
                String [] strings = progressIsLogin.split(",");
                IndexPageIsLogin = Integer.parseInt(strings[strings.length-1]) + 1;
            }
            // Ranges: 0 to 2 shows the face view and 3 to 7 the perfect view. 8 opens
            // FaceAuthActivity, and anything above 8 returns success and closes. A negative index
            // matches no branch, so no view is changed.
            if (IndexPageIsLogin >= 0 && IndexPageIsLogin <= 2){
                llLoginfaceview.setVisibility(View.VISIBLE);
                llLoginview.setVisibility(View.GONE);
                llPerfectview.setVisibility(View.GONE);
                getQueryCollegeDetail();
                getRegistereData();
            }else if (IndexPageIsLogin <= 7) {
                llPerfectview.setVisibility(View.VISIBLE);
                llLoginview.setVisibility(View.GONE);
                llLoginfaceview.setVisibility(View.GONE);
                getQueryCollegeDetail();
                getRegistereData();
            }else if (IndexPageIsLogin > 7 && IndexPageIsLogin <= 8){
                Intent intent = new Intent(this, FaceAuthActivity.class);
                // The result of FaceAuthActivity comes back under request code 198.
                startActivityForResult(intent, 198);
            }else if (IndexPageIsLogin > 8){
                Intent intent = new Intent();
                intent.putExtra("login_success","true");
                // The caller gets RESULT_OK with extra login_success set to "true", and this
                // screen closes straight away.
                setResult(RESULT_OK, intent);
                finish();
            }
        }

        String token = accessTokens;
        // GetSelectSwitchById is called only when the token is non-null, empty, and mLogins is
        // "1".
        if (token !=null && token.equals("") && app.mLogins.equals("1")){
            GetSelectSwitchById();
        }

    }



    /**
     * Every view sends its clicks to this activity's onClick. A view holds only one click
     * listener, so a repeated registration just sets the same listener again.
     */
    private void initEvent() {
        llMVerCode.setOnClickListener(this);
        llAuditData.setOnClickListener(this);
        ivMainFragPicture.setOnClickListener(this);
        llTz.setOnClickListener(this);
        llHyzk.setOnClickListener(this);
        llZnqk.setOnClickListener(this);
        llXjzd.setOnClickListener(this);
        llXx.setOnClickListener(this);
        tvWroklocation.setOnClickListener(this);
        tvHangye.setOnClickListener(this);
        tvHangye.setOnClickListener(this);
        llZy.setOnClickListener(this);
        llSrqk.setOnClickListener(this);
        llJtlx.setOnClickListener(this);
        llByyx.setOnClickListener(this);
        llXl.setOnClickListener(this);
        ivTakepicXl.setOnClickListener(this);
        ivXlViewv.setOnClickListener(this);
        llZnqkParty.setOnClickListener(this);
        llFcyqParty.setOnClickListener(this);
        llNlyq.setOnClickListener(this);
        llDfsr.setOnClickListener(this);
        llXlyq.setOnClickListener(this);
        llTqgzt.setOnClickListener(this);
        llZnqk.setOnClickListener(this);
        llFcyqParty.setOnClickListener(this);
        llDqyq.setOnClickListener(this);
        llYjwt.setOnClickListener(this);
        llXywt.setOnClickListener(this);
        llFcqk.setOnClickListener(this);
        llClqk .setOnClickListener(this);
        ivClose.setOnClickListener(this);
        ivClose1.setOnClickListener(this);
        ivClose2.setOnClickListener(this);
        ivClose3 .setOnClickListener(this);
        ivClose4.setOnClickListener(this);
        viewSetImage.setOnClickListener(this);
        viewSetImage1.setOnClickListener(this);
        viewSetImage2.setOnClickListener(this);
        viewSetImage3.setOnClickListener(this);
        viewSetImage4.setOnClickListener(this);
        ivTakepicFcz .setOnClickListener(this);
        ivTakepicFcz2.setOnClickListener(this);
        ivTakepicXl.setOnClickListener(this);
        ivTakepicXsz.setOnClickListener(this);
        ivTakepicXsz2.setOnClickListener(this);
        rv_refreshcodeviewv.setOnClickListener(this);

    }


}
