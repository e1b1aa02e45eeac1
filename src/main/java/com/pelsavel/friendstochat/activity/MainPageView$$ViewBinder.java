/*
 * Binds MainPageView's clickable layout, text view and image view by id, casting each to its
 * field's type. unbind sets the same three fields back to null.
 */
package com.pelsavel.friendstochat.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pelsavel.friendstochat.R;

public class MainPageView$$ViewBinder<T extends MainPageView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_lovemain, "field 'tvLovemain'");
    target.tvLovemain = finder.castView(view, R.id.tv_lovemain, "field 'tvLovemain'");
    view = finder.findRequiredView(source, R.id.tv_wish, "field 'tv_wish'");
    target.tv_wish = finder.castView(view, R.id.tv_wish, "field 'tv_wish'");
    // The mIVEntry field is filled from R.id.iv_entry.
    view = finder.findRequiredView(source, R.id.iv_entry, "field 'mIVEntry'");
    target.mIVEntry = finder.castView(view, R.id.iv_entry, "field 'mIVEntry'");
  }

  /**
   * When bind gains a view, clear it here as well.
   */
  @Override public void unbind(T target) {
    target.tvLovemain = null;
    target.tv_wish = null;
    target.mIVEntry = null;
  }
}
