package com.pelsavel.friendstochat.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * One-line TextView that scrolls its text as a marquee.
 */
public class MyTextView extends TextView {

    public MyTextView(Context context) {
        this(context, null);
    }

    public MyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
    }

    // 1 滚动一次, 2 循环滚动
    public void setScrollMode(int mode) {
        setMarqueeRepeatLimit(mode == 2 ? -1 : 1);
        setSelected(true);
    }

    // The marquee only runs on a focused view; report focus so it runs without taking input focus.
    @Override
    public boolean isFocused() {
        return true;
    }
}
