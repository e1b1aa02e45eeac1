/*
 * Connects the about screen's view fields to its inflated layout through ButterKnife's Finder, and
 * detaches them again. bind looks up each required view by resource id, casts it to the field's
 * declared type and assigns it. unbind sets the same seven fields back to null. The description
 * string passed with each lookup names the field, so a missing view or a wrong type fails with
 * that field named in the error.
 */
package com.pelsavel.friendstochat.fragment.main.MineFragments.Feedback;

import android.view.View;

import butterknife.ButterKnife;

import com.pelsavel.friendstochat.R;

public class AboutUsActivity$$ViewBinder<T extends AboutUsActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One View variable is reused for every lookup. Each lookup is followed by a cast against
        // the same id before the next lookup overwrites it.
        View view;
        view = finder.findRequiredView(source, R.id.MyTitle, "field 'MyTitle'");
        target.MyTitle = finder.castView(view, R.id.MyTitle, "field 'MyTitle'");
        view = finder.findRequiredView(source, R.id.iv_icon_app, "field 'ivIconApp'");
        target.ivIconApp = finder.castView(view, R.id.iv_icon_app, "field 'ivIconApp'");
        view = finder.findRequiredView(source, R.id.tv_appname, "field 'tvAppname'");
        target.tvAppname = finder.castView(view, R.id.tv_appname, "field 'tvAppname'");
        view = finder.findRequiredView(source, R.id.tv_newversion, "field 'tvNewversion'");
        target.tvNewversion = finder.castView(view, R.id.tv_newversion, "field 'tvNewversion'");
        view = finder.findRequiredView(source, R.id.ll_check_newversion, "field 'llCheckNewversion'");
        target.llCheckNewversion = finder.castView(view, R.id.ll_check_newversion, "field 'llCheckNewversion'");
        view = finder.findRequiredView(source, R.id.ll_fwxy, "field 'll_fwxy'");
        target.ll_fwxy = finder.castView(view, R.id.ll_fwxy, "field 'll_fwxy'");
        view = finder.findRequiredView(source, R.id.ll_bmxy, "field 'll_bmxy'");
        target.ll_bmxy = finder.castView(view, R.id.ll_bmxy, "field 'll_bmxy'");
    }

    @Override
    public void unbind(T target) {
        // Must mirror the fields set in bind, so the activity stops holding views from a torn-down
        // hierarchy.
        target.MyTitle = null;
        target.ivIconApp = null;
        target.tvAppname = null;
        target.tvNewversion = null;
        target.llCheckNewversion = null;
        target.ll_fwxy = null;
        target.ll_bmxy = null;
    }
}
