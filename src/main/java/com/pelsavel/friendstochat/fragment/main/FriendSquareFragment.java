/*
 * Runs a friend-listing screen made of a search box, a location picker, a one-tab bar over a
 * ViewPager, and a pull-to-refresh layout. All loading goes to a single
 * FriendComprehensiveNewFragment page through getYFmobileIndex. That page is fed the nickname held
 * in NickName and the place held in app.LocAddress, which search, picker, refresh and load-more
 * all share. Refresh and load-more first check app.mLogins, and when it is not "1" they show a
 * prompt dialog. The dialog's confirm leads either to login or to a profile step chosen from
 * app.IndexMissProgress.
 */
package com.pelsavel.friendstochat.fragment.main;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.pelsavel.friendstochat.R;
import com.pelsavel.friendstochat.activity.CertificationActivity;
import com.pelsavel.friendstochat.activity.LoginActivity;
import com.pelsavel.friendstochat.activity.ScreenPhotoActivity;
import com.pelsavel.friendstochat.activity.UserInfoActivity;
import com.pelsavel.friendstochat.adapter.MyPagerAdapter;
import com.pelsavel.friendstochat.base.app;
import com.pelsavel.friendstochat.fragment.main.Business.FaceAuthActivity;
import com.pelsavel.friendstochat.fragment.main.Friendfragments.FriendComprehensiveFragment;
import com.pelsavel.friendstochat.fragment.main.Friendfragments.FriendComprehensiveNewFragment;
import com.pelsavel.friendstochat.tools.Utils;
import com.pelsavel.friendstochat.view.DialogView.IsSupplementaryInformationDialog;
import com.pelsavel.friendstochat.view.TabView.CommonTabLayout;
import com.pelsavel.friendstochat.view.TabView.TabEntity;
import com.pelsavel.friendstochat.view.TabView.listener.CustomTabEntity;
import com.pelsavel.friendstochat.view.TabView.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.Random;

