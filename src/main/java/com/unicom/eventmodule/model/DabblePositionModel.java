/*
 * One facility row of a spot's form, holding a category code, a count kept as text, photo URLs and
 * a selected flag. The constructor stores the given list itself, so later changes made through
 * getImgUrls change that same list.
 */
package com.unicom.eventmodule.model;

import com.unicom.basetool.model.BaseModel;

import java.util.List;

/**
 * 嬉水点设施项
 */
public class DabblePositionModel extends BaseModel {
    private int category;//11 安全警示 22 救生设施 33 安全管理 44 运维机制
    private String categoryName;
    private String unit;
    private String name;
    /**
     * The count is text, so callers convert numbers themselves, for example 0 to "0".
     */
    private String num;
    /**
     * Returned as-is by getImgUrls, and callers clear and refill it in place, so it must be a
     * non-null, modifiable list.
     */
    private List<String> imgUrls;
    private boolean selected;

    public DabblePositionModel(int category, String categoryName, String unit, String name, String num,
                               List<String> imgUrls, boolean selected) {
        this.category = category;
        this.categoryName = categoryName;
        this.unit = unit;
        this.name = name;
        this.num = num;
        this.imgUrls = imgUrls;
        this.selected = selected;
    }

    public int getCategory() {
        return category;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public List<String> getImgUrls() {
        return imgUrls;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
