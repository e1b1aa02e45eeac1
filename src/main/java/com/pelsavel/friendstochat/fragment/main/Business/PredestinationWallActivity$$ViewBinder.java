/*
 * Binds seven views from the wall screen's layout to its fields by resource id, and clears those
 * fields on unbind. Each lookup goes through the finder first and is then cast to the field's
 * declared type. Unbind releases the same seven references.
 */
package com.pelsavel.friendstochat.fragment.main.Business;

import android.view.View;

import butterknife.ButterKnife;

import com.pelsavel.friendstochat.R;

public class PredestinationWallActivity$$ViewBinder<T extends PredestinationWallActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails, naming the field in its message, when source has no view with that id.
   * castView then converts the found view to the field's type, so a layout whose id belongs to a
   * different widget type also fails here.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.MyTitle, "field 'MyTitle'");
    target.MyTitle = finder.castView(view, R.id.MyTitle, "field 'MyTitle'");
    view = finder.findRequiredView(source, R.id.recyclerViews, "field 'recyclerViews'");
    target.recyclerViews = finder.castView(view, R.id.recyclerViews, "field 'recyclerViews'");
    view = finder.findRequiredView(source, R.id.loading, "field 'loading'");
    target.loading = finder.castView(view, R.id.loading, "field 'loading'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.ll_views, "field 'll_views'");
    target.ll_views = finder.castView(view, R.id.ll_views, "field 'll_views'");
    view = finder.findRequiredView(source, R.id.ll_nodata, "field 'll_nodata'");
    target.ll_nodata = finder.castView(view, R.id.ll_nodata, "field 'll_nodata'");
    view = finder.findRequiredView(source, R.id.ll_headview, "field 'll_headview'");
    target.ll_headview = finder.castView(view, R.id.ll_headview, "field 'll_headview'");
  }

  /**
   * Drops every view reference that bind set, so the target stops holding its views after
   * unbinding.
   */
  @Override public void unbind(T target) {
    target.MyTitle = null;
    target.recyclerViews = null;
    target.loading = null;
    target.refreshLayout = null;
    target.ll_views = null;
    target.ll_nodata = null;
    target.ll_headview = null;
  }
}
