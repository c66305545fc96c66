/*
 * Response body for the study list request; the activity treats a null list as empty.
 */
package com.unicom.studymodule.module.bean;

import java.io.Serializable;
import java.util.List;

public class StudyRecyclerResp implements Serializable {
    private List<StudyRecyclerBean> list;

    public List<StudyRecyclerBean> getList() {
        return list;
    }

    public void setList(List<StudyRecyclerBean> list) {
        this.list = list;
    }
}
