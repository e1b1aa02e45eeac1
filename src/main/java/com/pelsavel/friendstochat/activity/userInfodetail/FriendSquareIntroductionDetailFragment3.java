/*
 * Fills a profile detail page with another user's personal, work, education, house and car
 * details, taken from the hosting FriendComprehensiveDetailActivity3. The layout is inflated once
 * and cached, and ButterKnife binds the fields on each onCreateView. setViewData must run after
 * that binding. Login state in app.mLogins and the visibility markers in the profile's toString
 * text decide which fields SetUnderLine underlines and makes clickable. A click opens an
 * IsSupplementaryInformationDialog, whose callback either starts login for a result or routes to a
 * profile-completion screen chosen from app.IndexMissProgress. A successful login comes back
 * through onActivityResult, which asks the host activity to reload.
 */
package com.pelsavel.friendstochat.activity.userInfodetail;

import android.app.Activity;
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
 * The fragment is its own click listener for every field SetUnderLine registers. onClick does not
 * look at which view was tapped.
 */
public class FriendSquareIntroductionDetailFragment3 extends Fragment implements View.OnClickListener {
    TextView     tvHlhd;
    TextView     tvConstellation;
    TextView     tvBlood;
    TextView     tvHeight;
    TextView     tvWeight;
    LinearLayout llHlhd;
    TextView     tvAqxy;
    TextView     tvDeclaration;
    LinearLayout llAqxy;
    TextView     tvXjgl;
    TextView     tvLiveAddress;
    TextView     tvIdCodeAddress;
    LinearLayout llXjgl;
    TextView     tvMarriage;
    TextView     tvChildren;
    ImageView    ivViewlogo;
    //行业
    TextView tvIndustry;
    //职业
    TextView tvOccupation;
    TextView tvIncome;
    TextView tvMajor;
    //教育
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
    TextView     tvBtt;
    MyNestedScrollView scrollView;
    /**
     * This is the request code passed to startActivityForResult for LoginActivity, and
     * onActivityResult matches against it.
     */
    public final   int                          BackLogin = 6666;
    /**
     * mContext is set in initView and later used to build the Intents for the profile-completion
     * screens.
     */
    Context mContext;
    /**
     * Fragment当前状态是否可见
     */
    private boolean                             isVisibleToUser;
    /**
     * 记录是否加载过
     */
    private boolean hasLoaded = false;
    /**
     * 是否创建完毕
     */
    private boolean isCreated = false;
    /**
     * Holds the most recent dialog; setShowBackData replaces it with a new instance on each call.
     */
    IsSupplementaryInformationDialog payDialog;
    UserInfo                         mUserInfo;
    View     view;
    /**
     * Read once in initView and read again after a successful login.
     */
    String   accessTokens;
    /**
     * Written only by the dialog callback, from the first entry of app.IndexMissProgress, to
     * choose which screen to open.
     */
    int      IndexPage = 1;

    /**
     * Returns a new instance on each call, with no arguments bundle.
     */
    public static FriendSquareIntroductionDetailFragment3 getInstance() {
        FriendSquareIntroductionDetailFragment3 friendComprehensiveDetailFragment2 = new FriendSquareIntroductionDetailFragment3();
        return friendComprehensiveDetailFragment2;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated only on the first call. Later calls return the same cached view,
        // so initView and initEvent also run once. The view is bound on every call.
        if(view == null){
            view = inflater.inflate(R.layout.fragment_main_friend_introduction_detail, null);
            ButterKnife.bind(this, view);
            initView();
            initEvent();
        } else {
            ButterKnife.bind(this, view);
        }
        return view;
    }
    private void initEvent() {

    }
    /**
     * Runs only on the first onCreateView, so mContext and accessTokens are not refreshed when the
     * cached view is reused.
     */
    private void initView() {
        mContext = getContext();
        accessTokens = app.getToken();

    }

