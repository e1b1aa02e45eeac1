/*
 * Shows a list of UserInfo users as rows inflated from adapter_my_task_square_post, reading each
 * row from mBusinessData, the list given to the constructor. onBindViewHolder fills the nickname
 * with age, the "编号:" user id line, the live address, an industry logo, a sex icon and a photo. A
 * tap on the row's ll_chatdetail view hands that row's UserInfo to the callback stored by
 * setInterface, and does nothing while no callback is set.
 */
package com.pelsavel.friendstochat.adapter.ambassadoradapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.pelsavel.friendstochat.R;
import com.pelsavel.friendstochat.mode.UserInfoModel.UserInfo;
import com.pelsavel.friendstochat.view.XRecyclerView.RecyclerAdapter;
import com.pelsavel.friendstochat.view.pic.CornerTransform;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

public class MyVipPostRecommenAmbassadorAdapter extends RecyclerAdapter<UserInfo, MyVipPostRecommenAmbassadorAdapter.ViewHolder> {

    List<UserInfo> mBusinessData;
    public final int TAG_CLICK = 0x0000;
    FateBackDataInterface fateBack;
    public  Context mContext;
    public MyVipPostRecommenAmbassadorAdapter(Context context, List<UserInfo> list) {
        super(context);
        mBusinessData=list;
        mContext=context;
    }

    @Override
    public MyVipPostRecommenAmbassadorAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate  = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_my_task_square_post, parent, false);
        ViewHolder holder = new ViewHolder(inflate);
        return holder;
    }

    public  void setInterface(FateBackDataInterface fateBack){
        this.fateBack=fateBack;
    }

    @Override
    public void onBindViewHolder( final MyVipPostRecommenAmbassadorAdapter.ViewHolder holder, final int position) {
        final UserInfo dataBean = mBusinessData.get(position);
        holder.tv_nameAge.setText(dataBean.getNickName() + " " + dataBean.getAge() + " ");
        holder.tv_statetime.setText("编号:"+dataBean.getUserId());
        holder.tv_loc.setText(dataBean.getLiveAddress());

        Glide.with(mContext).load(dataBean.getIndustryLogo()).into(holder.iv_vip);
        // Sex "1" selects the women head icon; every other value, including an empty one, selects
        // the men icon.
        if(dataBean.getSex().equals("1")){
            holder.iv_certification.setImageResource(R.mipmap.icon_chat_input_minwomenhead);
        }else{
            holder.iv_certification.setImageResource(R.mipmap.icon_chat_input_minmenhead);
        }
        CornerTransform transformation = new CornerTransform(mContext, UIUtil.dip2px(mContext, 50));

        transformation.setExceptCorner(false, false, false, false);
        // When the photo cannot be loaded, the head view shows icon_tab_person_detail_head
        // instead.
        RequestOptions options = new RequestOptions()
                       .error(R.mipmap.icon_tab_person_detail_head);

        // The photo field holds only a path, which is appended to the fixed host prefix. The
        // industry logo above is loaded exactly as stored.
        Glide.with(mContext).load("https://oss.photos.example/" + dataBean.getPhoto()).apply(options).into(holder.iv_head);
        // The listener is set again on every bind and captures this bind's dataBean, so a recycled
        // row reports the user it shows now, not the one it showed before.
        holder.ll_chatdetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (fateBack != null) {
                    fateBack.EnterDetail(dataBean);
                }
            }
        });
    }

    @Override
    public long getItemId(int position) {
        // Item ids are row positions, so an id follows the slot and not the user; the same user
        // gets a new id after the list is reordered.
        return position;
    }

    /**
     * Looks up each child view once per inflated row, so binding only sets values. The inner
     * (non-static) class keeps a reference to its adapter.
     */
    public  class ViewHolder extends RecyclerView.ViewHolder{
        TextView tv_nameAge,tv_statetime,tv_loc;
        View ll_chatdetail;
        ImageView iv_head,iv_certification,iv_vip;


        public ViewHolder(View itemView) {
            super(itemView);
            tv_nameAge=itemView.findViewById(R.id.tv_nameAge);
            tv_statetime=itemView.findViewById(R.id.tv_statetime);
            tv_loc=itemView.findViewById(R.id.tv_loc);
            iv_head=itemView.findViewById(R.id.iv_head);
            ll_chatdetail=itemView.findViewById(R.id.ll_chatdetail);
            iv_vip=itemView.findViewById(R.id.iv_vip);
            iv_certification=itemView.findViewById(R.id.iv_certification);
            iv_head=itemView.findViewById(R.id.iv_head);
        }
    }
    /**
     * Only EnterDetail is called in this adapter, from the row tap in onBindViewHolder.
     */
    public interface FateBackDataInterface{
        void EnterDetail(UserInfo detail);
        void ShareData(UserInfo detail);
    }
}
