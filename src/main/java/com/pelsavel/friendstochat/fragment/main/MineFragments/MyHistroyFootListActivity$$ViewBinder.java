/*
 * Binds and releases the five view fields of MyHistroyFootListActivity for ButterKnife. bind looks
 * each view up in the source by layout id, casts it to the field's type and assigns it. unbind
 * nulls the same fields so the activity stops holding the views.
 */
package com.pelsavel.friendstochat.fragment.main.MineFragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelsavel.friendstochat.R;
import com.pelsavel.friendstochat.view.MyTitleView;
import com.pelsavel.friendstochat.view.XRecyclerView.XRecyclerContentLayout;

public class MyHistroyFootListActivity$$ViewBinder<T extends MyHistroyFootListActivity> implements ButterKnife.ViewBinder<T> {

    /**
     * 绑定id
     */
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {

        // findRequiredView fails with the quoted field name when the id is absent from the source,
        // so every one of these five ids must exist in the inflated layout.
        target.MyTitle = (MyTitleView) finder.castView((View) finder.findRequiredView(source, R.id.MyTitle, "field 'MyTitle'"), R.id.MyTitle, "field 'MyTitle'");
        target.recyclerViews = (XRecyclerContentLayout) finder.castView((View)finder.findRequiredView(source,R.id.recyclerViews,"field 'recyclerViews'"),R.id.recyclerViews,"field 'recyclerViews'");
        target.loading = (RelativeLayout) finder.castView((View)finder.findRequiredView(source,R.id.loading,"field 'loading'"),R.id.loading,"field 'loading'");
        target.refreshLayout = (SmartRefreshLayout) finder.castView((View)finder.findRequiredView(source,R.id.refreshLayout,"field 'refreshLayout'"),R.id.refreshLayout,"field 'refreshLayout'");
        target.ll_nodata = (LinearLayout) finder.castView((View)finder.findRequiredView(source,R.id.ll_nodata,"field 'll_nodata'"),R.id.ll_nodata,"field 'll_nodata'");
    }

    @Override
    public void unbind(T target) {
        // These nulls mirror the assignments in bind one for one, so any field added there needs a
        // matching line here.
        target.MyTitle = null;
        target.recyclerViews = null;
        target.loading = null;
        target.refreshLayout = null;
        target.ll_nodata = null;
    }
}
