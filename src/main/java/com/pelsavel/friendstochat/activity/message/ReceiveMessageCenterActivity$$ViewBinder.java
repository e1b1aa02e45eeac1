/*
 * Connects the seven view fields of ReceiveMessageCenterActivity to their layout views through
 * ButterKnife. bind looks up each id in the source, casts the view to the field's type and assigns
 * it; unbind clears the same fields. bind must run before the activity uses any of these fields,
 * and the fields, ids and types here must stay in step with the activity and its layout.
 */
package com.pelsavel.friendstochat.activity.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelsavel.friendstochat.R;
import com.pelsavel.friendstochat.view.MyTitleView;
import com.pelsavel.friendstochat.view.XRecyclerView.XRecyclerContentLayout;

public class ReceiveMessageCenterActivity$$ViewBinder<T extends ReceiveMessageCenterActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView makes binding fail with an error naming the quoted field when the id is
        // absent, so a layout that drops one of these ids fails at bind time rather than leaving a
        // null field.
        view = finder.findRequiredView(source, R.id.MyTitle, "field 'MyTitle'");
        target.MyTitle = finder.<MyTitleView>castView(view, R.id.MyTitle, "field 'MyTitle'");
        view = finder.findRequiredView(source, R.id.recyclerViews, "field 'recyclerViews'");
        target.recyclerViews = finder.<XRecyclerContentLayout>castView(view, R.id.recyclerViews, "field 'recyclerViews'");
        view = finder.findRequiredView(source, R.id.iv_notdata, "field 'ivNotdata'");
        target.ivNotdata = finder.<ImageView>castView(view, R.id.iv_notdata, "field 'ivNotdata'");
        view = finder.findRequiredView(source, R.id.tv_nodata, "field 'tvNodata'");
        target.tvNodata = finder.<TextView>castView(view, R.id.tv_nodata, "field 'tvNodata'");
        view = finder.findRequiredView(source, R.id.ll_nodata, "field 'llNodata'");
        target.llNodata = finder.<LinearLayout>castView(view, R.id.ll_nodata, "field 'llNodata'");
        view = finder.findRequiredView(source, R.id.loading, "field 'loading'");
        target.loading = finder.<RelativeLayout>castView(view, R.id.loading, "field 'loading'");
        view = finder.findRequiredView(source, R.id.refreshLayout, "field 'mRefreshLayout'");
        target.mRefreshLayout = finder.<SmartRefreshLayout>castView(view, R.id.refreshLayout, "field 'mRefreshLayout'");
    }

    @Override
    public void unbind(T target) {
        // After unbind every field is null again, so no code may use these views once the binding
        // is released.
        target.MyTitle = null;
        target.recyclerViews = null;
        target.ivNotdata = null;
        target.tvNodata = null;
        target.llNodata = null;
        target.loading = null;
        target.mRefreshLayout = null;
    }
}
