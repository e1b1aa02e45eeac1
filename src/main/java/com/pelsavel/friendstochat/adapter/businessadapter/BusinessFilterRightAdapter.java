/*
 * Lists ProvincesDetail.CityBean entries in the right-hand filter column, showing each city's name
 * in an item_filter_one row. Rows are recycled through a holder kept in the view's tag. The
 * holder's views are assigned by the generated ButterKnife binder.
 */
package com.pelsavel.friendstochat.adapter.businessadapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pelsavel.friendstochat.R;
import com.pelsavel.friendstochat.mode.ProvincesDetail;
import com.pelsavel.friendstochat.view.stickyHeader.adapter.BaseListAdapter;

import java.util.List;

public class BusinessFilterRightAdapter extends BaseListAdapter<ProvincesDetail.CityBean> {

    public BusinessFilterRightAdapter(Context context, List<ProvincesDetail.CityBean > data) {
        super(context, data);
    }

    /**
     * Redraws every row; no entry is changed before the refresh.
     */
    public void setSelectedEntity(List<ProvincesDetail.CityBean> data) {
        for (ProvincesDetail.CityBean childEntity : getData()) {
        }
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            // The null parent means the row root's XML layout params are not applied.
            convertView = mInflater.inflate(R.layout.item_filter_one, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        ProvincesDetail.CityBean entity = getItem(position);
        // Only the title is set; the image view bound in the holder is left as inflated.
        viewHolder.tvTitle.setText(entity.getName());
        return convertView;
    }

    static class ViewHolder {
        ImageView ivImage;
        TextView tvTitle;

        ViewHolder(View view) {
            // Assigns ivImage and tvTitle through the generated binder, which fails when either id
            // is missing from the layout.
            ButterKnife.bind(this, view);
        }
    }
}
