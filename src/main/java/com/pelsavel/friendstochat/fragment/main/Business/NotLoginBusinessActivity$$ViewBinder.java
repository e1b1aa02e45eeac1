/*
 * Connects a NotLoginBusinessActivity's view fields to the views in its inflated layout through
 * ButterKnife, and later lets go of them. bind looks up one resource id per field in the source,
 * casts the view it finds to the field's declared type and assigns it straight into the activity,
 * in one fixed sequence with no branches. unbind writes null back into the same fields. The
 * activity and this binder share state only through those fields, so a field that is renamed,
 * retyped or made private in the activity must be changed here too. bind has to run after the
 * activity's content view exists, and the fields hold views only between bind and unbind.
 */
package com.pelsavel.friendstochat.fragment.main.Business;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pelsavel.friendstochat.R;
import com.pelsavel.friendstochat.view.CustomRoundAngleImageView;
import com.pelsavel.friendstochat.view.MyEditText;
import com.pelsavel.friendstochat.view.MyTitleView;
import com.pelsavel.friendstochat.view.TabView.SlidingTabLayout;

/**
 * ButterKnife finds this binder by adding $$ViewBinder to the target's class name, so it must keep
 * this exact name and package alongside NotLoginBusinessActivity. The bound on T also accepts a
 * subclass of the activity, whose inherited fields are then the ones written. The assignments
 * reach the fields directly, which the language allows only while they are visible from this
 * package, that is, not private.
 */
