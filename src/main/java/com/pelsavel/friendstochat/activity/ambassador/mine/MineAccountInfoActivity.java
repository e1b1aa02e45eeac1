/*
 * Shows the user's account screen with a back arrow in the title bar. init binds the views, reads
 * the ambassador token and wires three clickable views to this activity's onClick. Both bind-card
 * entries and the withdrawal button open MineBindsCardsInfoActivity, and none of them pass extras.
 */
package com.pelsavel.friendstochat.activity.ambassador.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pelsavel.friendstochat.R;
import com.pelsavel.friendstochat.base.BaseActivity;
import com.pelsavel.friendstochat.base.app;
import com.pelsavel.friendstochat.tools.Utils;
import com.pelsavel.friendstochat.view.MyTitleView;

public class MineAccountInfoActivity extends BaseActivity implements View.OnClickListener {

    @Override
    public int getLayoutId() {
        return R.layout.activity_mine_account_info;
    }


    @Override
    public void setTopColor(int id) {

    }

    MyTitleView MyTitle;
    TextView tvBalance;
    TextView tvWithdrawal;
    LinearLayout llDetail;
    TextView tvBindscard;
    LinearLayout llBindscard;
    LinearLayout llBankCard;
    TextView tvRealname;
    LinearLayout llWithdrawalRules;
    TextView tvIdcode;
    LinearLayout llWithdrawalRecord;

    String accessTokens ;
    @Override
    public void init(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setMargin(MyTitle, getStatusBarHeight(this));
        accessTokens = app.getAmbassadoraccessTokens();
        initView();
    }

    /**
     * Does nothing beyond the superclass call.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void initView() {
        MyTitle.setTitle(true, "我的账户");
        MyTitle.setLeftIconOnClickListener(true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Only these three views get this listener; the other bound views do not react to clicks
        // on this screen.
        tvWithdrawal.setOnClickListener(this);
        tvBindscard.setOnClickListener(this);
        llBindscard.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        // A click goes on only when Utils.isMultiClick() returns true.
        if (!Utils.isMultiClick()) {

            return;
        }
        switch (v.getId()) {


            // The row and its text share one case, so a tap on either opens the card list.
            case R.id.ll_bindscard: // 绑定卡
            case R.id.tv_bindscard:

                Intent intent4 = new Intent(MineAccountInfoActivity.this, MineBindsCardsInfoActivity.class);
                startActivity(intent4);
                break;
            // The withdrawal button opens the same card-info screen with a bare intent, so that
            // screen gets nothing telling it which button opened it.
            case R.id.tv_withdrawal: // 提现
                Intent intent = new Intent(MineAccountInfoActivity.this, MineBindsCardsInfoActivity.class);
                startActivity(intent);
                break;

        }
    }

}
