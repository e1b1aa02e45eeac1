/*
 * Wires the card-list activity's eight view fields to their layout views when the activity is
 * bound, and clears them on unbind. bind looks up each view by resource ID through the finder and
 * casts it to the field's type. unbind sets the same eight fields back to null.
 */
package com.pelsavel.friendstochat.activity.ambassador.mine;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelsavel.friendstochat.R;
import com.pelsavel.friendstochat.view.MyTitleView;

public class MineBindsCardsInfoActivity$$ViewBinder<T extends com.pelsavel.friendstochat.activity.ambassador.mine.MineBindsCardsInfoActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each lookup is a required one, so a layout missing any of these IDs fails here at bind time
     * rather than leaving a null field for later. The string names the field in that failure
     * message.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.MyTitle, "field 'MyTitle'");
        target.MyTitle = (MyTitleView) finder.castView(view, R.id.MyTitle, "field 'MyTitle'");
        view = finder.findRequiredView(source, R.id.recyclerViews, "field 'recyclerViews'");
        target.recyclerViews = (ListView) finder.castView(view, R.id.recyclerViews, "field 'recyclerViews'");
        view = finder.findRequiredView(source, R.id.btn_notdata, "field 'btnNotdata'");
        target.btnNotdata = (Button) finder.castView(view, R.id.btn_notdata, "field 'btnNotdata'");
        view = finder.findRequiredView(source, R.id.tv_nodata, "field 'tvNodata'");
        target.tvNodata = (TextView) finder.castView(view, R.id.tv_nodata, "field 'tvNodata'");
        view = finder.findRequiredView(source, R.id.ll_nodata, "field 'llNodata'");
        target.llNodata = (LinearLayout) finder.castView(view, R.id.ll_nodata, "field 'llNodata'");
        view = finder.findRequiredView(source, R.id.loading, "field 'loading'");
        target.loading = (RelativeLayout) finder.castView(view, R.id.loading, "field 'loading'");
        view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
        target.refreshLayout = (SmartRefreshLayout) finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
        view = finder.findRequiredView(source, R.id.ll_addbank, "field 'll_addbank'");
        target.ll_addbank = (LinearLayout) finder.castView(view, R.id.ll_addbank, "field 'll_addbank'");
    }

    /**
     * This must null exactly the fields that bind sets, so a binding added above needs its reset
     * here too. After unbinding, the target holds no references to the old views.
     */
    @Override
    public void unbind(T target) {
        target.MyTitle = null;
        target.recyclerViews = null;
        target.btnNotdata = null;
        target.tvNodata = null;
        target.llNodata = null;
        target.loading = null;
        target.refreshLayout = null;
        target.ll_addbank = null;
    }
}
