/*
 * Displays its layout unchanged, since init is empty and setTopColor ignores its argument.
 */
package com.pelsavel.friendstochat.activity.ambassador.mine;

import android.os.Bundle;

import com.pelsavel.friendstochat.R;
import com.pelsavel.friendstochat.base.BaseActivity;

public class MyDevelopVip extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_develop_vip;
    }

    @Override
    public void init(Bundle savedInstanceState) {

    }

    @Override
    public void setTopColor(int colorId) {

    }

}
