/*
 * Binds six views of the fragment's layout to its fields by resource id, and clears them again.
 * bind looks up each id under the source view through ButterKnife's finder and casts the view to
 * the field's type. unbind sets the same six fields to null, so the fragment holds no view
 * references once its view is gone. The fragment calls ButterKnife.bind after it gets its view and
 * ButterKnife.unbind in onDestroyView.
 */
package com.pelsavel.friendstochat.activity.message.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelsavel.friendstochat.R;
import com.pelsavel.friendstochat.view.MyGridView;

public class MyAttationListFragment$$ViewBinder<T extends com.pelsavel.friendstochat.activity.message.fragment.MyAttationListFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The field description passed with each id is the text ButterKnife puts in its error when a
    // required view is missing or has the wrong type.
    View view;
    view = (View) finder.findRequiredView(source, R.id.gv_view, "field 'gv_view'");
    target.gv_view = (MyGridView) finder.castView(view, R.id.gv_view, "field 'gv_view'");
    view = (View) finder.findRequiredView(source, R.id.iv_notdata, "field 'ivNotdata'");
    target.ivNotdata = (ImageView) finder.castView(view, R.id.iv_notdata, "field 'ivNotdata'");
    view = (View) finder.findRequiredView(source, R.id.tv_nodata, "field 'tvNodata'");
    target.tvNodata = (TextView) finder.castView(view, R.id.tv_nodata, "field 'tvNodata'");
    view = (View) finder.findRequiredView(source, R.id.ll_nodata, "field 'llNodata'");
    target.llNodata = (LinearLayout) finder.castView(view, R.id.ll_nodata, "field 'llNodata'");
    view = (View) finder.findRequiredView(source, R.id.loading, "field 'loading'");
    target.loading = (RelativeLayout) finder.castView(view, R.id.loading, "field 'loading'");
    view = (View) finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = (SmartRefreshLayout) finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
  }

  @Override
  public void unbind(T target) {
    target.gv_view = null;
    target.ivNotdata = null;
    target.tvNodata = null;
    target.llNodata = null;
    target.loading = null;
    target.refreshLayout = null;
  }
}
