/*
 * Binds FateUserInfo records into RecyclerView cards showing name, age, height, a rounded avatar
 * and an expected-marriage label. Each bind also sets the greet/chat and follow icons from string
 * flags on the record. Taps on the avatar, the like area and the message area are passed to a
 * FateBackDataInterface supplied through setInterface, together with the bound record and its
 * position. That interface must be set before any row is tapped, because the listeners call it
 * without a null check.
 */
package com.pelsavel.friendstochat.adapter.newFriendComprehensive;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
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

/**
 *
 *
 *                          名字，年龄，身高，期望结婚时间，圆头像
 */

public class FateUserInfoNewAdapter extends RecyclerAdapter<FateUserInfo,FateUserInfoNewAdapter.ViewHolder> {
    List<FateUserInfo> Fatedatas=new ArrayList<>();
    public final int TAG_CLICK=0;
    Context mContext;

    public FateUserInfoNewAdapter(Context mContext2, List<FateUserInfo> datas) {
        super(mContext2);
        mContext=mContext2;
        this.Fatedatas=datas;

    }
    //创建用于缓存控件的ViewHolder
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //创建每个item的根View
        View view2 = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_newfriend_data, parent, false);
        // Inflating with the parent but without attaching applies the item's layout parameters and
        // leaves adding the view to the RecyclerView.
        return new ViewHolder(view2);
    }

    //修改View中的数据
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        FateUserInfo item=data.get(position);
        holder.tv_name.setText(item.getNickName());

        holder.tv_age.setText(item.getAge());
        // Height is shown with a "cm" suffix, so a height of 170 reads "170cm".
        holder.tv_height.setText(item.getHeight()+"cm");

        CornerTransform transformation = new CornerTransform(context, UIUtil.dip2px(context, 50));
        transformation.setExceptCorner(false, false, false, false);

        // If the avatar fails to load, this placeholder image is shown instead.
        RequestOptions requestOptions2 = new RequestOptions()
                .error(R.mipmap.icon_tab_person_detail_head);
        // The image URL is a fixed host prefix followed by the record's photo path, so the photo
        // value must be a path relative to that host.
        Glide.with(context)
                .load("https://oss.photos.example/" + item.getPhoto())
                .apply(requestOptions2)
                .into(holder.rriv_humen);
        // String concatenation prints a null marriage value as "null" here, but the equals call
        // below would still throw on it.
        Log.e("TAG","---------------------adapter更新数据:"+position+"-------------------"+item.getMarriageExpire()+"---------------"+item.getNickName());
        // getMarriageExpire() must be non-null; an empty value clears this label.
        if(!item.getMarriageExpire().equals("")){
            holder.tv_marriageexpect.setText("期望"+item.getMarriageExpire()+"结婚");
        }else {
            holder.tv_marriageexpect.setText("");
        }
        // Only the exact string "0" counts as not yet greeted and shows the greet state; any other
        // value, including "", shows the chat state, and null throws.
        if(item.getHasHello().equals("0")){
            holder.iv_message.setImageResource(R.mipmap.icon_tab_heat_check_defult);
            holder.tv_message.setText("打招呼");
        }else {
            holder.iv_message.setImageResource(R.mipmap.icon_tab_heat_check_sayhi);
            holder.tv_message.setText("去聊天");
        }
        // The same rule applies here: "0" shows the unfollowed icon and anything else shows the
        // followed one.
        if(item.getIsAttention().equals("0")){
            holder.iv_likethis.setImageResource(R.mipmap.icon_tab_heat_defult);
        }else {
            holder.iv_likethis.setImageResource(R.mipmap.icon_tab_heat_check);
        }
        // Listeners are replaced on every bind so they capture this bind's item and position; if
        // items move without a rebind, the captured position can be stale.
        holder.rriv_humen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The detail callback fires only when Utils.isMultiClick returns true; the other
                // two listeners have no such check.
                if(Utils.isMultiClick()){
                    fateBack.EnterDetail(item,position);
                }
            }
        });

        holder.ll_likethis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fateBack.EnterPass(item,position);
            }
        });
        holder.ll_message.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fateBack.setBackData(item,position);
            }
        });

    }
    /**
     * Looks up every child view once per created holder, so binding a recycled holder does no view
     * searches.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name,tv_age,tv_height,tv_message,tv_marriageexpect;
        ImageView iv_message,iv_likethis;
        RelativeLayout rv_view;
        RoundRectImageView rriv_humen;
        LinearLayout ll_likethis,ll_message;


        public ViewHolder(View view) {
            super(view);

            tv_name=view.findViewById(R.id.tv_name);
            tv_age=view.findViewById(R.id.tv_age);
            tv_height=view.findViewById(R.id.tv_height);
            iv_message=view.findViewById(R.id.iv_message);
            iv_likethis=view.findViewById(R.id.iv_likethis);
            rv_view=view.findViewById(R.id.rv_view);
            rriv_humen=view.findViewById(R.id.rriv_humen);
            ll_likethis=view.findViewById(R.id.ll_likethis);
            ll_message=view.findViewById(R.id.ll_message);
            tv_marriageexpect=view.findViewById(R.id.tv_marriageexpect);
            tv_message=view.findViewById(R.id.tv_message);

        }

    }
    FateBackDataInterface fateBack;
    public void setInterface(FateBackDataInterface pass2){
        fateBack=pass2;
    }
    /**
     * Each callback receives the record bound to the tapped row and the position it had at bind
     * time.
     */
    public interface FateBackDataInterface{
        void setBackData(FateUserInfo user, int position2);
        void EnterDetail(FateUserInfo user2, int position2);
        void EnterPass(FateUserInfo user3, int position3);
    }
}
