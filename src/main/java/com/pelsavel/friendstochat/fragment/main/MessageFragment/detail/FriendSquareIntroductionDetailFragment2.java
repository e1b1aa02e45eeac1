/*
 * Shows the profile details of another user, read from the hosting
 * FriendComprehensiveDetailActivity2, and steers viewers who may not see hidden fields toward
 * logging in or completing their own profile. onCreateView inflates the layout once per instance
 * and binds it on every call. setViewData, called from outside, copies the host's mUserInfo into
 * the text views, chooses placeholder texts and certification icons from string flags, and calls
 * SetUnderLine to underline the gated fields and make them clickable. A click on a gated field
 * reaches onClick, which opens IsSupplementaryInformationDialog through setShowBackData. The
 * dialog callback starts login under BackLogin or an activity chosen from app.IndexMissProgress,
 * and a successful login makes onActivityResult ask the host to reload.
 */
package com.pelsavel.friendstochat.fragment.main.MessageFragment.detail;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.pelsavel.friendstochat.R;
import com.pelsavel.friendstochat.activity.CertificationActivity;
import com.pelsavel.friendstochat.activity.LoginActivity;
import com.pelsavel.friendstochat.activity.ScreenPhotoActivity;
import com.pelsavel.friendstochat.activity.UserInfoActivity;
import com.pelsavel.friendstochat.base.app;
import com.pelsavel.friendstochat.fragment.main.Business.FaceAuthActivity;
import com.pelsavel.friendstochat.mode.UserInfoModel.UserInfo;
import com.pelsavel.friendstochat.tools.Utils;
import com.pelsavel.friendstochat.view.DialogView.IsSupplementaryInformationDialog;
import com.pelsavel.friendstochat.view.viewPager.MyNestedScrollView;

/**
 * The fragment is its own click listener; SetUnderLine registers it on the gated text views, so
 * every one of them reaches the same onClick.
 */
public class FriendSquareIntroductionDetailFragment2 extends Fragment implements View.OnClickListener {

    @Bind(R.id.tv_hlhd)
    TextView tvHlhd;
    @Bind(R.id.tv_constellation)
    TextView tvConstellation;
    @Bind(R.id.tv_blood)
    TextView tvBlood;
    @Bind(R.id.tv_height)
    TextView tvHeight;
    @Bind(R.id.tv_weight)
    TextView tvWeight;
    @Bind(R.id.ll_hlhd)
    LinearLayout llHlhd;
    @Bind(R.id.tv_aqxy)
    TextView tvAqxy;
    @Bind(R.id.tv_declaration)
    TextView tvDeclaration;
    @Bind(R.id.ll_aqxy)
    LinearLayout llAqxy;
    @Bind(R.id.tv_xjgl)
    TextView tvXjgl;
    @Bind(R.id.tv_liveAddress)
    TextView tvLiveAddress;
    @Bind(R.id.tv_idCodeAddress)
    TextView tvIdCodeAddress;
    @Bind(R.id.ll_xjgl)
    LinearLayout llXjgl;
    @Bind(R.id.tv_marriage)
    TextView tvMarriage;
    @Bind(R.id.tv_children)
    TextView tvChildren;
    @Bind(R.id.iv_viewlogo)
    ImageView ivViewlogo;
    @Bind(R.id.tv_industry)
    TextView tvIndustry;
    @Bind(R.id.tv_occupation)
    TextView tvOccupation;
    @Bind(R.id.tv_income)
    TextView tvIncome;
    @Bind(R.id.tv_major)
    TextView tvMajor;
    @Bind(R.id.tv_education)
    TextView tvEducation;
    @Bind(R.id.tv_graduate)
    TextView tvGraduate;
    @Bind(R.id.tv_idCode)
    TextView tvIdCode;
    @Bind(R.id.tv_certification_idCode)
    TextView tvCertificationIdCode;
    @Bind(R.id.tv_educationrz)
    TextView tvEducationRz;
    @Bind(R.id.tv_certification_education)
    TextView tvCertificationEducation;
    @Bind(R.id.tv_house)
    TextView tvHouse;
    @Bind(R.id.tv_certification_house)
    TextView tvCertificationHouse;
    @Bind(R.id.tv_car)
    TextView tvCar;
    @Bind(R.id.tv_certification_car)
    TextView tvCertificationCar;
    @Bind(R.id.tv_sports)
    TextView tvSports;
    @Bind(R.id.tv_music)
    TextView tvMusic;
    @Bind(R.id.ll_topView)
    LinearLayout llTopView;
    @Bind(R.id.tv_btt)
    TextView tvBtt;
    @Bind(R.id.scrollView)
    MyNestedScrollView scrollView;
    /**
     * These flags are bookkeeping for lazyLoad: onDestroyView resets hasLoaded and isCreated, and
     * isVisibleToUser follows setUserVisibleHint.
     */
    private boolean hasLoaded;
    private boolean isCreated;
    private boolean isVisibleToUser;

