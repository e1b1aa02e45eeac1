// Stand-in for SmartRefreshLayout: holds one content view from XML; pulling it down past the header calls onRefresh, pulling it up past the footer calls onLoadMore, finishRefresh/finishLoadMore put it back.
package com.scwang.smartrefresh.layout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    public static final int STATE_NONE = 0;
    public static final int STATE_PULLING = 1;
    public static final int STATE_RELEASE = 2;
    public static final int STATE_LOADING = 3;
    public static final int STATE_FINISHED = 4;

    private View mContent;
    private RefreshHeader mHeader;
    private RefreshFooter mFooter;
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private SimpleMultiPurposeListener mMultiPurposeListener;
    private final int mTouchSlop;
    private float mDownY, mLastY;
    private boolean mDragging, mRefreshing, mLoading;
    private int mSpinner;//>0 头部拉出的高度，<0 底部拉出的高度
    private ValueAnimator mAnimator;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() > 0) {
            // Only the first XML child is used, as the content; the library also takes a
            // RefreshHeader or RefreshFooter child from XML, which this stub does not.
            mContent = getChildAt(0);
        }
        if (mHeader == null) {
            setRefreshHeader(new ClassicsHeader(getContext()));
        }
        if (mFooter == null) {
            setRefreshFooter(new ClassicsFooter(getContext()));
        }
    }

    public void setRefreshHeader(RefreshHeader header) {
        if (mHeader != null) {
            removeView(mHeader.getView());
        }
        mHeader = header;
        addView(header.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setRefreshFooter(RefreshFooter footer) {
        if (mFooter != null) {
            removeView(mFooter.getView());
        }
        mFooter = footer;
        addView(footer.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
    }

    public void setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        mRefreshListener = listener;
        mLoadMoreListener = listener;
    }

    public void setOnMultiPurposeListener(SimpleMultiPurposeListener listener) {
        mMultiPurposeListener = listener;
        mRefreshListener = listener;
        mLoadMoreListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        for (int i = 0; i < getChildCount(); i++) {
            measureChild(getChildAt(i), widthMeasureSpec, heightMeasureSpec);
        }
        int w = getPaddingLeft() + getPaddingRight() + (mContent == null ? 0 : mContent.getMeasuredWidth());
        int h = getPaddingTop() + getPaddingBottom() + (mContent == null ? 0 : mContent.getMeasuredHeight());
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        if (mContent != null) {
            mContent.layout(left, top, left + mContent.getMeasuredWidth(), top + mContent.getMeasuredHeight());
        }
        if (mHeader != null) {
            View v = mHeader.getView();
            v.layout(left, top - v.getMeasuredHeight(), left + v.getMeasuredWidth(), top);
        }
        if (mFooter != null) {
            View v = mFooter.getView();
            int bottom = b - t - getPaddingBottom();
            v.layout(left, bottom, left + v.getMeasuredWidth(), bottom + v.getMeasuredHeight());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = mLastY = ev.getY();
            mDragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            startDragIfPulled(ev.getY());
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = mLastY = ev.getY();
                mDragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging) {
                    startDragIfPulled(ev.getY());
                } else {
                    // The drag is halved and capped at twice the larger of header and footer
                    // height; the library uses its own damping curve and a max drag rate set by
                    // setHeaderMaxDragRate.
                    int spinner = mSpinner + (int) ((ev.getY() - mLastY) / 2);//阻尼
                    int max = 2 * Math.max(headerHeight(), footerHeight());
                    spinner = mDownY < ev.getY() ? Math.min(Math.max(spinner, 0), max) : Math.max(Math.min(spinner, 0), -max);
                    mLastY = ev.getY();
                    moveSpinner(spinner);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    release();
                }
                return true;
        }
        return super.onTouchEvent(ev);
    }

    private void startDragIfPulled(float y) {
        float dy = y - mDownY;
        if (mContent == null || mRefreshing || mLoading) {
            return;
        }
        // Load-more starts only from a pull past the footer; the library by default also loads
        // more by itself when the content is scrolled to its end.
        if (dy > mTouchSlop && mRefreshListener != null && !mContent.canScrollVertically(-1)
                || dy < -mTouchSlop && mLoadMoreListener != null && !mContent.canScrollVertically(1)) {
            mDragging = true;
            mLastY = y;
            getParent().requestDisallowInterceptTouchEvent(true);
        }
    }

    private void release() {
        mDragging = false;
        if (mSpinner > 0 && mSpinner >= headerHeight()) {
            mRefreshing = true;
            mHeader.onStateChanged(STATE_LOADING);
            animateSpinner(headerHeight());
            mRefreshListener.onRefresh(this);
        } else if (mSpinner < 0 && -mSpinner >= footerHeight()) {
            mLoading = true;
            mFooter.onStateChanged(STATE_LOADING);
            animateSpinner(-footerHeight());
            mLoadMoreListener.onLoadMore(this);
        } else {
            animateSpinner(0);
        }
    }

    private int headerHeight() {
        return mHeader == null ? 0 : mHeader.getView().getHeight();
    }

    private int footerHeight() {
        return mFooter == null ? 0 : mFooter.getView().getHeight();
    }

    private void moveSpinner(int spinner) {
        mSpinner = spinner;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setTranslationY(spinner);
        }
        if (mDragging && spinner > 0 && mHeader != null) {
            mHeader.onStateChanged(spinner >= headerHeight() ? STATE_RELEASE : STATE_PULLING);
        } else if (mDragging && spinner < 0 && mFooter != null) {
            mFooter.onStateChanged(-spinner >= footerHeight() ? STATE_RELEASE : STATE_PULLING);
        }
        if (mMultiPurposeListener != null && mHeader != null && spinner >= 0) {
            int h = headerHeight();
            mMultiPurposeListener.onHeaderMoving(mHeader, mDragging, h == 0 ? 0 : spinner / (float) h, spinner, h, h);
        }
    }

    private void animateSpinner(int target) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        mAnimator = ValueAnimator.ofInt(mSpinner, target).setDuration(250);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                moveSpinner((Integer) animation.getAnimatedValue());
            }
        });
        mAnimator.start();
    }

    @Override
    public ViewGroup getLayout() {
        return this;
    }

    @Override
    public void finishRefresh() {
        finishRefresh(0);
    }

    /**
     * Returns nothing, unlike the library's finishRefresh, which returns the layout so calls can
     * chain; finishLoadMore and setRefreshHeader here likewise return void.
     */
    @Override
    public void finishRefresh(int delayed) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mRefreshing) {
                    mRefreshing = false;
                    mHeader.onStateChanged(STATE_FINISHED);
                    animateSpinner(0);
                }
            }
        }, delayed);
    }

    @Override
    public void finishLoadMore() {
        finishLoadMore(0);
    }

    @Override
    public void finishLoadMore(int delayed) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mLoading) {
                    mLoading = false;
                    mFooter.onStateChanged(STATE_FINISHED);
                    animateSpinner(0);
                }
            }
        }, delayed);
    }

    /**
     * Only resets the footer text; this stub has no no-more-data state, unlike the library, where
     * finishLoadMoreWithNoMoreData sets one that this call clears.
     */
    @Override
    public void resetNoMoreData() {
        if (mFooter != null && !mLoading) {
            mFooter.onStateChanged(STATE_NONE);
        }
    }
}
