/*
 * Connects the ten view fields of a BusinessFragment to the views with matching ids in an inflated
 * layout, and later clears them. bind looks up each id through the Finder and casts it to the
 * field's declared type. unbind sets every one of those same fields back to null. The two methods
 * must therefore stay in step whenever a field is added or removed.
 */
package com.pelsavel.friendstochat.fragment.main;

import android.view.View;

import butterknife.ButterKnife;

import com.pelsavel.friendstochat.R;

public class BusinessFragment$$ViewBinder<T extends BusinessFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, so a layout that lacks any of these ids fails the whole
   * bind rather than leaving a field null. The quoted field name is only the text used to describe
   * that failure.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.banner, "field 'banner'");
    target.banner = finder.castView(view, R.id.banner, "field 'banner'");
    view = finder.findRequiredView(source, R.id.tv_loc, "field 'tvLoc'");
    target.tvLoc = finder.castView(view, R.id.tv_loc, "field 'tvLoc'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_business, "field 'tvBusiness'");
    target.tvBusiness = finder.castView(view, R.id.tv_business, "field 'tvBusiness'");
    view = finder.findRequiredView(source, R.id.tv_toll, "field 'tvToll'");
    target.tvToll = finder.castView(view, R.id.tv_toll, "field 'tvToll'");
    view = finder.findRequiredView(source, R.id.include_toolbar_business, "field 'includeToolbarBusiness'");
    target.includeToolbarBusiness = finder.castView(view, R.id.include_toolbar_business, "field 'includeToolbarBusiness'");
    // The layout id recyclerViews feeds the field contentLayout. Ids and field names do not always
    // match, so check this mapping when renaming either.
    view = finder.findRequiredView(source, R.id.recyclerViews, "field 'contentLayout'");
    target.contentLayout = finder.castView(view, R.id.recyclerViews, "field 'contentLayout'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.refreshLayout, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.nsv_bottomview, "field 'nsvBottomview'");
    target.nsvBottomview = finder.castView(view, R.id.nsv_bottomview, "field 'nsvBottomview'");
    view = finder.findRequiredView(source, R.id.ll_filterview, "field 'll_filterview'");
    target.ll_filterview = finder.castView(view, R.id.ll_filterview, "field 'll_filterview'");
  }

  /**
   * Reached from the fragment's onDestroyView through ButterKnife.unbind. After this the fields
   * stay null until bind runs again.
   */
  @Override public void unbind(T target) {
    target.banner = null;
    target.tvLoc = null;
    target.tvTime = null;
    target.tvBusiness = null;
    target.tvToll = null;
    target.includeToolbarBusiness = null;
    target.contentLayout = null;
    target.mRefreshLayout = null;
    target.nsvBottomview = null;
    target.ll_filterview = null;
  }
}