    /**
     * The token is read from app.getToken in initView and read again in onActivityResult after a
     * login.
     */
    String accessTokens;
    /**
     * setViewData fills this with the host activity's profile; onClick reads it and relies on
     * setViewData having set it first.
     */
    UserInfo mUserInfo;
    IsSupplementaryInformationDialog payDialog;
    /**
     * This is the request code for the login activity started from the dialog callback;
     * onActivityResult matches on it.
     */
    public final int BackLogin = 6666;

    public FriendSquareIntroductionDetailFragment2() {
        // Required empty public constructor
    }

    /**
     * The inflated root is kept across onCreateView calls, so the layout is inflated once per
     * fragment instance; setUserVisibleHint passes it to lazyLoad even while it is still null.
     */
    View view;
    Context mContext;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept in a field and returned on later calls. So initView and
        // initEvent run only on the first inflation for this fragment instance; binding runs on
        // every call.
        if (view == null) {
            // Inflating with a null root means the layout's own root layout parameters are not
            // resolved against container; the fragment manager attaches the view afterwards.
            view = inflater.inflate(R.layout.fragment_main_friend_introduction_detail2, null);

            initView();
            initEvent();
        }
        // Binding sits outside the null check because onDestroyView unbinds every field; when the
        // kept view is returned again, this call fills the fields from it once more.
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * This runs once per instance, from the first onCreateView; getContext is non-null there
     * because the fragment is attached.
     */
    private void initView() {
        mContext = getContext();
        accessTokens=app.getToken();
    }

