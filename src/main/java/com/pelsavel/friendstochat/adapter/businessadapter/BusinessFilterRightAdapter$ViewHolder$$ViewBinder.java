/*
 * Binds the views of BusinessFilterRightAdapter.ViewHolder for ButterKnife. bind finds iv_image
 * and tv_title in the source view, casts them and stores them as ivImage and tvTitle. It fails
 * with the field description if either view is missing, and unbind sets both fields back to null.
 */
package com.pelsavel.friendstochat.adapter.businessadapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pelsavel.friendstochat.R;

public class BusinessFilterRightAdapter$ViewHolder$$ViewBinder<T extends BusinessFilterRightAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_image, "field 'ivImage'");
    target.ivImage = finder.castView(view, R.id.iv_image, "field 'ivImage'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
  }

  @Override public void unbind(T target) {
    target.ivImage = null;
    target.tvTitle = null;
  }
}
