/*
 * Watches connectivity broadcasts and passes each one to a single static listener list. Each
 * registered context gets its own receiver, kept in a map so that unregistering can find it. On
 * every broadcast a receiver classifies the active network and calls each listener. All receivers
 * share the listeners, so with two contexts registered, every change reaches them twice.
 */
package com.pelsavel.friendstochat.tools.networkstate;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 监听网络变化, 通知所有 NetworkStateListener
 */
public class NetworkStateReceiver extends BroadcastReceiver {

    private static final Map<Context, NetworkStateReceiver> receivers = new HashMap<>();
    private static final List<NetworkStateListener> listeners = new ArrayList<>();

    public static void registerNetworkStateReceiver(Context context) {
        NetworkStateReceiver receiver = new NetworkStateReceiver();
        receivers.put(context, receiver);
        context.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public static void unRegisterNetworkStateReceiver(Context context) {
        context.unregisterReceiver(receivers.remove(context));
    }

    public static void addNetworkStateListener(NetworkStateListener listener) {
        listeners.add(listener);
    }

    public static void removeNetworkStateListener(NetworkStateListener listener) {
        listeners.remove(listener);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        boolean connected = info != null && info.isConnected();
        // The default also covers a connected network that is neither Wi-Fi nor mobile, which is
        // reported as connected=true with type NONENET.
        String type = "NONENET";
        if (connected && info.getType() == ConnectivityManager.TYPE_WIFI) {
            type = "WIFI";
        } else if (connected && info.getType() == ConnectivityManager.TYPE_MOBILE) {
            type = "cmwap".equalsIgnoreCase(info.getExtraInfo()) ? "CMWAP" : "CMNET";
        }
        NetInfo netInfo = new NetInfo(type);
        // Iterates a copy so a listener may add or remove listeners from inside its callback.
        for (NetworkStateListener listener : new ArrayList<>(listeners)) {
            listener.onNetworkState(connected, netInfo);
        }
    }
}
