/*
 * Holds one shared Gson that writes null fields out instead of leaving them out.
 */
package com.unicom.network.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class GsonUtil {

    private static final Gson COMMON_GSON = new GsonBuilder().serializeNulls().create();

    public static Gson getCommonGson() {
        return COMMON_GSON;
    }
}
