/*
 * Contract for configuring the network layer: an Android context, an optional base URL, and the
 * values for the token, version and origin headers.
 */
package com.unicom.network.open;

import android.content.Context;

public interface NetworkGlobalService {

    void init(Context context);

    void init(Context context, String baseUrl);

    void setToken(String token);

    void setXAccessVersion(String version);

    void setXAccessOrigin(String origin);
}
