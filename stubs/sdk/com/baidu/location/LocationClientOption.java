/*
 * Stand-in for the Baidu location SDK's client options. LocationClient (the stand-in) uses the
 * mode and the GPS switch to choose Android location providers; the other settings are accepted
 * and have no effect.
 */
package com.baidu.location;

public class LocationClientOption {

    public enum LocationMode {
        /** Satellites (when GPS is opened) and network. */
        Hight_Accuracy,
        /** Network only. */
        Battery_Saving,
        /** Satellites only. */
        Device_Sensors
    }

    LocationMode mode = LocationMode.Hight_Accuracy;
    boolean openGps;

    public void setLocationMode(LocationMode mode) {
        this.mode = mode;
    }

    public void setOpenGps(boolean openGps) {
        this.openGps = openGps;
    }

    /** No effect: fixes come in Android's coordinates (see BDLocation.getCoorType). */
    public void setCoorType(String coorType) {
    }

    /** No effect: one fix is delivered per start(). */
    public void setLocationNotify(boolean locationNotify) {
    }

    /** No effect: there is no location service process. */
    public void setIgnoreKillProcess(boolean ignoreKillProcess) {
    }

    /** No effect: no crash reports are collected. */
    public void SetIgnoreCacheException(boolean ignoreCacheException) {
    }

    /** No effect: no Wi-Fi scans are made. */
    public void setWifiCacheTimeOut(int wifiCacheTimeOut) {
    }

    /** No effect: fixes from test providers are delivered like any other. */
    public void setEnableSimulateGps(boolean enableSimulateGps) {
    }
}
