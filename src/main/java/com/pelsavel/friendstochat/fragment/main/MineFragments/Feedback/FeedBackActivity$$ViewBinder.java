/*
 * Wires FeedBackActivity's title bar, feedback text box and submit button to the inflated layout
 * through ButterKnife; unbind nulls those same three fields. Every lookup is required, so a layout
 * lacking one of these ids fails at bind time with the field name in the message.
 */
package com.pelsavel.friendstochat.fragment.main.MineFragments.Feedback;

import android.view.View;

import butterknife.ButterKnife;

import com.pelsavel.friendstochat.R;

public class FeedBackActivity$$ViewBinder<T extends FeedBackActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.MyTitle, "field 'MyTitle'");
        target.MyTitle = finder.castView(view, R.id.MyTitle, "field 'MyTitle'");
        view = finder.findRequiredView(source, R.id.edit_inputfeedback, "field 'editInputfeedback'");
        target.editInputfeedback = finder.castView(view, R.id.edit_inputfeedback, "field 'editInputfeedback'");
        view = finder.findRequiredView(source, R.id.tv_upload, "field 'tvUpload'");
        target.tvUpload = finder.castView(view, R.id.tv_upload, "field 'tvUpload'");
    }

    @Override
    public void unbind(T target) {
        target.MyTitle = null;
        target.editInputfeedback = null;
        target.tvUpload = null;
    }
}
