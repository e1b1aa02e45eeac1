/*
 * Counts down on a TextView, showing the remaining time as HH:mm:ss; each tick disables the button
 * and tells the host false, and finishing tells the host false again and leaves the last text in
 * place. The host Context must implement this class's own isBackReset, distinct from TimeCount's,
 * or the constructor throws ClassCastException.
 */
package com.pelsavel.friendstochat.tools;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

/*
 * 自定义一个计时器类，
 * 其中
 * 参数一：倒计时的总时间（以毫秒为单位）
 * 参数二：倒计时的刷新时间间隔（以毫秒为单位）
 */
public class TimeCountDay extends CountDownTimer {
    TextView btn;
    Context mContext;
    isBackReset mIsBackReset;
    SimpleDateFormat sdf = new SimpleDateFormat(" HH:mm:ss");
    public interface isBackReset {
        void isReset(boolean mResets);
    }

    public TimeCountDay(long millisInFuture, long countDownInterval, Context context, TextView btn) {
        super(millisInFuture, countDownInterval); //构造方法初始化

        this.mIsBackReset = (isBackReset) context;
        this.btn = btn;
        mContext = context;
        // UTC keeps the zone offset out of the span; HH wraps past a day, so 90,000,000 ms (25
        // hours) shows " 01:00:00".
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    //  在计时的过程中：
    @Override
    public void onTick(long millisUntilFinished) {
        mIsBackReset.isReset(false);
        btn.setClickable(false);
        // The remaining milliseconds are formatted as a Date in UTC, with the
        // leading space from the pattern.
        Date d = new Date(millisUntilFinished);
        btn.setText(sdf.format(d));

    }

    //  计时结束后：
    @Override
    public void onFinish() {
        mIsBackReset.isReset(false);

    }

}
