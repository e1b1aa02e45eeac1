/*
 * Shows ListBusinessPageEntity activity records as adapter_business_listhistroy rows. Each row
 * shows the subject, a description, a status line built from the activity status and start time, a
 * header picture, and a row of small round avatars. Rows are read from the base class's data list.
 * Taps on the header area and on the "more" text go to the OnItemClickListener given to
 * setOnItemClickListener. The click handlers call that listener without a null check, so it must
 * be set before rows can be tapped.
 */
package com.pelsavel.friendstochat.adapter.businessadapter;

import android.content.Context;
import android.content.res.ColorStateList;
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
import com.pelsavel.friendstochat.mode.ListBusinessPageEntity;
import com.pelsavel.friendstochat.view.XRecyclerView.RecyclerAdapter;
import com.pelsavel.friendstochat.view.pic.CornerTransform;
import com.pelsavel.friendstochat.view.stickyHeader.DensityUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

public class BusinessHistroyListAdapter extends RecyclerAdapter<ListBusinessPageEntity, BusinessHistroyListAdapter.ViewHolder> {

    List<ListBusinessPageEntity> Fatedatas=new ArrayList<>();
    public final int TAG_CLICK = 0x0000;
    Context mContext;
    SimpleDateFormat sdf_parse=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss") ;
    Date date=new Date(System.currentTimeMillis());
    private OnItemClickListener onItemClickListener;
    int position=0;
    public BusinessHistroyListAdapter(Context context, List<ListBusinessPageEntity> datas) {
        super(context);
        this.mContext=context;
        this.Fatedatas=datas;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_business_listhistroy, parent, false);
        ViewHolder holder  = new ViewHolder(inflate);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Reads from the base class's data list, not from Fatedatas.
        final ListBusinessPageEntity dataBean = data.get(position);

