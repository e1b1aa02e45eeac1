/*
 * A row-tap callback that receives the tapped view and the row position and returns a boolean.
 */
package com.pelsavel.friendstochat.adapter.businessadapter;

import android.view.View;

/**
 * 列表行点击
 */
public interface OnItemClickListener {
    boolean onItemClick(View view, int position);
}
