/*
 * A ListView adapter that shows friends with a nickname and a circle-cropped Glide avatar, and
 * reports row taps to an optional listener. setNotice swaps in a new list and refreshes. The list
 * is held by reference, so later edits to it show on the next refresh.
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
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.pelsavel.friendstochat.R;
import com.pelsavel.friendstochat.mode.ChatFriendInfo;

import java.util.List;

/**
 * 消息页聊天好友列表(ListView)
 */
public class ChatMessageFriendAdapter2 extends BaseAdapter {
    private Context mContext;
    private List<ChatFriendInfo> mData;
    private OnItemClickListener onItemClickListener;

    public ChatMessageFriendAdapter2(Context context, List<ChatFriendInfo> data) {
        this.mContext = context;
        this.mData = data;
    }

    public interface OnItemClickListener {
        void onItemChatClick(int position, ChatFriendInfo data);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    //换成新数据并刷新
    public void setNotice(List<ChatFriendInfo> data) {
        // Replaces the reference without copying, and the old list is no longer read.
        this.mData = data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public ChatFriendInfo getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_chat_message_friend_adapter2, parent, false);
        }
        // position and info are final, so the click handler below reports the row as bound now. A
        // recycled view runs through getView again, which replaces the handler.
        final ChatFriendInfo info = mData.get(position);
        ((TextView) convertView.findViewById(R.id.tv_nickname)).setText(info.getNickName());
        // The child views are looked up on every call, since no holder is cached on the row.
        Glide.with(mContext).load("https://oss.chatapp.example/" + info.getPhotoPath())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()).error(R.mipmap.icon_tab_person_detail_head))
                .into((ImageView) convertView.findViewById(R.id.iv_head));
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemChatClick(position, info);
                }
            }
        });
        return convertView;
    }
}
