/*
 * Feeds a list view with one row per MineAttentionDataEntity. getView inflates the row, fills in
 * the name and age and the update time, and loads an industry logo and a rounded, center-cropped
 * photo through Glide. It then wires two click areas to the OnItemClickListener. The host passes
 * the list to the constructor and must call setOnItemClickListener before any row is tapped,
 * because both click handlers call the listener directly. Item ids are simply the positions.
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
import com.bumptech.glide.request.RequestOptions;
import com.pelsavel.friendstochat.R;
import com.pelsavel.friendstochat.mode.MineAttentionDataEntity;
import com.pelsavel.friendstochat.view.MyImageView.GlideRoundTransform;
import com.pelsavel.friendstochat.view.pic.CornerTransform;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

public class MyAttentionAdapter extends BaseAdapter {
	private Context mContext;
	/**
	 * Callback for the two tappable regions of a row; each method receives the clicked view, the
	 * row position and the entity at that position.
	 */
	public interface OnItemClickListener {
		void onItemClick(View view, int position, MineAttentionDataEntity datas);
        void onDetailClick(View view, int position, MineAttentionDataEntity datas);
	}

	private OnItemClickListener onItemClickListener;
	List<MineAttentionDataEntity> list;
    LayoutInflater layoutInflater;
	/**
	 * The list is kept by reference, so changes the host makes to it appear in getCount and
	 * getView once the adapter is notified.
	 */
	public MyAttentionAdapter(Context mContext, List<MineAttentionDataEntity> list) {
		this.mContext = mContext;
		this.list = list;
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
	public View getView(final int position, View convertView, ViewGroup parent) {
		// Each call inflates a new row with no parent and builds a new holder, without reusing
		// convertView, so the holder only groups this row's views for the rest of the call.
		View view=layoutInflater.inflate(R.layout.adapter_attention_item,null);
		ViewHolder holder=new ViewHolder ();
		 holder.tv_nameAge=(TextView) view.findViewById(R.id.tv_nameAge);
		 holder.tv_statetime =(TextView)view.findViewById(R.id.tv_statetime);
		 holder.ll_chatdetail=view.findViewById(R.id.ll_chatdetail);
		 holder.iv_occupation=(ImageView) view.findViewById(R.id.iv_occupation);
		 holder.iv_certification=(ImageView) view.findViewById(R.id.iv_certification);
		 holder.iv_vip=(ImageView) view.findViewById(R.id.iv_vip);
		 holder.item_img=(ImageView)view.findViewById(R.id.item_img);
		 holder.ll_view=view.findViewById(R.id.ll_view);
		 view.setTag(view);
		 MineAttentionDataEntity item = list.get (position);
		 // Nickname and age are joined by two spaces; for example "Ann" and 28 give "Ann  28".
		 holder.tv_nameAge.setText (item.getNickName () + "  " + item.getAge ());
		 holder.tv_statetime.setText (item.getUpdateTime ());
		 Glide.with (mContext).load (item.getIndustryLogo ()).into (holder.iv_occupation);
		 CornerTransform transformation = new CornerTransform (mContext, UIUtil.dip2px (mContext, 50));
		 transformation.setExceptCorner (false, false, false,false);
		 RequestOptions requestOptions = new RequestOptions ();
		 requestOptions.error (R.mipmap.icon_tab_person_detail_head);
		 // The photo gets these options: center crop, a fixed drawable shown if loading fails, and
		 // GlideRoundTransform with 10.
		 RequestOptions options = new RequestOptions ().centerCrop().error (R.mipmap.icon_tab_person_detail_head)
				.transform (new GlideRoundTransform (10));
		 // The photo address is a fixed base address followed by the entity's getPhotoAbri value.
		 Glide.with (mContext).load ("https://oss.example/" + item.getPhotoAbri ()).apply (options).into (holder.item_img);
		 holder.ll_chatdetail.setOnClickListener (new View.OnClickListener () {
			 @Override
			 public void onClick(View view) {
				// The entity is fetched from list again at click time, so the listener gets
				// whatever the list holds at this position when the row is tapped.
				onItemClickListener.onItemClick(view,position,list.get(position));
			 }
		 });
        holder.ll_view.setOnClickListener (new View.OnClickListener () {
            @Override
            public void onClick(View view) {
                // The detail area follows the same lookup as the chat area but reports through
                // onDetailClick instead.
                onItemClickListener.onDetailClick(view,position,list.get(position));
            }
        });
		return view;
	}

	public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
		this.onItemClickListener = onItemClickListener;
	}
	class ViewHolder{
		 TextView tv_nameAge,tv_statetime;
		 ImageView item_img, iv_occupation,iv_certification, iv_vip;
		 View ll_chatdetail, ll_view;
	}
}
