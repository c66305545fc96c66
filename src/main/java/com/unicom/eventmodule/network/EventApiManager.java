/*
 * Static request helpers that turn their arguments into a parameter map and hand it, with a
 * response class and a relative path, to the shared API service obtained from NetworkServiceUtil.
 * No state is kept between calls: each method builds a fresh map and returns void, so the outcome
 * reaches the caller only through the GWResponseListener it passes in. The event actions and the
 * dabble check go through commonPostForm, the list and detail queries through commonGet, and
 * adding or updating a dabble place through commonPost with an untyped map whose values keep their
 * own types.
 */
package com.unicom.eventmodule.network;

import com.unicom.basetool.model.BaseModel;
import com.unicom.commonui.util.NetworkServiceUtil;
import com.unicom.eventmodule.model.DabbleAddRequest;
import com.unicom.eventmodule.model.DabbleDetailModel;
import com.unicom.eventmodule.model.DabbleDetailRequest;
import com.unicom.eventmodule.model.DabblePositionResp;
import com.unicom.eventmodule.model.LocationRiverList;
import com.unicom.network.open.listener.GWResponseListener;

import java.util.HashMap;
import java.util.Map;

/**
 * 应用服务请求
 */
public class EventApiManager {

    /**
     * 催办
     *
     * @param listener
     * @param event_id
     */
    public static void urge(GWResponseListener listener, String event_id, String targer_id) {
        // Each call builds its own map, so concurrent calls share no parameters; the key strings
        // are sent exactly as written, including "targer_id", so renaming a key changes what the
        // endpoint receives.
        Map<String, String> map = new HashMap();
        map.put("event_id", event_id);
        map.put("targer_id", targer_id);
        // BaseModel is the class the response is parsed into; tag, supervise and feedback use the
        // same class.
        NetworkServiceUtil.getInstance().getApiService().commonPostForm(listener, map, BaseModel.class, "apievent/urge");
    }

    /**
     * 标记
     *
     * @param listener
     * @param event_id
     * @param content
     */
    public static void tag(GWResponseListener listener, String event_id, String content) {
        // A null content is stored as a null value, which HashMap accepts, so no exception is
        // raised while building the map.
        Map<String, String> map = new HashMap();
        map.put("event_id", event_id);
        map.put("content", content);
        NetworkServiceUtil.getInstance().getApiService().commonPostForm(listener, map, BaseModel.class, "apievent/tag");
    }

    /**
     * 督查
     *
     * @param listener
     * @param event_id
     * @param target_id
     * @param target_type
     * @param content
     * @param theme
     */
    public static void supervise(GWResponseListener listener, String event_id, String target_id, int target_type, String content, String theme) {
        // Five keys are sent: the event, the target and its type, plus the text and theme of the
        // supervision.
        Map<String, String> map = new HashMap();
        map.put("event_id", event_id);
        map.put("target_id", target_id);
        // The map holds only strings, so the int type is turned into text by concatenation; for
        // example 2 becomes "2".
        map.put("target_type", target_type + "");
        map.put("content", content);
        map.put("theme", theme);
        NetworkServiceUtil.getInstance().getApiService().commonPostForm(listener, map, BaseModel.class, "apievent/supervise");
    }

    /**
     * 回复督办
     *
     * @param listener
     * @param supervise_id
     * @param content
     */
    public static void feedback(GWResponseListener listener, String supervise_id, String content) {
        // Keyed by supervise_id rather than event_id, so the caller needs the id of the
        // supervision being answered, not of the event.
        Map<String, String> map = new HashMap();
        map.put("supervise_id", supervise_id);
        map.put("content", content);
        NetworkServiceUtil.getInstance().getApiService().commonPostForm(listener, map, BaseModel.class, "apievent/feedback");
    }


    /**
     * Paged river-reach search: page 1 with size 20 is sent as "1" and "20", the keyword is sent
     * as reachOrChiefName so one value matches either field, and the region code is sent as
     * regionCode.
     */
    public static void locationRiver(GWResponseListener listener, int pageIndex, int pageSize, String keyWord, String maxCityCode) {
        HashMap<String, String> map = new HashMap();
        map.put("page", pageIndex + "");
        map.put("pageSize", pageSize + "");
        map.put("reachOrChiefName", keyWord);
        map.put("regionCode", maxCityCode);
        // Parsed as the nested LocationRiverList.DataBean, not as LocationRiverResp, whose data
        // field holds a whole LocationRiverList.
        NetworkServiceUtil.getInstance().getApiService().commonGet(listener, map, LocationRiverList.DataBean.class, "apipatrol/patrolRiver/findReachList");
    }

