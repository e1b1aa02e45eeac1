/*
 * Adapts a list of business activity entries for a RecyclerView and lets callers wrap that list
 * with extra header and footer views. Headers and footers are stored in SparseArrays keyed by view
 * types drawn from two static counters. onCreateViewHolder returns a holder around the stored view
 * when the type matches a key, and otherwise inflates a data row. Positions run as headers, then
 * data, then footers, and the position helpers, getItemCount, onBindViewHolder and the grid span
 * lookup all depend on that order.
 */
package com.pelsavel.friendstochat.fragment.main;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.pelsavel.friendstochat.R;
import com.pelsavel.friendstochat.adapter.businessadapter.OnItemClickListener;
import com.pelsavel.friendstochat.adapter.businessadapter.OnLongClickListener;
import com.pelsavel.friendstochat.mode.ListBusinessPageEntity;
import com.pelsavel.friendstochat.tools.Utils;
import com.pelsavel.friendstochat.view.XRecyclerView.RecyclerAdapter;

import java.util.List;

public class BusinessWrapDataAdapter extends RecyclerAdapter<ListBusinessPageEntity, BusinessWrapDataAdapter.ViewHolder> {
    private final static String TAG = "WrapRecyclerAdapter";
    /**
     * Static and incremented for each new view, so keys are shared across every adapter instance
     * and are never reused after a removal. Headers start at 10000000 and footers at 20000000,
     * which keeps the two ranges apart until ten million views have been added.
     */
    private static int BASE_ITEM_TYPE_HEADER = 10000000;
    private static int BASE_ITEM_TYPE_FOOTER = 20000000;
    public Context mContext;
    //list of data
    List<ListBusinessPageEntity> mBusinessData;
    private SparseArray<View> mHeaderViews;
    private SparseArray<View> mFooterViews;
    public OnLongClickListener mLongClickListener;
    public OnItemClickListener mItemClickListener;

