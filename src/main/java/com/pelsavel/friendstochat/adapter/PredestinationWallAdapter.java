/*
 * Shows each PredestinationWallEntity as a RecyclerView row. onCreateViewHolder inflates the row
 * layout, the ViewHolder looks up its views once, and onBindViewHolder fills them from the
 * inherited data list and loads two images with Glide. A tap on a row's header area is forwarded
 * to the OnItemClickListener, which must be set through setOnItemClickListener before any row is
 * tapped. setGoneView stores a position and forces every visible row to rebind.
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

public class PredestinationWallAdapter extends RecyclerAdapter<PredestinationWallEntity, PredestinationWallAdapter.ViewHolder> {
    Context mContext;
    public final int TAG_CLICK = 0x00;
    /**
     * Holds the list given to the constructor, but binding reads the inherited data list, so rows
     * show whatever that list contains.
     */
    List<PredestinationWallEntity> Fatedatas = new ArrayList<>();
    SimpleDateFormat sdf_parse = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    Date date = new Date(System.currentTimeMillis());

    public PredestinationWallAdapter(Context _context, List<PredestinationWallEntity> _list) {
        super(_context);
        this.mContext = _context;
        Fatedatas = _list;
    }

    private OnItemClickListener onItemClickListener;

    @Override
    public PredestinationWallAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.adapter_mine_predestionation, parent, false);
        return new PredestinationWallAdapter.ViewHolder(view);
    }

    /**
     * Caches the row's views so that onBindViewHolder does not search the layout on every bind.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        // 外层布局
        View ll_headview;
        // 昵称和年龄显示
        TextView tv_nameAge;
        // 编号
        TextView tv_statetime;
        View ll_chatdetail;
        // 头像
        ImageView iv_head;
        ImageView iv_fitivs;
        // vip 和认证显示状态
        ImageView iv_vip, iv_certification;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_nameAge = (TextView) itemView.findViewById(R.id.tv_nameAge);
            tv_statetime = (TextView) itemView.findViewById(R.id.tv_statetime);
            // These casts require ll_headview and ll_chatdetail to be LinearLayouts in the row
            // layout, otherwise the constructor throws ClassCastException.
            ll_headview = (LinearLayout) itemView.findViewById(R.id.ll_headview);
            ll_chatdetail = (LinearLayout) itemView.findViewById(R.id.ll_chatdetail);
            iv_head = (ImageView) itemView.findViewById(R.id.iv_head);
            iv_vip = (ImageView) itemView.findViewById(R.id.iv_vip);
            iv_certification = (ImageView) itemView.findViewById(R.id.iv_certification);
            iv_fitivs = (ImageView) itemView.findViewById(R.id.iv_fitivs);

        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    // 定义接口
    public interface OnItemClickListener {
        void onItemClick(View view, int position, PredestinationWallEntity date);
    }

    @Override
    public void onBindViewHolder(PredestinationWallAdapter.ViewHolder holder, final int position) {
        // The position indexes the inherited data list, so it must lie within that list's size
        // when RecyclerView binds the row.
        final PredestinationWallEntity data = this.data.get(position);
        // 数据显示
        holder.tv_nameAge.setText(data.getUserName() + "  " + data.getAge() + "岁");
        holder.tv_statetime.setText(data.getIdCode());
        // getState() must not be null, or equals throws. Only state "1" touches the VIP and
        // certification icons. Any other state hides them.
        if (data.getState().equals("1")) {
            holder.iv_vip.setVisibility(View.VISIBLE);
            holder.iv_certification.setVisibility(View.VISIBLE);
        } else {
            holder.iv_vip.setVisibility(View.GONE);
            holder.iv_certification.setVisibility(View.GONE);
        }
        CornerTransform transformation = new CornerTransform(context, UIUtil.dip2px(context, 50));
        transformation.setExceptCorner(false, false, false, false);
        // If the small logo fails to load, iv_fitivs shows the default head icon instead, and no
        // transform is applied to this image.
        RequestOptions options = new RequestOptions().error(R.mipmap.icon_tab_person_detail_head);
        Glide.with(context)
                .load(data.getSmallLogo())
                .apply(options)
                .into(holder.iv_fitivs);
        // The photo is cropped into a circle, and no error image is set for this request.
        Glide.with(context).load(data.getPhoto()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(holder.iv_head);
        // A new listener replaces the one left from the view's previous row on each bind, so a
        // recycled row reports its current position. The item is looked up again from data at tap
        // time, using the position captured when the row was bound.
        holder.ll_headview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 调用接口
                onItemClickListener.onItemClick(v, position, PredestinationWallAdapter.this.data.get(position));
            }
        });
    }

    int position = 0;

    /**
     * 记录位置并刷新列表
     *
     * @param _position
     */
    public void setGoneView(int _position) {
        // Stores the position, then notifyDataSetChanged rebinds all rows.
        this.position = _position;
        notifyDataSetChanged();
    }
}
