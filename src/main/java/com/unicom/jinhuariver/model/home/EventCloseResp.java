package com.unicom.jinhuariver.model.home;

import java.io.Serializable;

/**
 * Holds two counts, unclose and close. Both are 0 until set.
 */
public class EventCloseResp implements Serializable {
    private int unclose;
    private int close;

    public int getUnclose() {
        return unclose;
    }

    public void setUnclose(int unclose) {
        this.unclose = unclose;
    }

    public int getClose() {
        return close;
    }

    public void setClose(int close) {
        this.close = close;
    }
}
