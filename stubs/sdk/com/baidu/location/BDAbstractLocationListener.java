/*
 * Stand-in for the Baidu location SDK's listener: LocationClient (the stand-in) calls
 * onReceiveLocation on the main thread with each fix it delivers.
 */
package com.baidu.location;

public abstract class BDAbstractLocationListener {
    public abstract void onReceiveLocation(BDLocation location);
}
