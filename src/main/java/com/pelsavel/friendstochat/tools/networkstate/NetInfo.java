package com.pelsavel.friendstochat.tools.networkstate;

/**
 * 网络类型: WIFI, CMNET(移动数据), CMWAP(移动WAP), NONENET(无网络)
 */
public class NetInfo {
    public String networkType;

    public NetInfo(String networkType) {
        this.networkType = networkType;
    }
}
