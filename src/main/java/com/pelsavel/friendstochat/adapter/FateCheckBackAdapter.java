/*
 * Shows a list of GoodsInfo packages in a BaseAdapter-driven list, highlights one chosen row and
 * reports taps to a listener. getView builds each row from the item at its position. It picks the
 * border drawable by comparing the position with selectIndex, and it picks the badge images by the
 * position alone. A tap on a row's box calls the registered OnItemClickListener and then
 * setSelectIndex, which stores the index and calls notifyDataSetChanged so that every row is
 * rebuilt with the new highlight. setOnItemClickListener must be called before any row can be
 * tapped, because the click handler calls the listener without a null check.
 */
package com.pelsavel.friendstochat.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelsavel.friendstochat.R;
import com.pelsavel.friendstochat.mode.GoodsInfo;

import java.util.List;

public class FateCheckBackAdapter extends BaseAdapter {
    LayoutInflater layoutInflater;
    List<GoodsInfo> list;
    private OnItemClickListener onItemClickListener;
    private Context mContext;
    /**
     * Index of the highlighted row; -1 matches no position, so no row is highlighted until a tap
     * or a call to setSelectIndex.
     */
    private int selectIndex = -1;

    public FateCheckBackAdapter(Context mContext, List<GoodsInfo> list) {
        this.mContext = mContext;
        this.list = list;
        layoutInflater = LayoutInflater.from(mContext);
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
        // Row ids are simply positions, so an item's id changes whenever the list is reordered.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View viewCatch;
        ViewHolder vh = new ViewHolder();
        // A fresh row is inflated on every call and convertView is not reused, so each row starts
        // from the layout's defaults; the ViewHolder only groups the views found here.
        viewCatch = layoutInflater.inflate(R.layout.adapter_fate_check_back, null);
        vh.tv_fate_num = (TextView) viewCatch.findViewById(R.id.tv_fate_num);
        vh.tv_period_validity = (TextView) viewCatch.findViewById(R.id.tv_period_validity);
        vh.tv_presentprice = (TextView) viewCatch.findViewById(R.id.tv_presentprice);
        vh.tv_original_price = (TextView) viewCatch.findViewById(R.id.tv_original_price);
        vh.rv_views1_view = viewCatch.findViewById(R.id.rv_views1_view);
        vh.rv_views1 = viewCatch.findViewById(R.id.rv_views1);
        vh.iv_view_label = (ImageView) viewCatch.findViewById(R.id.iv_view_label);
        vh.iv_friend_label = (ImageView) viewCatch.findViewById(R.id.iv_friend_label);
        viewCatch.setTag(viewCatch);
        final GoodsInfo info = list.get(position);
        vh.tv_fate_num.setText(info.getGoodsDesc());
        // The validity label wraps the day count in fixed text on both sides; a 30-day item shows
        // the prefix, then "30", then the suffix.
        vh.tv_period_validity.setText("有效期" + info.getEffectDays() + "天");
        vh.tv_presentprice.setText(info.getGoodsPrice());
        vh.tv_original_price.setText("原价:" + info.getFirstPrice() + "元");
        // setFlags replaces the paint's whole flag set, so anti-aliasing is listed again next to
        // strike-through to keep the crossed-out original price smooth.
        vh.tv_original_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        if (selectIndex == position) {//根据选中的position设置选中框图片
            vh.rv_views1.setBackgroundResource(R.drawable.shape_order_5dpfillmaincolor_whitefill);
        } else {
            vh.rv_views1.setBackgroundResource(R.drawable.shape_order_5dp_f2grayborder);
        }
        //标签 图片    新人尊享,热销爆款,主推推荐
        if (position == 0) {
            vh.iv_friend_label.setImageResource(R.mipmap.icon_tab_friendline_newuser);
            vh.iv_view_label.setImageResource(R.mipmap.icon_tab_friendline_masonry);
        } else if (position == 1) {
            vh.iv_friend_label.setImageResource(R.mipmap.icon_tab_friendline_sellhot);
            vh.iv_view_label.setImageResource(R.mipmap.icon_tab_friendline_yellowmasonry);
        } else if (position == 2) {
            vh.iv_friend_label.setImageResource(R.mipmap.icon_tab_friendline_recommended);
            vh.iv_view_label.setImageResource(R.mipmap.icon_tab_friendline_crown);
        }
        vh.rv_views1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is told first, then the highlight moves to this row. With three
                // items, tapping row 1 sets selectIndex to 1, and the rebuild gives row 1 the
                // filled drawable and rows 0 and 2 the gray border.
                onItemClickListener.onItemClick(v, position, info);
                setSelectIndex(position);
            }
        });
        return viewCatch;
    }

    /**
     * Can also be called from outside to preselect a row; any index outside 0..getCount()-1 clears
     * the highlight, since no position matches it.
     */
    public void setSelectIndex(int position) {
        selectIndex = position;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View v, int position, GoodsInfo info);
    }

    class ViewHolder {
        TextView tv_fate_num;
        TextView tv_period_validity;
        TextView tv_presentprice;
        TextView tv_original_price;
        View rv_views1;
        View rv_views1_view;
        ImageView iv_friend_label;
        ImageView iv_view_label;
    }
}
