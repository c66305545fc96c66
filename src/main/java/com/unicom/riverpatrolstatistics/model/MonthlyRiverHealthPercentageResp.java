/*
 * Pairs a label with a double value in public fields, read and written without accessors.
 */
package com.unicom.riverpatrolstatistics.model;

import java.io.Serializable;

/**
 * 月度河湖健康构成
 */

public class MonthlyRiverHealthPercentageResp implements Serializable {
    public String label;
    public double data;
}
