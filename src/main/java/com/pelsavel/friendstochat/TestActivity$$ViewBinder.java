/*
 * Binds the chat screen's layout views to the activity's fields, wires click handling for four of
 * them, and clears the fields again on unbind. bind looks up each id in source through the finder,
 * casts the view to the field's declared type and stores it on target. The send button and the
 * photo, file and location rows also get a debouncing click listener that forwards to
 * target.onViewClicked. unbind nulls the same 27 fields that bind sets, so it belongs after a bind
 * on the same target.
 */
package com.pelsavel.friendstochat;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class TestActivity$$ViewBinder<T extends TestActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView throws, naming the field in the given description, when the id is
        // missing from source, so every id listed here must exist in the layout. castView reuses
        // that description if the view is not of the field's type.
        target.MyTitle = finder.castView((View) finder.findRequiredView(source, R.id.MyTitle, "field 'MyTitle'"), R.id.MyTitle, "field 'MyTitle'");
        target.mRvChat = finder.castView((View) finder.findRequiredView(source, R.id.rv_chat_list, "field 'mRvChat'"), R.id.rv_chat_list, "field 'mRvChat'");
        target.mSwipeRefresh = finder.castView((View) finder.findRequiredView(source, R.id.swipe_chat, "field 'mSwipeRefresh'"), R.id.swipe_chat, "field 'mSwipeRefresh'");
        target.ivAudio = finder.castView((View) finder.findRequiredView(source, R.id.ivAudio, "field 'ivAudio'"), R.id.ivAudio, "field 'ivAudio'");
        target.etContent = finder.castView((View) finder.findRequiredView(source, R.id.et_content, "field 'etContent'"), R.id.et_content, "field 'etContent'");
        target.btnAudio = finder.castView((View) finder.findRequiredView(source, R.id.btnAudio, "field 'btnAudio'"), R.id.btnAudio, "field 'btnAudio'");
        target.ivEmo = finder.castView((View) finder.findRequiredView(source, R.id.ivEmo, "field 'ivEmo'"), R.id.ivEmo, "field 'ivEmo'");
        target.ivAdd = finder.castView((View) finder.findRequiredView(source, R.id.ivAdd, "field 'ivAdd'"), R.id.ivAdd, "field 'ivAdd'");
        // Looked up once and used twice, as the field and as the click source, which is why the
        // description names both the field and onViewClicked.
        View view = (View) finder.findRequiredView(source, R.id.btn_send, "field 'btnSend' and method 'onViewClicked'");
        target.btnSend = finder.castView(view, R.id.btn_send, "field 'btnSend'");
        // ButterKnife's debouncing listener drops a click that arrives while an earlier debounced
        // click is still pending, so a quick double tap reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All four clickable views share onViewClicked, which tells them apart by view id;
                // the location row has no case there, so its clicks have no effect.
                target.onViewClicked(v);
            }
        });
        target.llContent = finder.castView((View) finder.findRequiredView(source, R.id.llContent, "field 'llContent'"), R.id.llContent, "field 'llContent'");
        target.vpEmoji = finder.castView((View) finder.findRequiredView(source, R.id.vp_emoji, "field 'vpEmoji'"), R.id.vp_emoji, "field 'vpEmoji'");
        target.indEmoji = finder.castView((View) finder.findRequiredView(source, R.id.ind_emoji, "field 'indEmoji'"), R.id.ind_emoji, "field 'indEmoji'");
        target.homeEmoji = finder.castView((View) finder.findRequiredView(source, R.id.home_emoji, "field 'homeEmoji'"), R.id.home_emoji, "field 'homeEmoji'");
        target.ivPhoto = finder.castView((View) finder.findRequiredView(source, R.id.ivPhoto, "field 'ivPhoto'"), R.id.ivPhoto, "field 'ivPhoto'");
        // Same pattern as the send button: one lookup feeds both the rlPhoto field and its
        // listener.
        View view2 = (View) finder.findRequiredView(source, R.id.rlPhoto, "field 'rlPhoto' and method 'onViewClicked'");
        target.rlPhoto = finder.castView(view2, R.id.rlPhoto, "field 'rlPhoto'");
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ivFile = finder.castView((View) finder.findRequiredView(source, R.id.ivFile, "field 'ivFile'"), R.id.ivFile, "field 'ivFile'");
        // The file row's click reaches onViewClicked, where it opens the camera rather than a file
        // picker.
        View view3 = (View) finder.findRequiredView(source, R.id.rlFile, "field 'rlFile' and method 'onViewClicked'");
        target.rlFile = finder.castView(view3, R.id.rlFile, "field 'rlFile'");
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ivLocation = finder.castView((View) finder.findRequiredView(source, R.id.ivLocation, "field 'ivLocation'"), R.id.ivLocation, "field 'ivLocation'");
        // The location row is bound and clickable, but onViewClicked has no branch for its id.
        View view4 = (View) finder.findRequiredView(source, R.id.rlLocation, "field 'rlLocation' and method 'onViewClicked'");
        target.rlLocation = finder.castView(view4, R.id.rlLocation, "field 'rlLocation'");
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.bottomLayout = finder.castView((View) finder.findRequiredView(source, R.id.bottom_layout, "field 'bottomLayout'"), R.id.bottom_layout, "field 'bottomLayout'");
        target.mLlEmotion = finder.castView((View) finder.findRequiredView(source, R.id.rlEmotion, "field 'mLlEmotion'"), R.id.rlEmotion, "field 'mLlEmotion'");
        target.llAdd = finder.castView((View) finder.findRequiredView(source, R.id.llAdd, "field 'llAdd'"), R.id.llAdd, "field 'llAdd'");
        // These profile views are bound like the rest and so must also exist in the layout, or
        // bind throws before it finishes.
        target.iv_sex_intention = finder.castView((View) finder.findRequiredView(source, R.id.iv_sex_intention, "field 'iv_sex_intention'"), R.id.iv_sex_intention, "field 'iv_sex_intention'");
        target.tv_age_intention = finder.castView((View) finder.findRequiredView(source, R.id.tv_age_intention, "field 'tv_age_intention'"), R.id.tv_age_intention, "field 'tv_age_intention'");
        target.tv_age_occupation = finder.castView((View) finder.findRequiredView(source, R.id.tv_age_occupation, "field 'tv_age_occupation'"), R.id.tv_age_occupation, "field 'tv_age_occupation'");
        target.tv_age_liveaddress = finder.castView((View) finder.findRequiredView(source, R.id.tv_age_liveaddress, "field 'tv_age_liveaddress'"), R.id.tv_age_liveaddress, "field 'tv_age_liveaddress'");
        target.tv_age_marriageExpire = finder.castView((View) finder.findRequiredView(source, R.id.tv_age_marriageExpire, "field 'tv_age_marriageExpire'"), R.id.tv_age_marriageExpire, "field 'tv_age_marriageExpire'");
    }

    /**
     * Releases the view references so the activity no longer holds the view tree; the click
     * listeners set in bind stay on the views themselves.
     */
    @Override
    public void unbind(T target) {
        // Every field assigned in bind is nulled here, including those whose views still carry
        // click listeners.
        target.MyTitle = null;
        target.mRvChat = null;
        target.mSwipeRefresh = null;
        target.ivAudio = null;
        target.etContent = null;
        target.btnAudio = null;
        target.ivEmo = null;
        target.ivAdd = null;
        target.btnSend = null;
        target.llContent = null;
        target.vpEmoji = null;
        target.indEmoji = null;
        target.homeEmoji = null;
        target.ivPhoto = null;
        target.rlPhoto = null;
        target.ivFile = null;
        target.rlFile = null;
        target.ivLocation = null;
        target.rlLocation = null;
        target.bottomLayout = null;
        target.mLlEmotion = null;
        target.llAdd = null;
        target.iv_sex_intention = null;
        target.tv_age_intention = null;
        target.tv_age_occupation = null;
        target.tv_age_liveaddress = null;
        target.tv_age_marriageExpire = null;
    }
}
