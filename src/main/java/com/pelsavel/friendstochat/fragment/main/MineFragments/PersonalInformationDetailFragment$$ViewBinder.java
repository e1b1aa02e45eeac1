/*
 * Binds PersonalInformationDetailFragment's fields to the views of its inflated layout and clears
 * them again. ButterKnife finds this class by the target class name plus $$ViewBinder. bind looks
 * up each of 35 resource ids in the source view, casts the view to the field's declared type and
 * stores it on the target. unbind sets those same 35 fields back to null. The fragment calls
 * ButterKnife.bind after inflating and ButterKnife.unbind in onDestroyView, so the fields are
 * non-null only between those calls. The fields are written directly, so they must not be private,
 * and the layout must contain every listed id.
 */
package com.pelsavel.friendstochat.fragment.main.MineFragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pelsavel.friendstochat.R;
import com.pelsavel.friendstochat.view.viewPager.MyNestedScrollView;

/**
 * Generic over T so the same binder also serves subclasses of the fragment; the bound on T is what
 * gives the code access to the fields it assigns.
 */
public class PersonalInformationDetailFragment$$ViewBinder<T extends PersonalInformationDetailFragment>
  implements ButterKnife.ViewBinder<T>
{
  /**
   * Each lookup goes through findRequiredView, which throws when the id is absent from source, and
   * then castView, which throws when the view has another class. A single missing or mistyped view
   * therefore aborts binding: fields assigned before it keep their views and later ones stay
   * unset.
   */
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source)
  {
    // The quoted field description is only used in the failure message, so it should name the
    // field being assigned for the error to point at the right place.
    target.tvHlhd = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_hlhd, "field 'tvHlhd'"), R.id.tv_hlhd, "field 'tvHlhd'"));
    target.llHlhd = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.ll_hlhd, "field 'llHlhd'"), R.id.ll_hlhd, "field 'llHlhd'"));
    target.tvAqxy = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_aqxy, "field 'tvAqxy'"), R.id.tv_aqxy, "field 'tvAqxy'"));
    target.llAqxy = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.ll_aqxy, "field 'llAqxy'"), R.id.ll_aqxy, "field 'llAqxy'"));
    target.llXjgl = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.ll_xjgl, "field 'llXjgl'"), R.id.ll_xjgl, "field 'llXjgl'"));
    target.llTopView = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.ll_topView, "field 'llTopView'"), R.id.ll_topView, "field 'llTopView'"));
    target.tvBtt = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_btt, "field 'tvBtt'"), R.id.tv_btt, "field 'tvBtt'"));
    // The RecyclerView is only looked up here; no adapter or layout manager is attached by the
    // binder.
    target.recyclerView = ((RecyclerView)finder.castView((View)finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'"), R.id.recycler_view, "field 'recyclerView'"));
    target.tvConstellation = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_constellation, "field 'tvConstellation'"), R.id.tv_constellation, "field 'tvConstellation'"));
    target.tvBlood = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_blood, "field 'tvBlood'"), R.id.tv_blood, "field 'tvBlood'"));
    target.tvHeight = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_height, "field 'tvHeight'"), R.id.tv_height, "field 'tvHeight'"));
    target.tvWeight = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_weight, "field 'tvWeight'"), R.id.tv_weight, "field 'tvWeight'"));
    target.tvDeclaration = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_declaration, "field 'tvDeclaration'"), R.id.tv_declaration, "field 'tvDeclaration'"));
    target.tvLiveAddress = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_liveAddress, "field 'tvLiveAddress'"), R.id.tv_liveAddress, "field 'tvLiveAddress'"));
    target.tvIdCodeAddress = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_idCodeAddress, "field 'tvIdCodeAddress'"), R.id.tv_idCodeAddress, "field 'tvIdCodeAddress'"));
    target.tvMarriage = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_marriage, "field 'tvMarriage'"), R.id.tv_marriage, "field 'tvMarriage'"));
    target.tvChildren = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_children, "field 'tvChildren'"), R.id.tv_children, "field 'tvChildren'"));
    target.tvIndustry = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_industry, "field 'tvIndustry'"), R.id.tv_industry, "field 'tvIndustry'"));
    target.ivViewlogo = ((ImageView)finder.castView((View)finder.findRequiredView(source, R.id.iv_viewlogo, "field 'ivViewlogo'"), R.id.iv_viewlogo, "field 'ivViewlogo'"));
    target.tvOccupation = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_occupation, "field 'tvOccupation'"), R.id.tv_occupation, "field 'tvOccupation'"));
    target.tvIncome = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_income, "field 'tvIncome'"), R.id.tv_income, "field 'tvIncome'"));
    target.tvMajor = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_major, "field 'tvMajor'"), R.id.tv_major, "field 'tvMajor'"));
    target.tvEducation = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_education, "field 'tvEducation'"), R.id.tv_education, "field 'tvEducation'"));
    target.tvGraduate = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_graduate, "field 'tvGraduate'"), R.id.tv_graduate, "field 'tvGraduate'"));
    target.tvIdCode = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_idCode, "field 'tvIdCode'"), R.id.tv_idCode, "field 'tvIdCode'"));
    target.tvCertificationIdCode = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_certification_idCode, "field 'tvCertificationIdCode'"), R.id.tv_certification_idCode, "field 'tvCertificationIdCode'"));
    target.tvEducationrz = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_educationrz, "field 'tvEducationrz'"), R.id.tv_educationrz, "field 'tvEducationrz'"));
    target.tvCertificationEducation = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_certification_education, "field 'tvCertificationEducation'"), R.id.tv_certification_education, "field 'tvCertificationEducation'"));
    target.tvHouse = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_house, "field 'tvHouse'"), R.id.tv_house, "field 'tvHouse'"));
    target.tvCertificationHouse = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_certification_house, "field 'tvCertificationHouse'"), R.id.tv_certification_house, "field 'tvCertificationHouse'"));
    target.tvCar = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_car, "field 'tvCar'"), R.id.tv_car, "field 'tvCar'"));
    target.tvCertificationCar = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_certification_car, "field 'tvCertificationCar'"), R.id.tv_certification_car, "field 'tvCertificationCar'"));
    target.tvSports = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_sports, "field 'tvSports'"), R.id.tv_sports, "field 'tvSports'"));
    target.tvMusic = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_music, "field 'tvMusic'"), R.id.tv_music, "field 'tvMusic'"));
    // The cast succeeds only if the layout declares MyNestedScrollView, or a subclass of it, for
    // R.id.scrollView; a plain scroll view there would fail in castView.
    target.scrollView = ((MyNestedScrollView)finder.castView((View)finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'"), R.id.scrollView, "field 'scrollView'"));
  }
  
  /**
   * Clears every field that bind assigns, in the same order, so the fragment stops referencing
   * views of a destroyed view hierarchy; nothing else on the target is changed.
   */
  @Override
  public void unbind(T target)
  {
    // A field added to bind must also be cleared here, or it will keep pointing at the old view
    // after onDestroyView.
    target.tvHlhd = null;
    target.llHlhd = null;
    target.tvAqxy = null;
    target.llAqxy = null;
    target.llXjgl = null;
    target.llTopView = null;
    target.tvBtt = null;
    target.recyclerView = null;
    target.tvConstellation = null;
    target.tvBlood = null;
    target.tvHeight = null;
    target.tvWeight = null;
    target.tvDeclaration = null;
    target.tvLiveAddress = null;
    target.tvIdCodeAddress = null;
    target.tvMarriage = null;
    target.tvChildren = null;
    target.tvIndustry = null;
    target.ivViewlogo = null;
    target.tvOccupation = null;
    target.tvIncome = null;
    target.tvMajor = null;
    target.tvEducation = null;
    target.tvGraduate = null;
    target.tvIdCode = null;
    target.tvCertificationIdCode = null;
    target.tvEducationrz = null;
    target.tvCertificationEducation = null;
    target.tvHouse = null;
    target.tvCertificationHouse = null;
    target.tvCar = null;
    target.tvCertificationCar = null;
    target.tvSports = null;
    target.tvMusic = null;
    target.scrollView = null;
  }
}
