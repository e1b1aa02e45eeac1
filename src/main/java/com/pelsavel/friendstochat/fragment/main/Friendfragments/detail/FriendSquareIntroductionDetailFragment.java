/*
 * Shows one user's profile details in a tab of FriendComprehensiveDetailActivity, filling text,
 * icons and an industry logo from that activity's mUserInfo. The layout is inflated once, cached
 * in view and bound through the generated ViewBinder. The widgets are filled only by setViewData,
 * which is public and is not called inside this class. Whether fields look clickable, and what a
 * click does, depend on app.mLogins, on the face-auth result in the viewer's app.mUserInfo, and on
 * whether the shown profile's toString contains "注册后可见" or "认证后可见". A click may open
 * IsSupplementaryInformationDialog. Confirming it starts LoginActivity for a result, or a
 * profile-completion screen chosen from app.IndexMissProgress, and a successful login result asks
 * the host activity to reload.
 */
package com.pelsavel.friendstochat.fragment.main.Friendfragments.detail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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

public class FriendSquareIntroductionDetailFragment extends Fragment  implements View.OnClickListener {
    /**
     * The widget fields are package-private and never assigned in this class. The generated
     * ViewBinder sets them in bind and nulls them in unbind, so they hold widgets only between
     * onCreateView and onDestroyView.
     */
    TextView tvHlhd;
    TextView tvConstellation;
    TextView tvBlood;
    TextView tvHeight;
    TextView tvWeight;
    LinearLayout llHlhd;
    TextView tvAqxy;
    TextView tvDeclaration;
    LinearLayout llAqxy;
    TextView tvXjgl;
    TextView tvLiveAddress;
    TextView tvIdCodeAddress;
    LinearLayout llXjgl;
    TextView tvMarriage;
    TextView tvChildren;
    ImageView ivViewlogo;
    TextView tvIndustry;
    TextView tvOccupation;
    TextView tvIncome;
    TextView tvMajor;
    TextView tvEducation;
    TextView tvGraduate;
    TextView tvIdCode;
    TextView tvCertificationIdCode;
    TextView tvEducationRz;
    TextView tvCertificationEducation;
    TextView tvHouse;
    TextView tvCertificationHouse;
    TextView tvCar;
    TextView tvCertificationCar;
    TextView tvSports;
    TextView tvMusic;
    LinearLayout llTopView;
    TextView tvBtt;
    MyNestedScrollView scrollView;
    /**
     * Request code for the LoginActivity started from setShowBackData. onActivityResult acts only
     * when this code comes back with RESULT_OK.
     */
    public final int BackLogin=6666;
    /**
     * The inflated layout is kept after onDestroyView, so a later onCreateView reuses it instead
     * of inflating again.
     */
    View view;
    Context mContext;
    /**
     * The profile being shown, copied from the host activity each time setViewData runs. Click
     * listeners are registered only through SetUnderLine, which runs after this is set, so onClick
     * finds it filled.
     */
    UserInfo mUserInfo;

    /**
     * Token read from app in initView and read again after a successful login result.
     */
    String accessTokens;

    /**
     * Factory with no arguments; the fragment takes its data from the host activity rather than
     * from a Bundle.
     */
    public static FriendSquareIntroductionDetailFragment getInstance() {
        FriendSquareIntroductionDetailFragment simpleCardFragment = new FriendSquareIntroductionDetailFragment();
        return simpleCardFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated only on the first call. Later calls return the same cached view
        // and bind it again, because onDestroyView unbinds the fields.
        if (view == null) {
            // Inflated with a null parent, so the root's layout params are not resolved against
            // container and nothing is attached here; the framework attaches the returned view.
            view = inflater.inflate(R.layout.fragment_main_friend_introduction_detail, null);
            ButterKnife.bind(this, view);
            // initView and initEvent run only on the first inflation, so mContext and accessTokens
            // are not refreshed when the cached view is reused.
            initView();
            initEvent();
        } else {
            ButterKnife.bind(this, view);
        }
        return view;
    }

    /**
     * Runs inside onCreateView, while the fragment is attached, so getContext returns the host
     * context here.
     */
    private void initView() {
        mContext = getContext();
        accessTokens = app.getToken();
    }

