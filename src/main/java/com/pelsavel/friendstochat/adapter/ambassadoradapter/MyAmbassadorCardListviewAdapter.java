/*
 * Shows the same bank card rows as the RecyclerView card adapter, but for a ListView, using
 * BaseAdapter's getCount, getItem and getView over the list passed to the constructor. getView
 * inflates a row only when no view is offered for reuse and stores its holder in the view's tag.
 * It then fills in the bank name, the masked number and a position-based background. A tap on the
 * card view goes to the callback set by setInterface, through EnterDetail.
 */
package com.pelsavel.friendstochat.adapter.ambassadoradapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelsavel.friendstochat.R;
import com.pelsavel.friendstochat.mode.Ambassador.MyCardInfoEntity;

import java.util.List;

public class MyAmbassadorCardListviewAdapter extends BaseAdapter{
    public  Context mContext;
    /**
     * Must be set through setInterface before a card is tapped, because the listener calls it
     * without a null check.
     */
    FateBackDataInterface fateBack;
    List<MyCardInfoEntity> mBusinessData;
    public  final int TAG_CLICK=0;

    public  void setInterface(FateBackDataInterface fateBack){
        this.fateBack=fateBack;
    }
    public MyAmbassadorCardListviewAdapter(Context mContext, List<MyCardInfoEntity> mBusinessData) {
        this.mBusinessData = mBusinessData;
        this.mContext = mContext;
    }



    @Override
    public int getCount() {
        return mBusinessData.size();
    }

    @Override
    public Object getItem(int position) {
        return mBusinessData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        MyAmbassadorCardListviewAdapter.ViewHolder  holder;
        // A null convertView means no row is available for reuse, so a new row is inflated and its
        // holder is kept in the tag. Otherwise the stored holder is fetched, which avoids repeated
        // findViewById calls.
        if(convertView==null){
            convertView= LayoutInflater.from(mContext).inflate(R.layout.adapter_ambassador_card_list,null);
            holder=new MyAmbassadorCardListviewAdapter.ViewHolder(convertView);
            convertView.setTag(holder);
        }else {
            holder=(MyAmbassadorCardListviewAdapter.ViewHolder) convertView.getTag();

        }

        final MyCardInfoEntity  info = mBusinessData.get(position);
        holder.tv_backname.setText(info.getBankName());
        // Uses the same masking as the RecyclerView adapter: only the last four characters show,
        // and a number shorter than four characters makes substring throw.
        holder.tv_bankcode.setText("**** **** **** **** "+info.getBankNo().substring(info.getBankNo().length()-4,info.getBankNo().length()));
        // Uses the same position-to-colour mapping, with 0 and 4 red through 3 cyan. Rows from 5
        // on keep the background that the reused view already had.
        if(position==0){
            holder.rv_card.setBackgroundResource(R.drawable.shape_card_red_rvview_);
        }if(position==1){
            holder.rv_card.setBackgroundResource(R.drawable.shape_card_blue_rvview_);
        }if(position==2){
            holder.rv_card.setBackgroundResource(R.drawable.shape_card_green_rvview_);
        }if(position==3){
            holder.rv_card.setBackgroundResource(R.drawable.shape_card_cyan_rvview_);
        }if(position==4){
            holder.rv_card.setBackgroundResource(R.drawable.shape_card_red_rvview_);
        }
        holder.rv_card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fateBack.EnterDetail(info);
            }
        });
        return convertView;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {


        TextView tv_backname,
                tv_bankcode//银行卡账号



                ;

        View rv_card;

        public ViewHolder(View view) {
            super(view);
            tv_backname = (TextView) view.findViewById(R.id.tv_backname);
            tv_bankcode = (TextView) view.findViewById(R.id.tv_bankcode);
            rv_card = (View) view.findViewById(R.id.rv_card);
        }
    }

    public interface FateBackDataInterface {
        public abstract void EnterDetail(MyCardInfoEntity i);

        public abstract void ShareData(MyCardInfoEntity i);
    }
}
