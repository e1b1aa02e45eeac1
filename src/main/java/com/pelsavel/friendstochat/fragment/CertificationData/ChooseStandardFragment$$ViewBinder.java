/*
 * Wires the fragment's view fields to the views in an inflated layout, and clears them again. bind
 * looks up each of the 21 ids in source through the finder and stores the cast view on the target.
 * The finder raises an exception when a view is absent or has the wrong class, and the quoted
 * field name only labels that error. unbind sets the same 21 fields back to null. bind must run
 * before the fragment reads any of these fields, and unbind ends their use.
 */
package com.pelsavel.friendstochat.fragment.CertificationData;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pelsavel.friendstochat.R;

/**
 * The type parameter lets this binder write the fragment's package-private view fields directly,
 * for the fragment or any subclass of it.
 */
public class ChooseStandardFragment$$ViewBinder<T extends com.pelsavel.friendstochat.fragment.CertificationData.ChooseStandardFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each line does a required lookup followed by a checked cast. One missing id, or a view whose
   * class differs from its field, aborts the rest of the bind with an exception, and the fields
   * assigned before it stay set.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.tvFragment = (TextView) finder.castView((View)finder.findRequiredView(source, R.id.tv_fragment, "field 'tvFragment'"), R.id.tv_fragment, "field 'tvFragment'");
    target.tvToJump = (TextView) finder.castView((View)finder.findRequiredView(source, R.id.tv_toJump, "field 'tvToJump'"), R.id.tv_toJump, "field 'tvToJump'");
    target.llNlyq = (LinearLayout) finder.castView((View)finder.findRequiredView(source, R.id.ll_nlyq, "field 'llNlyq'"), R.id.ll_nlyq, "field 'llNlyq'");
    target.llDfsr = (LinearLayout) finder.castView((View)finder.findRequiredView(source, R.id.ll_dfsr, "field 'llDfsr'"), R.id.ll_dfsr, "field 'llDfsr'");
    target.llXlyq = (LinearLayout) finder.castView((View)finder.findRequiredView(source, R.id.ll_xlyq, "field 'llXlyq'"), R.id.ll_xlyq, "field 'llXlyq'");
    target.llTqgzt = (LinearLayout) finder.castView((View)finder.findRequiredView(source, R.id.ll_tqgzt, "field 'llTqgzt'"), R.id.ll_tqgzt, "field 'llTqgzt'");
    target.llZnqk = (LinearLayout) finder.castView((View)finder.findRequiredView(source, R.id.ll_znqk, "field 'llZnqk'"), R.id.ll_znqk, "field 'llZnqk'");
    target.llFcqk = (LinearLayout) finder.castView((View)finder.findRequiredView(source, R.id.ll_fcqk, "field 'llFcqk'"), R.id.ll_fcqk, "field 'llFcqk'");
    target.llDqyq = (LinearLayout) finder.castView((View)finder.findRequiredView(source, R.id.ll_dqyq, "field 'llDqyq'"), R.id.ll_dqyq, "field 'llDqyq'");
    target.llYjwt = (LinearLayout) finder.castView((View)finder.findRequiredView(source, R.id.ll_yjwt, "field 'llYjwt'"), R.id.ll_yjwt, "field 'llYjwt'");
    target.llXywt = (LinearLayout) finder.castView((View)finder.findRequiredView(source, R.id.ll_xywt, "field 'llXywt'"), R.id.ll_xywt, "field 'llXywt'");
    target.saveData = (RelativeLayout) finder.castView((View)finder.findRequiredView(source, R.id.save_data, "field 'saveData'"), R.id.save_data, "field 'saveData'");
    target.tvNlyq = (TextView) finder.castView((View)finder.findRequiredView(source, R.id.tv_nlyq, "field 'tvNlyq'"), R.id.tv_nlyq, "field 'tvNlyq'");
    target.tvDfsr = (TextView) finder.castView((View)finder.findRequiredView(source, R.id.tv_dfsr, "field 'tvDfsr'"), R.id.tv_dfsr, "field 'tvDfsr'");
    target.tvXlyq = (TextView) finder.castView((View)finder.findRequiredView(source, R.id.tv_xlyq, "field 'tvXlyq'"), R.id.tv_xlyq, "field 'tvXlyq'");
    target.tvTqgzt = (TextView) finder.castView((View)finder.findRequiredView(source, R.id.tv_tqgzt, "field 'tvTqgzt'"), R.id.tv_tqgzt, "field 'tvTqgzt'");
    target.tvZnqk = (TextView) finder.castView((View)finder.findRequiredView(source, R.id.tv_znqk, "field 'tvZnqk'"), R.id.tv_znqk, "field 'tvZnqk'");
    target.tvFcyq = (TextView) finder.castView((View)finder.findRequiredView(source, R.id.tv_fcyq, "field 'tvFcyq'"), R.id.tv_fcyq, "field 'tvFcyq'");
    target.tvDqyq = (TextView) finder.castView((View)finder.findRequiredView(source, R.id.tv_dqyq, "field 'tvDqyq'"), R.id.tv_dqyq, "field 'tvDqyq'");
    target.tvYjyq = (TextView) finder.castView((View)finder.findRequiredView(source, R.id.tv_yjyq, "field 'tvYjyq'"), R.id.tv_yjyq, "field 'tvYjyq'");
    target.tvXyyq = (TextView) finder.castView((View)finder.findRequiredView(source, R.id.tv_xyyq, "field 'tvXyyq'"), R.id.tv_xyyq, "field 'tvXyyq'");
  }

  /**
   * Nulls every field that bind assigned, so the fragment no longer holds these views; any read of
   * one after this gives null.
   */
  @Override
  public void unbind(T target) {
    target.tvFragment = null;
    target.tvToJump = null;
    target.llNlyq = null;
    target.llDfsr = null;
    target.llXlyq = null;
    target.llTqgzt = null;
    target.llZnqk = null;
    target.llFcqk = null;
    target.llDqyq = null;
    target.llYjwt = null;
    target.llXywt = null;
    target.saveData = null;
    target.tvNlyq = null;
    target.tvDfsr = null;
    target.tvXlyq = null;
    target.tvTqgzt = null;
    target.tvZnqk = null;
    target.tvFcyq = null;
    target.tvDqyq = null;
    target.tvYjyq = null;
    target.tvXyyq = null;
  }
}
