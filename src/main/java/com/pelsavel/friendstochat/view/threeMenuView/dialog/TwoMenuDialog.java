/*
 * Shows a two-level pick list as a dialog. The first page lists the parent entries from industry,
 * and picking one fills the second page with the industry2 entries whose parent id matches it.
 * Picking a child, or confirming one from the search, reports the parent and child to the
 * MenuItemClickListener and dismisses the dialog. Text passed to setTextMenu swaps the pager for a
 * search list whose SearchIndustryAdapters filters industry2 by name and highlights the match.
 * While a search is active, the filter writes its results back into industry2 through setBackData,
 * so search-list positions index into that filtered list.
 */
package com.pelsavel.friendstochat.view.threeMenuView.dialog;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.pelsavel.friendstochat.R;
import com.pelsavel.friendstochat.adapter.WorkMenuDialogAdapter;
import com.pelsavel.friendstochat.mode.UserDicDetail;
import com.pelsavel.friendstochat.view.threeMenuView.adapter.MyPagerAdapter;
import com.pelsavel.friendstochat.view.threeMenuView.utils.MenuDataManager;
import com.pelsavel.friendstochat.view.threeMenuView.view.MyViewPager;

import java.util.ArrayList;
import java.util.List;

public class TwoMenuDialog extends OneMenuDialog implements ListView.OnItemClickListener {
    private ListView mListView1;
    private ListView mListView2;
    private LinearLayout mRootView;
    ListView lv_two_menu_search;
    private MyViewPager mViewPager;
    private List<View> views = new ArrayList<>();
    private WorkMenuDialogAdapter mListView1Adapter;
    private WorkMenuDialogAdapter mListView2Adapter;
    private MenuItemClickListener menuItemClickListener;
    private View view1;
    private View view2;
    public MenuDataManager mDictDataManager = MenuDataManager.getInstance();
    private int mWidth = mContext.getResources().getDisplayMetrics().widthPixels;
    List<UserDicDetail> industry;
    List<UserDicDetail> industry2;
    /**
     * Text that getView highlights in each search row; it keeps the last non-empty text after the
     * search is cleared.
     */
    String userInput = "";

    SearchIndustryAdapters mAdapter;

    public TwoMenuDialog(Context context, List<UserDicDetail> industry, List<UserDicDetail> industry2) {
        super(context);
        // The layout is inflated before initViews so that the view lookups there have a content
        // view to search.
        mContentView = LayoutInflater.from(context).inflate(R.layout.dialog_menu_three, null);
        this.industry = industry;
        this.industry2 = industry2;
        initViews();
        // Created after initViews because lv_two_menu_search is only found there; it starts over
        // the full industry2 list.
        mAdapter = new SearchIndustryAdapters(mContext, industry2);
        lv_two_menu_search.setAdapter(mAdapter);
        lv_two_menu_search.setOnItemClickListener(this);
    }