    /**
     * Every getter compared with equals here must return non-null, or the call throws before the
     * rest of the fields are filled.
     */
    public void setViewData() {
        // The host activity must be FriendComprehensiveDetailActivity3, or this cast throws. The
        // profile is read from the activity, not from fragment arguments.
        mUserInfo = ((FriendComprehensiveDetailActivity3) getActivity()).mUserInfo;
        // mLogins "1" and any other value take mirrored paths. Each path picks the underline mode
        // and the text for tvIdCodeAddress from the profile text markers.
        if (app.mLogins.equals("1")) {
            if (mUserInfo.toString().contains("注册后可见") || mUserInfo.toString().contains("认证后可见")) {
                SetUnderLine(true);
                tvIdCodeAddress.setText(mUserInfo.getIdCodeAddress());
            } else {
                // Here the profile text contains neither marker, so the two contains tests below
                // cannot match. The raw address is shown whether or not face auth is "200".
                SetUnderLine(false);
                if (mUserInfo.getFaceAuthResult().equals("200")) {
                    tvIdCodeAddress.setText(mUserInfo.getIdCodeAddress());
                } else if (mUserInfo.toString().contains("注册后可见")) {
                    tvIdCodeAddress.setText("注册后可见");
                } else if (mUserInfo.toString().contains("认证后可见")) {
                    tvIdCodeAddress.setText("认证后可见");
                } else {
                    tvIdCodeAddress.setText(mUserInfo.getIdCodeAddress());
                }

            }
        } else {
            // When not "1" and a marker is present, face-auth result "200" shows the real address.
            // Otherwise the matching marker text replaces it: "注册后可见" is checked before "认证后可见".
            if (mUserInfo.toString().contains("注册后可见") || mUserInfo.toString().contains("认证后可见")) {
                SetUnderLine(true);
                if (mUserInfo.getFaceAuthResult().equals("200")) {
                    tvIdCodeAddress.setText(mUserInfo.getIdCodeAddress());
                } else if (mUserInfo.toString().contains("注册后可见")) {
                    tvIdCodeAddress.setText("注册后可见");
                } else if (mUserInfo.toString().contains("认证后可见")) {
                    tvIdCodeAddress.setText("认证后可见");
                } else {
                    tvIdCodeAddress.setText(mUserInfo.getIdCodeAddress());
                }

            } else {
                SetUnderLine(false);
                tvIdCodeAddress.setText(mUserInfo.getIdCodeAddress());
            }
        }
        tvConstellation.setText(mUserInfo.getConstellation());
        // Each of these falls back to "未填写" when the getter returns an empty string.
        tvBlood.setText(!mUserInfo.getBlood().equals("") ? mUserInfo.getBlood() : "未填写");
        // A height of "170" shows as "170cm", and an empty height shows "未填写" without the unit.
        tvHeight.setText(!mUserInfo.getHeight().equals("") ? mUserInfo.getHeight() + "cm" : "未填写");
        tvWeight.setText(!mUserInfo.getWeight().equals("") ? mUserInfo.getWeight() : "未填写");
        tvDeclaration.setText(!mUserInfo.getDeclaration().equals("") ? mUserInfo.getDeclaration() : "未填写");//宣言

        tvLiveAddress.setText(!mUserInfo.getLiveAddress().equals("") ? mUserInfo.getLiveAddress() : "未填写");

        tvMarriage.setText(!mUserInfo.getMarriage().equals("") ? mUserInfo.getMarriage() : "未填写");
        tvChildren.setText(!mUserInfo.getChildren().equals("") ? mUserInfo.getChildren() : "未填写");
        // The leading space is kept for both the value and the fallback, for example " 未填写".
        tvIndustry.setText(" " + (!mUserInfo.getIndustry().equals("") ? mUserInfo.getIndustry() : "未填写"));
        tvOccupation.setText(!mUserInfo.getOccupation().equals("") ? mUserInfo.getOccupation() : "未填写");
        tvIncome.setText(!mUserInfo.getIncome().equals("") ? mUserInfo.getIncome() : "未填写");

        // The same icon covers both the loading state and a failed load, so ivViewlogo is never
        // left blank by Glide.
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.icon_tab_person_detail_professional_small_it)
                .error(R.mipmap.icon_tab_person_detail_professional_small_it);
        Glide.with(getActivity()).load(mUserInfo.getIndustryLogo()).apply(options).into(ivViewlogo);

        tvMajor.setText(!mUserInfo.getMajor().equals("") ? mUserInfo.getMajor() : "未填写");
        tvEducation.setText(!mUserInfo.getEducation().equals("") ? mUserInfo.getEducation() : "未填写");
        tvGraduate.setText(!mUserInfo.getGraduate().equals("") ? mUserInfo.getGraduate() : "未填写");
        // This is the initial text only; the education verification block below may overwrite it
        // with "等待上传" or "等待认证".
        tvEducationRz.setText(!mUserInfo.getEducation().equals("") ? mUserInfo.getEducation() : "未填写");

