/*
 * Shows a bottom-sheet dialog with four cancel-reason rows, a submit row and a close row. Tapping
 * a reason stores its text in Putstr and shows only that row's tick icon. Submit passes the stored
 * text to the abstract RvPickType and then closes the dialog; close only cancels. Putstr starts as
 * the first reason's text, so submitting without tapping a reason sends that text.
 */
package com.pelsavel.friendstochat.view.popWindowView;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.pelsavel.friendstochat.R;

public abstract class DialogchooseCancel extends Dialog implements
        android.view.View.OnClickListener {
    RelativeLayout rv_again, rv_zczf, rv_dwt, rv_otherreson, rv_putData, ll_close;
    ImageView iv_selected1, iv_selected2, iv_selected3, iv_selected4;
    String Type = "";
    private Activity activity;
    /**
     * Reason text sent on submit. It starts equal to the text for type "1", so it has a value
     * before any row is tapped.
     */
    String Putstr = "选错了，重新购买";


    public DialogchooseCancel(Activity activity) {
        super(activity, R.style.ActionSheetDialogStyle);
        this.activity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_choose_cancel);
        rv_again = (RelativeLayout) findViewById(R.id.rv_again);
        rv_zczf = (RelativeLayout) findViewById(R.id.rv_zczf);
        rv_dwt = (RelativeLayout) findViewById(R.id.rv_dwt);
        rv_otherreson = (RelativeLayout) findViewById(R.id.rv_otherreson);
        rv_putData = (RelativeLayout) findViewById(R.id.rv_putData);
        ll_close = (RelativeLayout) findViewById(R.id.ll_close);

        iv_selected1 = (ImageView) findViewById(R.id.iv_selected1);
        iv_selected2 = (ImageView) findViewById(R.id.iv_selected2);
        iv_selected3 = (ImageView) findViewById(R.id.iv_selected3);
        iv_selected4 = (ImageView) findViewById(R.id.iv_selected4);
        rv_again.setOnClickListener(this);
        rv_zczf.setOnClickListener(this);
        rv_dwt.setOnClickListener(this);
        rv_otherreson.setOnClickListener(this);
        rv_putData.setOnClickListener(this);
        ll_close.setOnClickListener(this);

        setViewLocation();
        setCanceledOnTouchOutside(true);
    }


    // 设置dialog显示的位置
    private void setViewLocation() {
        DisplayMetrics dm = new DisplayMetrics(); // 获取屏幕信息
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenHeight = dm.heightPixels;


        // Uses full screen width, a height that fits the content, and a y offset equal to the
        // screen height in pixels.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.x = 0; // 新位置X坐标
        lp.y = screenHeight; // 新位置Y坐标
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        onWindowAttributesChanged(lp);
    }

    @Override
    public void onClick(View v) {
        // Each reason row maps to a type code from "1" to "4", which setRvCheck handles.
        switch (v.getId()) {
            case R.id.rv_again:
                setRvCheck("1");
                break;
            case R.id.rv_zczf:
                setRvCheck("2");
                break;
            case R.id.rv_dwt:
                setRvCheck("3");
                break;
            case R.id.rv_otherreson:
                setRvCheck("4");
                break;
            case R.id.rv_putData:
                // The subclass receives the current Putstr before the dialog closes.
                RvPickType(Putstr);
                cancel();
                break;
            case R.id.ll_close:
                cancel();
                break;

        }
    }

    /**
     * Sets Putstr to the chosen reason and makes one of the four tick icons visible while hiding
     * the other three, so after several taps only the last row stays marked. A code outside "1" to
     * "4" changes nothing.
     */
    private void setRvCheck(String type) {
        switch (type) {
            case "1":
                Putstr = "选错了，重新购买";
                iv_selected1.setVisibility(View.VISIBLE);
                iv_selected2.setVisibility(View.GONE);
                iv_selected3.setVisibility(View.GONE);
                iv_selected4.setVisibility(View.GONE);
                break;
            case "2":
                Putstr = "无法正常支付";
                iv_selected1.setVisibility(View.GONE);
                iv_selected2.setVisibility(View.VISIBLE);
                iv_selected3.setVisibility(View.GONE);
                iv_selected4.setVisibility(View.GONE);
                break;
            case "3":
                Putstr = "不想买了";
                iv_selected1.setVisibility(View.GONE);
                iv_selected2.setVisibility(View.GONE);
                iv_selected3.setVisibility(View.VISIBLE);
                iv_selected4.setVisibility(View.GONE);
                break;
            case "4":
                Putstr = "其他原因";
                iv_selected1.setVisibility(View.GONE);
                iv_selected2.setVisibility(View.GONE);
                iv_selected3.setVisibility(View.GONE);
                iv_selected4.setVisibility(View.VISIBLE);
                break;
        }

    }


    /**
     * Receives the selected reason text when submit is tapped.
     */
    public abstract void RvPickType(String Type);


}
