/*
 * Shows a bottom-sheet dialog with take, select and cancel rows. The take and select rows call the
 * matching abstract method and then close the dialog; cancel only closes it. onCreate wires the
 * three rows, then sets the window to full screen width with a downward offset equal to the screen
 * height, and allows closing by touching outside the dialog.
 */
package com.pelsavel.friendstochat.view.popWindowView;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.pelsavel.friendstochat.R;

public abstract class Dialogchoosephoto2 extends Dialog implements
        android.view.View.OnClickListener {
    private RelativeLayout btnPickBySelect, btnPickByTake, btnPickByCanle;
    private Activity activity;

    public Dialogchoosephoto2(Activity activity) {
        super(activity, R.style.ActionSheetDialogStyle);
        this.activity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.takephoto_dialog2);
        btnPickBySelect = (RelativeLayout) findViewById(R.id.btnPickBySelect);
        btnPickByTake = (RelativeLayout) findViewById(R.id.btnPickByTake);
        btnPickByCanle = (RelativeLayout) findViewById(R.id.btnPickByCanle);
        btnPickBySelect.setOnClickListener(this);
        btnPickByTake.setOnClickListener(this);
        btnPickByCanle.setOnClickListener(this);
        setViewLocation();
        setCanceledOnTouchOutside(true);
    }


    // 设置dialog显示的位置
    private void setViewLocation() {
        DisplayMetrics dm = new DisplayMetrics(); // 获取屏幕信息
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenHeight = dm.heightPixels;


        // For example, on a 1920-pixel-high screen lp.y is 1920, and the window width is set to
        // MATCH_PARENT.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.x = 0; // 新位置X坐标
        lp.y = screenHeight; // 新位置Y坐标
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        onWindowAttributesChanged(lp);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnPickByTake:
                // The callback runs before cancel(), so the subclass acts while the dialog is
                // still showing.
                btnPickByTake();
                cancel();
                break;
            case R.id.btnPickBySelect:
                btnPickBySelect();
                cancel();
                break;
            case R.id.btnPickByCanle:
                cancel();
                break;

        }
    }

    public abstract void btnPickByTake();

    public abstract void btnPickBySelect();

}
