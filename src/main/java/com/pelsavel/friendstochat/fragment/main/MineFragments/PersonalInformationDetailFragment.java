/*
 * Shows a user's profile details inside a fragment hosted by PersonalCenterDetailActivity:
 * address, body data, family, work, education, certification states and hobbies. onCreateView
 * inflates the layout once, caches it in view and binds the fields through the generated
 * ViewBinder; onDestroyView unbinds them. setViewData takes the UserInfo from the host activity
 * and fills the views, turning coded values into display text through dictionary lists held on
 * app. setUserVisibleHint feeds a visibility flag into lazyLoad, which gates a one-time load on
 * the three state flags; onDestroyView resets those flags.
 */
package com.pelsavel.friendstochat.fragment.main.MineFragments;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.request.RequestOptions;
import com.pelsavel.friendstochat.R;
import com.pelsavel.friendstochat.base.app;
import com.pelsavel.friendstochat.fragment.main.Friendfragments.detail.FriendSquareIntroductionDetailFragment;
import com.pelsavel.friendstochat.mode.UserInfoModel.UserInfo;
import com.pelsavel.friendstochat.view.viewPager.MyNestedScrollView;

/**
 * Fields are package-private so the binder class in the same package can assign them directly;
 * they are null before binding and after onDestroyView.
 */
public class PersonalInformationDetailFragment extends Fragment {
    TextView tvHlhd;
    LinearLayout llHlhd;
    TextView tvAqxy;
    LinearLayout llAqxy;
    LinearLayout llXjgl;
    LinearLayout llTopView;
    private int pageSize=12;
    TextView tvBtt;
    RecyclerView recyclerView;
    TextView tvConstellation;
    TextView tvBlood;
    TextView tvHeight;
    TextView tvWeight;
    TextView tvDeclaration;
    TextView tvLiveAddress;
    TextView tvIdCodeAddress;
    TextView tvMarriage;
    TextView tvChildren;
    TextView tvIndustry;
    ImageView ivViewlogo;
    TextView tvOccupation;
    TextView tvIncome;
    TextView tvMajor;
    TextView tvEducation;
    TextView tvGraduate;
    TextView tvIdCode;
    TextView tvCertificationIdCode;
    TextView tvEducationrz;
    TextView tvCertificationEducation;
    TextView tvHouse;
    TextView tvCertificationHouse;
    TextView tvCar;
    TextView tvCertificationCar;
    TextView tvSports;
    TextView tvMusic;
    MyNestedScrollView scrollView;
    /**
     * Set in initView from getContext() when the layout is first inflated.
     */
    Context mContext;
    private boolean hasLoaded=false;//是否加载过
    private boolean isCreated=false;//view是否已创建
    private boolean isVisibleToUser=false;//是否对用户可见
    /**
     * Root view inflated on the first onCreateView call; it is kept across onDestroyView, so later
     * calls reuse it instead of inflating again.
     */
    View view;
    /**
     * Read from app in initView; not used elsewhere in this class.
     */
    String accessTokens;
    /**
     * Copied from the host activity on every setViewData call.
     */
    UserInfo mUserInfo;
    /**
     * Inflation, initView and initEvent run only while view is null, that is once per fragment
     * instance. The second bind is what refreshes the fields on a reused view, because
     * onDestroyView nulls every bound field. On the first call the fields are simply assigned
     * twice.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if(view==null){
            // Inflating with a null parent means the root element's layout parameters from XML are
            // not applied here.
            view = inflater.inflate(R.layout.fragment_mine_personal_infomation_detail, null);
            ButterKnife.bind(this,view);
            initView();
            initEvent();
        }
        ButterKnife.bind(this,view);
        return view;
    }
    static final int MAX_PAGE=5;
    /**
     * Runs right after the first bind, when the fragment is attached, so getContext() returns the
     * host context.
     */
    private void initView() {
        mContext=getContext();
        accessTokens= app.getToken();
    }

