package com.pelsavel.friendstochat.view.viewPager;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * Pager title whose colour flips between the normal and the selected colour as its page is
 * left or entered (the switch itself is SimplePagerTitleView's onSelected / onDeselected).
 */
public class ColorFlipPagerTitleView extends SimplePagerTitleView {

    public ColorFlipPagerTitleView(Context context) {
        super(context);
    }
}
