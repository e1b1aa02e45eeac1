package com.pelsavel.friendstochat.view.Guide.model;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of a newbie guide: the views left bright, the tip layout shown over the dimmed
 * screen, the ids in that layout that move on, and whether a tap anywhere moves on too.
 */
public class GuidePage {
    private final List<View> highLights = new ArrayList<>();
    private boolean everywhereCancelable = true;
    private int layoutResId;
    private int[] clickToDismissIds = new int[0];

    public static GuidePage newInstance() {
        return new GuidePage();
    }

    public GuidePage addHighLight(View view) {
        highLights.add(view);
        return this;
    }

    public GuidePage setEverywhereCancelable(boolean everywhereCancelable) {
        this.everywhereCancelable = everywhereCancelable;
        return this;
    }

    public GuidePage setLayoutRes(int resId, int... clickToDismissIds) {
        this.layoutResId = resId;
        this.clickToDismissIds = clickToDismissIds;
        return this;
    }

    public List<View> getHighLights() {
        return highLights;
    }

    public boolean isEverywhereCancelable() {
        return everywhereCancelable;
    }

    public int getLayoutResId() {
        return layoutResId;
    }

    public int[] getClickToDismissIds() {
        return clickToDismissIds;
    }
}
