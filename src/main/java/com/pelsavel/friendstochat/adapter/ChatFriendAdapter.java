/*
 * Shows friends in a RecyclerView, each row with a nickname, a circle-cropped avatar loaded by
 * Glide and a red dot. The dot is hidden for friends whose friendId is in an in-memory set filled
 * by setGoneView, so that state lasts only as long as this adapter object. Row taps go to an
 * optional listener along with the row's current position and item. The data list and context come
 * from the RecyclerAdapter base.
 */
package com.pelsavel.friendstochat.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.pelsavel.friendstochat.R;
import com.pelsavel.friendstochat.mode.ChatFriendInfo;
import com.pelsavel.friendstochat.view.XRecyclerView.RecyclerAdapter;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 爱意信使好友列表，未点开过的好友显示红点
 */
public class ChatFriendAdapter extends RecyclerAdapter<ChatFriendInfo, ChatFriendAdapter.ViewHolder> {
    /**
     * Keyed by friendId rather than position, so a hidden dot stays with its friend if the list is
     * reordered. Adding the same id twice changes nothing.
     */
    private Set<String> mOpenedIds = new HashSet<>();//已点开过的好友friendId
    private OnItemClickListener onItemClickListener;

    public ChatFriendAdapter(Context context, List<ChatFriendInfo> list) {
        super(context);
        setData(list);
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position, ChatFriendInfo chatFriendInfo);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    //点开后隐藏该行的红点
    public void setGoneView(int position) {
        // Looks up the item at the given position, so the index must be valid in data at call
        // time.
        mOpenedIds.add(data.get(position).getFriendId());
        // Rebinds only this row, and onBindViewHolder then hides its dot.
        notifyItemChanged(position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_friend_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        ChatFriendInfo info = data.get(position);
        holder.tv_nickname.setText(info.getNickName());
        // The photo path is appended to a fixed base address, and the default head icon shows when
        // loading fails.
        Glide.with(context).load("https://oss.chatapp.example/" + info.getPhotoPath())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()).error(R.mipmap.icon_tab_person_detail_head))
                .into(holder.iv_head);
        // Set on every bind, because a recycled holder may still carry another friend's dot state.
        holder.v_dot.setVisibility(mOpenedIds.contains(info.getFriendId()) ? View.GONE : View.VISIBLE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time rather than captured at bind, so it matches
                // the item even after rows above were inserted or removed without a rebind.
                int pos = holder.getAdapterPosition();
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, pos, data.get(pos));
                }
            }
        });
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_head;
        TextView tv_nickname;
        View v_dot;

        public ViewHolder(View itemView) {
            super(itemView);
            iv_head = (ImageView) itemView.findViewById(R.id.iv_head);
            tv_nickname = (TextView) itemView.findViewById(R.id.tv_nickname);
            v_dot = itemView.findViewById(R.id.v_dot);
        }
    }
}
