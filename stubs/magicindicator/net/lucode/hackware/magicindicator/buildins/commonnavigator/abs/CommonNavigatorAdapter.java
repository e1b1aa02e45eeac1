// Stand-in for MagicIndicator's CommonNavigatorAdapter: makes the titles and the indicator of a CommonNavigator.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.content.Context;

public abstract class CommonNavigatorAdapter {

    public abstract int getCount();

    /** Must return a View. */
    public abstract IPagerTitleView getTitleView(Context context, int index);

    /** Must return a View, or null for none. */
    public abstract IPagerIndicator getIndicator(Context context);
}
