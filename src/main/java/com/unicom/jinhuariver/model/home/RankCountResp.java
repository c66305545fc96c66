package com.unicom.jinhuariver.model.home;

import java.io.Serializable;

/**
 * Holds two values, base and rank. Both are 0 on a new instance.
 */
public class RankCountResp implements Serializable {
    public int base;
    public int rank;
}