    /**
     * Must be called after onCreateView has bound the views, since every branch writes to them; it
     * reads the host's mUserInfo but never changes it. Repeated calls re-apply all texts and icons
     * from the current data.
     */
    public void setViewData(){
        // The cast requires the host to be FriendComprehensiveDetailActivity2; with no profile
        // loaded yet the method returns and leaves the views as they were.
        if(((FriendComprehensiveDetailActivity2)getActivity()).mUserInfo == null){
            return;
        }
        mUserInfo = ((FriendComprehensiveDetailActivity2)getActivity()).mUserInfo;
        // The gating markers are found by searching the text of UserInfo.toString(), so they match
        // whichever field carries them. With app.mLogins "1", a marker underlines the gated fields
        // and shows the address. With no marker the fields stay plain, and tvIdCodeAddress shows
        // the address only when getFaceAuthResult equals "200"; otherwise it shows "认证后可见".
        if(app.mLogins.equals("1")){
            if(mUserInfo.toString().contains("注册后可见") || mUserInfo.toString().contains("认证后可见")){
                SetUnderLine(true);
                tvIdCodeAddress.setText(mUserInfo.getIdCodeAddress());
            }else {
                SetUnderLine(false);
                if(mUserInfo.toString().contains("注册后可见")){
                    tvIdCodeAddress.setText("注册后可见");
                }else {

                    if(mUserInfo.getFaceAuthResult().equals("200")){
                        tvIdCodeAddress.setText(mUserInfo.getIdCodeAddress()); //准确地点
                    }else {
                        tvIdCodeAddress.setText("认证后可见");
                    }
                }

            }

        }else {
            // For any other app.mLogins value, a marker both underlines the fields and masks
            // tvIdCodeAddress: "注册后可见" wins over the face-result check, which shows the address
            // only for "200". Without a marker the address is shown as it is.
            if(mUserInfo.toString().contains("注册后可见") || mUserInfo.toString().contains("认证后可见")){
                SetUnderLine(true);
                if(mUserInfo.toString().contains("注册后可见")){
                    tvIdCodeAddress.setText("注册后可见");
                }else {
                    if(mUserInfo.getFaceAuthResult().equals("200")){
                        tvIdCodeAddress.setText(mUserInfo.getIdCodeAddress()); //准确地点
                    }else {
                        tvIdCodeAddress.setText("认证后可见");
                    }
                }
            }else {
                SetUnderLine(false);
                tvIdCodeAddress.setText(mUserInfo.getIdCodeAddress());  // 大概地址
            }
        }

        tvConstellation.setText(mUserInfo.getConstellation());  //星座
        // Empty strings fall back to "未填写", and height also gets a unit, so "170" shows "170cm"
        // while "" shows "未填写". equals is called on each getter's value, so these getters must
        // return non-null strings; constellation on the line above has no fallback.
        tvBlood.setText(!mUserInfo.getBlood().equals("")?mUserInfo.getBlood():"未填写");  //血型
        tvHeight.setText(!mUserInfo.getHeight().equals("")?mUserInfo.getHeight()+"cm":"未填写");  //身高
        tvWeight.setText(!mUserInfo.getWeight().equals("")?mUserInfo.getWeight():"未填写"); //体重
        tvDeclaration.setText(!mUserInfo.getDeclaration().equals("")?mUserInfo.getDeclaration():"未填写");
        tvLiveAddress.setText(!mUserInfo.getLiveAddress().equals("")?mUserInfo.getLiveAddress():"未填写");
        tvMarriage.setText(!mUserInfo.getMarriage().equals("")?mUserInfo.getMarriage():"未填写");
        tvChildren.setText(!mUserInfo.getChildren().equals("")?mUserInfo.getChildren():"未填写");
        // The industry text, or its fallback, is always prefixed with one space.
        tvIndustry.setText(" "+(!mUserInfo.getIndustry().equals("")?mUserInfo.getIndustry():"未填写"));
        tvOccupation.setText(!mUserInfo.getOccupation().equals("")?mUserInfo.getOccupation():"未填写");
        tvIncome.setText(!mUserInfo.getIncome().equals("")?mUserInfo.getIncome():"未填写");

        // The same drawable serves as placeholder while loading and as error image, so a failing
        // logo load still leaves that icon in ivViewlogo.
        RequestOptions requestOptions = new RequestOptions().
                placeholder(R.mipmap.icon_tab_person_detail_professional_small_it) //图片加载出来前，显示的图片
                .error(R.mipmap.icon_tab_person_detail_professional_small_it); //图片加载失败后，显示的图片

        // Glide ties this request to the host activity, so the load is paused and cleared along
        // with that activity's lifecycle.
        Glide.with(getActivity())
                .load(mUserInfo.getIndustryLogo())
                .apply(requestOptions).into(ivViewlogo);
        ivViewlogo.setVisibility(View.VISIBLE);

        tvMajor.setText(!mUserInfo.getMajor().equals("")?mUserInfo.getMajor():"未填写");   //专业
        tvEducation.setText(!mUserInfo.getEducation().equals("")?mUserInfo.getEducation():"未填写");
        tvGraduate.setText(!mUserInfo.getGraduate().equals("")?mUserInfo.getGraduate():"未填写");  //毕业学校
        // tvEducationRz starts with the education value. The EducationIdentify branch below
        // overwrites it with "等待上传" or "等待认证" for pending states, so this assignment must stay
        // before that branch.
        tvEducationRz.setText(!mUserInfo.getEducation().equals("")?mUserInfo.getEducation():"未填写");  //学历认证
        // With app.mLogins "1", the identity row counts as verified when getIdentification is
        // "审核成功" or "1", or when the face result is "200". "未填写" means nothing has been uploaded,
        // and any other value means pending. Otherwise only tvIdCode is set, and the certification
        // label keeps its previous text.
        if(app.mLogins.equals("1")) {   //登录后 证件展示
            if (mUserInfo.getIdentification().equals("审核成功") || mUserInfo.getIdentification().equals("1") || mUserInfo.getFaceAuthResult().equals("200")) {  //证件认证显示
                tvCertificationIdCode.setText("人证合一");
                tvIdCode.setText("已认证");
                Drawable icon_certification = getResources().getDrawable(R.mipmap.icon_tab_person_detail_certification);    //设置左边库图标
                tvCertificationIdCode.setCompoundDrawablesWithIntrinsicBounds(icon_certification, null, null, null);
            } else if (mUserInfo.getIdentification().equals("未填写")) {
                tvCertificationIdCode.setText("等待证件上传");
                Drawable icon_certification = getResources().getDrawable(R.mipmap.icon_tab_person_detail_audit);    //设置左边库图标
                tvCertificationIdCode.setCompoundDrawablesWithIntrinsicBounds(icon_certification, null, null, null);
                tvIdCode.setText("等待上传");
            } else {
                tvCertificationIdCode.setText("等待证件上传");
                Drawable icon_certification = getResources().getDrawable(R.mipmap.icon_tab_person_detail_audit);    //设置左边库图标
                tvCertificationIdCode.setCompoundDrawablesWithIntrinsicBounds(icon_certification, null, null, null);
                tvIdCode.setText("等待认证");
            }
        }else {
            tvIdCode.setText("注册后可见");
        }
        // The education, car and house rows share one pattern. "1" means verified and shows the
        // certification icon. "-1" blanks the label and leaves its icon as it was. "未填写" shows the
        // upload prompt, and anything else shows pending with the audit icon.
        if(mUserInfo.getEducationIdentify().equals("1")){   //教育认证显示
            tvCertificationEducation.setText("已认证");
            Drawable icon_certification = getResources().getDrawable(R.mipmap.icon_tab_person_detail_certification);    //设置左边库图标
            tvCertificationEducation.setCompoundDrawablesWithIntrinsicBounds(icon_certification,null,null,null);
        }else if(mUserInfo.getEducationIdentify().equals("-1")){
            tvCertificationEducation.setText("");
        }else {
            if(mUserInfo.getEducationIdentify().equals("未填写")){
                tvCertificationEducation.setText("等待证件上传");
                Drawable icon_certification = getResources().getDrawable(R.mipmap.icon_tab_person_detail_audit);    //设置左边库图标
                tvCertificationEducation.setCompoundDrawablesWithIntrinsicBounds(icon_certification, null, null, null);
                tvEducationRz.setText("等待上传");
            }else {
                Drawable icon_certification = getResources().getDrawable(R.mipmap.icon_tab_person_detail_audit);    //设置左边库图标
                tvCertificationEducation.setCompoundDrawablesWithIntrinsicBounds(icon_certification, null, null, null);
                tvCertificationEducation.setText("等待认证");  //等待认证中
                tvEducationRz.setText("等待认证");
            }

        }


        // tvCar gets the plain value first; the pending branches below replace it with a status
        // text, so this order matters.
        tvCar.setText(mUserInfo.getCars());
        // Car counts as verified when the flag is "1" or at least one car photo exists, whatever
        // the flag says; a null or empty photo array falls through to the flag checks.
        if(mUserInfo.getCarIdentify().equals("1") ||  (mUserInfo.getCarsPhotoLists()!=null && mUserInfo.getCarsPhotoLists().length>0)){  //资产认证显示
            tvCertificationCar.setText("已认证");
            Drawable icon_certification = getResources().getDrawable(R.mipmap.icon_tab_person_detail_certification);    //设置左边库图标
            tvCertificationCar.setCompoundDrawablesWithIntrinsicBounds(icon_certification,null,null,null);
        }else if(mUserInfo.getCarIdentify().equals("-1")){
            tvCertificationCar.setText("");
        }else {
            if(mUserInfo.getCarIdentify().equals("未填写")){
                tvCertificationCar.setText("等待证件上传");
                Drawable icon_certification = getResources().getDrawable(R.mipmap.icon_tab_person_detail_audit);    //设置左边库图标
                tvCertificationCar.setCompoundDrawablesWithIntrinsicBounds(icon_certification, null, null, null);
                tvCar.setText("等待上传");
            }else {
                tvCar.setText("等待认证");
                tvCertificationCar.setText("等待认证中");//等待认证中
                Drawable icon_certification = getResources().getDrawable(R.mipmap.icon_tab_person_detail_audit);    //设置左边库图标
                tvCertificationCar.setCompoundDrawablesWithIntrinsicBounds(icon_certification, null, null, null);
            }
        }

        // House follows the car logic exactly, including the override from the photo array.
        tvHouse.setText(mUserInfo.getHouse());
        if(mUserInfo.getHouseIdentify().equals("1")||  (mUserInfo.getHousePhotoLists()!=null && mUserInfo.getHousePhotoLists().length>0)){
            tvCertificationHouse.setText("已认证");
            Drawable icon_certification = getResources().getDrawable(R.mipmap.icon_tab_person_detail_certification);    //设置左边库图标
            tvCertificationHouse.setCompoundDrawablesWithIntrinsicBounds(icon_certification,null,null,null);
        }else if(mUserInfo.getHouseIdentify().equals("-1")){
            tvCertificationHouse.setText("");
        }else {
            if(mUserInfo.getHouseIdentify().equals("未填写")){
                tvCertificationHouse.setText("等待证件上传");
                Drawable icon_certification = getResources().getDrawable(R.mipmap.icon_tab_person_detail_audit);    //设置左边库图标
                tvCertificationHouse.setCompoundDrawablesWithIntrinsicBounds(icon_certification, null, null, null);
                tvHouse.setText("等待上传");
            }else {
                tvHouse.setText("等待认证");
                tvCertificationHouse.setText("等待认证中");//等待认证中
                Drawable icon_certification = getResources().getDrawable(R.mipmap.icon_tab_person_detail_audit);    //设置左边库图标
                tvCertificationHouse.setCompoundDrawablesWithIntrinsicBounds(icon_certification, null, null, null);
            }
        }
        tvSports.setText(mUserInfo.getSports());
        tvMusic.setText(mUserInfo.getMusic());

    }

