// Stand-in for SmartRefreshLayout's footer.ClassicsFooter: a text line telling the pull-up load-more state.
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.util.SmartUtil;

/**
 * Shows only text, unlike the library's ClassicsFooter, which also draws an arrow and a progress
 * icon.
 */
public class ClassicsFooter extends TextView implements RefreshFooter {

    public ClassicsFooter(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setPadding(0, SmartUtil.dp2px(20), 0, SmartUtil.dp2px(20));
        onStateChanged(SmartRefreshLayout.STATE_NONE);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onStateChanged(int state) {
        switch (state) {
            case SmartRefreshLayout.STATE_RELEASE:
                setText("释放立即加载");
                break;
            case SmartRefreshLayout.STATE_LOADING:
                setText("正在加载...");
                break;
            case SmartRefreshLayout.STATE_FINISHED:
                setText("加载完成");
                break;
            default:
                setText("上拉加载更多");
        }
    }
}
