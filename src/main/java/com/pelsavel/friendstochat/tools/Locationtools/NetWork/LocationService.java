/*
 * A started service that asks the network provider for a location, broadcasts it to this app's own
 * receivers as the text of Location.toString() under action "locationAction", and stops itself
 * after the first fix. onStartCommand registers the listener, onLocationChanged sends the
 * broadcast and calls stopSelf, and onDestroy removes the registration.
 */
package com.pelsavel.friendstochat.tools.Locationtools.NetWork;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.IBinder;

/**
 * 网络定位: 得到位置后发送广播 "locationAction", extra "location" 为 Location.toString()
 * (如 "Location[network 31.230416,121.473701 ...]"), 然后停止
 */
public class LocationService extends Service {

    private LocationManager locationManager;

    private final LocationListener listener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            Intent intent = new Intent("locationAction");
            // setPackage limits delivery to receivers in this app.
            intent.setPackage(getPackageName());
            // Only the string form is sent, so a receiver has to read the coordinates back out of
            // text.
            intent.putExtra("location", location.toString());
            sendBroadcast(intent);
            // Stopping leads to onDestroy, which removes the updates.
            stopSelf();
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    @SuppressLint("MissingPermission")
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // Minimum time and distance of 0 ask for a fix as soon as one is available; a repeated
        // start request re-registers the same listener.
        locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0, listener);
        // NOT_STICKY: if the process is killed before a fix arrives, the system does not restart
        // the service.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        // The null check covers a service destroyed before onStartCommand ever ran.
        if (locationManager != null) {
            locationManager.removeUpdates(listener);
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means binding is refused; the service works only when started.
        return null;
    }
}
