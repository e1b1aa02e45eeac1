/*
 * Wires the fragment's view fields to the widgets of an inflated layout, and later clears them.
 * bind looks up each id in the source through the ButterKnife Finder, casts the found view to the
 * type of the matching field on the target, and assigns it. unbind sets every one of those fields
 * back to null. The fragment calls ButterKnife.bind in onCreateView and ButterKnife.unbind in
 * onDestroyView, so the fields hold widgets only between those two points. bind and unbind cover
 * the same set of fields, so a new field needs an entry in both methods.
 */
package com.pelsavel.friendstochat.fragment.main.Friendfragments.detail;

import android.view.View;

import butterknife.ButterKnife;

import com.pelsavel.friendstochat.R;

/**
 * Generic over T, so one binder serves the fragment and any subclass of it. It assigns fields
 * directly, which works because the fragment declares them package-private in this same package.
 */
public class FriendSquareIntroductionDetailFragment$$ViewBinder<T extends FriendSquareIntroductionDetailFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup; it only carries the found view to the castView
        // call that follows.
        View view;
        // castView casts to the declared type of the target field, inferred from the assignment,
        // so tvHlhd receives a TextView. A widget of another type under this id fails with the
        // same field description.
        view = (View) finder.findRequiredView(source, R.id.tv_hlhd, "field 'tvHlhd'");
        target.tvHlhd = finder.castView( view, R.id.tv_hlhd, "field 'tvHlhd'");
        view = (View) finder.findRequiredView(source, R.id.tv_constellation, "field 'tvConstellation'");
        target.tvConstellation = finder.castView( view, R.id.tv_constellation, "field 'tvConstellation'");
        view = (View) finder.findRequiredView(source, R.id.tv_blood, "field 'tvBlood'");
        target.tvBlood = finder.castView( view, R.id.tv_blood, "field 'tvBlood'");
        view = (View) finder.findRequiredView(source, R.id.tv_height, "field 'tvHeight'");
        target.tvHeight = finder.castView( view, R.id.tv_height, "field 'tvHeight'");
        view = (View) finder.findRequiredView(source, R.id.tv_weight, "field 'tvWeight'");
        target.tvWeight = finder.castView( view, R.id.tv_weight, "field 'tvWeight'");
        // Row containers such as llHlhd, llAqxy, llXjgl and llTopView are bound as LinearLayout,
        // so their ids must stay on LinearLayout elements in the layout.
        view = (View) finder.findRequiredView(source, R.id.ll_hlhd, "field 'llHlhd'");
        target.llHlhd = finder.castView( view, R.id.ll_hlhd, "field 'llHlhd'");
        view = (View) finder.findRequiredView(source, R.id.tv_aqxy, "field 'tvAqxy'");
        target.tvAqxy = finder.castView( view, R.id.tv_aqxy, "field 'tvAqxy'");
        view = (View) finder.findRequiredView(source, R.id.tv_declaration, "field 'tvDeclaration'");
        target.tvDeclaration = finder.castView( view, R.id.tv_declaration, "field 'tvDeclaration'");
        view = (View) finder.findRequiredView(source, R.id.ll_aqxy, "field 'llAqxy'");
        target.llAqxy = finder.castView( view, R.id.ll_aqxy, "field 'llAqxy'");
        view = (View) finder.findRequiredView(source, R.id.tv_xjgl, "field 'tvXjgl'");
        target.tvXjgl = finder.castView( view, R.id.tv_xjgl, "field 'tvXjgl'");
        view = (View) finder.findRequiredView(source, R.id.tv_liveAddress, "field 'tvLiveAddress'");
        target.tvLiveAddress = finder.castView( view, R.id.tv_liveAddress, "field 'tvLiveAddress'");
        view = (View) finder.findRequiredView(source, R.id.tv_idCodeAddress, "field 'tvIdCodeAddress'");
        target.tvIdCodeAddress = finder.castView( view, R.id.tv_idCodeAddress, "field 'tvIdCodeAddress'");
        view = (View) finder.findRequiredView(source, R.id.ll_xjgl, "field 'llXjgl'");
        target.llXjgl = finder.castView( view, R.id.ll_xjgl, "field 'llXjgl'");
        view = (View) finder.findRequiredView(source, R.id.tv_marriage, "field 'tvMarriage'");
        target.tvMarriage = finder.castView( view, R.id.tv_marriage, "field 'tvMarriage'");
        view = (View) finder.findRequiredView(source, R.id.tv_children, "field 'tvChildren'");
        target.tvChildren = finder.castView( view, R.id.tv_children, "field 'tvChildren'");
        // ivViewlogo is the ImageView that the fragment later fills with the industry logo through
        // Glide.
        view = (View) finder.findRequiredView(source, R.id.iv_viewlogo, "field 'ivViewlogo'");
        target.ivViewlogo = finder.castView( view, R.id.iv_viewlogo, "field 'ivViewlogo'");
        view = (View) finder.findRequiredView(source, R.id.tv_industry, "field 'tvIndustry'");
        target.tvIndustry = finder.castView( view, R.id.tv_industry, "field 'tvIndustry'");
        view = (View) finder.findRequiredView(source, R.id.tv_occupation, "field 'tvOccupation'");
        target.tvOccupation = finder.castView( view, R.id.tv_occupation, "field 'tvOccupation'");
        view = (View) finder.findRequiredView(source, R.id.tv_income, "field 'tvIncome'");
        target.tvIncome = finder.castView( view, R.id.tv_income, "field 'tvIncome'");
        view = (View) finder.findRequiredView(source, R.id.tv_major, "field 'tvMajor'");
        target.tvMajor = finder.castView( view, R.id.tv_major, "field 'tvMajor'");
        view = (View) finder.findRequiredView(source, R.id.tv_education, "field 'tvEducation'");
        target.tvEducation = finder.castView( view, R.id.tv_education, "field 'tvEducation'");
        view = (View) finder.findRequiredView(source, R.id.tv_graduate, "field 'tvGraduate'");
        target.tvGraduate = finder.castView( view, R.id.tv_graduate, "field 'tvGraduate'");
        view = (View) finder.findRequiredView(source, R.id.tv_idCode, "field 'tvIdCode'");
        target.tvIdCode = finder.castView( view, R.id.tv_idCode, "field 'tvIdCode'");
        view = (View) finder.findRequiredView(source, R.id.tv_certification_idCode, "field 'tvCertificationIdCode'");
        target.tvCertificationIdCode = finder.castView( view, R.id.tv_certification_idCode, "field 'tvCertificationIdCode'");
        view = (View) finder.findRequiredView(source, R.id.tv_educationrz, "field 'tvEducationRz'");
        target.tvEducationRz = finder.castView( view, R.id.tv_educationrz, "field 'tvEducationRz'");
        view = (View) finder.findRequiredView(source, R.id.tv_certification_education, "field 'tvCertificationEducation'");
        target.tvCertificationEducation = finder.castView( view, R.id.tv_certification_education, "field 'tvCertificationEducation'");
        view = (View) finder.findRequiredView(source, R.id.tv_house, "field 'tvHouse'");
        target.tvHouse = finder.castView( view, R.id.tv_house, "field 'tvHouse'");
        view = (View) finder.findRequiredView(source, R.id.tv_certification_house, "field 'tvCertificationHouse'");
        target.tvCertificationHouse = finder.castView( view, R.id.tv_certification_house, "field 'tvCertificationHouse'");
        view = (View) finder.findRequiredView(source, R.id.tv_car, "field 'tvCar'");
        target.tvCar = finder.castView( view, R.id.tv_car, "field 'tvCar'");
        view = (View) finder.findRequiredView(source, R.id.tv_certification_car, "field 'tvCertificationCar'");
        target.tvCertificationCar = finder.castView( view, R.id.tv_certification_car, "field 'tvCertificationCar'");
        view = (View) finder.findRequiredView(source, R.id.tv_sports, "field 'tvSports'");
        target.tvSports = finder.castView( view, R.id.tv_sports, "field 'tvSports'");
        view = (View) finder.findRequiredView(source, R.id.tv_music, "field 'tvMusic'");
        target.tvMusic = finder.castView( view, R.id.tv_music, "field 'tvMusic'");
        view = (View) finder.findRequiredView(source, R.id.ll_topView, "field 'llTopView'");
        target.llTopView = finder.castView( view, R.id.ll_topView, "field 'llTopView'");
        view = (View) finder.findRequiredView(source, R.id.tv_btt, "field 'tvBtt'");
        target.tvBtt = finder.castView( view, R.id.tv_btt, "field 'tvBtt'");
        // The scroll container is cast to the custom MyNestedScrollView, so this id must sit on
        // that class or a subclass in the layout, not on a plain ScrollView.
        view = (View) finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
        target.scrollView = finder.castView( view, R.id.scrollView, "field 'scrollView'");
    }

    /**
     * Drops the widget references held in these fields. Any code that touches the fields after
     * this and before the next bind finds null.
     */
    @Override
    public void unbind(T target) {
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
