/*
 * Shows two poster images loaded by Glide from the strings given to the constructor, with a close
 * button and two choice buttons. Outside taps do not close it. The development button reports "1"
 * and the VIP button reports "2" through BackDataOperation. Each also cancels the dialog.
 */
package com.pelsavel.friendstochat.view.DialogView;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.pelsavel.friendstochat.R;
import com.pelsavel.friendstochat.view.CustomRoundAngleImageView;

public class QrDevelopmentPostersDialog extends Dialog implements View.OnClickListener {
    Context mContext;
    TextView tv_development,tv_vips;
    RelativeLayout rv_close;
    ImageView iv_post1,iv_post2;
    CustomRoundAngleImageView iv_detail;
    View ll_posts,ll_posts1;
    String DevelopmentAmbassador="";
    String DevelopmentVip="";
    String audited="3";


    /**
     * Both strings are handed to Glide as-is in initView. The field defaults of "" are replaced by
     * whatever the caller passes, including null.
     */
    public QrDevelopmentPostersDialog(Context context, String DevelopmentAmbassador, String DevelopmentVip) {
        super(context, R.style.ActionSheetDialogStyle);
        this.DevelopmentAmbassador = DevelopmentAmbassador;
        this.DevelopmentVip = DevelopmentVip;
        mContext = context;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_qr_development);
        // 初始化界面控件
        setCanceledOnTouchOutside(false); // 外部点击不取消
        initView();
        initEvent();
        initData();
    }

    private void initView() {
        rv_close = findViewById(R.id.rv_close);
        iv_post1 = findViewById(R.id.iv_post1);
        iv_post2 = findViewById(R.id.iv_post2);
        iv_detail = findViewById(R.id.iv_detail);
        tv_development = findViewById(R.id.tv_development);
        tv_vips = findViewById(R.id.tv_vips);
        ll_posts = findViewById(R.id.ll_posts);
        ll_posts1 = findViewById(R.id.ll_posts1);
        // Each string goes to its own ImageView: the first constructor argument to iv_post1 and
        // the second to iv_post2.
        Glide.with(mContext).load(DevelopmentAmbassador).into(iv_post1);
        Glide.with(mContext).load(DevelopmentVip).into(iv_post2);
    }

    private void initEvent() {
        rv_close.setOnClickListener(this);
        tv_development.setOnClickListener(this);
        tv_vips.setOnClickListener(this);
    }

    private void initData() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rv_close:
                cancel();
                break;
            case R.id.tv_development:
                // The callback runs before cancel() here, while the VIP case below cancels first
                // and then reports. Code in setData cannot count on the dialog state being the
                // same in both cases.
                operation.setData("1");
                cancel();
                break;
            case R.id.tv_vips:
                cancel();
                operation.setData("2");
                break;
        }
    }

    /**
     * Must be set before the user taps either choice button, because onClick calls operation
     * directly.
     */
    public  void setBackData(BackDataOperation ope) {
        this.operation = ope;
    }
    BackDataOperation operation;
    public interface BackDataOperation {
        void setData(String messgae);
    }
}
