/*
 * Single-button message dialog with a caller-supplied title and body. onCreate inflates the
 * layout, lets outside touches dismiss it, fills both texts and the button label in initView, then
 * wires the button in initEvent. A tap sends "suceeceful" to the registered BackDataOperation and
 * cancels the dialog; other ways of closing send nothing.
 */
package com.pelsavel.friendstochat.view.DialogView;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelsavel.friendstochat.R;

public class MessageInformationDialog extends Dialog implements View.OnClickListener {
    Context mContext;
    LinearLayout tv_buy_suceeceful;
    TextView  tv_results;
    TextView  tv_audit;
    TextView tv_title;
    String type="";
    String txt ="";
    String title ="";
    public MessageInformationDialog(Context context, int themeResId,String title,String txt, String type) {
        super(context, themeResId);
        this.mContext = context;
        this.type=type;
        this.txt=txt;
        this.title=title;
    }

    public interface BackDataOperation {
        void setData(String suceeceful);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_message_infomation);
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
        tv_title=(TextView)findViewById(R.id.tv_title);
        tv_results.setText(txt);
        tv_title.setText(title);
        // Every branch, the final else included, sets 确认, so any non-null type gives the same
        // label; type is dereferenced here, so null throws. Because of contains, a value such as
        // "20" takes the first branch.
        if(type.contains("0")){
            tv_audit.setText("确认");
        }
        else if(type.equals("1")){
            tv_audit.setText("确认");
        }
        else if(type.equals("2")){
            tv_audit.setText("确认");
        }else{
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
                // No null check: setBackDataOpration must run before the tap, and the callback
                // fires before cancel().
                operation.setData("suceeceful");
                cancel();
                break;
        }
    }


    BackDataOperation operation;

    /**
     * Keeps only the latest listener.
     */
    public void setBackDataOpration(BackDataOperation operation) {
        this.operation = operation;
    }
}
