/*
 * Connects the fragment's four view fields to views in its inflated layout, and clears them again.
 * ButterKnife calls bind when the fragment binds its view, and unbind when onDestroyView unbinds
 * it.
 */
package com.pelsavel.friendstochat.fragment.main.MineFragments.Order;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelsavel.friendstochat.R;
import com.pelsavel.friendstochat.view.XRecyclerView.XRecyclerContentLayout;

public class MyCompleteOrderListFragment$$ViewBinder<T extends MyCompleteOrderListFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each findRequiredView fails if the id is missing from the layout. The quoted text names
        // the field in that failure message, and castView checks the view's type.
        view = (View) finder.findRequiredView(source, R.id.recyclerViews, "field 'recyclerViews'");
        target.recyclerViews = (XRecyclerContentLayout) finder.castView(view, R.id.recyclerViews, "field 'recyclerViews'");
        view = (View) finder.findRequiredView(source, R.id.ll_nodata, "field 'llNodata'");
        target.llNodata = (LinearLayout) finder.castView(view, R.id.ll_nodata, "field 'llNodata'");
        view = (View) finder.findRequiredView(source, R.id.loading, "field 'loading'");
        target.loading = (LinearLayout) finder.castView(view, R.id.loading, "field 'loading'");
        view = (View) finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
        target.refreshLayout = (SmartRefreshLayout) finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    }

    @Override
    public void unbind(T target) {
        // Setting the fields to null is why the fragment's handler null-checks them before
        // touching views.
        target.recyclerViews = null;
        target.llNodata = null;
        target.loading = null;
        target.refreshLayout = null;
    }
}
