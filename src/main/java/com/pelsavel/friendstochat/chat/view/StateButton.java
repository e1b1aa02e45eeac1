/*
 * A button that sets its own alpha from its state, recomputed every time its drawable state
 * changes.
 */
package com.pelsavel.friendstochat.chat.view;

import android.content.Context;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

/**
 * 按下时变暗、不可用时变淡的按钮
 */
public class StateButton extends AppCompatButton {

    public StateButton(Context context) {
        super(context);
    }

    public StateButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StateButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        // Disabled takes priority over pressed, so a disabled button stays at 0.5 even while
        // touched. A pressed button gets 0.7, and any other button is fully opaque.
        setAlpha(!isEnabled() ? 0.5f : isPressed() ? 0.7f : 1f);
    }
}
