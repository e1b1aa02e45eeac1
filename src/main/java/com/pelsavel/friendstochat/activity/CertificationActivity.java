/*
 * Runs a multi-page profile-completion flow inside a pager that is driven by code. init binds the
 * views, sets up the title bar and builds one page for each matching step code ("3" to "7") in
 * app.IndexMissProgress. It then links the tab bar to the pager. The shared counter indexs tracks
 * the current page: ChangeFragment and SubtractionFragment move it forward and back, and the back
 * key steps back a page before it offers to exit. When step "4" is present, a college list is
 * fetched over HTTP into mSchools and app.Schools, and the progress dialog is closed through
 * mHandler. Picked images that come back in onActivityResult are routed by request code to the
 * work/education or assets page.
 */
package com.pelsavel.friendstochat.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.pelsavel.friendstochat.R;
import com.pelsavel.friendstochat.adapter.SearchSchoolAdapter;
import com.pelsavel.friendstochat.base.BaseActivity;
import com.pelsavel.friendstochat.base.app;
import com.pelsavel.friendstochat.fragment.CertificationData.AssetsSituationFragment;
import com.pelsavel.friendstochat.fragment.CertificationData.ChooseStandardFragment;
import com.pelsavel.friendstochat.fragment.CertificationData.HobbiesFragment;
import com.pelsavel.friendstochat.fragment.CertificationData.PersonalFragment;
import com.pelsavel.friendstochat.fragment.CertificationData.WorkEduFragment;
import com.pelsavel.friendstochat.mode.SchoolDetail;
import com.pelsavel.friendstochat.tools.DataUtils;
import com.pelsavel.friendstochat.tools.LogUtil;
import com.pelsavel.friendstochat.tools.net.OKHttpUtils;
import com.pelsavel.friendstochat.view.CustomProgressDialog;
import com.pelsavel.friendstochat.view.MainViewPager;
import com.pelsavel.friendstochat.view.MyTitleView;
import com.pelsavel.friendstochat.view.dialog.MyPromptDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class CertificationActivity extends BaseActivity implements View.OnClickListener,SearchSchoolAdapter.clickBack,SearchSchoolAdapter.BackSetFileter,MyPromptDialog.setBackData{

    MyTitleView MyTitle;
    MainViewPager mMViewPager;
    TabLayout mToolbarTab;
    Context mContext;
    DemandAdapter mDemandAdapter;
    String accessTokens="";
    /**
     * Public and static, so the list outlives this activity and is replaced as a whole, not
     * appended to, on each successful college query.
     */
    public static List<SchoolDetail>  mSchools=new ArrayList<>();

    PersonalFragment mPersonalFragment;
    WorkEduFragment mWorkEduFragment;
    HobbiesFragment mHobbiesFragment;
    ChooseStandardFragment mChooseFragment;
    AssetsSituationFragment mAssetsFragment;
    /**
     * Request codes matched in the onActivityResult switch to choose which page receives the
     * picked images.
     */
    public static final int WorkEdu_Pick_IMAGE = 1;
    public static final int Assets_Pick_IMAGE = 2;
    /**
     * Index of the page shown now, starting at 0. Only ChangeFragment, SubtractionFragment and
     * onKeyDown change it, and each then calls setCurrentItem with the new value.
     */
    int indexs = 0;
    private static boolean isLoaded;
    public static final int Face_Pick_IMAGE = 2;
    /**
     * Pages in display order, filled by initData and served by DemandAdapter by position.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Message codes sent to mHandler when the college query finishes.
     */
    public static final int  Get_DataSussces = 4;
    public static final int Get_DataFailed = 5;
    /**
     * A no-argument Handler uses the Looper of the thread that creates it, which is the activity's
     * UI thread here, so handleMessage runs on the UI thread even when the message is sent from
     * OkHttp's thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            int i = msg.what;
            // msg.what is read but not branched on, so success and failure both just close the
            // progress dialog.
            stopProgressDialog();

        }
    };
    /**
     * Base endpoint, which getQueryCollegeDetail passes through OKHttpUtils.serverUrl with a rows
     * parameter appended.
     */
    private String QueryCollegeDetail = "http://203.0.113.10:8085/yd-app//rest/baseCollege/queryCollege";
    CustomProgressDialog progressDialog;
    String TipError="";
    @Override
    public int getLayoutId() {
        return R.layout.activity_certification;
    }
/**
 * Rebuilt on each getQueryCollegeDetail call.
 */
Request request;
    OkHttpClient client = new OkHttpClient();
    @Override
    public void init(Bundle savedInstanceState) {

        // Must run before initView, because initView and the steps after it use MyTitle,
        // mMViewPager and mToolbarTab, which only the binding assigns.
        ButterKnife.bind(this);
        initView();
        initEvent();
        // Moves the title bar down by the status bar height so it is not drawn under the status
        // bar.
        setMargin(MyTitle, getStatusBarHeight(this));
        // initData sets the adapter before setTabBindViewPager, so the tab bar is built from pages
        // that already exist.
        initData();
        setTabBindViewPager();

        // Province data is loaded only when the shared list is null or empty, so later visits
        // reuse it.
        if ((app.ProvincesItems == null || app.ProvincesItems.size() <= 0)) {

            DataUtils.initJsonData(this);//加载数据


        }
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

    }

    private void setTabBindViewPager() {
        mToolbarTab.setupWithViewPager(mMViewPager);

    }

    @Override
    public void onClick(View view) {



    }

    @Override
    public void AdapteClick(int position) {

    }

    @Override
    public void setBackData(List<SchoolDetail> mFavors) {

    }
    @Override
    public void setTopColor(int color) {



    }

    /**
     * The token is stored here and then sent as the "token" header of the college query.
     */
    public void initView() {
        mContext = this;
        accessTokens=app.getToken();
        MyTitle.setLeftIconOnClickListener(true, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();

            }
        });

        MyTitle.setTitle(true, "完善个人信息");
        // After this, every page change in this class goes through setCurrentItem calls driven by
        // indexs.
        mMViewPager.setScanScroll(false);
    }

    public void ChangeFragment() {

        // indexs is incremented before use, so from page 0 one call shows page 1.
        int i = ++indexs;
        mMViewPager.setCurrentItem(i);

    }

    public void SubtractionFragment() {
        int i;

        // On the first page (indexs 0) nothing happens, so the index never goes below zero through
        // this method.
        if (indexs > 0) {
            i = --indexs;

            mMViewPager.setCurrentItem(i);

        }


    }

    public void initEvent() {


        // Every callback is empty, so the current page is tracked only through indexs and not
        // through user swipes.
        mMViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {


            }


            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

    }


    private void initData() {


        // Cleared first so that running this again does not append a second copy of each page.
        fragments.clear();

        // Each code adds a page in list order. For example, ["3","5"] gives PersonalFragment at
        // page 0 and HobbiesFragment at page 1. A repeated code adds another instance and leaves
        // the field pointing at the last one.
        for(int i=0; i<app.IndexMissProgress.size(); i++) {
            if(app.IndexMissProgress.get(i).equals("3")) {
                mPersonalFragment = new PersonalFragment();
                fragments.add(mPersonalFragment);
            }

            if(app.IndexMissProgress.get(i).equals("4")) {
                // Starts the college fetch in the background; the WorkEduFragment is created right
                // away without waiting for the result.
                getQueryCollegeDetail();
                mWorkEduFragment = new WorkEduFragment();
                fragments.add(mWorkEduFragment);
            }
            if(app.IndexMissProgress.get(i).equals("5")) {
                mHobbiesFragment = new HobbiesFragment();
                fragments.add(mHobbiesFragment);
            }
            if(app.IndexMissProgress.get(i).equals("6")) {

                mChooseFragment = new ChooseStandardFragment();
                fragments.add(mChooseFragment);
            }
            if(app.IndexMissProgress.get(i).equals("7")) {
                mAssetsFragment = new AssetsSituationFragment();
                fragments.add(mAssetsFragment);
            }

        }

        // Created after the list is filled; getCount reads fragments.size() each time the pager
        // asks.
        mDemandAdapter = new DemandAdapter(getSupportFragmentManager());
        mMViewPager.setAdapter(mDemandAdapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    public void setData(String Username, String idcard) {
        // The user is sent to the main screen only when both values are empty. If just one is
        // empty, both values are still stored in app.
        if(Username.equals("")&&idcard.equals("")){
            startActivity(new Intent(mContext, MainFragmentActivity.class));
            finish();
        }else{
            app.IDCard=idcard;
            app.UserName=Username;
        }

    }

    public void startProgressDialog() {
        if (progressDialog == null) {
            progressDialog = CustomProgressDialog.createDialog(this);
        }
        // Skips show() while the activity is finishing; the dialog instance is kept and reused on
        // the next call.
        if(!isFinishing()) {
            progressDialog.show();
        }
    }

    /**
     * 结束Dialog
     */
    public void stopProgressDialog() {
        Log.e("TAG", "------------------"+(progressDialog != null) + "-----------------"+(progressDialog != null && progressDialog.isShowing()));
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            // The reference is dropped after dismiss, so the next startProgressDialog creates a
            // new dialog.
            progressDialog = null;
        }

    }
    /**
     * Reads the enclosing activity's fragments list, so page positions match the order built in
     * initData and the same instances are returned.
     */
    public class DemandAdapter extends FragmentStatePagerAdapter {

        public DemandAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }

    public void getQueryCollegeDetail() {
        // The dialog stays up until mHandler receives either outcome message.
        startProgressDialog();
        request = new Request.Builder()
                .url(OKHttpUtils.serverUrl(QueryCollegeDetail + "?rows=10000"))//请求接口。如果需要传参拼接到接口后面。
                .addHeader("token",accessTokens)
                .build();//创建Request 对象
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Runs on OkHttp's background thread; the message is handled on the UI thread,
                // where the dialog is closed.
                mHandler.sendEmptyMessage(Get_DataFailed);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if(response.isSuccessful()){
                    // The body is read on the background thread, and only the parsing and
                    // assignment are posted to the UI thread.
                    final String result = response.body().string();//得到从接口返回的字段

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // Expects an object shaped {"data":{"records":[...]}}. A missing
                                // key or bad JSON throws, and the catch turns that into a failure
                                // message without touching app.Schools.
                                mSchools= JSONObject.parseArray(JSONObject.parseObject(result).getJSONObject("data").getString("records"), SchoolDetail.class);
                            } catch (Exception e) {
                                mHandler.sendEmptyMessage(Get_DataFailed);
                                return;
                            }

                            // Shares the parsed list app-wide only after the parse succeeds.
                            app.Schools=mSchools;
                            mHandler.sendEmptyMessage(Get_DataSussces); //查询完毕
                            Log.e("TAG", "-------------返回高校数据:"+result);
                        }
                    });
                }else{
                    // Closes the unread body to release the connection; on the success path
                    // body().string() closes it.
                    response.close();
                    mHandler.sendEmptyMessage(Get_DataFailed);
                }



            }
        });


    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On the first page, back must be pressed twice within 2000 ms to exit. On any later page,
        // back only steps one page back.
        if (indexs==0) {
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == event.ACTION_DOWN) {
                // Example: with exitTime 10000, a press at 11500 is 1500 ms later, so the activity
                // finishes; a press at 13000 would show the toast again and reset exitTime.
                if ((System.currentTimeMillis() - exitTime) > 2000) {
                    Toast.makeText(CertificationActivity.this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                    exitTime = System.currentTimeMillis();
                } else {
                    finish();

                }
                return true;
            }
        }else {

            // This branch does not check ACTION_DOWN; for example, at indexs 2 a back event moves
            // to page 1 and consumes the key.
            if(keyCode == KeyEvent.KEYCODE_BACK && indexs>=1){
                indexs--;
                mMViewPager.setCurrentItem(indexs);
                return true;
            }else{
                // Reached only when the key is not back or indexs is negative, and it applies the
                // same double-press exit rule.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == event.ACTION_DOWN) {
                    if ((System.currentTimeMillis() - exitTime) > 2000) {
                        Toast.makeText(CertificationActivity.this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                        exitTime = System.currentTimeMillis();
                    } else {
                        finish();

                    }
                    return true;
                }

            }
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Starting at 0 means the first back press always shows the toast, since the current time is
     * far more than 2000 ms past 0.
     */
    private long exitTime = 0;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

            // Only successful results are handled, and data is read directly in each case.
            if (resultCode == RESULT_OK) {
                List<LocalMedia> selectList;
                switch (requestCode) {

                    case 0:
                        final List<String> result = (List<String>) data.getSerializableExtra("extra_result_pick_pictures");
                        break;
                    case WorkEdu_Pick_IMAGE:

                        //快捷录入图片
                        selectList = PictureSelector.obtainMultipleResult(data);
                        // Each selected item is handed to the page one at a time, in selection
                        // order.
                        for (LocalMedia media : selectList) {
                            LogUtil.e("---------------------选中图片:" + media.getPath() + "------------" + media.getCompressPath());
                            mWorkEduFragment.setTakePicture(media);
                        }

                        break;
                    case Assets_Pick_IMAGE:

                        //快捷录入图片
                        selectList = PictureSelector.obtainMultipleResult(data);
                        for (LocalMedia media : selectList) {
                            LogUtil.e("---------------------选中图片:" + media.getPath() + "------------" + media.getCompressPath());
                            mAssetsFragment.setTakePicture(media);
                        }
                        break;
                        // A result with request code 999 closes this activity.
                        case 999:
                        finish();
                        break;
                }
            }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();

    }
}
