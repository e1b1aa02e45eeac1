/*
 * Attaches the activity's seven view fields to views found in a source by resource id, and clears
 * them again. bind looks up each view with findRequiredView and casts it to the field's type. A
 * missing id fails with a message naming the field. unbind sets the same seven fields to null so
 * the activity stops holding the views.
 */
package com.pelsavel.friendstochat.fragment.main.MineFragments;

import android.view.View;

import butterknife.ButterKnife;

import com.pelsavel.friendstochat.R;

public class MineOhterActivity$$ViewBinder<T extends com.pelsavel.friendstochat.fragment.main.MineFragments.MineOhterActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The third argument only labels the failure message. The fields are bound in a fixed order,
    // and each one reuses the single view variable.
    view = finder.findRequiredView(source, R.id.MyTitle, "field 'MyTitle'");
    target.MyTitle = finder.castView(view, R.id.MyTitle, "field 'MyTitle'");
    view = finder.findRequiredView(source, R.id.recyclerViews, "field 'recyclerViews'");
    target.recyclerViews = finder.castView(view, R.id.recyclerViews, "field 'recyclerViews'");
    view = finder.findRequiredView(source, R.id.ll_nodata, "field 'llNodata'");
    target.llNodata = finder.castView(view, R.id.ll_nodata, "field 'llNodata'");
    view = finder.findRequiredView(source, R.id.loading, "field 'loading'");
    target.loading = finder.castView(view, R.id.loading, "field 'loading'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.iv_notdata, "field 'iv_notdata'");
    target.iv_notdata = finder.castView(view, R.id.iv_notdata, "field 'iv_notdata'");
    view = finder.findRequiredView(source, R.id.tv_nodata, "field 'tv_nodata'");
    target.tv_nodata = finder.castView(view, R.id.tv_nodata, "field 'tv_nodata'");
  }

  @Override
  public void unbind(T target) {
    // unbind must clear every field that bind set, so add or remove fields in both methods
    // together.
    target.MyTitle = null;
    target.recyclerViews = null;
    target.llNodata = null;
    target.loading = null;
    target.refreshLayout = null;
    target.iv_notdata = null;
    target.tv_nodata = null;
  }
}
