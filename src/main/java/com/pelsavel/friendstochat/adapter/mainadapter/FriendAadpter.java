/*
 * Supplies rows for a list view from a list of strings. Count and items come straight from that
 * list, and each item id is its position. getView inflates the row layout only when no recycled
 * view is offered, and caches the row's child views in a ViewHolder stored as the view's tag.
 * Later calls with a recycled view get their lookups back from the tag instead of searching again.
 */
package com.pelsavel.friendstochat.adapter.mainadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelsavel.friendstochat.R;
import com.pelsavel.friendstochat.view.RoundRectImageView;

import java.util.List;

public class FriendAadpter extends BaseAdapter {

    /**
     * Held by reference, so later changes to the caller's list change getCount and getItem, but
     * the view only redraws when told to.
     */
    List<String> mData;
    Context mContext;
    public FriendAadpter(Context context,List<String> data){
        this.mData=data;
        this.mContext=context;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an item's id changes if items before it are added or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // A null convertView means there is no recycled row to reuse; inflating with a null root
        // leaves the row's root layout parameters unapplied.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.adapter_friend_data, null);
            viewHolder.tv_name=convertView.findViewById(R.id.tv_name);
            viewHolder.tv_age=convertView.findViewById(R.id.tv_age);
            viewHolder.iv_expect=convertView.findViewById(R.id.iv_expect);
            viewHolder.tv_distance=convertView.findViewById(R.id.tv_distance);
            viewHolder.iv_certification=convertView.findViewById(R.id.iv_certification);
            viewHolder.rriv_humen=convertView.findViewById(R.id.rriv_humen);
            viewHolder.ll_iwantyou=convertView.findViewById(R.id.ll_iwantyou);
            viewHolder.tv_sendmessage=convertView.findViewById(R.id.tv_sendmessage);
            // Storing the holder here is what lets the else branch cast getTag back to a
            // ViewHolder, which holds only for views this method created.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        return convertView;
    }

    class ViewHolder {
        TextView tv_name;
        TextView tv_age;
        ImageView iv_expect;
        TextView tv_distance;
        ImageView iv_certification;
        RoundRectImageView rriv_humen;
        View ll_iwantyou;//我想认识你控件
        View tv_sendmessage;//发送信息控件
    }
}
