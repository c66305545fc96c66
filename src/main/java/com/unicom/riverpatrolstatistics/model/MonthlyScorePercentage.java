/*
 * Monthly breakdown of the assessment score for a pie chart: a list of components, each carrying
 * only a percentage.
 */
package com.unicom.riverpatrolstatistics.model;

import com.unicom.basetool.model.BaseModel;

import java.io.Serializable;
import java.util.List;

/**
 * 月聚合考评得分构成（饼图）
 */
public class MonthlyScorePercentage extends BaseModel {
    private List<ComponentsBean> components;

    public List<ComponentsBean> getComponents() {
        return components;
    }

    public void setComponents(List<ComponentsBean> components) {
        this.components = components;
    }

    /**
     * Static nested, so Gson can create it without an outer instance.
     */
    public static class ComponentsBean implements Serializable {
        /**
         * Nothing here checks that the components' percentages add up to a whole.
         */
        private double percentage;

        public double getPercentage() {
            return percentage;
        }

        public void setPercentage(double percentage) {
            this.percentage = percentage;
        }
    }
}
