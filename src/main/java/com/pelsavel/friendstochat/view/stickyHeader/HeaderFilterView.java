package com.pelsavel.friendstochat.view.stickyHeader;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * List header that carries the activity filter bar (declared by BusinessFragmented, not yet built there).
 */
public class HeaderFilterView extends LinearLayout {

    public HeaderFilterView(Context context) {
        super(context);
    }

    public HeaderFilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
