/*
 * Shows a business share card built from a ListBusinessPageEntity: a remote picture loaded by
 * Glide plus name, counts, time and address text. Outside taps do not close it. The close button
 * cancels. The development button snapshots the llPosts view into a bitmap, passes "1" and that
 * bitmap to BackDataOperation, then cancels. getBitmapFromView does the snapshot by drawing the
 * view onto a new canvas.
 */
package com.pelsavel.friendstochat.view.DialogView;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.pelsavel.friendstochat.R;
import com.pelsavel.friendstochat.mode.ListBusinessPageEntity;
import com.pelsavel.friendstochat.view.RoundRectImageView;

public class QrBusinessShareDialog extends Dialog implements View.OnClickListener {
    Context mContext;
    TextView tvTitle,tv_businessName,tv_menNum,tv_womenNum,tv_businessTime,tv_businessAddress,tv_development;
    RelativeLayout rvClose;
    RoundRectImageView ivPost1;
    LinearLayout llPosts,llPosts1;
    String audited="3";
    ListBusinessPageEntity DevelopmentAmbassador;


    /**
     * The entity is only stored here. Its fields are read in initView, so it must be non-null
     * before show().
     */
    public QrBusinessShareDialog(Context context, ListBusinessPageEntity item) {
        super(context, R.style.ActionSheetDialogStyle);
        DevelopmentAmbassador = item;
        mContext = context;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_qr_business_share);
        // 初始化界面控件
        setCanceledOnTouchOutside(false); // 外部点击不取消
        initView();
        initEvent();
        initData();
    }

    private void initView() {
        tvTitle = findViewById(R.id.tv_title);
        ivPost1 = findViewById(R.id.iv_post1);
        tv_businessName = findViewById(R.id.tv_businessName);
        tv_menNum = findViewById(R.id.tv_menNum);
        tv_womenNum = findViewById(R.id.tv_womenNum);
        tv_businessTime = findViewById(R.id.tv_businessTime);
        tv_businessAddress = findViewById(R.id.tv_businessAddress);
        tv_development = findViewById(R.id.tv_development);
        llPosts1 = findViewById(R.id.ll_posts1);
        llPosts = findViewById(R.id.ll_posts);
        rvClose = findViewById(R.id.rv_close);
        // The picture path from the entity is appended to a fixed base address before Glide loads
        // it into ivPost1.
        Glide.with(mContext).load("https://oss.example/"+DevelopmentAmbassador.getPicture()).into(ivPost1);
        tv_businessName.setText(DevelopmentAmbassador.getSubject());
        tv_menNum.setText(DevelopmentAmbassador.getBoys());
        tv_womenNum.setText(DevelopmentAmbassador.getGirls());
        tv_businessTime.setText(DevelopmentAmbassador.getInTime());
        tv_businessAddress.setText(DevelopmentAmbassador.getAddress());
    }

    private void initEvent() {
        rvClose.setOnClickListener(this);
        tv_development.setOnClickListener(this);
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
                // The snapshot is taken while the dialog is still showing, so llPosts has its
                // laid-out size. operation must have been set through setBackData first, since it
                // is called without a null check.
                Bitmap bitmap2 = getBitmapFromView(llPosts);
                operation.setData("1",bitmap2);
                cancel();
                break;
        }
    }

    public  void setBackData(BackDataOperation ope) {
        this.operation = ope;
    }
    BackDataOperation operation;
    public interface BackDataOperation {
        void setData(String messgae,Bitmap bitmap);
    }


    /**
     * Captures the view at its current width and height with 4 bytes per pixel, so a 1000x1500
     * view needs about 6,000,000 bytes. If the view has zero width or height, Bitmap.createBitmap
     * throws, the catch logs it, and null is returned.
     */
    public  Bitmap getBitmapFromView(View view) {
        Bitmap returnedBitmap = null;
        try {
            returnedBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(returnedBitmap);
            view.draw(canvas);
        }
        catch (Exception e){
            e.printStackTrace();
        }

        return returnedBitmap;
    }
}
