// Stand-in for Banner 1.x (com.youth.banner): a ViewPager of images, auto-playing, with a dot indicator and a tap listener.
package com.youth.banner;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class Banner extends FrameLayout {

    public interface OnBannerClickListener {
        void OnBannerClick(View view, int position);
    }

    public interface OnLoadImageListener {
        void OnLoadImage(ImageView imageView, Object image);
    }

    private final ViewPager mPager;
    private final LinearLayout mDots;
    private final List<ImageView> mViews = new ArrayList<>();
    private OnBannerClickListener mClickListener;
    private boolean mAutoPlay;
    private int mDelayTime = 2000;

    /**
     * From the last image, auto-play scrolls straight back through every page to the first one.
     * The library instead pads its pager with extra edge pages, so its loop carries on forward.
     */
    private final Runnable mNext = new Runnable() {
        @Override
        public void run() {
            if (mViews.size() > 1) {
                mPager.setCurrentItem((mPager.getCurrentItem() + 1) % mViews.size());
            }
            postDelayed(this, mDelayTime);
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPager = new ViewPager(context);
        mPager.setId(View.generateViewId());
        addView(mPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mDots = new LinearLayout(context);
        mDots.setVisibility(GONE);
        int pad = dp(8);
        mDots.setPadding(pad, pad, pad, pad);
        addView(mDots, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        mPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showDot(position);
            }
        });
    }

    /** Callers pass 1, a style with an indicator (so their comments say): a row of dots, one per image. */
    public void setBannerStyle(int style) {
        // Styles other than 0 and 1 also just hide the dots here, where the library shows a page
        // number or titles instead.
        mDots.setVisibility(style == 1 ? VISIBLE : GONE);
    }

    /** Callers pass 6 only, for the dots at the bottom centre, where they already sit. */
    public void setIndicatorGravity(int gravity) {
    }

    public void isAutoPlay(boolean autoPlay) {
        mAutoPlay = autoPlay;
        restartAutoPlay();
    }

    public void setDelayTime(int delayTime) {
        mDelayTime = delayTime;
        restartAutoPlay();
    }

    public void setOnBannerClickListener(OnBannerClickListener listener) {
        mClickListener = listener;
    }

    /** Shows one page per image; the loader puts each image into its page's ImageView. */
    public void setImages(List<?> images, OnLoadImageListener loader) {
        mViews.clear();
        mDots.removeAllViews();
        for (int i = 0; i < images.size(); i++) {
            final int position = i;
            ImageView view = new ImageView(getContext());
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mClickListener != null) {
                        mClickListener.OnBannerClick(v, position);
                    }
                }
            });
            loader.OnLoadImage(view, images.get(i));
            mViews.add(view);

            View dot = new View(getContext());
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            dot.setBackground(shape);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dp(6), dp(6));
            lp.setMargins(dp(3), 0, dp(3), 0);
            mDots.addView(dot, lp);
        }
        mPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mViews.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                container.addView(mViews.get(position));
                return mViews.get(position);
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        showDot(0);
        restartAutoPlay();
    }

    private void showDot(int selected) {
        for (int i = 0; i < mDots.getChildCount(); i++) {
            ((GradientDrawable) mDots.getChildAt(i).getBackground()).setColor(i == selected ? 0xFFFFFFFF : 0x88FFFFFF);
        }
    }

    private void restartAutoPlay() {
        removeCallbacks(mNext);
        if (mAutoPlay && isAttachedToWindow()) {
            postDelayed(mNext, mDelayTime);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        restartAutoPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mNext);
        super.onDetachedFromWindow();
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
