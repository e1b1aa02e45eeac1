/*
 * Flips a parent view between two child faces in two chained half-turns. transform reads the
 * parent's centre, then runs an accelerating 0-to-90 rotation on it. When that ends, a listener
 * toggles isPositive, shows one face and sets the other GONE, and runs a decelerating 270-to-360
 * rotation. The face swap therefore happens between the halves. Views and context come in only
 * through Builder, whose create copies them into final fields.
 */
package com.pelsavel.friendstochat.view.anim;

import android.content.Context;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;

/**
 * Flips a parent view around its Y axis to swap its two faces: the parent turns to edge-on,
 * the shown face is hidden and the other shown, then the parent turns back to face the user.
 */
public class Rotate3D {
    /**
     * Total flip time in milliseconds; each half runs DURATION / 2, which is 250 ms.
     */
    private static final int DURATION = 500;
    private static final float DEPTH_Z = 400f;

    private final Context context;
    private final View parentView;
    private final View positiveView;
    private final View negativeView;
    /**
     * Not applied to the views until the first flip, so at the start positiveView must already be
     * visible and negativeView gone.
     */
    private boolean isPositive = true;

    private Rotate3D(Builder builder) {
        context = builder.context;
        parentView = builder.parentView;
        positiveView = builder.positiveView;
        negativeView = builder.negativeView;
    }

    public void transform() {
        // Pivot is the parent's centre at the moment transform is called; before layout, width and
        // height are 0, so the pivot would be the top-left corner.
        final float centerX = parentView.getWidth() / 2f;
        final float centerY = parentView.getHeight() / 2f;
        Rotate3dAnimation out = new Rotate3dAnimation(context, 0, 90, centerX, centerY, DEPTH_Z, true);
        out.setDuration(DURATION / 2);
        out.setInterpolator(new AccelerateInterpolator());
        out.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Faces are swapped only at 90 degrees, where the parent is edge-on. From true it
                // becomes false: positiveView goes GONE and negativeView becomes VISIBLE.
                isPositive = !isPositive;
                positiveView.setVisibility(isPositive ? View.VISIBLE : View.GONE);
                negativeView.setVisibility(isPositive ? View.GONE : View.VISIBLE);
                // 270 is the same edge-on pose as 90, so the new face keeps turning onward to flat
                // rather than reversing back the way it came.
                Rotate3dAnimation in = new Rotate3dAnimation(context, 270, 360, centerX, centerY, DEPTH_Z, false);
                in.setDuration(DURATION / 2);
                in.setInterpolator(new DecelerateInterpolator());
                parentView.startAnimation(in);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        // Only the first half starts here; the swap and the second half are chained from
        // onAnimationEnd.
        parentView.startAnimation(out);
    }

    /**
     * No view is checked, so all three must be bound before create, since transform uses each of
     * them.
     */
    public static class Builder {
        private final Context context;
        private View parentView;
        private View positiveView;
        private View negativeView;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder bindParentView(View parentView) {
            this.parentView = parentView;
            return this;
        }

        public Builder bindPositiveView(View positiveView) {
            this.positiveView = positiveView;
            return this;
        }

        public Builder bindNegativeView(View negativeView) {
            this.negativeView = negativeView;
            return this;
        }

        public Rotate3D create() {
            return new Rotate3D(this);
        }
    }
}
