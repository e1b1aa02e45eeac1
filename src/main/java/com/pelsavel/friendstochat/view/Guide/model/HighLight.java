/*
 * Describes one highlighted area: its shape, corner rounding, radius and options, plus its
 * rectangle computed from a target view.
 */
package com.pelsavel.friendstochat.view.Guide.model;

import android.graphics.RectF;
import android.view.View;

public interface HighLight {

    int getRound();

    float getRadius();

    RectF getRectF(View targetView);

    Shape getShape();

    HighlightOptions getOptions();

    enum Shape {
        CIRCLE,
        RECTANGLE,
        OVAL,
        ROUND_RECTANGLE
    }
}
