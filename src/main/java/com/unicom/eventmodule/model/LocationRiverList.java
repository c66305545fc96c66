/*
 * Reach list response nested as data, then list, then one item per reach. Each item holds its
 * chief, the number of reported spots and a flag for reaches not yet surveyed.
 */
package com.unicom.eventmodule.model;

import com.unicom.commonui.model.BaseResp;

import java.io.Serializable;
import java.util.List;

/**
 * 河段列表
 */
public class LocationRiverList extends BaseResp {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Both nested types implement Serializable, so the whole data or a single item can be passed
     * wherever Serializable is required, such as intent extras.
     */
    public static class DataBean implements Serializable {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean implements Serializable {
            private int id;
            private String name;
            private String chiefName;
            private int dabblePlaceNum;//上报嬉水点数量
            private boolean needCheck;//是否未摸排

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getChiefName() {
                return chiefName;
            }

            public int getDabblePlaceNum() {
                return dabblePlaceNum;
            }

            public boolean isNeedCheck() {
                return needCheck;
            }
        }
    }
}
