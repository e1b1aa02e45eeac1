/*
 * Shows a non-cancellable purchase dialog offering two options, filled from the first two
 * GoodsInfo entries. Each way of choosing an option (radio button, row or name label) sets
 * whatChioss to 0 or 1, clears and locks the text field, and hides the refresh control and
 * counter. Pressing ll_buy_send reports the choice, the field text and a status string to the
 * hosting Context, which must implement BackDataOperation, then dismisses. The refresh control
 * cycles message templates from the first entry's list into the text field.
 */
package com.pelsavel.friendstochat.chat.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.pelsavel.friendstochat.R;
import com.pelsavel.friendstochat.mode.GoodsInfo;
import com.pelsavel.friendstochat.tools.MyShowToast;
import com.pelsavel.friendstochat.tools.Utils;

import java.util.List;

public class MyBuyFeedBackDialog extends Dialog implements View.OnClickListener {
    Context mContext;
    private View ll_buy_send;
    private View rv_refresh_technique;
    private EditText edit_technique;
    private View rv_close;
    private View ll_checkone;
    private View ll_checktwo, ll_checkthree;
    private TextView tv_buy_send, tv_ref, tv_textnum;
    private LinearLayout rg_buy_type;
    private RadioButton rv_one;
    private RadioButton rv_two;
    private RadioButton rv_three;
    private TextView tv_price1;
    private TextView tv_price2;
    private TextView tv_price3, tv_first_timetip, tv_monthly_paymenttip, tv_nine_paymenttip;
    private TextView send_tv_txt1, send_tv_txt2, send_tv_txt3;
    TextView tv_first_price, tv_two_price, tv_three_price;
    private View ll_edittext;
    /**
     * Position in data.get(0).getList() shown by the refresh control; it starts at 0, so the first
     * refresh moves to entry 1.
     */
    int index = 0;
    /**
     * 999 means nothing chosen yet; sending is refused with a toast until a selection path sets it
     * to 0 or 1.
     */
    int whatChioss = 999;
    /**
     * Read only in the first text watcher, where false lets the empty-text warning for option 0
     * show.
     */
    boolean isFrist = false;
    /**
     * Recomputed on every send from the refresh control's visibility: "3" when visible, "0"
     * otherwise.
     */
    String audited = "3";
    BackDataOperation mBackData;
    String type;
    List<GoodsInfo> data;

    public MyBuyFeedBackDialog(Context context, int themeResId, String type, List<GoodsInfo> data) {
        super(context, themeResId);
        // The context must implement BackDataOperation, or construction fails with
        // ClassCastException; all send results go to it.
        mBackData = (BackDataOperation) context;
        this.type = type;
        this.data = data;
        mContext = context;
    }

