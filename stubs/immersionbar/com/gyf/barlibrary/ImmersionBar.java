// Stand-in for ImmersionBar 2 (com.gyf.barlibrary): sets the status bar colour of an Activity.
package com.gyf.barlibrary;

import android.app.Activity;
import android.support.v4.content.ContextCompat;

public class ImmersionBar {

    private final Activity mActivity;
    private int mStatusBarColorRes;

    private ImmersionBar(Activity activity) {
        mActivity = activity;
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity);
    }

    /** colorRes: a colour resource id, as the callers pass (R.color.*). */
    public ImmersionBar statusBarColor(int colorRes) {
        mStatusBarColorRes = colorRes;
        return this;
    }

    public void init() {
        mActivity.getWindow().setStatusBarColor(ContextCompat.getColor(mActivity, mStatusBarColorRes));
    }
}
