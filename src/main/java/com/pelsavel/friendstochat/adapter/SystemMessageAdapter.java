/*
 * Shows system messages as RecyclerView rows. onCreateViewHolder inflates the row, the ViewHolder
 * caches its views, and onBindViewHolder fills the title, time and text from the inherited data
 * list and toggles an unread marker. A tap on the row is passed to the OnItemClickListener, which
 * must be set before any tap. setGoneView stores a position and rebinds all rows.
 */
package com.pelsavel.friendstochat.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelsavel.friendstochat.R;
import com.pelsavel.friendstochat.mode.SystemMessageEntity;
import com.pelsavel.friendstochat.view.XRecyclerView.RecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

public class SystemMessageAdapter extends RecyclerAdapter<SystemMessageEntity, SystemMessageAdapter.ViewHolder> {
    Context mContext;
    public final int TAG_CLICK = 0x00;
    /**
     * Keeps the constructor's list, but rows are bound from the inherited data list.
     */
    List<SystemMessageEntity> Fatedatas = new ArrayList<>();

    public SystemMessageAdapter(Context _context, List<SystemMessageEntity> _list) {
        super(_context);
        this.mContext = _context;
        Fatedatas = _list;
    }

    private OnItemClickListener onItemClickListener;

    @Override
    public SystemMessageAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.adapter_system_message, parent, false);
        return new SystemMessageAdapter.ViewHolder(view);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        // 消息标题
        TextView tv_megtype;
        // 消息时间
        TextView tv_megtime;
        // 消息内容
        TextView tv_msgdesc;
        // 全部布局
        View rll_view;
        // 消息状态
        View tv_msgreadstatus;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_megtype = (TextView) itemView.findViewById(R.id.tv_megtype);
            tv_megtime = (TextView) itemView.findViewById(R.id.tv_megtime);
            tv_msgdesc = (TextView) itemView.findViewById(R.id.tv_msgdesc);
            // 消息未读标记
            tv_msgreadstatus = (View) itemView.findViewById(R.id.tv_msgreadstatus);
            // rll_view must be a LinearLayout in the row layout, otherwise this cast throws
            // ClassCastException.
            rll_view = (LinearLayout) itemView.findViewById(R.id.rll_view);

        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    // 定义接口
    public interface OnItemClickListener {
        /**
         * Receives the bound position and the entity captured when the row was bound.
         */
        void onItemClick(int position, SystemMessageEntity data);
    }

    @Override
    public void onBindViewHolder(SystemMessageAdapter.ViewHolder holder, final int position) {
        final SystemMessageEntity data = this.data.get(position);
        // 数据显示
        holder.tv_megtype.setText(data.getMesTitle());
        holder.tv_megtime.setText(data.getInTime());
        holder.tv_msgdesc.setText(data.getMessage());
        // A new listener replaces the old one on each bind, so a recycled row reports its current
        // item. It passes the entity captured at bind time rather than looking it up again.
        holder.rll_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 调用接口
                onItemClickListener.onItemClick(position, data);
            }
        });
        // getReadStatus() must not be null. "1" means read and hides the marker; any other value,
        // such as "0" or "", shows it.
        if (data.getReadStatus().equals("1")) {
            holder.tv_msgreadstatus.setVisibility(View.GONE);
        } else {
            holder.tv_msgreadstatus.setVisibility(View.VISIBLE);
        }
    }

    int position = 0;

    /**
     * 记录位置并刷新列表
     *
     * @param _position
     */
    public void setGoneView(int _position) {
        // Stores the position; notifyDataSetChanged then rebinds every row.
        this.position = _position;
        notifyDataSetChanged();
    }
}
