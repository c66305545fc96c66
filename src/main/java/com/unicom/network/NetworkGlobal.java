/*
 * Static process-wide holders for the context, token and access version and origin.
 */
package com.unicom.network;

import android.content.Context;

public class NetworkGlobal {

    public static Context context;

    public static String token = "";

    public static String xAccessVersion;
    public static String xAccessOrigin;
}
