/*
 * Lists the left-hand filter choices, one row per map, with each map's "data" entry shown as the
 * title of an item_filter_left row. Rows are recycled through the holder stored in the view tag.
 * The holder's fields are filled by the ButterKnife binder.
 */
package com.pelsavel.friendstochat.adapter.businessadapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pelsavel.friendstochat.R;
import com.pelsavel.friendstochat.view.stickyHeader.adapter.BaseListAdapter;

import java.util.List;
import java.util.Map;

public class BusinessFilterLeftAdapter extends BaseListAdapter<Map<String, String>> {

    public BusinessFilterLeftAdapter(Context context) {
        super(context);
    }

    public BusinessFilterLeftAdapter(Context context, List<Map<String, String>> data) {
        super(context, data);
    }

    /**
     * Only redraws every row.
     */
    public void setSelectedEntity(Map<String, String> data) {
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            // Inflating with a null parent means the layout params of the row's root element in
            // the XML are not applied.
            convertView = mInflater.inflate(R.layout.item_filter_left, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            // A recycled row reuses the holder tagged when it was first inflated, so views are
            // looked up only once per row.
            viewHolder = (ViewHolder) convertView.getTag();
        }

        Map<String, String> entity = getItem(position);
        // A map without a "data" key gives a null title.
        viewHolder.tvTitle.setText((String)entity.get("data"));
        return convertView;
    }

    static class ViewHolder {
        TextView tvTitle;
        LinearLayout llRootView;

        ViewHolder(View view) {
            // Fills tvTitle and llRootView through the generated ViewBinder, which fails if the
            // layout lacks either id.
            ButterKnife.bind(this, view);
        }
    }
}
