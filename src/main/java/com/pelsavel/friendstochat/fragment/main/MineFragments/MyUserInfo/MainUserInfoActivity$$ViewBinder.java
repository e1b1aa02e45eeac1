/*
 * Binds MainUserInfoActivity's title bar, the support TabLayout, the custom tab strip, the
 * ViewPager and the loading container to their layout views through ButterKnife. Each lookup is
 * required, so a missing id or a view of the wrong type fails at bind time with the field named.
 * unbind clears all five references so the activity no longer points at the old views.
 */
package com.pelsavel.friendstochat.fragment.main.MineFragments.MyUserInfo;

import android.view.View;

import butterknife.ButterKnife;

import com.pelsavel.friendstochat.R;

public class MainUserInfoActivity$$ViewBinder<T extends MainUserInfoActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.MyTitle, "field 'MyTitle'");
        target.MyTitle = finder.castView(view, R.id.MyTitle, "field 'MyTitle'");
        view = finder.findRequiredView(source, R.id.tableLayout, "field 'tableLayout'");
        target.tableLayout = finder.castView(view, R.id.tableLayout, "field 'tableLayout'");
        view = finder.findRequiredView(source, R.id.ctl_tab, "field 'ctlTab'");
        target.ctlTab = finder.castView(view, R.id.ctl_tab, "field 'ctlTab'");
        view = finder.findRequiredView(source, R.id.viewPager, "field 'mViewPager'");
        target.mViewPager = finder.castView(view, R.id.viewPager, "field 'mViewPager'");
        view = finder.findRequiredView(source, R.id.loading, "field 'loading'");
        target.loading = finder.castView(view, R.id.loading, "field 'loading'");
    }

    @Override
    public void unbind(T target) {
        target.MyTitle = null;
        target.tableLayout = null;
        target.ctlTab = null;
        target.mViewPager = null;
        target.loading = null;
    }
}
