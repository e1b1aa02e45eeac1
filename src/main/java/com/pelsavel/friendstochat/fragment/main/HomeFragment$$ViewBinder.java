/*
 * Attaches HomeFragment's four view fields to the ids in its layout, and clears them. bind finds
 * each required view in the source, failing with the quoted field name when it is missing, and
 * casts it to the field's type; unbind nulls all four. HomeFragment calls bind on every
 * onCreateView and unbind in onDestroyView.
 */
package com.pelsavel.friendstochat.fragment.main;

import android.view.View;

import butterknife.ButterKnife;

import com.pelsavel.friendstochat.R;

public class HomeFragment$$ViewBinder<T extends HomeFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_login, "field 'btnLogin'");
    target.btnLogin = finder.castView(view, R.id.btn_login, "field 'btnLogin'");
    view = finder.findRequiredView(source, R.id.banner_image, "field 'bannerImage'");
    target.bannerImage = finder.castView(view, R.id.banner_image, "field 'bannerImage'");
    view = finder.findRequiredView(source, R.id.gv_view2, "field 'gv_view2'");
    target.gv_view2 = finder.castView(view, R.id.gv_view2, "field 'gv_view2'");
    view = finder.findRequiredView(source, R.id.gv_view, "field 'gv_view'");
    target.gv_view = finder.castView(view, R.id.gv_view, "field 'gv_view'");
  }

  @Override public void unbind(T target) {
    target.btnLogin = null;
    target.bannerImage = null;
    target.gv_view2 = null;
    target.gv_view = null;
  }
}
