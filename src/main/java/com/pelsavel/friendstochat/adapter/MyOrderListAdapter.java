/*
 * Binds order records to a RecyclerView using two layouts chosen per item. getItemViewType maps an
 * order type of "2" to the second layout and any other type to the first. onCreateViewHolder
 * inflates the matching holder, and onBindViewHolder casts to it and calls setHolderTwo or
 * setHolderOne. The Types string given at construction decides for every row whether pay and
 * cancel controls with a live countdown are shown ("1") or a check button is shown instead. Timers
 * live in countDownCounters keyed by the countdown TextView's hash code, so rebinding a holder
 * cancels its earlier timer and cancelAllTimers stops the rest.
 */
package com.pelsavel.friendstochat.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.os.CountDownTimer;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.pelsavel.friendstochat.R;
import com.pelsavel.friendstochat.mode.OrderModel.OrderListDetail;
import com.pelsavel.friendstochat.tools.TimesUtils;
import com.pelsavel.friendstochat.view.XRecyclerView.RecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

public class MyOrderListAdapter extends RecyclerAdapter<OrderListDetail, RecyclerView.ViewHolder> {

    public final int TAG_CLICK=0;
    private static final int TYPE_RECYCLER_ONE = 1;
    private static final int TYPE_RECYCLER_TWO = 2;
    MyOrderList orderClass;

    public void setMyOrderList(MyOrderList onClassOne) {
        this.orderClass = onClassOne;
    }

    /**
     * Host callbacks: the cancel button calls setData, the pay button calls PayForData, and the
     * row or the check button calls onItemClick; each receives the bound item and its position.
     */
    public interface MyOrderList{

        void PayForData(OrderListDetail data,int position);

        void setData(OrderListDetail datas , int position);

        void onItemClick(View view, int position, OrderListDetail ListData);
    }

