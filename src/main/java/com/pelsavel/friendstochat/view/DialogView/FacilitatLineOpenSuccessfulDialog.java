/*
 * Dialog with a caller-supplied title and three tap targets. onCreate inflates the layout, lets
 * outside touches dismiss it, sets the title in initView and wires the targets in initEvent. The
 * confirm area and the close area only cancel; the order-detail link calls the registered
 * BackDataOperation with no arguments and then cancels.
 */
package com.pelsavel.friendstochat.view.DialogView;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelsavel.friendstochat.R;

public class FacilitatLineOpenSuccessfulDialog extends Dialog implements View.OnClickListener {
    Context mContext;
    LinearLayout tv_buy_suceeceful;
    String title="";
    TextView tv_orderdetail;
    LinearLayout ll_close;
    TextView tv_title;

     public FacilitatLineOpenSuccessfulDialog(Context context,
                                              int themeResId, String title) {
        super(context, themeResId);
        this.title = title;
        this.mContext = context;
    }

    public interface BackDataOperation {
        void setData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_facilitat_line_open);
        setCanceledOnTouchOutside(true);
        initView();
        initEvent();
    }

    /**
     * 初始化控件
     */
    private void initView() {
         tv_title=(TextView)findViewById(R.id.tv_title);
        tv_buy_suceeceful=(LinearLayout)findViewById(R.id.tv_buy_suceeceful);
        ll_close=(LinearLayout)findViewById(R.id.ll_close);
        tv_orderdetail=(TextView)findViewById(R.id.tv_orderdetail);
        // Shows the title passed to the constructor, replacing the empty default.
        tv_title.setText(title);
    }
 /**
     * 初始化事件
     */
    private void initEvent() {
        tv_orderdetail.setOnClickListener(this);
        tv_buy_suceeceful.setOnClickListener(this);
        ll_close.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_buy_suceeceful:
                cancel();
                break;
            case R.id.tv_orderdetail:
                // Throws NullPointerException if setBackDataOperation was never called; the
                // callback fires before the dialog closes.
                mBackDataOperation.setData();
                cancel();
                break;
            case R.id.ll_close:
                cancel();
                break;
        }
    }
    BackDataOperation mBackDataOperation;

    /**
     * Keeps only the most recent listener.
     */
    public void setBackDataOperation(BackDataOperation operation)
    {
        this.mBackDataOperation = operation;
    }


}
