/*
 * Connects the activity's view fields to the views of its inflated layout and later disconnects
 * them. bind runs 21 lookup-and-cast pairs against source through the Finder, one for each field.
 * unbind sets the same 21 fields back to null. The lookups search source for layout ids, so bind
 * has to run after the layout is set and before any code in the activity reads these fields.
 */
package com.pelsavel.friendstochat.fragment.main.MineFragments;

import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.ButtonBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelsavel.friendstochat.R;
import com.pelsavel.friendstochat.view.viewPager.MyNestedScrollView;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * T may be the activity or any subclass, since every field is reached through the activity type.
 */
public class PersonalCenterDetailActivity$$ViewBinder<T extends PersonalCenterDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair looks up a view by id in source and casts it to the target field's type, reusing the
   * local view between pairs. The quoted string names the field in the error raised when a view is
   * missing or has the wrong type. The fields are package-private in the activity, and the binder
   * reaches them by sharing its package.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null, so after bind returns every one of the 21
    // fields holds a view.
    view = finder.findRequiredView(source, R.id.iv_header, "field 'ivHeader'");
    target.ivHeader = finder.castView(view, R.id.iv_header, "field 'ivHeader'");
    view = finder.findRequiredView(source, R.id.collapse, "field 'collapse'");
    target.collapse = finder.castView(view, R.id.collapse, "field 'collapse'");
    view = finder.findRequiredView(source, R.id.magic_indicator, "field 'magicIndicator'");
    target.magicIndicator = finder.castView(view, R.id.magic_indicator, "field 'magicIndicator'");
    view = finder.findRequiredView(source, R.id.view_pager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.view_pager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.toolbar_username, "field 'toolbar_username'");
    target.toolbar_username = finder.castView(view, R.id.toolbar_username, "field 'toolbar_username'");
    view = finder.findRequiredView(source, R.id.buttonBarLayout, "field 'buttonBarLayout'");
    target.buttonBarLayout = finder.castView(view, R.id.buttonBarLayout, "field 'buttonBarLayout'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.fl_activity, "field 'flActivity'");
    target.flActivity = finder.castView(view, R.id.fl_activity, "field 'flActivity'");
    view = finder.findRequiredView(source, R.id.magic_indicator_title, "field 'magicIndicatorTitle'");
    target.magicIndicatorTitle = finder.castView(view, R.id.magic_indicator_title, "field 'magicIndicatorTitle'");
    view = finder.findRequiredView(source, R.id.view_space, "field 'viewSpace'");
    target.viewSpace = finder.castView(view, R.id.view_space, "field 'viewSpace'");
    view = finder.findRequiredView(source, R.id.visitor, "field 'visitor'");
    target.visitor = finder.castView(view, R.id.visitor, "field 'visitor'");
    view = finder.findRequiredView(source, R.id.panel_lyt, "field 'panelLyt'");
    target.panelLyt = finder.castView(view, R.id.panel_lyt, "field 'panelLyt'");
    view = finder.findRequiredView(source, R.id.tv_nameAge, "field 'tvNameAge'");
    target.tvNameAge = finder.castView(view, R.id.tv_nameAge, "field 'tvNameAge'");
    view = finder.findRequiredView(source, R.id.tv_faceAuthResult, "field 'tvFaceAuthResult'");
    target.tvFaceAuthResult = finder.castView(view, R.id.tv_faceAuthResult, "field 'tvFaceAuthResult'");
    view = finder.findRequiredView(source, R.id.tv_userNo, "field 'tvUserNo'");
    target.tvUserNo = finder.castView(view, R.id.tv_userNo, "field 'tvUserNo'");
    view = finder.findRequiredView(source, R.id.ll_magic_indicator, "field 'llMagicIndicator'");
    target.llMagicIndicator = finder.castView(view, R.id.ll_magic_indicator, "field 'llMagicIndicator'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.ll_editor, "field 'll_editor'");
    target.ll_editor = finder.castView(view, R.id.ll_editor, "field 'll_editor'");
    view = finder.findRequiredView(source, R.id.ll_editor2, "field 'll_editor2'");
    target.ll_editor2 = finder.castView(view, R.id.ll_editor2, "field 'll_editor2'");
  }

  /**
   * Clears the same 21 fields in bind order so the activity no longer holds the views. Listeners
   * set on those views are not removed here.
   */
  @Override public void unbind(T target) {
    target.ivHeader = null;
    target.collapse = null;
    target.magicIndicator = null;
    target.viewPager = null;
    target.scrollView = null;
    target.refreshLayout = null;
    target.toolbar_username = null;
    target.buttonBarLayout = null;
    target.toolbar = null;
    target.flActivity = null;
    target.magicIndicatorTitle = null;
    target.viewSpace = null;
    target.visitor = null;
    target.panelLyt = null;
    target.tvNameAge = null;
    target.tvFaceAuthResult = null;
    target.tvUserNo = null;
    target.llMagicIndicator = null;
    target.ivBack = null;
    target.ll_editor = null;
    target.ll_editor2 = null;
  }
}
