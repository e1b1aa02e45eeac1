/*
 * A list adapter for the left column of a location filter. It shows each province name and colors
 * the one set by setSelectedEntity with the main color. The inflater, context and getItem come
 * from the BaseListAdapter base.
 */
package com.pelsavel.friendstochat.adapter.businessadapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelsavel.friendstochat.R;
import com.pelsavel.friendstochat.mode.ProvincesDetail;
import com.pelsavel.friendstochat.view.stickyHeader.adapter.BaseListAdapter;

import java.util.List;

/**
 * 地区筛选左列：省份名，选中的省份高亮
 */
public class BusinessLocFilterLeftAdapter extends BaseListAdapter<ProvincesDetail> {
    /**
     * Compared by reference in getView, so it must be the same object held in the list. null
     * highlights nothing.
     */
    private ProvincesDetail mSelected;

    public BusinessLocFilterLeftAdapter(Context context, List<ProvincesDetail> data) {
        super(context, data);
    }

    public void setSelectedEntity(ProvincesDetail data) {
        mSelected = data;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_filter_left, null);
        }
        ProvincesDetail entity = getItem(position);
        TextView tvTitle = (TextView) convertView.findViewById(R.id.tv_title);
        tvTitle.setText(entity.getName());
        // Every row gets a color on each bind, so a recycled row never keeps a stale highlight.
        tvTitle.setTextColor(ContextCompat.getColor(mContext, entity == mSelected ? R.color.color_main : R.color.black_3030));
        return convertView;
    }
}
