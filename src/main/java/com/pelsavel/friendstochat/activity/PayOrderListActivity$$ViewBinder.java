/*
 * Connects the activity's view fields to their layout views and later releases them. bind finds
 * each view by its resource id in the source through ButterKnife's Finder and casts it to the
 * field's type. unbind sets the same eleven fields back to null. The class is in the activity's
 * package so it can assign those package-level fields directly, and bind must run before unbind.
 */
package com.pelsavel.friendstochat.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pelsavel.friendstochat.R;
import com.pelsavel.friendstochat.view.MyTitleView;
import com.pelsavel.friendstochat.view.RelativeRadioGroup;

public class PayOrderListActivity$$ViewBinder<T extends PayOrderListActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // One local is reused for every lookup, and each result is cast and stored before the next
        // lookup overwrites it.
        View view;
        // findRequiredView fails instead of returning null when the id is absent, and the quoted
        // text names the field in that error, so binding stops at the first id the layout lacks.
        view = finder.findRequiredView(source, R.id.MyTitle, "field 'MyTitle'");
        target.MyTitle = finder.castView(view, R.id.MyTitle, "field 'MyTitle'");
        view = finder.findRequiredView(source, R.id.tv_payprice, "field 'tvPayprice'");
        target.tvPayprice = finder.castView(view, R.id.tv_payprice, "field 'tvPayprice'");
        view = finder.findRequiredView(source, R.id.tv_countdown, "field 'tvCountdown'");
        target.tvCountdown = finder.castView(view, R.id.tv_countdown, "field 'tvCountdown'");
        view = finder.findRequiredView(source, R.id.ll_wxpay, "field 'llWxpay'");
        target.llWxpay = finder.castView(view, R.id.ll_wxpay, "field 'llWxpay'");
        view = finder.findRequiredView(source, R.id.ll_yuepay, "field 'llYuepay'");
        target.llYuepay = finder.castView(view, R.id.ll_yuepay, "field 'llYuepay'");
        view = finder.findRequiredView(source, R.id.ll_bank_card, "field 'llBankCard'");
        target.llBankCard = finder.castView(view, R.id.ll_bank_card, "field 'llBankCard'");
        view = finder.findRequiredView(source, R.id.rb_wx, "field 'rbWx'");
        target.rbWx = finder.castView(view, R.id.rb_wx, "field 'rbWx'");
        view = finder.findRequiredView(source, R.id.rb_ye, "field 'rbYe'");
        target.rbYe = finder.castView(view, R.id.rb_ye, "field 'rbYe'");
        view = finder.findRequiredView(source, R.id.rb_yhk, "field 'rbYhk'");
        target.rbYhk = finder.castView(view, R.id.rb_yhk, "field 'rbYhk'");
        view = finder.findRequiredView(source, R.id.login_radiogroup, "field 'loginRadiogroup'");
        target.loginRadiogroup = finder.castView(view, R.id.login_radiogroup, "field 'loginRadiogroup'");
        view = finder.findRequiredView(source, R.id.ll_order_payment, "field 'llOrderPayment'");
        target.llOrderPayment = finder.castView(view, R.id.ll_order_payment, "field 'llOrderPayment'");
    }

    @Override
    public void unbind(T target) {
        // Dropping the references lets the views be released once the activity is done with them;
        // any field read after this is null.
        target.MyTitle = null;
        target.tvPayprice = null;
        target.tvCountdown = null;
        target.llWxpay = null;
        target.llYuepay = null;
        target.llBankCard = null;
        target.rbWx = null;
        target.rbYe = null;
        target.rbYhk = null;
        target.loginRadiogroup = null;
        target.llOrderPayment = null;
    }
}