    private void initViews() {
        mRootView = (LinearLayout) findViewById(R.id.rootview);
        mViewPager = (MyViewPager) findViewById(R.id.viewpager);
        lv_two_menu_search = (ListView) findViewById(R.id.lv_two_menu_search);

        mViewPager.setOffscreenPageLimit(2);

        LayoutInflater inflater = LayoutInflater.from(mContext);
        view1 = inflater.inflate(R.layout.pager_number, null);
        view2 = inflater.inflate(R.layout.pager_number, null);

        mListView1 = (ListView) view1.findViewById(R.id.listview);
        mListView2 = (ListView) view2.findViewById(R.id.listview);
        mListView1Adapter = new WorkMenuDialogAdapter(mContext, industry);
        mListView1Adapter.setSelectedBackgroundResource(R.drawable.select_white);
        mListView1Adapter.setHasDivider(false);
        mListView1Adapter.setNormalBackgroundResource(R.color.white);
        mListView1.setAdapter(mListView1Adapter);

        views.add(view1);
        views.add(view2);
        mViewPager.setAdapter(new MyPagerAdapter(views));
        // Touches on the root layout are forwarded to the pager, so a swipe outside the pager's
        // own bounds still moves between the two pages.
        mRootView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return mViewPager.dispatchTouchEvent(event);
            }
        });

        mListView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A new parent selection clears any highlighted child, since the child list is
                // about to be replaced.
                if (mListView1Adapter != null) mListView1Adapter.setSelectedPos(position);
                if (mListView2Adapter != null) mListView2Adapter.setSelectedPos(-1);

                UserDicDetail Supportint = (UserDicDetail) parent.getItemAtPosition(position);
                FathermenuData = Supportint;
                List<UserDicDetail> people = new ArrayList<>();
                // Linear scan for children: with a parent id of "A", every industry2 entry whose
                // parentId is "A" is kept, in order. The scan reads whatever industry2 holds at
                // the time.
                for (int i = 0; i < industry2.size(); i++) {
                    if (FathermenuData.getId().equals(industry2.get(i).getParentId())) {
                        people.add(industry2.get(i));
                    }
                }

                    // The child adapter is created lazily on the first parent click, so the second
                    // page stays empty until then; later clicks only swap its data.
                    if (mListView2Adapter == null) {
                        mListView2Adapter = new WorkMenuDialogAdapter(mContext, people);
                        mListView2Adapter.setNormalBackgroundResource(R.color.white);
                        mListView2.setAdapter(mListView2Adapter);
                    } else {
                        mListView2Adapter.setData(people);
                        mListView2Adapter.notifyDataSetChanged();
                    }
            }
        });
        mListView2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                UserDicDetail data = (UserDicDetail) parent.getItemAtPosition(position);
                // Reports the parent stored by the last first-page click together with the tapped
                // child.
                setDictItemClickListener(FathermenuData,data);
            }
        });
    }

    UserDicDetail FathermenuData;

    private void setDictItemClickListener(UserDicDetail subMenu, UserDicDetail menuData) {
        if (null != menuItemClickListener) {
            menuItemClickListener.onMenuItemClick(subMenu, menuData);
        }
        // Dismisses even when no listener is registered.
        this.dismiss();
    }
    public final void setonItemClickListener(MenuItemClickListener menuItemClickListener) {
        this.menuItemClickListener = menuItemClickListener;
    }

    public interface MenuItemClickListener {
        /**
         * @param subMenu  父菜单对象
         * @param menuData 选中的子菜单对象
         */
        void onMenuItemClick(UserDicDetail subMenu, UserDicDetail menuData);
    }

    public void setBackData(List<UserDicDetail> list) {
        // Replaces the list that the search-list clicks and first-page clicks read; the filter
        // calls this with each result set.
        industry2 = list;
    }

    @Override
    public void setTextMenu(String text) {
        super.setTextMenu(text);
        Log.e("tag","-------------------父类传值:"+text);
        if (text.equals("")) {
            lv_two_menu_search.clearTextFilter();
            // getData returns the adapter's unfiltered source list, so clearing the text restores
            // industry2 to the full list.
            industry2 = mAdapter.getData();
            // A fresh adapter drops the old filtered state; any filter still running on the old
            // adapter is ignored by the check in publishResults.
            mAdapter = new SearchIndustryAdapters(mContext, industry2);
            lv_two_menu_search.setAdapter(mAdapter);
            lv_two_menu_search.setVisibility(View.GONE);
            mViewPager.setVisibility(View.VISIBLE);
        } else {
            lv_two_menu_search.setVisibility(View.VISIBLE);
            mViewPager.setVisibility(View.GONE);
            userInput = text + "";
            // Refreshes the visible rows so they redraw with the new highlight before the
            // asynchronous filter result arrives.
            mAdapter.notifyDataSetChanged();
            mAdapter.getFilter().filter(text);
        }
    }

    @Override
    public void setConfirm(UserDicDetail s) {
        super.setConfirm(s);
        if (s!=null){
        // Looks up the parent of the confirmed child by matching its parentId against the
        // first-level ids. If none matches, FathermenuData keeps its previous value, which may be
        // null.
        for (int i = 0; i < industry.size(); i++) {
            if (industry.get(i).getId().equals(s.getParentId())) {
                FathermenuData =  industry.get(i);
              break;
            }
        }
            setDictItemClickListener(FathermenuData,s);

        dismiss();
    }else dismiss();
    }

    @Override
    public void setCancl() {
        super.setCancl();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Position comes from the search list, whose rows are the filtered mDatas that
            // publishResults also stored in industry2, so both index the same list.
            setText(industry2.get(position));
    }

    public class SearchIndustryAdapters extends BaseAdapter implements Filterable {
        Context mContext;
        int index = 0;
        private MyFilter mFilter;
        /**
         * Rows currently shown; the filter replaces this reference with its result list.
         */
        List<UserDicDetail> mDatas;
        /**
         * The unfiltered source that every filter pass starts from; getData hands it back when a
         * search is cleared.
         */
        List<UserDicDetail> dialogrepairtype;

        public SearchIndustryAdapters(Context c, List<UserDicDetail> list) {
            mContext = c;
            mDatas = list;
            dialogrepairtype = list;
        }

        @Override
        public int getCount() {
            return mDatas.size();
        }

        @Override
        public Object getItem(int position) {
            return mDatas.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.adapter_search_menu, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            UserDicDetail data = mDatas.get(position);
            String string = data.getDicValue();
            String huan = "";
            Spanned htmlText; //设置文本内容支持多彩显示。
            // An empty userInput is contained in every string, which gives an empty highlighted
            // span. Example: "Software" with userInput "ware" gives indexStart 4 and indexEnd 8,
            // rendering "Soft" plus a blue "ware".
            if (string != null && string.contains(userInput)) {
                int indexStart = string.indexOf(userInput); //高亮文本的开始点
                int indexEnd = indexStart + userInput.length(); //高亮文本的结束点
                huan = string.substring(0, indexStart); //高亮文本之前的部分
                htmlText = Html.fromHtml(huan + "<font color=#1685ff>" + string.substring(indexStart, indexEnd) + "</font>" + string.substring(indexEnd, string.length())); //构造字符串
                holder.tv_hyname.setText(htmlText);
            } else {
                holder.tv_hyname.setText(data.getDicValue());
            }
            String parentname = "";
            // The small second line shows the parent's name, found by matching the row's parentId
            // against the first-level list; it stays empty when no parent matches.
            for (int i = 0; i < industry.size(); i++) {
                if (industry.get(i).getId().equals(data.getParentId())) {
                    parentname = industry.get(i).getDicValue();
                    break;
                }
            }
            holder.tv_hynamesmall.setText(parentname);
            return convertView;
        }

        class ViewHolder {
            TextView tv_hyname, tv_hynamesmall;

            public ViewHolder(View convertView) {
                tv_hyname = (TextView) convertView.findViewById(R.id.tv_hyname);
                tv_hynamesmall = (TextView) convertView.findViewById(R.id.tv_hynamesmall);
            }
        }

        public void click(int position) {
            // Stores the position and redraws the rows.
            this.index = position;
            notifyDataSetChanged();
        }

        public List<UserDicDetail> getData() {
            return dialogrepairtype;
        }

        @Override
        public Filter getFilter() {
            if (mFilter == null) {
                mFilter = new MyFilter();
            }
            return mFilter;
        }

        class MyFilter extends Filter {

            @Override
            protected FilterResults performFiltering(CharSequence constraint) {

                FilterResults results = new FilterResults();

                List<UserDicDetail> list; //这个过滤成功的数据
                // Blank or whitespace-only input returns the whole source list. The lowercasing
                // here affects only the emptiness test, not the matching below.
                if (TextUtils.isEmpty(constraint.toString().trim().toLowerCase())) {
                    list = dialogrepairtype;
                } else {
                    list = new ArrayList<>();
                    for (UserDicDetail ss : dialogrepairtype) {
                        // Matching is a case-sensitive substring test against the untrimmed
                        // constraint.
                        if (ss.getDicValue().contains(constraint)) {
                            list.add(ss);
                        }
                    }
                }
                results.values = list; //赋值过滤结果及大小
                results.count = list.size();
                return results;

            }

            //过滤发布
            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                //用过滤结果刷新mDatas，并同步给外部的数据
                if (SearchIndustryAdapters.this != TwoMenuDialog.this.mAdapter) {
                    // Reached when setTextMenu has already replaced this adapter; applying the
                    // stale result would overwrite industry2 with an outdated list.
                    return;
                }
                mDatas = (List<UserDicDetail>) results.values;
                // Keeps the dialog's industry2 in step with the rows shown, so that search-list
                // clicks resolve to the right entry.
                setBackData(mDatas);
                // An empty result invalidates the list instead of only refreshing it.
                if (results.count > 0) {
                    notifyDataSetChanged();
                } else {
                    notifyDataSetInvalidated();
                }

            }

        }
    }

}
