/*
 * Binds the view fields of a MyOrderHistroryFragment to views found by resource id, and clears
 * them again on unbind. bind looks up each required view in the given source and casts it to the
 * type of the field it is assigned to. unbind sets the same eleven fields to null, so the fragment
 * holds no views once its view is torn down.
 */
package com.pelsavel.friendstochat.fragment.main.MineFragments.Order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelsavel.friendstochat.R;
import com.pelsavel.friendstochat.view.XRecyclerView.XRecyclerContentLayout;

public class MyOrderHistroryFragment$$ViewBinder<T extends MyOrderHistroryFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * The quoted string in each lookup names the target field in the error ButterKnife raises when a
   * required view is missing from the layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_complete, "field 'tvComplete'");
    target.tvComplete = finder.castView(view, R.id.tv_complete, "field 'tvComplete'");
    view = finder.findRequiredView(source, R.id.tv_unfinished, "field 'tvUnfinished'");
    target.tvUnfinished = finder.castView(view, R.id.tv_unfinished, "field 'tvUnfinished'");
    view = finder.findRequiredView(source, R.id.ll_title, "field 'llTitle'");
    target.llTitle = finder.castView(view, R.id.ll_title, "field 'llTitle'");
    view = finder.findRequiredView(source, R.id.recyclerViews, "field 'recyclerViews'");
    target.recyclerViews = finder.castView(view, R.id.recyclerViews, "field 'recyclerViews'");
    view = finder.findRequiredView(source, R.id.loading, "field 'loading'");
    target.loading = finder.castView(view, R.id.loading, "field 'loading'");
    // The field refreshLayout1 is bound to the id refreshLayout, without the 1, so renaming either
    // side means updating both the id and the description string.
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout1'");
    target.refreshLayout1 = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout1'");
    view = finder.findRequiredView(source, R.id.recyclerViews2, "field 'recyclerViews2'");
    target.recyclerViews2 = finder.castView(view, R.id.recyclerViews2, "field 'recyclerViews2'");
    view = finder.findRequiredView(source, R.id.loading2, "field 'loading2'");
    target.loading2 = finder.castView(view, R.id.loading2, "field 'loading2'");
    view = finder.findRequiredView(source, R.id.refreshLayout2, "field 'refreshLayout2'");
    target.refreshLayout2 = finder.castView(view, R.id.refreshLayout2, "field 'refreshLayout2'");
    view = finder.findRequiredView(source, R.id.ll_nodata, "field 'llNodata'");
    target.llNodata = finder.castView(view, R.id.ll_nodata, "field 'llNodata'");
    view = finder.findRequiredView(source, R.id.ll_nodata2, "field 'llNodata2'");
    target.llNodata2 = finder.castView(view, R.id.ll_nodata2, "field 'llNodata2'");
  }

  /**
   * Clears exactly the fields that bind sets; the fragment calls ButterKnife.unbind from
   * onDestroyView, and its handler treats a null recyclerViews as the sign that this has happened.
   */
  @Override public void unbind(T target) {
    target.tvComplete = null;
    target.tvUnfinished = null;
    target.llTitle = null;
    target.recyclerViews = null;
    target.loading = null;
    target.refreshLayout1 = null;
    target.recyclerViews2 = null;
    target.loading2 = null;
    target.refreshLayout2 = null;
    target.llNodata = null;
    target.llNodata2 = null;
  }
}
