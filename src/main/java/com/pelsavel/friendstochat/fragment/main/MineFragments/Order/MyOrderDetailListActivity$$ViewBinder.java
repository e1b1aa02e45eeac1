/*
 * Connects the order list screen's title, two tab widgets, pager and loading layout to the
 * activity's fields by resource id, casting each view to its field type. unbind clears the same
 * five fields and is reached through ButterKnife.unbind in the activity's onDestroy.
 */
package com.pelsavel.friendstochat.fragment.main.MineFragments.Order;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.pelsavel.friendstochat.R;
import com.pelsavel.friendstochat.view.MyTitleView;
import com.pelsavel.friendstochat.view.TabView.CommonTabLayout;

public class MyOrderDetailListActivity$$ViewBinder<T extends MyOrderDetailListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.MyTitle, "field 'MyTitle'");
    target.MyTitle = (MyTitleView) finder.castView(view, R.id.MyTitle, "field 'MyTitle'");
    view = finder.findRequiredView(source, R.id.tableLayout, "field 'tableLayout'");
    target.tableLayout = (TabLayout) finder.castView(view, R.id.tableLayout, "field 'tableLayout'");
    view = finder.findRequiredView(source, R.id.ctl_tab, "field 'ctl_tab'");
    target.ctl_tab = (CommonTabLayout) finder.castView(view, R.id.ctl_tab, "field 'ctl_tab'");
    view = finder.findRequiredView(source, R.id.viewPager, "field 'mViewPager'");
    target.mViewPager = (ViewPager) finder.castView(view, R.id.viewPager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.loading, "field 'loading'");
    target.loading = (LinearLayout) finder.castView(view, R.id.loading, "field 'loading'");
  }

  @Override
  public void unbind(T target) {
    target.MyTitle = null;
    target.tableLayout = null;
    target.ctl_tab = null;
    target.mViewPager = null;
    target.loading = null;
  }
}
