/*
 * Binds friend-request rows for a RecyclerView from the inherited data list, showing each
 * requester's name, avatar and a status label. A row whose apply status is "1" is shown as
 * accepted. A row with delete flag "0" is shown as pending, with accept and ignore actions. Any
 * other row is shown as ignored. Clicks on the pending actions and on the head area go to an
 * OnItemClickListener, which must be set through setOnItemClickListener before the first click,
 * and setGoneView records a position and rebinds every row.
 */
package com.pelsavel.friendstochat.adapter.chat;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.pelsavel.friendstochat.R;
import com.pelsavel.friendstochat.mode.friend.AddFriendEntity;
import com.pelsavel.friendstochat.view.XRecyclerView.RecyclerAdapter;
import com.pelsavel.friendstochat.view.pic.CornerTransform;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

public class AddFriendAdapter extends RecyclerAdapter<AddFriendEntity, AddFriendAdapter.ViewHolder> {
    public final int TAG_CLICK = 0;
    Context mContext;
    List<AddFriendEntity> Fatedatas = new ArrayList<>();
    SimpleDateFormat sdf_parse = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    Date date = new Date(System.currentTimeMillis());

    int position = 0;

    /**
     * The given list is kept in Fatedatas, but onBindViewHolder reads its rows from the inherited
     * data list.
     */
    public AddFriendAdapter(Context context, List<AddFriendEntity> addFriendEntityList) {
        super(context);
        this.mContext = context;
        this.Fatedatas = addFriendEntityList;
    }

    /**
     * Callbacks for the three clickable areas. Each receives the clicked view, the position
     * captured when the row was bound, and the entity looked up again from data at click time.
     */
    public interface OnItemClickListener {
        void onItemThroughClick(View v, int position, AddFriendEntity cacheChart);

        void onItemignoreClick(View v, int position, AddFriendEntity cacheChart);

        void onScollClick(View v, int position, AddFriendEntity cacheChart);
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public AddFriendAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_add_friend_view, parent, false);
        AddFriendAdapter.ViewHolder vh = new AddFriendAdapter.ViewHolder(v);
        return vh;
    }

    /**
     * Status is checked in priority order: apply status comes before the delete flag, so a row
     * with apply status "1" shows as accepted whatever its flag. Both values must be non-null
     * because equals is called on them.
     */
    public void onBindViewHolder(final AddFriendAdapter.ViewHolder holder, final int position) {
        final AddFriendEntity friendInfoModel = data.get(position);
        holder.tv_nameAge.setText(friendInfoModel.getUserName());
        // Holders are recycled, so any handlers left by a previously bound pending row are cleared
        // first. Without this, an accepted or ignored row could still fire accept or ignore
        // callbacks.
        holder.ll_chatdetail.setOnClickListener(null);
        holder.ll_chatdetail2.setOnClickListener(null);
        if (friendInfoModel.getApplyStatus().equals("1")) {
            holder.tv_through.setText("已通过");
            holder.tv_through.setTextColor(mContext.getResources().getColor(R.color.bar_grey_90));
            holder.tv_through.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        } else if (friendInfoModel.getDelFlag().equals("0")) {
            holder.tv_through.setText("通过");
            holder.tv_through.setTextColor(mContext.getResources().getColor(R.color.color_main));
            holder.tv_through.setBackgroundResource(R.drawable.shape_order_5dpfill_maincolorborder);
            holder.ll_chatdetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemThroughClick(v, position, data.get(position));
                }
            });
            holder.ll_chatdetail2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemignoreClick(v, position, data.get(position));
                }
            });


        } else {
            // Any other combination, for example apply status "0" with delete flag "1", is shown
            // as ignored, in the same grey-on-white style as the accepted state.
            holder.tv_through.setText("已忽略");
            holder.tv_through.setTextColor(mContext.getResources().getColor(R.color.bar_grey_90));
            holder.tv_through.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        }

        CornerTransform transformation = new CornerTransform(context, UIUtil.dip2px(context, 50));
        //设置哪几个角圆角显示，哪几个不显示
        transformation.setExceptCorner(false, false, false, false);
        // If the photo fails to load, Glide shows the default head icon in its place.
        RequestOptions options = new RequestOptions()
                .error(R.mipmap.icon_tab_person_detail_head);
        Glide.with(context).load(friendInfoModel.getPhotoPath()).apply(options).into(holder.iv_head);
        // The head area is wired for every row, whatever its status, and reports through
        // onScollClick.
        holder.ll_headview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onScollClick(v, position, data.get(position));
            }
        });
    }

    /**
     * Looks up the row's views once per inflated item, so binding does not repeat findViewById.
     * The containers are cast to LinearLayout, so the layout must declare them as LinearLayout.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_nameAge, tv_statetime;
        TextView tv_ignore;
        TextView tv_through;
        View ll_headview;
        View ll_chatdetail;
        View ll_chatdetail2;
        ImageView iv_head;


        public ViewHolder(View itemView) {
            super(itemView);
            tv_nameAge = (TextView) itemView.findViewById(R.id.tv_nameAge);
            tv_statetime = (TextView) itemView.findViewById(R.id.tv_statetime);
            ll_headview = (LinearLayout) itemView.findViewById(R.id.ll_headview);
            ll_chatdetail = (LinearLayout) itemView.findViewById(R.id.ll_chatdetail);
            ll_chatdetail2 = (LinearLayout) itemView.findViewById(R.id.ll_chatdetail2);
            iv_head = (ImageView) itemView.findViewById(R.id.iv_head);
            tv_through = (TextView) itemView.findViewById(R.id.tv_through);
            tv_ignore = (TextView) itemView.findViewById(R.id.tv_ignore);


        }
    }

    /**
     * Stores the position and calls notifyDataSetChanged, which rebinds every visible row rather
     * than just the one at that position.
     */
    public void setGoneView(int position) {
        this.position = position;
        notifyDataSetChanged();
    }


}
