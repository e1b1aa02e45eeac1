/*
 * Binds the fragment's two view fields for ButterKnife: bind finds each required view by id in the
 * source, casts it to the field's type and assigns it, with the field name passed to the finder
 * for its error text; unbind sets both fields back to null.
 */
package com.pelsavel.friendstochat.fragment.main.Friendfragments;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.pelsavel.friendstochat.R;
import com.pelsavel.friendstochat.view.XRecyclerView.XRecyclerContentLayout;

public class FriendComprehensiveFragment$$ViewBinder<T extends FriendComprehensiveFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerViews, "field 'contentLayout'");
    target.contentLayout = (XRecyclerContentLayout) finder.castView(view, R.id.recyclerViews, "field 'contentLayout'");
    view = finder.findRequiredView(source, R.id.rl_root_view, "field 'rl_root_view'");
    target.rl_root_view = (RelativeLayout) finder.castView(view, R.id.rl_root_view, "field 'rl_root_view'");
  }

  @Override public void unbind(T target) {
    target.contentLayout = null;
    target.rl_root_view = null;
  }
}
