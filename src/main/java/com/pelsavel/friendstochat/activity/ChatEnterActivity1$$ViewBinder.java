/*
 * Binds the chat activity's views to its fields. bind looks up each required view by resource id
 * in the source, casts it to the field's type and stores it on the target. For the send button and
 * the photo, file and location rows it also attaches a debouncing click listener that forwards to
 * the target's onViewClicked. unbind clears every field that bind set. bind must run before the
 * activity touches any of these fields, which is why ChatEnterActivity1.init(Bundle) calls
 * ButterKnife.bind first.
 */
package com.pelsavel.friendstochat.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelsavel.friendstochat.R;
import com.pelsavel.friendstochat.chat.view.IndicatorView;
import com.pelsavel.friendstochat.chat.view.RecordButton;
import com.pelsavel.friendstochat.chat.view.StateButton;
import com.pelsavel.friendstochat.chat.view.WrapContentHeightViewPager;
import com.pelsavel.friendstochat.view.MyTitleView;

/**
 * Generic over T so that the same binder serves ChatEnterActivity1 and any subclass of it, with
 * each field written directly on the target instance.
 */
public class ChatEnterActivity1$$ViewBinder<T extends ChatEnterActivity1> implements ButterKnife.ViewBinder<T> {
    /**
     * Called once per bind; the order of the lookups below does not matter, because each one is
     * independent of the others.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView throws rather than returning null when the id is not in the inflated
        // layout, and castView throws when the view has the wrong type; the description string
        // names the field in either error.
        target.MyTitle = (MyTitleView) finder.castView((View) finder.findRequiredView(source, R.id.MyTitle, "field 'MyTitle'"), R.id.MyTitle, "field 'MyTitle'");
        target.mRvChat = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_chat_list, "field 'mRvChat'"), R.id.rv_chat_list, "field 'mRvChat'");
        target.mSwipeRefresh = (SwipeRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.swipe_chat, "field 'mSwipeRefresh'"), R.id.swipe_chat, "field 'mSwipeRefresh'");
        target.ivAudio = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.ivAudio, "field 'ivAudio'"), R.id.ivAudio, "field 'ivAudio'");
        target.etContent = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_content, "field 'etContent'"), R.id.et_content, "field 'etContent'");
        target.btnAudio = (RecordButton) finder.castView((View) finder.findRequiredView(source, R.id.btnAudio, "field 'btnAudio'"), R.id.btnAudio, "field 'btnAudio'");
        target.ivEmo = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.ivEmo, "field 'ivEmo'"), R.id.ivEmo, "field 'ivEmo'");
        target.ivAdd = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.ivAdd, "field 'ivAdd'"), R.id.ivAdd, "field 'ivAdd'");
        // The view is kept in a local so that the same instance both fills the field and receives
        // the listener; the description names the field and the method so that a missing view
        // reports both.
        View view = (View) finder.findRequiredView(source, R.id.btn_send, "field 'btnSend' and method 'onViewClicked'");
        target.btnSend = (StateButton) finder.castView(view, R.id.btn_send, "field 'btnSend'");
        // DebouncingOnClickListener ignores a second click that arrives before the first one has
        // been processed, so a double tap on send emits only one message.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All four clickable views share onViewClicked, which tells them apart by view id.
                target.onViewClicked(v);
            }
        });
        target.llContent = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.llContent, "field 'llContent'"), R.id.llContent, "field 'llContent'");
        target.vpEmoji = (WrapContentHeightViewPager) finder.castView((View) finder.findRequiredView(source, R.id.vp_emoji, "field 'vpEmoji'"), R.id.vp_emoji, "field 'vpEmoji'");
        target.indEmoji = (IndicatorView) finder.castView((View) finder.findRequiredView(source, R.id.ind_emoji, "field 'indEmoji'"), R.id.ind_emoji, "field 'indEmoji'");
        target.homeEmoji = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.home_emoji, "field 'homeEmoji'"), R.id.home_emoji, "field 'homeEmoji'");
        target.ivPhoto = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.ivPhoto, "field 'ivPhoto'"), R.id.ivPhoto, "field 'ivPhoto'");
        // Same pattern as the send button: the view feeds both the field and the click forwarding.
        View view1 = (View) finder.findRequiredView(source, R.id.rlPhoto, "field 'rlPhoto' and method 'onViewClicked'");
        target.rlPhoto = (RelativeLayout) finder.castView(view1, R.id.rlPhoto, "field 'rlPhoto'");
        // A photo-row click ends in onViewClicked's rlPhoto case, which opens the gallery picker.
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ivFile = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.ivFile, "field 'ivFile'"), R.id.ivFile, "field 'ivFile'");
        // A file-row click ends in onViewClicked's rlFile case, which starts the camera capture.
        View view3 = (View) finder.findRequiredView(source, R.id.rlFile, "field 'rlFile' and method 'onViewClicked'");
        target.rlFile = (RelativeLayout) finder.castView(view3, R.id.rlFile, "field 'rlFile'");
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ivLocation = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.ivLocation, "field 'ivLocation'"), R.id.ivLocation, "field 'ivLocation'");
        // Same field-plus-listener pattern for the location row.
        View view4 = (View) finder.findRequiredView(source, R.id.rlLocation, "field 'rlLocation' and method 'onViewClicked'");
        target.rlLocation = (RelativeLayout) finder.castView(view4, R.id.rlLocation, "field 'rlLocation'");
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The remaining views are plain field bindings with no listeners; the activity attaches
        // its own listeners to some of them (ll_userdetail, ll_chatcountdown, ll_sendgift,
        // iv_complaints) in init and initEvent.
        target.bottomLayout = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.bottom_layout, "field 'bottomLayout'"), R.id.bottom_layout, "field 'bottomLayout'");
        target.mLlEmotion = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.rlEmotion, "field 'mLlEmotion'"), R.id.rlEmotion, "field 'mLlEmotion'");
        target.llAdd = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.llAdd, "field 'llAdd'"), R.id.llAdd, "field 'llAdd'");
        target.llServiceview = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_serviceview, "field 'llServiceview'"), R.id.ll_serviceview, "field 'llServiceview'");
        target.ll_userdetail = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_userdetail, "field 'll_userdetail'"), R.id.ll_userdetail, "field 'll_userdetail'");
        target.ll_chatcountdown = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_chatcountdown, "field 'll_chatcountdown'"), R.id.ll_chatcountdown, "field 'll_chatcountdown'");
        target.ll_sendgift = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_sendgift, "field 'll_sendgift'"), R.id.ll_sendgift, "field 'll_sendgift'");
        target.iv_sex_intention = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_sex_intention, "field 'iv_sex_intention'"), R.id.iv_sex_intention, "field 'iv_sex_intention'");
        target.tv_age_intention = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_age_intention, "field 'tv_age_intention'"), R.id.tv_age_intention, "field 'tv_age_intention'");
        target.tv_age_occupation = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_age_occupation, "field 'tv_age_occupation'"), R.id.tv_age_occupation, "field 'tv_age_occupation'");
        target.tv_age_liveaddress = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_age_liveaddress, "field 'tv_age_liveaddress'"), R.id.tv_age_liveaddress, "field 'tv_age_liveaddress'");
        target.tv_age_marriageExpire = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_age_marriageExpire, "field 'tv_age_marriageExpire'"), R.id.tv_age_marriageExpire, "field 'tv_age_marriageExpire'");
        target.tv_reciprocal = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_reciprocal, "field 'tv_reciprocal'"), R.id.tv_reciprocal, "field 'tv_reciprocal'");
        target.iv_complaints = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_complaints, "field 'iv_complaints'"), R.id.iv_complaints, "field 'iv_complaints'");
    }

    /**
     * Nulls every field that bind set, so the activity keeps no view references after teardown.
     * The click listeners stay attached to the views themselves.
     */
    @Override
    public void unbind(T target) {
        // Each assignment mirrors one binding in bind; a new binding added above needs a matching
        // line here.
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
        target.llServiceview = null;
        target.ll_userdetail = null;
        target.ll_chatcountdown = null;
        target.ll_sendgift = null;
        target.iv_sex_intention = null;
        target.tv_age_intention = null;
        target.tv_age_occupation = null;
        target.tv_age_liveaddress = null;
        target.tv_age_marriageExpire = null;
        target.tv_reciprocal = null;
        target.iv_complaints = null;
    }
}