    /**
     * 查询重点部位信息
     *
     * @param listener
     * @param reachId
     * @param pageIndex
     * @param pageSize
     */
    public static void dabblePosition(GWResponseListener listener, String reachId, int pageIndex, int pageSize) {
        // Same paging conversion as locationRiver, filtered by a single reachId instead of a
        // keyword and region.
        HashMap<String, String> map = new HashMap();
        map.put("page", pageIndex + "");
        map.put("pageSize", pageSize + "");
        map.put("reachId", reachId);
        // The list arrives parsed as DabblePositionResp.DataBean.
        NetworkServiceUtil.getInstance().getApiService().commonGet(listener, map, DabblePositionResp.DataBean.class, "apievent/dabblePlace/app/getDabblePlaceList");
    }

    /**
     * 校验当前重点部位
     *
     * @param listener
     * @param reachId
     */
    public static void dabbleCheck(GWResponseListener listener, String reachId) {
        // Posts only the reach id as a form field and expects the answer as a plain String, so the
        // caller reads the check result from that text.
        HashMap<String, String> map = new HashMap();
        map.put("reachId", reachId);
        NetworkServiceUtil.getInstance().getApiService().commonPostForm(listener, map, String.class, "apievent/dabblePlace/app/checkDabblePlace");
    }

    /**
     * 添加重点部位
     *
     * @param listener
     */
    public static void dabblePositionAdd(GWResponseListener listener, DabbleAddRequest dabbleAddRequest) {
        // An untyped HashMap lets values keep the types the request getters return, such as the
        // boolean from isBusinessStatus, instead of being turned into strings; the map then goes
        // to commonPost rather than commonPostForm.
        HashMap map = new HashMap();
        // Facility keys come in pairs, a current count ending in NumNow and its photos ending in
        // Photos; each group starting with other also sends a Name key.
        map.put("broadcastNumNow", dabbleAddRequest.getBroadcastNumNow());
        map.put("broadcastPhotos", dabbleAddRequest.getBroadcastPhotos());
        map.put("businessRegimeNumNow", dabbleAddRequest.getBusinessRegimeNumNow());
        map.put("businessRegimePhotos", dabbleAddRequest.getBusinessRegimePhotos());
        map.put("businessStatus", dabbleAddRequest.isBusinessStatus());
        map.put("description", dabbleAddRequest.getDescription());
        map.put("droneNumNow", dabbleAddRequest.getDroneNumNow());
        map.put("dronePhotos", dabbleAddRequest.getDronePhotos());
        // Latitude and longitude are separate keys taken from separate getters, so both must be
        // set on the request for a complete position.
        map.put("latitude", dabbleAddRequest.getLatitude());
        map.put("lifebuoyNumNow", dabbleAddRequest.getLifebuoyNumNow());
        map.put("lifebuoyPhotos", dabbleAddRequest.getLifebuoyPhotos());
        map.put("lifelineNumNow", dabbleAddRequest.getLifelineNumNow());
        map.put("lifelinePhotos", dabbleAddRequest.getLifelinePhotos());
        map.put("lifepoleNumNow", dabbleAddRequest.getLifepoleNumNow());
        map.put("lifepolePhotos", dabbleAddRequest.getLifepolePhotos());
        map.put("liferaftNumNow", dabbleAddRequest.getLiferaftNumNow());
        map.put("liferaftPhotos", dabbleAddRequest.getLiferaftPhotos());
        map.put("lifesuitNumNow", dabbleAddRequest.getLifesuitNumNow());
        map.put("lifesuitPhotos", dabbleAddRequest.getLifesuitPhotos());
        map.put("longitude", dabbleAddRequest.getLongitude());
        map.put("managementRegimeNumNow", dabbleAddRequest.getManagementRegimeNumNow());
        map.put("managementRegimePhotos", dabbleAddRequest.getManagementRegimePhotos());
        map.put("name", dabbleAddRequest.getName());
        map.put("otherLifesavingFacilitiesName", dabbleAddRequest.getOtherLifesavingFacilitiesName());
        map.put("otherLifesavingFacilitiesNumNow", dabbleAddRequest.getOtherLifesavingFacilitiesNumNow());
        map.put("otherLifesavingFacilitiesPhotos", dabbleAddRequest.getOtherLifesavingFacilitiesPhotos());
        map.put("otherManagementFacilitiesName", dabbleAddRequest.getOtherManagementFacilitiesName());
        map.put("otherManagementFacilitiesNumNow", dabbleAddRequest.getOtherManagementFacilitiesNumNow());
        map.put("otherManagementFacilitiesPhotos", dabbleAddRequest.getOtherManagementFacilitiesPhotos());
        map.put("otherRegimesName", dabbleAddRequest.getOtherRegimesName());
        map.put("otherRegimesNumNow", dabbleAddRequest.getOtherRegimesNumNow());
        map.put("otherRegimesPhotos", dabbleAddRequest.getOtherRegimesPhotos());
        map.put("otherWarningName", dabbleAddRequest.getOtherWarningName());
        map.put("otherWarningNumNow", dabbleAddRequest.getOtherWarningNumNow());
        map.put("otherWarningPhotos", dabbleAddRequest.getOtherWarningPhotos());
        map.put("photos", dabbleAddRequest.getPhotos());
        // placeType and sizeType are passed through as the request holds them, with no conversion
        // here.
        map.put("placeType", dabbleAddRequest.getPlaceType());
        map.put("reachId", dabbleAddRequest.getReachId());
        map.put("reachName", dabbleAddRequest.getReachName());
        map.put("safetyWarningBoardNumNow", dabbleAddRequest.getSafetyWarningBoardNumNow());
        map.put("safetyWarningBoardPhotos", dabbleAddRequest.getSafetyWarningBoardPhotos());
        map.put("sizeType", dabbleAddRequest.getSizeType());
        map.put("videoSurveillanceNumNow", dabbleAddRequest.getVideoSurveillanceNumNow());
        map.put("videoSurveillancePhotos", dabbleAddRequest.getVideoSurveillancePhotos());
        map.put("warningSignNumNow", dabbleAddRequest.getWarningSignNumNow());
        map.put("warningSignPhotos", dabbleAddRequest.getWarningSignPhotos());
        map.put("warningVoiceSystemNumNow", dabbleAddRequest.getWarningVoiceSystemNumNow());
        map.put("warningVoiceSystemPhotos", dabbleAddRequest.getWarningVoiceSystemPhotos());
        // No id key is sent, which is the only difference in keys from changeDabble; the response
        // is parsed as a String.
        NetworkServiceUtil.getInstance().getApiService().commonPost(listener, map, String.class, "apievent/dabblePlace/addDabblePlace");
    }

