/*
 * Connects each view field of MyOrderDetailsActivity to its layout view by resource id, and clears
 * those fields again. bind looks up each id in source through the ButterKnife finder, casts the
 * view, and stores it on target. unbind sets the same 21 fields back to null. The activity calls
 * ButterKnife.bind(this) in init, so every field that its initView and handler use is filled
 * before they run.
 */
package com.pelsavel.friendstochat.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.pelsavel.friendstochat.R;

/**
 * ButterKnife finds this binder by its MyOrderDetailsActivity$$ViewBinder name, so renaming or
 * moving it breaks binding for the activity; T is bound to the activity so the field writes
 * compile.
 */
public class MyOrderDetailsActivity$$ViewBinder<T extends MyOrderDetailsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of calls follows the same pattern: findRequiredView fails with the quoted field
   * description if the id is absent from source, and castView casts to the declared type of the
   * field being assigned.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string appears only in the error ButterKnife raises, so it should match the
    // field name if a field is renamed.
    view = finder.findRequiredView(source, R.id.MyTitle, "field 'MyTitle'");
    target.MyTitle = finder.castView(view, R.id.MyTitle, "field 'MyTitle'");
    view = finder.findRequiredView(source, R.id.tv_countdown, "field 'tvCountdown'");
    target.tvCountdown = finder.castView(view, R.id.tv_countdown, "field 'tvCountdown'");
    view = finder.findRequiredView(source, R.id.ll_phoneservice, "field 'llPhoneservice'");
    target.llPhoneservice = finder.castView(view, R.id.ll_phoneservice, "field 'llPhoneservice'");
    view = finder.findRequiredView(source, R.id.tv_order_title, "field 'tvOrderTitle'");
    target.tvOrderTitle = finder.castView(view, R.id.tv_order_title, "field 'tvOrderTitle'");
    view = finder.findRequiredView(source, R.id.tv_original_price, "field 'tvOriginalPrice'");
    target.tvOriginalPrice = finder.castView(view, R.id.tv_original_price, "field 'tvOriginalPrice'");
    view = finder.findRequiredView(source, R.id.tv_present_price, "field 'tvPresentPrice'");
    target.tvPresentPrice = finder.castView(view, R.id.tv_present_price, "field 'tvPresentPrice'");
    view = finder.findRequiredView(source, R.id.tv_available_ugold, "field 'tvAvailableUgold'");
    target.tvAvailableUgold = finder.castView(view, R.id.tv_available_ugold, "field 'tvAvailableUgold'");
    // The cast type comes from the field's declaration, not the id prefix: ivUbeadVisibility and
    // llOrderPrice are both TextView fields, so their layout views must be TextViews.
    view = finder.findRequiredView(source, R.id.iv_ubead_visibility, "field 'ivUbeadVisibility'");
    target.ivUbeadVisibility = finder.castView(view, R.id.iv_ubead_visibility, "field 'ivUbeadVisibility'");
    view = finder.findRequiredView(source, R.id.tv_available_ubeans, "field 'tvAvailableUbeans'");
    target.tvAvailableUbeans = finder.castView(view, R.id.tv_available_ubeans, "field 'tvAvailableUbeans'");
    view = finder.findRequiredView(source, R.id.iv_check_ubean, "field 'ivCheckUbean'");
    target.ivCheckUbean = finder.castView(view, R.id.iv_check_ubean, "field 'ivCheckUbean'");
    view = finder.findRequiredView(source, R.id.tv_totalprice, "field 'tvTotalprice'");
    target.tvTotalprice = finder.castView(view, R.id.tv_totalprice, "field 'tvTotalprice'");
    view = finder.findRequiredView(source, R.id.tv_available_ugold2, "field 'tvAvailableUgold2'");
    target.tvAvailableUgold2 = finder.castView(view, R.id.tv_available_ugold2, "field 'tvAvailableUgold2'");
    view = finder.findRequiredView(source, R.id.tv_available_ubeans2, "field 'tvAvailableUbeans2'");
    target.tvAvailableUbeans2 = finder.castView(view, R.id.tv_available_ubeans2, "field 'tvAvailableUbeans2'");
    view = finder.findRequiredView(source, R.id.tv_freight, "field 'tvFreight'");
    target.tvFreight = finder.castView(view, R.id.tv_freight, "field 'tvFreight'");
    view = finder.findRequiredView(source, R.id.tv_actual_cost, "field 'tvActualCost'");
    target.tvActualCost = finder.castView(view, R.id.tv_actual_cost, "field 'tvActualCost'");
    view = finder.findRequiredView(source, R.id.tv_order_serial_number, "field 'tvOrderSerialNumber'");
    target.tvOrderSerialNumber = finder.castView(view, R.id.tv_order_serial_number, "field 'tvOrderSerialNumber'");
    view = finder.findRequiredView(source, R.id.tv_order_object, "field 'tvOrderObject'");
    target.tvOrderObject = finder.castView(view, R.id.tv_order_object, "field 'tvOrderObject'");
    view = finder.findRequiredView(source, R.id.tv_order_time, "field 'tvOrderTime'");
    target.tvOrderTime = finder.castView(view, R.id.tv_order_time, "field 'tvOrderTime'");
    view = finder.findRequiredView(source, R.id.ll_order_price, "field 'llOrderPrice'");
    target.llOrderPrice = finder.castView(view, R.id.ll_order_price, "field 'llOrderPrice'");
    view = finder.findRequiredView(source, R.id.ll_order_payment, "field 'llOrderPayment'");
    target.llOrderPayment = finder.castView(view, R.id.ll_order_payment, "field 'llOrderPayment'");
    view = finder.findRequiredView(source, R.id.ll_chattofriend, "field 'llChattofriend'");
    target.llChattofriend = finder.castView(view, R.id.ll_chattofriend, "field 'llChattofriend'");
  }

  /**
   * Nulls exactly the fields that bind set, so the activity keeps no view references after
   * unbinding; any field added to bind needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.MyTitle = null;
    target.tvCountdown = null;
    target.llPhoneservice = null;
    target.tvOrderTitle = null;
    target.tvOriginalPrice = null;
    target.tvPresentPrice = null;
    target.tvAvailableUgold = null;
    target.ivUbeadVisibility = null;
    target.tvAvailableUbeans = null;
    target.ivCheckUbean = null;
    target.tvTotalprice = null;
    target.tvAvailableUgold2 = null;
    target.tvAvailableUbeans2 = null;
    target.tvFreight = null;
    target.tvActualCost = null;
    target.tvOrderSerialNumber = null;
    target.tvOrderObject = null;
    target.tvOrderTime = null;
    target.llOrderPrice = null;
    target.llOrderPayment = null;
    target.llChattofriend = null;
  }
}
