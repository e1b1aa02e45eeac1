/*
 * A bottom-anchored dialog shell with a title, a search box with a clear button, and confirm and
 * cancel buttons, into which a subclass places its own content view. The constructor routes every
 * edit of the search box to the setTextMenu hook, the clear button to an empty edit, confirm to
 * setConfirm with the item last given to setText, and cancel to setCancl. In this class those
 * hooks only log or do nothing. show() attaches mContentView inside the inflated shell, sizes the
 * window and then displays it.
 */
package com.pelsavel.friendstochat.view.threeMenuView.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelsavel.friendstochat.R;
import com.pelsavel.friendstochat.mode.UserDicDetail;

public class OneMenuDialog extends Dialog {
    /**
     * Item last passed to setText; it is null until then and is what the confirm button hands to
     * setConfirm.
     */
    UserDicDetail TextData;
    /**
     * A subclass must assign this before looking up any view, because findViewById searches only
     * inside it.
     */
    public View mContentView;
    Window window = null;
    public Context mContext;
    public LinearLayout containerViewGroup;
    public TextView titleView;
    EditText edit_search;
    LinearLayout ll_clean;
    TextView tv_confirm;
    TextView tv_cancl;

    @Override
    public View findViewById(int id) {
        // Lookups go to the subclass content view rather than the window, so they work before
        // show() has called setContentView.
        return mContentView.findViewById(id);
    }

    public OneMenuDialog(Context context) {
        super(context, R.style.dialog_change_card);
        mContext = context;
        containerViewGroup = (LinearLayout) getLayoutInflater().inflate(R.layout.dialog_menu_one, null);
        titleView = (TextView) containerViewGroup.findViewById(R.id.dictdialog_title_tv);
        edit_search = (EditText) containerViewGroup.findViewById(R.id.edit_search);
        ll_clean = (LinearLayout) containerViewGroup.findViewById(R.id.ll_clean);
        tv_confirm = (TextView) containerViewGroup.findViewById(R.id.tv_confirm);
        tv_cancl = (TextView) containerViewGroup.findViewById(R.id.tv_cancl);
        edit_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every change, including those made by the clear button and by
                // setText, so subclasses see each new value.
                setTextMenu(s.toString());
            }
        });
        ll_clean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing goes through the watcher, which then calls setTextMenu with an empty
                // string.
                edit_search.setText("");
            }
        });
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setConfirm(TextData);
            }
        });
        tv_cancl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setCancl();
            }
        });
    }

    /**
     * Hook that receives the whole search text after each edit; empty here.
     */
    public void setTextMenu(String text) {
    }

    public void windowDeploy() {
        window = getWindow(); //得到对话框
        window.setWindowAnimations(R.style.RegDialogAnimation); //设置窗口弹出动画
        WindowManager.LayoutParams wl = window.getAttributes();
        //设置对话框位置
        wl.x = 0;
        wl.y = 0;
        //设置对话框大小
        wl.height = mContext.getResources().getDisplayMetrics().heightPixels * 2 / 3;
        // With the height above set to two thirds of the screen, multiplied before the integer
        // division (a 1920 px screen gives 1280 px), the dialog spans the full width and sits on
        // the bottom edge.
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.alpha = 1.0f;
        wl.gravity = Gravity.BOTTOM;
        window.setAttributes(wl);
    }

    @Override
    public void show() {
        // The parent check stops repeated show() calls from adding the same child again, which
        // addView would reject because a view can have only one parent.
        if (mContentView != null && mContentView.getParent() != containerViewGroup) {
            containerViewGroup.addView(mContentView); //往布局中加入子View
        }
        setContentView(containerViewGroup);
        setCanceledOnTouchOutside(true);
        windowDeploy();
        super.show();
    }

    @Override
    public void setTitle(CharSequence title) {
        // Only the shell's title view is written; the window title is left as it is.
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    public void setConfirm(UserDicDetail data) {
        Log.e("TAG", "----------父类执行提交");
    }

    public void setCancl() {
        Log.e("TAG", "----------父类执行取消");
    }

    public void setText(UserDicDetail data) {
        Log.e("TAG", "----------父类执行");
        // Setting the text fires the watcher, and so setTextMenu, before TextData is updated on
        // the next line.
        edit_search.setText(data.getDicValue());
        TextData = data;
    }
}
