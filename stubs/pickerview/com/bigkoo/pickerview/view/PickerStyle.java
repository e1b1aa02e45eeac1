// Stand-in for Android-PickerView's shared picker settings: what the builders set and the picker views read.
package com.bigkoo.pickerview.view;

import com.bigkoo.pickerview.listener.CustomListener;

public class PickerStyle {
    public int layoutRes;
    public CustomListener customListener;
    public String titleText = "";
    public int titleColor = 0xFF000000;
    public int bgColor = 0xFFFFFFFF;
    public int dividerColor = 0xFFD5D5D5;
    public int textColorCenter = 0xFF2A2A2A;
    public int contentTextSize = 18;//sp
    public int itemVisibleCount = 7;
    public float lineSpacingMultiplier = 1.6f;
    public boolean alphaGradient;
    public boolean centerLabel;
}
