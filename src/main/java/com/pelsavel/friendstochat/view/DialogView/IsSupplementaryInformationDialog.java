/*
 * Single-button prompt that shows caller text and reports confirmation. onCreate inflates the
 * layout, lets outside touches dismiss it, sets the message and button label in initView, then
 * wires the button. Tapping it sends "suceeceful" to the registered BackDataOperation and cancels;
 * closing the dialog any other way sends nothing.
 */
package com.pelsavel.friendstochat.view.DialogView;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelsavel.friendstochat.R;

public class IsSupplementaryInformationDialog extends Dialog implements View.OnClickListener {
    Context mContext;
    LinearLayout tv_buy_suceeceful;
    TextView  tv_results;
    TextView  tv_audit;
    String type="";
    String txt ="";
    public IsSupplementaryInformationDialog(Context context, int themeResId,String txt,String type) {
        super(context, themeResId);
        this.mContext = context;
        this.type=type;
        this.txt=txt;
    }

    public interface BackDataOperation {
        void setData(String suceeceful);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_supplementary_infomation_);
        setCanceledOnTouchOutside(true);
        initView();
        initEvent();
    }

    /**
     * 初始化控件
     */
    private void initView() {
        tv_results=(TextView)findViewById(R.id.tv_results);
        tv_buy_suceeceful=(LinearLayout)findViewById(R.id.tv_buy_suceeceful);
        tv_audit=(TextView)findViewById(R.id.tv_audit);
        tv_results.setText(txt);
        // "0" is tested with contains but "1" and "2" with equals, so "10" takes the first branch.
        // Each matched branch sets the same label, any other value such as "3" keeps the layout's
        // label, and a null type throws here.
        if(type.contains("0")){
            tv_audit.setText("确认");
        }
        else if(type.equals("1")){
            tv_audit.setText("确认");
        }
        else if(type.equals("2")){
            tv_audit.setText("确认");
        }

    }

    /**
     * 初始化事件
     */
    private void initEvent() {
        tv_buy_suceeceful.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_buy_suceeceful:
                // operation has no null check, so setBackDataOpration must be called before the
                // button can be tapped.
                operation.setData("suceeceful");
                cancel();
                break;
        }
    }


    BackDataOperation operation;

    /**
     * Stores one listener; a later call replaces it.
     */
    public void setBackDataOpration(BackDataOperation operation) {
        this.operation = operation;
    }
}
