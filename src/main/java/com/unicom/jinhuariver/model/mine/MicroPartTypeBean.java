/*
 * Code and name pair for one small-water-body type. The code here is a string, unlike the numeric
 * code in RegionCodeBean.
 */
package com.unicom.jinhuariver.model.mine;

import java.io.Serializable;

/**
 * 小微水体类型
 */
public class MicroPartTypeBean implements Serializable {

    private String code;
    private String name;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