    /**
     * Must run after onCreateView has bound the fields, and only under
     * PersonalCenterDetailActivity, because it casts getActivity() and writes to views directly.
     * The string getters are compared with equals, so a null value in mUserInfo throws a
     * NullPointerException.
     */
    public void setViewData(){
        mUserInfo=((PersonalCenterDetailActivity)getActivity()).mUserInfo;
        tvIdCodeAddress.setText(mUserInfo.getHomeAddress());
        tvConstellation.setText(mUserInfo.getConstellation());
        RequestOptions myOptions = new RequestOptions()
                .placeholder(R.mipmap.icon_tab_person_detail_professional_small_it)
                .error(R.mipmap.icon_tab_person_detail_professional_small_it);
        // Identity counts as certified when either identification value matches or the face check
        // result is "200"; any other combination shows the audit icon and the waiting texts.
        if(mUserInfo.getIdentification().equals("审核成功") || mUserInfo.getFaceAuthResult().equals("200") || mUserInfo.getIdentification().equals("1")) {
            tvCertificationIdCode.setText("人证合一");
            tvIdCode.setText("已认证");
            Drawable drawable = getResources().getDrawable(R.mipmap.icon_tab_person_detail_certification);
            tvCertificationIdCode.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);

        }else {
            tvCertificationIdCode.setText("等待证件上传");
            Drawable drawable = getResources().getDrawable(R.mipmap.icon_tab_person_detail_audit);
            tvCertificationIdCode.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            tvIdCode.setText("等待认证");
        }
        // Education has three states: "1" shows the certified icon, "-1" blanks the label but
        // leaves its icon as it was, and any other value shows the audit icon and also sets
        // tvEducationrz, which the first two cases leave untouched.
        if(mUserInfo.getEducationIdentify().equals("1")) {
            tvCertificationEducation.setText("已认证");
            Drawable drawable = getResources().getDrawable(R.mipmap.icon_tab_person_detail_certification);
            tvCertificationEducation.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        }else if(mUserInfo.getEducationIdentify().equals("-1")) {
            tvCertificationEducation.setText("");
        }else {
            Drawable drawable = getResources().getDrawable(R.mipmap.icon_tab_person_detail_audit);
            tvCertificationEducation.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            tvCertificationEducation.setText("等待证件上传");
            tvEducationrz.setText("等待认证");

        }
        // The raw car code is shown first; the cars dictionary loop further down replaces it when
        // a key matches, otherwise the code itself stays visible.
        tvCar.setText(mUserInfo.getCars());
        // Uploaded photos count as certification even when the identify flag is not "1"; only with
        // an empty photo array does the "-1" versus waiting split apply.
        if(mUserInfo.getCarIdentify().equals("1") || mUserInfo.getCarsPhotoLists().length>0){
            tvCertificationCar.setText("已认证");
            Drawable drawable = getResources().getDrawable(R.mipmap.icon_tab_person_detail_certification);
            tvCertificationCar.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        }else {
            if(mUserInfo.getCarIdentify().equals("-1")){
                tvCertificationCar.setText("");
            }else {
                tvCertificationCar.setText("等待证件上传");
                Drawable drawable = getResources().getDrawable(R.mipmap.icon_tab_person_detail_audit);
                tvCertificationCar.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            }
        }
        // House follows the same pattern as cars: raw code now, replaced later by the house
        // dictionary lookup, and photos alone are enough for the certified state.
        tvHouse.setText(mUserInfo.getHouse());
        if(mUserInfo.getHouseIdentify().equals("1") || mUserInfo.getHousePhotoLists().length>0){
            tvCertificationHouse.setText("已认证");
            Drawable drawable = getResources().getDrawable(R.mipmap.icon_tab_person_detail_certification);
            tvCertificationHouse.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        }else {
            if(mUserInfo.getHouseIdentify().equals("-1")){
                tvCertificationHouse.setText("");
            }else {
                tvCertificationHouse.setText("等待证件上传");
                Drawable drawable = getResources().getDrawable(R.mipmap.icon_tab_person_detail_audit);
                tvCertificationHouse.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            }
        }
        // Temporary raw values; both are overwritten by the comma-list translation at the end of
        // this method.
        tvSports.setText(mUserInfo.getSports());
        tvMusic.setText(mUserInfo.getMusic());
        // Each dictionary loop stops at the first entry whose key equals the user's code; if none
        // matches, the view keeps its previous text, such as the layout default or the value from
        // an earlier call.
        for (int i = 0; i < app.weight.size(); i++) {
            if(app.weight.get(i).getDicKey().equals(mUserInfo.getWeight())) {
               tvWeight.setText(app.weight.get(i).getDicValue());
               break;
            }
        }
        for (int i = 0; i < app.marry.size(); i++) {
            if(app.marry.get(i).getDicKey().equals(mUserInfo.getMarriage())) {
                tvMarriage.setText(app.marry.get(i).getDicValue());
                break;
            }
         }
        for (int i = 0; i < app.children.size(); i++) {
            if(app.children.get(i).getDicKey().equals(mUserInfo.getChildren())) {
                tvChildren.setText(app.children.get(i).getDicValue());
                break;
            }
         }
        for (int i = 0; i < app.blood.size(); i++) {
            if(app.blood.get(i).getDicKey().equals(mUserInfo.getBlood())) {
                tvBlood.setText(app.blood.get(i).getDicValue());
                break;
            }
        }
        for (int i = 0; i < app.industry2.size(); i++) {
            if(app.industry2.get(i).getDicKey().equals(mUserInfo.getIndustry())) {
                tvIndustry.setText(app.industry2.get(i).getDicValue());
                break;
            }
        }
        for (int i = 0; i < app.occupation3.size(); i++) {
            if(app.occupation3.get(i).getDicKey().equals(mUserInfo.getOccupation())) {
                tvOccupation.setText(app.occupation3.get(i).getDicValue());
                break;
            }
        }
        for (int i = 0; i < app.income.size(); i++) {
            if(app.income.get(i).getDicKey().equals(mUserInfo.getIncome())) {
                tvIncome.setText(app.income.get(i).getDicValue());
                break;
            }
        }
        for (int i = 0; i < app.education.size(); i++) {
            if(app.education.get(i).getDicKey().equals(mUserInfo.getEducation())){
                tvEducation.setText(app.education.get(i).getDicValue());
                break;
            }
         }
        for (int i = 0; i < app.cars.size(); i++) {
            if(app.cars.get(i).getDicKey().equals(mUserInfo.getCars())){
                tvCar.setText(app.cars.get(i).getDicValue());
                break;
            }
         }
        for (int i = 0; i < app.house.size(); i++) {
             if (app.house.get(i).getDicKey().equals(mUserInfo.getHouse())){
                 tvHouse.setText(app.house.get(i).getDicValue());
                 break;
             }
         }
        // Empty strings become the not-filled placeholder; the height gets a unit suffix, so "170"
        // shows as "170cm" and "" shows the placeholder without a unit.
        tvLiveAddress.setText(!mUserInfo.getLiveAddress().equals("")?mUserInfo.getLiveAddress():"未填写");
        tvHeight.setText(!mUserInfo.getHeight().equals("")?mUserInfo.getHeight()+"cm":"未填写");
        tvGraduate.setText(!mUserInfo.getGraduate().equals("")?mUserInfo.getGraduate():"未填写");
        tvMajor.setText(!mUserInfo.getMajor().equals("")?mUserInfo.getMajor():"未填写");
        tvDeclaration.setText(!mUserInfo.getDeclaration().equals("")?mUserInfo.getDeclaration():"未填写");

