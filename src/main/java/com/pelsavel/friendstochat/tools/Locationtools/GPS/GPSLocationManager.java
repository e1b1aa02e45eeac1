/*
 * Wraps the system LocationManager as one shared instance that streams GPS fixes to one
 * GPSLocationListener at a time. start stores the listener, hands it the last known GPS fix at
 * once if there is one, then registers the fixed inner listener for updates. That inner listener
 * forwards every system callback to the stored one, turning provider on and off into 1 and 0. stop
 * unregisters and clears the stored listener, so callbacks run only between start and stop.
 */
package com.pelsavel.friendstochat.tools.Locationtools.GPS;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

/**
 * GPS定位(需已授予定位权限)
 */
public class GPSLocationManager {

    /**
     * Created lazily and never reset; the first activity passed in only supplies the application
     * context, and later calls ignore their argument.
     */
    private static GPSLocationManager instance;

    private final LocationManager locationManager;
    private GPSLocationListener gpsLocationListener;

    /**
     * A single fixed object, so removeUpdates in stop finds the same registration made in start.
     */
    private final LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            gpsLocationListener.UpdateLocation(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
            gpsLocationListener.UpdateStatus(provider, status, extras);
        }

        @Override
        public void onProviderEnabled(String provider) {
            gpsLocationListener.UpdateGPSProviderStatus(1);
        }

        @Override
        public void onProviderDisabled(String provider) {
            gpsLocationListener.UpdateGPSProviderStatus(0);
        }
    };

    private GPSLocationManager(Activity activity) {
        locationManager = (LocationManager) activity.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
    }

    public static GPSLocationManager getInstances(Activity activity) {
        if (instance == null) {
            instance = new GPSLocationManager(activity);
        }
        return instance;
    }

    /**
     * 开始定位, 位置每秒更新
     */
    @SuppressLint("MissingPermission")
    public void start(GPSLocationListener listener) {
        gpsLocationListener = listener;
        // Delivered before registering so the caller gets a position at once instead of waiting
        // for the first new fix.
        Location last = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        if (last != null) {
            listener.UpdateLocation(last);
        }
        // Asks for updates about every 1000 ms with a 0 m minimum distance, so fixes arrive even
        // when the device does not move; calling start again replaces the stored listener and
        // reuses the same registration.
        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000, 0, locationListener);
    }

    /**
     * 停止定位, 放开start给的监听
     */
    public void stop() {
        locationManager.removeUpdates(locationListener);
        gpsLocationListener = null;
    }
}
