/*
 * Shows purchasable goods as cards and tracks a single selected card. getView fills in the goods
 * name, a text that Utils.getUnti builds from price, unit and effect time, and a struck-through
 * original cost. It then styles the card by comparing its position with selectIndex. A tap first
 * reports the goods to the OnItemClickListener, then calls setSelectIndex, which stores the
 * position and calls notifyDataSetChanged so that all visible cards are redrawn with the new
 * highlight. A listener must be set before the first tap.
 */
package com.pelsavel.friendstochat.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelsavel.friendstochat.R;
import com.pelsavel.friendstochat.mode.GoodsInfo;
import com.pelsavel.friendstochat.tools.Utils;

import java.util.List;

public class MyGridBottomChatAdapter extends BaseAdapter {
	private Context mContext;
	private List<GoodsInfo> mGoodsInfo;

	public interface OnItemClickListener {
		void onItemClick(View view, int position, GoodsInfo datas);
	}

	private OnItemClickListener onItemClickListener;
	/**
	 * -1 matches no position, so no card is highlighted until setSelectIndex is called.
	 */
	private int selectIndex = -1;
	LayoutInflater layoutInflater;

	public MyGridBottomChatAdapter(Context mContext, List<GoodsInfo> goodsInfo) {
		this.mContext = mContext;
		this.mGoodsInfo = goodsInfo;
		layoutInflater = LayoutInflater.from(mContext);
	}

	@Override
	public int getCount() {
		return mGoodsInfo.size();
	}

	@Override
	public Object getItem(int position) {
		return mGoodsInfo.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// A new card is inflated on every call without reusing convertView, so its style and click
		// listener are set from scratch each time.
		View view = layoutInflater.inflate(R.layout.adapter_chat_line_business, null);
		ViewHolder holder = new ViewHolder();
		holder.tv_presentprice = (TextView) view.findViewById(R.id.tv_presentprice);
		holder.tv_period_validity = (TextView) view.findViewById(R.id.tv_period_validity);
		holder.tv_fate_num = (TextView) view.findViewById(R.id.tv_fate_num);
		holder.ll_views1 = view.findViewById(R.id.ll_views1);
		view.setTag(view);
		GoodsInfo goodsInfo = mGoodsInfo.get(position);
		holder.tv_fate_num.setText(goodsInfo.getGoodsName());
		holder.tv_period_validity.setText(Utils.getUnti(goodsInfo.getGoodsPrice(),
				goodsInfo.getGoodsUnit(),
				goodsInfo.getEffectTime(),""
		));
		// The original cost gets a 元 suffix and is drawn with a line through it; setFlags replaces
		// the paint's previous flags. For example, 99 shows as 99元 struck through.
		holder.tv_presentprice.setText(goodsInfo.getOriginalCost()+"元");
		holder.tv_presentprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
		if (selectIndex == position) {//设置选择风格
			holder.ll_views1.setBackgroundResource (R.drawable.shape_order_5dpfillmaincolor_whitefill);
			holder.tv_fate_num.setTextColor (mContext.getResources ().getColor (R.color.black_3030));
			holder.tv_period_validity.setTextColor (mContext.getResources ().getColor (R.color.black_3030));
			holder.tv_presentprice.setTextColor (mContext.getResources ().getColor (R.color.black_3030));
		} else {
			// Every card whose position differs from selectIndex falls here, which covers all
			// cards while selectIndex is still -1; they get the grey border and grey text.
			holder.ll_views1.setBackgroundResource (R.drawable.shape_order_5dp_f2grayborder);
			holder.tv_fate_num.setTextColor (mContext.getResources ().getColor (R.color.bar_grey_90));
			holder.tv_period_validity.setTextColor (mContext.getResources ().getColor (R.color.bar_grey_90));
			holder.tv_presentprice.setTextColor (mContext.getResources ().getColor (R.color.bar_grey_90));
		}
		holder.ll_views1.setOnClickListener(new View.OnClickListener () {
			@Override
			public void onClick(View view) {
				// The listener sees the tap before the selection changes. setSelectIndex then
				// redraws everything; for example, tapping card 2 while card 0 is selected moves
				// the highlight from 0 to 2.
				onItemClickListener.onItemClick(view,position, goodsInfo);
				setSelectIndex (position);
			}
		});
		return view;
	}

	/**
	 * The host can also call this to preselect a card or to clear the selection; any value outside
	 * 0 to count-1, such as -1, leaves every card unselected.
	 */
	public void setSelectIndex(int position) {
		this.selectIndex = position;
		notifyDataSetChanged();
	}

	public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
		this.onItemClickListener = onItemClickListener;
	}

	class ViewHolder {
		TextView tv_fate_num,
				tv_period_validity,
				tv_presentprice;

		View ll_views1;
	}
}
