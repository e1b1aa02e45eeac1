/*
 * Connects the views of the order detail screen to the activity's fields. bind looks up each view
 * by its resource id in the source, casts it to the field's type and stores it on the target.
 * unbind clears the same nineteen fields. ButterKnife.bind(activity) reaches bind, so each field
 * is set before the activity's init code uses it. The quoted string passed with each id names the
 * field and appears in the error when a lookup or cast fails.
 */
package com.pelsavel.friendstochat.fragment.main.MineFragments.Order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pelsavel.friendstochat.R;
import com.pelsavel.friendstochat.view.MyTitleView;

/**
 * The type bound lets the binder assign the activity's package-private fields directly, which
 * works because both classes are in the same package.
 */
public class MyOrderDetailActivity$$ViewBinder<T extends MyOrderDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView throws instead of returning null when the layout lacks an id, so a layout
    // change that drops any of these views fails at bind time rather than later in a setText call.
    View view;
    view = finder.findRequiredView(source, R.id.MyTitle, "field 'MyTitle'");
    // castView fails if the view found under this id is not a MyTitleView, which keeps the field's
    // declared type in step with the layout.
    target.MyTitle = (MyTitleView) finder.castView(view, R.id.MyTitle, "field 'MyTitle'");
    view = finder.findRequiredView(source, R.id.tv_ordername, "field 'tvOrdername'");
    target.tvOrdername = (TextView) finder.castView(view, R.id.tv_ordername, "field 'tvOrdername'");
    view = finder.findRequiredView(source, R.id.tv_orderprice, "field 'tvOrderprice'");
    target.tvOrderprice = (TextView) finder.castView(view, R.id.tv_orderprice, "field 'tvOrderprice'");
    view = finder.findRequiredView(source, R.id.tv_ordercostprice, "field 'tvOrdercostprice'");
    target.tvOrdercostprice = (TextView) finder.castView(view, R.id.tv_ordercostprice, "field 'tvOrdercostprice'");
    view = finder.findRequiredView(source, R.id.tv_ugold, "field 'tvUgold'");
    target.tvUgold = (TextView) finder.castView(view, R.id.tv_ugold, "field 'tvUgold'");
    view = finder.findRequiredView(source, R.id.tv_upean, "field 'tvUpean'");
    target.tvUpean = (TextView) finder.castView(view, R.id.tv_upean, "field 'tvUpean'");
    view = finder.findRequiredView(source, R.id.tv_freight, "field 'tvFreight'");
    target.tvFreight = (TextView) finder.castView(view, R.id.tv_freight, "field 'tvFreight'");
    view = finder.findRequiredView(source, R.id.tv_combined, "field 'tvCombined'");
    target.tvCombined = (TextView) finder.castView(view, R.id.tv_combined, "field 'tvCombined'");
    view = finder.findRequiredView(source, R.id.tv_createtime, "field 'tvCreatetime'");
    target.tvCreatetime = (TextView) finder.castView(view, R.id.tv_createtime, "field 'tvCreatetime'");
    view = finder.findRequiredView(source, R.id.tv_paytime, "field 'tvPaytime'");
    target.tvPaytime = (TextView) finder.castView(view, R.id.tv_paytime, "field 'tvPaytime'");
    view = finder.findRequiredView(source, R.id.tv_ordernum, "field 'tvOrdernum'");
    target.tvOrdernum = (TextView) finder.castView(view, R.id.tv_ordernum, "field 'tvOrdernum'");
    view = finder.findRequiredView(source, R.id.iv_toidicon, "field 'ivToidicon'");
    // This is the only ImageView bound here; the activity loads a circle-cropped icon into it.
    target.ivToidicon = (ImageView) finder.castView(view, R.id.iv_toidicon, "field 'ivToidicon'");
    view = finder.findRequiredView(source, R.id.tv_toid, "field 'tvToid'");
    target.tvToid = (TextView) finder.castView(view, R.id.tv_toid, "field 'tvToid'");
    view = finder.findRequiredView(source, R.id.tv_paytype, "field 'tvPaytype'");
    target.tvPaytype = (TextView) finder.castView(view, R.id.tv_paytype, "field 'tvPaytype'");
    view = finder.findRequiredView(source, R.id.tv_state, "field 'tvState'");
    target.tvState = (TextView) finder.castView(view, R.id.tv_state, "field 'tvState'");
    view = finder.findRequiredView(source, R.id.tv_operation, "field 'tvOperation'");
    target.tvOperation = (TextView) finder.castView(view, R.id.tv_operation, "field 'tvOperation'");
    view = finder.findRequiredView(source, R.id.ll_operation, "field 'llOperation'");
    // llOperation and llReason are LinearLayouts rather than TextViews because the activity
    // toggles their visibility as whole rows.
    target.llOperation = (LinearLayout) finder.castView(view, R.id.ll_operation, "field 'llOperation'");
    view = finder.findRequiredView(source, R.id.tv_reason, "field 'tvReason'");
    target.tvReason = (TextView) finder.castView(view, R.id.tv_reason, "field 'tvReason'");
    view = finder.findRequiredView(source, R.id.ll_reason, "field 'llReason'");
    target.llReason = (LinearLayout) finder.castView(view, R.id.ll_reason, "field 'llReason'");
  }

  @Override
  public void unbind(T target) {
    target.MyTitle = null;
    target.tvOrdername = null;
    target.tvOrderprice = null;
    target.tvOrdercostprice = null;
    target.tvUgold = null;
    target.tvUpean = null;
    target.tvFreight = null;
    target.tvCombined = null;
    target.tvCreatetime = null;
    target.tvPaytime = null;
    target.tvOrdernum = null;
    target.ivToidicon = null;
    target.tvToid = null;
    target.tvPaytype = null;
    target.tvState = null;
    target.tvOperation = null;
    target.llOperation = null;
    target.tvReason = null;
    target.llReason = null;
  }
}
