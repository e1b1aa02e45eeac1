/*
 * Binds PredestinationWallEntity records into numbered rows of a RecyclerView through the shared
 * RecyclerAdapter base, which supplies the data list and context read during binding.
 * onCreateViewHolder inflates one row layout, and the ViewHolder looks up its views once.
 * onBindViewHolder then fills the name, age, rank number and a round avatar for each position.
 * Taps on a row's header area go to the OnItemClickListener registered through
 * setOnItemClickListener, which must be set before the first tap because the handler calls it
 * directly.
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
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.pelsavel.friendstochat.R;
import com.pelsavel.friendstochat.mode.PredestinationWallEntity;
import com.pelsavel.friendstochat.view.XRecyclerView.RecyclerAdapter;
import com.pelsavel.friendstochat.view.pic.CornerTransform;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

public class FateGroupChatLineAdapter extends RecyclerAdapter<PredestinationWallEntity, FateGroupChatLineAdapter.ViewHolder> {
    SimpleDateFormat sdf_parse = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    Date date = new Date(System.currentTimeMillis());
    int position = 0;
    Context mContext;
    List<PredestinationWallEntity> Fatedatas = new ArrayList<>();
    public final int TAG_CLICK = 0x00;
    private OnItemClickListener onItemClickListener;

    public FateGroupChatLineAdapter(Context context, List<PredestinationWallEntity> list) {
        super(context);
        this.mContext = context;
        Fatedatas = list;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public FateGroupChatLineAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_fategroup_line, viewGroup, false);
        return new FateGroupChatLineAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(FateGroupChatLineAdapter.ViewHolder holder, final int position) {
        // Items are read from the base class's data list and not from Fatedatas, so the base list
        // decides what is shown.
        PredestinationWallEntity entity = data.get(position);
        holder.tv_name.setText(entity.getUserName() + "  ");
        holder.tv_Age.setText(entity.getAge() + "岁");
        // The rank is one-based: position 0 shows "1" and position 9 shows "10".
        holder.tv_num.setText((position + 1) + "");
        //自定义头像圆角
        CornerTransform transformation = new CornerTransform(context, UIUtil.dip2px(context, 50.0));
        transformation.setExceptCorner(false, false, false, false);
        RequestOptions options = new RequestOptions()
                .error(R.mipmap.icon_tab_person_detail_head);
        //请求加载图片
        Glide.with(context).load("https://media.example/"+entity.getPhoto()).apply(options.transform(new CircleCrop())).into(holder.iv_head);

        holder.ll_headview.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // position is the value captured when this row was bound, and the entity is
                // fetched again from data at that index when the tap happens.
                onItemClickListener.onItemClick(v, position, data.get(position));
            }
        });



    }

    public void setGoneView(int position) {
        this.position = position;
        notifyDataSetChanged();
    }

    /**
     * Looks up each row view once when the holder is created, so binding only has to set content.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_num;
        TextView tv_name;
        TextView tv_Age;
        View ll_headview;
        View ll_chatdetail;
        ImageView iv_head;


        public ViewHolder(View itemView) {
            super(itemView);
            tv_num = (TextView) itemView.findViewById(R.id.tv_num);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_Age = (TextView) itemView.findViewById(R.id.tv_Age);
            // The casts throw ClassCastException if the layout declares these ids with another
            // view type; the fields stay plain View because only click listeners are attached to
            // them.
            ll_headview = (LinearLayout) itemView.findViewById(R.id.ll_headview);
            ll_chatdetail = (LinearLayout) itemView.findViewById(R.id.ll_chatdetail);
            iv_head = (ImageView) itemView.findViewById(R.id.iv_head);

        }
    }

    public interface OnItemClickListener {
        void onItemClick(View v, int position, PredestinationWallEntity entity);
    }
}
