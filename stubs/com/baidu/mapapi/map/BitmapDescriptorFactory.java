// Stand-in for the Baidu map SDK (not served here): makes BitmapDescriptors from resource ids. Written from this project's callers.
package com.baidu.mapapi.map;

public class BitmapDescriptorFactory {
    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(resourceId);
    }
}
