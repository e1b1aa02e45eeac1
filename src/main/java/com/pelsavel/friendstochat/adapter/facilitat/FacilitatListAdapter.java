/*
 * Binds a list of member records for a RecyclerView, showing each member's nickname, a round
 * avatar, the record's time and a numbered label. Rows are read from the inherited data list.
 * Unlike the likes list, each photo value is passed to Glide as a complete address, with no prefix
 * added.
 */
package com.pelsavel.friendstochat.adapter.facilitat;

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
import com.pelsavel.friendstochat.mode.FacilitatLine.FacilitatLineModel3;
import com.pelsavel.friendstochat.view.XRecyclerView.RecyclerAdapter;
import com.pelsavel.friendstochat.view.pic.CornerTransform;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

public class FacilitatListAdapter extends RecyclerAdapter<FacilitatLineModel3, FacilitatListAdapter.ViewHolder> {
    public final int TAG_CLICK = 0;
    Context mContext;
    List<FacilitatLineModel3> Fatedatas = new ArrayList<>();
    SimpleDateFormat sdf_parse = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    Date date = new Date(System.currentTimeMillis());
    String isMapLike = "";
    int position = 0;

    /**
     * Stores the list in Fatedatas and the flag in isMapLike. onBindViewHolder reads rows from the
     * inherited data list instead.
     */
    public FacilitatListAdapter(Context context, List<FacilitatLineModel3> addFriendEntityList, String isMapLike) {
        super(context);
        this.mContext = context;
        this.Fatedatas = addFriendEntityList;
        this.isMapLike = isMapLike;
    }

    public interface OnItemClickListener {
        void onItemClick(View v, int position, FacilitatLineModel3 cacheChart);
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public FacilitatListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_facilitat_list, parent, false);
        FacilitatListAdapter.ViewHolder vh = new FacilitatListAdapter.ViewHolder(v);
        return vh;
    }

    /**
     * Fills every view from the entity at this position and installs no click handlers.
     */
    public void onBindViewHolder(final FacilitatListAdapter.ViewHolder holder, final int position) {
        final FacilitatLineModel3 friendInfoModel = data.get(position);
        holder.tv_nameAge.setText(friendInfoModel.getNickName());
        CornerTransform transformation = new CornerTransform(context, UIUtil.dip2px(context, 50));
        //设置哪几个角圆角显示，哪几个不显示
        transformation.setExceptCorner(false, false, false, false);
        RequestOptions options = new RequestOptions()
                .error(R.mipmap.icon_tab_person_detail_head);

        // The photo value goes to Glide unchanged and is cropped to a circle. A failed load falls
        // back to the default head icon set in options.
        Glide.with(context).load(friendInfoModel.getPhoto())
                .apply(options.transform(new CircleCrop())).into(holder.iv_head);

        // The time text goes into tv_source, while tv_statetime carries the member number below.
        holder.tv_source.setText(friendInfoModel.getInTime());
        // The user number is prefixed with the label "编号:", so a user number of "1024" is
        // displayed as "编号:1024".
        holder.tv_statetime.setText("编号:" + friendInfoModel.getUserNo());
    }

    /**
     * Caches the row's views once per inflated item. The header and detail containers are cast to
     * LinearLayout, so the layout must declare them with that type.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_nameAge, tv_statetime;
        TextView tv_source;
        View ll_headview;
        View ll_chatdetail;
        ImageView iv_head;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_nameAge = (TextView) itemView.findViewById(R.id.tv_nameAge);
            tv_statetime = (TextView) itemView.findViewById(R.id.tv_statetime);
            ll_headview = (LinearLayout) itemView.findViewById(R.id.ll_headview);
            ll_chatdetail = (LinearLayout) itemView.findViewById(R.id.ll_chatdetail);
            iv_head = (ImageView) itemView.findViewById(R.id.iv_head);
            tv_source = (TextView) itemView.findViewById(R.id.tv_source);
        }
    }

    /**
     * Records the position and calls notifyDataSetChanged, which rebinds all visible rows.
     */
    public void setGoneView(int position) {
        this.position = position;
        notifyDataSetChanged();
    }


}
