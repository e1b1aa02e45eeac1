/*
 * Abstract dialog that lets the user send a message text, either taken from the message templates
 * of the first goods item or prefilled from a given string. Type "0" selects template mode, which
 * reads the goods list from the first constructor. Any other type shows the given text and hides
 * template cycling. Send hands info and the current edit text to the subclass's RvPickType and
 * then cancels, while the cancel text and the mview backdrop only cancel. The refresh row cycles
 * index through the first item's templates and updates the counter label.
 */
package com.pelsavel.friendstochat.view.DialogView.message;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelsavel.friendstochat.R;
import com.pelsavel.friendstochat.mode.GoodsInfo;

import java.util.List;

public abstract class MyBottomFristDialog extends Dialog implements View.OnClickListener {

    private Activity activity;
    TextView tv_sendmessage;
    TextView tv_cancle;
    EditText edit_technique;
    TextView tv_ref;
    RelativeLayout rv_edittext;
    LinearLayout rv_refresh_technique;
    View mview;
    List<GoodsInfo> mGoodsInfo;
    GoodsInfo info;
    String UserName = "";
    /**
     * Zero-based position of the template now shown; the label displays it one-based.
     */
    int index = 0;
    /**
     * Set only when the first goods item has at least one template, and it decides whether the
     * refresh row is visible.
     */
    boolean isFrist = false;
    String Type = "";
    String message = "";

    /**
     * Called on send with info and the edit box text, just before the dialog cancels; info stays
     * null outside template mode or when the goods list is empty.
     */
    abstract public void RvPickType(GoodsInfo result, String edittext);

    /**
     * Template-mode constructor; onCreate reads the goods list when type is "0", so it must be
     * non-null then.
     */
    public MyBottomFristDialog(Activity context,
                               List<GoodsInfo> goodsInfos, String username, String type) {
        super(context, R.style.ActionSheetDialogStyle);
        activity = context;
        UserName = username;
        Type = type;
        mGoodsInfo = goodsInfos;
    }

    /**
     * Plain-text constructor that leaves the goods list null; onCreate only reads that list when
     * type is "0".
     */
    public MyBottomFristDialog(Activity context, String text, String type) {
        super(context, R.style.ActionSheetDialogStyle);
        activity = context;
        Type = type;
        message = text;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dialog_frist_mybottom);
        edit_technique = (EditText) findViewById(R.id.edit_technique);
        tv_ref = (TextView) findViewById(R.id.tv_ref);
        tv_sendmessage = (TextView) findViewById(R.id.tv_sendmessage);
        tv_cancle = (TextView) findViewById(R.id.tv_cancle);
        rv_refresh_technique = (LinearLayout) findViewById(R.id.rv_refresh_technique);
        rv_edittext = (RelativeLayout) findViewById(R.id.rv_edittext);
        mview = (View) findViewById(R.id.mview);
        // Sets the window's y to the screen height and makes it fill the width and height.
        setViewLocation();
        this.setCanceledOnTouchOutside(true);
        if (Type.equals("0")) {
            // Every item is visited, but only the item at index 0 is read.
            for (int i = 0; i < mGoodsInfo.size(); i++) {
                GoodsInfo info = mGoodsInfo.get(i);
                if (i == 0) {
                    // The goods passed to RvPickType is the first one, whose templates are shown.
                    this.info = info;
                    // Templates show whenever the first goods has any; an empty or null list hides them.
                    if (info.getList() != null && info.getList().size() > 0) {
                        //第一个是首推
                        isFrist = true;
                        edit_technique.setText(info.getList().get(0).getMesTemplate());
                        // Made non-focusable so the keyboard cannot edit the template; each
                        // refresh replaces the text.
                        edit_technique.setFocusable(false);
                        rv_refresh_technique.setVisibility(View.VISIBLE);
                        // With three templates, the label starts at "换一条1 / 3", with no space
                        // before the number.
                        tv_ref.setText("换一条" + (index + 1) + " / " + (mGoodsInfo.get(0).getList().size()));
                    } else {
                        rv_refresh_technique.setVisibility(View.GONE);
                    }
                }
            }
            // Repeats the loop's visibility choice, so an empty goods list hides the row as well.
            rv_refresh_technique.setVisibility(isFrist ? View.VISIBLE : View.GONE);
            rv_refresh_technique.setOnClickListener(this);
        } else {
            edit_technique.setText(message);
            rv_refresh_technique.setVisibility(View.GONE);
        }

        // Tapping the mview backdrop closes the dialog the same way the cancel text does.
        mview.setOnClickListener(this);
        tv_sendmessage.setOnClickListener(this);
        tv_cancle.setOnClickListener(this);
    }

    private void setViewLocation() {

        DisplayMetrics dm = new DisplayMetrics();
        this.activity.getWindowManager().getDefaultDisplay().getMetrics(dm);//获取屏幕尺寸
        int screenHeight = dm.heightPixels;//获取屏幕高度
        WindowManager.LayoutParams params = this.getWindow().getAttributes();//获取窗口对象参数
        params.x = 0;//设置x坐标
        params.y = screenHeight;//设置y坐标
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        onWindowAttributesChanged(params);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancle://关闭
                cancel();
                break;
            case R.id.iv_cancle://关闭
                cancel();
                break;
            case R.id.mview://关闭
                cancel();
                break;
            case R.id.tv_sendmessage://发送消息
                // The text is read at send time, so any plain-mode edits the user made are
                // included.
                String edittext = edit_technique.getText().toString();
                RvPickType(info, edittext.toString());
                cancel();
                break;
            case R.id.rv_refresh_technique://刷新
                // Wraps around: with three templates, index goes 0, 1, 2, then back to 0, and the
                // label reads 1 / 3, 2 / 3, 3 / 3, then 1 / 3.
                if (index < mGoodsInfo.get(0).getList().size() - 1) {
                    index++;
                } else {
                    index = 0;
                }
                edit_technique.setText(mGoodsInfo.get(0).getList().get(index).getMesTemplate());
                tv_ref.setText("换一条 " + (index + 1) + " / " + (mGoodsInfo.get(0).getList().size()));
                break;
        }
    }

    private void showLog() {
    }
}
