/*
 * Bottom-sheet dialog using the ActionSheetDialogStyle theme that offers two choices, back and
 * close, and reports the tapped one through the abstract RvPickType. The constructor keeps the
 * host Activity, which setViewLocation later reads for the screen height. onCreate inflates the
 * layout, wires both buttons to this listener, then positions the window and lets outside touches
 * dismiss it. A subclass supplies RvPickType.
 */
package com.pelsavel.friendstochat.view.DialogView;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.pelsavel.friendstochat.R;

//激活选弹框
public abstract class BusinessEndDialog extends Dialog implements View.OnClickListener {
    private Activity activity;
    /*关闭*/
    RelativeLayout rv_close;
    /*返回*/
    RelativeLayout rv_back;
   String Type ="";
    public BusinessEndDialog(Activity context,String PartyState) {
        super(context, R.style.ActionSheetDialogStyle);
        this.activity = context;
        this.PartyState = PartyState;
    }


   String PartyState;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_business_end);
        rv_close=(RelativeLayout)findViewById(R.id.rv_close);
        rv_back=(RelativeLayout)findViewById(R.id.rv_back);
        rv_close.setOnClickListener(this);
        rv_back.setOnClickListener(this);
        setViewLocation();
        setCanceledOnTouchOutside(true);
    }

    /**
     * 设置dialog位置
     */
    private void setViewLocation() {
        // Width spans the screen and height wraps the content; y is set to the display height in
        // pixels, e.g. 1920 on a 1080x1920 screen.
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int y = dm.heightPixels;
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.x = 0;
        params.y = y;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // Pushes the edited attributes back to the window so the size and offset take effect.
        onWindowAttributesChanged(params);
    }

    @Override
    public void onClick(View v) {
        // Back reports "0" and close reports "1"; the callback runs before cancel(), so the
        // subclass acts while the dialog is still showing.
        switch (v.getId()) {
            case R.id.rv_back:
                RvPickType("0");
                cancel();
                break;
            case R.id.rv_close:
                RvPickType("1");
                cancel();
                break;
        }
    }

    //选择
    public abstract void RvPickType(String a);



}
