/*
 * Tab-strip callbacks: onTabSelect for a tap on another tab, onTabReselect for a tap on the
 * current one.
 */
package com.pelsavel.friendstochat.view.TabView.listener;

public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
