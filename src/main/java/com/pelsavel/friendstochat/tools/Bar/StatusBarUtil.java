/*
 * Lets an activity draw under a transparent status bar, then pushes one chosen view down by the
 * status bar height so its content is not covered. immersive changes only the window;
 * setPaddingSmart changes only the view it is given, and each call adds the height again, so
 * calling it twice on one view doubles the offset.
 */
package com.pelsavel.friendstochat.tools.Bar;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * 沉浸式状态栏
 */
public class StatusBarUtil {

    /**
     * 状态栏透明, 内容延伸到状态栏下面
     */
    public static void immersive(Activity activity) {
        Window window = activity.getWindow();
        // The translucent flag is cleared because it draws its own tinted background;
        // setStatusBarColor only takes effect with DRAWS_SYSTEM_BAR_BACKGROUNDS set.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        View decorView = window.getDecorView();
        // Existing UI flags are ORed in rather than replaced, so flags set elsewhere survive.
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    /**
     * 给标题栏加上状态栏高度的顶部内边距(固定高度的同时加高), 使其内容不被状态栏遮挡
     */
    public static void setPaddingSmart(Context context, View view) {
        int statusBarHeight = getStatusBarHeight(context);
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        // Only a fixed positive height grows; MATCH_PARENT and WRAP_CONTENT are negative and left
        // alone. E.g. a 150px bar under a 72px status bar becomes 222px tall with 72px more top
        // padding.
        if (lp != null && lp.height > 0) {
            lp.height += statusBarHeight;
            view.setLayoutParams(lp);
        }
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + statusBarHeight,
                view.getPaddingRight(), view.getPaddingBottom());
    }

    private static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // Returns 0 when the system dimen is not found, and the view is then left unchanged.
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
