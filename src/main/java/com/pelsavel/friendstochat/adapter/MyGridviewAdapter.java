/*
 * Builds grid cells from a list of labels and an array of image addresses matched by position:
 * getView inflates a cell, sets the label from list and, when images is non-empty, loads
 * images[position] with Glide.
 */
package com.pelsavel.friendstochat.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.pelsavel.friendstochat.R;

import java.util.List;

public class MyGridviewAdapter extends BaseAdapter {
	private Context mContext;
	private List<String> list;
    String[] images;
    LayoutInflater layoutInflater;
	public MyGridviewAdapter(Context mContext, List<String> list,String[] images) {
		this.mContext = mContext;
		this.list = list;
        this.images=images;
		layoutInflater=LayoutInflater.from(mContext);
	}
	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new cell is inflated on every call without reusing convertView, so nothing from an
		// earlier position carries over.
		View view=layoutInflater.inflate(R.layout.adapter_grid_mode_item,null);
		ViewHolder holder=new ViewHolder ();
		 holder.mImageView=(ImageView) view.findViewById(R.id.item_img);
		 holder.mTextView=(TextView) view.findViewById(R.id.item_tv);
		 holder.ll_view=view.findViewById(R.id.ll_view);
		 view.setTag(view);
        // An empty images array skips image loading altogether; otherwise images needs an entry
        // for every position in list, because the grid position is used directly as the array
        // index.
        if(images.length>0){
            Glide.with(mContext).load (images[position]).into(holder.mImageView);
        }
		holder.mTextView.setText(list.get(position));
		return view;
	}
	class ViewHolder{
		 ImageView mImageView;
		 TextView mTextView;
		 View ll_view;
	}
}
