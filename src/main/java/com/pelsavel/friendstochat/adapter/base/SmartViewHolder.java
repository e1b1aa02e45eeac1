/*
 * Provides a general RecyclerView row holder that reports taps on the whole item to an
 * AdapterView.OnItemClickListener and offers chainable setters. Each setter finds a child by id,
 * with id 0 meaning the item view itself, then sets text, colour, image or visibility. A setter
 * skips the change when the view is missing or of the wrong type. Adapters that call setPosition
 * give clicks a fallback position when the holder has no adapter position.
 */
package com.pelsavel.friendstochat.adapter.base;

import android.content.res.Resources;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

public class SmartViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private final AdapterView.OnItemClickListener mListener;
    /**
     * -1 means setPosition has not been called.
     */
    private int mPosition = -1;

    public SmartViewHolder(View itemView, AdapterView.OnItemClickListener listener) {
        super(itemView);
        mListener = listener;
        itemView.setOnClickListener(this);

        // A row that has no background of its own gets the theme's selectableItemBackground, so it
        // shows touch feedback.
        if (itemView.getBackground() == null) {
            TypedValue typedValue = new TypedValue();
            Resources.Theme theme = itemView.getContext().getTheme();
            int top = itemView.getPaddingTop();
            int bottom = itemView.getPaddingBottom();
            int left = itemView.getPaddingLeft();
            int right = itemView.getPaddingRight();
            // Setting a background resource can replace the view's padding with the drawable's
            // padding. The four values saved above are restored afterwards, whether or not the
            // attribute resolved.
            if (theme.resolveAttribute(android.R.attr.selectableItemBackground, typedValue, true)) {
                itemView.setBackgroundResource(typedValue.resourceId);
            }
            itemView.setPadding(left, top, right, bottom);
        }
    }

    public void setPosition(int position) {
        this.mPosition = position;
    }

    @Override
    public void onClick(View v) {
        if (mListener != null) {
            // getAdapterPosition gives -1 while the holder is not tied to an adapter position. The
            // click then falls back to mPosition. If setPosition was never called, the click is
            // dropped.
            int position = getAdapterPosition();
            if (position >= 0) {
                // The AdapterView argument is always null, so listeners must rely only on the
                // view, position and id.
                mListener.onItemClick(null, v, position, getItemId());
            } else {
                if (mPosition > -1) {
                    mListener.onItemClick(null, v, mPosition, getItemId());
                }
            }
        }
    }

    private View findViewById(int id) {
        // Id 0 lets a caller target the row's root view through the same setters.
        return id == 0 ? itemView : itemView.findViewById(id);
    }

    public SmartViewHolder text(int id, CharSequence text) {
        View tempView = findViewById(id);
        // A missing view or a view that is not a TextView is left untouched. Every setter returns
        // this, so calls can be chained.
        if (tempView instanceof TextView) {
            ((TextView) tempView).setText(text);
        }
        return this;
    }

    public SmartViewHolder text(int id, int textRes) {
        View tempView = findViewById(id);
        if (tempView instanceof TextView) {
            ((TextView) tempView).setText(textRes);
        }
        return this;
    }

    public SmartViewHolder textColorId(int id, int colorId) {
        View tempView = findViewById(id);
        if (tempView instanceof TextView) {
            ((TextView) tempView).setTextColor(ContextCompat.getColor(tempView.getContext(), colorId));
        }
        return this;
    }

    public SmartViewHolder image(int id, int imageId) {
        View tempView = findViewById(id);
        if (tempView instanceof ImageView) {
            ((ImageView) tempView).setImageResource(imageId);
        }
        return this;
    }

    ///////////////////////////////////////////////////////////////////////////
    // 隐藏View
    ///////////////////////////////////////////////////////////////////////////
    public SmartViewHolder gone(int id) {
        final View tempView = findViewById(id);
        // An id with no matching view is ignored.
        if (tempView != null) tempView.setVisibility(View.GONE);
        return this;
    }

    ///////////////////////////////////////////////////////////////////////////
    // 显示View
    ///////////////////////////////////////////////////////////////////////////
    public SmartViewHolder visible(int id) {
        final View tempView = findViewById(id);
        if (tempView != null) tempView.setVisibility(View.VISIBLE);
        return this;
    }
}
