/*
 * Binds a list of business event entries into RecyclerView rows. Each row shows time, address,
 * male and female guest counts, subject, organiser, a colour-coded status badge, a price line and
 * a picture loaded with Glide. The constructor keeps the list that onBindViewHolder reads by
 * position, and setInterface supplies the callback that row taps go to. Taps on the header area
 * call EnterDetail and taps on the share view call ShareData, each with the entry at the bound
 * position.
 */
package com.pelsavel.friendstochat.adapter.ambassadoradapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.pelsavel.friendstochat.R;
import com.pelsavel.friendstochat.mode.ListBusinessPageEntity;
import com.pelsavel.friendstochat.view.XRecyclerView.RecyclerAdapter;

import java.util.List;

public class BusinessAmbassadorAdapter extends RecyclerAdapter<ListBusinessPageEntity, BusinessAmbassadorAdapter.ViewHolder> {
    public  Context mContext;
    /**
     * Receives row taps. It has to be set through setInterface before any row is tapped, because
     * the click listeners call it without a null check.
     */
    FateBackDataInterface fateBack;
    List<ListBusinessPageEntity> mBusinessData;
    public  final int TAG_CLICK=0;

    public  void setInterface(FateBackDataInterface fateBack){
        this.fateBack=fateBack;
    }

