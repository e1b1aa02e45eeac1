/*
 * Binds the user-info screen's view fields to its inflated layout. bind looks up each view by
 * resource id in the given source and casts it into the matching field of the target. unbind sets
 * the same thirteen fields back to null, so the two methods must stay in step whenever a bound
 * field is added or removed.
 */
package com.pelsavel.friendstochat.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.pelsavel.friendstochat.R;

/**
 * Typed on the activity so bind and unbind can write the activity's package-visible fields
 * directly.
 */
public class UserInfoActivity$$ViewBinder<T extends com.pelsavel.friendstochat.activity.UserInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails with the quoted field description when an id is absent from the
    // source, so a layout missing any of these ids stops binding at that point. castView converts
    // the found view to the field's declared type.
    View view;
    view = finder.findRequiredView(source, R.id.MyTitle, "field 'MyTitle'");
    target.MyTitle = finder.castView(view, R.id.MyTitle, "field 'MyTitle'");
    view = finder.findRequiredView(source, R.id.edit_nickname, "field 'edit_nickname'");
    target.edit_nickname = finder.castView(view, R.id.edit_nickname, "field 'edit_nickname'");
    view = finder.findRequiredView(source, R.id.iv_close, "field 'iv_close'");
    target.iv_close = finder.castView(view, R.id.iv_close, "field 'iv_close'");
    view = finder.findRequiredView(source, R.id.ver_year, "field 'ver_year'");
    target.ver_year = finder.castView(view, R.id.ver_year, "field 'ver_year'");
    view = finder.findRequiredView(source, R.id.ver_month, "field 'ver_month'");
    target.ver_month = finder.castView(view, R.id.ver_month, "field 'ver_month'");
    view = finder.findRequiredView(source, R.id.ver_day, "field 'ver_day'");
    target.ver_day = finder.castView(view, R.id.ver_day, "field 'ver_day'");
    view = finder.findRequiredView(source, R.id.ll_viewData, "field 'll_viewData'");
    target.ll_viewData = finder.castView(view, R.id.ll_viewData, "field 'll_viewData'");
    view = finder.findRequiredView(source, R.id.ll_bothymd, "field 'll_bothymd'");
    target.ll_bothymd = finder.castView(view, R.id.ll_bothymd, "field 'll_bothymd'");
    view = finder.findRequiredView(source, R.id.ver_height, "field 'ver_height'");
    target.ver_height = finder.castView(view, R.id.ver_height, "field 'ver_height'");
    view = finder.findRequiredView(source, R.id.ll_height, "field 'll_height'");
    target.ll_height = finder.castView(view, R.id.ll_height, "field 'll_height'");
    view = finder.findRequiredView(source, R.id.ll_checkmen, "field 'll_checkmen'");
    target.ll_checkmen = finder.castView(view, R.id.ll_checkmen, "field 'll_checkmen'");
    view = finder.findRequiredView(source, R.id.ll_checkwomen, "field 'll_checkwomen'");
    target.ll_checkwomen = finder.castView(view, R.id.ll_checkwomen, "field 'll_checkwomen'");
    view = finder.findRequiredView(source, R.id.ll_baseInfo, "field 'll_baseInfo'");
    target.ll_baseInfo = finder.castView(view, R.id.ll_baseInfo, "field 'll_baseInfo'");
  }

  @Override
  public void unbind(T target) {
    target.MyTitle = null;
    target.edit_nickname = null;
    target.iv_close = null;
    target.ver_year = null;
    target.ver_month = null;
    target.ver_day = null;
    target.ll_viewData = null;
    target.ll_bothymd = null;
    target.ver_height = null;
    target.ll_height = null;
    target.ll_checkmen = null;
    target.ll_checkwomen = null;
    target.ll_baseInfo = null;
  }
}
