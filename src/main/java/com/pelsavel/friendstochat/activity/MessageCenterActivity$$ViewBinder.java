/*
 * Wires MessageCenterActivity's six view fields to their layout views and releases them again.
 * bind looks up each view by id in source, fails with the quoted field name if the id is absent,
 * and casts the view to the field's type. unbind clears the same fields so the activity no longer
 * holds the views. bind must run before the activity touches any of these fields.
 */
package com.pelsavel.friendstochat.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.pelsavel.friendstochat.R;
import com.pelsavel.friendstochat.view.MyTitleView;

public class MessageCenterActivity$$ViewBinder<T extends MessageCenterActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView reports a missing id using the field description, and castView reports a
    // type mismatch, for example if the R.id.MyTitle view were not a MyTitleView.
    target.MyTitle = (MyTitleView) finder.castView((View) finder.findRequiredView(source, R.id.MyTitle, "field 'MyTitle'"), R.id.MyTitle, "field 'MyTitle'");
    target.llSysmessage = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_sysmessage, "field 'llSysmessage'"), R.id.ll_sysmessage, "field 'llSysmessage'");
    target.ivAddFriend = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.iv_addfriend, "field 'ivAddFriend'"), R.id.iv_addfriend, "field 'ivAddFriend'");
    target.llFacilitat = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_facilitat, "field 'llFacilitat'"), R.id.ll_facilitat, "field 'llFacilitat'");
    target.llNotification = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_notification, "field 'llNotification'"), R.id.ll_notification, "field 'llNotification'");
    target.llAttentionNum = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_attentionNum, "field 'llAttentionNum'"), R.id.ll_attentionNum, "field 'llAttentionNum'");
  }

  @Override
  public void unbind(T target) {
    // Every field set in bind needs a matching null here, or that view stays referenced after
    // unbind.
    target.MyTitle = null;
    target.llSysmessage = null;
    target.ivAddFriend = null;
    target.llFacilitat = null;
    target.llNotification = null;
    target.llAttentionNum = null;
  }
}
