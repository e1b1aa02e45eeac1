/*
 * Shows a personal business-card poster built from a UserInfo: a photo loaded by Glide plus
 * nickname, age, height, weight, education, constellation and home address. Outside taps do not
 * close it. The close button cancels. The development button draws llPosts into a bitmap, hands
 * "1" and the bitmap to BackDataOperation, then cancels. setBackData must be called before that
 * button is tapped.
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
import com.pelsavel.friendstochat.mode.UserInfoModel.UserInfo;
import com.pelsavel.friendstochat.view.RoundRectImageView;

public class QrPostersBusinessCardDialog extends Dialog implements View.OnClickListener {
    Context mContext;
    TextView tvTitle,tvNickname,tvAge,tvHeight,tvWeight,tvEducation,tvConstellation,tvAddress,tvDevelopment;
    RelativeLayout rvClose;
    RoundRectImageView ivPost1;
    LinearLayout llPosts,llPosts1;
    String audited="3";
    UserInfo DevelopmentAmbassador;


    /**
     * The UserInfo is only kept here. initView reads every displayed field from it during
     * onCreate.
     */
    public QrPostersBusinessCardDialog(Context context, UserInfo item) {
        super(context, R.style.ActionSheetDialogStyle);
        DevelopmentAmbassador = item;
        mContext = context;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_qr_business_card_dialog);
        // 初始化界面控件
        setCanceledOnTouchOutside(false); // 外部点击不取消
        initView();
        initEvent();
        initData();
    }

    private void initView() {
        tvTitle = findViewById(R.id.tv_title);
        ivPost1 = findViewById(R.id.iv_post1);
        tvNickname = findViewById(R.id.tv_nickname);
        tvAge = findViewById(R.id.tv_age);
        tvHeight = findViewById(R.id.tv_height);
        tvWeight = findViewById(R.id.tv_weight);
        tvEducation = findViewById(R.id.tv_education);
        tvConstellation = findViewById(R.id.tv_constellation);
        tvAddress = findViewById(R.id.tv_address);
        tvDevelopment = findViewById(R.id.tv_development);
        llPosts1 = findViewById(R.id.ll_posts1);
        llPosts = findViewById(R.id.ll_posts);
        rvClose = findViewById(R.id.rv_close);
        // The photo path from UserInfo is appended to a fixed base address before Glide loads it
        // into the rounded image view.
        Glide.with(mContext).load("https://oss.example/"+DevelopmentAmbassador.getPhoto()).into(ivPost1);
        tvNickname.setText(DevelopmentAmbassador.getNickName());
        tvAge.setText(DevelopmentAmbassador.getAge());
        tvHeight.setText(DevelopmentAmbassador.getHeight());
        tvWeight.setText(DevelopmentAmbassador.getWeight());
        tvEducation.setText(DevelopmentAmbassador.getEducation());
        tvConstellation.setText(DevelopmentAmbassador.getConstellation());
        tvAddress.setText(DevelopmentAmbassador.getHomeAddress());
    }

    private void initEvent() {
        rvClose.setOnClickListener(this);
        tvDevelopment.setOnClickListener(this);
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

                // The bitmap is captured before cancel(), while llPosts is still attached and
                // sized. The receiver gets an image of exactly what the card showed.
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
     * Creates an ARGB_8888 bitmap the size of the view and draws the view onto it. A 720x1280 card
     * takes 720*1280*4 = 3,686,400 bytes. If the view has no size yet, createBitmap throws, the
     * exception is printed, and null is returned, so setData can receive a null bitmap.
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
