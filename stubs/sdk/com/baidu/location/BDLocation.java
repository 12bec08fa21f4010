/*
 * Stand-in for the Baidu location SDK's fix: latitude, longitude and accuracy taken from an
 * Android Location, with the coordinate system those values are in (Android's, "wgs84": the
 * stand-in does not convert) and a type telling where the fix came from, or a failure's type.
 */
package com.baidu.location;

import android.location.Location;
import android.location.LocationManager;

public class BDLocation {
    /** Fix from satellites. */
    public static final int TypeGpsLocation = 61;
    /** Fix from a provider other than gps or network (for example passive). */
    public static final int TypeCacheLocation = 65;
    /** Fix from the network. */
    public static final int TypeNetWorkLocation = 161;
    /** No fix: nothing to locate by yet. */
    public static final int TypeCriteriaException = 62;

    private final double latitude;
    private final double longitude;
    private final float radius;
    private final int locType;

    /** A failure of the given type, without coordinates. */
    BDLocation(int locType) {
        latitude = 0;
        longitude = 0;
        radius = 0f;
        this.locType = locType;
    }

    BDLocation(Location location) {
        latitude = location.getLatitude();
        longitude = location.getLongitude();
        radius = location.hasAccuracy() ? location.getAccuracy() : 0f;
        if (LocationManager.GPS_PROVIDER.equals(location.getProvider())) {
            locType = TypeGpsLocation;
        } else if (LocationManager.NETWORK_PROVIDER.equals(location.getProvider())) {
            locType = TypeNetWorkLocation;
        } else {
            locType = TypeCacheLocation;
        }
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /** Accuracy in metres, 0 when unknown. */
    public float getRadius() {
        return radius;
    }

    public String getCoorType() {
        return "wgs84";
    }

    public int getLocType() {
        return locType;
    }
}
