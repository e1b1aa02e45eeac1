// Stand-in for SmartRefreshLayout's header.ClassicsHeader: a text line telling the pull-to-refresh state.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.util.SmartUtil;

/**
 * Text only, unlike the library's ClassicsHeader, which also shows an arrow, a progress icon and
 * last update time.
 */
public class ClassicsHeader extends TextView implements RefreshHeader {

    public ClassicsHeader(Context context) {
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
                setText("释放立即刷新");
                break;
            case SmartRefreshLayout.STATE_LOADING:
                setText("正在刷新...");
                break;
            case SmartRefreshLayout.STATE_FINISHED:
                setText("刷新完成");
                break;
            default:
                setText("下拉可以刷新");
        }
    }
}