    /**
     * Must run after onCreateView has bound the widgets and while the fragment is attached to a
     * FriendComprehensiveDetailActivity, because it casts getActivity and writes to the text
     * fields. The getters' results are compared with equals, so they must not return null. Empty
     * strings are shown as "未填写".
     */
    public void setViewData() {
        mUserInfo = ((FriendComprehensiveDetailActivity) getActivity()).mUserInfo;

        // When app.mLogins is "1", either marker in the profile's toString makes the optional
        // fields underlined and clickable, and getIdCodeAddress is shown as is.
        if (app.mLogins.equals("1")){
            if (mUserInfo.toString().contains("注册后可见") || mUserInfo.toString().contains("认证后可见")) {
                SetUnderLine(true);
                tvIdCodeAddress.setText(mUserInfo.getIdCodeAddress());
            } else {
                SetUnderLine(false);
                if (mUserInfo.getFaceAuthResult().equals("200")){
                    tvIdCodeAddress.setText(mUserInfo.getIdCodeAddress());
                }else{
                    if (mUserInfo.toString().contains("注册后可见")) {
                        tvIdCodeAddress.setText("注册后可见");
                    } else if (mUserInfo.toString().contains("认证后可见")) {
                        tvIdCodeAddress.setText("认证后可见");
                    }else{
                        tvIdCodeAddress.setText(mUserInfo.getIdCodeAddress());
                    }
                }

            }
        }else{
            // In any other login state, a marker also underlines the fields. The address is shown
            // as is only when getFaceAuthResult is "200". Otherwise it is replaced by the marker
            // text that toString contains, with "注册后可见" checked first.
            if (mUserInfo.toString().contains("注册后可见") || mUserInfo.toString().contains("认证后可见")) {
                SetUnderLine(true);
                if (mUserInfo.getFaceAuthResult().equals("200")){
                    tvIdCodeAddress.setText(mUserInfo.getIdCodeAddress());
                }else{
                    if (mUserInfo.toString().contains("注册后可见")) {
                        tvIdCodeAddress.setText("注册后可见");
                    } else if (mUserInfo.toString().contains("认证后可见")) {
                        tvIdCodeAddress.setText("认证后可见");
                    }else{
                        tvIdCodeAddress.setText(mUserInfo.getIdCodeAddress());
                    }
                }

            } else {
                // No marker is present, so the fields stay plain and the address is shown
                // directly.
                SetUnderLine(false);
                tvIdCodeAddress.setText(mUserInfo.getIdCodeAddress());
            }
        }
        tvConstellation.setText(mUserInfo.getConstellation());
        // Height gets a "cm" suffix only when it is present, so "170" shows as "170cm" and ""
        // shows "未填写" with no unit.
        tvBlood.setText(!mUserInfo.getBlood().equals("")?mUserInfo.getBlood():"未填写");
        tvHeight.setText(!mUserInfo.getHeight().equals("")?mUserInfo.getHeight() + "cm":"未填写");
        tvWeight.setText(!mUserInfo.getWeight().equals("")?mUserInfo.getWeight():"未填写");
        //性格特征
        tvDeclaration.setText(!mUserInfo.getDeclaration().equals("")?mUserInfo.getDeclaration():"未填写");
        //现居地
        tvLiveAddress.setText(!mUserInfo.getLiveAddress().equals("")?mUserInfo.getLiveAddress():"未填写");
        //婚姻状况
        tvMarriage.setText(!mUserInfo.getMarriage().equals("")?mUserInfo.getMarriage():"未填写");
        //是否生子
        tvChildren.setText(!mUserInfo.getChildren().equals("")?mUserInfo.getChildren():"未填写");
        //行业类别
        tvIndustry.setText(" "+(!mUserInfo.getIndustry().equals("")?mUserInfo.getIndustry():"未填写"));
        //职业类别
        tvOccupation.setText(!mUserInfo.getOccupation().equals("")?mUserInfo.getOccupation():"未填写");
        //年收入
        tvIncome.setText(!mUserInfo.getIncome().equals("")?mUserInfo.getIncome():"未填写");
        //行业类别小Logo
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.icon_tab_person_detail_professional_small_it)
                .error(R.mipmap.icon_tab_person_detail_professional_small_it);
        // Loads getIndustryLogo into ivViewlogo and shows the bundled small icon both while
        // loading and when the load fails. Glide.with(getActivity()) ties the request to the
        // activity's lifecycle.
        Glide.with(getActivity())
                .load(mUserInfo.getIndustryLogo())
                .apply(options)
                .into(ivViewlogo);

