/*
 * Fills RecyclerView rows with FateUserInfo profiles and forwards three kinds of taps to one
 * FateBackDataInterface callback object. The RecyclerAdapter base supplies the data list and
 * context used in binding. onBindViewHolder sets the name, age, distance, an industry logo and the
 * avatar, then attaches listeners that capture the bound item. Tapping the avatar calls
 * EnterDetail, the first action area calls setBackData and the second calls EnterPass, each only
 * when Utils.isMultiClick() returns true. setInterface must be called before any tap, since the
 * handlers call fateBack without a null check.
 */
package com.pelsavel.friendstochat.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.pelsavel.friendstochat.R;
import com.pelsavel.friendstochat.mode.FateUserInfo;
import com.pelsavel.friendstochat.tools.Utils;
import com.pelsavel.friendstochat.view.RoundRectImageView;
import com.pelsavel.friendstochat.view.XRecyclerView.RecyclerAdapter;
import com.pelsavel.friendstochat.view.pic.CornerTransform;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

public class FateUserInfoAdapter extends RecyclerAdapter<FateUserInfo, FateUserInfoAdapter.ViewHolder> {
    Context mContext;
    List<FateUserInfo> Fatedatas = new ArrayList<>();
    FateBackDataInterface fateBack;

    public final int TAG_CLICK = 0x00;


    public FateUserInfoAdapter(Context context, List<FateUserInfo> userInfoList) {
        super(context);
        this.mContext = context;
        Fatedatas = userInfoList;
    }

    @Override
    public FateUserInfoAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_friend_data, viewGroup, false);
        return new FateUserInfoAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(FateUserInfoAdapter.ViewHolder holder, int position) {
        // Declared final so the click listeners below can capture it; each listener reports the
        // item that was bound to this row at bind time.
        final FateUserInfo item = data.get(position);
        holder.tv_name.setText(item.getNickName());
        holder.tv_age.setText(item.getAge());
        // The distance value is shown after a fixed prefix and a leading space; this code adds no
        // unit.
        holder.tv_distance.setText(" 离我" + item.getDistance());
        // The industry logo is loaded straight from the value getIndustryLogo returns, with no
        // base address and no error drawable.
        Glide.with(context).load(item.getIndustryLogo()).into(holder.iv_expect);
        //自定义头像圆角
        CornerTransform transformation = new CornerTransform(context, UIUtil.dip2px(context, 50.0));
        transformation.setExceptCorner(false, false, false, false);
        RequestOptions options = new RequestOptions()
                .error(R.mipmap.icon_tab_person_detail_head);

        // The avatar path is appended to a fixed base address; only the error drawable is applied,
        // so a failed load shows the default head image.
        Glide.with(context).load("https://media.example/" + item.getPhoto()).apply(options).into(holder.rriv_humen);
        holder.rriv_humen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tap reaches the callback only when Utils.isMultiClick() returns true;
                // otherwise nothing happens.
                if (Utils.isMultiClick()) {
                    fateBack.EnterDetail(item);
                }
            }
        });
        holder.ll_iwantyou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the same Utils.isMultiClick() gate as the avatar, then hands the bound item
                // to setBackData.
                if (Utils.isMultiClick()) {
                    fateBack.setBackData(item);
                }
            }
        });
        holder.ll_sendmessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the same gate again; this area leads to EnterPass with the bound item.
                if (Utils.isMultiClick()) {
                    fateBack.EnterPass(item);
                }
            }
        });
    }

    public void setInterface(FateBackDataInterface fateBack) {
        this.fateBack = fateBack;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name;
        TextView tv_age;
        ImageView iv_expect;
        TextView tv_distance;
        View ll_iwantyou;
        View ll_sendmessage;
        RelativeLayout rv_view;
        RoundRectImageView rriv_humen;

        /**
         * The casts must match the view types in the row layout, or construction throws
         * ClassCastException; rv_view is looked up but not used during binding.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_age = (TextView) itemView.findViewById(R.id.tv_age);
            iv_expect = (ImageView) itemView.findViewById(R.id.iv_expect);
            tv_distance = (TextView) itemView.findViewById(R.id.tv_distance);
            ll_iwantyou = (LinearLayout) itemView.findViewById(R.id.ll_iwantyou);
            ll_sendmessage = (LinearLayout) itemView.findViewById(R.id.ll_sendmessage);
            rv_view = (RelativeLayout) itemView.findViewById(R.id.rv_view);
            rriv_humen = (RoundRectImageView) itemView.findViewById(R.id.rriv_humen);
        }
    }

    /**
     * Callback set for the three row actions; each method receives the FateUserInfo of the tapped
     * row.
     */
    public interface FateBackDataInterface {
        void setBackData(FateUserInfo fatedata);

        void EnterDetail(FateUserInfo fatedata);

        void EnterPass(FateUserInfo fatedata);
    }
}
