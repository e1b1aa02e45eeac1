/*
 * Lists MyFootEntity records as RecyclerView rows, each with a nickname and age, an update time
 * and an avatar, through the RecyclerAdapter base that supplies data and context. onBindViewHolder
 * fills each row and attaches two listeners that both report to the one OnItemClickListener. The
 * chat-detail area calls onItemClick, and the header area calls onDetailClick. Both handlers
 * re-read the entity from data at the position captured during binding, and both call the listener
 * without a null check, so setOnItemClickListener must run before any tap.
 */
package com.pelsavel.friendstochat.adapter;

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
import com.pelsavel.friendstochat.mode.MyFootEntity;
import com.pelsavel.friendstochat.view.XRecyclerView.RecyclerAdapter;
import com.pelsavel.friendstochat.view.pic.CornerTransform;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

public class MineMyFootAdapter extends RecyclerAdapter<MyFootEntity, MineMyFootAdapter.ViewHolder> {

    SimpleDateFormat sdf_parse = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    Date date = new Date(System.currentTimeMillis());
    Context mContext;
    List<MyFootEntity> Fatedatas = new ArrayList<>();
    public final int TAG_CLICK = 0x00;
    int position = 0;
    private OnItemClickListener onItemClickListener;

    public MineMyFootAdapter(Context context, List<MyFootEntity> dateBeanList) {
        super(context);
        this.mContext = context;
        Fatedatas = dateBeanList;

    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public MineMyFootAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_myfoot_listhistroy, viewGroup, false);
        return new MineMyFootAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(MineMyFootAdapter.ViewHolder holder, final int position) {
        MyFootEntity entity = data.get(position);
        // The name and age are joined with two spaces, so nickname X and age 25 display as "X
        // 25".
        holder.tv_nameAge.setText(entity.getNickName() + "  " + entity.getAge());
        // The update time is shown exactly as the entity returns it; no formatting is done here.
        holder.tv_statetime.setText(entity.getUpdateTime());

        //自定义头像圆角
        CornerTransform transformation = new CornerTransform(context, UIUtil.dip2px(context, 50.0));
        transformation.setExceptCorner(false, false, false, false);
        RequestOptions options = new RequestOptions()
                .error(R.mipmap.icon_tab_person_detail_head);
        //请求加载图片
        Glide.with(context).load("https://media.example/" + entity.getPhotoAbri()).apply(options).into(holder.iv_head);
        // A tap on the chat-detail area goes to onItemClick, with the entity fetched from data at
        // the bound position when the tap happens.
        holder.ll_chatdetail.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                onItemClickListener.onItemClick(v, position, data.get(position));
            }
        });

        // A tap on the header area goes to onDetailClick instead, so one listener can tell the two
        // targets on a row apart.
        holder.ll_headview.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                onItemClickListener.onDetailClick(v, position, data.get(position));
            }
        });
    }

    public void setGoneView(int position) {
        this.position = position;
        notifyDataSetChanged();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_nameAge;
        TextView tv_statetime;
        View ll_headview;
        View ll_chatdetail;
        ImageView iv_head;
        ImageView iv_vip;
        ImageView iv_certification;


        /**
         * Finds all row views once; iv_vip and iv_certification are looked up here but not set
         * during binding.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            tv_nameAge = (TextView) itemView.findViewById(R.id.tv_nameAge);
            tv_statetime = (TextView) itemView.findViewById(R.id.tv_statetime);
            ll_headview = (LinearLayout) itemView.findViewById(R.id.ll_headview);
            ll_chatdetail = (LinearLayout) itemView.findViewById(R.id.ll_chatdetail);
            iv_head = (ImageView) itemView.findViewById(R.id.iv_head);
            iv_vip = (ImageView) itemView.findViewById(R.id.iv_vip);
            iv_certification = (ImageView) itemView.findViewById(R.id.iv_certification);

        }
    }

    /**
     * Receiver for both tap targets on a row; each method gets the tapped view, its position and
     * the entity at that position.
     */
    public interface OnItemClickListener {
        void onItemClick(View v, int position, MyFootEntity entity);

        void onDetailClick(View v, int position, MyFootEntity entity);
    }
}
