/*
 * Hosts the history activity detail screen; it only supplies its layout resource and leaves init
 * and the top-colour hook empty.
 */
package com.pelsavel.friendstochat.fragment.main.MineFragments.Business;

import android.os.Bundle;

import com.pelsavel.friendstochat.R;
import com.pelsavel.friendstochat.base.BaseActivity;

/**
 * 我的活动 历史活动详情
 *
 */
public class BusinessHistroyDetailActivity extends BaseActivity {
    @Override
    public void init(Bundle savedInstanceState) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_business_histroy_detail;
    }


    @Override
    public void setTopColor(int colorId) {

    }

}
