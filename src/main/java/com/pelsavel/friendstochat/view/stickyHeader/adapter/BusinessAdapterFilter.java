/*
 * Shows each BusinessInfoData as one plain TextView holding its party title, on top of
 * BaseListAdapter's list storage.
 */
package com.pelsavel.friendstochat.view.stickyHeader.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelsavel.friendstochat.mode.BusinessInfoData;

import java.util.List;

/**
 * Activity list of the sticky-filter page (declared by BusinessFragmented, not yet built there).
 */
public class BusinessAdapterFilter extends BaseListAdapter<BusinessInfoData> {

    public BusinessAdapterFilter(Context context, List<BusinessInfoData> data) {
        super(context, data);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused only if it is already a TextView; any other view passed in is
        // ignored and a new TextView is made.
        TextView row = convertView instanceof TextView ? (TextView) convertView : new TextView(mContext);
        row.setText(getItem(position).getPartyTile());
        return row;
    }
}