        // Sports codes are a comma-separated list. The outer loop runs over the dictionary, so
        // names appear in dictionary order and each entry at most once: codes "3,1" with
        // dictionary keys 1, 2, 3 give the name for 1, then the name for 3.
        String[] str_ = mUserInfo.getSports().split(",");
        String strSports="";
        for (int i = 0; i <app.sports.size() ; i++) {
            for (int j = 0; j < str_.length; j++) {
                if (app.sports.get(i).getDicKey().equals(str_[j])) {
                    strSports+=app.sports.get(i).getDicValue()+",";
                    break;
                }
            }
        }
        // Cuts off the trailing comma; when no code matched, strSports is empty and the view is
        // cleared.
        tvSports.setText(strSports.length()>0?strSports.substring(0,strSports.length()-1):"");
        // Music is translated the same way as sports: dictionary order, each entry once, trailing
        // comma removed.
        String[] str = mUserInfo.getMusic().split(",");
        String strMusic="";
        for (int i = 0; i <app.music.size() ; i++) {
            for (int j = 0; j < str.length; j++) {
                if (app.music.get(i).getDicKey().equals(str[j])) {
                    strMusic+=app.music.get(i).getDicValue()+",";
                    break;
                }
            }
        }
        tvMusic.setText(strMusic.length()>0? strMusic.substring(0,strMusic.length()-1):"");

    }

    /**
     * Creates an instance with no arguments; all displayed data comes from the host activity in
     * setViewData.
     */
    public static PersonalInformationDetailFragment getInstance(){
        PersonalInformationDetailFragment fragment = new PersonalInformationDetailFragment();
        return fragment;
    }

    /**
     * Unbinding nulls the view fields while the cached root view survives; clearing the flags lets
     * lazyLoad pass again once a new view is created.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        isCreated=false;
        hasLoaded=false;

    }

    private void initEvent() {
    }

    /**
     * Stores the flag before calling lazyLoad so the check sees the new value; this can run before
     * onCreateView, while view is still null.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        this.isVisibleToUser=isVisibleToUser;
        super.setUserVisibleHint(isVisibleToUser);
        lazyLoad(view,null);
    }
    /**
     * Returns at once unless the fragment is visible, its view is marked created and it has not
     * loaded yet; otherwise it only sets hasLoaded, so later visible calls do nothing until
     * onDestroyView resets the flag.
     */
    private void lazyLoad(View view, Bundle bundle) {
        if(!isVisibleToUser){
            return;
        }
        if(hasLoaded||!isCreated){
            return;
        }
        hasLoaded=true;

    }

}
