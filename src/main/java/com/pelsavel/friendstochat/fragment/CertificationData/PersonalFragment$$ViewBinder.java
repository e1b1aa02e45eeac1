/*
 * Connects the fragment's widget fields to the views of an inflated layout and later releases
 * them. bind looks up each view by resource id in the given source, casts it to the type the field
 * declares and assigns it to the target. unbind sets the same nineteen fields back to null. bind
 * must run after the layout exists and before the target reads any of these fields, and after
 * unbind every field is null again.
 */
package com.pelsavel.friendstochat.fragment.CertificationData;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pelsavel.friendstochat.R;
import com.pelsavel.friendstochat.view.MyEditText;

public class PersonalFragment$$ViewBinder<T extends PersonalFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required: the quoted field description is what the finder reports when the id
   * is missing from source. A layout that lacks any of these ids therefore fails here instead of
   * leaving a null field for later code to trip over.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // One view local is reused for every pair of calls. castView converts it to the type of the
    // target field, so an id that points at a widget of another type also fails at this step.
    view = finder.findRequiredView(source, R.id.tv_fragment, "field 'tvFragment'");
    target.tvFragment = finder.castView(view, R.id.tv_fragment, "field 'tvFragment'");
    view = finder.findRequiredView(source, R.id.tv_toJump, "field 'tvToJump'");
    target.tvToJump = finder.castView(view, R.id.tv_toJump, "field 'tvToJump'");
    view = finder.findRequiredView(source, R.id.edit_UserName, "field 'editUserName'");
    target.editUserName = finder.castView(view, R.id.edit_UserName, "field 'editUserName'");
    view = finder.findRequiredView(source, R.id.ll_zsxm, "field 'llZsxm'");
    target.llZsxm = finder.castView(view, R.id.ll_zsxm, "field 'llZsxm'");
    view = finder.findRequiredView(source, R.id.edit_IDcard, "field 'editIDcard'");
    target.editIDcard = finder.castView(view, R.id.edit_IDcard, "field 'editIDcard'");
    view = finder.findRequiredView(source, R.id.ll_sfz, "field 'llSfz'");
    target.llSfz = finder.castView(view, R.id.ll_sfz, "field 'llSfz'");
    view = finder.findRequiredView(source, R.id.tv_tzdata, "field 'tvTzdata'");
    target.tvTzdata = finder.castView(view, R.id.tv_tzdata, "field 'tvTzdata'");
    view = finder.findRequiredView(source, R.id.ll_tz, "field 'llTz'");
    target.llTz = finder.castView(view, R.id.ll_tz, "field 'llTz'");
    view = finder.findRequiredView(source, R.id.tv_hyzkdata, "field 'tvHyzkdata'");
    target.tvHyzkdata = finder.castView(view, R.id.tv_hyzkdata, "field 'tvHyzkdata'");
    view = finder.findRequiredView(source, R.id.ll_hyzk, "field 'llHyzk'");
    target.llHyzk = finder.castView(view, R.id.ll_hyzk, "field 'llHyzk'");
    view = finder.findRequiredView(source, R.id.tv_zndata, "field 'tvZndata'");
    target.tvZndata = finder.castView(view, R.id.tv_zndata, "field 'tvZndata'");
    view = finder.findRequiredView(source, R.id.ll_znqk, "field 'llZnqk'");
    target.llZnqk = finder.castView(view, R.id.ll_znqk, "field 'llZnqk'");
    view = finder.findRequiredView(source, R.id.tv_xjzddata, "field 'tvXjzddata'");
    target.tvXjzddata = finder.castView(view, R.id.tv_xjzddata, "field 'tvXjzddata'");
    view = finder.findRequiredView(source, R.id.ll_xjzd, "field 'llXjzd'");
    target.llXjzd = finder.castView(view, R.id.ll_xjzd, "field 'llXjzd'");
    view = finder.findRequiredView(source, R.id.tv_xxdata, "field 'tvXxdata'");
    target.tvXxdata = finder.castView(view, R.id.tv_xxdata, "field 'tvXxdata'");
    view = finder.findRequiredView(source, R.id.ll_xx, "field 'llXx'");
    target.llXx = finder.castView(view, R.id.ll_xx, "field 'llXx'");
    view = finder.findRequiredView(source, R.id.tv_hlqwdata, "field 'tvHlqwdata'");
    target.tvHlqwdata = finder.castView(view, R.id.tv_hlqwdata, "field 'tvHlqwdata'");
    view = finder.findRequiredView(source, R.id.ll_hlqw, "field 'llHlqw'");
    target.llHlqw = finder.castView(view, R.id.ll_hlqw, "field 'llHlqw'");
    // saveData is the only RelativeLayout. The rows prefixed ll are LinearLayouts and the rest are
    // TextViews or MyEditText, matching the declarations in the fragment.
    view = finder.findRequiredView(source, R.id.save_data, "field 'saveData'");
    target.saveData = finder.castView(view, R.id.save_data, "field 'saveData'");
  }

  /**
   * Nulls every field that bind set, in the same order, so the target no longer keeps views from
   * the released layout. The fields stay null until bind runs again.
   */
  @Override
  public void unbind(T target) {
    target.tvFragment = null;
    target.tvToJump = null;
    target.editUserName = null;
    target.llZsxm = null;
    target.editIDcard = null;
    target.llSfz = null;
    target.tvTzdata = null;
    target.llTz = null;
    target.tvHyzkdata = null;
    target.llHyzk = null;
    target.tvZndata = null;
    target.llZnqk = null;
    target.tvXjzddata = null;
    target.llXjzd = null;
    target.tvXxdata = null;
    target.llXx = null;
    target.tvHlqwdata = null;
    target.llHlqw = null;
    target.saveData = null;
  }
}
