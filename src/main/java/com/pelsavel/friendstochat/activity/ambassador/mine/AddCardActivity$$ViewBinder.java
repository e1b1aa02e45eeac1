/*
 * Looks up each of the eight views an AddCardActivity needs by resource id, casts it to its
 * declared type and stores it in the matching package-visible field of the target, while unbind
 * clears the same fields. bind must run before the activity touches any of these fields. Every
 * lookup is a required one, so a layout lacking one of these ids makes bind fail instead of
 * leaving that field null.
 */
package com.pelsavel.friendstochat.activity.ambassador.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pelsavel.friendstochat.R;
import com.pelsavel.friendstochat.view.MyEditText;
import com.pelsavel.friendstochat.view.MyTitleView;

public class AddCardActivity$$ViewBinder<T extends AddCardActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each cast call also gets the id and a field
    // description, used to describe the field if the found view has the wrong type.
    View view;
    view = finder.findRequiredView(source, R.id.MyTitle, "field 'MyTitle'");
    target.MyTitle = (MyTitleView) finder.castView(view, R.id.MyTitle, "field 'MyTitle'");
    view = finder.findRequiredView(source, R.id.myedit_namecard, "field 'myeditNamecard'");
    target.myeditNamecard = (TextView) finder.castView(view, R.id.myedit_namecard, "field 'myeditNamecard'");
    view = finder.findRequiredView(source, R.id.myedit_bankname, "field 'myeditBankname'");
    target.myeditBankname = (MyEditText) finder.castView(view, R.id.myedit_bankname, "field 'myeditBankname'");
    view = finder.findRequiredView(source, R.id.myedit_bankcard, "field 'myeditBankcard'");
    target.myeditBankcard = (MyEditText) finder.castView(view, R.id.myedit_bankcard, "field 'myeditBankcard'");
    view = finder.findRequiredView(source, R.id.myedit_bankaddress, "field 'myedit_bankaddress'");
    target.myedit_bankaddress = (MyEditText) finder.castView(view, R.id.myedit_bankaddress, "field 'myedit_bankaddress'");
    view = finder.findRequiredView(source, R.id.switch_default, "field 'switchDefault'");
    target.switchDefault = (Switch) finder.castView(view, R.id.switch_default, "field 'switchDefault'");
    view = finder.findRequiredView(source, R.id.ll_cardview, "field 'llCardview'");
    target.llCardview = (LinearLayout) finder.castView(view, R.id.ll_cardview, "field 'llCardview'");
    view = finder.findRequiredView(source, R.id.tv_saveload, "field 'tvSaveload'");
    target.tvSaveload = (TextView) finder.castView(view, R.id.tv_saveload, "field 'tvSaveload'");
  }

  /**
   * Nulls exactly the eight fields bind set, so after unbinding the target keeps no references to
   * the views.
   */
  @Override
  public void unbind(T target) {
    target.MyTitle = null;
    target.myeditNamecard = null;
    target.myeditBankname = null;
    target.myeditBankcard = null;
    target.myedit_bankaddress = null;
    target.switchDefault = null;
    target.llCardview = null;
    target.tvSaveload = null;
  }
}
