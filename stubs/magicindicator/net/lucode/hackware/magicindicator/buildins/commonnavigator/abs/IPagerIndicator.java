// Stand-in for MagicIndicator's IPagerIndicator: a View drawn over the titles that follows the pager.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.graphics.Rect;

import java.util.List;

public interface IPagerIndicator {

    /** The bounds of each title, in the indicator's own coordinates. */
    void setTitlePositions(List<Rect> positions);

    void onPageScrolled(int position, float positionOffset);
}
