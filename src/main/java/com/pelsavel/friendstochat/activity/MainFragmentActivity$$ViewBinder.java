/*
 * Binds the ten views of MainFragmentActivity by id and lets unbind release them. Each view is
 * looked up in the source, cast to the type of the matching field, and stored on the target;
 * unbind sets every one of those fields back to null.
 */
package com.pelsavel.friendstochat.activity;

import android.support.v4.app.FragmentTabHost;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TabWidget;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pelsavel.friendstochat.R;
import com.pelsavel.friendstochat.view.MyTextView;
import com.pelsavel.friendstochat.view.MyTitleView;

public class MainFragmentActivity$$ViewBinder<T extends MainFragmentActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field takes two steps: findRequiredView finds the view by id, then castView converts it
   * to the field's declared type. The quoted text names the field, so a failure points at the
   * right one.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.MyTitle, "field 'MyTitle'");
    target.MyTitle = finder.castView(view, R.id.MyTitle, "field 'MyTitle'");
    view = finder.findRequiredView(source, android.R.id.tabcontent, "field 'tabcontent'");
    target.tabcontent = finder.castView(view, android.R.id.tabcontent, "field 'tabcontent'");
    view = finder.findRequiredView(source, R.id.realtabcontent, "field 'realtabcontent'");
    target.realtabcontent = finder.castView(view, R.id.realtabcontent, "field 'realtabcontent'");
    view = finder.findRequiredView(source, android.R.id.tabs, "field 'tabs'");
    target.tabs = finder.castView(view, android.R.id.tabs, "field 'tabs'");
    view = finder.findRequiredView(source, android.R.id.tabhost, "field 'mTabHost'");
    target.mTabHost = finder.castView(view, android.R.id.tabhost, "field 'mTabHost'");
    view = finder.findRequiredView(source, R.id.main_image_center, "field 'main_image_center'");
    target.main_image_center = finder.castView(view, R.id.main_image_center, "field 'main_image_center'");
    // The field name does not match the id here: mBottom_center is filled from R.id.main_tv_final.
    view = finder.findRequiredView(source, R.id.main_tv_final, "field 'mBottom_center'");
    target.mBottom_center = finder.castView(view, R.id.main_tv_final, "field 'mBottom_center'");
    view = finder.findRequiredView(source, R.id.tv_error_supplement, "field 'tv_error_supplement'");
    target.tv_error_supplement = finder.castView(view, R.id.tv_error_supplement, "field 'tv_error_supplement'");
    view = finder.findRequiredView(source, R.id.iv_close_prompt, "field 'iv_close_prompt'");
    target.iv_close_prompt = finder.castView(view, R.id.iv_close_prompt, "field 'iv_close_prompt'");
    // The field is a plain View, so the found view is stored without a cast.
    view = finder.findRequiredView(source, R.id.ll_error_supplement, "field 'll_error_supplement'");
    target.ll_error_supplement = view;
  }

  /**
   * Clears exactly the fields that bind sets. When a view is added to or removed from bind, change
   * this list too, or the activity will keep stale views.
   */
  @Override public void unbind(T target) {
    target.MyTitle = null;
    target.tabcontent = null;
    target.realtabcontent = null;
    target.tabs = null;
    target.mTabHost = null;
    target.main_image_center = null;
    target.mBottom_center = null;
    target.tv_error_supplement = null;
    target.iv_close_prompt = null;
    target.ll_error_supplement = null;
  }
}
