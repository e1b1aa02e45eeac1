/*
 * A ListView adapter for one column of a selection menu over dictionary entries, where each row
 * shows getDicValue. The row at mSelectedPos gets the main text color and, if one is set, the
 * selected background. The style setters and setSelectedPos refresh the list right away. setData
 * only swaps the list, so the new rows appear on the next refresh.
 */
package com.pelsavel.friendstochat.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelsavel.friendstochat.R;
import com.pelsavel.friendstochat.mode.UserDicDetail;

import java.util.List;

/**
 * 行业/职业选择菜单的一列：显示字典值，选中行换背景和文字颜色，可选分割线
 */
public class WorkMenuDialogAdapter extends BaseAdapter {
    private Context mContext;
    private List<UserDicDetail> mData;
    /**
     * -1 selects no row, since positions start at 0.
     */
    private int mSelectedPos = -1;
    /**
     * 0 means unset, and then the selected row falls back to the normal background.
     */
    private int mSelectedBackgroundResource;
    private int mNormalBackgroundResource;
    private boolean mHasDivider = true;

    public WorkMenuDialogAdapter(Context context, List<UserDicDetail> data) {
        this.mContext = context;
        this.mData = data;
    }

    public void setData(List<UserDicDetail> data) {
        this.mData = data;
    }

    public void setSelectedPos(int selectedPos) {
        this.mSelectedPos = selectedPos;
        notifyDataSetChanged();
    }

    public void setSelectedBackgroundResource(int resId) {
        this.mSelectedBackgroundResource = resId;
        notifyDataSetChanged();
    }

    public void setNormalBackgroundResource(int resId) {
        this.mNormalBackgroundResource = resId;
        notifyDataSetChanged();
    }

    public void setHasDivider(boolean hasDivider) {
        this.mHasDivider = hasDivider;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public UserDicDetail getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_work_menu_dialog_adapter, parent, false);
        }
        // Exactly one row matches when mSelectedPos is within range, and none when it is -1 or
        // past the end.
        boolean selected = position == mSelectedPos;
        TextView tvMenu = (TextView) convertView.findViewById(R.id.tv_menu);
        tvMenu.setText(mData.get(position).getDicValue());
        tvMenu.setTextColor(ContextCompat.getColor(mContext, selected ? R.color.color_main : R.color.black_3030));
        // setBackgroundResource(0) removes the background, so with neither resource set no row has
        // one.
        convertView.setBackgroundResource(selected && mSelectedBackgroundResource != 0 ? mSelectedBackgroundResource : mNormalBackgroundResource);
        // The flag applies to every row alike and does not vary by position.
        convertView.findViewById(R.id.v_divider).setVisibility(mHasDivider ? View.VISIBLE : View.GONE);
        return convertView;
    }
}
