// Stand-in for the Baidu map SDK (not served here): base of the option objects that describe an overlay. Written from this project's callers.
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
}
