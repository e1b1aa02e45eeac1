/*
 * Notice dialog with three tap targets: a confirm area and a close area that only cancel it, and
 * an order-detail link that first notifies the registered BackDataOperation and then cancels.
 * onCreate inflates the layout, lets outside touches dismiss it, looks up the views and then
 * attaches the listener, in that order. The callback carries no data, so the caller decides what
 * to show next.
 */
package com.pelsavel.friendstochat.view.DialogView;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelsavel.friendstochat.R;

public class FacilitatLineNoticeSuccessfulDialog extends Dialog implements View.OnClickListener {
    Context mContext;
    LinearLayout tv_buy_suceeceful;
    TextView tv_orderdetail;
    ImageView iv_close;
    LinearLayout ll_close;
    public FacilitatLineNoticeSuccessfulDialog(Context context,
                                               int themeResId) {
        super(context, themeResId);
        this.mContext = context;
    }

    public interface BackDataOperation {
        void setData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_facilitat_line_comind);
        setCanceledOnTouchOutside(true);
        initView();
        initEvent();
    }

    /**
     * 初始化控件
     */
    private void initView() {
        tv_buy_suceeceful=(LinearLayout)findViewById(R.id.tv_buy_suceeceful);
        iv_close=(ImageView)findViewById(R.id.iv_close);
        tv_orderdetail=(TextView)findViewById(R.id.tv_orderdetail);
        ll_close=(LinearLayout)findViewById(R.id.ll_close);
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
                // mBackDataOperation has no null check; setBackDataOperation must be called before
                // the link is tapped. The callback runs before cancel().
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
     * Keeps one listener; calling again replaces it.
     */
    public void setBackDataOperation(BackDataOperation operation)
    {
        this.mBackDataOperation = operation;
    }


}