        // When mLogins is not "1", only tvIdCode is set, and tvCertificationIdCode keeps whatever
        // text and icon it had.
        if (app.mLogins.equals("1")) {
            // Any one of the three conditions counts as verified. For example, identification "0"
            // with face-auth result "200" still shows "已认证" with the certification icon.
            if (mUserInfo.getIdentification().equals("审核成功") || mUserInfo.getIdentification().equals("1") || mUserInfo.getFaceAuthResult().equals("200")) {
                tvCertificationIdCode.setText("人证合一");
                tvIdCode.setText("已认证");
                Drawable drawable = getResources().getDrawable(R.mipmap.icon_tab_person_detail_certification);
                tvCertificationIdCode.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            } else {
                // Both unverified cases show the same label and audit icon and differ only in the
                // tvIdCode text.
                if (mUserInfo.getIdentification().equals("未填写")) {
                    tvCertificationIdCode.setText("等待证件上传");
                    Drawable drawable = getResources().getDrawable(R.mipmap.icon_tab_person_detail_audit);
                    tvCertificationIdCode.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                    tvIdCode.setText("等待上传");
                } else {
                    tvCertificationIdCode.setText("等待证件上传");
                    Drawable drawable = getResources().getDrawable(R.mipmap.icon_tab_person_detail_audit);
                    tvCertificationIdCode.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                    tvIdCode.setText("等待认证");
                }

            }
        } else {
            tvIdCode.setText("注册后可见");
        }

        // Education verification has four outcomes: "1" is verified, "-1" clears the label, "未填写"
        // waits for upload, and any other value waits for review.
        if (mUserInfo.getEducationIdentify().equals("1")) {
            tvCertificationEducation.setText("已认证");
            Drawable drawable = getResources().getDrawable(R.mipmap.icon_tab_person_detail_certification);
            tvCertificationEducation.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        } else if (mUserInfo.getEducationIdentify().equals("-1")) {
            tvCertificationEducation.setText("");
        } else {
            if (mUserInfo.getEducationIdentify().equals("未填写")) {
                tvCertificationEducation.setText("等待证件上传");
                Drawable drawable = getResources().getDrawable(R.mipmap.icon_tab_person_detail_audit);
                tvCertificationEducation.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                tvEducationRz.setText("等待上传");
            } else {
                Drawable drawable = getResources().getDrawable(R.mipmap.icon_tab_person_detail_audit);
                tvCertificationEducation.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                tvCertificationEducation.setText("等待认证");
                tvEducationRz.setText("等待认证");
            }

        }

        // Car and house text is set first and then replaced by a waiting message when verification
        // is pending, so these blocks must run after the plain assignments.
        tvCar.setText(mUserInfo.getCars());

        // A non-empty car photo list counts as verified even when the identify value is not "1".
        // For example, identify "0" with two photos shows "已认证".
        if (mUserInfo.getCarIdentify().equals("1") || (mUserInfo.getCarsPhotoLists() != null && mUserInfo.getCarsPhotoLists().length > 0)) {
            tvCertificationCar.setText("已认证");
            Drawable drawable = getResources().getDrawable(R.mipmap.icon_tab_person_detail_certification);
            tvCertificationCar.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        } else {
            // Only the "-1" case leaves tvCar showing getCars unchanged while clearing the
            // certification label.
            if (mUserInfo.getCarIdentify().equals("-1")) {
                tvCertificationCar.setText("");
            } else {
                if (mUserInfo.getCarIdentify().equals("未填写")) {
                    tvCertificationCar.setText("等待证件上传");
                    Drawable drawable = getResources().getDrawable(R.mipmap.icon_tab_person_detail_audit);
                    tvCertificationCar.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                    tvCar.setText("等待上传");
                } else {
                    tvCar.setText("等待认证");
                    tvCertificationCar.setText("等待认证中");
                    Drawable drawable = getResources().getDrawable(R.mipmap.icon_tab_person_detail_audit);
                    tvCertificationCar.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                }


            }
        }
        tvHouse.setText(mUserInfo.getHouse());
        // This follows the same four-way rule as the car block, using the house identify value and
        // the house photo list.
        if (mUserInfo.getHouseIdentify().equals("1") || (mUserInfo.getHousePhotoLists() != null && mUserInfo.getHousePhotoLists().length > 0)) {
            tvCertificationHouse.setText("已认证");
            Drawable drawable = getResources().getDrawable(R.mipmap.icon_tab_person_detail_certification);
            tvCertificationHouse.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        } else {
            if (mUserInfo.getHouseIdentify().equals("-1")) {
                tvCertificationHouse.setText("");
            } else {
                if (mUserInfo.getHouseIdentify().equals("未填写")) {
                    tvCertificationHouse.setText("等待证件上传");
                    Drawable drawable = getResources().getDrawable(R.mipmap.icon_tab_person_detail_audit);
                    tvCertificationHouse.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                    tvHouse.setText("等待上传");
                } else {
                    tvHouse.setText("等待认证");
                    tvCertificationHouse.setText("等待认证中");
                    Drawable drawable = getResources().getDrawable(R.mipmap.icon_tab_person_detail_audit);
                    tvCertificationHouse.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                }
            }
        }

