/*
 * Shows a bottom-sheet dialog listing FateUserInfo entries in a vertical XRecyclerView fed by a
 * MineDataInfoAdapter, with refresh disabled. onCreate inflates the layout, positions the window
 * at full width and content height, then calls initAdapter. Every row tap is forwarded to the
 * abstract RvPickType with the row position and its data. Subclasses decide what a pick does.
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

import com.pelsavel.friendstochat.R;
import com.pelsavel.friendstochat.adapter.MineDataInfoAdapter;
import com.pelsavel.friendstochat.base.app;
import com.pelsavel.friendstochat.mode.FateUserInfo;
import com.pelsavel.friendstochat.view.XRecyclerView.XRecyclerContentLayout;
import com.pelsavel.friendstochat.view.XRecyclerView.XRecyclerView;

import java.util.List;

public  abstract class MyhistroyRecommendDialog extends Dialog implements View.OnClickListener {
    MineDataInfoAdapter adapter;
    XRecyclerContentLayout contentLayout;
    String Type="";
    List<FateUserInfo> Fatedatas;
    private Activity activity;


    /**
     * Holds the caller's list object rather than a copy. The adapter receives it in onCreate.
     */
    public MyhistroyRecommendDialog(Activity context,List<FateUserInfo> data) {
        super(context, R.style.ActionSheetDialogStyle);
        activity = context;
        Fatedatas= data;
    }


    @Override
    protected void onCreate(Bundle saveInstanceState) {
        super.onCreate(saveInstanceState);
        setContentView(R.layout.dialog_myhistroy_recommend);
        // 初始化界面控件
        contentLayout = findViewById(R.id.recyclerViews);

        // 初始化界面数据
        setViewLocation();
        setCanceledOnTouchOutside(true); // 外部点击取消
        contentLayout.getRecyclerView().setRefreshEnabled(false);
        initAdapter(contentLayout.getRecyclerView());
    }

    /**
     * 设置弹窗位置
     */
    private void setViewLocation() {
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);//获取分辨率
        int totalHeight = dm.heightPixels;//屏幕总高度
        WindowManager.LayoutParams p = getWindow().getAttributes();  //获取对话框当前的参值
        p.x = 0;//新位置X坐标
        p.y = totalHeight; //新位置Y坐标
        p.width = ViewGroup.LayoutParams.MATCH_PARENT; //宽度
        // Unlike a full-height sheet, the window height wraps its content, so a short list yields
        // a short dialog.
        p.height = ViewGroup.LayoutParams.WRAP_CONTENT; //高度
        onWindowAttributesChanged(p);
    }

    @Override
    public void onClick(View v) {
        // Both IDs cancel the dialog. No listener for them is set in this class, so these cases
        // run only if something else registers this dialog as their click handler.
        switch (v.getId()){
            case R.id.rv_back :
                cancel();
                break;
            case R.id.rv_close :
                cancel();
                break;
        }
    }

    private void initAdapter(XRecyclerView recyclerview) {
        // The first call builds the adapter, layout manager and listener. A later call with an
        // adapter present appends the same list again via addData.
        if(adapter==null){
            adapter = new MineDataInfoAdapter(activity, Fatedatas);
            recyclerview.verticalLayoutManager(activity).setAdapter(adapter);
            adapter.setData(Fatedatas);
            adapter.setOnItemClickListener(new MineDataInfoAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View v, int position, FateUserInfo data) {
                    Log.e("TAG","------------:"+data.getNickName()+"-------------"+app.mLogins);
                    // The position is passed as the type argument, so a tap on the third row calls
                    // RvPickType(2, data).
                    RvPickType(position,data);
                }
            });
        }else{
            adapter.addData(Fatedatas);
        }
        contentLayout.getRecyclerView().setPage(1, 3) ;
    }

    public abstract void RvPickType(int type,FateUserInfo data);

}
