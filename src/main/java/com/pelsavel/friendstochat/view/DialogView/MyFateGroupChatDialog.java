/*
 * Shows a full-screen bottom-sheet dialog listing PredestinationWallEntity rows from the
 * constructor in a vertical XRecyclerView, with pull-to-refresh disabled. onCreate inflates the
 * layout, positions the window, then calls initAdapter, which builds the FateGroupChatLineAdapter
 * and its item-tap handler. Tapping a row either shows a toast, when the current user's sex equals
 * the row's, or opens FriendComprehensiveDetailActivity2. The activityId and addFriend values pass
 * through unchanged as intent extras. Tapping view_k, or outside the dialog, cancels it.
 */
package com.pelsavel.friendstochat.view.DialogView;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.pelsavel.friendstochat.R;
import com.pelsavel.friendstochat.adapter.FateGroupChatLineAdapter;
import com.pelsavel.friendstochat.base.app;
import com.pelsavel.friendstochat.fragment.main.MessageFragment.detail.FriendComprehensiveDetailActivity2;
import com.pelsavel.friendstochat.mode.PredestinationWallEntity;
import com.pelsavel.friendstochat.tools.MyShowToast;
import com.pelsavel.friendstochat.tools.Utils;
import com.pelsavel.friendstochat.view.XRecyclerView.XRecyclerContentLayout;
import com.pelsavel.friendstochat.view.XRecyclerView.XRecyclerView;

import java.util.List;

/**
 * Subclasses must implement RvPickType, but within this class row taps go straight to the detail
 * screen rather than through that method.
 */
public  abstract class MyFateGroupChatDialog extends Dialog implements View.OnClickListener {
    FateGroupChatLineAdapter adapter;
    XRecyclerContentLayout contentLayout;
    /**
     * Only view in this dialog that receives the click listener, so tapping it cancels the dialog.
     */
    View view_k;
    String Type="";
    String activityId;
    String addFriend;
    List<PredestinationWallEntity> mBusinessdata;
    private Activity activity;


    /**
     * Keeps the caller's list object itself, so the adapter later reads whatever that list holds
     * when onCreate runs.
     */
    public MyFateGroupChatDialog(Activity context,List<PredestinationWallEntity> data,String activityId,String addFriend) {
        super(context, R.style.ActionSheetDialogStyle);
        activity = context;
        this.activityId = activityId;
        this.addFriend = addFriend;
        mBusinessdata= data;
    }


    @Override
    protected void onCreate(Bundle saveInstanceState) {
        super.onCreate(saveInstanceState);
        setContentView(R.layout.dialog_fategroup_chat);
        // 初始化界面控件
        contentLayout = findViewById(R.id.recyclerViews);
        view_k = findViewById(R.id.view_k);
        view_k.setOnClickListener(this);
        // 初始化界面数据
        setViewLocation();
        setCanceledOnTouchOutside(true); // 外部点击取消
        // Refresh is switched off before the adapter is attached, so in this class the rows come
        // only from the constructor's list.
        contentLayout.getRecyclerView().setRefreshEnabled(false);
        initAdapter(contentLayout.getRecyclerView());
    }

    /**
     * 设置弹窗位置
     */
    private void setViewLocation() {
        // On a 1080x1920 display, heightPixels is 1920, so the window's y offset becomes 1920 and
        // it is sized to match the parent in both directions.
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);//获取分辨率
        int totalHeight = dm.heightPixels;//屏幕总高度
        WindowManager.LayoutParams p = getWindow().getAttributes();  //获取对话框当前的参值
        p.x = 0;//新位置X坐标
        p.y = totalHeight; //新位置Y坐标
        p.width = ViewGroup.LayoutParams.MATCH_PARENT; //宽度
        p.height = ViewGroup.LayoutParams.MATCH_PARENT; //高度
        onWindowAttributesChanged(p);
    }

    @Override
    public void onClick(View v) {
        // All three IDs close the dialog the same way, and cancel() also fires any cancel listener
        // before dismissing.
        switch (v.getId()){
            case R.id.rv_back :
                cancel();
                break;
            case R.id.rv_close :
                cancel();
                break;
            case R.id.view_k :
                cancel();
                break;
        }
    }

    private void initAdapter(XRecyclerView recyclerview) {
        // The adapter is created and wired only once. If initAdapter runs again with an adapter
        // already present, the same list is appended through addData.
        if(adapter==null){
            adapter = new FateGroupChatLineAdapter(activity, mBusinessdata);
            recyclerview.verticalLayoutManager(activity).setAdapter(adapter);
            adapter.setData(mBusinessdata);
            adapter.setOnItemClickListener(new FateGroupChatLineAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View v, int position, PredestinationWallEntity data) {
                    Log.e("tag","------------点击:"+position);
                    // The row tap is acted on only when Utils.isMultiClick() returns true.
                    // Otherwise only the log line runs.
                    if (Utils.isMultiClick()) {
                        // The check reads the entry from mBusinessdata by position, while the
                        // extras read data. Both rely on position indexing the same list that was
                        // given to the adapter.
                        if(app.mUserInfo.getSex().equals(mBusinessdata.get(position).getSex())){
                            MyShowToast.showShortToast(activity,"还是去查看异性的资料吧!");
                        }else{
                            Intent intent = new Intent(activity, FriendComprehensiveDetailActivity2.class);
                            intent.putExtra("Tag","2");
                            intent.putExtra("InvolvedId",data.getUserId());
                            intent.putExtra("activityId",activityId);
                            intent.putExtra("AddFriend",addFriend);
                            activity.startActivity(intent);
                        }
                    }

                }
            });
        }else{
            adapter.addData(mBusinessdata);
        }
        contentLayout.getRecyclerView().setPage(1, 3) ;
    }

    public abstract void RvPickType(int type, PredestinationWallEntity data);

}
