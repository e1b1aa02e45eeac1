/*
 * Connects each view field of MyDevelopmentVipActivity to the view with the matching id in the
 * given source, and clears those fields again on unbind. bind fills all eight fields with one
 * lookup and one cast per field, and unbind sets the same eight fields to null.
 */
package com.pelsavel.friendstochat.activity.ambassador.mine.development;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelsavel.friendstochat.R;
import com.pelsavel.friendstochat.view.MyTitleView;
import com.pelsavel.friendstochat.view.TabView.CommonTabLayout;
import com.pelsavel.friendstochat.view.TabView.SegmentTabLayout;
import com.pelsavel.friendstochat.view.XRecyclerView.XRecyclerContentLayout;

/**
 * Typed on T, so the same binder serves MyDevelopmentVipActivity or any subclass of it.
 */
public class MyDevelopmentVipActivity$$ViewBinder<T extends MyDevelopmentVipActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails when an id is absent, and castView converts the found view to the
        // field's type; the quoted text names the field in the message either call reports.
        View view;
        view = (View) finder.findRequiredView(source, R.id.MyTitle, "field 'MyTitle'");
        target.MyTitle = (MyTitleView) finder.castView(view, R.id.MyTitle, "field 'MyTitle'");
        view = (View) finder.findRequiredView(source, R.id.tl_stl, "field 'tlStl'");
        target.tlStl = (SegmentTabLayout) finder.castView(view, R.id.tl_stl, "field 'tlStl'");
        view = (View) finder.findRequiredView(source, R.id.tl_tab2, "field 'tlTab2'");
        target.tlTab2 = (CommonTabLayout) finder.castView(view, R.id.tl_tab2, "field 'tlTab2'");
        view = (View) finder.findRequiredView(source, R.id.recyclerViews, "field 'recyclerViews'");
        target.recyclerViews = (XRecyclerContentLayout) finder.castView(view, R.id.recyclerViews, "field 'recyclerViews'");
        view = (View) finder.findRequiredView(source, R.id.ll_nodata, "field 'llNodata'");
        target.llNodata = (LinearLayout) finder.castView(view, R.id.ll_nodata, "field 'llNodata'");
        view = (View) finder.findRequiredView(source, R.id.loading, "field 'loading'");
        target.loading = (LinearLayout) finder.castView(view, R.id.loading, "field 'loading'");
        view = (View) finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
        target.refreshLayout = (SmartRefreshLayout) finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
        view = (View) finder.findRequiredView(source, R.id.tv_totalanum, "field 'tvTotalanum'");
        target.tvTotalanum = (TextView) finder.castView(view, R.id.tv_totalanum, "field 'tvTotalanum'");
    }

    /**
     * Drops the view references set in bind so the activity no longer holds them after unbinding;
     * the views themselves are left as they are.
     */
    @Override
    public void unbind(T target) {
        target.MyTitle = null;
        target.tlStl = null;
        target.tlTab2 = null;
        target.recyclerViews = null;
        target.llNodata = null;
        target.loading = null;
        target.refreshLayout = null;
        target.tvTotalanum = null;
    }
}
