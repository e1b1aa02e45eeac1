/*
 * Binds the views of MyAttentionListActivity to its fields and releases them again. bind looks up
 * each of seven views by id in the source and stores it, cast to the field's type, into the
 * target. unbind sets those same fields back to null.
 */
package com.pelsavel.friendstochat.fragment.main.MineFragments;

import android.view.View;

import butterknife.ButterKnife;

import com.pelsavel.friendstochat.R;

public class MyAttentionListActivity$$ViewBinder<T extends com.pelsavel.friendstochat.fragment.main.MineFragments.MyAttentionListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.MyTitle, "field 'MyTitle'");
    target.MyTitle = finder.castView(view, R.id.MyTitle, "field 'MyTitle'");
    view = finder.findRequiredView(source, R.id.gv_view, "field 'gv_view'");
    target.gv_view = finder.castView(view, R.id.gv_view, "field 'gv_view'");
    view = finder.findRequiredView(source, R.id.iv_notdata, "field 'ivNotdata'");
    target.ivNotdata = finder.castView(view, R.id.iv_notdata, "field 'ivNotdata'");
    view = finder.findRequiredView(source, R.id.tv_nodata, "field 'tvNodata'");
    target.tvNodata = finder.castView(view, R.id.tv_nodata, "field 'tvNodata'");
    view = finder.findRequiredView(source, R.id.ll_nodata, "field 'llNodata'");
    target.llNodata = finder.castView(view, R.id.ll_nodata, "field 'llNodata'");
    view = finder.findRequiredView(source, R.id.loading, "field 'loading'");
    target.loading = finder.castView(view, R.id.loading, "field 'loading'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
  }

  @Override
  public void unbind(T target) {
    target.MyTitle = null;
    target.gv_view = null;
    target.ivNotdata = null;
    target.tvNodata = null;
    target.llNodata = null;
    target.loading = null;
    target.refreshLayout = null;
  }
}
