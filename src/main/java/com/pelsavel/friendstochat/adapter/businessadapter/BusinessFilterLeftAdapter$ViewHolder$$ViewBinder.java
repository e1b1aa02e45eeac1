/*
 * Binds the views of BusinessFilterLeftAdapter.ViewHolder for ButterKnife. bind looks up tv_title
 * and ll_root_view in the source view, casts them and assigns them to tvTitle and llRootView. It
 * fails with the quoted field description if either view is missing. unbind sets both fields back
 * to null.
 */
package com.pelsavel.friendstochat.adapter.businessadapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pelsavel.friendstochat.R;

public class BusinessFilterLeftAdapter$ViewHolder$$ViewBinder<T extends BusinessFilterLeftAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.ll_root_view, "field 'llRootView'");
    target.llRootView = finder.castView(view, R.id.ll_root_view, "field 'llRootView'");
  }

  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.llRootView = null;
  }
}
