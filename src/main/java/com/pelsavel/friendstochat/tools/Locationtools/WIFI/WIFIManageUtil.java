/*
 * Returns the network provider's cached last location without asking for a new one, so the result
 * can be old or null.
 */
package com.pelsavel.friendstochat.tools.Locationtools.WIFI;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

/**
 * WIFI下的定位
 */
public class WIFIManageUtil {

    /**
     * 网络(WIFI)定位最近一次得到的位置, 没有时为null
     */
    @SuppressLint("MissingPermission")
    public static Location getCurrentLocationWifi(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
    }
}