        holder.tv_business_title.setText(dataBean.getSubject());
        // Holders are recycled, so the status text and colour are first reset to "-" and the
        // layout's default colour. Branches that set nothing then do not show another row's
        // status.
        holder.tv_business_statetime.setText("-");
        holder.tv_business_statetime.setTextColor(holder.defaultStateColors);
        // Only a start time longer than ten characters is used for the status line. For a value in
        // the form yyyy-MM-dd HH:mm:ss, substring(5,10) gives "MM-dd", which the replace turns
        // into "MM月dd". Adding "日" and substring(10,16), which is " HH:mm", gives "活动将在MM月dd日
        // HH:mm开始".
        if(dataBean.getActivityStart().length()>10){
            // Status "0" sets its text and then matches none of the later branches. Statuses other
            // than 0, 1, 3, 5 and 7 set nothing and keep the "-" text and default colour set
            // above.
            if(dataBean.getActivityStatus().equals("0")){
                holder.tv_business_statetime.setText("报名未开始");
                holder.tv_business_statetime.setTextColor(mContext.getResources().getColor(R.color.green));
            }
            if(dataBean.getActivityStatus().equals("1")){
                holder.tv_business_statetime.setText("活动将在"+ dataBean.getActivityStart().substring(5,10).replace("-","月")+"日"+dataBean.getActivityStart().substring(10,16)+"开始");
                holder.tv_business_statetime.setTextColor(mContext.getResources().getColor(R.color.black_6060));
            }else if(dataBean.getActivityStatus().equals("3")){
                holder.tv_business_statetime.setText("活动待开始");
                holder.tv_business_statetime.setText("活动将在"+ dataBean.getActivityStart().substring(5,10).replace("-","月")+"日"+dataBean.getActivityStart().substring(10,16)+"开始");
                // Status 3 ends with the same start-time sentence as status 1, but in color_main.
                holder.tv_business_statetime.setTextColor(mContext.getResources().getColor(R.color.color_main));
            }else if(dataBean.getActivityStatus().equals("5")) {
                holder.tv_business_statetime.setText("活动中");
                holder.tv_business_statetime.setTextColor(mContext.getResources().getColor(R.color.black_6060));
            }
            else if(dataBean.getActivityStatus().equals("7")){
                holder.tv_business_statetime.setText("已结束");
                holder.tv_business_statetime.setTextColor(mContext.getResources().getColor(R.color.black_6060));
            }
        }else{
            // A start time of ten characters or fewer shows "-", whatever the status.
            holder.tv_business_statetime.setText("-");
        }
        holder.tv_business_company.setText(dataBean.getSubjectDesc());
        CornerTransform transformation = new CornerTransform(context, UIUtil.dip2px(context, 50));
        transformation.setExceptCorner(false, false, false, false);
        RequestOptions options = new RequestOptions()
                .error(R.mipmap.icon_tab_person_detail_head);
        // The picture URL is loaded as stored. A failed load shows icon_tab_person_detail_head.
        Glide.with(context).load(dataBean.getPicture()).apply(options).into(holder.iv_head);
        holder.ll_headview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener gets the position captured at bind time and the item found at that
                // position when the tap happens.
                onItemClickListener.onItemClick(v, position,data.get(position));
            }
        });
        // a recycled holder still carries the avatars of its previous item
        holder.ll_imageview.removeAllViews();
        // Each photo path becomes a 30dp round avatar loaded from the fixed host prefix. Every
        // avatar after the first has a 7dp left margin, so three photos take 30+7+30+7+30 = 104dp.
        for(int i=0;i<dataBean.getPhotoAbris().length;i++){
            ImageView imageView=new ImageView(mContext);
            LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(DensityUtil.dip2px(mContext,30),
                    DensityUtil.dip2px(mContext,30));
            layoutParams.leftMargin=DensityUtil.dip2px(mContext,i==0?0:7);
            imageView.setLayoutParams(layoutParams);
            RequestOptions optionsimage = RequestOptions
                    .bitmapTransform( new CircleCrop());
            Glide.with(context).load("https://oss.photos.example/"+dataBean.getPhotoAbris()[i])
                    .apply(optionsimage).into(imageView);

            imageView.setEnabled(i==0);
            holder.ll_imageview.addView(imageView);
        }
        // With at least one photo, the avatars and the "more" text are shown and "more" reports
        // taps. With none, both are hidden and the no-data text is shown instead.
        if(dataBean.getPhotoAbris().length>0){
            holder.tv_textmore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onMoreClick(position,data.get(position));

                }
            });
            holder.tv_notDatatext.setVisibility(View.GONE);
            holder.tv_textmore.setVisibility(View.VISIBLE);
            holder.ll_imageview.setVisibility(View.VISIBLE);
        }else{
            holder.tv_textmore.setVisibility(View.GONE);
            holder.ll_imageview.setVisibility(View.GONE);
            holder.tv_notDatatext.setVisibility(View.VISIBLE);
        }


    }
    /**
     * Stores the given position in the field and redraws all rows.
     */
    public void setGoneView(int selPosition) {
        position=selPosition;
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        // Ids are row positions and change when rows move.
        return position;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder{
        TextView tv_business_title,tv_business_statetime,tv_textmore,tv_notDatatext, tv_business_company;
        ImageView iv_head;
        LinearLayout ll_headview,ll_imageview;
        View ll_viewhead;
        ColorStateList defaultStateColors;


        public ViewHolder(View itemView) {
            super(itemView);
            tv_business_title=itemView.findViewById(R.id.tv_business_title);
            tv_business_statetime=itemView.findViewById(R.id.tv_business_statetime);
            // The layout's original status colours are captured before any bind changes them, so
            // onBindViewHolder can restore them on recycled rows.
            defaultStateColors=tv_business_statetime.getTextColors();
            ll_headview=itemView.findViewById(R.id.ll_headview);
            ll_imageview=itemView.findViewById(R.id.ll_imageview);
            tv_business_company=itemView.findViewById(R.id.tv_business_company);
            iv_head=itemView.findViewById(R.id.iv_head);
            ll_viewhead=itemView.findViewById(R.id.ll_viewhead);
            tv_textmore=itemView.findViewById(R.id.tv_textmore);
            tv_notDatatext=itemView.findViewById(R.id.tv_notDatatext);
        }
    }
    /**
     * onItemClick fires from the header area (ll_headview); onMoreClick fires from the "more"
     * text, which is only shown for rows with photos.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position, ListBusinessPageEntity body);
        void onMoreClick(int position, ListBusinessPageEntity body);
    }
}
