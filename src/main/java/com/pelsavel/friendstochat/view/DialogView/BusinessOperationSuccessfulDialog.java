/*
 * Result dialog that shows a title with a matching icon and message, picked by comparing the
 * constructor's title against four fixed strings. onCreate inflates the layout, blocks dismissal
 * by touches outside the window, then runs initView, initEvent and initData in that order.
 * initView must come first because initEvent attaches the listener to a view that initView looks
 * up. The single button only cancels the dialog and returns nothing to the caller.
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

public class BusinessOperationSuccessfulDialog extends Dialog implements View.OnClickListener {
    Context mContext;
    LinearLayout tv_buy_suceeceful;
    String title="";
    TextView  tv_title;
    TextView  tv_results;
    String audited="3";
    ImageView iv_resultpic;
    public BusinessOperationSuccessfulDialog(Context context,
                                             int themeResId, String title1) {
        super(context, themeResId);
        this.title = title1;
        this.mContext = context;
    }

    public interface BackDataOperation {
        void setData(int position, String mzgtalk_mobile, String mtzgMobile);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_operation_successful);
        setCanceledOnTouchOutside(false);
        initView();
        initEvent();
        initData();
    }

    /**
     * 初始化控件
     */
    private void initView() {
        tv_title=(TextView)findViewById(R.id.tv_title);
       tv_results =(TextView)findViewById(R.id.tv_results);
        tv_buy_suceeceful =(LinearLayout)findViewById(R.id.tv_buy_suceeceful);
        iv_resultpic  =(ImageView)findViewById(R.id.iv_resultpic) ;
        // The title must match one of these strings exactly; any other title leaves the icon and
        // message as the layout defines them. equals is called on title, so a null title passed to
        // the constructor throws here.
        if (title .equals("报名成功")){
            iv_resultpic.setImageResource(R.mipmap.icon_chat_input_successful);
            tv_results.setText(R.string.business_operation_dialog1);
        }else if(title .equals("恭喜您，审核通过")){
            iv_resultpic.setImageResource(R.mipmap.icon_chat_input_successful);
            tv_results.setText(R.string.business_operation_dialog2);
        }else if(title .equals("非常抱歉，名额已满")){
            iv_resultpic.setImageResource(R.mipmap.icon_chat_input_faild);
            tv_results.setText(R.string.business_operation_dialog3);
        }else if(title .equals("报名成功,审核中···")){
            iv_resultpic.setImageResource(R.mipmap.icon_chat_input_successful);
            tv_results.setText(R.string.business_operation_dialog4);
        }
        // Runs for every title, matched or not, so the heading always shows the caller's text.
        tv_title.setText(title);

    }


    /**
     * 初始化事件
     */
    private void initEvent() {
        tv_buy_suceeceful.setOnClickListener(this);
    }

    /**
     * 初始化数据
     */
    private void initData() {

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_buy_suceeceful:
           // Only closes the dialog; no callback or result is sent.
           cancel();
                break;
        }
    }

}