        //毕业专业
        tvMajor.setText(!mUserInfo.getMajor().equals("")?mUserInfo.getMajor():"未填写");
        //学历层次
        tvEducation.setText(!mUserInfo.getEducation().equals("")?mUserInfo.getEducation():"未填写");
        //毕业院校
        tvGraduate.setText(!mUserInfo.getGraduate().equals("")?mUserInfo.getGraduate():"未填写");

        //学历层次认证
        tvEducationRz.setText(!mUserInfo.getEducation().equals("")?mUserInfo.getEducation():"未填写");

        // Identity certification is filled only when app.mLogins is "1". Otherwise tvIdCode shows
        // "注册后可见" and tvCertificationIdCode keeps its layout text.
        if (app.mLogins.equals("1")){

            // Any one of three values counts as certified: getIdentification equal to "审核成功" or
            // "1", or getFaceAuthResult equal to "200".
            if (mUserInfo.getIdentification().equals("审核成功") || mUserInfo.getIdentification().equals("1")|| mUserInfo.getFaceAuthResult().equals("200")) {
                //证件认证
                tvCertificationIdCode.setText("人证合一");
                tvIdCode.setText("已认证");
                Drawable d = getResources().getDrawable(R.mipmap.icon_tab_person_detail_certification);
                // The arguments are left, top, right and bottom, so the icon sits left of the text
                // at its intrinsic size.
                tvCertificationIdCode.setCompoundDrawablesWithIntrinsicBounds(d, null, null, null);
            } else {
                // Both uncertified branches show the same label and audit icon. Only tvIdCode
                // differs: "等待上传" when identification is "未填写", and "等待认证" for any other value.
                if (mUserInfo.getIdentification().equals("未填写")) {
                    //证件认证
                    tvCertificationIdCode.setText("等待证件上传");
                    Drawable d = getResources().getDrawable(R.mipmap.icon_tab_person_detail_audit);
                    tvCertificationIdCode.setCompoundDrawablesWithIntrinsicBounds(d, null, null, null);
                    tvIdCode.setText("等待上传");
                } else {
                    //证件认证
                    tvCertificationIdCode.setText("等待证件上传");
                    Drawable d = getResources().getDrawable(R.mipmap.icon_tab_person_detail_audit);
                    tvCertificationIdCode.setCompoundDrawablesWithIntrinsicBounds(d, null, null, null);
                    tvIdCode.setText("等待认证");
                }
            }
        }else{
            tvIdCode.setText("注册后可见");
        }

        // Education status comes from getEducationIdentify. "1" means certified and "-1" clears
        // the label. "未填写" and any other value show the audit icon and overwrite tvEducationRz,
        // which was just set to the education level.
        if (mUserInfo.getEducationIdentify().equals("1")) {
            //学历层次认证
            tvCertificationEducation.setText("已认证");
            Drawable d = getResources().getDrawable(R.mipmap.icon_tab_person_detail_certification);
            tvCertificationEducation.setCompoundDrawablesWithIntrinsicBounds(d, null, null, null);
        } else {
            if (mUserInfo.getEducationIdentify().equals("-1")) {
                //学历层次认证
                tvCertificationEducation.setText("");
            } else if (mUserInfo.getEducationIdentify().equals("未填写")) {
                //学历层次认证
                tvCertificationEducation.setText("等待证件上传");
                Drawable d = getResources().getDrawable(R.mipmap.icon_tab_person_detail_audit);
                tvCertificationEducation.setCompoundDrawablesWithIntrinsicBounds(d, null, null, null);
                //学历层次认证
                tvEducationRz.setText("等待上传");
            } else {
                //学历层次认证
                Drawable d = getResources().getDrawable(R.mipmap.icon_tab_person_detail_audit);
                tvCertificationEducation.setCompoundDrawablesWithIntrinsicBounds(d, null, null, null);
                tvCertificationEducation.setText("等待认证");
                //学历层次认证
                tvEducationRz.setText("等待认证");
            }
        }
        //车认证
        tvCar.setText(mUserInfo.getCars());

