/*
 * Creates one XRecyclerView that fills the frame when the frame is constructed; getRecyclerView
 * returns that same instance for screens to set up.
 */
package com.pelsavel.friendstochat.view.XRecyclerView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Frame holding the screen's XRecyclerView.
 */
public class XRecyclerContentLayout extends FrameLayout {
    private final XRecyclerView recyclerView;

    public XRecyclerContentLayout(Context context) {
        this(context, null);
    }

    public XRecyclerContentLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new XRecyclerView(context);
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public XRecyclerView getRecyclerView() {
        return recyclerView;
    }
}
