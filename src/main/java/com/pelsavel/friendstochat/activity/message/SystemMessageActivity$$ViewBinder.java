/*
 * Binds the views of SystemMessageActivity's layout to its fields. bind looks up each required id
 * on the source and casts it to the field's type. unbind sets the same seven fields back to null.
 * The activity's init triggers the binding through ButterKnife.bind before any of these fields are
 * used.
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

public class SystemMessageActivity$$ViewBinder<T extends SystemMessageActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Each lookup passes the id and a field description. ButterKnife uses that description in
        // its error if the layout lacks the id or the view has a different type.
        target.MyTitle=(MyTitleView)finder.castView((View)finder.findRequiredView(source,R.id.MyTitle,"field " +
                "'MyTitle'"),R.id.MyTitle,"field 'MyTitle'");
        target.recyclerViews=(XRecyclerContentLayout)finder.castView((View)finder.findRequiredView(source,R.id.recyclerViews,
                "field 'recyclerViews'"),R.id.recyclerViews,"field 'recyclerViews'");
        target.ivNotdata=(ImageView)finder.castView((View)finder.findRequiredView(source,R.id.iv_notdata,"field " +
                "'ivNotdata'"),R.id.iv_notdata,"field 'ivNotdata'");
        target.tvNodata=(TextView)finder.castView((View)finder.findRequiredView(source,R.id.tv_nodata,"field " +
                "'tvNodata'"),R.id.tv_nodata,"field 'tvNodata'");
        target.llNodata=(LinearLayout)finder.castView((View)finder.findRequiredView(source,R.id.ll_nodata,"field " +
                "'llNodata'"),R.id.ll_nodata,"field 'llNodata'");
        target.loading=(RelativeLayout)finder.castView((View)finder.findRequiredView(source,R.id.loading,"field " +
                "'loading'"),R.id.loading,"field 'loading'");
        // The layout id refreshLayout feeds mRefreshLayout; several ids differ from their field
        // names, so the id, not the name, decides which view is bound.
        target.mRefreshLayout=(SmartRefreshLayout)finder.castView((View)finder.findRequiredView(source,R.id.refreshLayout,
                "field 'mRefreshLayout'"),R.id.refreshLayout,"field 'mRefreshLayout'");
    }

    @Override
    public void unbind(T target) {
        // After unbind the activity holds no view references, and any later access to these fields
        // gives null.
        target.MyTitle = null;
        target.recyclerViews = null;
        target.ivNotdata = null;
        target.tvNodata = null;
        target.llNodata = null;
        target.loading = null;
        target.mRefreshLayout = null;
    }
}
