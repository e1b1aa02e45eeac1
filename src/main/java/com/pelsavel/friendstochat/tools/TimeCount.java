/*
 * Drives the countdown on a get-code button: each tick disables both views, shows the remaining
 * whole seconds and tells the host false, and finishing restores the label, re-enables mView and
 * tells the host true. The host Context must implement this class's isBackReset, or the
 * constructor throws ClassCastException.
 */
package com.pelsavel.friendstochat.tools;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

/*
 * 自定义一个计时器类，
 * 其中
 * 参数一：倒计时的总时间（以毫秒为单位）
 * 参数二：倒计时的刷新时间间隔（以毫秒为单位）
 */
public class TimeCount extends CountDownTimer {
    TextView btn;
    Context mContext;
    View mView;
    isBackReset mIsBackReset;

    public interface isBackReset {
        void isReset(boolean mResets);
    }

    public TimeCount(long millisInFuture, long countDownInterval, Context context, TextView btn, View mView) {
        super(millisInFuture, countDownInterval); //构造方法初始化

        this.mIsBackReset = (isBackReset) context;
        this.btn = btn;
        this.mView = mView;
        mContext = context;
    }

    //  在计时的过程中：
    @Override
    public void onTick(long millisUntilFinished) {
        mIsBackReset.isReset(false);

        mView.setClickable(false);
        btn.setClickable(false);
        // Integer division truncates, so 59,999 ms left shows 59秒.
        btn.setText(millisUntilFinished / 1000 + "秒");

    }

    //  计时结束后：
    @Override
    public void onFinish() {
        btn.setText("获取动态码");
        mView.setClickable(true);
        mIsBackReset.isReset(true);

    }

}
