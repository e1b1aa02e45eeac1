/*
 * Builds a reusable title bar by inflating a layout into this RelativeLayout and keeping
 * references to its child views, which callers then set up through the setter methods. Inflation
 * happens in the constructor, and every setter uses a child found there. Each setter either
 * switches one child between VISIBLE and GONE and attaches the caller's click listener, or changes
 * the bar's background resource.
 */
package com.pelsavel.friendstochat.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelsavel.friendstochat.R;

public class MyTitleView extends RelativeLayout {

    private LinearLayout ivBack;
    private TextView tvTitle;
    private TextView tvMore;
    private ImageView ivMore,iv_lefticon;
    private View llPrenttitle;
    private View ll_back2;

    public MyTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context,attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        // Passing this as the root attaches the inflated children directly to this view, so the
        // lookups below search that tree.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_titlebar, this);
        ivBack = (LinearLayout) view.findViewById(R.id.ll_back);
        tvTitle = (TextView) view.findViewById(R.id.tv_title);
        tvMore = (TextView) view.findViewById(R.id.tv_more);
        ivMore = (ImageView) view.findViewById(R.id.iv_more);
        iv_lefticon = (ImageView)findViewById(R.id.iv_lefticon);
        llPrenttitle=(RelativeLayout) view.findViewById(R.id.llPrenttitle);
        ll_back2= (RelativeLayout) view.findViewById(R.id.ll_back2);
    }

    public void setLeftIconOnClickListener(boolean isShow, View.OnClickListener listen) {
        if(isShow){
            ivBack.setVisibility(View.VISIBLE);
        }else {
            ivBack.setVisibility(View.GONE);

        }
        // The listener is attached even when the view is hidden, so showing it later needs no
        // second call.
        ivBack.setOnClickListener(listen);
    }
    public void setLeftIconOnClickListener(boolean isShow, int resId, View.OnClickListener listen) {
        if(isShow){
            ll_back2.setVisibility(View.VISIBLE);
        }else {
            ll_back2.setVisibility(View.GONE);

        }
        ll_back2.setOnClickListener(listen);
    }
    public void setRightIconOnClickListener(boolean isShow, int resId, View.OnClickListener listen) {
        // The image is replaced only when shown; hiding keeps whatever image was set before.
        ivMore.setOnClickListener(listen);
        if(isShow){
            ivMore.setVisibility(View.VISIBLE);
            ivMore.setImageResource(resId);
        }else {
            ivMore.setVisibility(View.GONE);
        }
    }

    public void setRightTextOnClickListener(boolean isShow, String text, View.OnClickListener listen) {
        tvMore.setOnClickListener(listen);
        if(isShow){
            tvMore.setVisibility(View.VISIBLE);
            tvMore.setText(text);
        }else {
            tvMore.setVisibility(View.GONE);
        }
    }

    /**
     * isShow chooses only a white or transparent background for the whole bar; the title text is
     * set and stays visible in both cases.
     */
    public void setTitle(boolean isShow, String title) {
        if(isShow){
            llPrenttitle.setBackgroundResource(R.color.white);
        }else {
            llPrenttitle.setBackgroundResource(R.color.transparent);
        }
        tvTitle.setText(title);
    }
    /**
     * Takes a resource id such as R.color.white, not an ARGB color value, because it goes to
     * setBackgroundResource.
     */
    public void setTitleBackground(int color) {
        llPrenttitle.setBackgroundResource(color);
    }

}
