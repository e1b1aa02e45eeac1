/*
 * Binds the views of FriendSquareIntroductionDetailFragment3 through ButterKnife's
 * generated-binder convention. bind looks up each view by resource id inside source, casts it to
 * the field's declared type and stores it in the fragment. unbind clears the same fields again, so
 * the fragment keeps no view references after its view is destroyed.
 */
package com.pelsavel.friendstochat.activity.userInfodetail;

import butterknife.ButterKnife;

import com.pelsavel.friendstochat.R;

/**
 * The type bound lets this one binder serve the fragment and any subclass of it. Each bound field
 * must stay non-private in the fragment, because the assignments below write to it directly from
 * this class.
 */
public class FriendSquareIntroductionDetailFragment3$$ViewBinder<T extends FriendSquareIntroductionDetailFragment3> implements ButterKnife.ViewBinder<T> {
    /**
     * The fragment's onCreateView calls this on every pass through ButterKnife.bind(this, view),
     * including when it reuses the cached view, so all the assignments are simply repeated on the
     * same views.
     */
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView fails with an error if the layout has no view with this id. The quoted
        // text is the description used in that error message. castView then casts the view to the
        // target field's type, so a layout view of another class fails here at bind time rather
        // than later in the fragment.
        target.tvHlhd = finder.castView(finder.findRequiredView(source, R.id.tv_hlhd, "field 'tvHlhd'"), R.id.tv_hlhd, "field 'tvHlhd'");
        target.tvConstellation = finder.castView(finder.findRequiredView(source, R.id.tv_constellation, "field 'tvConstellation'"), R.id.tv_constellation, "field 'tvConstellation'");
        target.tvBlood = finder.castView(finder.findRequiredView(source, R.id.tv_blood, "field 'tvBlood'"), R.id.tv_blood, "field 'tvBlood'");
        target.tvHeight = finder.castView(finder.findRequiredView(source, R.id.tv_height, "field 'tvHeight'"), R.id.tv_height, "field 'tvHeight'");
        target.tvWeight = finder.castView(finder.findRequiredView(source, R.id.tv_weight, "field 'tvWeight'"), R.id.tv_weight, "field 'tvWeight'");
        // The ll-prefixed fields are cast to LinearLayout, because the fragment declares them with
        // that type.
        target.llHlhd = finder.castView(finder.findRequiredView(source, R.id.ll_hlhd, "field 'llHlhd'"), R.id.ll_hlhd, "field 'llHlhd'");
        target.tvAqxy = finder.castView(finder.findRequiredView(source, R.id.tv_aqxy, "field 'tvAqxy'"), R.id.tv_aqxy, "field 'tvAqxy'");
        target.tvDeclaration = finder.castView(finder.findRequiredView(source, R.id.tv_declaration, "field 'tvDeclaration'"), R.id.tv_declaration, "field 'tvDeclaration'");
        target.llAqxy = finder.castView(finder.findRequiredView(source, R.id.ll_aqxy, "field 'llAqxy'"), R.id.ll_aqxy, "field 'llAqxy'");
        target.tvXjgl = finder.castView(finder.findRequiredView(source, R.id.tv_xjgl, "field 'tvXjgl'"), R.id.tv_xjgl, "field 'tvXjgl'");
        target.tvLiveAddress = finder.castView(finder.findRequiredView(source, R.id.tv_liveAddress, "field 'tvLiveAddress'"), R.id.tv_liveAddress, "field 'tvLiveAddress'");
        target.tvIdCodeAddress = finder.castView(finder.findRequiredView(source, R.id.tv_idCodeAddress, "field 'tvIdCodeAddress'"), R.id.tv_idCodeAddress, "field 'tvIdCodeAddress'");
        target.llXjgl = finder.castView(finder.findRequiredView(source, R.id.ll_xjgl, "field 'llXjgl'"), R.id.ll_xjgl, "field 'llXjgl'");
        target.tvMarriage = finder.castView(finder.findRequiredView(source, R.id.tv_marriage, "field 'tvMarriage'"), R.id.tv_marriage, "field 'tvMarriage'");
        target.tvChildren = finder.castView(finder.findRequiredView(source, R.id.tv_children, "field 'tvChildren'"), R.id.tv_children, "field 'tvChildren'");
        // ivViewlogo is cast to ImageView; the fragment later loads the industry logo into it with
        // Glide.
        target.ivViewlogo = finder.castView(finder.findRequiredView(source, R.id.iv_viewlogo, "field 'ivViewlogo'"), R.id.iv_viewlogo, "field 'ivViewlogo'");
        target.tvIndustry = finder.castView(finder.findRequiredView(source, R.id.tv_industry, "field 'tvIndustry'"), R.id.tv_industry, "field 'tvIndustry'");
        target.tvOccupation = finder.castView(finder.findRequiredView(source, R.id.tv_occupation, "field 'tvOccupation'"), R.id.tv_occupation, "field 'tvOccupation'");
        target.tvIncome = finder.castView(finder.findRequiredView(source, R.id.tv_income, "field 'tvIncome'"), R.id.tv_income, "field 'tvIncome'");
        target.tvMajor = finder.castView(finder.findRequiredView(source, R.id.tv_major, "field 'tvMajor'"), R.id.tv_major, "field 'tvMajor'");
        target.tvEducation = finder.castView(finder.findRequiredView(source, R.id.tv_education, "field 'tvEducation'"), R.id.tv_education, "field 'tvEducation'");
        target.tvGraduate = finder.castView(finder.findRequiredView(source, R.id.tv_graduate, "field 'tvGraduate'"), R.id.tv_graduate, "field 'tvGraduate'");
        // tvIdCode and tvCertificationIdCode are two separate views: the fragment writes the
        // verification state to the first and a status label with an icon to the second.
        target.tvIdCode = finder.castView(finder.findRequiredView(source, R.id.tv_idCode, "field 'tvIdCode'"), R.id.tv_idCode, "field 'tvIdCode'");
        target.tvCertificationIdCode = finder.castView(finder.findRequiredView(source, R.id.tv_certification_idCode, "field 'tvCertificationIdCode'"), R.id.tv_certification_idCode, "field 'tvCertificationIdCode'");
        target.tvEducationRz = finder.castView(finder.findRequiredView(source, R.id.tv_educationrz, "field 'tvEducationRz'"), R.id.tv_educationrz, "field 'tvEducationRz'");
        target.tvCertificationEducation = finder.castView(finder.findRequiredView(source, R.id.tv_certification_education, "field 'tvCertificationEducation'"), R.id.tv_certification_education, "field 'tvCertificationEducation'");
        target.tvHouse = finder.castView(finder.findRequiredView(source, R.id.tv_house, "field 'tvHouse'"), R.id.tv_house, "field 'tvHouse'");
        target.tvCertificationHouse = finder.castView(finder.findRequiredView(source, R.id.tv_certification_house, "field 'tvCertificationHouse'"), R.id.tv_certification_house, "field 'tvCertificationHouse'");
        target.tvCar = finder.castView(finder.findRequiredView(source, R.id.tv_car, "field 'tvCar'"), R.id.tv_car, "field 'tvCar'");
        target.tvCertificationCar = finder.castView(finder.findRequiredView(source, R.id.tv_certification_car, "field 'tvCertificationCar'"), R.id.tv_certification_car, "field 'tvCertificationCar'");
        target.tvSports = finder.castView(finder.findRequiredView(source, R.id.tv_sports, "field 'tvSports'"), R.id.tv_sports, "field 'tvSports'");
        target.tvMusic = finder.castView(finder.findRequiredView(source, R.id.tv_music, "field 'tvMusic'"), R.id.tv_music, "field 'tvMusic'");
        target.llTopView = finder.castView(finder.findRequiredView(source, R.id.ll_topView, "field 'llTopView'"), R.id.ll_topView, "field 'llTopView'");
        target.tvBtt = finder.castView(finder.findRequiredView(source, R.id.tv_btt, "field 'tvBtt'"), R.id.tv_btt, "field 'tvBtt'");
        // scrollView is cast to the app's MyNestedScrollView, so the layout's view with this id
        // must be that class or a subclass of it.
        target.scrollView = finder.castView(finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'"), R.id.scrollView, "field 'scrollView'");
    }

    /**
     * The fragment's onDestroyView calls this through ButterKnife.unbind(this).
     */
    @Override
    public void unbind(T target) {
        // Every field assigned in bind is nulled here, one for one. A new binding needs a line in
        // both methods, or the fragment keeps a reference to a destroyed view.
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
