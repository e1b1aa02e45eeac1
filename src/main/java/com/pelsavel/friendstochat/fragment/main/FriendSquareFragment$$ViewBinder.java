/*
 * Connects FriendSquareFragment's nine view fields to its inflated layout and releases them again.
 * bind looks up each id in the source view and fails, naming the quoted field, when a view is
 * absent; it then casts the view to the field's declared type. unbind sets the same nine fields
 * back to null. ButterKnife.bind(this, mview) in the fragment reaches bind, and
 * ButterKnife.unbind(this) in onDestroyView reaches unbind, so the fields can be used only between
 * those two calls.
 */
package com.pelsavel.friendstochat.fragment.main;

import android.view.View;

import butterknife.ButterKnife;

import com.pelsavel.friendstochat.R;

public class FriendSquareFragment$$ViewBinder<T extends FriendSquareFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // The quoted text only labels the error raised when R.id.tv_loc is missing. castView then
    // assigns the view with the field's type, so a view of another class fails here rather than at
    // a later use.
    view = finder.findRequiredView(source, R.id.tv_loc, "field 'tvLoc'");
    target.tvLoc = finder.castView(view, R.id.tv_loc, "field 'tvLoc'");
    view = finder.findRequiredView(source, R.id.iv_search, "field 'iv_search'");
    target.iv_search = finder.castView(view, R.id.iv_search, "field 'iv_search'");
    view = finder.findRequiredView(source, R.id.phonenumber, "field 'phonenumber'");
    target.phonenumber = finder.castView(view, R.id.phonenumber, "field 'phonenumber'");
    view = finder.findRequiredView(source, R.id.tv_screen, "field 'tvScreen'");
    target.tvScreen = finder.castView(view, R.id.tv_screen, "field 'tvScreen'");
    view = finder.findRequiredView(source, R.id.tableLayout, "field 'tableLayout'");
    target.tableLayout = finder.castView(view, R.id.tableLayout, "field 'tableLayout'");
    view = finder.findRequiredView(source, R.id.ctl_tab, "field 'ctl_tab'");
    target.ctl_tab = finder.castView(view, R.id.ctl_tab, "field 'ctl_tab'");
    view = finder.findRequiredView(source, R.id.viewPager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.viewPager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.loading, "field 'loading'");
    target.loading = finder.castView(view, R.id.loading, "field 'loading'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.refreshLayout, "field 'mRefreshLayout'");
  }

  @Override public void unbind(T target) {
    target.tvLoc = null;
    target.iv_search = null;
    target.phonenumber = null;
    target.tvScreen = null;
    target.tableLayout = null;
    target.ctl_tab = null;
    target.mViewPager = null;
    target.loading = null;
    target.mRefreshLayout = null;
  }
}
