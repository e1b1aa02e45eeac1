/*
 * ButterKnife binder that connects TaskSquareFragment's view fields to views in its inflated
 * layout. bind looks up each required id in the source view, casts it to the field's declared type
 * and assigns it. unbind sets the same fifteen fields back to null. The fragment calls bind from
 * onCreateView and unbind from onDestroyView, and its handler checks rvView for null to tell
 * whether the fields are currently bound.
 */
package com.pelsavel.friendstochat.fragment.ambassador;

import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelsavel.friendstochat.R;
import com.pelsavel.friendstochat.view.TabView.CommonTabLayout;
import com.pelsavel.friendstochat.view.XRecyclerView.XRecyclerContentLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class TaskSquareFragment$$ViewBinder<T extends TaskSquareFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with an error naming the quoted field when the id is absent, and
        // castView does the same when the view is not of the field's type. So a layout change that
        // drops or retypes one of these ids shows up on the first bind rather than as a later
        // null.
        target.llWalltop = finder.castView((View) finder.findRequiredView(source,
                R.id.ll_walltop, "field 'llWalltop'"), R.id.ll_walltop, "field 'llWalltop'");
        target.rvView2 = finder.castView((View) finder.findRequiredView(source,
                R.id.rv_view2, "field 'rvView2'"), R.id.rv_view2, "field 'rvView2'");
        target.llHappiness = finder.castView((View) finder.findRequiredView(source, R.id.ll_happiness,
                "field 'llHappiness'"), R.id.ll_happiness, "field 'llHappiness'");
        target.tvViprecommend = finder.castView((View) finder.findRequiredView(source, R.id.tv_viprecommend, "field 'tvViprecommend'"), R.id.tv_viprecommend, "field 'tvViprecommend'");
        target.tvShapenum = finder.castView((View) finder.findRequiredView(source, R.id.tv_shapenum, "field 'tvShapenum'"), R.id.tv_shapenum, "field 'tvShapenum'");
        target.rvView = finder.castView((View) finder.findRequiredView(source, R.id.rv_view, "field 'rvView'"), R.id.rv_view, "field 'rvView'");
        target.magicIndicator = finder.castView((View) finder.findRequiredView(source, R.id.magic_indicator, "field 'magicIndicator'"), R.id.magic_indicator, "field 'magicIndicator'");
        target.llMagicIndicator = finder.castView((View) finder.findRequiredView(source, R.id.ll_magic_indicator, "field 'llMagicIndicator'"), R.id.ll_magic_indicator, "field 'llMagicIndicator'");
        // Field names and ids differ here and for refreshLayout1: recyclerViews1 binds
        // R.id.recyclerViews and refreshLayout1 binds R.id.refreshLayout.
        target.recyclerViews1 = finder.castView((View) finder.findRequiredView(source, R.id.recyclerViews, "field 'recyclerViews1'"), R.id.recyclerViews, "field 'recyclerViews1'");
        target.llNodata = finder.castView((View) finder.findRequiredView(source, R.id.ll_nodata, "field 'llNodata'"), R.id.ll_nodata, "field 'llNodata'");
        target.loading = finder.castView((View) finder.findRequiredView(source, R.id.loading, "field 'loading'"), R.id.loading, "field 'loading'");
        target.refreshLayout1 = finder.castView((View) finder.findRequiredView(source, R.id.refreshLayout,
                "field 'refreshLayout1'"), R.id.refreshLayout, "field 'refreshLayout1'");
        target.nsvBottomview = finder.castView((View) finder.findRequiredView(source, R.id.nsv_bottomview,
                "field 'nsvBottomview'"), R.id.nsv_bottomview, "field 'nsvBottomview'");
        target.tlTab2 = finder.castView((View) finder.findRequiredView(source, R.id.tl_tab2,
                "field 'tlTab2'"), R.id.tl_tab2, "field 'tlTab2'");
        target.iv_test = finder.castView((View) finder.findRequiredView(source, R.id.iv_test,
                "field 'iv_test'"), R.id.iv_test, "field 'iv_test'");
    }

    @Override
    public void unbind(T target) {
        // Clearing these references releases the old views after onDestroyView, while the fragment
        // keeps its own cached root view and binds it again on the next onCreateView.
        target.llWalltop = null;
        target.rvView2 = null;
        target.llHappiness = null;
        target.tvViprecommend = null;
        target.tvShapenum = null;
        target.rvView = null;
        target.magicIndicator = null;
        target.llMagicIndicator = null;
        target.recyclerViews1 = null;
        target.llNodata = null;
        target.loading = null;
        target.refreshLayout1 = null;
        target.nsvBottomview = null;
        target.tlTab2 = null;
        target.iv_test = null;
    }
}
