/*
 * Copies the four views that MyUnfinishedOrderListFragment binds from an inflated layout into the
 * fragment's fields, and clears them again on unbind. ButterKnife.bind in onCreateView calls bind,
 * and ButterKnife.unbind in onDestroyView calls unbind, so these fields are set only between those
 * two calls.
 */
package com.pelsavel.friendstochat.fragment.main.MineFragments.Order;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelsavel.friendstochat.R;
import com.pelsavel.friendstochat.view.XRecyclerView.XRecyclerContentLayout;

public class MyUnfinishedOrderListFragment$$ViewBinder<T extends MyUnfinishedOrderListFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails if the id is missing from source, and the string names the field
        // in that error; castView then narrows the view to the field's type.
        view = finder.findRequiredView(source, R.id.recyclerViews, "field 'recyclerViews'");
        target.recyclerViews = finder.castView(view, R.id.recyclerViews, "field 'recyclerViews'");
        view = finder.findRequiredView(source, R.id.ll_nodata, "field 'llNodata'");
        target.llNodata = finder.castView(view, R.id.ll_nodata, "field 'llNodata'");
        view = finder.findRequiredView(source, R.id.loading, "field 'loading'");
        target.loading = finder.castView(view, R.id.loading, "field 'loading'");
        view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
        target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields lets the fragment's null checks in its handler skip UI work for
        // responses that arrive after the view is destroyed.
        target.recyclerViews = null;
        target.llNodata = null;
        target.loading = null;
        target.refreshLayout = null;
    }
}
