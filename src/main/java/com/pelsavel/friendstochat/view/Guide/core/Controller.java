/*
 * Runs one guide over an activity. show() reads and increments a per-label counter in
 * SharedPreferences and, when allowed, posts the first page. Each page is a GuideLayout added to
 * the window's decor view; it dims the screen, shows an optional tip layout and cuts clear holes
 * over highlighted views. A tap moves on through showPage, which swaps layouts until the pages run
 * out, and then onRemoved fires.
 */
package com.pelsavel.friendstochat.view.Guide.core;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.pelsavel.friendstochat.view.Guide.listener.OnGuideChangedListener;
import com.pelsavel.friendstochat.view.Guide.model.GuidePage;

import java.util.List;

/**
 * Runs one guide: checks and counts its showings per label in SharedPreferences, lays each page
 * over the activity (dimmed, with holes over the highlighted views) and removes it at the end.
 */
public class Controller {
    private static final String PREFS = "NewbieGuide";
    /**
     * ARGB black with alpha 0x99, which is 153 of 255, about 60% opaque.
     */
    private static final int DIM = 0x99000000;

    private final Activity activity;
    private final String label;
    private final int showCounts;
    private final boolean alwaysShow;
    private final List<GuidePage> pages;
    private final OnGuideChangedListener listener;
    private final ViewGroup decor;
    private GuideLayout current;
    private int index = -1;

    public Controller(Activity activity, String label, int showCounts, boolean alwaysShow,
                      List<GuidePage> pages, OnGuideChangedListener listener) {
        this.activity = activity;
        this.label = label;
        this.showCounts = showCounts;
        this.alwaysShow = alwaysShow;
        this.pages = pages;
        this.listener = listener;
        this.decor = (ViewGroup) activity.getWindow().getDecorView();
    }

    public void show() {
        SharedPreferences sp = activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        int shown = sp.getInt(label, 0);
        // Example: showCounts 2 with a stored count of 2 stops here; with alwaysShow the guide
        // shows and the count still grows. An empty page list stops here without counting.
        if ((!alwaysShow && shown >= showCounts) || pages.isEmpty()) {
            return;
        }
        // The count is written when the guide starts, so leaving the guide partway through still
        // counts as a showing.
        sp.edit().putInt(label, shown + 1).apply();
        // Posted so the highlighted views have been laid out.
        decor.post(new Runnable() {
            @Override
            public void run() {
                showPage(0);
                if (listener != null) {
                    listener.onShowed(Controller.this);
                }
            }
        });
    }

    private void showPage(int position) {
        if (current != null) {
            decor.removeView(current);
            current = null;
        }
        index = position;
        // Reached after the last page or through remove(); every such call fires onRemoved again.
        if (position >= pages.size()) {
            if (listener != null) {
                listener.onRemoved(this);
            }
            return;
        }
        current = new GuideLayout(activity, pages.get(position));
        decor.addView(current, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
    }

    private void showNextPage() {
        showPage(index + 1);
    }

    public void remove() {
        showPage(pages.size());
    }

    private class GuideLayout extends FrameLayout {
        private final GuidePage page;
        private final View content;
        private final Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        GuideLayout(Context context, GuidePage page) {
            super(context);
            this.page = page;
            setWillNotDraw(false);
            // A software layer gives this view its own offscreen bitmap, so the CLEAR paint makes
            // only the holes in that bitmap transparent and the activity underneath shows through.
            setLayerType(LAYER_TYPE_SOFTWARE, null);
            clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            // Because it is clickable, the layout takes every touch, so the activity below gets
            // none while the guide is up, even when a tap anywhere does not advance.
            setClickable(true);
            if (page.isEverywhereCancelable()) {
                setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showNextPage();
                    }
                });
            }
            // Resource id 0 means no tip layout. Inflating with this view as parent, but not
            // attached, keeps the layout's own FrameLayout parameters.
            content = page.getLayoutResId() != 0
                    ? LayoutInflater.from(context).inflate(page.getLayoutResId(), this, false) : null;
            if (content != null) {
                addView(content);
                for (int id : page.getClickToDismissIds()) {
                    View v = content.findViewById(id);
                    if (v != null) {
                        v.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showNextPage();
                            }
                        });
                    }
                }
            }
        }

        @Override
        protected void dispatchDraw(Canvas canvas) {
            // A tip layout with its own background provides the backdrop, so the dim is drawn only
            // when there is none.
            if (content == null || content.getBackground() == null) {
                canvas.drawColor(DIM);
            }
            super.dispatchDraw(canvas);
            int[] origin = new int[2];
            // Highlights are converted from window coordinates to this layout's: with the layout
            // at (0, 0), a target at (40, 200) sized 80 by 48 clears (40, 200, 120, 248). Holes
            // are cut after the children draw, so they also erase any tip content that overlaps a
            // highlight.
            getLocationInWindow(origin);
            float radius = 6 * getResources().getDisplayMetrics().density;
            for (View target : page.getHighLights()) {
                int[] loc = new int[2];
                target.getLocationInWindow(loc);
                float left = loc[0] - origin[0], top = loc[1] - origin[1];
                canvas.drawRoundRect(new RectF(left, top, left + target.getWidth(), top + target.getHeight()),
                        radius, radius, clearPaint);
            }
        }
    }
}
