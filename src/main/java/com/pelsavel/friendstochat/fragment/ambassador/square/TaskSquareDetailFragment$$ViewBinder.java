/*
 * Connects TaskSquareDetailFragment's view fields to its inflated layout: bind looks up the list
 * and the swipe layout by id under the source and casts them into the target, and unbind clears
 * both fields.
 */
package com.pelsavel.friendstochat.fragment.ambassador.square;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.pelsavel.friendstochat.R;

public class TaskSquareDetailFragment$$ViewBinder<T extends TaskSquareDetailFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_chat_list, "field 'rvChatList'");
    target.rvChatList = finder.castView(view, R.id.rv_chat_list, "field 'rvChatList'");
    view = finder.findRequiredView(source, R.id.swipe_chat, "field 'swipeChat'");
    target.swipeChat = finder.castView(view, R.id.swipe_chat, "field 'swipeChat'");
  }

  /**
   * Called through ButterKnife.unbind, so the fragment stops holding these views once its view is
   * destroyed.
   */
  @Override public void unbind(T target) {
    target.rvChatList = null;
    target.swipeChat = null;
  }
}