    private void initEvent() {

    }

    public static  FriendSquareIntroductionDetailFragment2 getInstance(){
        return new FriendSquareIntroductionDetailFragment2();
    }

    /**
     * Unbinding clears every bound field while the fragment and its kept view survive, and the
     * next onCreateView binds them again. The lazy-load flags are reset so that a new view
     * lifetime can load again.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        isCreated = false;
        hasLoaded = false;
    }

    /**
     * true gives the gated fields an underline background and registers this fragment as their
     * click listener. false only restores a white background; listeners registered by an earlier
     * true call stay attached, so those fields still reach onClick.
     */
    private void SetUnderLine( Boolean b){
        if(b){
            tvLiveAddress.setBackgroundResource(R.drawable.bottom_line_view_under);
            tvIdCodeAddress.setBackgroundResource(R.drawable.bottom_line_view_under);
            tvMarriage.setBackgroundResource(R.drawable.bottom_line_view_under);
            tvChildren.setBackgroundResource(R.drawable.bottom_line_view_under);

            tvIndustry.setBackgroundResource(R.drawable.bottom_line_view_under);
            tvOccupation.setBackgroundResource(R.drawable.bottom_line_view_under);
            tvIncome.setBackgroundResource(R.drawable.bottom_line_view_under);

            tvMajor.setBackgroundResource(R.drawable.bottom_line_view_under);
            tvEducation.setBackgroundResource(R.drawable.bottom_line_view_under);
            tvGraduate.setBackgroundResource(R.drawable.bottom_line_view_under);

            tvIdCode.setBackgroundResource(R.drawable.bottom_line_view_under);
            tvEducationRz.setBackgroundResource(R.drawable.bottom_line_view_under);

            tvHouse.setBackgroundResource(R.drawable.bottom_line_view_under);
            tvCar.setBackgroundResource(R.drawable.bottom_line_view_under);

            tvLiveAddress.setOnClickListener(this);
            tvIdCodeAddress.setOnClickListener(this);
            tvMarriage.setOnClickListener(this);
            tvChildren.setOnClickListener(this);

            tvIndustry.setOnClickListener(this);
            tvOccupation.setOnClickListener(this);
            tvIncome.setOnClickListener(this);

            tvMajor.setOnClickListener(this);
            tvEducation.setOnClickListener(this);
            tvGraduate.setOnClickListener(this);

            tvIdCode.setOnClickListener(this);
            tvEducationRz.setOnClickListener(this);

            tvHouse.setOnClickListener(this);
            tvCar.setOnClickListener(this);

        }else {
            tvLiveAddress.setBackgroundResource(R.color.white);
            tvIdCodeAddress.setBackgroundResource(R.color.white);
            tvMarriage.setBackgroundResource(R.color.white);
            tvChildren.setBackgroundResource(R.color.white);

            tvIndustry.setBackgroundResource(R.color.white);
            tvOccupation.setBackgroundResource(R.color.white);
            tvIncome.setBackgroundResource(R.color.white);

            tvMajor.setBackgroundResource(R.color.white);
            tvEducation.setBackgroundResource(R.color.white);
            tvGraduate.setBackgroundResource(R.color.white);

            tvIdCode.setBackgroundResource(R.color.white);
            tvEducationRz.setBackgroundResource(R.color.white);

            tvHouse.setBackgroundResource(R.color.white);
            tvCar.setBackgroundResource(R.color.white);
        }
    }