    /**
     * 重点部位详情查询
     *
     * @param listener
     * @param dabbleDetailRequest
     */
    public static void dabbleDetail(GWResponseListener listener, DabbleDetailRequest dabbleDetailRequest) {
        // Only one key is sent; String.valueOf turns the id into text, so an id of 15 becomes
        // "15".
        HashMap map = new HashMap();
        map.put("id", String.valueOf(dabbleDetailRequest.getId()));
        // The detail arrives parsed as DabbleDetailModel.DataBean.
        NetworkServiceUtil.getInstance().getApiService().commonGet(listener, map, DabbleDetailModel.DataBean.class, "apievent/dabblePlace/app/getDabblePlaceDetail");
    }

    /**
     * 重点部位调整
     *
     * @param listener
     * @param dabbleAddRequest
     */
    public static void changeDabble(GWResponseListener listener, DabbleAddRequest dabbleAddRequest) {
        // Builds the same keys as dabblePositionAdd plus id and posts them to the update path; the
        // two key lists are written out separately, so a key added to one is not sent by the
        // other.
        HashMap map = new HashMap();
        // The id is the only key dabblePositionAdd does not send, and it tells the update path
        // which existing place the values belong to.
        map.put("id", dabbleAddRequest.getId());
        map.put("broadcastNumNow", dabbleAddRequest.getBroadcastNumNow());
        map.put("broadcastPhotos", dabbleAddRequest.getBroadcastPhotos());
        map.put("businessRegimeNumNow", dabbleAddRequest.getBusinessRegimeNumNow());
        map.put("businessRegimePhotos", dabbleAddRequest.getBusinessRegimePhotos());
        map.put("businessStatus", dabbleAddRequest.isBusinessStatus());
        map.put("description", dabbleAddRequest.getDescription());
        map.put("droneNumNow", dabbleAddRequest.getDroneNumNow());
        map.put("dronePhotos", dabbleAddRequest.getDronePhotos());
        map.put("latitude", dabbleAddRequest.getLatitude());
        map.put("lifebuoyNumNow", dabbleAddRequest.getLifebuoyNumNow());
        map.put("lifebuoyPhotos", dabbleAddRequest.getLifebuoyPhotos());
        map.put("lifelineNumNow", dabbleAddRequest.getLifelineNumNow());
        map.put("lifelinePhotos", dabbleAddRequest.getLifelinePhotos());
        map.put("lifepoleNumNow", dabbleAddRequest.getLifepoleNumNow());
        map.put("lifepolePhotos", dabbleAddRequest.getLifepolePhotos());
        map.put("liferaftNumNow", dabbleAddRequest.getLiferaftNumNow());
        map.put("liferaftPhotos", dabbleAddRequest.getLiferaftPhotos());
        map.put("lifesuitNumNow", dabbleAddRequest.getLifesuitNumNow());
        map.put("lifesuitPhotos", dabbleAddRequest.getLifesuitPhotos());
        map.put("longitude", dabbleAddRequest.getLongitude());
        map.put("managementRegimeNumNow", dabbleAddRequest.getManagementRegimeNumNow());
        map.put("managementRegimePhotos", dabbleAddRequest.getManagementRegimePhotos());
        map.put("name", dabbleAddRequest.getName());
        map.put("otherLifesavingFacilitiesName", dabbleAddRequest.getOtherLifesavingFacilitiesName());
        map.put("otherLifesavingFacilitiesNumNow", dabbleAddRequest.getOtherLifesavingFacilitiesNumNow());
        map.put("otherLifesavingFacilitiesPhotos", dabbleAddRequest.getOtherLifesavingFacilitiesPhotos());
        map.put("otherManagementFacilitiesName", dabbleAddRequest.getOtherManagementFacilitiesName());
        map.put("otherManagementFacilitiesNumNow", dabbleAddRequest.getOtherManagementFacilitiesNumNow());
        map.put("otherManagementFacilitiesPhotos", dabbleAddRequest.getOtherManagementFacilitiesPhotos());
        map.put("otherRegimesName", dabbleAddRequest.getOtherRegimesName());
        map.put("otherRegimesNumNow", dabbleAddRequest.getOtherRegimesNumNow());
        map.put("otherRegimesPhotos", dabbleAddRequest.getOtherRegimesPhotos());
        map.put("otherWarningName", dabbleAddRequest.getOtherWarningName());
        map.put("otherWarningNumNow", dabbleAddRequest.getOtherWarningNumNow());
        map.put("otherWarningPhotos", dabbleAddRequest.getOtherWarningPhotos());
        map.put("photos", dabbleAddRequest.getPhotos());
        map.put("placeType", dabbleAddRequest.getPlaceType());
        map.put("reachId", dabbleAddRequest.getReachId());
        map.put("reachName", dabbleAddRequest.getReachName());
        map.put("safetyWarningBoardNumNow", dabbleAddRequest.getSafetyWarningBoardNumNow());
        map.put("safetyWarningBoardPhotos", dabbleAddRequest.getSafetyWarningBoardPhotos());
        map.put("sizeType", dabbleAddRequest.getSizeType());
        map.put("videoSurveillanceNumNow", dabbleAddRequest.getVideoSurveillanceNumNow());
        map.put("videoSurveillancePhotos", dabbleAddRequest.getVideoSurveillancePhotos());
        map.put("warningSignNumNow", dabbleAddRequest.getWarningSignNumNow());
        map.put("warningSignPhotos", dabbleAddRequest.getWarningSignPhotos());
        map.put("warningVoiceSystemNumNow", dabbleAddRequest.getWarningVoiceSystemNumNow());
        map.put("warningVoiceSystemPhotos", dabbleAddRequest.getWarningVoiceSystemPhotos());
        // Like the add call, the response is parsed as a String and reaches the caller only
        // through the listener.
        NetworkServiceUtil.getInstance().getApiService().commonPost(listener, map, String.class, "apievent/dabblePlace/updateDabblePlace");
    }

}
