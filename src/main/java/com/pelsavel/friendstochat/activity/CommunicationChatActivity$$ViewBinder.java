/*
 * Fills the five view fields of a CommunicationChatActivity from its layout and clears them again.
 * bind finds each view by its resource id through the Finder, which requires the view to be
 * present, and casts it to the field's declared type. unbind sets the same fields to null so the
 * activity stops holding the views.
 */
package com.pelsavel.friendstochat.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelsavel.friendstochat.R;
import com.pelsavel.friendstochat.view.MyTitleView;
import com.pelsavel.friendstochat.view.XRecyclerView.XRecyclerContentLayout;

public class CommunicationChatActivity$$ViewBinder<T extends CommunicationChatActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The text argument names the field, so any error raised for a missing id or a wrong view
        // type identifies which field failed.
        view = finder.findRequiredView(source, R.id.MyTitle, "field 'MyTitle'");
        target.MyTitle = finder.castView(view, R.id.MyTitle, "field 'MyTitle'");
        view = finder.findRequiredView(source, R.id.recyclerViews, "field 'recyclerViews'");
        target.recyclerViews = finder.castView(view, R.id.recyclerViews, "field 'recyclerViews'");
        view = finder.findRequiredView(source, R.id.loading, "field 'loading'");
        target.loading = finder.castView(view, R.id.loading, "field 'loading'");
        view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
        target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
        view = finder.findRequiredView(source, R.id.tv_nodata, "field 'tv_nodata'");
        target.tv_nodata = finder.castView(view, R.id.tv_nodata, "field 'tv_nodata'");
    }

    @Override
    public void unbind(T target) {
        // Must clear exactly the fields bind assigns; a field added to bind but not here would
        // keep its view after unbind.
        target.MyTitle = null;
        target.recyclerViews = null;
        target.loading = null;
        target.refreshLayout = null;
        target.tv_nodata = null;
    }
}
