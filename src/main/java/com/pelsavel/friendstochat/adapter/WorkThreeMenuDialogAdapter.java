/*
 * The same column adapter as WorkMenuDialogAdapter under its own type, adding no behaviour.
 */
package com.pelsavel.friendstochat.adapter;

import android.content.Context;

import com.pelsavel.friendstochat.mode.UserDicDetail;

import java.util.List;

/**
 * 三级职业菜单的一列，与两级菜单的列相同
 */
public class WorkThreeMenuDialogAdapter extends WorkMenuDialogAdapter {

    public WorkThreeMenuDialogAdapter(Context context, List<UserDicDetail> data) {
        super(context, data);
    }
}
