/*
 * Response model for the news list, with each entry carrying an id, a title, a release time and an
 * image URL.
 */
package com.unicom.commonui.model;

import com.unicom.basetool.model.BaseModel;

import java.util.List;

/**
 * 动态列表
 */
public class DynamicListDTO extends BaseModel {

    public List<DynamicDTO> list;

    public static class DynamicDTO extends BaseModel {
        public long publishId; // 公告id
        public String title;
        public String releaseTime;
        public String img;
    }
}
