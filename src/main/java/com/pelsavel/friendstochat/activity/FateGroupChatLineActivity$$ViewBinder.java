/*
 * Connects the activity's view fields to the views of its inflated layout by resource id, and
 * clears them again when unbound. Each lookup is required, so binding stops at the first view that
 * is absent or of the wrong type.
 */
package com.pelsavel.friendstochat.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelsavel.friendstochat.R;
import com.pelsavel.friendstochat.view.MyTitleView;
import com.pelsavel.friendstochat.view.XRecyclerView.XRecyclerContentLayout;

public class FateGroupChatLineActivity$$ViewBinder<T extends com.pelsavel.friendstochat.activity.FateGroupChatLineActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Finds each view with findRequiredView, which fails with an exception naming the field if the
     * id is missing. castView then checks the declared type before assigning. Each lookup uses a
     * fresh view variable, so the order of the six pairs is free, but every id must exist in the
     * layout being bound.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.MyTitle, "field 'MyTitle'");
        target.MyTitle = finder.<MyTitleView>castView(view, R.id.MyTitle, "field 'MyTitle'");
        view = finder.findRequiredView(source, R.id.recyclerViews, "field 'recyclerViews'");
        target.recyclerViews = finder.<XRecyclerContentLayout>castView(view, R.id.recyclerViews, "field 'recyclerViews'");
        view = finder.findRequiredView(source, R.id.ll_nodata, "field 'llNodata'");
        target.llNodata = finder.<LinearLayout>castView(view, R.id.ll_nodata, "field 'llNodata'");
        view = finder.findRequiredView(source, R.id.loading, "field 'loading'");
        target.loading = finder.<RelativeLayout>castView(view, R.id.loading, "field 'loading'");
        view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
        target.refreshLayout = finder.<SmartRefreshLayout>castView(view, R.id.refreshLayout, "field 'refreshLayout'");
        view = finder.findRequiredView(source, R.id.ll_views, "field 'llViews'");
        target.llViews = finder.<LinearLayout>castView(view, R.id.ll_views, "field 'llViews'");
    }

    /**
     * Nulls all six fields so the activity drops its references to the views; the target must not
     * touch these fields after this call until it is bound again.
     */
    @Override
    public void unbind(T target) {
        target.MyTitle = null;
        target.recyclerViews = null;
        target.llNodata = null;
        target.loading = null;
        target.refreshLayout = null;
        target.llViews = null;
    }
}
