/*
 * Looks up the iv_entry view in the source and stores it in the activity's mIVEntry field on bind,
 * then clears that field on unbind so the activity no longer holds the view.
 */
package com.pelsavel.friendstochat.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.pelsavel.friendstochat.R;

public class WelcomeActivity$$ViewBinder<T extends WelcomeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_entry, "field 'mIVEntry'");
    target.mIVEntry = finder.castView(view, R.id.iv_entry, "field 'mIVEntry'");
  }

  @Override 
  public void unbind(T target) {
    target.mIVEntry = null;
  }
}
