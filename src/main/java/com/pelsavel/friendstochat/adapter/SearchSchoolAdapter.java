/*
 * Lists SchoolDetail names in a BaseAdapter and narrows them as the user types. getFilter supplies
 * a MyFilter that matches names against the typed text over the full list kept in mBacklist.
 * publishResults swaps in the matches, remembers the text, passes the matches back to the hosting
 * Context through BackSetFileter, and refreshes the list. getView then highlights the first
 * occurrence of that text in red.
 */
package com.pelsavel.friendstochat.adapter;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.pelsavel.friendstochat.R;
import com.pelsavel.friendstochat.mode.SchoolDetail;

import java.util.ArrayList;
import java.util.List;

public class SearchSchoolAdapter extends BaseAdapter implements Filterable {
    Context mContext;
    List<SchoolDetail> mData;
    /**
     * Starts as the same list object as mData. Filtering builds new lists and never modifies this
     * one, so it keeps every entry for later searches.
     */
    List<SchoolDetail> mBacklist;
    String userInput = "";
    int index = 0;
    private MyFilter mFilter;
    BackSetFileter mBackSetFileter;


    public SearchSchoolAdapter(Context _mContent, List<SchoolDetail> _mData) {
        this.mContext = _mContent;
        this.mData = _mData;
        mBacklist = _mData;
        // The Context must implement BackSetFileter, otherwise this cast throws
        // ClassCastException.
        mBackSetFileter = (BackSetFileter) _mContent;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // Reuses convertView when one is offered, so the layout is inflated only for new rows.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.adapter_search_school, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        SchoolDetail city = mData.get(position);
        String cityName = city.getDicValue();
        // Here end is a length, not an index. For example, the name "Peking University" with input
        // "Uni" gives start 7 and end 3, so s1 is "Peking ", s2 is "Uni" and s3 is "versity", and
        // only "Uni" turns red. With empty input, s1 and s2 are empty and the whole name stays
        // plain.
        if (cityName != null && cityName.contains(userInput)) {
            int start = cityName.indexOf(userInput);
            int end = userInput.length();
            String s1 = cityName.substring(0, start);
            String s2 = cityName.substring(start, start + end);
            String s3 = cityName.substring(start + end, cityName.length());

            Spanned result = Html.fromHtml(s1 + "<font color=#FF0000>" + s2 + "</font>" + s3);
            viewHolder.tv_schoolnm.setText(result);
        } else {
            viewHolder.tv_schoolnm.setText(city.getDicValue());
        }
        return convertView;
    }

    /**
     * 选择某个位置
     *
     * @param index
     */
    public void click(int index) {
        // Stores the chosen index, then redraws all rows.
        this.index = index;
        notifyDataSetChanged();
    }

    class ViewHolder {
        TextView tv_schoolnm;

        public ViewHolder(View itemView) {
            tv_schoolnm = (TextView) itemView.findViewById(R.id.tv_schoolnm);
        }
    }

    public Filter getFilter() {
        if (mFilter == null) {
            mFilter = new MyFilter();
        }
        return mFilter;
    }

    class MyFilter extends Filter {


        /**
         * Filter runs this method on a background thread and publishResults on the UI thread.
         */
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults result = new FilterResults();
            List<SchoolDetail> tempList;
            // Trimming and lowercasing only decide emptiness. Blank or whitespace-only input
            // restores the full list; any other input is matched as a case-sensitive substring
            // using the untrimmed text.
            if (TextUtils.isEmpty(constraint.toString().trim().toLowerCase())) {
                tempList = mBacklist;
            } else {
                tempList = new ArrayList<SchoolDetail>();
                for (SchoolDetail sc : mBacklist) {
                    if (sc.getDicValue().contains(constraint)) {
                        tempList.add(sc);
                    }
                }
            }
            result.values = tempList;
            result.count = tempList.size();
            return result;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            mData = (List<SchoolDetail>) results.values;
            userInput = constraint == null ? "" : constraint.toString();
            // The host receives the filtered list on every publish, including the full list when
            // the input is cleared.
            mBackSetFileter.setBackData(mData);
            // With no matches, notifyDataSetInvalidated tells the list its data is no longer
            // valid, rather than merely changed.
            if (results.count > 0) {
                notifyDataSetChanged();
            } else {
                notifyDataSetInvalidated();
            }
        }
    }

    public interface BackSetFileter {
        void setBackData(List<SchoolDetail> backdata);
    }

    public interface clickBack {
        void AdapteClick(int position);
    }
}
