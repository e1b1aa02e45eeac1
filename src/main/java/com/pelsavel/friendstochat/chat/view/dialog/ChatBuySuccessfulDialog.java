/*
 * Shows a purchase-success dialog built from R.layout.dialog_chat_buysuccessful that cannot be
 * cancelled by tapping outside it. The constructor stores the title and context, and onCreate then
 * looks up the views and registers the dialog as click listener on the close area and the success
 * label.
 */
package com.pelsavel.friendstochat.chat.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelsavel.friendstochat.R;

public class ChatBuySuccessfulDialog extends Dialog implements View.OnClickListener {
    Context mContext;
    TextView tv_title, tv_buy_suceeceful;
    RelativeLayout rv_close, tv_order_detail;
    String title = "";
    String audited = "3";

    public ChatBuySuccessfulDialog(Context context, int themeResId, String title) {
        super(context, themeResId);
        this.title = title;
        mContext = context;
    }

    /**
     * The calls run in a set order: initView must run before initEvent, because initEvent calls
     * setOnClickListener on the fields that initView fills; swapping them would hit null fields.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_chat_buysuccessful);
        setCanceledOnTouchOutside(false);
        initView();
        initEvent();
        initData();
    }

    private void initView() {
        rv_close = findViewById(R.id.rv_close);
        tv_title = findViewById(R.id.tv_title);
        tv_buy_suceeceful = findViewById(R.id.tv_buy_suceeceful);
        tv_order_detail = findViewById(R.id.tv_order_detail);
    }

    private void initEvent() {
        tv_buy_suceeceful.setOnClickListener(this);
        rv_close.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

    }

    private void initData() {

    }



    /**
     * Receivers get an int selector, a text value and a status string, matching the callback
     * declared in MyBuyFeedBackDialog.
     */
    public  interface BackDataOperation {
        /**
         * type 区分是哪一种信使
         */
        void setData(int type, String edit, String status);
    }


}
