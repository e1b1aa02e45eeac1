/*
 * Binds a list of like records for a RecyclerView, showing each person's name, a round avatar, a
 * line saying who likes whom, and the record's time. The avatar path from each entity is appended
 * to a fixed URL prefix and loaded by Glide with a circle crop. The wording of the like line
 * depends on the isMapLike flag given at construction. When that flag is not "0", it also depends
 * on the global app.sex value.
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
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.pelsavel.friendstochat.R;
import com.pelsavel.friendstochat.base.app;
import com.pelsavel.friendstochat.mode.Business.BusinessLikemeEntity;
import com.pelsavel.friendstochat.view.XRecyclerView.RecyclerAdapter;
import com.pelsavel.friendstochat.view.pic.CornerTransform;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

public class FavoratesListAdapter extends RecyclerAdapter<BusinessLikemeEntity, FavoratesListAdapter.ViewHolder> {
    public final int TAG_CLICK = 0;
    Context mContext;
    List<BusinessLikemeEntity> Fatedatas = new ArrayList<>();
    SimpleDateFormat sdf_parse = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    Date date = new Date(System.currentTimeMillis());
    String isMapLike = "";
    int position = 0;

    /**
     * isMapLike must not be null, because onBindViewHolder calls equals on it. The value "0"
     * selects the wording for people who like the current user.
     */
    public FavoratesListAdapter(Context context, List<BusinessLikemeEntity> addFriendEntityList, String isMapLike) {
        super(context);
        this.mContext = context;
        this.Fatedatas = addFriendEntityList;
        this.isMapLike = isMapLike;
    }

    public interface OnItemClickListener {
        void onItemClick(View v, int position, BusinessLikemeEntity cacheChart);
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public FavoratesListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_favorates_list_view, parent, false);
        FavoratesListAdapter.ViewHolder vh = new FavoratesListAdapter.ViewHolder(v);
        return vh;
    }

    /**
     * Reads the row from the inherited data list, not from Fatedatas.
     */
    public void onBindViewHolder(final FavoratesListAdapter.ViewHolder holder, final int position) {
        final BusinessLikemeEntity friendInfoModel = data.get(position);
        holder.tv_nameAge.setText(friendInfoModel.getUserName());
        CornerTransform transformation = new CornerTransform(context, UIUtil.dip2px(context, 50));
        //设置哪几个角圆角显示，哪几个不显示
        transformation.setExceptCorner(false, false, false, false);
        RequestOptions options = new RequestOptions()
                .error(R.mipmap.icon_tab_person_detail_head);
        // getPhoto is treated as a path relative to the fixed prefix. The circle crop is added to
        // the same options that hold the error placeholder, so a failed load shows the default
        // head icon.
        Glide.with(context).load("https://oss.example/" + friendInfoModel.getPhoto())
                .apply(options.transform(new CircleCrop())).into(holder.iv_head);
        // With isMapLike "0" the row reads "对你有好感" (likes you). Otherwise the pronoun follows
        // app.sex: "0" gives "对她有好感" (likes her) and any other value gives "对他有好感" (likes him).
        // app.sex must be non-null in that branch.
        if (isMapLike.equals("0")) {
            holder.tv_source.setText("对你有好感");
        } else {
            if (app.sex.equals("0")) {
                holder.tv_source.setText("对她有好感");
            } else {
                holder.tv_source.setText("对他有好感");
            }
        }
        // The time string from the entity is shown exactly as received.
        holder.tv_statetime.setText(friendInfoModel.getInTime());
    }

    /**
     * Caches the row's views once per inflated item. The header and detail containers are cast to
     * LinearLayout, so the layout must use that type for them.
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
     * Stores the position and calls notifyDataSetChanged, so every visible row is rebound, not
     * only the one at that position.
     */
    public void setGoneView(int position) {
        this.position = position;
        notifyDataSetChanged();
    }


}
