/*
 * Binds the main_web view to myX5WebView and the MyTitle view to MyTitle in the target activity,
 * with findRequiredView failing when either id is missing. unbind nulls both fields so the
 * activity stops holding the views.
 */
package com.pelsavel.friendstochat.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.pelsavel.friendstochat.R;
import com.pelsavel.friendstochat.view.MyTitleView;
import com.pelsavel.friendstochat.view.X5WebView.MyX5WebView;

public class X5WebViewActivity$$ViewBinder<T extends X5WebViewActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.main_web, "field 'myX5WebView'");
    target.myX5WebView = finder.castView(view, R.id.main_web, "field 'myX5WebView'");
    view = finder.findRequiredView(source, R.id.MyTitle, "field 'MyTitle'");
    target.MyTitle = finder.castView(view, R.id.MyTitle, "field 'MyTitle'");
  }

  @Override 
  public void unbind(T target) {
    target.myX5WebView = null;
    target.MyTitle = null;
  }
}
