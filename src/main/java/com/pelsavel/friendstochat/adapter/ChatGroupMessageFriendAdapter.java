/*
 * A ListView adapter that shows each group entity's subject in a row and forwards row taps to an
 * optional listener. Rows are inflated only when no recycled view is offered. The click handler is
 * replaced on every getView call, so a reused row reports its new position and entity. The list
 * passed in is kept by reference, so edits to it appear after the ListView refreshes.
 */
package com.pelsavel.friendstochat.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelsavel.friendstochat.R;
import com.pelsavel.friendstochat.mode.ChatGroupEntity;

import java.util.List;

/**
 * 消息页活动群聊列表(ListView)，每行显示群主题
 */
public class ChatGroupMessageFriendAdapter extends BaseAdapter {
    private Context mContext;
    private List<ChatGroupEntity> mData;
    private OnItemClickListener onItemClickListener;

    public ChatGroupMessageFriendAdapter(Context context, List<ChatGroupEntity> data) {
        this.mContext = context;
        this.mData = data;
    }

    public interface OnItemClickListener {
        void onItemChatClick(int position, ChatGroupEntity data);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public ChatGroupEntity getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as its id, so ids shift when the list changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated against parent with attachToRoot false, so the row gets the list's layout
            // params without being added to it here.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_chat_group_message_friend_adapter, parent, false);
        }
        final ChatGroupEntity entity = mData.get(position);
        ((TextView) convertView.findViewById(R.id.tv_subject)).setText(entity.getSubject());
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemChatClick(position, entity);
                }
            }
        });
        return convertView;
    }
}
