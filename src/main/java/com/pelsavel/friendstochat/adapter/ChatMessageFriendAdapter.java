/*
 * A RecyclerView adapter for friend rows, each with a nickname, a circle-cropped avatar, a heart
 * icon and a plus icon. One click listener per bound row is shared by the row and both icons, and
 * it dispatches on which view was tapped. The heart goes to onItemFavoratesClick, the plus to
 * onItemAddFriendClick, and anything else to onItemChatClick. Data and context come from the
 * RecyclerAdapter base through setData.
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
import com.pelsavel.friendstochat.view.BounceCircle.BounceCircle;
import com.pelsavel.friendstochat.view.XRecyclerView.RecyclerAdapter;

import java.util.List;

/**
 * 消息页好友列表：点击行聊天，点心形喜欢，点加号加好友
 */
public class ChatMessageFriendAdapter extends RecyclerAdapter<ChatFriendInfo, ChatMessageFriendAdapter.ViewHolder> {
    private OnItemClickListener onItemClickListener;

    public ChatMessageFriendAdapter(Context context, List<ChatFriendInfo> list, BounceCircle circle) {
        super(context);
        setData(list);
    }

    public interface OnItemClickListener {
        void onItemChatClick(int position, ChatFriendInfo data);

        void onItemFavoratesClick(int position, ChatFriendInfo data);

        void onItemAddFriendClick(int position, ChatFriendInfo data);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_message_friend_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        ChatFriendInfo info = data.get(position);
        holder.tv_nickname.setText(info.getNickName());
        // The avatar path is appended to a fixed base address, and the default head icon shows
        // when loading fails.
        Glide.with(context).load("https://oss.chatapp.example/" + info.getPhotoPath())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()).error(R.mipmap.icon_tab_person_detail_head))
                .into(holder.iv_head);
        // Created per bind because it closes over this holder, and the holder's current position
        // is read only when a click happens.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = holder.getAdapterPosition();
                // With no listener set, taps are consumed and do nothing.
                if (onItemClickListener == null) {
                    return;
                }
                // Views are compared by identity. Each icon has its own click listener, so a tap
                // on an icon arrives here with v set to that icon rather than the row.
                if (v == holder.iv_favorates) {
                    onItemClickListener.onItemFavoratesClick(pos, data.get(pos));
                } else if (v == holder.iv_addfriend) {
                    onItemClickListener.onItemAddFriendClick(pos, data.get(pos));
                } else {
                    onItemClickListener.onItemChatClick(pos, data.get(pos));
                }
            }
        };
        holder.itemView.setOnClickListener(listener);
        holder.iv_favorates.setOnClickListener(listener);
        holder.iv_addfriend.setOnClickListener(listener);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_head, iv_favorates, iv_addfriend;
        TextView tv_nickname;

        public ViewHolder(View itemView) {
            super(itemView);
            iv_head = (ImageView) itemView.findViewById(R.id.iv_head);
            tv_nickname = (TextView) itemView.findViewById(R.id.tv_nickname);
            iv_favorates = (ImageView) itemView.findViewById(R.id.iv_favorates);
            iv_addfriend = (ImageView) itemView.findViewById(R.id.iv_addfriend);
        }
    }
}
