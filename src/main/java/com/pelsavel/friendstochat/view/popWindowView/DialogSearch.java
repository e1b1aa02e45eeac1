/*
 * Shows a bottom-sheet dialog where the user types a school name or picks one from a list of
 * SchoolDetail entries, then hands the chosen text to a subclass. Each edit runs the text watcher.
 * Non-empty text filters the inner adapter in the background and highlights the match in each row,
 * while empty text rebuilds the adapter over the full list. The filter's publish step writes its
 * result back into the dialog's mData through setBackData. The adapter's row count and the row
 * click handler both read mData, so click positions line up with the filtered rows. Confirm and
 * cancel end in the two abstract callbacks.
 */
package com.pelsavel.friendstochat.view.popWindowView;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelsavel.friendstochat.R;
import com.pelsavel.friendstochat.mode.SchoolDetail;

import java.util.ArrayList;
import java.util.List;

public abstract class DialogSearch extends Dialog implements
        android.view.View.OnClickListener {
    EditText editView;
    RelativeLayout editPickByTake;
    ListView lvSchool;
    TextView tvCancl, tvConfirm, tv_school;
    LinearLayout date_layout;
    private Activity activity;
    /**
     * Holds the rows currently shown. Each filter result replaces it through setBackData, and
     * getCount, getItem and the row click handler all read it.
     */
    List<SchoolDetail> mData;//接收到的数据
    private SearchSchoolAdapters mAdapter;
    ImageView iv_clean;
    /**
     * Set from a tapped row, cleared by the clean icon, and overwritten with the edit box text on
     * confirm.
     */
    String backCheck = "";//返回的值
    int width = 0;
    int height = 0;
    private TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Empty text restores the full list. getData returns the list the adapter was first
            // built with, and a fresh adapter replaces the filtered one.
            if (TextUtils.isEmpty(editView.getText().toString())) {
                lvSchool.clearTextFilter();

                mData = mAdapter.getData();
                mAdapter = new SearchSchoolAdapters(activity, mData);
                lvSchool.setAdapter(mAdapter);
            } else {
                // userInput is stored before filtering so getView can highlight it. Filter.filter
                // runs the matching on a worker thread, and the rows change only when
                // publishResults runs later.
                userInput = String.valueOf(s);
                mAdapter.notifyDataSetChanged();
                mAdapter.getFilter().filter(s);
            }
            // Echoes the typed text in tv_school; tapping that view copies the text back into the
            // edit box.
            tv_school.setText(String.valueOf(s));
        }
    };
    String userInput = "";

    public DialogSearch(Activity activity, List<SchoolDetail> mData, int width, int height) {
        super(activity, R.style.ActionSheetDialogStyle);
        this.activity = activity;
        this.mData = mData;
        this.width = width;
        this.height = height;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_dialog_search_school);
        initView();
    }

    private void initView() {
        date_layout = (LinearLayout) findViewById(R.id.date_layout);
        tvCancl = (TextView) findViewById(R.id.tv_cancl);
        tvConfirm = (TextView) findViewById(R.id.tv_confirm);
        editView = (EditText) findViewById(R.id.edit_view);
        editPickByTake = (RelativeLayout) findViewById(R.id.editPickByTake);
        lvSchool = (ListView) findViewById(R.id.lv_school);
        iv_clean = (ImageView) findViewById(R.id.iv_clean);
        tv_school = (TextView) findViewById(R.id.tv_school);

        tvCancl.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
        tv_school.setOnClickListener(this);
        lvSchool.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // After a search, mData holds the filtered list, so position indexes the visible
                // row. Setting the edit text fires the watcher, which filters again on the picked
                // name.
                backCheck = mData.get(position).getDicValue();
                editView.setText(backCheck);
            }
        });
        //清空编辑框
        iv_clean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty text makes the watcher restore the full list.
                editView.setText("");
                backCheck = "";
            }
        });
        mAdapter = new SearchSchoolAdapters(activity, mData);
        lvSchool.setAdapter(mAdapter);
        setViewLocation();
        setCanceledOnTouchOutside(true);
        // The listener is attached after mAdapter exists, because the watcher reads mAdapter on
        // the first edit.
        editView.addTextChangedListener(watcher);
    }

    // 设置dialog显示的位置
    private void setViewLocation() {
        DisplayMetrics dm = new DisplayMetrics(); // 获取屏幕信息
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenHeight = dm.heightPixels;


        // Uses full screen width, a height that fits the content, and a y offset equal to the
        // screen height in pixels. For example, on a 1920-pixel-high screen lp.y is 1920.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.x = 0; // 新位置X坐标
        lp.y = screenHeight; // 新位置Y坐标
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        onWindowAttributesChanged(lp);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancl: {
                // The dialog closes first, then the subclass is notified through btnPickByTake.
                cancel();
                btnPickByTake();
                break;
            }
            case R.id.tv_confirm:
                // Confirm returns whatever is in the edit box, typed or picked, and calls the
                // subclass before the dialog closes.
                backCheck = editView.getText().toString();
                btnPickBySelect(backCheck);
                cancel();
                break;
            case R.id.tv_school:
                backCheck = backCheck;
                // Copying the echoed text into the edit box fires the watcher again with the same
                // text.
                editView.setText(tv_school.getText());
                break;
        }
    }

    /**
     * Called from the filter's publish step so the dialog's list matches the adapter's filtered
     * rows.
     */
    public void setBackData(List<SchoolDetail> mData) {
        this.mData = mData;
    }

    public abstract void btnPickByTake();

    public abstract void btnPickBySelect(String backCheck);


    /**
     * mBacklist keeps the full list the adapter was built with, and mDatas holds the latest filter
     * result. Both start as the same list reference.
     */
    public class SearchSchoolAdapters extends BaseAdapter implements Filterable {

        Context mContext;
        int index = 0;
        List<SchoolDetail> mDatas;
        List<SchoolDetail> mBacklist;//接收到的所有数据
        private MyFilter mFilter;

        public SearchSchoolAdapters(Context mContext, List<SchoolDetail> mDatas) {
            this.mContext = mContext;
            this.mDatas = mDatas;
            this.mBacklist = mDatas;
        }

        @Override
        public int getCount() {
            // Counts the dialog's mData rather than mDatas. publishResults keeps the two equal by
            // passing each result through setBackData.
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
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder = null;
            if (convertView == null) {

                convertView = LayoutInflater.from(mContext).inflate(R.layout.adapter_search_school, null);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            // With no rows, the view is returned without any text bound to it.
            if (mDatas.size() <= 0) {
                return convertView;
            }

            SchoolDetail itemData = mDatas.get(position);
            String str = itemData.getDicValue();

            // Only the first occurrence of userInput is highlighted, and matching is
            // case-sensitive. For the name "Green Valley" and input "Val", indexs is 6 and end is
            // 3, which gives "Green " + colored "Val" + "ley".
            if (str != null && str.contains(userInput)) {
                int indexs = str.indexOf(userInput);
                int end = userInput.length();
                String s1 = str.substring(0, indexs);
                String s2 = str.substring(indexs, indexs + end);
                String s3 = str.substring(indexs + end, str.length());
                // 匹配部分以 #1685ff 高亮显示
                String string = s1 + "<font color=#1685ff>" + s2 + "</font>" + s3;
                Spanned p = Html.fromHtml(string);
                viewHolder.tv_schoolnm.setText(p);
            } else {
                viewHolder.tv_schoolnm.setText(itemData.getDicValue());
            }


            return convertView;
        }

        /**
         * Stores a position and redraws the rows.
         */
        public void click(int position) {
            index = position;
            notifyDataSetChanged();
        }

        /**
         * Returns the full list, not the filtered one. The watcher uses it to reset the list after
         * the text is cleared.
         */
        public List<SchoolDetail> getData() {
            return mBacklist;
        }

        @Override
        public Filter getFilter() {
            // One filter instance is created lazily and reused for every search.
            if (mFilter == null) {
                mFilter = new MyFilter();
            }

            return mFilter;
        }

        class MyFilter extends Filter {

            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults result = new FilterResults();
                List<SchoolDetail> list;
                // Blank or whitespace-only input returns the full list. Trimming and lowercasing
                // apply only to this emptiness check. The match below stays case-sensitive and
                // uses the untrimmed text, so "Val " with a trailing space matches only names that
                // contain that space.
                if (TextUtils.isEmpty(constraint.toString().trim().toLowerCase())) {
                    list = mBacklist;
                } else {
                    list = new ArrayList<SchoolDetail>();
                    for (SchoolDetail item : mBacklist) {
                        if (item.getDicValue().contains(constraint)) {
                            list.add(item);
                        }
                    }
                }

                result.values = list;
                result.count = list.size();

                return result;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Runs on the UI thread. It replaces the shown rows and mirrors them into the
                // dialog's mData.
                mDatas = (List<SchoolDetail>) results.values;
                setBackData(mDatas);
                // A zero count invalidates the list instead of just refreshing it.
                if (results.count > 0) {
                    notifyDataSetChanged();
                } else {
                    notifyDataSetInvalidated();
                }
            }
        }

        class ViewHolder {
            TextView tv_schoolnm;

            public ViewHolder(View view) {
                tv_schoolnm = (TextView) view.findViewById(R.id.tv_schoolnm);
            }
        }
    }
}
