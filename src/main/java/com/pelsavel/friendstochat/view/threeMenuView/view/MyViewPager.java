/*
 * A ViewPager subclass with the code and XML-inflation constructors only; it adds no behaviour of
 * its own.
 */
package com.pelsavel.friendstochat.view.threeMenuView.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * ViewPager of the menu dialogs.
 */
public class MyViewPager extends ViewPager {

    public MyViewPager(Context context) {
        super(context);
    }

    public MyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
