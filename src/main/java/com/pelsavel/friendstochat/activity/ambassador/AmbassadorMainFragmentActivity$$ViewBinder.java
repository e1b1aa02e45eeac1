/*
 * Wires eight views of the ambassador home layout into the activity's fields on bind. These are
 * the title bar, the notice banner's text, close button and container, the two tab content frames,
 * the tab strip and the FragmentTabHost. Each lookup goes through findRequiredView, so a layout
 * lacking any of these ids fails at bind time rather than leaving a null field. The string names
 * the field in that failure. unbind sets all eight fields back to null so the activity no longer
 * keeps the views alive.
 */
package com.pelsavel.friendstochat.activity.ambassador;

import android.support.v4.app.FragmentTabHost;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TabWidget;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pelsavel.friendstochat.R;
import com.pelsavel.friendstochat.view.MyTitleView;

public class AmbassadorMainFragmentActivity$$ViewBinder<T extends AmbassadorMainFragmentActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.MyTitle, "field 'MyTitle'");
    target.MyTitle = finder.castView(view, R.id.MyTitle, "field 'MyTitle'");
    view = finder.findRequiredView(source, R.id.tv_error_supplement, "field 'tvErrorSupplement'");
    target.tvErrorSupplement = finder.castView(view, R.id.tv_error_supplement, "field 'tvErrorSupplement'");
    view = finder.findRequiredView(source, R.id.iv_close_prompt, "field 'ivClosePrompt'");
    target.ivClosePrompt = finder.castView(view, R.id.iv_close_prompt, "field 'ivClosePrompt'");
    view = finder.findRequiredView(source, R.id.ll_error_supplement, "field 'llErrorSupplement'");
    target.llErrorSupplement = finder.castView(view, R.id.ll_error_supplement, "field 'llErrorSupplement'");
    // tabcontent, tabs and tabhost use the platform android.R ids that FragmentTabHost works with,
    // while realtabcontent is an app id.
    view = finder.findRequiredView(source, android.R.id.tabcontent, "field 'tabcontent'");
    target.tabcontent = finder.castView(view, android.R.id.tabcontent, "field 'tabcontent'");
    view = finder.findRequiredView(source, R.id.realtabcontent, "field 'realtabcontent'");
    target.realtabcontent = finder.castView(view, R.id.realtabcontent, "field 'realtabcontent'");
    view = finder.findRequiredView(source, android.R.id.tabs, "field 'tabs'");
    target.tabs = finder.castView(view, android.R.id.tabs, "field 'tabs'");
    view = finder.findRequiredView(source, android.R.id.tabhost, "field 'mTabHost'");
    target.mTabHost = finder.castView(view, android.R.id.tabhost, "field 'mTabHost'");
  }

  @Override 
  public void unbind(T target) {
    target.MyTitle = null;
    target.tvErrorSupplement = null;
    target.ivClosePrompt = null;
    target.llErrorSupplement = null;
    target.tabcontent = null;
    target.realtabcontent = null;
    target.tabs = null;
    target.mTabHost = null;
  }
}
