/*
 * Connects a BrowsingHistoryListFragment's six view fields to the views in its layout, and clears
 * them again. bind looks up each view by resource id through the ButterKnife finder, casts it to
 * the field's type and assigns it. unbind sets the same six fields to null, so the fragment no
 * longer holds views once its view is torn down. bind must run before the fragment touches any of
 * these fields.
 */
package com.pelsavel.friendstochat.activity.message.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelsavel.friendstochat.R;
import com.pelsavel.friendstochat.view.XRecyclerView.XRecyclerContentLayout;

public class BrowsingHistoryListFragment$$ViewBinder<T extends com.pelsavel.friendstochat.activity.message.fragment.BrowsingHistoryListFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from source, and castView checks the type; the
    // quoted field name is what appears in the resulting error message.
    view = finder.findRequiredView(source, R.id.recyclerViews, "field 'recyclerViews'");
    target.recyclerViews = (XRecyclerContentLayout) finder.castView(view, R.id.recyclerViews, "field 'recyclerViews'");
    view = finder.findRequiredView(source, R.id.iv_placeholder_image, "field 'ivPlaceholderImage'");
    target.ivPlaceholderImage = (ImageView) finder.castView(view, R.id.iv_placeholder_image, "field 'ivPlaceholderImage'");
    view = finder.findRequiredView(source, R.id.tv_placeholder_tip, "field 'tvPlaceholderTip'");
    target.tvPlaceholderTip = (TextView) finder.castView(view, R.id.tv_placeholder_tip, "field 'tvPlaceholderTip'");
    view = finder.findRequiredView(source, R.id.rv_nodata, "field 'RvNodata'");
    target.RvNodata = (RelativeLayout) finder.castView(view, R.id.rv_nodata, "field 'RvNodata'");
    view = finder.findRequiredView(source, R.id.loading, "field 'loading'");
    target.loading = (LinearLayout) finder.castView(view, R.id.loading, "field 'loading'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = (SmartRefreshLayout) finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
  }

  @Override
  public void unbind(T target) {
    // The fragment's Handler checks RvNodata and recyclerViews for null, so clearing them here
    // makes late network replies skip all view updates.
    target.recyclerViews = null;
    target.ivPlaceholderImage = null;
    target.tvPlaceholderTip = null;
    target.RvNodata = null;
    target.loading = null;
    target.refreshLayout = null;
  }
}
