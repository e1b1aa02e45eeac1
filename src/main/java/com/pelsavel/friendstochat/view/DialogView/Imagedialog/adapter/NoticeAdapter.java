/*
 * Pager adapter that pages through a fixed, caller-supplied list of views. When the pager asks for
 * a position, it adds that view to the container and returns it, and it removes the view again
 * when the page is destroyed.
 */
package com.pelsavel.friendstochat.view.DialogView.Imagedialog.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

 public class NoticeAdapter extends PagerAdapter {

    private List<View> mListViews;

    public NoticeAdapter(List<View> mListViews) {
        this.mListViews = mListViews;// 构造方法，参数是我们的页卡，这样比较方便。
    }

    @Override
    public int getCount() {
        return mListViews.size();// 返回页卡的数量
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        container.addView(mListViews.get(position), 0);// 添加页卡

        return mListViews.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(mListViews.get(position));// 删除页卡
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        // A page matches its key only by identity, which works because instantiateItem returns the
        // page view itself as the key.
        return arg0 == arg1;
    }

}
