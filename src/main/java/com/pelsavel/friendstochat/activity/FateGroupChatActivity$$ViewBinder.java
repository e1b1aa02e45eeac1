/*
 * Connects each view in the group chat layout to a field of FateGroupChatActivity, and sends taps
 * on the send button and on the photo, file and location rows to its onViewClicked method. bind
 * looks up each id in the given source, casts the view to the field's type and stores it. unbind
 * sets the same fields back to null. bind must run before the activity reads any of these fields;
 * after unbind, reading one yields null.
 */
package com.pelsavel.friendstochat.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelsavel.friendstochat.R;

/**
 * Because the type parameter is bounded by FateGroupChatActivity, this binder also serves any
 * subclass, which inherits the same fields and click method.
 */
public class FateGroupChatActivity$$ViewBinder<T extends FateGroupChatActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * finder decides how ids are resolved inside source, so the same steps work whatever object
   * holds the inflated layout. Every lookup is a required one: an id missing from the layout, or a
   * view of the wrong type, makes ButterKnife throw. So a bind that returns has filled every field
   * it assigns.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string is used only in the error message when this view is missing or cannot
    // be cast.
    view = finder.findRequiredView(source, R.id.MyTitle, "field 'MyTitle'");
    target.MyTitle = finder.castView(view, R.id.MyTitle, "field 'MyTitle'");
    // Field names and ids differ in several places, such as mRvChat for rv_chat_list and
    // mSwipeRefresh for swipe_chat, so search by id when changing the layout.
    view = finder.findRequiredView(source, R.id.rv_chat_list, "field 'mRvChat'");
    target.mRvChat = finder.castView(view, R.id.rv_chat_list, "field 'mRvChat'");
    view = finder.findRequiredView(source, R.id.swipe_chat, "field 'mSwipeRefresh'");
    target.mSwipeRefresh = finder.castView(view, R.id.swipe_chat, "field 'mSwipeRefresh'");
    view = finder.findRequiredView(source, R.id.ivAudio, "field 'ivAudio'");
    target.ivAudio = finder.castView(view, R.id.ivAudio, "field 'ivAudio'");
    view = finder.findRequiredView(source, R.id.et_content, "field 'etContent'");
    target.etContent = finder.castView(view, R.id.et_content, "field 'etContent'");
    view = finder.findRequiredView(source, R.id.btnAudio, "field 'btnAudio'");
    target.btnAudio = finder.castView(view, R.id.btnAudio, "field 'btnAudio'");
    view = finder.findRequiredView(source, R.id.ivEmo, "field 'ivEmo'");
    target.ivEmo = finder.castView(view, R.id.ivEmo, "field 'ivEmo'");
    view = finder.findRequiredView(source, R.id.ivAdd, "field 'ivAdd'");
    target.ivAdd = finder.castView(view, R.id.ivAdd, "field 'ivAdd'");
    // The description names both the field and the click method, because this same view also gets
    // a listener just below.
    view = finder.findRequiredView(source, R.id.btn_send, "field 'btnSend' and method 'onViewClicked'");
    target.btnSend = finder.castView(view, R.id.btn_send, "field 'btnSend'");
    // DebouncingOnClickListener ignores further clicks until the main thread has re-enabled it
    // after the current one, so a fast double tap on send reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        // The four clickable rows share this single handler, and onViewClicked tells them apart by
        // view id.
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.llContent, "field 'llContent'");
    target.llContent = finder.castView(view, R.id.llContent, "field 'llContent'");
    view = finder.findRequiredView(source, R.id.vp_emoji, "field 'vpEmoji'");
    target.vpEmoji = finder.castView(view, R.id.vp_emoji, "field 'vpEmoji'");
    view = finder.findRequiredView(source, R.id.ind_emoji, "field 'indEmoji'");
    target.indEmoji = finder.castView(view, R.id.ind_emoji, "field 'indEmoji'");
    view = finder.findRequiredView(source, R.id.home_emoji, "field 'homeEmoji'");
    target.homeEmoji = finder.castView(view, R.id.home_emoji, "field 'homeEmoji'");
    view = finder.findRequiredView(source, R.id.ivPhoto, "field 'ivPhoto'");
    target.ivPhoto = finder.castView(view, R.id.ivPhoto, "field 'ivPhoto'");
    view = finder.findRequiredView(source, R.id.rlPhoto, "field 'rlPhoto' and method 'onViewClicked'");
    target.rlPhoto = finder.castView(view, R.id.rlPhoto, "field 'rlPhoto'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ivFile, "field 'ivFile'");
    target.ivFile = finder.castView(view, R.id.ivFile, "field 'ivFile'");
    view = finder.findRequiredView(source, R.id.rlFile, "field 'rlFile' and method 'onViewClicked'");
    target.rlFile = finder.castView(view, R.id.rlFile, "field 'rlFile'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ivLocation, "field 'ivLocation'");
    target.ivLocation = finder.castView(view, R.id.ivLocation, "field 'ivLocation'");
    view = finder.findRequiredView(source, R.id.rlLocation, "field 'rlLocation' and method 'onViewClicked'");
    target.rlLocation = finder.castView(view, R.id.rlLocation, "field 'rlLocation'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.bottom_layout, "field 'bottomLayout'");
    target.bottomLayout = finder.castView(view, R.id.bottom_layout, "field 'bottomLayout'");
    // The field mLlEmotion is bound to the rlEmotion id, so a rename on either side must keep this
    // pairing in step.
    view = finder.findRequiredView(source, R.id.rlEmotion, "field 'mLlEmotion'");
    target.mLlEmotion = finder.castView(view, R.id.rlEmotion, "field 'mLlEmotion'");
    view = finder.findRequiredView(source, R.id.llAdd, "field 'llAdd'");
    target.llAdd = finder.castView(view, R.id.llAdd, "field 'llAdd'");
    view = finder.findRequiredView(source, R.id.iv_sex_intention, "field 'iv_sex_intention'");
    target.iv_sex_intention = finder.castView(view, R.id.iv_sex_intention, "field 'iv_sex_intention'");
    view = finder.findRequiredView(source, R.id.tv_age_intention, "field 'tv_age_intention'");
    target.tv_age_intention = finder.castView(view, R.id.tv_age_intention, "field 'tv_age_intention'");
    view = finder.findRequiredView(source, R.id.tv_age_occupation, "field 'tv_age_occupation'");
    target.tv_age_occupation = finder.castView(view, R.id.tv_age_occupation, "field 'tv_age_occupation'");
    view = finder.findRequiredView(source, R.id.tv_age_liveaddress, "field 'tv_age_liveaddress'");
    target.tv_age_liveaddress = finder.castView(view, R.id.tv_age_liveaddress, "field 'tv_age_liveaddress'");
    view = finder.findRequiredView(source, R.id.tv_age_marriageExpire, "field 'tv_age_marriageExpire'");
    target.tv_age_marriageExpire = finder.castView(view, R.id.tv_age_marriageExpire, "field 'tv_age_marriageExpire'");
    view = finder.findRequiredView(source, R.id.ll_imageview, "field 'll_imageview'");
    target.ll_imageview = finder.castView(view, R.id.ll_imageview, "field 'll_imageview'");
    view = finder.findRequiredView(source, R.id.tv_onlinenum, "field 'tv_onlinenum'");
    target.tv_onlinenum = finder.castView(view, R.id.tv_onlinenum, "field 'tv_onlinenum'");
    view = finder.findRequiredView(source, R.id.ll_detail, "field 'll_detail'");
    target.ll_detail = finder.castView(view, R.id.ll_detail, "field 'll_detail'");
    view = finder.findRequiredView(source, R.id.ll_imageviewgroup, "field 'll_imageviewgroup'");
    target.ll_imageviewgroup = finder.castView(view, R.id.ll_imageviewgroup, "field 'll_imageviewgroup'");
    view = finder.findRequiredView(source, R.id.ll_detail2, "field 'll_detail2'");
    target.ll_detail2 = finder.castView(view, R.id.ll_detail2, "field 'll_detail2'");
    view = finder.findRequiredView(source, R.id.hsllview, "field 'hsllview'");
    target.hsllview = finder.castView(view, R.id.hsllview, "field 'hsllview'");
    view = finder.findRequiredView(source, R.id.hsllview2, "field 'hsllview2'");
    target.hsllview2 = finder.castView(view, R.id.hsllview2, "field 'hsllview2'");
    view = finder.findRequiredView(source, R.id.viewsclick2, "field 'viewsclick2'");
    // viewsclick and viewsclick2 are stored as plain View, so no cast step is needed for them.
    target.viewsclick2 = view;
    view = finder.findRequiredView(source, R.id.viewsclick, "field 'viewsclick'");
    target.viewsclick = view;
  }

  /**
   * Clears each field that bind assigned, so the activity stops holding references to its views.
   * The click listeners set in bind remain attached to the views themselves.
   */
  @Override public void unbind(T target) {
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
    target.ll_imageview = null;
    target.tv_onlinenum = null;
    target.ll_detail = null;
    target.ll_imageviewgroup = null;
    target.ll_detail2 = null;
    target.hsllview = null;
    target.hsllview2 = null;
    target.viewsclick2 = null;
    target.viewsclick = null;
  }
}