        // The car counts as certified when getCarIdentify is "1" or when the photo list is
        // non-null and non-empty, whatever the flag says. For example, identify "0" with one photo
        // shows "已认证".
        if (mUserInfo.getCarIdentify().equals("1") || (mUserInfo.getCarsPhotoLists() != null &&  mUserInfo.getCarsPhotoLists().length > 0)){
            //车认证
            tvCertificationCar.setText("已认证");
            Drawable d = getResources().getDrawable(R.mipmap.icon_tab_person_detail_certification);
            tvCertificationCar.setCompoundDrawablesWithIntrinsicBounds(d, null, null, null);
        }else{
            // Otherwise "-1" clears only the label, "未填写" marks the car as waiting for upload, and
            // any other value marks it as waiting for review. The last two overwrite tvCar, which
            // was just set from getCars.
            if (mUserInfo.getCarIdentify().equals("-1")) {
                //车认证
                tvCertificationCar.setText("");
            } else if (mUserInfo.getCarIdentify().equals("未填写")) {
                //车认证
                tvCertificationCar.setText("等待证件上传");
                Drawable d = getResources().getDrawable(R.mipmap.icon_tab_person_detail_audit);
                tvCertificationCar.setCompoundDrawablesWithIntrinsicBounds(d, null, null, null);
                tvCar.setText("等待上传");
            } else {
                //车认证
                tvCar.setText("等待认证");
                tvCertificationCar.setText("等待认证中");
                Drawable d = getResources().getDrawable(R.mipmap.icon_tab_person_detail_audit);
                tvCertificationCar.setCompoundDrawablesWithIntrinsicBounds(d, null, null, null);
            }
        }
        //房认证
        tvHouse.setText(mUserInfo.getHouse());
        // The house follows the same rules as the car, using getHouseIdentify and
        // getHousePhotoLists.
        if (mUserInfo.getHouseIdentify().equals("1") || (mUserInfo.getHousePhotoLists() != null &&  mUserInfo.getHousePhotoLists().length > 0)) {

            tvCertificationHouse.setText("已认证");
            Drawable d = getResources().getDrawable(R.mipmap.icon_tab_person_detail_certification);
            tvCertificationHouse.setCompoundDrawablesWithIntrinsicBounds(d, null, null, null);
        }else{

            if (mUserInfo.getHouseIdentify().equals("-1")) {
                //房认证
                tvCertificationHouse.setText("");
            } else if (mUserInfo.getHouseIdentify().equals("未填写")) {
                //房认证
                tvCertificationHouse.setText("等待证件上传");
                Drawable d = getResources().getDrawable(R.mipmap.icon_tab_person_detail_audit);
                tvCertificationHouse.setCompoundDrawablesWithIntrinsicBounds(d, null, null, null);
                tvHouse.setText("等待上传");
            } else {
                //房认证
                tvHouse.setText("等待认证");

                tvCertificationHouse.setText("等待认证中");
                Drawable d = getResources().getDrawable(R.mipmap.icon_tab_person_detail_audit);
                tvCertificationHouse.setCompoundDrawablesWithIntrinsicBounds(d, null, null, null);
            }

        }
        //运动爱好
        tvSports.setText(mUserInfo.getSports());
        //音乐爱好
        tvMusic.setText(mUserInfo.getMusic());
    }


    /**
     * Unbinds the widget fields but keeps the cached view, so the next onCreateView rebinds the
     * same hierarchy. The lazy-load flags are reset here as well.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        isCreated = false;
        hasLoaded = false;
    }


    private void initEvent() {


    }

    /**
     * Only adds listeners and never removes them. With mLogins "0", the two address fields always
     * get the underline and this class as listener. isOpen true does the same for the twelve
     * optional fields, while false only repaints them white, so listeners set by an earlier true
     * call stay attached.
     */
    private void SetUnderLine(Boolean isOpen) {

        if(app.mLogins.equals("0")){
            //现居地
            tvLiveAddress.setBackgroundResource(R.drawable.bottom_line_view_under);
            //户籍地
            tvIdCodeAddress.setBackgroundResource(R.drawable.bottom_line_view_under);
            tvLiveAddress.setOnClickListener(this);
            tvIdCodeAddress.setOnClickListener(this);
        }else {
            //现居地
            tvLiveAddress.setBackgroundResource(R.color.white);
            //户籍地
            tvIdCodeAddress.setBackgroundResource(R.color.white);
        }

        if (isOpen) {
            //婚姻状况
            tvMarriage.setBackgroundResource(R.drawable.bottom_line_view_under);
            //是否生子
            tvChildren.setBackgroundResource(R.drawable.bottom_line_view_under);
            //行业类别
            tvIndustry.setBackgroundResource(R.drawable.bottom_line_view_under);
            //职业类别
            tvOccupation.setBackgroundResource(R.drawable.bottom_line_view_under);
            //年收入
            tvIncome.setBackgroundResource(R.drawable.bottom_line_view_under);
            //毕业专业
            tvMajor.setBackgroundResource(R.drawable.bottom_line_view_under);
            //学历层次
            tvEducation.setBackgroundResource(R.drawable.bottom_line_view_under);
            //毕业院校
            tvGraduate.setBackgroundResource(R.drawable.bottom_line_view_under);

            //证件认证
            tvIdCode.setBackgroundResource(R.drawable.bottom_line_view_under);
            //学历层次认证
            tvEducationRz.setBackgroundResource(R.drawable.bottom_line_view_under);
            //房认证
            tvHouse.setBackgroundResource(R.drawable.bottom_line_view_under);
            //车认证
            tvCar.setBackgroundResource(R.drawable.bottom_line_view_under);

            //婚姻状况
            tvMarriage.setOnClickListener(this);
            //是否生子
            tvChildren.setOnClickListener(this);
            //行业类别
            tvIndustry.setOnClickListener(this);
            //职业类别
            tvOccupation.setOnClickListener(this);
            //年收入
            tvIncome.setOnClickListener(this);
            //毕业专业
            tvMajor.setOnClickListener(this);
            //学历层次
            tvEducation.setOnClickListener(this);
            //毕业院校
            tvGraduate.setOnClickListener(this);
            //证件认证
            tvIdCode.setOnClickListener(this);
            //学历层次认证
            tvEducationRz.setOnClickListener(this);
            //房认证
            tvHouse.setOnClickListener(this);
            //车认证
            tvCar.setOnClickListener(this);
        } else {
            //婚姻状况
            tvMarriage.setBackgroundResource(R.color.white);
            //是否生子
            tvChildren.setBackgroundResource(R.color.white);
            //行业类别
            tvIndustry.setBackgroundResource(R.color.white);
            //职业类别
            tvOccupation.setBackgroundResource(R.color.white);
            //年收入
            tvIncome.setBackgroundResource(R.color.white);
            //毕业专业
            tvMajor.setBackgroundResource(R.color.white);
            //学历层次
            tvEducation.setBackgroundResource(R.color.white);
            //毕业院校
            tvGraduate.setBackgroundResource(R.color.white);

            //证件认证
            tvIdCode.setBackgroundResource(R.color.white);
            //学历层次认证
            tvEducationRz.setBackgroundResource(R.color.white);
            //房认证
            tvHouse.setBackgroundResource(R.color.white);
            //车认证
            tvCar.setBackgroundResource(R.color.white);

        }

    }

    /**
     * Dialog from the latest setShowBackData call; each call replaces it with a new instance.
     */
    IsSupplementaryInformationDialog payDialog;
    /**
     * Every clickable field shares this handler and the clicked view v is not read. The reaction
     * depends only on login state, the viewer's face-auth result and the markers in the shown
     * profile.
     */
    @Override
    public void onClick(View v) {

        // && binds tighter than ||, so this reads as (viewer known and face auth not "200") or
        // mLogins "0". For example, mLogins "0" enters this branch even when app.mUserInfo is
        // null.
        if(app.mUserInfo!=null && !app.mUserInfo.getFaceAuthResult().equals("200") || app.mLogins.equals("0")){

            // "注册后可见" asks for login (id "0"). "完善资料后可见" or "认证后可见" asks for profile completion
            // (id "1"), but only while the viewer's own face auth is not "200".
            if (mUserInfo.toString().contains("注册后可见")){

                setShowBackData("登录认证后可见","0");
            }else if (mUserInfo.toString().contains("完善资料后可见") || mUserInfo.toString().contains("认证后可见")){
                if (app.mUserInfo == null || !app.mUserInfo.getFaceAuthResult().equals("200")){
                    setShowBackData("完善资料后可见","1");
                }
            }

        }else{
            // Reached when mLogins is not "0" and the viewer is either null or has face auth
            // "200". A marker still underlines the fields and opens the login prompt; with no
            // marker the fields return to white.
            if (mUserInfo.toString().contains("注册后可见") || mUserInfo.toString().contains("认证后可见")) {
                SetUnderLine(true);
                setShowBackData("登录认证后可见","0");
            } else {
                SetUnderLine(false);
            }
        }
    }

    /**
     * Acts only on RESULT_OK for BackLogin. If the refreshed token is non-null and non-empty, it
     * asks the host activity to run getYFmobileIndex.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode==BackLogin) {
            accessTokens = app.getToken();
            // 登录成功后重新加载详情
            if (accessTokens!=null && !accessTokens.equals("")){
                ((FriendComprehensiveDetailActivity) getActivity()).getYFmobileIndex();
            }

        }

    }


    /**
     * lazyLoad goes ahead only when the tab is visible, isCreated is true and hasLoaded is still
     * false.
     */
    private boolean hasLoaded = false;
    private boolean isCreated = false;
    private boolean isVisibleToUser = false;
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        this.isVisibleToUser = isVisibleToUser;
        super.setUserVisibleHint(isVisibleToUser);
        lazyLoad(view, null);
    }
    /**
     * Sets hasLoaded only when all three conditions hold. onDestroyView clears hasLoaded and
     * isCreated again.
     */
    private void lazyLoad(View view, Bundle savedInstanceState) {
        if (!isVisibleToUser) {
            return;
        }
        if (hasLoaded || !isCreated) {
            return;
        }
        hasLoaded = true;
    }

    /**
     * Page number taken from the first app.IndexMissProgress entry when the completion dialog is
     * confirmed; it starts at 1.
     */
    int IndexPage=1;

    /**
     * 显示提示弹窗，确认后跳转登录或资料完善页面
     * @param key
     * @param id
     */
    private void setShowBackData(String key, String id) {
        // key is the message passed to the dialog and id is passed along with it. onClick pairs id
        // "0" with the login message and id "1" with the completion message.
        payDialog = new IsSupplementaryInformationDialog(getActivity(), R.style.Dialog, key, id);
        payDialog.setBackDataOpration(new IsSupplementaryInformationDialog.BackDataOperation() {
            @Override
            public void setData(String f) {

                // Only the callback value "suceeceful" triggers an action. With mLogins "0", it
                // opens LoginActivity for a BackLogin result, with a "Log" extra naming this
                // fragment.
                if (f.equals("suceeceful")){
                    if (app.mLogins.equals("0")){
                        Intent intent = new Intent(getActivity(), LoginActivity.class);
                        intent.putExtra("Log","FriendSquareIntroductionDetailFragment");
                        startActivityForResult(intent,BackLogin);
                    }else{
                        // Otherwise the first entry of app.IndexMissProgress picks the screen: 1
                        // or less opens UserInfoActivity, 2 ScreenPhotoActivity, 3 to 7
                        // CertificationActivity, and 8 FaceAuthActivity. Above 8, or with an empty
                        // list, nothing opens.
                        if ( app.IndexMissProgress.size()>0){
                            // The Utils.isInts result is turned into text and parsed, so it must
                            // produce integer text or parseInt throws NumberFormatException.
                            IndexPage = Integer.parseInt(""+ Utils.isInts( app.IndexMissProgress.get(0)));
                            if (IndexPage<=8){
                                if ( IndexPage<=1){
                                    startActivity(
                                            new Intent(mContext, UserInfoActivity.class));
                                }else if (IndexPage<=2){
                                    startActivity(
                                            new Intent(mContext, ScreenPhotoActivity.class));
                                }else if (IndexPage>=3 && IndexPage<=7){
                                    Intent intent = new Intent(mContext, CertificationActivity.class);
                                    startActivity(intent);
                                }else if (IndexPage<=8){
                                    Intent intent = new Intent(mContext, FaceAuthActivity.class);
                                    startActivity(intent);
                                }
                            }


                        }
                    }
                }
            }
        });
        // The check looks only at the dialog just built; a dialog from an earlier call is not
        // consulted.
        if (!payDialog.isShowing()) {
            payDialog.show();
        }
    }
}