    public BusinessWrapDataAdapter(Context context, List<ListBusinessPageEntity> mData) {
        super(context);
        mContext = context;
        this.mBusinessData = mData;
        mHeaderViews = new SparseArray<>();
        mFooterViews = new SparseArray<>();
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (isHeaderViewType(viewType)) {
            // A type that is a header key returns a holder that wraps the registered view itself
            // instead of inflating a new one.
            View headerView = mHeaderViews.get(viewType);
            return createHeaderFooterViewHolder(headerView);
        }
        if (isFooterViewType(viewType)) {
            View footerView = mFooterViews.get(viewType);
            return createHeaderFooterViewHolder(footerView);
        }
        View item = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_busissness_data, parent, false);
        ViewHolder holder = new ViewHolder(item);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Header and footer holders are left untouched; only data rows are bound.
        if (isHeaderPosition(position)) {
        } else if (isFooterPosition(position)) {

        } else {
            // Shifts past the headers: with 2 headers, position 5 binds mBusinessData index 3.
            final int adapterPosition = position - mHeaderViews.size();
            // Listeners are attached only if they were set before this row is bound, and both
            // report the data index captured at bind time rather than the adapter position.
            if (mItemClickListener != null) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        boolean result = Utils.isMultiClick();
                        if (result) {
                            // Called only when Utils.isMultiClick returns true.
                            mItemClickListener.onItemClick(v, adapterPosition);
                        }
                    }
                });
            }

            if (mLongClickListener != null) {
                holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        // The return value decides whether the long press counts as consumed.
                        return mLongClickListener.onLongClick(v, adapterPosition);
                    }
                });
            }
            ListBusinessPageEntity businessInfo = mBusinessData.get(adapterPosition);
            holder.tv_party_time.setText("时间：" + businessInfo.getActTimeFormatter());
            holder.tv_party_loc.setText("地址：" + businessInfo.getAddress());
            holder.tv_party_num.setText("嘉宾： " + "男" + businessInfo.getBoys() + "人" + " / " + "女" + businessInfo.getGirls() + "人");
            holder.tv_party_title.setText(businessInfo.getSubject() + "");
            // Status codes "0", "1", "3", "5" and "7" set label and colour; any other code clears
            // them. equals is called on the status, so it must be non-null.
            holder.tv_party_state.setText("");
            holder.tv_party_state.setBackgroundColor(Color.TRANSPARENT);
            if (businessInfo.getActivityStatus().equals("0")) {
                holder.tv_party_state.setText("报名未开始");
                holder.tv_party_state.setBackgroundColor(mContext.getResources().getColor(R.color.green));
            }
            if (businessInfo.getActivityStatus().equals("1")) {
                holder.tv_party_state.setText("报名中");
                holder.tv_party_state.setBackgroundColor(mContext.getResources().getColor(R.color.blue_men));
            } else if (businessInfo.getActivityStatus().equals("3")) {
                holder.tv_party_state.setText("活动待开始");
                holder.tv_party_state.setBackgroundColor(mContext.getResources().getColor(R.color.orange));
            } else if (businessInfo.getActivityStatus().equals("5")) {
                holder.tv_party_state.setText("活动中");
                holder.tv_party_state.setBackgroundColor(mContext.getResources().getColor(R.color.color_main));
            } else if (businessInfo.getActivityStatus().equals("7")) {
                holder.tv_party_state.setText("已结束");
                holder.tv_party_state.setBackgroundColor(mContext.getResources().getColor(R.color.gray_909));
            }
            Glide.with(mContext).load(businessInfo.getPicture()).into(holder.rriv_party);
        }
    }

    private boolean isFooterViewType(int viewType) {
        // A type counts as a footer only while it is a current key, so the types of removed
        // footers no longer match.
        return mFooterViews.indexOfKey(viewType) >= 0;
    }

    /**
     * The header or footer view goes through the same ViewHolder constructor, so its text and
     * image fields stay null unless that view has those ids; onBindViewHolder never touches them
     * at such positions.
     */
    private ViewHolder createHeaderFooterViewHolder(View view) {
        return new ViewHolder(view) {
        };
    }

    private boolean isHeaderViewType(int viewType) {
        return mHeaderViews.indexOfKey(viewType) >= 0;
    }

    private boolean isFooterPosition(int position) {
        // Example with 2 headers and 5 entries: positions 0-1 are headers, 2-6 are data, and 7
        // onward are footers.
        return position >= (mHeaderViews.size() + mBusinessData.size());
    }

    private boolean isHeaderPosition(int position) {
        return position < mHeaderViews.size();
    }

    @Override
    public int getItemCount() {
        // Header and footer counts come from the arrays, so adding or removing a header shifts
        // every data position by one.
        return mHeaderViews.size() + mBusinessData.size() + mFooterViews.size();
    }

    public void addHeaderView(View view) {
        // A view that is already registered is not added again, but the adapter is still notified.
        if (mHeaderViews.indexOfValue(view) < 0) {
            mHeaderViews.put(BASE_ITEM_TYPE_HEADER++, view);
        }
        notifyDataSetChanged();
    }

    public void addFooterView(View view) {
        if (mFooterViews.indexOfValue(view) < 0) {
            mFooterViews.put(BASE_ITEM_TYPE_FOOTER++, view);
        }
        notifyDataSetChanged();
    }

    public void removeHeaderView(View view) {
        // Removal goes by the array index of the view, found by identity; its type key is dropped
        // and not handed out again.
        int index = mHeaderViews.indexOfValue(view);
        if (index < 0) {
            return;
        }
        mHeaderViews.removeAt(index);
        notifyDataSetChanged();
    }

    public void removeFooterView(View view) {
        int index = mFooterViews.indexOfValue(view);
        if (index < 0) {
            return;
        }
        mFooterViews.removeAt(index);
        notifyDataSetChanged();
    }


    /**
     * Must be called after a GridLayoutManager is set; with any other layout manager nothing
     * changes. Headers and footers then span the full row, for example all 3 cells when the span
     * count is 3, while each data row takes one cell.
     */
    public void adjustSpanSize(RecyclerView recyclerView) {
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            final GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
            layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    boolean isHeaderOrFooter =
                            isHeaderPosition(position) || isFooterPosition(position);
                    return isHeaderOrFooter ? layoutManager.getSpanCount() : 1;
                }
            });
        }
    }

    /**
     * Takes effect only for rows bound after this call.
     */
    public void setOnItemClickListener(OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    public void setOnLongClickListener(OnLongClickListener mLongClickListener) {
        this.mLongClickListener = mLongClickListener;
    }

    /**
     * Looks up each child once by id, so binding avoids repeated findViewById calls.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_party_time;
        TextView tv_party_loc;
        TextView tv_party_num;
        TextView tv_party_title;
        TextView tv_party_state;
        ImageView rriv_party;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_party_time = (TextView) itemView.findViewById(R.id.tv_party_time);
            tv_party_loc = (TextView) itemView.findViewById(R.id.tv_party_loc);
            tv_party_num = (TextView) itemView.findViewById(R.id.tv_party_num);
            tv_party_title = (TextView) itemView.findViewById(R.id.tv_party_title);
            rriv_party = (ImageView) itemView.findViewById(R.id.rriv_party);
            tv_party_state = (TextView) itemView.findViewById(R.id.tv_party_state);
        }

    }
}