    /**
     * initView must run before initEvent, because initView looks up the views and initEvent
     * attaches listeners to them.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_buy_feedback);
        setCanceledOnTouchOutside(false);
        initView();
        initEvent();
        initData();
    }

    private void initView() {
        ll_buy_send = findViewById(R.id.ll_buy_send);
        rv_refresh_technique = findViewById(R.id.rv_refresh_technique);
        edit_technique = findViewById(R.id.edit_technique);
        rv_close = findViewById(R.id.rv_close);
        ll_checkone = findViewById(R.id.ll_checkone);
        ll_checktwo = findViewById(R.id.ll_checktwo);
        ll_checkthree = findViewById(R.id.ll_checkthree);
        tv_buy_send = findViewById(R.id.tv_buy_send);
        tv_ref = findViewById(R.id.tv_ref);
        tv_textnum = findViewById(R.id.tv_textnum);
        rg_buy_type = findViewById(R.id.rg_buy_type);
        rv_one = findViewById(R.id.rv_one);
        rv_two = findViewById(R.id.rv_two);
        rv_three = findViewById(R.id.rv_three);
        tv_price1 = findViewById(R.id.tv_price1);
        tv_price2 = findViewById(R.id.tv_price2);
        tv_price3 = findViewById(R.id.tv_price3);
        tv_first_price = findViewById(R.id.tv_first_price);
        tv_first_timetip = findViewById(R.id.tv_first_timetip);
        tv_monthly_paymenttip = findViewById(R.id.tv_monthly_paymenttip);
        tv_nine_paymenttip = findViewById(R.id.tv_nine_paymenttip);
        send_tv_txt1 = findViewById(R.id.send_tv_txt1);
        send_tv_txt2 = findViewById(R.id.send_tv_txt2);
        send_tv_txt3 = findViewById(R.id.send_tv_txt3);
        tv_two_price = findViewById(R.id.tv_two_price);
        tv_three_price = findViewById(R.id.tv_three_price);
        ll_edittext = findViewById(R.id.ll_edittext);
        // setFlags replaces the paint's flags with exactly these two, so the original-price labels
        // draw struck through and anti-aliased.
        tv_price1.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        tv_price2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        tv_price3.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        // Only entries 0 and 1 are used and any further entries are ignored; with one entry the
        // second row keeps its layout text, and an empty list fills nothing.
        for (int i = 0; i < data.size(); i++) {
            GoodsInfo info = data.get(i);
            if (i == 0) {
                send_tv_txt1.setText(info.getGoodsName());//首付
                // The fourth argument passed to Utils.getUnti differs per row: "30" here and "90"
                // for the second entry.
                tv_first_price.setText(Utils.getUnti(info.getGoodsPrice(), info.getGoodsUnit(), info.getEffectTime(), "30"));
                tv_price1.setText(info.getOriginalCost() + "元");//不打折价格
                tv_first_timetip.setText(info.getGoodsDesc());//描述
            } else if (i == 1) {
                send_tv_txt2.setText(info.getGoodsName());//月付
                tv_two_price.setText(Utils.getUnti(info.getGoodsPrice(), info.getGoodsUnit(), info.getEffectTime(), "90"));
                tv_price2.setText(info.getOriginalCost() + "元");//不打折价格
                tv_monthly_paymenttip.setText(info.getGoodsDesc());//描述
            }
        }
        // The selection handlers set whatChioss before clearing the text, so this watcher sees the
        // new choice. Picking option 0 greys the send button and shows the toast, while picking
        // option 1 restores the main colour.
        edit_technique.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().equals("")) {
                    if (whatChioss == 0) {
                        if (!isFrist) {
                            ll_buy_send.setBackgroundResource(R.drawable.shape_chat_feedback_btn_graycolor);
                            MyShowToast.showShortToast(mContext, "请输入信使消息!");
                        }
                    } else {
                        ll_buy_send.setBackgroundResource(R.drawable.shape_chat_feedback_btn_maincolor);
                    }

                } else {
                    ll_buy_send.setBackgroundResource(R.drawable.shape_chat_feedback_btn_maincolor);
                }
            }
        });
    }

    private void initEvent() {
        rv_close.setOnClickListener(this);
        rv_refresh_technique.setOnClickListener(this);
        ll_checkone.setOnClickListener(this);
        ll_checktwo.setOnClickListener(this);
        ll_buy_send.setOnClickListener(this);
        send_tv_txt1.setOnClickListener(this);
        send_tv_txt2.setOnClickListener(this);
        send_tv_txt3.setOnClickListener(this);
        // rg_buy_type is a LinearLayout rather than a RadioGroup, so each listener unchecks the
        // other button by hand. Unchecking fires the other listener with false, which does
        // nothing.
        rv_one.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(final CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    ll_edittext.setVisibility(View.GONE);
                    rv_two.setChecked(false);
                    tv_first_timetip.setVisibility(View.VISIBLE);
                    tv_monthly_paymenttip.setVisibility(View.GONE);
                    tv_nine_paymenttip.setVisibility(View.GONE);
                    tv_buy_send.setText("立即开通");
                    whatChioss = 0;
                    edit_technique.setText("");
                    edit_technique.setHint("");
                    rv_refresh_technique.setVisibility(View.GONE);
                    tv_textnum.setVisibility(View.GONE);
                    // Stops the user from typing into the field once an option is picked.
                    edit_technique.setFocusable(false);
                }

            }
        });
        rv_two.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    ll_edittext.setVisibility(View.GONE);
                    rv_one.setChecked(false);
                    tv_first_timetip.setVisibility(View.GONE);
                    tv_monthly_paymenttip.setVisibility(View.VISIBLE);
                    tv_nine_paymenttip.setVisibility(View.GONE);
                    tv_buy_send.setText("立即开通");
                    whatChioss = 1;
                    edit_technique.setText("");
                    edit_technique.setHint("");
                    rv_refresh_technique.setVisibility(View.GONE);
                    tv_textnum.setVisibility(View.GONE);
                    edit_technique.setFocusable(false);
                }

            }
        });
        // A second watcher that runs on every change, including programmatic setText calls; it
        // shows the character count, e.g. "12 / 180".
        edit_technique.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                tv_textnum.setText(s.toString().length() + " / 180");
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.ll_buy_send:
                if (whatChioss == 999) {
                    MyShowToast.showShortToast(mContext, "请选择需要购买的服务");
                } else {
                    // Every path that sets whatChioss also hides the refresh control, so in the
                    // shown code a send reports "0".
                    if (rv_refresh_technique.getVisibility() == View.VISIBLE) {
                        audited = "3";
                    } else {
                        audited = "0";
                    }
                    // The text is the field's current contents, which the selection paths have
                    // cleared to "". The dialog closes only after the callback returns.
                    mBackData.setData(whatChioss, edit_technique.getText().toString(), audited);
                    dismiss();
                }

                break;
            // rv_one.setChecked(true) fires rv_one's listener only when the checked state changes,
            // so this case repeats the listener's steps to apply the same state when rv_one was
            // already checked.
            case R.id.ll_checkone://首付款
                ll_edittext.setVisibility(View.GONE);
                rv_one.setChecked(true);
                rv_two.setChecked(false);
                tv_first_timetip.setVisibility(View.VISIBLE);
                tv_monthly_paymenttip.setVisibility(View.GONE);
                tv_nine_paymenttip.setVisibility(View.GONE);
                edit_technique.setText("");
                edit_technique.setHint("");
                tv_buy_send.setText("立即开通");
                whatChioss = 0;
                rv_refresh_technique.setVisibility(View.GONE);
                tv_textnum.setVisibility(View.GONE);
                edit_technique.setFocusable(false);
                break;
            case R.id.ll_checktwo://月付
                ll_edittext.setVisibility(View.GONE);
                rv_two.setChecked(true);
                rv_one.setChecked(false);
                tv_first_timetip.setVisibility(View.GONE);
                tv_monthly_paymenttip.setVisibility(View.VISIBLE);
                tv_buy_send.setText("立即开通");
                edit_technique.setText("");
                edit_technique.setHint("");
                whatChioss = 1;
                rv_refresh_technique.setVisibility(View.GONE);
                tv_textnum.setVisibility(View.GONE);
                edit_technique.setFocusable(false);
                break;
            case R.id.rv_close:
                dismiss();
                break;
            // Cycles the index with wraparound: for a list of 3 it goes 0→1→2→0, and tv_ref shows
            // index+1, e.g. "3 / 3". With an empty list the index stays 0 and get(0) throws
            // IndexOutOfBoundsException.
            case R.id.rv_refresh_technique:
                if (index < data.get(0).getList().size() - 1) {
                    index++;
                } else {
                    index = 0;
                }
                // Elements of getList() are cast to GoodsInfo.list to read the template text.
                // Setting the text triggers both watchers, so the counter and the button colour
                // update.
                edit_technique.setText(((GoodsInfo.list) data.get(0).getList().get(index)).getMesTemplate());
                tv_ref.setText(index + 1 + " / " + data.get(0).getList().size());
                break;
            // This label handler copies the row handler's steps, including the explicit uncheck of
            // rv_two, for the same reason: it works whether or not rv_one's listener fires.
            case R.id.send_tv_txt1://首付

                ll_edittext.setVisibility(View.GONE);
                rv_one.setChecked(true);
                rv_two.setChecked(false);
                tv_first_timetip.setVisibility(View.VISIBLE);
                tv_monthly_paymenttip.setVisibility(View.GONE);
                edit_technique.setText("");
                edit_technique.setHint("");
                tv_buy_send.setText("立即开通");
                whatChioss = 0;
                rv_refresh_technique.setVisibility(View.GONE);
                tv_textnum.setVisibility(View.GONE);
                Log.e("TAG", "--------------" + rv_two.isChecked());
                edit_technique.setFocusable(false);
                break;
            case R.id.send_tv_txt2://月付款

                ll_edittext.setVisibility(View.GONE);
                rv_one.setChecked(false);
                rv_two.setChecked(true);
                tv_first_timetip.setVisibility(View.GONE);
                tv_monthly_paymenttip.setVisibility(View.VISIBLE);
                tv_buy_send.setText("立即开通");
                edit_technique.setText("");
                edit_technique.setHint("");
                edit_technique.setFocusable(false);

                whatChioss = 1;
                rv_refresh_technique.setVisibility(View.GONE);
                tv_textnum.setVisibility(View.GONE);

                break;
            default:
        }
    }

    private void initData() {

    }


    /**
     * Implemented by the Context passed to the constructor. setData receives whatChioss (0 or 1),
     * the text field contents and the audited string.
     */
    public interface BackDataOperation {
        /**
         * type 区分是哪一种信使
         */
        void setData(int type, String edit, String status);
    }
}
