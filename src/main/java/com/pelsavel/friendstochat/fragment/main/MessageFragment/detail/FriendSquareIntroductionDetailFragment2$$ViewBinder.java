/*
 * Connects a FriendSquareIntroductionDetailFragment2 to the views of its inflated layout and
 * releases them again, through ButterKnife's ViewBinder contract. ButterKnife.bind(fragment, view)
 * reaches bind, which looks up each view by its resource id under source, casts it to the type of
 * the matching field and stores it in the fragment. ButterKnife.unbind reaches unbind, which nulls
 * the same fields. Both methods must cover the same set of fields. bind must run before the
 * fragment touches any of them, because setViewData and SetUnderLine dereference them directly.
 */
package com.pelsavel.friendstochat.fragment.main.MessageFragment.detail;

import android.view.View;

import butterknife.ButterKnife;

import com.pelsavel.friendstochat.R;

/**
 * The fields this class assigns have package-private access in the fragment, so it must stay in
 * the fragment's package. The type parameter lets a subclass of the fragment be bound through the
 * same code.
 */
public class FriendSquareIntroductionDetailFragment2$$ViewBinder<T extends com.pelsavel.friendstochat.fragment.main.MessageFragment.detail.FriendSquareIntroductionDetailFragment2> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, so a layout missing any one of these ids makes binding
   * throw instead of leaving a null field. The quoted description string only feeds that error
   * message. castView checks against the declared field type (TextView, LinearLayout, ImageView or
   * MyNestedScrollView), so a mismatched view class fails here rather than later.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The single local view is reused for every lookup; only the field assignment that follows
    // keeps the reference.
    view = finder.findRequiredView(source, R.id.tv_hlhd, "field 'tvHlhd'");
    target.tvHlhd = finder.castView(view, R.id.tv_hlhd, "field 'tvHlhd'");
    view = finder.findRequiredView(source, R.id.tv_constellation, "field 'tvConstellation'");
    target.tvConstellation = finder.castView(view, R.id.tv_constellation, "field 'tvConstellation'");
    view = finder.findRequiredView(source, R.id.tv_blood, "field 'tvBlood'");
    target.tvBlood = finder.castView(view, R.id.tv_blood, "field 'tvBlood'");
    view = finder.findRequiredView(source, R.id.tv_height, "field 'tvHeight'");
    target.tvHeight = finder.castView(view, R.id.tv_height, "field 'tvHeight'");
    view = finder.findRequiredView(source, R.id.tv_weight, "field 'tvWeight'");
    target.tvWeight = finder.castView(view, R.id.tv_weight, "field 'tvWeight'");
    view = finder.findRequiredView(source, R.id.ll_hlhd, "field 'llHlhd'");
    target.llHlhd = finder.castView(view, R.id.ll_hlhd, "field 'llHlhd'");
    view = finder.findRequiredView(source, R.id.tv_aqxy, "field 'tvAqxy'");
    target.tvAqxy = finder.castView(view, R.id.tv_aqxy, "field 'tvAqxy'");
    view = finder.findRequiredView(source, R.id.tv_declaration, "field 'tvDeclaration'");
    target.tvDeclaration = finder.castView(view, R.id.tv_declaration, "field 'tvDeclaration'");
    view = finder.findRequiredView(source, R.id.ll_aqxy, "field 'llAqxy'");
    target.llAqxy = finder.castView(view, R.id.ll_aqxy, "field 'llAqxy'");
    view = finder.findRequiredView(source, R.id.tv_xjgl, "field 'tvXjgl'");
    target.tvXjgl = finder.castView(view, R.id.tv_xjgl, "field 'tvXjgl'");
    view = finder.findRequiredView(source, R.id.tv_liveAddress, "field 'tvLiveAddress'");
    target.tvLiveAddress = finder.castView(view, R.id.tv_liveAddress, "field 'tvLiveAddress'");
    view = finder.findRequiredView(source, R.id.tv_idCodeAddress, "field 'tvIdCodeAddress'");
    target.tvIdCodeAddress = finder.castView(view, R.id.tv_idCodeAddress, "field 'tvIdCodeAddress'");
    view = finder.findRequiredView(source, R.id.ll_xjgl, "field 'llXjgl'");
    target.llXjgl = finder.castView(view, R.id.ll_xjgl, "field 'llXjgl'");
    view = finder.findRequiredView(source, R.id.tv_marriage, "field 'tvMarriage'");
    target.tvMarriage = finder.castView(view, R.id.tv_marriage, "field 'tvMarriage'");
    view = finder.findRequiredView(source, R.id.tv_children, "field 'tvChildren'");
    target.tvChildren = finder.castView(view, R.id.tv_children, "field 'tvChildren'");
    // This is the only ImageView target; setViewData later loads the industry logo into it with
    // Glide.
    view = finder.findRequiredView(source, R.id.iv_viewlogo, "field 'ivViewlogo'");
    target.ivViewlogo = finder.castView(view, R.id.iv_viewlogo, "field 'ivViewlogo'");
    view = finder.findRequiredView(source, R.id.tv_industry, "field 'tvIndustry'");
    target.tvIndustry = finder.castView(view, R.id.tv_industry, "field 'tvIndustry'");
    view = finder.findRequiredView(source, R.id.tv_occupation, "field 'tvOccupation'");
    target.tvOccupation = finder.castView(view, R.id.tv_occupation, "field 'tvOccupation'");
    view = finder.findRequiredView(source, R.id.tv_income, "field 'tvIncome'");
    target.tvIncome = finder.castView(view, R.id.tv_income, "field 'tvIncome'");
    view = finder.findRequiredView(source, R.id.tv_major, "field 'tvMajor'");
    target.tvMajor = finder.castView(view, R.id.tv_major, "field 'tvMajor'");
    view = finder.findRequiredView(source, R.id.tv_education, "field 'tvEducation'");
    target.tvEducation = finder.castView(view, R.id.tv_education, "field 'tvEducation'");
    view = finder.findRequiredView(source, R.id.tv_graduate, "field 'tvGraduate'");
    target.tvGraduate = finder.castView(view, R.id.tv_graduate, "field 'tvGraduate'");
    view = finder.findRequiredView(source, R.id.tv_idCode, "field 'tvIdCode'");
    target.tvIdCode = finder.castView(view, R.id.tv_idCode, "field 'tvIdCode'");
    view = finder.findRequiredView(source, R.id.tv_certification_idCode, "field 'tvCertificationIdCode'");
    target.tvCertificationIdCode = finder.castView(view, R.id.tv_certification_idCode, "field 'tvCertificationIdCode'");
    view = finder.findRequiredView(source, R.id.tv_educationrz, "field 'tvEducationRz'");
    target.tvEducationRz = finder.castView(view, R.id.tv_educationrz, "field 'tvEducationRz'");
    view = finder.findRequiredView(source, R.id.tv_certification_education, "field 'tvCertificationEducation'");
    target.tvCertificationEducation = finder.castView(view, R.id.tv_certification_education, "field 'tvCertificationEducation'");
    view = finder.findRequiredView(source, R.id.tv_house, "field 'tvHouse'");
    target.tvHouse = finder.castView(view, R.id.tv_house, "field 'tvHouse'");
    view = finder.findRequiredView(source, R.id.tv_certification_house, "field 'tvCertificationHouse'");
    target.tvCertificationHouse = finder.castView(view, R.id.tv_certification_house, "field 'tvCertificationHouse'");
    view = finder.findRequiredView(source, R.id.tv_car, "field 'tvCar'");
    target.tvCar = finder.castView(view, R.id.tv_car, "field 'tvCar'");
    view = finder.findRequiredView(source, R.id.tv_certification_car, "field 'tvCertificationCar'");
    target.tvCertificationCar = finder.castView(view, R.id.tv_certification_car, "field 'tvCertificationCar'");
    view = finder.findRequiredView(source, R.id.tv_sports, "field 'tvSports'");
    target.tvSports = finder.castView(view, R.id.tv_sports, "field 'tvSports'");
    view = finder.findRequiredView(source, R.id.tv_music, "field 'tvMusic'");
    target.tvMusic = finder.castView(view, R.id.tv_music, "field 'tvMusic'");
    view = finder.findRequiredView(source, R.id.ll_topView, "field 'llTopView'");
    target.llTopView = finder.castView(view, R.id.ll_topView, "field 'llTopView'");
    view = finder.findRequiredView(source, R.id.tv_btt, "field 'tvBtt'");
    target.tvBtt = finder.castView(view, R.id.tv_btt, "field 'tvBtt'");
    // This view is bound last and typed as the app's MyNestedScrollView, so the layout's
    // scrollView element must be of that class or a subclass of it.
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
  }

  /**
   * ButterKnife.unbind calls this from the fragment's onDestroyView. Clearing every field lets the
   * destroyed view hierarchy be released while the fragment instance lives on, and a later
   * onCreateView binds the fields again. Any field accessed between unbind and the next bind is
   * null.
   */
  @Override public void unbind(T target) {
    target.tvHlhd = null;
    target.tvConstellation = null;
    target.tvBlood = null;
    target.tvHeight = null;
    target.tvWeight = null;
    target.llHlhd = null;
    target.tvAqxy = null;
    target.tvDeclaration = null;
    target.llAqxy = null;
    target.tvXjgl = null;
    target.tvLiveAddress = null;
    target.tvIdCodeAddress = null;
    target.llXjgl = null;
    target.tvMarriage = null;
    target.tvChildren = null;
    target.ivViewlogo = null;
    target.tvIndustry = null;
    target.tvOccupation = null;
    target.tvIncome = null;
    target.tvMajor = null;
    target.tvEducation = null;
    target.tvGraduate = null;
    target.tvIdCode = null;
    target.tvCertificationIdCode = null;
    target.tvEducationRz = null;
    target.tvCertificationEducation = null;
    target.tvHouse = null;
    target.tvCertificationHouse = null;
    target.tvCar = null;
    target.tvCertificationCar = null;
    target.tvSports = null;
    target.tvMusic = null;
    target.llTopView = null;
    target.tvBtt = null;
    target.scrollView = null;
  }
}