    Context mContext;
    List<OrderListDetail> Fatedatas=new ArrayList<> ();
    /**
     * Compared with "1" on every bind; any other value passed to the constructor puts every row
     * into check-button mode.
     */
    String Types="1";
    /**
     * One timer per countdown TextView: because a recycled holder keeps the same TextView, its
     * hash code finds and cancels the timer left running by the item it showed before.
     */
    private SparseArray<CountDownTimer> countDownCounters;
    /**
     * Shared Glide options that show a fixed drawable when a person or activity picture fails to
     * load.
     */
    RequestOptions requestOptions = new RequestOptions ().error (R.mipmap.icon_tab_person_detail_head);
    public MyOrderListAdapter(Context context,
                              List<OrderListDetail> fatedatas,
                              String Type) {
        super (context);
        Types=Type;
        this.mContext=context;
        countDownCounters = new SparseArray<>();
        Fatedatas=fatedatas;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType comes from getItemViewType, which returns only TYPE_RECYCLER_ONE or
        // TYPE_RECYCLER_TWO, so each position gets one of these two holders.
        if (viewType == TYPE_RECYCLER_ONE) {
            View view = LayoutInflater.from (parent.getContext ()).inflate (R.layout.adapter_my_order_list, parent, false);
            return new ViewHolder (view);
        } else if (viewType == TYPE_RECYCLER_TWO) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_my_businessorder_list2, parent, false);
            return new RecycleViewHolderOne (view);
        }
        return null;
    }


    /**
     * Fills the second layout with the cost behind a ￥ sign, the subject and the activity logo,
     * then wires the cancel and pay buttons to the callback. In mode "1" the whole row becomes
     * tappable and a countdown runs.
     */
    private void setHolderTwo(RecycleViewHolderOne holder, final int position, final OrderListDetail item){
        holder.tv_order_price .setText ("￥"+item.getCost ());
        holder.tv_order_expect .setText (item.getSubject ());
        Glide.with (context).load (item.getActivityLogo ()).apply (requestOptions).into (holder.iv_order_humen);
        holder.tv_order_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                orderClass.setData(item,position );
            }
        });
        holder.tv_order_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                orderClass.PayForData(item,position );
            }
        });
        if(Types.equals("1")){
            holder.rv_payView.setVisibility(View.VISIBLE);
            holder.tv_order_counttime.setVisibility(View.VISIBLE);
            holder.rv_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    orderClass.onItemClick(holder.rv_view,position,item );
                }
            });
            // Without this cancel, a recycled holder would have two timers writing into the same
            // TextView, the old item's and the new one's.
            CountDownTimer countDownTimer = countDownCounters.get(holder.tv_order_counttime.hashCode());
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            // Remaining time in ms is the deadline from SDFtoDate minus the bind time. For example, 90
            // 000 ms ticks about once a second for 90 seconds and then shows zero.
            long time = TimesUtils.SDFtoDate(item.getCreateTime (),1) - System.currentTimeMillis ()  ;
            boolean haveTime = time> 0;
            // A deadline at or before the bind time shows a fixed zero, and no timer is stored for it.
            if(haveTime){
                // Ticks every 1000 ms; onTick formats the remaining milliseconds with
                // TimesUtils.getCountTimeByLong and onFinish sets the text to zero.
                CountDownTimer countDownAddTimer = new CountDownTimer(time,1000 ) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        holder.tv_order_counttime.setText ("剩余时间:  "+TimesUtils.getCountTimeByLong(millisUntilFinished));
                    }
                    @Override
                    public void onFinish() {
                        holder.tv_order_counttime.setText ("剩余时间:  00:00:00");
                    }
                }.start();
                // Replaces any earlier entry for this TextView. When no time remains, nothing is
                // stored, and the earlier timer, already cancelled above, stays in the map.
                countDownCounters.put(holder.tv_order_counttime.hashCode(), countDownAddTimer);
            }else{
                holder.tv_order_counttime.setText ("剩余时间:  00:00:00");
            }
        }else{
            // In check-button mode the pay controls and the countdown are hidden, no timer is
            // started, and the check button reports onItemClick with rv_view as the view.
            holder.rv_payView.setVisibility(View.GONE);
            holder.tv_order_counttime.setVisibility(View.GONE);
            holder.tv_order_check.setVisibility(View.VISIBLE);
            holder.tv_order_check.setOnClickListener(new View.OnClickListener () {
                @Override
                public void onClick(View view) {
                    orderClass.onItemClick(holder.rv_view,position,item );
                }
            });
        }
    }
    /**
     * Fills the first layout with the goods name, the original and paid costs behind ￥ signs, the
     * recipient's name, the age with a 岁 suffix, the marriage-expectation text, the recipient's
     * photo and a small icon. Button wiring and the mode switch match setHolderTwo, except that
     * mode "1" also hides the check button here.
     */
    private void setHolderOne(ViewHolder holder, final int position, final OrderListDetail item){
        holder.tv_order_title.setText (item.getGoodsName ());
        holder.tv_order_price .setText ("￥"+item.getOriginalCost ());
        holder.tv_order_costprice .setText ("￥"+item.getCost ());
        holder.tv_order_nickname .setText (item.getToUserName ());
        holder.tv_order_age .setText (item.getToUserAge ()+"岁");
        holder.tv_order_expect .setText ("希望"+item.getMarriageExpire ()+"结婚");
        Glide.with (context).load (item.getToUserPhoto ()).apply (requestOptions).into (holder.iv_order_humen);
        Glide.with (context).load (item.getSmallIcon ()).into (holder.iv_small_pic);
        holder.tv_order_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                orderClass.setData(item,position );
            }
        });
        holder.tv_order_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                orderClass.PayForData(item,position );
            }
        });

        if(Types.equals("1")){
            holder.rv_payView.setVisibility(View.VISIBLE);
            holder.tv_order_counttime.setVisibility(View.VISIBLE);
            holder.tv_order_check.setVisibility(View.GONE);
            holder.rv_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    orderClass.onItemClick(holder.rv_view,position,item );
                }
            });
            CountDownTimer countDownTimer = countDownCounters.get(holder.tv_order_counttime.hashCode());
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            // Same deadline arithmetic as in setHolderTwo: a deadline 30 minutes after bind time
            // gives 1 800 000 ms, which is about 1 800 one-second ticks.
            long time = TimesUtils.SDFtoDate(item.getCreateTime (),1) - System.currentTimeMillis ()  ;
            boolean haveTime = time> 0;
            if(haveTime){
            CountDownTimer countDownAddTimer = new CountDownTimer(time,1000 ) {
                @Override
                public void onTick(long millisUntilFinished) {
                    holder.tv_order_counttime.setText ("剩余时间:  "+TimesUtils.getCountTimeByLong(millisUntilFinished));
                }
                @Override
                public void onFinish() {
                    holder.tv_order_counttime.setText ("剩余时间:  00:00:00");
                }
            }.start();
            countDownCounters.put(holder.tv_order_counttime.hashCode(), countDownAddTimer);
            }else{
                holder.tv_order_counttime.setText ("剩余时间:  00:00:00");
            }
        }else{
            holder.rv_payView.setVisibility(View.GONE);
            holder.tv_order_counttime.setVisibility(View.GONE);
            holder.tv_order_check.setVisibility(View.VISIBLE);
            holder.tv_order_check.setOnClickListener(new View.OnClickListener () {
                @Override
                public void onClick(View view) {
                    orderClass.onItemClick(holder.rv_view,position,item );
                }
            });
        }

        // Only the original cost is struck through, so the paid cost beside it reads as the
        // current price; the flags are set again on every bind.
        holder.tv_order_price.getPaint ().setFlags (Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Items come from the inherited data list, the same list getItemViewType reads, so the
        // cast below matches the holder that was created for this position.
        final OrderListDetail item = data.get (position);
        if(item.getOrderTypes().equals ("2")){
            setHolderTwo((RecycleViewHolderOne)holder,position,item);
        }else{
            setHolderOne((ViewHolder)holder,position,item);
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (data.get(position).getOrderTypes().equals ("2")) {
            return TYPE_RECYCLER_TWO;
        } else {
            return TYPE_RECYCLER_ONE;
        }
    }

    /**
     * Holder for the first layout; its views are looked up once at creation and reused each time
     * RecyclerView recycles the holder.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_order_humen,
                iv_small_pic;
        TextView tv_order_title,
                tv_order_price,
                tv_order_costprice,
                tv_order_nickname,
                tv_order_age,
                tv_order_expect, tv_order_counttime;
        TextView tv_order_cancel,
                tv_order_check;
        LinearLayout rv_view, rv_payView;
        TextView tv_order_pay;
        public ViewHolder(View itemView) {
            super (itemView);
            tv_order_title=(TextView)itemView.findViewById (R.id.tv_order_title);
            tv_order_price=(TextView)itemView.findViewById (R.id.tv_order_price);
            tv_order_costprice=(TextView)itemView.findViewById (R.id.tv_order_costprice);
            tv_order_nickname=(TextView)itemView.findViewById (R.id.tv_order_nickname);
            tv_order_age=(TextView)itemView.findViewById (R.id.tv_order_age);
            tv_order_expect=(TextView)itemView.findViewById (R.id.tv_order_expect);
            tv_order_counttime=(TextView)itemView.findViewById (R.id.tv_order_counttime);
            tv_order_cancel=(TextView)itemView.findViewById (R.id.tv_order_cancel);
            tv_order_pay=(TextView)itemView.findViewById (R.id.tv_order_pay);
            rv_view=(LinearLayout) itemView.findViewById (R.id.rv_view);
            iv_order_humen=(ImageView)itemView.findViewById (R.id.iv_order_humen);
            iv_small_pic=(ImageView)itemView.findViewById (R.id.iv_small_pic);
            rv_payView=(LinearLayout) itemView.findViewById (R.id.rv_payView);
            tv_order_check=(TextView)itemView.findViewById (R.id.tv_order_check);
        }
    }

    /**
     * Holder for the second layout, which has fewer views: no title, recipient fields or small
     * icon.
     */
    public class RecycleViewHolderOne extends RecyclerView.ViewHolder {

        ImageView iv_order_humen;
        TextView tv_order_price, tv_order_expect, tv_order_counttime, tv_order_check;
        TextView tv_order_pay, tv_order_cancel;
        LinearLayout rv_view, rv_payView;

        public RecycleViewHolderOne(View view) {
            super(view);
            iv_order_humen=(ImageView)view.findViewById (R.id.iv_order_humen);
            tv_order_price=(TextView)view.findViewById (R.id.tv_order_price);
            tv_order_expect=(TextView)view.findViewById (R.id.tv_order_expect);
            tv_order_counttime=(TextView)view.findViewById (R.id.tv_order_counttime);
            tv_order_check=(TextView)view.findViewById (R.id.tv_order_check);
            tv_order_pay=(TextView)view.findViewById (R.id.tv_order_pay);
            tv_order_cancel=(TextView)view.findViewById (R.id.tv_order_cancel);
            rv_view=(LinearLayout) view.findViewById (R.id.rv_view);
            rv_payView=(LinearLayout) view.findViewById (R.id.rv_payView);
        }
    }

    /**
     * Cancels every stored timer, for example when the host screen goes away. Entries remain in
     * the map, and if no countdown was ever started the loop does nothing.
     */
    public void cancelAllTimers() {
        if (countDownCounters == null) {
            return;
        }
        // The size is read once; the map is not changed inside the loop, so keyAt stays valid for
        // every index.
        for (int i = 0, length = countDownCounters.size(); i < length; i++) {
            CountDownTimer cdt  = countDownCounters.get(countDownCounters.keyAt(i));
            if (cdt != null) {
                cdt.cancel();
            }
        }
    }
}
