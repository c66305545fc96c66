/*
 * Builds the request parameters as string maps and hands them to the shared API service. The
 * service reports back through the given listener, and the reply is parsed as the given class.
 */
package com.unicom.studymodule.network;

import com.unicom.basetool.model.BaseModel;
import com.unicom.commonui.util.NetworkServiceUtil;
import com.unicom.network.open.listener.GWResponseListener;
import com.unicom.studymodule.module.bean.StudyRecyclerResp;

import java.util.HashMap;

public class StudyApiManager {

    /**
     * 获取学习园地列表
     */
    public static void getStudyList(GWResponseListener listener, int page, int pageSize) {
        HashMap<String, String> map = new HashMap<>();
        // Numbers are sent as strings, so page 1 with pageSize 10 becomes page=1 and pageSize=10.
        map.put("page", "" + page);
        map.put("pageSize", "" + pageSize);
        NetworkServiceUtil.getInstance().getApiService().commonGet(listener, map, StudyRecyclerResp.class,
                StudyApiPath.GET_STUDY_RECYCLER);
    }

    /**
     * 学习打卡
     */
    public static void postCheckIn(GWResponseListener listener, long id) {
        HashMap<String, String> map = new HashMap<>();
        // The id is sent as the articleId form field, and the reply is parsed as a BaseModel.
        map.put("articleId", "" + id);
        NetworkServiceUtil.getInstance().getApiService().commonPostForm(listener, map, BaseModel.class,
                StudyApiPath.POST_STUDY_CHECK_IN);
    }
}
