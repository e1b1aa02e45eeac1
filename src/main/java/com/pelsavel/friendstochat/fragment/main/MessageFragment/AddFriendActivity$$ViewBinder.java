/*
 * Connects the add-friend screen's view fields to the views in its layout, and releases them
 * again. bind looks up each of seven ids in the source and stores the cast view in the matching
 * field of the target. unbind sets the same seven fields back to null, so the two methods must
 * stay in step whenever a bound field is added or removed.
 */
package com.pelsavel.friendstochat.fragment.main.MessageFragment;

import android.view.View;

import butterknife.ButterKnife;

import com.pelsavel.friendstochat.R;

public class AddFriendActivity$$ViewBinder<T extends AddFriendActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Each view is fetched as required, so a missing id fails here with the quoted field name in
    // the error instead of leaving a null field.
    View view;
    view = finder.findRequiredView(source, R.id.MyTitle, "field 'MyTitle'");
    target.MyTitle = finder.castView(view, R.id.MyTitle, "field 'MyTitle'");
    view = finder.findRequiredView(source, R.id.recyclerViews, "field 'recyclerViews'");
    target.recyclerViews = finder.castView(view, R.id.recyclerViews, "field 'recyclerViews'");
    view = finder.findRequiredView(source, R.id.iv_placeholder_image, "field 'ivPlaceholderImage'");
    target.ivPlaceholderImage = finder.castView(view, R.id.iv_placeholder_image, "field 'ivPlaceholderImage'");
    view = finder.findRequiredView(source, R.id.tv_placeholder_tip, "field 'tvPlaceholderTip'");
    target.tvPlaceholderTip = finder.castView(view, R.id.tv_placeholder_tip, "field 'tvPlaceholderTip'");
    view = finder.findRequiredView(source, R.id.rl_root_view, "field 'rlRootView'");
    target.rlRootView = finder.castView(view, R.id.rl_root_view, "field 'rlRootView'");
    view = finder.findRequiredView(source, R.id.loading, "field 'loading'");
    target.loading = finder.castView(view, R.id.loading, "field 'loading'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
  }

  @Override
  public void unbind(T target) {
    // Clearing every bound field lets the target drop its references to the layout's views.
    target.MyTitle = null;
    target.recyclerViews = null;
    target.ivPlaceholderImage = null;
    target.tvPlaceholderTip = null;
    target.rlRootView = null;
    target.loading = null;
    target.refreshLayout = null;
  }
}