public class NotLoginBusinessActivity$$ViewBinder<T extends NotLoginBusinessActivity>
  implements ButterKnife.ViewBinder<T>
{
  /**
   * Runs the lookups from top to bottom without branching. Every statement asks finder for a
   * required view with one id in source, casts it to the field's type and stores it. The quoted
   * 'field ...' text appears only in the error raised when a lookup fails. When the activity is
   * bound with ButterKnife.bind(activity), source is the activity itself, so lookups search its
   * content view and must come after setContentView; earlier than that, the first lookup already
   * fails.
   */
  @Override
  public void bind(ButterKnife.Finder finder, T activity, Object source)
  {
    // Nothing here catches failures, so the first missing id stops bind with an exception naming
    // that field. Fields above it are already assigned, and it and every field below keep their
    // previous values. MyTitle comes first, so a wrong layout usually shows up here before any
    // other field is touched.
    activity.MyTitle = ((MyTitleView)finder.castView((View)finder.findRequiredView(source, R.id.MyTitle, "field 'MyTitle'"), R.id.MyTitle, "field 'MyTitle'"));
    // ivHeader and tvCutTime are plain ImageView and TextView lookups. A view of an unrelated
    // class at iv_header or tv_cut_time fails the cast here during bind rather than at first use
    // in the activity.
    activity.ivHeader = ((ImageView)finder.castView((View)finder.findRequiredView(source, R.id.iv_header, "field 'ivHeader'"), R.id.iv_header, "field 'ivHeader'"));
    activity.tvCutTime = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_cut_time, "field 'tvCutTime'"), R.id.tv_cut_time, "field 'tvCutTime'"));
    // llPopLayout must be a LinearLayout or subclass. viewSpace, despite its prefix, is cast to
    // RelativeLayout, so changing the element type at view_space in the layout means changing this
    // cast and the activity's field together.
    activity.llPopLayout = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.ll_pop_layout, "field 'llPopLayout'"), R.id.ll_pop_layout, "field 'llPopLayout'"));
    activity.viewSpace = ((RelativeLayout)finder.castView((View)finder.findRequiredView(source, R.id.view_space, "field 'viewSpace'"), R.id.view_space, "field 'viewSpace'"));
    // editUserName is typed as the custom MyEditText, so the view at edit_UserName has to be that
    // class or a subclass of it. The plain EditText fields further down, such as editDeclaration
    // and editUserPhone, only need to be EditText.
    activity.editUserName = ((MyEditText)finder.castView((View)finder.findRequiredView(source, R.id.edit_UserName, "field 'editUserName'"), R.id.edit_UserName, "field 'editUserName'"));
    activity.llZsxm = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.ll_zsxm, "field 'llZsxm'"), R.id.ll_zsxm, "field 'llZsxm'"));
    // editIDcard and llSfz have the same shape as editUserName and llZsxm just above: an input
    // view followed by a LinearLayout.
    activity.editIDcard = ((MyEditText)finder.castView((View)finder.findRequiredView(source, R.id.edit_IDcard, "field 'editIDcard'"), R.id.edit_IDcard, "field 'editIDcard'"));
    activity.llSfz = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.ll_sfz, "field 'llSfz'"), R.id.ll_sfz, "field 'llSfz'"));
    // From here to llXxv the fields come in threes: a TextView whose name ends in data, then two
    // LinearLayouts, the second named with a v suffix, as in tvTzdata, llTz and llTzv. The binder
    // treats every member alike. How the three relate is decided by the activity, not here.
    activity.tvTzdata = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_tzdata, "field 'tvTzdata'"), R.id.tv_tzdata, "field 'tvTzdata'"));
    activity.llTz = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.ll_tz, "field 'llTz'"), R.id.ll_tz, "field 'llTz'"));
    activity.llTzv = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.ll_tzv, "field 'llTzv'"), R.id.ll_tzv, "field 'llTzv'"));
    activity.tvHyzkdata = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_hyzkdata, "field 'tvHyzkdata'"), R.id.tv_hyzkdata, "field 'tvHyzkdata'"));
    activity.llHyzk = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.ll_hyzk, "field 'llHyzk'"), R.id.ll_hyzk, "field 'llHyzk'"));
    activity.llHyzkv = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.ll_hyzkv, "field 'llHyzkv'"), R.id.ll_hyzkv, "field 'llHyzkv'"));
    // tvZndata is grouped with llZnqk and llZnqkv. The similarly named tvZnqk, llZnqkParty and
    // llZnqkPartyv bound later use separate ids, so the two groups can be changed independently.
    activity.tvZndata = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_zndata, "field 'tvZndata'"), R.id.tv_zndata, "field 'tvZndata'"));
    activity.llZnqk = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.ll_znqk, "field 'llZnqk'"), R.id.ll_znqk, "field 'llZnqk'"));
    activity.llZnqkv = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.ll_znqkv, "field 'llZnqkv'"), R.id.ll_znqkv, "field 'llZnqkv'"));
    activity.tvXjzddata = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_xjzddata, "field 'tvXjzddata'"), R.id.tv_xjzddata, "field 'tvXjzddata'"));
    activity.llXjzd = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.ll_xjzd, "field 'llXjzd'"), R.id.ll_xjzd, "field 'llXjzd'"));
    activity.llXjzdv = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.ll_xjzdv, "field 'llXjzdv'"), R.id.ll_xjzdv, "field 'llXjzdv'"));
    activity.tvXxdata = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_xxdata, "field 'tvXxdata'"), R.id.tv_xxdata, "field 'tvXxdata'"));
    activity.llXx = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.ll_xx, "field 'llXx'"), R.id.ll_xx, "field 'llXx'"));
    activity.llXxv = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.ll_xxv, "field 'llXxv'"), R.id.ll_xxv, "field 'llXxv'"));
    // metEmail is another MyEditText, followed by llEmail and then llBaseview1, the first of five
    // numbered llBaseview containers. Lookup order does not follow nesting: each id is searched in
    // the whole hierarchy under source, so binding a container before or after the views it holds
    // makes no difference.
    activity.metEmail = ((MyEditText)finder.castView((View)finder.findRequiredView(source, R.id.met_email, "field 'metEmail'"), R.id.met_email, "field 'metEmail'"));
    activity.llEmail = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.ll_email, "field 'llEmail'"), R.id.ll_email, "field 'llEmail'"));
    activity.llBaseview1 = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.ll_baseview1, "field 'llBaseview1'"), R.id.ll_baseview1, "field 'llBaseview1'"));
    // The ids edit_wrokunit and ll_wrokeduv are referenced with exactly this spelling. Renaming
    // them in the layout without updating these lines stops the build, because R.id only holds ids
    // that the resources declare.
    activity.editWrokunit = ((MyEditText)finder.castView((View)finder.findRequiredView(source, R.id.edit_wrokunit, "field 'editWrokunit'"), R.id.edit_wrokunit, "field 'editWrokunit'"));
    activity.llWrokeduv = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.ll_wrokeduv, "field 'llWrokeduv'"), R.id.ll_wrokeduv, "field 'llWrokeduv'"));
    // These four fields break the three-part pattern: tvWroklocation is followed by the single
    // container llGzzdv, and tvHangye by llHyv, with no second LinearLayout for either.
    activity.tvWroklocation = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_wroklocation, "field 'tvWroklocation'"), R.id.tv_wroklocation, "field 'tvWroklocation'"));
    activity.llGzzdv = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.ll_gzzdv, "field 'llGzzdv'"), R.id.ll_gzzdv, "field 'llGzzdv'"));
    activity.tvHangye = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_hangye, "field 'tvHangye'"), R.id.tv_hangye, "field 'tvHangye'"));
    activity.llHyv = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.ll_hyv, "field 'llHyv'"), R.id.ll_hyv, "field 'llHyv'"));
    // The three-part pattern resumes from tvZy through llByyxv: each TextView is followed by a
    // plain LinearLayout and one with a v suffix.
    activity.tvZy = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_zy, "field 'tvZy'"), R.id.tv_zy, "field 'tvZy'"));
    activity.llZy = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.ll_zy, "field 'llZy'"), R.id.ll_zy, "field 'llZy'"));
    activity.llZyv = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.ll_zyv, "field 'llZyv'"), R.id.ll_zyv, "field 'llZyv'"));
    activity.tvSrqk = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_srqk, "field 'tvSrqk'"), R.id.tv_srqk, "field 'tvSrqk'"));
    activity.llSrqk = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.ll_srqk, "field 'llSrqk'"), R.id.ll_srqk, "field 'llSrqk'"));
    activity.llSrqkv = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.ll_srqkv, "field 'llSrqkv'"), R.id.ll_srqkv, "field 'llSrqkv'"));
    activity.tvJtlx = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_jtlx, "field 'tvJtlx'"), R.id.tv_jtlx, "field 'tvJtlx'"));
    activity.llJtlx = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.ll_jtlx, "field 'llJtlx'"), R.id.ll_jtlx, "field 'llJtlx'"));
    activity.llJtlxv = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.ll_jtlxv, "field 'llJtlxv'"), R.id.ll_jtlxv, "field 'llJtlxv'"));
    activity.tvByyx = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_byyx, "field 'tvByyx'"), R.id.tv_byyx, "field 'tvByyx'"));
    activity.llByyx = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.ll_byyx, "field 'llByyx'"), R.id.ll_byyx, "field 'llByyx'"));
    activity.llByyxv = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.ll_byyxv, "field 'llByyxv'"), R.id.ll_byyxv, "field 'llByyxv'"));
    // editSxzy is a MyEditText inside the container llSxzy, bound like editUserName. tvXl, llXl
    // and llXlv after it return to the three-part shape.
    activity.editSxzy = ((MyEditText)finder.castView((View)finder.findRequiredView(source, R.id.edit_sxzy, "field 'editSxzy'"), R.id.edit_sxzy, "field 'editSxzy'"));
    activity.llSxzy = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.ll_sxzy, "field 'llSxzy'"), R.id.ll_sxzy, "field 'llSxzy'"));
    activity.tvXl = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_xl, "field 'tvXl'"), R.id.tv_xl, "field 'tvXl'"));
    activity.llXl = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.ll_xl, "field 'llXl'"), R.id.ll_xl, "field 'llXl'"));
    activity.llXlv = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.ll_xlv, "field 'llXlv'"), R.id.ll_xlv, "field 'llXlv'"));
    // ivTakepicXl through llXlpicv make up one group. It has three ImageViews (ivTakepicXl,
    // ivClose, ivSetImage), two RelativeLayouts (ivXlViewv, ivXlView), the TextView
    // itemImageGridText1, the CustomRoundAngleImageView ivCraivXl and three LinearLayouts
    // (llTakepic, viewSetImage, llXlpicv).
    activity.ivTakepicXl = ((ImageView)finder.castView((View)finder.findRequiredView(source, R.id.iv_takepic_xl, "field 'ivTakepicXl'"), R.id.iv_takepic_xl, "field 'ivTakepicXl'"));
    activity.ivXlViewv = ((RelativeLayout)finder.castView((View)finder.findRequiredView(source, R.id.iv_xl_viewv, "field 'ivXlViewv'"), R.id.iv_xl_viewv, "field 'ivXlViewv'"));
    activity.itemImageGridText1 = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.item_image_grid_text1, "field 'itemImageGridText1'"), R.id.item_image_grid_text1, "field 'itemImageGridText1'"));
    // ivCraivXl is cast to the project's CustomRoundAngleImageView. The layout must therefore use
    // that class or a subclass at iv_craiv_xl; a stock ImageView there fails the cast during bind.
    activity.ivCraivXl = ((CustomRoundAngleImageView)finder.castView((View)finder.findRequiredView(source, R.id.iv_craiv_xl, "field 'ivCraivXl'"), R.id.iv_craiv_xl, "field 'ivCraivXl'"));
    activity.ivClose = ((ImageView)finder.castView((View)finder.findRequiredView(source, R.id.iv_close, "field 'ivClose'"), R.id.iv_close, "field 'ivClose'"));
    activity.ivXlView = ((RelativeLayout)finder.castView((View)finder.findRequiredView(source, R.id.iv_xl_view, "field 'ivXlView'"), R.id.iv_xl_view, "field 'ivXlView'"));
    activity.llTakepic = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.ll_takepic, "field 'llTakepic'"), R.id.ll_takepic, "field 'llTakepic'"));
    activity.ivSetImage = ((ImageView)finder.castView((View)finder.findRequiredView(source, R.id.iv_setImage, "field 'ivSetImage'"), R.id.iv_setImage, "field 'ivSetImage'"));
    // viewSetImage is bound as a LinearLayout even though its name resembles the ImageView
    // ivSetImage just above. The numbered viewSetImage1 to viewSetImage4 below are also
    // LinearLayouts.
    activity.viewSetImage = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.view_setImage, "field 'viewSetImage'"), R.id.view_setImage, "field 'viewSetImage'"));
    activity.llXlpicv = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.ll_xlpicv, "field 'llXlpicv'"), R.id.ll_xlpicv, "field 'llXlpicv'"));
    activity.llBaseview2 = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.ll_baseview2, "field 'llBaseview2'"), R.id.ll_baseview2, "field 'llBaseview2'"));
    // editDeclaration is a plain EditText, unlike the MyEditText inputs above. tvTextnum is bound
    // as a separate TextView, and keeping the two in step is left to the activity.
    activity.editDeclaration = ((EditText)finder.castView((View)finder.findRequiredView(source, R.id.edit_declaration, "field 'editDeclaration'"), R.id.edit_declaration, "field 'editDeclaration'"));
    activity.tvTextnum = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_textnum, "field 'tvTextnum'"), R.id.tv_textnum, "field 'tvTextnum'"));
    activity.llBaseview3 = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.ll_baseview3, "field 'llBaseview3'"), R.id.ll_baseview3, "field 'llBaseview3'"));
    // tvCheckNum, slideHobbit and mViewPager are bound independently. The binder only stores
    // references: it neither connects the SlidingTabLayout to the pager nor sets an adapter, so
    // any such wiring belongs to code that runs after bind returns.
    activity.tvCheckNum = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_CheckNum, "field 'tvCheckNum'"), R.id.tv_CheckNum, "field 'tvCheckNum'"));
    activity.slideHobbit = ((SlidingTabLayout)finder.castView((View)finder.findRequiredView(source, R.id.slide_hobbit, "field 'slideHobbit'"), R.id.slide_hobbit, "field 'slideHobbit'"));
    // mViewPager is the support-library ViewPager from android.support.v4.view. The layout must
    // declare that class or a subclass at R.id.mViewPager for the cast to succeed.
    activity.mViewPager = ((ViewPager)finder.castView((View)finder.findRequiredView(source, R.id.mViewPager, "field 'mViewPager'"), R.id.mViewPager, "field 'mViewPager'"));
    activity.llBaseview3Check = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.ll_baseview3_check, "field 'llBaseview3Check'"), R.id.ll_baseview3_check, "field 'llBaseview3Check'"));
    // tvNlyq through llXywtv repeat the three-part shape: a TextView, then two LinearLayouts, the
    // second with a v suffix.
    activity.tvNlyq = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_nlyq, "field 'tvNlyq'"), R.id.tv_nlyq, "field 'tvNlyq'"));
    activity.llNlyq = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.ll_nlyq, "field 'llNlyq'"), R.id.ll_nlyq, "field 'llNlyq'"));
    activity.llNlyqv = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.ll_nlyqv, "field 'llNlyqv'"), R.id.ll_nlyqv, "field 'llNlyqv'"));
    activity.tvDfsr = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_dfsr, "field 'tvDfsr'"), R.id.tv_dfsr, "field 'tvDfsr'"));
    activity.llDfsr = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.ll_dfsr, "field 'llDfsr'"), R.id.ll_dfsr, "field 'llDfsr'"));
    activity.llDfsrv = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.ll_dfsrv, "field 'llDfsrv'"), R.id.ll_dfsrv, "field 'llDfsrv'"));
    activity.tvXlyq = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_xlyq, "field 'tvXlyq'"), R.id.tv_xlyq, "field 'tvXlyq'"));
    activity.llXlyq = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.ll_xlyq, "field 'llXlyq'"), R.id.ll_xlyq, "field 'llXlyq'"));
    activity.llXlyqv = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.ll_xlyqv, "field 'llXlyqv'"), R.id.ll_xlyqv, "field 'llXlyqv'"));
    activity.tvTqgzt = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_tqgzt, "field 'tvTqgzt'"), R.id.tv_tqgzt, "field 'tvTqgzt'"));
    activity.llTqgzt = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.ll_tqgzt, "field 'llTqgzt'"), R.id.ll_tqgzt, "field 'llTqgzt'"));
    activity.llTqgztv = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.ll_tqgztv, "field 'llTqgztv'"), R.id.ll_tqgztv, "field 'llTqgztv'"));
    activity.tvZnqk = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_znqk, "field 'tvZnqk'"), R.id.tv_znqk, "field 'tvZnqk'"));
    activity.llZnqkParty = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.ll_znqk_party, "field 'llZnqkParty'"), R.id.ll_znqk_party, "field 'llZnqkParty'"));
    activity.llZnqkPartyv = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.ll_znqk_partyv, "field 'llZnqkPartyv'"), R.id.ll_znqk_partyv, "field 'llZnqkPartyv'"));
    activity.tvFcyq = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_fcyq, "field 'tvFcyq'"), R.id.tv_fcyq, "field 'tvFcyq'"));
    activity.llFcyqParty = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.ll_fcyq_party, "field 'llFcyqParty'"), R.id.ll_fcyq_party, "field 'llFcyqParty'"));
    activity.llFcyqPartyv = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.ll_fcyq_partyv, "field 'llFcyqPartyv'"), R.id.ll_fcyq_partyv, "field 'llFcyqPartyv'"));
    activity.tvDqyq = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_dqyq, "field 'tvDqyq'"), R.id.tv_dqyq, "field 'tvDqyq'"));
    activity.llDqyq = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.ll_dqyq, "field 'llDqyq'"), R.id.ll_dqyq, "field 'llDqyq'"));
    activity.llDqyqv = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.ll_dqyqv, "field 'llDqyqv'"), R.id.ll_dqyqv, "field 'llDqyqv'"));
    // Here the TextView and container names differ (tvYjyq with llYjwt, and tvXyyq with llXywt
    // below). Lookup only needs each id to exist, so the names do not have to match.
    activity.tvYjyq = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_yjyq, "field 'tvYjyq'"), R.id.tv_yjyq, "field 'tvYjyq'"));
    activity.llYjwt = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.ll_yjwt, "field 'llYjwt'"), R.id.ll_yjwt, "field 'llYjwt'"));
    activity.llYjwtv = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.ll_yjwtv, "field 'llYjwtv'"), R.id.ll_yjwtv, "field 'llYjwtv'"));
    activity.tvXyyq = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_xyyq, "field 'tvXyyq'"), R.id.tv_xyyq, "field 'tvXyyq'"));
    activity.llXywt = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.ll_xywt, "field 'llXywt'"), R.id.ll_xywt, "field 'llXywt'"));
    activity.llXywtv = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.ll_xywtv, "field 'llXywtv'"), R.id.ll_xywtv, "field 'llXywtv'"));
    // llBaseview4 is followed by tvFcqk, llFcqk, llFcqkv and tvClqk, llClqk, llClqkv, the last
    // three-part groups before the image groups.
    activity.llBaseview4 = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.ll_baseview4, "field 'llBaseview4'"), R.id.ll_baseview4, "field 'llBaseview4'"));
    activity.tvFcqk = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_fcqk, "field 'tvFcqk'"), R.id.tv_fcqk, "field 'tvFcqk'"));
    activity.llFcqk = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.ll_fcqk, "field 'llFcqk'"), R.id.ll_fcqk, "field 'llFcqk'"));
    activity.llFcqkv = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.ll_fcqkv, "field 'llFcqkv'"), R.id.ll_fcqkv, "field 'llFcqkv'"));
    activity.tvClqk = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_clqk, "field 'tvClqk'"), R.id.tv_clqk, "field 'tvClqk'"));
    activity.llClqk = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.ll_clqk, "field 'llClqk'"), R.id.ll_clqk, "field 'llClqk'"));
    activity.llClqkv = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.ll_clqkv, "field 'llClqkv'"), R.id.ll_clqkv, "field 'llClqkv'"));
    // ivTakepicFcz through llFcz2 bind two more image groups using the same view classes as the
    // ivTakepicXl group. The first includes itemImageGridText2 and ivSetImage1. The second, like
    // both Xsz groups below, binds no TextView and no ImageView apart from ivTakepicFcz2 and
    // ivClose2.
    activity.ivTakepicFcz = ((ImageView)finder.castView((View)finder.findRequiredView(source, R.id.iv_takepic_fcz, "field 'ivTakepicFcz'"), R.id.iv_takepic_fcz, "field 'ivTakepicFcz'"));
    activity.ivFczViewv = ((RelativeLayout)finder.castView((View)finder.findRequiredView(source, R.id.iv_fcz_viewv, "field 'ivFczViewv'"), R.id.iv_fcz_viewv, "field 'ivFczViewv'"));
    activity.itemImageGridText2 = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.item_image_grid_text2, "field 'itemImageGridText2'"), R.id.item_image_grid_text2, "field 'itemImageGridText2'"));
    activity.ivCraivFcz1 = ((CustomRoundAngleImageView)finder.castView((View)finder.findRequiredView(source, R.id.iv_craiv_fcz1, "field 'ivCraivFcz1'"), R.id.iv_craiv_fcz1, "field 'ivCraivFcz1'"));
    // The close ImageViews are numbered by position across groups, from ivClose through ivClose1
    // to ivClose4, not within each group. ivClose3, for example, is bound with the first Xsz group
    // rather than with any Fcz view.
    activity.ivClose1 = ((ImageView)finder.castView((View)finder.findRequiredView(source, R.id.iv_close1, "field 'ivClose1'"), R.id.iv_close1, "field 'ivClose1'"));
    activity.ivFczView1 = ((RelativeLayout)finder.castView((View)finder.findRequiredView(source, R.id.iv_fcz_view1, "field 'ivFczView1'"), R.id.iv_fcz_view1, "field 'ivFczView1'"));
    activity.ivSetImage1 = ((ImageView)finder.castView((View)finder.findRequiredView(source, R.id.iv_setImage1, "field 'ivSetImage1'"), R.id.iv_setImage1, "field 'ivSetImage1'"));
    activity.viewSetImage1 = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.view_setImage1, "field 'viewSetImage1'"), R.id.view_setImage1, "field 'viewSetImage1'"));
    activity.llFcz = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.ll_fcz, "field 'llFcz'"), R.id.ll_fcz, "field 'llFcz'"));
    activity.ivTakepicFcz2 = ((ImageView)finder.castView((View)finder.findRequiredView(source, R.id.iv_takepic_fcz2, "field 'ivTakepicFcz2'"), R.id.iv_takepic_fcz2, "field 'ivTakepicFcz2'"));
    activity.ivFczViewv2 = ((RelativeLayout)finder.castView((View)finder.findRequiredView(source, R.id.iv_fcz_viewv2, "field 'ivFczViewv2'"), R.id.iv_fcz_viewv2, "field 'ivFczViewv2'"));
    activity.ivCraivFcz2 = ((CustomRoundAngleImageView)finder.castView((View)finder.findRequiredView(source, R.id.iv_craiv_fcz2, "field 'ivCraivFcz2'"), R.id.iv_craiv_fcz2, "field 'ivCraivFcz2'"));
    activity.ivClose2 = ((ImageView)finder.castView((View)finder.findRequiredView(source, R.id.iv_close2, "field 'ivClose2'"), R.id.iv_close2, "field 'ivClose2'"));
    activity.ivFczView2 = ((RelativeLayout)finder.castView((View)finder.findRequiredView(source, R.id.iv_fcz_view2, "field 'ivFczView2'"), R.id.iv_fcz_view2, "field 'ivFczView2'"));
    activity.viewSetImage2 = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.view_setImage2, "field 'viewSetImage2'"), R.id.view_setImage2, "field 'viewSetImage2'"));
    activity.llFcz2 = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.ll_fcz2, "field 'llFcz2'"), R.id.ll_fcz2, "field 'llFcz2'"));
    // Both Xsz groups repeat the second Fcz group's seven views in the same order: an ImageView, a
    // RelativeLayout, a CustomRoundAngleImageView, an ivClose ImageView, a second RelativeLayout,
    // a viewSetImage LinearLayout and another LinearLayout.
    activity.ivTakepicXsz = ((ImageView)finder.castView((View)finder.findRequiredView(source, R.id.iv_takepic_xsz, "field 'ivTakepicXsz'"), R.id.iv_takepic_xsz, "field 'ivTakepicXsz'"));
    activity.ivXszViewv = ((RelativeLayout)finder.castView((View)finder.findRequiredView(source, R.id.iv_xsz_viewv, "field 'ivXszViewv'"), R.id.iv_xsz_viewv, "field 'ivXszViewv'"));
    activity.ivCraivXsz1 = ((CustomRoundAngleImageView)finder.castView((View)finder.findRequiredView(source, R.id.iv_craiv_xsz1, "field 'ivCraivXsz1'"), R.id.iv_craiv_xsz1, "field 'ivCraivXsz1'"));
    activity.ivClose3 = ((ImageView)finder.castView((View)finder.findRequiredView(source, R.id.iv_close3, "field 'ivClose3'"), R.id.iv_close3, "field 'ivClose3'"));
    activity.ivXszView = ((RelativeLayout)finder.castView((View)finder.findRequiredView(source, R.id.iv_xsz_view, "field 'ivXszView'"), R.id.iv_xsz_view, "field 'ivXszView'"));
    activity.viewSetImage3 = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.view_setImage3, "field 'viewSetImage3'"), R.id.view_setImage3, "field 'viewSetImage3'"));
    activity.llXsz = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.ll_xsz, "field 'llXsz'"), R.id.ll_xsz, "field 'llXsz'"));
    activity.ivTakepicXsz2 = ((ImageView)finder.castView((View)finder.findRequiredView(source, R.id.iv_takepic_xsz2, "field 'ivTakepicXsz2'"), R.id.iv_takepic_xsz2, "field 'ivTakepicXsz2'"));
    activity.ivXszViewv2 = ((RelativeLayout)finder.castView((View)finder.findRequiredView(source, R.id.iv_xsz_viewv2, "field 'ivXszViewv2'"), R.id.iv_xsz_viewv2, "field 'ivXszViewv2'"));
    activity.ivCraivXsz2 = ((CustomRoundAngleImageView)finder.castView((View)finder.findRequiredView(source, R.id.iv_craiv_xsz2, "field 'ivCraivXsz2'"), R.id.iv_craiv_xsz2, "field 'ivCraivXsz2'"));
    activity.ivClose4 = ((ImageView)finder.castView((View)finder.findRequiredView(source, R.id.iv_close4, "field 'ivClose4'"), R.id.iv_close4, "field 'ivClose4'"));
    activity.ivXszView2 = ((RelativeLayout)finder.castView((View)finder.findRequiredView(source, R.id.iv_xsz_view2, "field 'ivXszView2'"), R.id.iv_xsz_view2, "field 'ivXszView2'"));
    activity.viewSetImage4 = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.view_setImage4, "field 'viewSetImage4'"), R.id.view_setImage4, "field 'viewSetImage4'"));
    activity.llXsz2 = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.ll_xsz2, "field 'llXsz2'"), R.id.ll_xsz2, "field 'llXsz2'"));
    // llBaseview5 and llPerfectview are followed by the lookups named for login, face, audit and
    // error supplement. These are required lookups on the same source, so those views must also be
    // in the hierarchy inflated for the activity.
    activity.llBaseview5 = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.ll_baseview5, "field 'llBaseview5'"), R.id.ll_baseview5, "field 'llBaseview5'"));
    activity.llPerfectview = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.ll_perfectview, "field 'llPerfectview'"), R.id.ll_perfectview, "field 'llPerfectview'"));
    // tvTitle is separate from MyTitle at the top: a TextView at tv_title against a MyTitleView at
    // MyTitle, with different ids and different types.
    activity.tvTitle = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'"));
    // editUserPhone, uletValidatecode and loginEtYzm are plain EditText fields. Any input type or
    // length limit on them comes from the layout or the activity, not from this binder.
    activity.editUserPhone = ((EditText)finder.castView((View)finder.findRequiredView(source, R.id.edit_UserPhone, "field 'editUserPhone'"), R.id.edit_UserPhone, "field 'editUserPhone'"));
    // rgBuyType is typed LinearLayout. RadioGroup extends LinearLayout, so a RadioGroup at
    // rg_buy_type passes this cast, but the field then exposes only LinearLayout methods unless
    // the activity casts again.
    activity.rgBuyType = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.rg_buy_type, "field 'rgBuyType'"), R.id.rg_buy_type, "field 'rgBuyType'"));
    activity.uletValidatecode = ((EditText)finder.castView((View)finder.findRequiredView(source, R.id.ulet_validatecode, "field 'uletValidatecode'"), R.id.ulet_validatecode, "field 'uletValidatecode'"));
    activity.ivValidatecode = ((ImageView)finder.castView((View)finder.findRequiredView(source, R.id.iv_validatecode, "field 'ivValidatecode'"), R.id.iv_validatecode, "field 'ivValidatecode'"));
    // rvRefreshcode and rv_refreshcodeviewv are both RelativeLayouts. The second keeps underscores
    // in its Java name, and its description string repeats that name exactly so that error
    // messages name the real field.
    activity.rvRefreshcode = ((RelativeLayout)finder.castView((View)finder.findRequiredView(source, R.id.rv_refreshcode, "field 'rvRefreshcode'"), R.id.rv_refreshcode, "field 'rvRefreshcode'"));
    activity.rv_refreshcodeviewv = ((RelativeLayout)finder.castView((View)finder.findRequiredView(source, R.id.rv_refreshcodeviewv, "field 'rv_refreshcodeviewv'"), R.id.rv_refreshcodeviewv, "field 'rv_refreshcodeviewv'"));
    activity.loginEtYzm = ((EditText)finder.castView((View)finder.findRequiredView(source, R.id.login_et_yzm, "field 'loginEtYzm'"), R.id.login_et_yzm, "field 'loginEtYzm'"));
    // mVerCode is a TextView whose id has the same name as the field. The mixed casing in ids such
    // as ll_mVerCode, ll_View_login and ll_Loginview must match the resources exactly.
    activity.mVerCode = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.mVerCode, "field 'mVerCode'"), R.id.mVerCode, "field 'mVerCode'"));
    activity.llMVerCode = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.ll_mVerCode, "field 'llMVerCode'"), R.id.ll_mVerCode, "field 'llMVerCode'"));
    activity.llViewLogin = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.ll_View_login, "field 'llViewLogin'"), R.id.ll_View_login, "field 'llViewLogin'"));
    // relativeDialogLogin and relativeDialogUserface are found by the same required lookup as
    // every other field. They are part of the activity's layout and hold views from bind onward,
    // whether or not they are visible.
    activity.relativeDialogLogin = ((RelativeLayout)finder.castView((View)finder.findRequiredView(source, R.id.relative_dialog_login, "field 'relativeDialogLogin'"), R.id.relative_dialog_login, "field 'relativeDialogLogin'"));
    activity.llLoginview = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.ll_Loginview, "field 'llLoginview'"), R.id.ll_Loginview, "field 'llLoginview'"));
    activity.ivMainFragPicture = ((ImageView)finder.castView((View)finder.findRequiredView(source, R.id.iv_main_frag_picture, "field 'ivMainFragPicture'"), R.id.iv_main_frag_picture, "field 'ivMainFragPicture'"));
    // editNickname and editHeight are plain EditText. This binder places no restriction on what
    // editHeight accepts, so any numeric input type comes from the layout.
    activity.editNickname = ((EditText)finder.castView((View)finder.findRequiredView(source, R.id.edit_nickname, "field 'editNickname'"), R.id.edit_nickname, "field 'editNickname'"));
    activity.editHeight = ((EditText)finder.castView((View)finder.findRequiredView(source, R.id.edit_height, "field 'editHeight'"), R.id.edit_height, "field 'editHeight'"));
    activity.llViewFace = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.ll_View_face, "field 'llViewFace'"), R.id.ll_View_face, "field 'llViewFace'"));
    activity.relativeDialogUserface = ((RelativeLayout)finder.castView((View)finder.findRequiredView(source, R.id.relative_dialog_userface, "field 'relativeDialogUserface'"), R.id.relative_dialog_userface, "field 'relativeDialogUserface'"));
    activity.llLoginfaceview = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.ll_Loginfaceview, "field 'llLoginfaceview'"), R.id.ll_Loginfaceview, "field 'llLoginfaceview'"));
    // tvAudit through llErrorSupplement are the last lookups, with iconMainBusinessDetailclose as
    // an ImageView. Because llErrorSupplement is assigned last, a bind that returns normally has
    // set every field from MyTitle down.
    activity.tvAudit = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_audit, "field 'tvAudit'"), R.id.tv_audit, "field 'tvAudit'"));
    activity.llAuditData = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.ll_auditData, "field 'llAuditData'"), R.id.ll_auditData, "field 'llAuditData'"));
    activity.tvErrorSupplement = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_error_supplement, "field 'tvErrorSupplement'"), R.id.tv_error_supplement, "field 'tvErrorSupplement'"));
    activity.iconMainBusinessDetailclose = ((ImageView)finder.castView((View)finder.findRequiredView(source, R.id.icon_main_business_detailclose, "field 'iconMainBusinessDetailclose'"), R.id.icon_main_business_detailclose, "field 'iconMainBusinessDetailclose'"));
    activity.llErrorSupplement = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.ll_error_supplement, "field 'llErrorSupplement'"), R.id.ll_error_supplement, "field 'llErrorSupplement'"));
  }
  
  /**
   * Clears every field that bind assigned, in the same order, so the activity stops holding view
   * references after ButterKnife.unbind. The views, their listeners and their adapters are left as
   * they are. Nothing is looked up, so unbind cannot fail on a missing id, and calling it before
   * bind or twice only stores null again. Activity code that uses these fields after unbind will
   * throw NullPointerException.
   */
  @Override
  public void unbind(T activity)
  {
    // MyTitle is cleared first, matching its place at the start of bind. Keeping both lists in the
    // same order makes it easy to check that a field added to bind is also cleared here.
    activity.MyTitle = null;
    activity.ivHeader = null;
    activity.tvCutTime = null;
    activity.llPopLayout = null;
    activity.viewSpace = null;
    activity.editUserName = null;
    activity.llZsxm = null;
    activity.editIDcard = null;
    activity.llSfz = null;
    activity.tvTzdata = null;
    activity.llTz = null;
    activity.llTzv = null;
    activity.tvHyzkdata = null;
    activity.llHyzk = null;
    activity.llHyzkv = null;
    activity.tvZndata = null;
    activity.llZnqk = null;
    activity.llZnqkv = null;
    activity.tvXjzddata = null;
    activity.llXjzd = null;
    activity.llXjzdv = null;
    activity.tvXxdata = null;
    activity.llXx = null;
    activity.llXxv = null;
    activity.metEmail = null;
    activity.llEmail = null;
    activity.llBaseview1 = null;
    activity.editWrokunit = null;
    activity.llWrokeduv = null;
    activity.tvWroklocation = null;
    activity.llGzzdv = null;
    activity.tvHangye = null;
    activity.llHyv = null;
    activity.tvZy = null;
    activity.llZy = null;
    activity.llZyv = null;
    activity.tvSrqk = null;
    activity.llSrqk = null;
    activity.llSrqkv = null;
    activity.tvJtlx = null;
    activity.llJtlx = null;
    activity.llJtlxv = null;
    activity.tvByyx = null;
    activity.llByyx = null;
    activity.llByyxv = null;
    activity.editSxzy = null;
    activity.llSxzy = null;
    activity.tvXl = null;
    activity.llXl = null;
    activity.llXlv = null;
    activity.ivTakepicXl = null;
    activity.ivXlViewv = null;
    activity.itemImageGridText1 = null;
    activity.ivCraivXl = null;
    activity.ivClose = null;
    activity.ivXlView = null;
    activity.llTakepic = null;
    activity.ivSetImage = null;
    activity.viewSetImage = null;
    activity.llXlpicv = null;
    activity.llBaseview2 = null;
    activity.editDeclaration = null;
    activity.tvTextnum = null;
    activity.llBaseview3 = null;
    activity.tvCheckNum = null;
    activity.slideHobbit = null;
    // Only the field is cleared. The pager keeps whatever adapter and listeners the activity gave
    // it, because unbind does not detach them.
    activity.mViewPager = null;
    activity.llBaseview3Check = null;
    activity.tvNlyq = null;
    activity.llNlyq = null;
    activity.llNlyqv = null;
    activity.tvDfsr = null;
    activity.llDfsr = null;
    activity.llDfsrv = null;
    activity.tvXlyq = null;
    activity.llXlyq = null;
    activity.llXlyqv = null;
    activity.tvTqgzt = null;
    activity.llTqgzt = null;
    activity.llTqgztv = null;
    activity.tvZnqk = null;
    activity.llZnqkParty = null;
    activity.llZnqkPartyv = null;
    activity.tvFcyq = null;
    activity.llFcyqParty = null;
    activity.llFcyqPartyv = null;
    activity.tvDqyq = null;
    activity.llDqyq = null;
    activity.llDqyqv = null;
    activity.tvYjyq = null;
    activity.llYjwt = null;
    activity.llYjwtv = null;
    activity.tvXyyq = null;
    activity.llXywt = null;
    activity.llXywtv = null;
    activity.llBaseview4 = null;
    activity.tvFcqk = null;
    activity.llFcqk = null;
    activity.llFcqkv = null;
    activity.tvClqk = null;
    activity.llClqk = null;
    activity.llClqkv = null;
    activity.ivTakepicFcz = null;
    activity.ivFczViewv = null;
    activity.itemImageGridText2 = null;
    activity.ivCraivFcz1 = null;
    activity.ivClose1 = null;
    activity.ivFczView1 = null;
    activity.ivSetImage1 = null;
    activity.viewSetImage1 = null;
    activity.llFcz = null;
    activity.ivTakepicFcz2 = null;
    activity.ivFczViewv2 = null;
    activity.ivCraivFcz2 = null;
    activity.ivClose2 = null;
    activity.ivFczView2 = null;
    activity.viewSetImage2 = null;
    activity.llFcz2 = null;
    activity.ivTakepicXsz = null;
    activity.ivXszViewv = null;
    activity.ivCraivXsz1 = null;
    activity.ivClose3 = null;
    activity.ivXszView = null;
    activity.viewSetImage3 = null;
    activity.llXsz = null;
    activity.ivTakepicXsz2 = null;
    activity.ivXszViewv2 = null;
    activity.ivCraivXsz2 = null;
    activity.ivClose4 = null;
    activity.ivXszView2 = null;
    activity.viewSetImage4 = null;
    activity.llXsz2 = null;
    activity.llBaseview5 = null;
    activity.llPerfectview = null;
    activity.tvTitle = null;
    activity.editUserPhone = null;
    activity.rgBuyType = null;
    activity.uletValidatecode = null;
    activity.ivValidatecode = null;
    activity.rvRefreshcode = null;
    // rv_refreshcodeviewv keeps its underscore name here as well. Renaming it in the activity
    // means changing it in bind, in its description string and on this line.
    activity.rv_refreshcodeviewv = null;
    activity.loginEtYzm = null;
    activity.mVerCode = null;
    activity.llMVerCode = null;
    activity.llViewLogin = null;
    activity.relativeDialogLogin = null;
    activity.llLoginview = null;
    activity.ivMainFragPicture = null;
    activity.editNickname = null;
    activity.editHeight = null;
    activity.llViewFace = null;
    activity.relativeDialogUserface = null;
    activity.llLoginfaceview = null;
    activity.tvAudit = null;
    activity.llAuditData = null;
    activity.tvErrorSupplement = null;
    activity.iconMainBusinessDetailclose = null;
    // llErrorSupplement is the last field, matching the final lookup in bind. A field added to the
    // activity and bound above must also be nulled here, or the activity keeps a reference to that
    // view after unbind.
    activity.llErrorSupplement = null;
  }
}
