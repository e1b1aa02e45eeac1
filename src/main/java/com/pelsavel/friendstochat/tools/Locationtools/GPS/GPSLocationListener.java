package com.pelsavel.friendstochat.tools.Locationtools.GPS;

import android.location.Location;
import android.os.Bundle;

/**
 * GPS定位回调
 */
public interface GPSLocationListener {
    // 位置变化
    void UpdateLocation(Location location);

    // 定位状态变化
    void UpdateStatus(String provider, int status, Bundle extras);

    // GPS开关变化: 1 开启, 0 关闭
    void UpdateGPSProviderStatus(int gpsStatus);
}
