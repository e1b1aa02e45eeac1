/*
 * Connects the four view fields of FavoratesListActivity (title bar, tab strip, pager and loading
 * panel) to their ids in the activity layout and clears them again. bind requires each view to
 * exist and casts it to the field's type; unbind nulls all four, and the activity calls it from
 * onDestroy.
 */
package com.pelsavel.friendstochat.fragment.main.MessageFragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.pelsavel.friendstochat.R;
import com.pelsavel.friendstochat.view.MyTitleView;
import com.pelsavel.friendstochat.view.TabView.SegmentTabLayout;

public class FavoratesListActivity$$ViewBinder<T extends FavoratesListActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The quoted text names the field in the error raised when the id is missing or the view
        // has the wrong type.
        view = finder.findRequiredView(source, R.id.MyTitle, "field 'MyTitle'");
        target.MyTitle = (MyTitleView) finder.castView(view, R.id.MyTitle, "field 'MyTitle'");
        view = finder.findRequiredView(source, R.id.tabLayout_1, "field 'tabLayout_1'");
        target.tabLayout_1 = (SegmentTabLayout) finder.castView(view, R.id.tabLayout_1, "field 'tabLayout_1'");
        view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
        target.viewPager = (ViewPager) finder.castView(view, R.id.viewPager, "field 'viewPager'");
        view = finder.findRequiredView(source, R.id.loading, "field 'loading'");
        target.loading = (LinearLayout) finder.castView(view, R.id.loading, "field 'loading'");
    }

    @Override
    public void unbind(T target) {
        target.MyTitle = null;
        target.tabLayout_1 = null;
        target.viewPager = null;
        target.loading = null;
    }
}
