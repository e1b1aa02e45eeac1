/*
 * A row long-press callback that receives the view and the position, and whose boolean result
 * reports handling.
 */
package com.pelsavel.friendstochat.adapter.businessadapter;

import android.view.View;

/**
 * 列表行长按，返回true表示已处理
 */
public interface OnLongClickListener {
    boolean onLongClick(View view, int position);
}
