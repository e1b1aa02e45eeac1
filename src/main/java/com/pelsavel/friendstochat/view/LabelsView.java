/*
 * Builds wrapping rows of pill-shaped TextView labels from a caller's list, and lets taps flip
 * each label's selected state. setLabels or setCheckLabels clears the view and creates one label
 * per item through newLabel. newLabel stores the item's position and data in the label's tag and
 * makes this view the label's click listener; onClick reads that tag back for the outside
 * listener. onMeasure and onLayout walk the children in the same order with the same gap, so both
 * start a new row at the same child. Text and background colours follow only the selected state.
 */
package com.pelsavel.friendstochat.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

/**
 * Labels laid out in wrapping rows. A tap toggles the label's selected state and reports it.
 */
public class LabelsView extends ViewGroup implements View.OnClickListener {
    /**
     * Gap in pixels between labels on a row and between rows: 8dp, for example 16px at density 2.
     */
    private final int space;
    /**
     * Horizontal label padding of 12dp; shape also uses twice this value as the corner radius.
     */
    private final int padH;
    private final int padV;
    private OnLabelClickListener listener;

    public LabelsView(Context context) {
        this(context, null);
    }

    public LabelsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        space = (int) (8 * density);
        padH = (int) (12 * density);
        padV = (int) (5 * density);
    }

    /**
     * Replaces every label with one per item; the provider supplies each text and may also restyle
     * the label it is handed. A null or empty list leaves the view with no labels.
     */
    public <T> void setLabels(List<T> labels, LabelTextProvider<T> provider) {
        removeAllViews();
        if (labels == null) {
            return;
        }
        for (int i = 0; i < labels.size(); i++) {
            TextView label = newLabel(i, labels.get(i));
            label.setText(provider.getLabelText(label, i, labels.get(i)));
        }
    }

    public <T> void setCheckLabels(List<T> labels, CheckTextProvider<T> provider) {
        removeAllViews();
        if (labels == null) {
            return;
        }
        for (int i = 0; i < labels.size(); i++) {
            TextView label = newLabel(i, labels.get(i));
            label.setText(provider.getLabelText(label, i, labels.get(i)));
            // The provider's boolean result sets the label's starting selected state, and that
            // state picks its colours.
            label.setSelected(provider.setCheckText(label, i, labels.get(i)));
        }
    }

    public void setOnLabelClickListener(OnLabelClickListener listener) {
        this.listener = listener;
    }

    private TextView newLabel(int position, Object data) {
        TextView label = new TextView(getContext());
        label.setPadding(padH, padV, padH, padV);
        label.setTextSize(13);
        label.setTextColor(new ColorStateList(new int[][]{{android.R.attr.state_selected}, {}},
                new int[]{Color.WHITE, Color.parseColor("#666666")}));
        StateListDrawable bg = new StateListDrawable();
        bg.addState(new int[]{android.R.attr.state_selected}, shape(Color.parseColor("#FF6A8B")));
        bg.addState(new int[]{}, shape(Color.parseColor("#F2F2F2")));
        label.setBackground(bg);
        // Position and item travel in the tag as [position, data], and onClick reads them back by
        // those two indexes.
        label.setTag(new Object[]{position, data});
        label.setOnClickListener(this);
        addView(label);
        return label;
    }

    private GradientDrawable shape(int color) {
        GradientDrawable d = new GradientDrawable();
        d.setColor(color);
        d.setCornerRadius(padH * 2);
        return d;
    }

    @Override
    public void onClick(View v) {
        // The state flips before the listener runs, so the listener sees the new state through
        // label.isSelected().
        v.setSelected(!v.isSelected());
        Object[] tag = (Object[]) v.getTag();
        if (listener != null) {
            listener.onLabelClick((TextView) v, tag[1], (Integer) tag[0]);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Rows are filled greedily. A child joins the current row unless the row already holds
        // something and one gap plus the child would pass the available width. With maxWidth 300,
        // a gap of 16 and three 120px labels, the first row is 120+16+120=256 and the second is
        // 120. The height is then two row heights plus one gap plus padding. A child wider than
        // maxWidth still gets a row of its own, because the first child on a row never wraps.
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int lineWidth = 0, lineHeight = 0, height = 0, width = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth();
            if (lineWidth > 0 && lineWidth + space + w > maxWidth) {
                height += lineHeight + space;
                lineWidth = 0;
                lineHeight = 0;
            }
            lineWidth += (lineWidth > 0 ? space : 0) + w;
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
            width = Math.max(width, lineWidth);
        }
        // The last row's height is added here because the loop adds a row's height only when the
        // next row starts. With no children, both sizes are just the padding.
        height += lineHeight + getPaddingTop() + getPaddingBottom();
        width += getPaddingLeft() + getPaddingRight();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft(), y = getPaddingTop(), lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth();
            // Here x already includes the trailing gap, so x + w > maxRight matches onMeasure's
            // lineWidth + space + w > maxWidth test whenever the laid-out width equals the width
            // that was measured.
            if (x > getPaddingLeft() && x + w > maxRight) {
                x = getPaddingLeft();
                y += lineHeight + space;
                lineHeight = 0;
            }
            child.layout(x, y, x + w, y + child.getMeasuredHeight());
            x += w + space;
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
    }

    public interface LabelTextProvider<T> {
        CharSequence getLabelText(TextView label, int position, T data);
    }

    public interface CheckTextProvider<T> {
        CharSequence getLabelText(TextView label, int position, T data);

        boolean setCheckText(TextView label, int position, T data);
    }

    public interface OnLabelClickListener {
        void onLabelClick(TextView label, Object data, int position);
    }
}
