/*
 * Relative endpoint paths; the activity matches reply urls against GET_STUDY_RECYCLER.
 */
package com.unicom.studymodule.network;

public class StudyApiPath {

    // "学习园地列表"
    public static final String GET_STUDY_RECYCLER = "apijob/learn/list";
    // "学习打卡"
    public static final String POST_STUDY_CHECK_IN = "apijob/learn/checkin";
}
