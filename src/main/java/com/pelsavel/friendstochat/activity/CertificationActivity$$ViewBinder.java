/*
 * Copies three views from the activity's inflated layout into its fields, matched by resource id,
 * and clears them again. bind looks up each view through the finder and casts it to the field's
 * type. unbind sets the same three fields back to null so the activity stops holding them.
 */
package com.pelsavel.friendstochat.activity;

import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.ButterKnife;

import com.pelsavel.friendstochat.R;
import com.pelsavel.friendstochat.view.MainViewPager;
import com.pelsavel.friendstochat.view.MyTitleView;

public class CertificationActivity$$ViewBinder<T extends CertificationActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the target field in the error the finder raises when the layout
    // has no view with this id.
    view = finder.findRequiredView(source, R.id.MyTitle, "field 'MyTitle'");
    target.MyTitle = finder.castView(view, R.id.MyTitle, "field 'MyTitle'");
    view = finder.findRequiredView(source, R.id.mViewPager, "field 'mMViewPager'");
    target.mMViewPager = finder.castView(view, R.id.mViewPager, "field 'mMViewPager'");
    view = finder.findRequiredView(source, R.id.toolbar_tab, "field 'mToolbarTab'");
    target.mToolbarTab = finder.castView(view, R.id.toolbar_tab, "field 'mToolbarTab'");
  }

  @Override
  public void unbind(T target) {
    // Clears exactly the fields assigned in bind, so unbind is only meaningful after bind on the
    // same target.
    target.MyTitle = null;
    target.mMViewPager = null;
    target.mToolbarTab = null;
  }
}
