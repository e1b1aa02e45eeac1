/*
 * Shows a list of bank cards in a RecyclerView. Each row holds the bank name, a masked card number
 * and a background colour chosen by position. The constructor keeps the list that onBindViewHolder
 * reads, and setInterface supplies the callback. A tap on the card view passes that row's entity
 * to the callback through EnterDetail.
 */
package com.pelsavel.friendstochat.adapter.ambassadoradapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelsavel.friendstochat.R;
import com.pelsavel.friendstochat.mode.Ambassador.MyCardInfoEntity;
import com.pelsavel.friendstochat.view.XRecyclerView.RecyclerAdapter;

import java.util.List;

public class MyAmbassadorCardListAdapter extends RecyclerAdapter<MyCardInfoEntity, MyAmbassadorCardListAdapter.ViewHolder> {
    public  Context mContext;
    FateBackDataInterface fateBack;
    List<MyCardInfoEntity> mBusinessData;
    public  final int TAG_CLICK=0;

    public  void setInterface(FateBackDataInterface fateBack){
        this.fateBack=fateBack;
    }

    public MyAmbassadorCardListAdapter(Context mContext, List<MyCardInfoEntity> mBusinessData) {
        super(mContext);
        this.mBusinessData = mBusinessData;
        this.mContext = mContext;
    }
    @Override
    public MyAmbassadorCardListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_ambassador_card_list, parent, false);
        return new MyAmbassadorCardListAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyAmbassadorCardListAdapter.ViewHolder holder, final int position) {
           final MyCardInfoEntity  info = mBusinessData.get(position);
           holder.tv_backname.setText(info.getBankName());
           // Keeps only the last four digits after a fixed mask; for example, 1234567812345678
           // gives **** **** **** **** 5678. getBankNo must hold at least four characters, or
           // substring throws.
           holder.tv_bankcode.setText("**** **** **** **** "+info.getBankNo().substring(info.getBankNo().length()-4,info.getBankNo().length()));
           // Positions 0 and 4 get red, 1 gets blue, 2 gets green and 3 gets cyan. From position 5
           // on, no background is set here, so the layout's background or a reused row's
           // background stays.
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
           // The listener captures the entity itself, so a tap passes the card that was bound at
           // that moment even if the list changes later.
           holder.rv_card.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                   fateBack.EnterDetail(info);
               }
           });
    }

    /**
     * Ids equal positions rather than identifying cards.
     */
    @Override
    public long getItemId(int position) {
        return position;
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
