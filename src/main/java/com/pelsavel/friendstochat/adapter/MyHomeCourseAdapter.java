/*
 * A ListView adapter that shows each string of the list as one row's text, reusing recycled rows
 * when they are offered.
 */
package com.pelsavel.friendstochat.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelsavel.friendstochat.R;

import java.util.List;

/**
 * 首页课程列表，每行显示一条文字
 */
public class MyHomeCourseAdapter extends BaseAdapter {
    private Context mContext;
    private List<String> list;

    public MyHomeCourseAdapter(Context mContext, List<String> list) {
        this.mContext = mContext;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the string itself, typed as Object by BaseAdapter.
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated only for a new row. A recycled row already has its tv_course child and just
            // gets new text.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_my_home_course_adapter, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_course)).setText(list.get(position));
        return convertView;
    }
}
