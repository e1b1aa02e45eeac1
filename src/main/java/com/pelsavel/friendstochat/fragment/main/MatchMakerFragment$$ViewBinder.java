/*
 * Binds the banner and grid views of the match-maker layout into a MatchMakerFragment's fields,
 * and unbind sets both back to null.
 */
package com.pelsavel.friendstochat.fragment.main;

import android.view.View;

import butterknife.ButterKnife;

import com.pelsavel.friendstochat.R;
import com.pelsavel.friendstochat.view.MyGridView;
import com.youth.banner.Banner;

public class MatchMakerFragment$$ViewBinder<T extends com.pelsavel.friendstochat.fragment.main.MatchMakerFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text only labels the field in the error raised when the id is missing or castView
    // finds a view of the wrong type.
    view = finder.findRequiredView(source, R.id.banner_image, "field 'bannerImage'");
    target.bannerImage = finder.castView(view, R.id.banner_image, "field 'bannerImage'");
    view = finder.findRequiredView(source, R.id.gv_view, "field 'gv_view'");
    target.gv_view = finder.castView(view, R.id.gv_view, "field 'gv_view'");
  }

  @Override
  public void unbind(T target) {
    target.bannerImage = null;
    target.gv_view = null;
  }
}
