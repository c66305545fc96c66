package com.unicom.taskmodule.bean;

/**
 * 描述 : 数据bean 转换的接口
 */
public interface Transform<T> {
    /**
     * Converts this bean into another type. TaskCountDTO builds a new object on each call.
     */
    public T transform() ;
}
