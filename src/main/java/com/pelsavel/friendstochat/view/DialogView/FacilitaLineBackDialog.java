/*
 * Two-button confirmation dialog whose message, cancel label and confirm label all come from the
 * constructor. onCreate inflates the layout, blocks dismissal by outside touches, fills the three
 * texts in initView and then wires both buttons in initEvent. A tap sends "suceeceful" or "cancle"
 * to the BackDataOperation registered through setBackDataOpration and then cancels, so the
 * listener must be set before the user can tap.
 */
package com.pelsavel.friendstochat.view.DialogView;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelsavel.friendstochat.R;

public class FacilitaLineBackDialog extends Dialog implements View.OnClickListener {
    Context mContext;
    TextView tv_results;
    LinearLayout tv_buy_suceeceful;
    LinearLayout tv_buy_cancle;
    /*关闭*/
    TextView tv_cancle;

    String  TextContent;
    String  TextCancle;
    //确认按钮
    TextView  tv_audit;
    String TextConfirm;
    public FacilitaLineBackDialog(Context context,
                                  int themeResId,String TextContent,String TextCancle,String TextConfirm) {
        super(context, themeResId);
        this.mContext = context;
        this.TextContent=TextContent;
        this.TextCancle=TextCancle;
        this.TextConfirm=TextConfirm;
    }

    /**
     * Gets the literal "suceeceful" from the confirm button and "cancle" from the cancel button.
     */
    public interface BackDataOperation {
        void setData(String suceeceful);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_facilita_line_back);
        setCanceledOnTouchOutside(false);
        initView();
        initEvent();
    }

    /**
     * 初始化控件
     */
    private void initView() {
        tv_results=(TextView)findViewById(R.id.tv_results);
        tv_buy_suceeceful=(LinearLayout)findViewById(R.id.tv_buy_suceeceful);
        tv_buy_cancle=(LinearLayout)findViewById(R.id.tv_buy_cancle);
        tv_cancle=(TextView)findViewById(R.id.tv_cancle);
        tv_audit=(TextView)findViewById(R.id.tv_audit);
        // Labels go on the TextViews inside the two LinearLayouts, while the clicks are taken by
        // the layouts themselves.
        tv_cancle.setText(TextCancle);
        tv_audit.setText(TextConfirm);
        tv_results.setText(TextContent);
    }

    /**
     * 初始化事件
     */
    private void initEvent() {
        tv_buy_suceeceful.setOnClickListener(this);
        tv_buy_cancle.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_buy_suceeceful:
                // operation is used without a null check, so a tap before setBackDataOpration
                // throws NullPointerException.
                operation.setData("suceeceful");
                cancel();
                break;
            case R.id.tv_buy_cancle:
                operation.setData("cancle");
                cancel();
                break;
        }
    }


    BackDataOperation operation;

    /**
     * Holds a single listener; a later call replaces the earlier one.
     */
    public void setBackDataOpration(BackDataOperation operation) {
        this.operation = operation;
    }
}
