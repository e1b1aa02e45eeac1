// Stand-in for SmartRefreshLayout's util.SmartUtil.
package com.scwang.smartrefresh.layout.util;

import android.content.res.Resources;

/**
 * Rounds dp times the system density to px.
 */
public class SmartUtil {

    public static int dp2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
