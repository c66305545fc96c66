/*
 * Holds a progress pair as two floats, where and destination; any ratio between them is left to
 * callers, including the case where destination is 0.
 */
package com.unicom.riverpatrolstatistics.model;

import java.io.Serializable;

/**
 * 巡查进度
 */

public class PatrolProgress implements Serializable {
    private float where;
    private float destination;

    public float getDestination() {
        return destination;
    }

    public void setDestination(float destination) {
        this.destination = destination;
    }

    public float getWhere() {
        return where;
    }

    public void setWhere(float where) {
        this.where = where;
    }
}
