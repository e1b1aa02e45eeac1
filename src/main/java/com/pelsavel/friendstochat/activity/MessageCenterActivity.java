/*
 * Shows the message center screen, a title bar plus five rows that each open a different message
 * screen. getLayoutId names the layout, and init binds the views through ButterKnife before
 * setting up the title and click listeners. The activity is itself the click listener for all five
 * rows, and onClick chooses the target screen by the clicked view's id. Three of the rows open the
 * same ReceiveMessageCenterActivity and differ only in the title and type extras they pass.
 */
package com.pelsavel.friendstochat.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.pelsavel.friendstochat.R;
import com.pelsavel.friendstochat.activity.message.ReceiveMessageCenterActivity;
import com.pelsavel.friendstochat.activity.message.SystemMessageActivity;
import com.pelsavel.friendstochat.base.BaseActivity;
import com.pelsavel.friendstochat.fragment.main.MessageFragment.AddFriendActivity;
import com.pelsavel.friendstochat.view.MyTitleView;

public class MessageCenterActivity extends BaseActivity implements View.OnClickListener {
    // bound by MessageCenterActivity$$ViewBinder
    MyTitleView MyTitle;
    LinearLayout llSysmessage;
    LinearLayout ivAddFriend;
    LinearLayout llFacilitat;
    LinearLayout llNotification;
    LinearLayout llAttentionNum;

    @Override
    public int getLayoutId() {
        return R.layout.activity_message_center;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        //黄油刀注解
        ButterKnife.bind(this);

        // This runs after binding because MyTitle is null until then. It offsets the title by the
        // height that getStatusBarHeight returns.
        setMargin(MyTitle, getStatusBarHeight(this));
        initView();
    }

    private void initView() {

        MyTitle.setTitle(true, "消息中心");
        // The left icon only finishes this activity and starts nothing new.
        MyTitle.setLeftIconOnClickListener(true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // All five rows share this activity as their listener, so every id registered here needs a
        // case in onClick, or clicking that row does nothing.
        llSysmessage.setOnClickListener(this);
        ivAddFriend.setOnClickListener(this);
        llFacilitat.setOnClickListener(this);
        llNotification.setOnClickListener(this);
        llAttentionNum.setOnClickListener(this);
    }

    @Override
    public void setTopColor(int color) {

    }

    @Override
    public void onClick(View view) {
        // Rows are told apart only by view id, and an id with no case leaves the switch without
        // any action.
        switch (view.getId()) {

            //系统消息
            case R.id.ll_sysmessage: {
                Intent intent = new Intent(this, SystemMessageActivity.class);
                startActivity(intent);
            }
            break;

            //新朋友
            case R.id.iv_addfriend: {
                Intent intent = new Intent(this, AddFriendActivity.class);
                // The value is passed as the string "0", not as a number, so the receiver has to
                // read it as a string extra.
                intent.putExtra("isBackData", "0");
                startActivity(intent);
            }
            break;

            //活动通知
            case R.id.ll_attentionNum: {
                // The activity, messenger and matchmaking rows all open
                // ReceiveMessageCenterActivity. Only the title and the type string differ: "3"
                // here, "1" and "2" below.
                Intent intent = new Intent(this, ReceiveMessageCenterActivity.class);
                intent.putExtra("title", "活动通知");
                intent.putExtra("type", "3");
                startActivity(intent);
            }

            break;

            //信使通知
            case R.id.ll_notification: {
                Intent intent = new Intent(this, ReceiveMessageCenterActivity.class);
                intent.putExtra("title", "信使通知");
                intent.putExtra("type", "1");
                startActivity(intent);
            }
            break;

            //牵线通知
            case R.id.ll_facilitat: {
                Intent intent = new Intent(this, ReceiveMessageCenterActivity.class);
                intent.putExtra("title", "牵线通知");
                intent.putExtra("type", "2");
                startActivity(intent);
            }
            break;

        }
    }
}
