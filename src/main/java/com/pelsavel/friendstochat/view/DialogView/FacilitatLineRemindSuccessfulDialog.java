/*
 * Renewal-reminder dialog built from a FacilitatLineModel2 and a name string passed to the
 * constructor. onCreate inflates the remind layout, lets outside touches dismiss it, builds the
 * title and message from those values in initView and then wires two tap targets. Confirming hands
 * the same model object back through the registered BackDataOperation before cancelling; the close
 * area only cancels.
 */
package com.pelsavel.friendstochat.view.DialogView;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelsavel.friendstochat.R;
import com.pelsavel.friendstochat.mode.FacilitatLine.FacilitatLineModel2;

//提醒续费弹框
public class FacilitatLineRemindSuccessfulDialog extends Dialog implements View.OnClickListener {
    Context mContext;
    LinearLayout tv_buy_suceeceful;
    String resule="";
    //确认按钮
    TextView  tv_audit;
    FacilitatLineModel2 data;
    String audited="3";
    LinearLayout ll_close;
    TextView  tv_title;
    TextView  tv_results;
    public FacilitatLineRemindSuccessfulDialog(Context context, int themeResId,
                                               FacilitatLineModel2 data,String resule) {
        super(context, themeResId);
        this.data=data;
        this.mContext = context;
        this.resule=resule;
    }

    public interface BackDataOperation {
        void setData(FacilitatLineModel2 data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_facilitat_line_remind);
        setCanceledOnTouchOutside(true);
        initView();
        initEvent();
    }

    /**
     * 初始化控件
     */
    private void initView() {
        tv_title=(TextView)findViewById(R.id.tv_title);
        tv_results =(TextView)findViewById(R.id.tv_results);
        tv_audit =(TextView)findViewById(R.id.tv_audit);
        ll_close=(LinearLayout)findViewById(R.id.ll_close);
        tv_buy_suceeceful=(LinearLayout)findViewById(R.id.tv_buy_suceeceful);
        // The quote characters are chars, but each is appended to a String, so they join as text,
        // e.g. a name abc gives 立即对"abc"申请牵线.
        tv_results.setText("立即对"+'"'+resule+'"'+"申请牵线");
        // Plain concatenation of the model's two values, e.g. 3 and 10 give 套餐剩余:310天; data must
        // be non-null here or this throws.
        tv_title.setText("套餐剩余:"+data.getOddTimes()+data.getEndTime()+"天");
    }

    /**
     * 初始化事件
     */
    private void initEvent() {
        ll_close.setOnClickListener(this);
        tv_buy_suceeceful.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_buy_suceeceful:
                // Returns the constructor's model object; operation must be set first or this
                // throws NullPointerException.
                operation.setData(data);
           cancel();
                break;
            case R.id.ll_close:
                cancel();
                break;
        }
    }


    BackDataOperation operation;

    /**
     * Replaces any listener set earlier.
     */
    public void setBackDataOperation(BackDataOperation operation) {
        this.operation = operation;
    }
}
