/*
 * Looks up the eleven views a MineAccountInfoActivity uses by resource id, casts each to its
 * declared type and assigns it to the matching package-visible field, while unbind sets the same
 * fields back to null. Binding has to happen before the activity reads any of these fields. Every
 * lookup is required, so a layout missing one of these ids makes bind fail instead of leaving a
 * null field behind.
 */
package com.pelsavel.friendstochat.activity.ambassador.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pelsavel.friendstochat.R;
import com.pelsavel.friendstochat.view.MyTitleView;

public class MineAccountInfoActivity$$ViewBinder<T extends MineAccountInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for each lookup. The cast call also gets the id and the field
    // description, so an error caused by a view of the wrong type can name the field it was meant
    // for.
    View view;
    view = finder.findRequiredView(source, R.id.MyTitle, "field 'MyTitle'");
    target.MyTitle = (MyTitleView) finder.castView(view, R.id.MyTitle, "field 'MyTitle'");
    view = finder.findRequiredView(source, R.id.tv_balance, "field 'tvBalance'");
    target.tvBalance = (TextView) finder.castView(view, R.id.tv_balance, "field 'tvBalance'");
    view = finder.findRequiredView(source, R.id.tv_withdrawal, "field 'tvWithdrawal'");
    target.tvWithdrawal = (TextView) finder.castView(view, R.id.tv_withdrawal, "field 'tvWithdrawal'");
    view = finder.findRequiredView(source, R.id.ll_detail, "field 'llDetail'");
    target.llDetail = (LinearLayout) finder.castView(view, R.id.ll_detail, "field 'llDetail'");
    view = finder.findRequiredView(source, R.id.tv_bindscard, "field 'tvBindscard'");
    target.tvBindscard = (TextView) finder.castView(view, R.id.tv_bindscard, "field 'tvBindscard'");
    view = finder.findRequiredView(source, R.id.ll_bindscard, "field 'llBindscard'");
    target.llBindscard = (LinearLayout) finder.castView(view, R.id.ll_bindscard, "field 'llBindscard'");
    // The lookups run in this fixed order, so the first id missing from the layout ends binding
    // there, and the fields after it are not assigned.
    view = finder.findRequiredView(source, R.id.ll_bank_card, "field 'llBankCard'");
    target.llBankCard = (LinearLayout) finder.castView(view, R.id.ll_bank_card, "field 'llBankCard'");
    view = finder.findRequiredView(source, R.id.tv_realname, "field 'tvRealname'");
    target.tvRealname = (TextView) finder.castView(view, R.id.tv_realname, "field 'tvRealname'");
    view = finder.findRequiredView(source, R.id.ll_withdrawal_rules, "field 'llWithdrawalRules'");
    target.llWithdrawalRules = (LinearLayout) finder.castView(view, R.id.ll_withdrawal_rules, "field 'llWithdrawalRules'");
    view = finder.findRequiredView(source, R.id.tv_idcode, "field 'tvIdcode'");
    target.tvIdcode = (TextView) finder.castView(view, R.id.tv_idcode, "field 'tvIdcode'");
    view = finder.findRequiredView(source, R.id.ll_withdrawal_record, "field 'llWithdrawalRecord'");
    target.llWithdrawalRecord = (LinearLayout) finder.castView(view, R.id.ll_withdrawal_record, "field 'llWithdrawalRecord'");
  }

  /**
   * Clears the same eleven fields bind assigned, so the activity no longer holds its views once
   * unbound.
   */
  @Override
  public void unbind(T target) {
    target.MyTitle = null;
    target.tvBalance = null;
    target.tvWithdrawal = null;
    target.llDetail = null;
    target.tvBindscard = null;
    target.llBindscard = null;
    target.llBankCard = null;
    target.tvRealname = null;
    target.llWithdrawalRules = null;
    target.tvIdcode = null;
    target.llWithdrawalRecord = null;
  }
}
