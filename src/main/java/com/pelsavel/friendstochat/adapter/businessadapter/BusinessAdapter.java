/*
 * Shows BusinessInfoData party entries as rows inflated from adapter_busissness_data, reading each
 * row from mBusinessData. Each row shows the party time, location, title, a men/women head count,
 * the picture, and a state label whose background colour depends on the state text. setInterface
 * stores a FateBackDataInterface callback that takes FateUserInfo records.
 */
package com.pelsavel.friendstochat.adapter.businessadapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.pelsavel.friendstochat.R;
import com.pelsavel.friendstochat.mode.BusinessInfoData;
import com.pelsavel.friendstochat.mode.FateUserInfo;
import com.pelsavel.friendstochat.view.XRecyclerView.RecyclerAdapter;

import java.util.List;

public class BusinessAdapter extends RecyclerAdapter<BusinessInfoData, BusinessAdapter.ViewHolder> {

    List<BusinessInfoData> mBusinessData;
    public final int TAG_CLICK = 0x0000;
    FateBackDataInterface fateBack;
    public Context mContext;

    public BusinessAdapter(Context context, List<BusinessInfoData> list) {
        super(context);
        mBusinessData = list;
        mContext = context;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_busissness_data, parent, false);
        ViewHolder holder = new ViewHolder(inflate);
        return holder;
    }

    public void setInterface(FateBackDataInterface fateBack) {
        this.fateBack = fateBack;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final BusinessInfoData dataBean = mBusinessData.get(position);

        holder.tv_party_time.setText(dataBean.getPartyTime());
        holder.tv_party_loc.setText(dataBean.getPartyLoc());
        // The counts are joined into one label, e.g. 3 men and 5 women gives "男3/女5".
        holder.tv_party_num.setText("男"+dataBean.getPartyMenNum()+"/女"+dataBean.getPartyWoMen());
        holder.tv_party_title.setText(dataBean.getPartyTile());
        // The four known state strings map to colours: 活动中 uses color_main, 报名中 uses blue_men, 待开始
        // uses green, and 已结束 uses gray_c3c3. Any other state sets no colour, but its text is
        // still shown below.
        if(dataBean.getPartyState().equals("活动中")){
            holder.tv_party_state.setBackgroundColor(mContext.getResources().getColor(R.color.color_main));
        }else if(dataBean.getPartyState().equals("报名中")){
            holder.tv_party_state.setBackgroundColor(mContext.getResources().getColor(R.color.blue_men));
        }else if(dataBean.getPartyState(). equals("待开始")){
            holder.tv_party_state.setBackgroundColor(mContext.getResources().getColor(R.color.green));
        }else if(dataBean.getPartyState().equals("已结束")){
            holder.tv_party_state.setBackgroundColor(mContext.getResources().getColor(R.color.gray_c3c3));
        }
        holder.tv_party_state.setText(dataBean.getPartyState());
        // The picture is loaded with the base class's context field, not mContext.
        Glide.with(context).load(dataBean.getPartyPic()).into(holder.rriv_party);
    }


    @Override
    public long getItemId(int position) {
        // Ids are row positions, so they change whenever rows move.
        return position;
    }

    /**
     * Finds the six row views once per inflation; the static class holds no reference to the
     * adapter.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_party_time,tv_party_loc,tv_party_title,tv_party_num,tv_party_state;
        ImageView rriv_party;
        public ViewHolder(View itemView) {
            super(itemView);
            tv_party_time = itemView.findViewById(R.id.tv_party_time);
            tv_party_loc = itemView.findViewById(R.id.tv_party_loc);
            tv_party_num = itemView.findViewById(R.id.tv_party_num);
            tv_party_title= itemView.findViewById(R.id.tv_party_title);
            rriv_party= itemView.findViewById(R.id.rriv_party);
            tv_party_state=itemView.findViewById(R.id.tv_party_state);
        }
    }

    public interface FateBackDataInterface {
        void setBackData(FateUserInfo businessData);
        void EnterDetail(FateUserInfo businessData);
        void EnterPass(FateUserInfo businessData);
    }
}
