/*
 * Binds FateUserInfo records into RecyclerView rows through the RecyclerAdapter base, which
 * supplies the data list and context. onCreateViewHolder inflates the row layout, and the
 * ViewHolder caches its views. onBindViewHolder sets the nickname, age, the text from
 * getMarriageExpire, an industry logo and the avatar. A tap on the header area reports the
 * position and an item to the OnItemClickListener, which must be registered before the first tap
 * because the handler calls it without a null check.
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
import com.pelsavel.friendstochat.mode.FateUserInfo;
import com.pelsavel.friendstochat.view.XRecyclerView.RecyclerAdapter;
import com.pelsavel.friendstochat.view.pic.CornerTransform;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

/**
 * 我的资料adapter
 */
public class MineDataInfoAdapter extends RecyclerAdapter<FateUserInfo, MineDataInfoAdapter.ViewHolder> {
    SimpleDateFormat sdf_parse = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    Date date = new Date(System.currentTimeMillis());
    int position = 0;
    Context mContext;
    List<FateUserInfo> Fatedatas = new ArrayList<>();
    public final int TAG_CLICK = 0x00;
    private OnItemClickListener onItemClickListener;

    public MineDataInfoAdapter(Context context, List<FateUserInfo> list) {
        super(context);
        this.mContext = context;
        Fatedatas = list;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public MineDataInfoAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_mine_info_data, viewGroup, false);
        return new MineDataInfoAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(MineDataInfoAdapter.ViewHolder holder, final int position) {
        // The displayed values come from the base class's data list, while the click handler below
        // reads Fatedatas, the list given to the constructor.
        FateUserInfo info = data.get(position);
        holder.tv_name.setText(info.getNickName());
        holder.tv_age.setText(info.getAge());
        holder.tv_expect.setText(info.getMarriageExpire());
        // The occupation icon loads the logo value as given, with no base address and no error
        // drawable.
        Glide.with(context).load(info.getIndustryLogo()).into(holder.iv_occupation);
        //自定义头像圆角
        CornerTransform transformation = new CornerTransform(context, UIUtil.dip2px(context, 50.0));
        transformation.setExceptCorner(false, false, false, false);
        RequestOptions options = new RequestOptions()
                .error(R.mipmap.icon_tab_person_detail_head);
        //请求加载图片
        Glide.with(context).load("https://media.example/" + info.getPhotoAbri()).apply(options).into(holder.iv_head);
        holder.ll_headview.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Reports the element of Fatedatas at the bound position, so that list must hold
                // at least as many items as are displayed, or get throws
                // IndexOutOfBoundsException.
                onItemClickListener.onItemClick(v, position, Fatedatas.get(position));

            }
        });

    }

    public void setGoneView(int position) {
        this.position = position;
        notifyDataSetChanged();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name;
        TextView tv_age;
        TextView tv_expect;
        View ll_headview;
        ImageView iv_head;
        ImageView iv_occupation;


        /**
         * Finds each row view once when the holder is built; the casts must match the layout's
         * view types, or construction throws ClassCastException.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_age = (TextView) itemView.findViewById(R.id.tv_age);
            tv_expect = (TextView) itemView.findViewById(R.id.tv_expect);
            ll_headview = (LinearLayout) itemView.findViewById(R.id.ll_headview);
            iv_head = (ImageView) itemView.findViewById(R.id.iv_head);
            iv_occupation = (ImageView) itemView.findViewById(R.id.iv_occupation);

        }
    }

    /**
     * Receives the tapped header view, its adapter position and the FateUserInfo that the click
     * handler picked for that position.
     */
    public interface OnItemClickListener {
        void onItemClick(View v, int position, FateUserInfo item);
    }

    public interface FateBackDataInterface {
        void setBackData(FateUserInfo fatedata);

        void EnterDetail(FateUserInfo fatedata);

        void EnterPass(FateUserInfo fatedata);
    }
}
