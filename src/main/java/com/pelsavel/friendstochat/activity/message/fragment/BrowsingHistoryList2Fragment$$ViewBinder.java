/*
 * Fills the fragment's six view fields from the inflated layout by resource id and clears the same
 * fields on unbind.
 */
package com.pelsavel.friendstochat.activity.message.fragment;

import butterknife.ButterKnife;

import com.pelsavel.friendstochat.R;

public class BrowsingHistoryList2Fragment$$ViewBinder<T extends BrowsingHistoryList2Fragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is found in source, which may be a view or activity, then cast to the field's type;
   * findRequiredView throws when an id is absent, so every one of these ids must exist in the
   * layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.recyclerViews = finder.castView(finder.findRequiredView(source, R.id.recyclerViews, "field 'recyclerViews'"), R.id.recyclerViews, "field 'recyclerViews'");
    target.ivPlaceholderImage = finder.castView(finder.findRequiredView(source, R.id.iv_placeholder_image, "field 'ivPlaceholderImage'"), R.id.iv_placeholder_image, "field 'ivPlaceholderImage'");
    target.tvPlaceholderTip = finder.castView(finder.findRequiredView(source, R.id.tv_placeholder_tip, "field 'tvPlaceholderTip'"), R.id.tv_placeholder_tip, "field 'tvPlaceholderTip'");
    target.RvNodata = finder.castView(finder.findRequiredView(source, R.id.rv_nodata, "field 'RvNodata'"), R.id.rv_nodata, "field 'RvNodata'");
    target.loading = finder.castView(finder.findRequiredView(source, R.id.loading, "field 'loading'"), R.id.loading, "field 'loading'");
    target.refreshLayout = finder.castView(finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'"), R.id.refreshLayout, "field 'refreshLayout'");
  }

  /**
   * Nulling every field lets code that runs after the view is torn down notice it by checking for
   * null.
   */
  @Override public void unbind(T target) {
    target.recyclerViews = null;
    target.ivPlaceholderImage = null;
    target.tvPlaceholderTip = null;
    target.RvNodata = null;
    target.loading = null;
    target.refreshLayout = null;
  }
}
