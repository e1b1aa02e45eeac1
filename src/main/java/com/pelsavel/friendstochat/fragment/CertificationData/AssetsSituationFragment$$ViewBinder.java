/*
 * Generated ButterKnife binder for AssetsSituationFragment. bind() looks up every view the
 * fragment uses by resource id in the given source and stores it, cast to the field's declared
 * type, into that field. unbind() sets each of those fields back to null. The fragment calls
 * ButterKnife.bind in onCreateView before touching any view, and ButterKnife.unbind in
 * onDestroyView, so the two methods always run in that order around the view's lifetime.
 */
package com.pelsavel.friendstochat.fragment.CertificationData;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pelsavel.friendstochat.R;
import com.pelsavel.friendstochat.view.CustomRoundAngleImageView;

/**
 * The type parameter lets the same binder fill the fields of AssetsSituationFragment or any
 * subclass of it, because the fields are package-private and assigned directly on target.
 */
public class AssetsSituationFragment$$ViewBinder<T extends AssetsSituationFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs in a fixed pattern for each field: findRequiredView fetches the view for the id from
   * source, and castView converts it to the field's type before assignment. findRequiredView fails
   * with an exception naming the quoted field when the id is missing from the inflated layout, so
   * every id listed here must exist in the fragment's layout.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused scratch variable: each lookup overwrites it before the following cast, so only the
    // most recent lookup is held here.
    View view;
    // The quoted description only feeds ButterKnife's error messages; changing it does not affect
    // which view is bound.
    view = finder.findRequiredView(source, R.id.tv_fragment, "field 'tvFragment'");
    target.tvFragment = finder.castView(view, R.id.tv_fragment, "field 'tvFragment'");
    view = finder.findRequiredView(source, R.id.tv_toJump, "field 'tvToJump'");
    target.tvToJump = finder.castView(view, R.id.tv_toJump, "field 'tvToJump'");
    view = finder.findRequiredView(source, R.id.tv_fcqk, "field 'tvFcqk'");
    target.tvFcqk = finder.castView(view, R.id.tv_fcqk, "field 'tvFcqk'");
    view = finder.findRequiredView(source, R.id.ll_fcqk, "field 'llFcqk'");
    target.llFcqk = finder.castView(view, R.id.ll_fcqk, "field 'llFcqk'");
    view = finder.findRequiredView(source, R.id.tv_clqk, "field 'tvClqk'");
    target.tvClqk = finder.castView(view, R.id.tv_clqk, "field 'tvClqk'");
    view = finder.findRequiredView(source, R.id.ll_clqk, "field 'llClqk'");
    target.llClqk = finder.castView(view, R.id.ll_clqk, "field 'llClqk'");
    // The field type decides the cast, so if a layout id changes widget class (for example a
    // RadioButton replaced by another view) the matching fragment field must change too or
    // castView fails at runtime.
    view = finder.findRequiredView(source, R.id.etc, "field 'etc'");
    target.etc = finder.castView(view, R.id.etc, "field 'etc'");
    view = finder.findRequiredView(source, R.id.iv_takepic_fcz, "field 'ivTakepicFcz'");
    target.ivTakepicFcz = finder.castView(view, R.id.iv_takepic_fcz, "field 'ivTakepicFcz'");
    view = finder.findRequiredView(source, R.id.iv_fcz_viewv, "field 'ivFczViewv'");
    target.ivFczViewv = finder.castView(view, R.id.iv_fcz_viewv, "field 'ivFczViewv'");
    view = finder.findRequiredView(source, R.id.item_image_grid_text, "field 'itemImageGridText'");
    target.itemImageGridText = finder.castView(view, R.id.item_image_grid_text, "field 'itemImageGridText'");
    view = finder.findRequiredView(source, R.id.iv_craiv_fcz1, "field 'ivCraivFcz1'");
    target.ivCraivFcz1 = finder.castView(view, R.id.iv_craiv_fcz1, "field 'ivCraivFcz1'");
    view = finder.findRequiredView(source, R.id.iv_close1, "field 'ivClose1'");
    target.ivClose1 = finder.castView(view, R.id.iv_close1, "field 'ivClose1'");
    view = finder.findRequiredView(source, R.id.iv_fcz_view1, "field 'ivFczView1'");
    target.ivFczView1 = finder.castView(view, R.id.iv_fcz_view1, "field 'ivFczView1'");
    view = finder.findRequiredView(source, R.id.iv_setImage, "field 'ivSetImage'");
    target.ivSetImage = finder.castView(view, R.id.iv_setImage, "field 'ivSetImage'");
    view = finder.findRequiredView(source, R.id.view_setImage1, "field 'viewSetImage1'");
    target.viewSetImage1 = finder.castView(view, R.id.view_setImage1, "field 'viewSetImage1'");
    view = finder.findRequiredView(source, R.id.ll_fcz, "field 'llFcz'");
    target.llFcz = finder.castView(view, R.id.ll_fcz, "field 'llFcz'");
    view = finder.findRequiredView(source, R.id.iv_takepic_fcz2, "field 'ivTakepicFcz2'");
    target.ivTakepicFcz2 = finder.castView(view, R.id.iv_takepic_fcz2, "field 'ivTakepicFcz2'");
    view = finder.findRequiredView(source, R.id.iv_fcz_viewv2, "field 'ivFczViewv2'");
    target.ivFczViewv2 = finder.castView(view, R.id.iv_fcz_viewv2, "field 'ivFczViewv2'");
    view = finder.findRequiredView(source, R.id.iv_craiv_fcz2, "field 'ivCraivFcz2'");
    target.ivCraivFcz2 = finder.castView(view, R.id.iv_craiv_fcz2, "field 'ivCraivFcz2'");
    view = finder.findRequiredView(source, R.id.iv_close2, "field 'ivClose2'");
    target.ivClose2 = finder.castView(view, R.id.iv_close2, "field 'ivClose2'");
    view = finder.findRequiredView(source, R.id.iv_fcz_view2, "field 'ivFczView2'");
    target.ivFczView2 = finder.castView(view, R.id.iv_fcz_view2, "field 'ivFczView2'");
    view = finder.findRequiredView(source, R.id.view_setImage2, "field 'viewSetImage2'");
    target.viewSetImage2 = finder.castView(view, R.id.view_setImage2, "field 'viewSetImage2'");
    view = finder.findRequiredView(source, R.id.ll_fcz2, "field 'llFcz2'");
    target.llFcz2 = finder.castView(view, R.id.ll_fcz2, "field 'llFcz2'");
    view = finder.findRequiredView(source, R.id.iv_takepic_xsz, "field 'ivTakepicXsz'");
    target.ivTakepicXsz = finder.castView(view, R.id.iv_takepic_xsz, "field 'ivTakepicXsz'");
    view = finder.findRequiredView(source, R.id.iv_xsz_viewv, "field 'ivXszViewv'");
    target.ivXszViewv = finder.castView(view, R.id.iv_xsz_viewv, "field 'ivXszViewv'");
    view = finder.findRequiredView(source, R.id.iv_craiv_xsz1, "field 'ivCraivXsz1'");
    target.ivCraivXsz1 = finder.castView(view, R.id.iv_craiv_xsz1, "field 'ivCraivXsz1'");
    view = finder.findRequiredView(source, R.id.iv_close3, "field 'ivClose3'");
    target.ivClose3 = finder.castView(view, R.id.iv_close3, "field 'ivClose3'");
    // The id here differs in shape from the field name, so renaming either side means editing both
    // this lookup and the field declaration.
    view = finder.findRequiredView(source, R.id.iv_xsz_view, "field 'ivXszView1'");
    target.ivXszView1 = finder.castView(view, R.id.iv_xsz_view, "field 'ivXszView1'");
    view = finder.findRequiredView(source, R.id.view_setImage3, "field 'viewSetImage3'");
    target.viewSetImage3 = finder.castView(view, R.id.view_setImage3, "field 'viewSetImage3'");
    view = finder.findRequiredView(source, R.id.ll_xsz, "field 'llXsz'");
    target.llXsz = finder.castView(view, R.id.ll_xsz, "field 'llXsz'");
    view = finder.findRequiredView(source, R.id.iv_takepic_xsz2, "field 'ivTakepicXsz2'");
    target.ivTakepicXsz2 = finder.castView(view, R.id.iv_takepic_xsz2, "field 'ivTakepicXsz2'");
    view = finder.findRequiredView(source, R.id.iv_xsz_viewv2, "field 'ivXszViewv2'");
    target.ivXszViewv2 = finder.castView(view, R.id.iv_xsz_viewv2, "field 'ivXszViewv2'");
    view = finder.findRequiredView(source, R.id.iv_craiv_xsz2, "field 'ivCraivXsz2'");
    target.ivCraivXsz2 = finder.castView(view, R.id.iv_craiv_xsz2, "field 'ivCraivXsz2'");
    view = finder.findRequiredView(source, R.id.iv_close4, "field 'ivClose4'");
    target.ivClose4 = finder.castView(view, R.id.iv_close4, "field 'ivClose4'");
    view = finder.findRequiredView(source, R.id.iv_xsz_view2, "field 'ivXszView2'");
    target.ivXszView2 = finder.castView(view, R.id.iv_xsz_view2, "field 'ivXszView2'");
    view = finder.findRequiredView(source, R.id.view_setImage4, "field 'viewSetImage4'");
    target.viewSetImage4 = finder.castView(view, R.id.view_setImage4, "field 'viewSetImage4'");
    view = finder.findRequiredView(source, R.id.ll_xsz2, "field 'llXsz2'");
    target.llXsz2 = finder.castView(view, R.id.ll_xsz2, "field 'llXsz2'");
    // Last binding; the fragment's initEvent attaches click listeners to this view and the others,
    // so all assignments above must finish before initEvent runs.
    view = finder.findRequiredView(source, R.id.save_data, "field 'saveData'");
    target.saveData = finder.castView(view, R.id.save_data, "field 'saveData'");
  }

  /**
   * Clears every reference bind() set so the fragment stops holding the destroyed view tree; after
   * this the fields are null until bind() runs again.
   */
  @Override
  public void unbind(T target) {
    // The fields cleared here mirror bind() one-to-one, so a field added to bind() must also be
    // nulled here or it keeps its old view.
    target.tvFragment = null;
    target.tvToJump = null;
    target.tvFcqk = null;
    target.llFcqk = null;
    target.tvClqk = null;
    target.llClqk = null;
    target.etc = null;
    target.ivTakepicFcz = null;
    target.ivFczViewv = null;
    target.itemImageGridText = null;
    target.ivCraivFcz1 = null;
    target.ivClose1 = null;
    target.ivFczView1 = null;
    target.ivSetImage = null;
    target.viewSetImage1 = null;
    target.llFcz = null;
    target.ivTakepicFcz2 = null;
    target.ivFczViewv2 = null;
    target.ivCraivFcz2 = null;
    target.ivClose2 = null;
    target.ivFczView2 = null;
    target.viewSetImage2 = null;
    target.llFcz2 = null;
    target.ivTakepicXsz = null;
    target.ivXszViewv = null;
    target.ivCraivXsz1 = null;
    target.ivClose3 = null;
    target.ivXszView1 = null;
    target.viewSetImage3 = null;
    target.llXsz = null;
    target.ivTakepicXsz2 = null;
    target.ivXszViewv2 = null;
    target.ivCraivXsz2 = null;
    target.ivClose4 = null;
    target.ivXszView2 = null;
    target.viewSetImage4 = null;
    target.llXsz2 = null;
    target.saveData = null;
  }
}
