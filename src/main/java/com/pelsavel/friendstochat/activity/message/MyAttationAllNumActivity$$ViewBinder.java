/*
 * Wires the four views of the follow-list screen into the fields of MyAttationAllNumActivity
 * through ButterKnife, and clears them again on unbind.
 */
package com.pelsavel.friendstochat.activity.message;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.pelsavel.friendstochat.R;
import com.pelsavel.friendstochat.view.MyTitleView;
import com.pelsavel.friendstochat.view.TabView.SegmentTabLayout;

public class MyAttationAllNumActivity$$ViewBinder<T extends MyAttationAllNumActivity>
        implements ButterKnife.ViewBinder<T> {
    /**
     * Each id is looked up in source and cast to its field's type. findRequiredView fails with the
     * quoted field description when the id is absent, so all four views must exist in the layout.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.MyTitle, "field 'MyTitle'");
        target.MyTitle = finder.castView(view, R.id.MyTitle, "field 'MyTitle'");
        view = finder.findRequiredView(source, R.id.tabLayout_1, "field 'tabLayout_1'");
        target.tabLayout_1 = finder.castView(view, R.id.tabLayout_1, "field 'tabLayout_1'");
        view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
        target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
        view = finder.findRequiredView(source, R.id.loading, "field 'loading'");
        target.loading = finder.castView(view, R.id.loading, "field 'loading'");
    }

    /**
     * Nulls the same four fields so the destroyed activity no longer holds its views.
     */
    @Override
    public void unbind(T target) {
        target.MyTitle = null;
        target.tabLayout_1 = null;
        target.viewPager = null;
        target.loading = null;
    }
}
