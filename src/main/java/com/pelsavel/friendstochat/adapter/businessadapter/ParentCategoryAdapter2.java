/*
 * A ListView adapter for a category list where each item is a string map and the row text is the
 * value under the "Name" key. Rows are inflated with the Activity's layout inflater.
 */
package com.pelsavel.friendstochat.adapter.businessadapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelsavel.friendstochat.R;

import java.util.List;
import java.util.Map;

/**
 * 筛选弹窗的类别列表，每行显示"Name"
 */
public class ParentCategoryAdapter2 extends BaseAdapter {
    private Activity mContext;
    private List<Map<String, String>> mData;

    public ParentCategoryAdapter2(Activity context, List<Map<String, String>> data) {
        this.mContext = context;
        this.mData = data;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Map<String, String> getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids shift whenever the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates only when no recycled row is given, and each row's text is then reset from its
        // map.
        if (convertView == null) {
            convertView = mContext.getLayoutInflater().inflate(R.layout.item_parent_category_adapter2, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(mData.get(position).get("Name"));
        return convertView;
    }
}
