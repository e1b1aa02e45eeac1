/*
 * Receives each connectivity change: whether a network is connected, and its type.
 */
package com.pelsavel.friendstochat.tools.networkstate;

public interface NetworkStateListener {
    void onNetworkState(boolean isConnected, NetInfo type);
}
