/*
 * Stand-in for the Baidu location SDK's client: start() takes the newest last known location from
 * Android's LocationManager over the providers the options allow (network and passive, plus gps
 * when GPS is opened) and delivers it to the registered listeners on the main thread. With no
 * fix yet it delivers a failure (TypeCriteriaException, no coordinates), then asks those
 * providers for one update and delivers the first that comes. Without location permission it
 * delivers nothing. stop() drops a pending request.
 */
package com.baidu.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class LocationClient {

    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> listeners = new CopyOnWriteArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private volatile boolean started;
    private LocationListener pending;

    public LocationClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        if (listener != null) {
            listeners.add(listener);
        }
    }

    public void setLocOption(LocationClientOption option) {
        if (option != null) {
            this.option = option;
        }
    }

    /**
     * Unlike the Baidu SDK, which works out fixes in its own location service and reports them in
     * the coordinate type set in the options, this stub only passes on Android's last known
     * location or one Android update, always in Android's own coordinates.
     */
    public void start() {
        started = true;
        final LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (lm == null) {
            return;
        }
        List<String> providers = allowedProviders(lm);
        try {
            Location newest = null;
            for (String provider : providers) {
                if (!lm.isProviderEnabled(provider)) {
                    continue;
                }
                Location l = lm.getLastKnownLocation(provider);
                if (l != null && (newest == null || l.getTime() > newest.getTime())) {
                    newest = l;
                }
            }
            if (newest != null) {
                post(new BDLocation(newest));
                return;
            }
            post(new BDLocation(BDLocation.TypeCriteriaException));
            requestOne(lm, providers);
        } catch (SecurityException e) {
            // No location permission: nothing to deliver.
        }
    }

    public void stop() {
        started = false;
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        cancelPending(lm);
    }

    private List<String> allowedProviders(LocationManager lm) {
        List<String> wanted = new ArrayList<>();
        LocationClientOption.LocationMode mode = option.mode;
        if (mode == LocationClientOption.LocationMode.Device_Sensors
                || (mode == LocationClientOption.LocationMode.Hight_Accuracy && option.openGps)) {
            wanted.add(LocationManager.GPS_PROVIDER);
        }
        if (mode != LocationClientOption.LocationMode.Device_Sensors) {
            wanted.add(LocationManager.NETWORK_PROVIDER);
            wanted.add(LocationManager.PASSIVE_PROVIDER);
        }
        wanted.retainAll(lm.getAllProviders());
        return wanted;
    }

    private synchronized void requestOne(final LocationManager lm, List<String> providers) {
        cancelPending(lm);
        final LocationListener listener = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                if (pending != this) {
                    return;
                }
                cancelPending(lm);
                deliver(new BDLocation(location));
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
        pending = listener;
        for (String provider : providers) {
            try {
                lm.requestLocationUpdates(provider, 0L, 0f, listener, Looper.getMainLooper());
            } catch (IllegalArgumentException e) {
                // The provider went away meanwhile: the others may still answer.
            }
        }
    }

    private synchronized void cancelPending(LocationManager lm) {
        if (pending != null && lm != null) {
            try {
                lm.removeUpdates(pending);
            } catch (SecurityException e) {
                // Nothing was registered without permission.
            }
        }
        pending = null;
    }

    private void post(final BDLocation bd) {
        main.post(new Runnable() {
            @Override
            public void run() {
                deliver(bd);
            }
        });
    }

    private void deliver(BDLocation bd) {
        if (!started) {
            return;
        }
        for (BDAbstractLocationListener listener : listeners) {
            listener.onReceiveLocation(bd);
        }
    }
}
