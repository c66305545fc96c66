// Stand-in for the Baidu location SDK (not served here): receives location fixes from a LocationClient. Written from this project's callers.
package com.baidu.location;

public interface BDLocationListener {
    void onReceiveLocation(BDLocation location);
}