public class FriendSquareFragment  extends Fragment implements View.OnClickListener,
        OnRefreshListener, OnRefreshLoadMoreListener{

    @Bind(R.id.tv_loc)
    TextView tvLoc;
    @Bind(R.id.iv_search)
    ImageView iv_search;
    @Bind(R.id.phonenumber)
    EditText phonenumber;
    @Bind(R.id.tv_screen)
    TextView tvScreen;
    @Bind(R.id.tableLayout)
    TabLayout tableLayout;
    @Bind(R.id.ctl_tab)
    CommonTabLayout ctl_tab;
    @Bind(R.id.viewPager)
    ViewPager mViewPager;

    @Bind(R.id.loading)
    LinearLayout loading;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    Context mContext;

    String[] mTitles = {"综合推荐"};

    View mview;

    ArrayList<Fragment> mFragments = new ArrayList<>();
    String accessTokens;

    private View mDecorView;
    Random mRandom = new Random();
    FriendComprehensiveNewFragment mFriendSquareFragment;
    FriendComprehensiveFragment mFriendSquareFragment2;
    FriendComprehensiveFragment mFriendSquareFragment3;
    FriendComprehensiveFragment mFriendSquareFragment4;

    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    /**
     * The last submitted nickname; it starts empty and is passed again by refresh, load-more and
     * location picks, so they keep the same filter until a new search is submitted.
     */
    String NickName="";
    InputMethodManager manager;

    /**
     * Request code given to startActivityForResult when the prompt dialog sends the user to
     * LoginActivity.
     */
    public final int BackLogin = 6666;

    /**
     * Step number read from the first app.IndexMissProgress entry in the dialog callback; it
     * decides which activity opens.
     */
    int IndexPage=0;
    IsSupplementaryInformationDialog payDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        // The layout is inflated and bound only on the first call, and later calls return the
        // cached mview as it is. Fields that onDestroyView's unbind has cleared therefore stay
        // null, which is why the tab, page, picker and load-more handlers look their views up
        // again from mview.
        if (mview==null){
            mview = inflater.inflate(R.layout.fragment_main_friend_square, null);
            ButterKnife.bind(this,mview);
            initView();
            initEvent();
        }
        return mview;
    }

    /**
     * Stores the context and token, registers this fragment for both refresh and load-more, and
     * builds the single page that every loader call below goes through, so it must run before
     * initEvent's handlers can fire.
     */
    private void initView() {
        mContext=getContext();
        accessTokens=app.getToken();
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(getContext()));
        initFragment();
    }

    /**
     * Builds one tab entity per title (one here) and one page, then links tab and pager both ways:
     * choosing a tab moves the pager, and swiping the pager moves the tab highlight.
     */
    private void initFragment() {
        //fragment的生成
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], 0, 0));
        }
        ctl_tab.setTabData(mTabEntities);

        mFriendSquareFragment =new FriendComprehensiveNewFragment();

        mFragments.add(mFriendSquareFragment);

        final MyPagerAdapter adapter = new MyPagerAdapter(getChildFragmentManager(), mFragments);
        mViewPager.setAdapter(adapter);
        //联动控制
        ctl_tab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                if(mViewPager==null){
                    mViewPager=(ViewPager)mview.findViewById(R.id.viewPager);
                }
                mViewPager.setCurrentItem(position);
            }
            @Override
            public void onTabReselect(int position) {
            }
        });

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if(ctl_tab==null){
                    ctl_tab=(CommonTabLayout)mview.findViewById(R.id.ctl_tab);
                    ctl_tab.setCurrentTab(position);
                    Log.e("TAG", "----------执行报空");
                }else {
                    ctl_tab.setCurrentTab(position);
                    Log.e("TAG", "----------执行不报空");
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        mViewPager.setCurrentItem(0);
    }

    private void initEvent() {
        tvLoc.setOnClickListener(this);
        phonenumber.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // An IME search action may arrive with a null event, while a hardware Enter
                // arrives with a KeyEvent, so the null check guards the second test. Submitting
                // stores the text, reloads the first page with the current location, and hides the
                // keyboard; returning true consumes the action.
                if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                        (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    NickName =v.getText().toString();
                    Log.e("TAG", "----------------选中:"+ NickName);
                    mFriendSquareFragment.getYFmobileIndex(1, NickName, app.LocAddress, true);
                    Utils.hideSoftKeyboard(getActivity());
                    return true;
                }
                return false;
            }
        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_loc:
                showPickerView();
                break;
        }
    }

    /**
     * Opens a three-level picker over app.ProvincesItems, app.CityItems and app.options3Items,
     * starting at top index 18, second 0, third 0.
     */
    private void showPickerView() {// 弹出选择器
        OptionsPickerView pvOptions = new OptionsPickerBuilder(getActivity(),
                new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3,View v) {
                        String tx2;

                        // The third-level name is read only when each level it depends on is
                        // non-empty; otherwise it falls back to an empty string.
                        if (app.CityItems.size() > 0
                                && app.options3Items.get(options1).size() > 0
                                && app.options3Items.get(options1).get(option2).size() > 0) {
                            tx2 = app.options3Items.get(options1).get(option2).get(options3);
                        }else{
                            tx2="";
                        }

                        // Top index 0 clears the location filter. Any other choice joins the three
                        // names with no separator: picking (2, 1, 0) gives
                        // ProvincesItems[2].getName() + CityItems[2][1] + options3Items[2][1][0].
                        if(options1==0){
                            app.LocAddress="";
                        }else {
                            app.LocAddress=app.ProvincesItems.get(options1).getName()
                                    +app.CityItems.get(options1).get(option2)
                                    +tx2;
                        }
                        mFriendSquareFragment.getYFmobileIndex(1,NickName,app.LocAddress,false);

                        if(tvLoc==null){
                            tvLoc=(TextView)mview.findViewById(R.id.tv_loc);
                        }
                        // The label shows only the third-level name, so it is blank whenever that
                        // level is empty, even though LocAddress may still hold the province and
                        // city.
                        tvLoc.setText(tx2);
                    }
                })
                .setLineSpacingMultiplier(2.5f)
                .setTitleText("城市选择")
                .setDividerColor(Color.LTGRAY)
                .setBgColor(Color.WHITE)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .setSelectOptions(18, 0, 0)
                .build();

        pvOptions.setPicker(app.ProvincesItems, app.CityItems, app.options3Items);
        pvOptions.show();
    }

    @Override
    public void onRefresh(final RefreshLayout refreshLayout) {
        // Only the exact value "1" counts as logged in. Any other value shows the login prompt and
        // just closes the header after 500 ms, with no load.
        if(app.mLogins.equals("1")){
            // The header closes after 500 ms, and only then is the first page requested.
            refreshLayout.getLayout().postDelayed(new Runnable() {
                @Override
                public void run() {
                    refreshLayout.finishRefresh();
                    refreshLayout.resetNoMoreData();//恢复上拉状态
                    mFriendSquareFragment.getYFmobileIndex(1,NickName,app.LocAddress,true);
                }
            }, 500);
        }else {
            setShowBackData("请登录认证后加载数据","2");

            refreshLayout.getLayout().postDelayed(new Runnable() {
                @Override
                public void run() {
                    refreshLayout.finishRefresh();
                    refreshLayout.resetNoMoreData();//恢复上拉状态
                }
            }, 500);
        }
    }

    @Override
    public void onLoadMore(final RefreshLayout refreshLayout) {
        // If unbind has cleared the fields, this rebinds them to the cached view and rereads the
        // search box, so load-more uses the text shown there.
        if(phonenumber==null){
            ButterKnife.bind(this,mview);
            NickName = phonenumber.getText().toString();
        }
        if(app.mLogins.equals("1")){
            refreshLayout.getLayout().postDelayed(new Runnable() {
                @Override
                public void run() {
                    refreshLayout.finishLoadMore();
                    refreshLayout.resetNoMoreData();//恢复上拉状态
                    // A further page is requested, with 0 and false, only while the list holds at
                    // least 10 items. With 7 items the footer just closes.
                    if(mFriendSquareFragment.mNewFatedatas.size()>=10){
                        mFriendSquareFragment.getYFmobileIndex(0,NickName,app.LocAddress,false);
                    }
                }
            }, 500);
        }else {
            // A delay of 0 still posts the task, so the footer closes on a later pass of the
            // message loop, while the dialog below is built at once.
            refreshLayout.getLayout().postDelayed(new Runnable() {
                @Override
                public void run() {
                    refreshLayout.finishLoadMore();
                    refreshLayout.resetNoMoreData();//恢复上拉状态
                }
            }, 0);
            setShowBackData("请登录认证后加载数据","2");
        }
    }

    //加载用户信息
    public void setData(){
        mFriendSquareFragment.getUserDetail();
    }

    //提示信息
    private void setShowBackData(String showDataPrompt, final String Shows) {
        payDialog = new IsSupplementaryInformationDialog(getActivity(), R.style.Dialog,showDataPrompt,Shows);
        payDialog.setBackDataOpration(new IsSupplementaryInformationDialog.BackDataOperation() {
            @Override
            public void setData(String dadtas) {
                if(dadtas.equals("suceeceful")){
                    if(app.mLogins.equals("0")){
                        Intent intent = new Intent(getActivity(), LoginActivity.class);
                        intent.putExtra("Log", "FriendFragment");
                        startActivityForResult(intent, BackLogin);
                    }else {
                        if(app.IndexMissProgress.size()>0) {
                            // Tracing the branches: a step up to 1 opens UserInfoActivity and
                            // finishes the host activity; 2 opens ScreenPhotoActivity; 3 to 7 open
                            // CertificationActivity; 8 opens FaceAuthActivity. Above 8, or with an
                            // empty progress list, nothing opens.
                            IndexPage = Integer.parseInt(""+Utils.isInts(app.IndexMissProgress.get(0))) ;

                            if(IndexPage<=8){
                                if(IndexPage<=1){
                                    startActivity(new Intent(getActivity(), UserInfoActivity.class));
                                    getActivity().finish();
                                }else if(IndexPage<=2){
                                    startActivity(new Intent(getActivity(), ScreenPhotoActivity.class));
                                }else if(IndexPage>=3&&IndexPage<=7){
                                    Intent intent = new Intent(getActivity(), CertificationActivity.class);
                                    startActivity(intent);
                                }else if(IndexPage<=8){
                                    Intent intent = new Intent(getActivity(), FaceAuthActivity.class);
                                    startActivity(intent);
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
}
