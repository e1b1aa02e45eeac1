// Stand-in for Android-PickerView's listener.CustomListener: hands over the inflated custom top layout so its buttons can be wired.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