        tvSports.setText(mUserInfo.getSports());
        tvMusic.setText(mUserInfo.getMusic());

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears every bound field through the ViewBinder. The cached view is not dropped, and the
        // next onCreateView binds it again.
        ButterKnife.unbind(this);
        // Resetting both flags lets lazyLoad mark a later view as loaded again.
        isCreated = false;
        hasLoaded = false;
    }

    /**
     * Backgrounds and click listeners depend on two inputs. app.mLogins "0" alone decides the two
     * address fields, whatever isUnder is. isUnder decides the other twelve fields.
     */
    private void SetUnderLine(Boolean isUnder) {
        // Logged-out users get the address fields underlined and clickable. Any other login value
        // resets their backgrounds to white but does not touch their listeners.
        if (app.mLogins.equals("0")) {
            tvLiveAddress.setBackgroundResource(R.drawable.bottom_line_view_under);
            tvIdCodeAddress.setBackgroundResource(R.drawable.bottom_line_view_under);
            tvLiveAddress.setOnClickListener(this);
            tvIdCodeAddress.setOnClickListener(this);
        } else {
            tvLiveAddress.setBackgroundResource(R.color.white);
            tvIdCodeAddress.setBackgroundResource(R.color.white);
        }

        // Underlined fields are exactly the ones given this fragment as click listener, so a tap
        // on them reaches onClick.
        if (isUnder) {
            tvMarriage.setBackgroundResource(R.drawable.bottom_line_view_under);
            tvChildren.setBackgroundResource(R.drawable.bottom_line_view_under);
            tvIndustry.setBackgroundResource(R.drawable.bottom_line_view_under);//行业
            tvOccupation.setBackgroundResource(R.drawable.bottom_line_view_under);//职业
            tvIncome.setBackgroundResource(R.drawable.bottom_line_view_under);

            tvMajor.setBackgroundResource(R.drawable.bottom_line_view_under);
            tvEducation.setBackgroundResource(R.drawable.bottom_line_view_under);//教育
            tvGraduate.setBackgroundResource(R.drawable.bottom_line_view_under);

            tvIdCode.setBackgroundResource(R.drawable.bottom_line_view_under);
            tvEducationRz.setBackgroundResource(R.drawable.bottom_line_view_under);//教育认证
            tvHouse.setBackgroundResource(R.drawable.bottom_line_view_under);
            tvCar.setBackgroundResource(R.drawable.bottom_line_view_under);

            tvMarriage.setOnClickListener(this);
            tvChildren.setOnClickListener(this);
            tvIndustry.setOnClickListener(this);//行业
            tvOccupation.setOnClickListener(this);//职业
            tvIncome.setOnClickListener(this);

            tvMajor.setOnClickListener(this);
            tvEducation.setOnClickListener(this);//教育
            tvGraduate.setOnClickListener(this);

            tvIdCode.setOnClickListener(this);
            tvEducationRz.setOnClickListener(this);//教育认证
            tvHouse.setOnClickListener(this);
            tvCar.setOnClickListener(this);
        } else {
            tvMarriage.setBackgroundResource(R.color.white);
            tvChildren.setBackgroundResource(R.color.white);
            tvIndustry.setBackgroundResource(R.color.white);//行业
            tvOccupation.setBackgroundResource(R.color.white);//职业
            tvIncome.setBackgroundResource(R.color.white);

            tvMajor.setBackgroundResource(R.color.white);
            tvEducation.setBackgroundResource(R.color.white);//教育
            tvGraduate.setBackgroundResource(R.color.white);

            tvIdCode.setBackgroundResource(R.color.white);
            tvEducationRz.setBackgroundResource(R.color.white);//教育认证
            tvHouse.setBackgroundResource(R.color.white);
            tvCar.setBackgroundResource(R.color.white);
        }
    }

    /**
     * The outcome depends on login and face-auth state and on the viewed profile's markers, not on
     * the tapped view.
     */
    @Override
    public void onClick(View view) {
        // This is taken when the current user exists without face-auth "200", or when logged out.
        // For example, mLogins "0" with a profile containing "注册后可见" opens the dialog with type
        // "0".
        if ((app.mUserInfo != null && !app.mUserInfo.getFaceAuthResult().equals("200")) || app.mLogins.equals("0")) {
            if (mUserInfo.toString().contains("注册后可见")) {
                setShowBackData("登录认证后可见", "0");
            } else if ((mUserInfo.toString().contains("完善资料后可见") || mUserInfo.toString().contains("认证后可见")) && (app.mUserInfo == null || !app.mUserInfo.getFaceAuthResult().equals("200"))) {
                setShowBackData("完善资料后可见", "1");
            }
        } else if (mUserInfo.toString().contains("注册后可见") || mUserInfo.toString().contains("认证后可见")) {
            SetUnderLine(true);
            setShowBackData("登录认证后可见", "0");
        } else {
            SetUnderLine(false);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the login started from the dialog callback with BackLogin is handled here.
        if (resultCode == Activity.RESULT_OK && requestCode == BackLogin) {
            accessTokens = app.getToken();
            // A non-null, non-empty token counts as a completed login, and the host activity then
            // reloads its data.
            if (accessTokens != null && !accessTokens.equals("")) {
                ((FriendComprehensiveDetailActivity3) getActivity()).getYFmobileIndex();
            }

        }
    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The flag is stored before the super call and before lazyLoad, which reads it. view may
        // still be null if this runs before onCreateView.
        this.isVisibleToUser = isVisibleToUser;
        super.setUserVisibleHint(isVisibleToUser);
        lazyLoad(view, null);
    }
    /**
     * hasLoaded becomes true only when the fragment is visible, created and not yet loaded, so
     * repeated visibility changes set it once per view.
     */
    private void lazyLoad(View view, Bundle savedInstanceState) {
        if (this.isVisibleToUser && !this.hasLoaded && this.isCreated) {

            hasLoaded = true;
        }
    }
    /**
     * mStr is the message shown in the dialog, and type is passed to the dialog unchanged.
     */
    private void setShowBackData(String mStr, String type) {
        payDialog = new IsSupplementaryInformationDialog(getActivity(), R.style.Dialog, mStr, type);
        payDialog.setBackDataOpration(new IsSupplementaryInformationDialog.BackDataOperation() {
            @Override
            public void setData(String mStr) {
                // Only the exact callback string "suceeceful" triggers navigation; any other value
                // does nothing.
                if (mStr.equals("suceeceful")) {
                    // Logged-out users go to login for a result, tagged with this fragment's name
                    // in the "Log" extra, and the result returns through onActivityResult.
                    if (app.mLogins.equals("0")) {
                        Intent intent = new Intent(getActivity(), LoginActivity.class);
                        intent.putExtra("Log", "FriendSquareIntroductionDetailFragment3");
                        startActivityForResult(intent, BackLogin);
                    } else {
                        // An empty progress list leaves IndexPage unchanged and opens nothing.
                        if (app.IndexMissProgress.size() > 0) {
                            // The first entry goes through Utils.isInts, then string
                            // concatenation, then Integer.parseInt, so a result that is not an
                            // integer string would throw here.
                            FriendSquareIntroductionDetailFragment3.this.IndexPage = Integer.parseInt(Utils.isInts(app.IndexMissProgress.get(0)) + "");
                            // Pages 1 or below open UserInfoActivity, 2 opens ScreenPhotoActivity,
                            // 3 to 7 open CertificationActivity, and 8 opens FaceAuthActivity. For
                            // example, 5 opens CertificationActivity, while 9 or above opens
                            // nothing.
                            if (FriendSquareIntroductionDetailFragment3.this.IndexPage <= 8) {
                                if (FriendSquareIntroductionDetailFragment3.this.IndexPage <= 1) {
                                    startActivity(new Intent(mContext, UserInfoActivity.class));
                                } else if (FriendSquareIntroductionDetailFragment3.this.IndexPage <= 2) {
                                    startActivity(new Intent(mContext, ScreenPhotoActivity.class));
                                } else if (FriendSquareIntroductionDetailFragment3.this.IndexPage >= 3 && FriendSquareIntroductionDetailFragment3.this.IndexPage <= 7) {
                                    Intent intent = new Intent(mContext, CertificationActivity.class);
                                    startActivity(intent);
                                } else if (FriendSquareIntroductionDetailFragment3.this.IndexPage <= 8) {
                                    Intent intent = new Intent(mContext, FaceAuthActivity.class);
                                    startActivity(intent);
                                }
                            }
                        }
                    }
                }

            }
        });
        // The dialog was just created, so this check passes and show is called.
        if (!payDialog.isShowing()) {
            payDialog.show();
        }

    }
}
