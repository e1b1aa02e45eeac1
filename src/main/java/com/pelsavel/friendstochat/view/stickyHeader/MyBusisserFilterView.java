/*
 * A filter bar with four tabs (tvLoc, tvTime, tvBusiness, tvToll) that slides down a panel of
 * options and reports the chosen option to listeners. Tapping a tab only records its position and
 * calls onFilterClick. show(position) reveals the mask and the panel and fills the lists for that
 * tab, while hide() closes everything. The location tab uses a two-list panel in
 * llContentListView2, with provinces on the left and that province's cities on the right. The
 * other three tabs share the single lvRight list inside llContentListView. Picking an option
 * writes its label onto the tab, fires that tab's item listener and hides the panel.
 */
package com.pelsavel.friendstochat.view.stickyHeader;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pelsavel.friendstochat.R;
import com.pelsavel.friendstochat.adapter.businessadapter.BusinessFilterLeftAdapter;
import com.pelsavel.friendstochat.adapter.businessadapter.BusinessFilterRightAdapter;
import com.pelsavel.friendstochat.adapter.businessadapter.BusinessLocFilterLeftAdapter;
import com.pelsavel.friendstochat.base.app;
import com.pelsavel.friendstochat.mode.BusinessInfoData;
import com.pelsavel.friendstochat.mode.ProvincesDetail;
import com.pelsavel.friendstochat.tools.DataUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public  class MyBusisserFilterView extends LinearLayout implements View.OnClickListener {
    // Views below are bound by MyBusisserFilterView$$ViewBinder
    TextView tvLoc;
    TextView tvTime;
    TextView tvBusiness;
    TextView tvToll;
    private Context mContext;
    private Activity mActivity;

    LinearLayout includeToolbarBusiness;
    LinearLayout llHeadLayout;
    View viewMaskBg;
    ListView lvLeft;
    ListView lvRight;
    ListView lvRight2;
    LinearLayout llContentListView;
    LinearLayout llContentListView2;

    private OnFilterClickListener onFilterClickListener;
    private OnItemCategoryClickListener onItemCategoryClickListener;
    private OnItemSortClickListener onItemSortClickListener;
    private OnItemFilterClickListener onItemFilterClickListener;
    private OnTypeItemFilterClickListener onTypeItemFilterClickListener;

    /**
     * Height of the open panel, measured in show's layout callback. hide() slides
     * llContentListView up by this amount. It stays 0 until a panel has been laid out once.
     */
    private int panelHeight;
    public static final int POSITION_CATEGORY = 0;//地点
    public static final int POSITION_SORT = 1;//时间
    public static final int POSITION_FILTER = 2;//活动类型
    public static final int POSITION_FILTERD = 3;//收费类型

    private BusinessFilterLeftAdapter sortAdapter;  //时间/活动type
    private BusinessLocFilterLeftAdapter leftAdapter;  //左边地址
    private BusinessFilterRightAdapter rightAdapter;  //地址二级
    private BusinessFilterLeftAdapter filterAdapter;  //收费type

    /**
     * Option lists for the time, activity and fee tabs. Each entry is a map with an "ids" key and
     * a "data" key; the "data" text is copied onto the tab when the entry is picked.
     */
    List<Map<String, String>> SignTimeType = new ArrayList<>();//时间
    List<Map<String, String>> activityType = new ArrayList<>();//活动
    List<Map<String, String>> FeeType = new ArrayList<>();//收费

    /**
     * Cities of the last province tapped in the left list. It starts empty, so the right list
     * shows nothing until a province is chosen.
     */
    List<ProvincesDetail.CityBean> rightSelectedCategoryEntity = new ArrayList<>();
    ProvincesDetail leftSelectedCategoryEntity;
    Map<String, String> selectedTypeSortEntity = new HashMap<>();
    Map<String, String> selectedTimeSortEntity = new HashMap<>();
    Map<String, String> selectedactivityFilterEntity = new HashMap<>();
    List<BusinessInfoData> filterData;

    /**
     * filterPosition is the tab last tapped: it is set in onClick and read by getFilterPosition.
     * lastFilterPosition is the tab whose panel show last opened. Both use -1 for none, and hide()
     * resets both to -1.
     */
    private int filterPosition = -1;
    private int lastFilterPosition = -1;
    /**
     * True between show and hide. show uses it to choose between animating open, swapping content,
     * or toggling closed.
     */
    private boolean isShowing = false;


    public MyBusisserFilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MyBusisserFilterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Order matters here. The layout must be inflated into this view before ButterKnife.bind can
     * find its ids. bind must run before initView and initListener, which dereference the bound
     * fields.
     */
    private void init(Context context) {
        mContext = context;
        View view = LayoutInflater.from(context).inflate(R.layout.view_busisser_hd_, this);
        // The location panel reads the shared app.ProvincesItems list, so DataUtils.initJsonData
        // is called when that list is null or empty. It is skipped when the list already has
        // items.
        if (app.ProvincesItems == null || app.ProvincesItems.size() <= 0) {
            DataUtils.initJsonData(context);
        }
        ButterKnife.bind(this, view);

        // The option lists are instance fields created empty, so this check is true for every new
        // instance and the lists are filled once per view.
        if (SignTimeType.size() <= 0) {
            setFilterData();
        }

        initView();
        initListener();
    }

    /**
     * Builds the fixed option lists in display order: four time entries with "ids" "1" to "4",
     * three fee entries with "ids" "null", "0" and "1", and three activity entries with "ids" "1"
     * to "3". The first fee entry's id is the four-letter string "null", not a Java null.
     * Listeners reading "ids" therefore always get a string.
     */
    private void setFilterData() {
        Map<String, String> t1 = new HashMap<>();
        t1.put("ids", "1");
        t1.put("data", "\u4eca\u5929");
        Map<String, String> t2 = new HashMap<>();
        t2.put("ids", "2");
        t2.put("data", "\u660e\u5929");
        Map<String, String> t3 = new HashMap<>();
        t3.put("ids", "3");
        t3.put("data", "\u672c\u5468\u672b");
        Map<String, String> t4 = new HashMap<>();
        t4.put("ids", "4");
        t4.put("data", "\u6700\u8fd1\u4e00\u5468");

        SignTimeType.add(t1);
        SignTimeType.add(t2);
        SignTimeType.add(t3);
        SignTimeType.add(t4);

        Map<String, String> f1 = new HashMap<>();
        f1.put("ids", "null");
        f1.put("data", "\u5168\u90e8");
        Map<String, String> f2 = new HashMap<>();
        f2.put("ids", "0");
        f2.put("data", "\u514d\u8d39");
        Map<String, String> f3 = new HashMap<>();
        f3.put("ids", "1");
        f3.put("data", "\u6536\u8d39");
        FeeType.add(f1);
        FeeType.add(f2);
        FeeType.add(f3);

        Map<String, String> T1 = new HashMap<>();
        T1.put("ids", "1");
        T1.put("data", "\u653f\u4f01\u6d3b\u52a8");
        Map<String, String> T2 = new HashMap<>();
        T2.put("ids", "2");
        T2.put("data", "\u7cbe\u54c1\u6d3b\u52a8");
        Map<String, String> T3 = new HashMap<>();
        T3.put("ids", "3");
        T3.put("data", "\u7ebf\u4e0a\u6d3b\u52a8");
        activityType.add(T1);
        activityType.add(T2);
        activityType.add(T3);

    }

    /**
     * Starts closed by hiding the mask and the single-list panel.
     */
    private void initView() {
        viewMaskBg.setVisibility(GONE);
        llContentListView.setVisibility(GONE);
    }

    private void initListener() {

        tvLoc.setOnClickListener(this);
        tvTime.setOnClickListener(this);
        tvBusiness.setOnClickListener(this);
        tvToll.setOnClickListener(this);


        viewMaskBg.setOnClickListener(this);
        // Returning true consumes touches on the single-list panel that no child list handles, so
        // they do not reach views behind it. lvRight still gets its own item taps first.
        llContentListView.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
    }

    public void resetViewStatus() {

    }

    /**
     * Closes the panel and clears the tab and open state through hide().
     */
    public void resetAllStatus() {
        resetViewStatus();
        hide();
    }

    /**
     * Tab taps do not open anything here. They set filterPosition and pass it to onFilterClick,
     * and the panel opens only when show is called. A tap on the mask closes the panel.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_loc:
                filterPosition = POSITION_CATEGORY;
                if (onFilterClickListener != null) {
                    onFilterClickListener.onFilterClick(filterPosition);
                }
                break;
            case R.id.tv_time:
                filterPosition = POSITION_SORT;
                if (onFilterClickListener != null) {
                    onFilterClickListener.onFilterClick(filterPosition);
                }
                break;
            case R.id.tv_business:
                filterPosition = POSITION_FILTER;
                if (onFilterClickListener != null) {
                    onFilterClickListener.onFilterClick(filterPosition);
                }
                break;
            case R.id.tv_toll:
                filterPosition = POSITION_FILTERD;
                if (onFilterClickListener != null) {
                    onFilterClickListener.onFilterClick(filterPosition);
                }
                break;
            case R.id.view_mask_bg:
                hide();
                break;
        }
    }

    /**
     * Switches to the two-list panel and rebuilds both adapters each time it opens. Tapping
     * province n makes app.ProvincesItems.get(n) the left selection and swaps in a new right
     * adapter over its city list. Tapping city m then reports the province and its m-th city,
     * shows the city name on tvLoc and closes the panel.
     */
    private void setCategoryAdapter() {
        llContentListView.setVisibility(GONE);
        llContentListView2.setVisibility(VISIBLE);

        //左边
        leftAdapter = new BusinessLocFilterLeftAdapter(mContext, app.ProvincesItems);
        lvLeft.setAdapter(leftAdapter);
        lvLeft.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                leftSelectedCategoryEntity = app.ProvincesItems.get(position);
                leftAdapter.setSelectedEntity(leftSelectedCategoryEntity);
                // A new adapter replaces the old one on every province tap. The right list's click
                // handler reads the rightAdapter field, so it always works with the current
                // adapter.
                rightAdapter = new BusinessFilterRightAdapter(mContext, leftSelectedCategoryEntity.getCityList());
                lvRight2.setAdapter(rightAdapter);
                rightSelectedCategoryEntity = leftSelectedCategoryEntity.getCityList();
                rightAdapter.setSelectedEntity(rightSelectedCategoryEntity);

            }
        });

        //右边点击
        rightAdapter = new BusinessFilterRightAdapter(mContext, rightSelectedCategoryEntity);
        lvRight2.setAdapter(rightAdapter);
        lvRight2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The city is looked up again from the left selection's city list, so position
                // indexes that province's cities. For example, tapping the third row reports
                // getCityList().get(2).
                rightSelectedCategoryEntity = leftSelectedCategoryEntity.getCityList();
                rightAdapter.setSelectedEntity(rightSelectedCategoryEntity);

                if (onItemCategoryClickListener != null) {
                    onItemCategoryClickListener.onItemCategoryClick(leftSelectedCategoryEntity, rightSelectedCategoryEntity.get(position));
                }

                tvLoc.setText(rightSelectedCategoryEntity.get(position).getName());

                hide();
            }
        });
    }

    /**
     * Fills lvRight with the four time options. This method and setActivitySortAdapter both store
     * their adapter in sortAdapter and both replace lvRight's click listener, so only the most
     * recently opened of the two is live. A pick stores the map in selectedTimeSortEntity, reports
     * it to onItemSortClickListener, puts its "data" text on tvTime and closes the panel.
     */
    private void setTimeSortAdapter() {
        llContentListView.setVisibility(VISIBLE);
        llContentListView2.setVisibility(GONE);

        sortAdapter = new BusinessFilterLeftAdapter(mContext, SignTimeType);
        lvRight.setAdapter(sortAdapter);
        lvRight.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectedTimeSortEntity = SignTimeType.get(position);
                sortAdapter.setSelectedEntity(selectedTimeSortEntity);

                if (onItemSortClickListener != null) {
                    onItemSortClickListener.onItemSortClick(selectedTimeSortEntity);
                }
                tvTime.setText(selectedTimeSortEntity.get("data"));
                hide();
            }
        });
    }

    /**
     * Same single-list flow for the three activity options. The pick goes to
     * onTypeItemFilterClickListener and its "data" text goes to tvBusiness.
     */
    private void setActivitySortAdapter() {
        llContentListView.setVisibility(VISIBLE);
        llContentListView2.setVisibility(GONE);

        sortAdapter = new BusinessFilterLeftAdapter(mContext, activityType);
        lvRight.setAdapter(sortAdapter);
        lvRight.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectedactivityFilterEntity = activityType.get(position);
                sortAdapter.setSelectedEntity(selectedactivityFilterEntity);

                if (onTypeItemFilterClickListener != null) {
                    onTypeItemFilterClickListener.onItemFilterClick(selectedactivityFilterEntity);
                }
                tvBusiness.setText(selectedactivityFilterEntity.get("data"));
                hide();
            }
        });
    }

    /**
     * Fee options use their own filterAdapter field. The pick goes to onItemFilterClickListener
     * and its "data" text goes to tvToll.
     */
    private void setTypeFilterAdapter() {
        llContentListView.setVisibility(VISIBLE);
        llContentListView2.setVisibility(GONE);
        filterAdapter = new BusinessFilterLeftAdapter(mContext, FeeType);
        lvRight.setAdapter(filterAdapter);
        lvRight.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectedTypeSortEntity = FeeType.get(position);
                filterAdapter.setSelectedEntity(selectedTypeSortEntity);

                if (onItemFilterClickListener != null) {
                    onItemFilterClickListener.onItemFilterClick(selectedTypeSortEntity);
                }
                tvToll.setText(selectedTypeSortEntity.get("data"));
                hide();
            }
        });
    }

    /**
     * 显示对应的 View
     *
     * @param filterPosition 标签位置
     */
    public void show(int filterPosition) {
        // Calling show again with the open tab's position acts as a toggle and closes the panel.
        // For example, show(1) twice in a row opens and then hides the time list.
        if (isShowing && lastFilterPosition == filterPosition) {
            hide();
            return;
        }

        // Only the first open animates. If another tab's panel is already showing, this block is
        // skipped and the switch below swaps the panel content in place.
        if (isShowing == false) {
            viewMaskBg.setVisibility(VISIBLE);
            llContentListView.setVisibility(VISIBLE);
            // The category tab animates the two-list container; every other tab animates the
            // single-list one.
            final View panel = filterPosition == POSITION_CATEGORY ? llContentListView2 : llContentListView;
            // The height is unknown until the newly visible views are laid out, so measuring waits
            // for the next global layout. The listener removes itself on its first call so it runs
            // only once.
            llContentListView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    llContentListView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    panelHeight = panel.getHeight();
                    // Clears the upward offset hide() leaves on llContentListView; without this,
                    // that panel would stay drawn panelHeight pixels higher.
                    llContentListView.setTranslationY(0);
                    // Slides the panel from -panelHeight down to 0 over 200 ms. With a 600-pixel
                    // panel, for example, it starts at -600.
                    ObjectAnimator.ofFloat(panel, "translationY",
                            -panelHeight, 0).setDuration(200).start();
                }
            });
        }
        isShowing = true;

        resetViewStatus();
        rotateArrowUp(filterPosition);
        rotateArrowDown(lastFilterPosition);
        // Remembered so the next show can detect the toggle case.
        this.lastFilterPosition = filterPosition;


        // Each case rebuilds the lists and sets which container is visible. A position outside 0
        // to 3 rebuilds no list.
        switch (filterPosition) {
            case POSITION_CATEGORY:  //点击位置
                setCategoryAdapter();
                break;
            case POSITION_SORT:  //点击时间
                setTimeSortAdapter();
                break;
            case POSITION_FILTER:
                setActivitySortAdapter();
                break;
            case POSITION_FILTERD:
                setTypeFilterAdapter();
                break;
        }
    }

    /**
     * Sets isShowing to false and both positions to -1, and hides both containers and the mask at
     * once. It then starts a 200 ms slide of llContentListView to -panelHeight, which show's
     * layout callback undoes on the next open.
     */
    public void hide() {

        isShowing = false;
        resetViewStatus();
        rotateArrowDown(filterPosition);
        rotateArrowDown(lastFilterPosition);
        llContentListView.setVisibility(GONE);
        llContentListView2.setVisibility(GONE);

        filterPosition = -1;
        lastFilterPosition = -1;
        viewMaskBg.setVisibility(GONE);
        ObjectAnimator.ofFloat(llContentListView, "translationY", 0, -panelHeight).setDuration(200).start();
    }

    public void setFilterData(Activity activity, List<BusinessInfoData> data) {
        this.mActivity = activity;
        this.filterData = data;

    }

    public boolean isShowing() {
        return isShowing;
    }

    /**
     * Returns the last tapped tab, or -1 after hide(). show does not change this field, because
     * its parameter shadows it.
     */
    public int getFilterPosition() {
        return filterPosition;
    }


    /**
     * Turns the view half a turn, 0 to 180 degrees about its centre, over 200 ms. setFillAfter
     * keeps it at 180 after the animation ends. A null view is ignored.
     */
    public static void rotateArrowUpAnimation(ImageView view) {
        if (view == null) {
            return;
        }
        RotateAnimation animation = new RotateAnimation(0f, 180f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(200);
        animation.setFillAfter(true);
        view.startAnimation(animation);
    }

    /**
     * Reverse of rotateArrowUpAnimation, from 180 back to 0 degrees, with the same centre,
     * duration and null check.
     */
    public static void rotateArrowDownAnimation(ImageView view) {
        if (view == null) {
            return;
        }
        RotateAnimation animation = new RotateAnimation(180f, 0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(200);
        animation.setFillAfter(true);
        view.startAnimation(animation);
    }

    private void rotateArrowUp(int filterPosition) {
    }

    private void rotateArrowDown(int filterPosition) {
    }


    public void setOnFilterClickListener(OnFilterClickListener onFilterClickListener) {
        this.onFilterClickListener = onFilterClickListener;
    }

    public void setOnItemCategoryClickListener(OnItemCategoryClickListener onItemCategoryClickListener) {
        this.onItemCategoryClickListener = onItemCategoryClickListener;
    }

    public void setOnItemSortClickListener(OnItemSortClickListener onItemSortClickListener) {
        this.onItemSortClickListener = onItemSortClickListener;
    }

    public void setOnItemFilterClickListener(OnItemFilterClickListener onItemFilterClickListener) {
        this.onItemFilterClickListener = onItemFilterClickListener;
    }

    public void setOnTypeItemFilterClickListener(OnTypeItemFilterClickListener onTypeItemFilterClickListener) {
        this.onTypeItemFilterClickListener = onTypeItemFilterClickListener;
    }

    /**
     * Receives the tapped tab index, one of the POSITION_ constants 0 to 3.
     */
    public interface OnFilterClickListener {
        void onFilterClick(int filterPosition);
    }

    //点击位置
    public interface OnItemCategoryClickListener {
        void onItemCategoryClick(ProvincesDetail leftSelectedCategoryEntity, final ProvincesDetail.CityBean rightSelectedCategoryEntity);
    }

    //时间点击
    public interface OnItemSortClickListener {
        void onItemSortClick(Map<String, String> selectedSortEntity);
    }

    //收费类型点击
    public interface OnItemFilterClickListener {
        void onItemFilterClick(Map<String, String> selectedTypeSortEntity);
    }

    //活动类型点击
    public interface OnTypeItemFilterClickListener {
        /**
         * Shares its method name and parameter type with OnItemFilterClickListener. A class
         * implementing both gets one method called for both activity and fee picks.
         */
        void onItemFilterClick(Map<String, String> selectedactivityFilterEntity);
    }
}
