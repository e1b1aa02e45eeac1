/*
 * Generated ButterKnife binder for the VIP recommendation screen: bind looks up five required
 * views by id in the source, casts each to its field's type and assigns it to the activity. unbind
 * sets the same five fields back to null.
 */
package com.pelsavel.friendstochat.activity.ambassador;

import android.view.View;

import butterknife.ButterKnife;

import com.pelsavel.friendstochat.R;

public class AmbassadorRecommendedLibraryActivity$$ViewBinder<T extends AmbassadorRecommendedLibraryActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView fails with the quoted field description if the id is absent from the
        // source, so every bound field is non-null after bind returns.
        target.MyTitle = finder.castView(
                (View) finder.findRequiredView(source, R.id.MyTitle, "field 'MyTitle'"), R.id.MyTitle,
                "field 'MyTitle'");
        target.recyclerViews = finder.castView((View)finder.findRequiredView(source,R.id.recyclerViews,"field 'recyclerViews'"),R.id.recyclerViews,"field 'recyclerViews'");
        target.llNodata = finder.castView((View)finder.findRequiredView(source,R.id.ll_nodata,"field 'llNodata'"),R.id.ll_nodata,"field 'llNodata'");
        target.loading = finder.castView((View)finder.findRequiredView(source,R.id.loading,"field 'loading'"),R.id.loading,"field 'loading'");
        target.refreshLayout = finder.castView((View)finder.findRequiredView(source,R.id.refreshLayout,"field 'refreshLayout'"),R.id.refreshLayout,"field 'refreshLayout'");

    }

    @Override
    public void unbind(T target) {
        // After unbind, any access to these fields on the target throws a NullPointerException
        // until bind runs again.
        target.MyTitle = null;
        target.recyclerViews = null;
        target.llNodata = null;
        target.loading = null;
        target.refreshLayout = null;
    }
}
