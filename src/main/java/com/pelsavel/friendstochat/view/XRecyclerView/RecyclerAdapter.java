/*
 * Base RecyclerView adapter that owns its row list. Subclasses bind rows from data, while setData,
 * addData and updateElement change the list and notify the view.
 */
package com.pelsavel.friendstochat.view.XRecyclerView;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over a list of its own: setData replaces the rows, addData appends a page.
 */
public abstract class RecyclerAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    protected Context context;
    protected List<T> data = new ArrayList<>();

    public RecyclerAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<T> data) {
        // Copies the items into the adapter's own list, so later changes to the caller's list do
        // not show; null clears the rows.
        this.data.clear();
        if (data != null) {
            this.data.addAll(data);
        }
        notifyDataSetChanged();
    }

    public void addData(List<T> data) {
        if (data != null) {
            this.data.addAll(data);
        }
        notifyDataSetChanged();
    }

    public void updateElement(T element, int position) {
        // position must be an existing row; List.set throws outside 0..size-1.
        data.set(position, element);
        notifyItemChanged(position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
