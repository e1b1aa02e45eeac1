/*
 * A three-level cascading picker shown inside OneMenuDialog's shell, plus a search list over the
 * third level. The levels are linked by id: a second-level item's parentId names a first-level id,
 * and a third-level item's parentId names a second-level id. Tapping a first-level row fills the
 * second list, tapping a second-level row fills the third list and adds its page to the pager, and
 * tapping a third-level row reports it with its parent to MenuItemClickListener and dismisses.
 * Typing swaps the pager for a filtered third-level list; picking a row copies it into the box,
 * and confirm reports it with a looked-up parent.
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
import com.pelsavel.friendstochat.adapter.WorkThreeMenuDialogAdapter;
import com.pelsavel.friendstochat.mode.UserDicDetail;
import com.pelsavel.friendstochat.view.threeMenuView.adapter.MyPagerAdapter;
import com.pelsavel.friendstochat.view.threeMenuView.utils.MenuDataManager;
import com.pelsavel.friendstochat.view.threeMenuView.view.MyViewPager;

import java.util.ArrayList;
import java.util.List;

public class ThreeMenuDialog extends OneMenuDialog implements AdapterView.OnItemClickListener {
    private LinearLayout mRootView;
    private MyViewPager mViewPager;
    private ListView mListView1;
    private ListView mListView2;
    private ListView mListView3;
    private WorkThreeMenuDialogAdapter mListView1Adapter;
    private WorkThreeMenuDialogAdapter mListView2Adapter;
    private WorkThreeMenuDialogAdapter mListView3Adapter;
    private View view1;
    private View view2;
    private View view3;
    /**
     * Pages handed to the pager; view3 is present only after a second-level row has been tapped.
     */
    private List<View> views = new ArrayList<View>();
    List<UserDicDetail> occupation;
    List<UserDicDetail> occupation2;
    List<UserDicDetail> occupation3;
    public MenuDataManager mDictDataManager = MenuDataManager.getInstance();
    private MenuItemClickListener menuItemClickListener;
    ListView lv_two_menu_search;
    SearchIndustryAdapters mAdapter;
    /**
     * Second-level item tapped last, or matched on confirm; it is reported as the parent of the
     * chosen third-level item.
     */
    UserDicDetail FathermenuData;
    /**
     * Current search text, read by the search adapter to highlight the match in each row.
     */
    String userInput = "";
    /**
     * Field initialisers run after super(), so mContext is already set when this is read.
     */
    private int mWidth = mContext.getResources().getDisplayMetrics().widthPixels;

    public ThreeMenuDialog(Context context, List<UserDicDetail> occupation, List<UserDicDetail> occupation2, List<UserDicDetail> occupation3) {
        super(context);
        // This has to be assigned before initViews, because the inherited findViewById looks only
        // inside mContentView; show() later places it in the shell.
        mContentView = LayoutInflater.from(context).inflate(R.layout.dialog_menu_three, null);
        this.occupation = occupation;
        this.occupation2 = occupation2;
        this.occupation3 = occupation3;
        initViews();
        // The search adapter starts on the whole third-level list, and onItemClick maps its rows
        // back through occupation3.
        mAdapter = new SearchIndustryAdapters(mContext, occupation3);
        lv_two_menu_search.setAdapter(mAdapter);
        lv_two_menu_search.setOnItemClickListener(this);
    }


    private void initViews() {
        //往布局中加入内容
        mRootView = (LinearLayout) findViewById(R.id.rootview);
        mViewPager = (MyViewPager) findViewById(R.id.viewpager);
        lv_two_menu_search = (ListView) findViewById(R.id.lv_two_menu_search);
        // Keeping two pages on each side alive means all three list pages stay attached while
        // paging.
        mViewPager.setOffscreenPageLimit(2);
        LayoutInflater inflater = LayoutInflater.from(mContext);
        view1 = inflater.inflate(R.layout.pager_number, null);
        view2 = inflater.inflate(R.layout.pager_number, null);
        view3 = inflater.inflate(R.layout.pager_number, null);
        mListView1 = (ListView) view1.findViewById(R.id.listview);
        mListView2 = (ListView) view2.findViewById(R.id.listview);
        mListView3 = (ListView) view3.findViewById(R.id.listview);
        /**
         * 第一个listview的数据
         * */
        List<UserDicDetail> listData = occupation;
        mListView1Adapter = new WorkThreeMenuDialogAdapter(mContext,
                listData);
        mListView1Adapter.setSelectedBackgroundResource(R.drawable.select_white);
        mListView1Adapter.setHasDivider(false);
        mListView1Adapter.setNormalBackgroundResource(R.color.white);
        mListView1.setAdapter(mListView1Adapter);
        views.add(view1);
        views.add(view2);
        mViewPager.setAdapter(new MyPagerAdapter(views));
        mRootView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Touches on the root outside the pager are forwarded to it, so swipes there still
                // move the pages.
                return mViewPager.dispatchTouchEvent(event);
            }
        });
        mListView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mListView1Adapter != null) {
                    mListView1Adapter.setSelectedPos(position);
                }
                if (mListView2Adapter != null) {
                    // Clears the second-level highlight, since its rows are about to be replaced.
                    mListView2Adapter.setSelectedPos(-1);
                }
                // A new first-level choice makes the shown third level stale, so its page is
                // dropped and the pager notified.
                if (views.contains(view3)) {
                    views.remove(view3);
                    mViewPager.getAdapter().notifyDataSetChanged();
                }
                UserDicDetail menuData = (UserDicDetail) parent.getItemAtPosition(position);
                List<UserDicDetail> childMenuData = new ArrayList<UserDicDetail>();
                // Keeps the second-level items whose parentId equals the tapped item's id, in list
                // order; an id with no children leaves the second list empty.
                for (int i = 0; i < occupation2.size(); i++) {
                    if (menuData.getId().equals(occupation2.get(i).getParentId())) {
                        childMenuData.add(occupation2.get(i));
                    }
                }
                // The second adapter is created on the first tap and reused with new data after
                // that.
                if (mListView2Adapter == null) {
                    mListView2Adapter = new WorkThreeMenuDialogAdapter(mContext,
                            childMenuData);
                    mListView2Adapter.setNormalBackgroundResource(R.color.white);
                    mListView2.setAdapter(mListView2Adapter);
                } else {
                    mListView2Adapter.setData(childMenuData);
                    mListView2Adapter.notifyDataSetChanged();
                }
            }
        });
        mListView2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mListView2Adapter != null) {
                    mListView2Adapter.setSelectedPos(position);
                    mListView2Adapter.setSelectedBackgroundResource(R.drawable.select_gray);
                }
                // view3 is removed here and appended again below, so it appears once, as the last
                // page; the pager is notified only after the re-add.
                if (views.contains(view3)) {
                    views.remove(view3);
                }
                UserDicDetail menuData = (UserDicDetail) parent.getItemAtPosition(position);
                FathermenuData = menuData;
                List<UserDicDetail> childMenuData = new ArrayList<UserDicDetail>();
                for (int i = 0; i < occupation3.size(); i++) {
                    if (FathermenuData.getId().equals(occupation3.get(i).getParentId())) {
                        childMenuData.add(occupation3.get(i));
                    }
                }
                if (mListView3Adapter == null) {
                    mListView3Adapter = new WorkThreeMenuDialogAdapter(mContext,
                            childMenuData);
                    mListView3Adapter.setNormalBackgroundResource(R.color.white);
                    mListView3.setAdapter(mListView3Adapter);
                } else {
                    mListView3Adapter.setData(childMenuData);
                    mListView3Adapter.notifyDataSetChanged();
                }
                views.add(view3);
                mViewPager.getAdapter().notifyDataSetChanged();
                // The pager moves to index 1 only if it is not already there, and only after a 300
                // ms delay.
                if (mViewPager.getCurrentItem() != 1) {
                    mViewPager.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mViewPager.setCurrentItem(1);
                        }
                    }, 300);
                }
            }
        });
        mListView3.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                UserDicDetail menuData = (UserDicDetail) parent.getItemAtPosition(position);
                // Reports the tapped third-level item together with the second-level item tapped
                // before it.
                setDictItemClickListener(FathermenuData, menuData);
            }
        });
    }

    private void setDictItemClickListener(UserDicDetail fathermenuData, UserDicDetail menuData) {
        if (menuItemClickListener != null) {
            menuItemClickListener.onMenuItemClick(fathermenuData, menuData);
        }
        // Dismisses whether or not a listener is set.
        dismiss();
    }

    public final void setonItemClickListener(MenuItemClickListener menuItemClickListener) {
        this.menuItemClickListener = menuItemClickListener;
    }

    /**
     * Receives the second-level parent first, then the chosen third-level item.
     */
    public interface MenuItemClickListener {
        void onMenuItemClick(UserDicDetail fathermenuData, UserDicDetail menuData);
    }

    /**
     * The search filter calls this so that occupation3 matches the rows the search list shows;
     * onItemClick depends on that to turn a position into an item.
     */
    public void setBackData(List<UserDicDetail> occupation3) {
        this.occupation3 = occupation3;
    }

    @Override
    public void setTextMenu(String text) {
        super.setTextMenu(text);
        Log.e("tag", "-------------------父类传值:" + text);
        // Empty text, typed or from the clear button, restores the full list: getData returns the
        // list the adapter was built with, and a fresh adapter replaces the filtered one. Any
        // filter result still pending for the old adapter is then ignored.
        if (text.equals("")) {
            lv_two_menu_search.clearTextFilter();
            occupation3 = mAdapter.getData();
            mAdapter = new SearchIndustryAdapters(mContext, occupation3);
            lv_two_menu_search.setAdapter(mAdapter);
            lv_two_menu_search.setVisibility(View.GONE);
            mViewPager.setVisibility(View.VISIBLE);
        } else {
            // Non-empty text shows the search list in place of the pager and stores the text in
            // userInput so getView can highlight it.
            lv_two_menu_search.setVisibility(View.VISIBLE);
            mViewPager.setVisibility(View.GONE);
            //默认为输入内容
            userInput = (String.valueOf(text));
            mAdapter.notifyDataSetChanged();
            // Filtering runs asynchronously, and its results are applied in publishResults.
            mAdapter.getFilter().filter(text);
        }
    }

    @Override
    public void setConfirm(UserDicDetail data) {
        super.setConfirm(data);
        // data is the search item last picked through setText; its parent is found by matching its
        // parentId to a second-level id.
        if (data != null) {
            for (int i = 0; i < occupation2.size(); i++) {
                if (occupation2.get(i).getId().equals(data.getParentId())) {
                    // If no second-level id matches, FathermenuData keeps its previous value,
                    // which may be null.
                    FathermenuData = occupation2.get(i);
                    break;
                }
            }
            setDictItemClickListener(FathermenuData, data);
            dismiss();
        } else {
            // Confirming with nothing picked just closes the dialog.
            dismiss();
        }
    }

    @Override
    public void setCancl() {
        // Only the base log runs; the dialog is not dismissed here.
        super.setCancl();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes occupation3, which follows the filtered rows. setText fills the box,
        // which filters again by that item's full name, and stores the item for confirm.
        setText(occupation3.get(position));
    }

    /**
     * Filterable list of third-level items for search; mBacklist keeps the list given at
     * construction, and mDatas holds the rows currently shown.
     */
    public class SearchIndustryAdapters extends BaseAdapter implements Filterable {
        Context mContext;
        List<UserDicDetail> mDatas;
        List<UserDicDetail> mBacklist;
        int index = 0;
        private MyFilter mFilter;

        public SearchIndustryAdapters(Context mContext, List<UserDicDetail> mDatas) {
            this.mContext = mContext;
            this.mDatas = mDatas;
            // Both start as the same list reference, and filtering replaces only mDatas.
            this.mBacklist = mDatas;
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
            ViewHolder holder = null;
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.adapter_search_menu, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            UserDicDetail menuData = mDatas.get(position);
            String text = menuData.getDicValue();
            // Highlights the first occurrence of userInput in blue with an HTML font tag. For
            // example "engineer" with input "gin" gives start 2 and end 5, so "en<font
            // color=#1685ff>gin</font>eer". Empty input matches at 0 and wraps an empty span.
            if (text != null && text.contains(userInput)) {
                int start = text.indexOf(userInput);
                int len = userInput.length();
                int end = start + len;
                //设置显示文本颜色
                Spanned spannable = Html.fromHtml(text.substring(0, start)
                        + "<font color=#1685ff>" + text.substring(start, end) + "</font>"
                        + text.substring(end, text.length()));
                holder.tv_hyname.setText(spannable);
            } else {
                holder.tv_hyname.setText(menuData.getDicValue());
            }
            String xj = "";
            String yj = "";
            String yjn = "";
            // Finds the name of the item's second-level parent and that parent's own parentId.
            for (int i = 0; i < occupation2.size(); i++) {
                if (occupation2.get(i).getId().equals(menuData.getParentId())) {
                    xj = occupation2.get(i).getDicValue();
                    yj = occupation2.get(i).getParentId();
                    break;
                }
            }
            // Then finds the first-level name for that id, so the subtitle reads "A-B" for first
            // level A and second level B, or just "-" when no parent matches.
            for (int i = 0; i < occupation.size(); i++) {
                if (occupation.get(i).getId().equals(yj)) {
                    yjn = occupation.get(i).getDicValue();
                    break;
                }
            }
            holder.tv_hynamesmall.setText(yjn +"-"+ xj);
            return convertView;
        }

        class ViewHolder {
            TextView tv_hyname;
            TextView tv_hynamesmall;

            public ViewHolder(View view) {
                tv_hyname = (TextView) view.findViewById(R.id.tv_hyname);
                tv_hynamesmall = (TextView) view.findViewById(R.id.tv_hynamesmall);
            }
        }

        public void click(int index) {
            this.index = index;
            notifyDataSetChanged();
        }

        /**
         * Returns the list given at construction, not the filtered rows.
         */
        public List<UserDicDetail> getData() {
            return mBacklist;
        }

        @Override
        public Filter getFilter() {
            // One filter per adapter, created on first request.
            if (mFilter == null) {
                mFilter = new MyFilter();
            }
            return mFilter;
        }

        class MyFilter extends Filter {
            //执行过滤操作
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                List<UserDicDetail> listNew = new ArrayList<>();
                // Trimming and lowercasing serve only the emptiness test; blank input returns the
                // backing list itself rather than a copy.
                if (TextUtils.isEmpty(constraint.toString().trim().toLowerCase())) {  //没有过滤的内容，则使用源数据
                    listNew = mBacklist;
                } else {
                    //按照过滤内容进行过滤
                    for (UserDicDetail sortModel : mBacklist) {
                        // Matching is a case-sensitive contains on the untrimmed constraint.
                        if (sortModel.getDicValue().contains(constraint)) {
                            listNew.add(sortModel);
                        }
                    }
                }
                results.values = listNew; //将过滤结果写入到Filter results中
                results.count = listNew.size();
                return results;
            }

            //重新生成新的数据源，刷新UI
            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                //从results中取出过滤后的结果，刷新列表
                if (SearchIndustryAdapters.this != mAdapter) {
                    // A result for an adapter that has been replaced is dropped, so a late filter
                    // cannot overwrite the list that setTextMenu restored.
                    return;
                }
                mDatas = (List<UserDicDetail>) results.values;
                // Keeps the dialog's occupation3 equal to the shown rows, so positions in
                // onItemClick line up.
                setBackData(mDatas);
                // With zero matches the list is invalidated instead of only refreshed.
                if (results.count > 0) {
                    notifyDataSetChanged();
                } else {
                    notifyDataSetInvalidated();
                }
            }
        }
    }
}
