/*
 * Butter Knife binder for AttationMyListFragment. bind looks up six views in the inflated layout
 * by resource id, casts each one to its field's type and stores it on the fragment. unbind clears
 * those same fields so the fragment holds no views once its view is gone. The fragment's fields
 * must not be private, because this class assigns them directly.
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

public class AttationMyListFragment$$ViewBinder<T extends com.pelsavel.friendstochat.activity.message.fragment.AttationMyListFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {


    // findRequiredView fails with the quoted field description if the id is absent, so any layout
    // used by this fragment must contain all six ids.
    target.gv_view = (MyGridView) finder.castView((View) finder.findRequiredView(source, R.id.gv_view, "field 'gv_view'"), R.id.gv_view, "field 'gv_view'");
    target.ivNotdata = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_notdata, "field 'ivNotdata'"), R.id.iv_notdata, "field 'ivNotdata'");
    target.tvNodata = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_nodata, "field 'tvNodata'"), R.id.tv_nodata, "field 'tvNodata'");
    target.llNodata = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_nodata, "field 'llNodata'"), R.id.ll_nodata, "field 'llNodata'");
    target.loading = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.loading, "field 'loading'"), R.id.loading, "field 'loading'");
    target.refreshLayout = (SmartRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'"), R.id.refreshLayout, "field 'refreshLayout'");
  }

  @Override
  public void unbind(T target) {
    // Nulling these fields is what lets the fragment's handler detect a destroyed view and skip
    // its UI updates.
    target.gv_view = null;
    target.ivNotdata = null;
    target.tvNodata = null;
    target.llNodata = null;
    target.loading = null;
    target.refreshLayout = null;
  }
}
