/*
 * Single callback that takes the number of the page that became current.
 */
package com.pelsavel.friendstochat.view.Guide.listener;

public interface OnPageChangedListener {
    void onPageChanged(int page);
}
