// Stand-in for the Baidu map SDK (not served here): an icon, kept as the resource id it was made from. Written from this project's callers.
package com.baidu.mapapi.map;

public class BitmapDescriptor {
    BitmapDescriptor(int resourceId) {
    }
}
