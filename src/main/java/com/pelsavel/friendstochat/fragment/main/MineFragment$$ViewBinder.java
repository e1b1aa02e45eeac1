/*
 * Binds the nine views of the mine layout into a MineFragment. bind finds each id in the inflated
 * source and casts it to the field's type. The nine are the tab strip, two text tabs, pager,
 * loading bar, refresh layout, and the logged-in, logged-out and go-login panels. unbind nulls the
 * same nine fields, which MineFragment triggers from onDestroyView.
 */
package com.pelsavel.friendstochat.fragment.main;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelsavel.friendstochat.R;
import com.pelsavel.friendstochat.view.TabView.SegmentTabLayout;

public class MineFragment$$ViewBinder<T extends com.pelsavel.friendstochat.fragment.main.MineFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required: a missing id or a view of the wrong type raises an error that
    // quotes the field description given here.
    view = finder.findRequiredView(source, R.id.tabLayout_1, "field 'tabLayout_1'");
    target.tabLayout_1 = finder.castView(view, R.id.tabLayout_1, "field 'tabLayout_1'");
    view = finder.findRequiredView(source, R.id.tv_interactive, "field 'tvInteractive'");
    target.tvInteractive = finder.castView(view, R.id.tv_interactive, "field 'tvInteractive'");
    view = finder.findRequiredView(source, R.id.tv_personal, "field 'tvPersonal'");
    target.tvPersonal = finder.castView(view, R.id.tv_personal, "field 'tvPersonal'");
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.loading, "field 'loading'");
    target.loading = finder.castView(view, R.id.loading, "field 'loading'");
    // refreshLayout must be bound before MineFragment's initEvent attaches its refresh listener
    // and header.
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.ll_showview, "field 'll_showview'");
    target.ll_showview = finder.castView(view, R.id.ll_showview, "field 'll_showview'");
    view = finder.findRequiredView(source, R.id.rv_notshowview, "field 'rv_notshowview'");
    target.rv_notshowview = finder.castView(view, R.id.rv_notshowview, "field 'rv_notshowview'");
    view = finder.findRequiredView(source, R.id.ll_goLogin, "field 'll_goLogin'");
    target.ll_goLogin = finder.castView(view, R.id.ll_goLogin, "field 'll_goLogin'");
  }

  @Override
  public void unbind(T target) {
    // Clearing every field lets the destroyed view hierarchy be collected while the fragment
    // instance lives on.
    target.tabLayout_1 = null;
    target.tvInteractive = null;
    target.tvPersonal = null;
    target.viewPager = null;
    target.loading = null;
    target.refreshLayout = null;
    target.ll_showview = null;
    target.rv_notshowview = null;
    target.ll_goLogin = null;
  }
}
