/*
 * Full-screen bottom sheet that lists GoodsInfo items in a grid and lets the user pick one and
 * send it back through the abstract RvPickType. onCreate inflates the layout, finds the views,
 * positions the window, allows outside dismissal, wires the close icon, overlay and send button,
 * and builds the grid adapter last. Tapping a grid item records its position and GoodsInfo,
 * restyles the send button and shows the description; the send button then passes that selection
 * to RvPickType with state "0" and an empty remark. The close icon and overlay cancel without any
 * callback.
 */
package com.pelsavel.friendstochat.view.DialogView;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelsavel.friendstochat.R;
import com.pelsavel.friendstochat.adapter.MyGridBottomChatAdapter;
import com.pelsavel.friendstochat.mode.GoodsInfo;
import com.pelsavel.friendstochat.view.MyGridView;

import java.util.List;

//激活选弹框
public abstract class MyChatBottomBusinessDialog extends Dialog implements View.OnClickListener {
    //数据
    List<GoodsInfo> mGoodsInfo;
    /**
     * Last grid item tapped; stays null until a selection is made, and while null the send button
     * reports nothing.
     */
    GoodsInfo info;

    /*推荐*/
    TextView tv_ref;
    /*标题*/
    TextView tv_textnum;

    TextView tv_sendmessageuser;
    //发送
    Button tv_buy_send;
     /**
      * Covering view; a tap on it cancels the dialog just like the close icon.
      */
     View mview;
    //关闭
    ImageView iv_cancle;
    LinearLayout ll_gooddetail;
    /*商品*/
   MyGridView gv_view;
    String UserName="";
    int index=0;
    boolean isFrist=false;
    String Type="";
    //0 不需要 1需要
    String audited="";
    /**
     * Grid position of the last tapped item; 0 until a tap, but it is only sent together with a
     * non-null info.
     */
    int ChiosePosition=0;
    private Activity activity;
    /**
     * The list is kept as given and handed to the adapter in onCreate; the Activity is used for
     * the screen metrics and the adapter.
     */
    public MyChatBottomBusinessDialog(Activity context,List<GoodsInfo> gGoodsInfo, String UserName) {
        super(context, R.style.ActionSheetDialogStyle);
        this.activity = context;
        this.UserName=UserName;
         this.mGoodsInfo=gGoodsInfo;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_mychat_bottombusiness);
        gv_view=(MyGridView) findViewById(R.id.gv_view);
        tv_sendmessageuser=(TextView) findViewById(R.id.tv_sendmessageuser);
        tv_ref =(TextView) findViewById(R.id.tv_ref);
        tv_textnum =(TextView) findViewById(R.id.tv_textnum);
        tv_buy_send=(Button) findViewById(R.id.tv_buy_send);
        //遮挡
        mview=(View) findViewById(R.id.mview);
        iv_cancle=(ImageView) findViewById(R.id.iv_cancle);
        ll_gooddetail=(LinearLayout)findViewById(R.id.ll_gooddetail);
        // Runs after the views are found; initAdapter comes last because it needs gv_view already
        // assigned.
        setViewLocation();
        setCanceledOnTouchOutside(true);
        iv_cancle.setOnClickListener(this);
        mview.setOnClickListener(this);
        tv_buy_send.setOnClickListener(this);
        initAdapter();

    }

    /**
     * 设置dialog位置
     */
    private void setViewLocation() {
        // Unlike BusinessEndDialog, height is MATCH_PARENT so the window fills the screen; y is
        // the display height in pixels, e.g. 1920 on a 1080x1920 screen.
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int y = dm.heightPixels;
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.x = 0;
        params.y = y;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        onWindowAttributesChanged(params);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_cancle:
                cancel();
                break;
            case R.id.mview:
                cancel();
                break;
            case R.id.tv_buy_send:
                // audited is always "0" at send time; RvPickType runs only once an item is chosen,
                // but cancel() runs either way, so send with no selection just closes the dialog.
                audited="0";
                //发送到页面
                if(info!=null) {
                    RvPickType(ChiosePosition,info, audited, "");
                }
            cancel();
                break;
        }
    }

    private void initAdapter() {
        //显示
        MyGridBottomChatAdapter mGoodsAdapter=new MyGridBottomChatAdapter(activity,mGoodsInfo);
       gv_view.setAdapter(mGoodsAdapter);
        // Each tap overwrites the previous selection; the button's text and background change on
        // the first tap and stay that way.
        mGoodsAdapter.setOnItemClickListener(new MyGridBottomChatAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, GoodsInfo goodsInfo) {
                // Logs the chosen name at error level on every selection.
                Log.e("TAG","-----------------"+goodsInfo.getGoodsName());
                ChiosePosition=position;
                info=goodsInfo;
                //按钮显示内容和样式
                tv_buy_send.setText("立即开通");
                tv_buy_send.setBackgroundResource(R.drawable.shape_order_5dpfill_maincolor);
                //显示
                ll_gooddetail.setVisibility(View.VISIBLE);
                // Shows the chosen item's description in the detail area made visible just above.
                tv_sendmessageuser.setText(goodsInfo.getGoodsDesc());

            }
        });
    }

    private void showLog() {
    }

    //发送
    public abstract void RvPickType(int position,GoodsInfo info, String state, String remark);

}
