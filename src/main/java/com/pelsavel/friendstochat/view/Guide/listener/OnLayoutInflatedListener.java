package com.pelsavel.friendstochat.view.Guide.listener;

import android.view.View;

import com.pelsavel.friendstochat.view.Guide.core.Controller;

/**
 * 提示布局Inflate后的事件监听
 */
public interface OnLayoutInflatedListener {

    /**
     * inflate后回调
     *
     * @param view       inflate的view
     * @param controller 控制器
     */
    void onLayoutInflated(View view, Controller controller);
}
