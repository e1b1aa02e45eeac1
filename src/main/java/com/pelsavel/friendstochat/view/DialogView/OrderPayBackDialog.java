/*
 * Modal result dialog with two buttons that report how a payment ended. Outside taps do not close
 * it. Each button sends a fixed string through BackDataOperation, then cancels. The success button
 * sends "suceeceful" and the cancel button sends "cancle". The title and result text views are
 * looked up but not filled in here.
 */
package com.pelsavel.friendstochat.view.DialogView;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelsavel.friendstochat.R;

public class OrderPayBackDialog extends Dialog implements View.OnClickListener {
    Context mContext;
    TextView tv_title, tv_results;
    LinearLayout tv_buy_cancle, tv_buy_suceeceful;

    public OrderPayBackDialog(Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_order_payback);
        // 初始化界面控件
        setCanceledOnTouchOutside(false); // 外部点击不取消
        initView();
        initEvent();
    }

    private void initView() {
        tv_title = findViewById(R.id.tv_title);
        tv_results = findViewById(R.id.tv_results);
        tv_buy_suceeceful = findViewById(R.id.tv_buy_suceeceful);
        tv_buy_cancle = findViewById(R.id.tv_buy_cancle);
    }

    private void initEvent() {
        tv_buy_suceeceful.setOnClickListener(this);
        tv_buy_cancle.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // operation is called without a null check, so setBackDataOpration must be called before
        // either button can be tapped. The callback runs before cancel(), so it sees the dialog
        // still open.
        switch (view.getId()) {
            case R.id.tv_buy_suceeceful: {
                operation.setData("suceeceful");
                cancel();

                break;
            }

            case R.id.tv_buy_cancle: {
                operation.setData("cancle");
                cancel();
                break;
            }
        }
    }

    public void setBackDataOpration(BackDataOperation ope) {
        this.operation = ope;
    }

    BackDataOperation operation;

    /**
     * Receives exactly one of the two literal strings sent from onClick.
     */
    public interface BackDataOperation {
        void setData(String type);
    }
}
