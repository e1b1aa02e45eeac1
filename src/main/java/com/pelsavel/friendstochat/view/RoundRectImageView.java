package com.pelsavel.friendstochat.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * ImageView whose picture is clipped to a rounded rectangle.
 */
public class RoundRectImageView extends CustomRoundAngleImageView {

    public RoundRectImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