    public BusinessAmbassadorAdapter(Context mContext, List<ListBusinessPageEntity> mBusinessData) {
        super(mContext);
        this.mBusinessData = mBusinessData;
        this.mContext = mContext;
    }
    @Override
    public BusinessAmbassadorAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_ambassador_business, parent, false);
        return new BusinessAmbassadorAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BusinessAmbassadorAdapter.ViewHolder holder, final int position) {
        // The text fields below are rebuilt from the entity on every bind, so a reused holder
        // shows the new row's values for them.
        ListBusinessPageEntity mAmbassadorBussinessEntityMode = mBusinessData.get(position);
        holder.tv_party_time.setText("时间：" + mAmbassadorBussinessEntityMode.getActTimeFormatter());
        holder.tv_party_loc.setText("地址：" + mAmbassadorBussinessEntityMode.getAddress());
        // Builds a line such as 嘉宾： 男3人 / 女2人 for an entry with 3 boys and 2 girls.
        holder.tv_party_num.setText("嘉宾： 男" + mAmbassadorBussinessEntityMode.getBoys()
                + "人 " + "/" + " 女" + mAmbassadorBussinessEntityMode.getGirls() + "人");
        holder.tv_party_loc.setText("地址：" + mAmbassadorBussinessEntityMode.getAddress());
        holder.tv_business_title.setText(""+mAmbassadorBussinessEntityMode.getSubject());
        holder.tv_business_guideunit_sponsorship_unit.setText("主办方："+mAmbassadorBussinessEntityMode.getBelongName());

        // Clears the badge first because holders are reused: a status other than 0, 1, 3, 5 or 7
        // then shows a blank, transparent badge rather than a previous row's badge.
        holder.tv_party_state.setText("");
        holder.tv_party_state.setBackgroundColor(Color.TRANSPARENT);
        // Status codes map to badge text and colour: 0 is sign-up not yet open (green), 1 is
        // sign-up open (blue), 3 is waiting to start (orange), 5 is in progress (main colour) and
        // 7 is ended (grey). getActivityStatus must not return null, because equals is called on
        // it.
        if(mAmbassadorBussinessEntityMode.getActivityStatus().equals("0")){
            holder.tv_party_state.setText("报名未开始");
            holder.tv_party_state.setBackgroundColor(mContext.getResources().getColor(R.color.green));
        }
        if(mAmbassadorBussinessEntityMode.getActivityStatus().equals("1")){
            holder.tv_party_state.setText("报名中");
            holder.tv_party_state.setBackgroundColor(mContext.getResources().getColor(R.color.blue_men));}
            else if(mAmbassadorBussinessEntityMode.getActivityStatus().equals("3")){
            holder.tv_party_state.setText("活动待开始");
            holder.tv_party_state.setBackgroundColor(mContext.getResources().getColor(R.color.orange));
        }
            else if(mAmbassadorBussinessEntityMode.getActivityStatus().equals("5")){
            holder.tv_party_state.setText("活动中");
            holder.tv_party_state.setBackgroundColor(mContext.getResources().getColor(R.color.color_main));
        }
            else if(mAmbassadorBussinessEntityMode.getActivityStatus().equals("7")){
            holder.tv_party_state.setText("已结束");
            holder.tv_party_state.setBackgroundColor(mContext.getResources().getColor(R.color.gray_909));
        }


        // Fee type 3 shows as free. Otherwise the fee rule chooses between one per-person fee
        // (rule 1) and separate fees (rule 2), for example 男:50/人  /  女:30/人. Any other rule value
        // sets no price text here.
        if(mAmbassadorBussinessEntityMode.getFeeType().equals("3")){
            holder.tv_price.setText("免费");
        }else {if (mAmbassadorBussinessEntityMode.getFeeRule().equals("1")) {
            holder.tv_price.setText(mAmbassadorBussinessEntityMode.getFee() + "/人");
        } else if (mAmbassadorBussinessEntityMode.getFeeRule().equals("2")) {
            holder.tv_price.setText("男:" + mAmbassadorBussinessEntityMode.getFeeBoy() + "/人  /  女:" + mAmbassadorBussinessEntityMode.getFeeGirl() + "/人");
        }
        }


        RequestOptions options = new RequestOptions()
                .error(R.mipmap.icon_main_business_listhistroy_pic);//异常时候显示的图片
        // Calling into on the same ImageView replaces any earlier Glide request for it, so a
        // reused row does not end up showing the previous row's picture.
        Glide.with(context)
                .load(mAmbassadorBussinessEntityMode.getPicture())
                .apply(options)
                .into(holder.iv_head);

        // The listener captures the position at bind time and reads the list only when tapped, so
        // it passes whatever entry is at that index at click time.
        holder.ll_headview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fateBack.EnterDetail(mBusinessData.get(position));
            }
        });


        holder.rv_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fateBack.ShareData(mBusinessData.get(position));
            }
        });
    }

    /**
     * Ids equal positions, so they are not tied to the entries and change if the list is
     * reordered.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }


    /**
     * Looks up each child view once when a row is inflated, so binding only has to set values.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tv_party_state,//活动状态
                tv_party_time, //活动时间
                tv_price, //价格
                tv_party_num, //嘉宾数量
                tv_party_loc, //地址
        tv_business_title //活动主题


        ;

        TextView tv_business_guideunit_sponsorship_unit;//主办方

        View ll_headview, rv_share;
        ImageView iv_head;

        public ViewHolder(View view) {
            super(view);
            tv_price = (TextView) view.findViewById(R.id.tv_price);
            tv_party_state = (TextView) view.findViewById(R.id.tv_party_state);
            tv_party_num = (TextView) view.findViewById(R.id.tv_party_num);
            tv_business_title = (TextView) view.findViewById(R.id.tv_business_title);
            tv_party_time = (TextView) view.findViewById(R.id.tv_party_time);
            tv_party_loc = (TextView) view.findViewById(R.id.tv_party_loc);
            tv_business_guideunit_sponsorship_unit = (TextView) view.findViewById(R.id.tv_business_guideunit_sponsorship_unit);
            ll_headview = (View) view.findViewById(R.id.ll_headview);
            rv_share = (View) view.findViewById(R.id.rv_share);
            iv_head = (ImageView) view.findViewById(R.id.iv_head);
        }
    }

    /**
     * Implemented by the caller to open an entry's detail or share it; the adapter only passes on
     * the tapped entity.
     */
    public interface FateBackDataInterface {
         void EnterDetail(ListBusinessPageEntity i);

         void ShareData(ListBusinessPageEntity i);
    }
}