    @Override
    public void onClick(View v) {
        // The prompt path runs when a local user exists without face result "200", or when
        // app.mLogins is "0". With no local user and any other mLogins value, the else path runs;
        // for example, a null app.mUserInfo with mLogins "1" skips the dialog and re-applies
        // SetUnderLine.
        if((app.mUserInfo!=null && !app.mUserInfo.getFaceAuthResult().equals("200")) ||  app.mLogins.equals("0") ){
            // "注册后可见" takes priority and opens the login prompt (type "0"). "完善资料后可见" or "认证后可见"
            // opens the complete-profile prompt (type "1").
            if(mUserInfo.toString().contains("注册后可见")){
                String title = "登录认证后可见";
                setShowBackData(title,"0");
            }else {
                if(mUserInfo.toString().contains("完善资料后可见") || mUserInfo.toString().contains("认证后可见")){
                    // This is checked again because the outer branch can be entered through
                    // mLogins "0" by a user whose face result is "200"; that user sees no dialog
                    // here.
                    if(app.mUserInfo==null || !app.mUserInfo.getFaceAuthResult().equals("200")){
                        String title = "完善资料后可见";
                        setShowBackData(title,"1");
                    }

                }
            }
        }else {
            // Without a prompt, the click only re-applies the underline state from the same
            // markers that setViewData uses.
            if(mUserInfo.toString().contains("注册后可见") || mUserInfo.toString().contains("认证后可见")){
                SetUnderLine(true);
            }else {
                SetUnderLine(false);
            }
        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK, so cancelled or failed results are ignored.
        if (resultCode != -1) {
            return;
        }
        if (requestCode == BackLogin) {
            accessTokens=app.getToken();
            // Only a non-empty token after login makes the host reload through getYFmobileIndex;
            // the cast again assumes the host is FriendComprehensiveDetailActivity2.
            if(accessTokens != null && !accessTokens.equals("")){
                ((FriendComprehensiveDetailActivity2)getActivity()).getYFmobileIndex();
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The flag is stored before lazyLoad reads it. This call can come before onCreateView,
        // while view is still null.
        this.isVisibleToUser = isVisibleToUser;
        super.setUserVisibleHint(isVisibleToUser);
        lazyLoad(view, null);
    }
    /**
     * Marks the data as loaded at most once per view lifetime, and only when the fragment is
     * visible, not yet loaded and isCreated is set; onDestroyView clears hasLoaded and isCreated.
     */
    private void lazyLoad(View inflatedView, Bundle savedInstanceState) {
        if (isVisibleToUser && !hasLoaded && isCreated) {

                hasLoaded = true;

        }

    }

    /**
     * Holds the index of the first missing profile step, parsed in the dialog callback.
     */
    int IndexPage=0;
    /**
     * Builds a new dialog on every call, passing the title and the type ("0" for login, "1" for
     * completing the profile, as onClick uses them). It shows the dialog unless it is already
     * showing. The callback acts only on the exact string "suceeceful".
     */
    private void setShowBackData(String TypeIndex,String type){
        payDialog = new IsSupplementaryInformationDialog(getActivity(), R.style.Dialog,TypeIndex,type);  //1完善   0 登录认证
        payDialog.setBackDataOpration(new IsSupplementaryInformationDialog.BackDataOperation() {
            @Override
            public void setData(String str) {
                if(str.equals("suceeceful")){
                    // A viewer with mLogins "0" goes to LoginActivity with the extra "Log" naming
                    // this fragment; the result comes back to onActivityResult under BackLogin.
                    if(app.mLogins.equals("0")){    //未登录前直接跳转登录
                        Intent intent4=new Intent(getActivity(), LoginActivity.class);
                        intent4.putExtra("Log","FriendSquareIntroductionDetailFragment");
                        startActivityForResult(intent4,BackLogin);
                    }else {     //登录后根据缺失的项目跳转
                        // Logged-in viewers are routed by the first entry of
                        // app.IndexMissProgress, and an empty list means nothing happens.
                        if(app.IndexMissProgress.size()>0) {
                            // The value from Utils.isInts is turned into text and parsed back, so
                            // a non-numeric result throws NumberFormatException.
                            IndexPage=Integer.parseInt(""+ Utils.isInts(app.IndexMissProgress.get(0)));
                            // Values up to 1 open UserInfoActivity, 2 opens ScreenPhotoActivity, 3
                            // to 7 open CertificationActivity, 8 opens FaceAuthActivity, and
                            // anything above 8 does nothing. For example, "5" reaches
                            // CertificationActivity, while "0" or a negative number reaches
                            // UserInfoActivity.
                            if(IndexPage<=8){
                                if(IndexPage<=1){
                                    startActivity(new Intent(getActivity(), UserInfoActivity.class));
                                }else if(IndexPage<=2){
                                    startActivity(new Intent(getActivity(), ScreenPhotoActivity.class));
                                }else if(IndexPage>=3 && IndexPage<=7){
                                    Intent intentView = new Intent(getActivity(), CertificationActivity.class);
                                    startActivity(intentView);
                                }else if(IndexPage<=8){
                                    Intent intentView = new Intent(getActivity(), FaceAuthActivity.class);
                                    startActivity(intentView);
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
