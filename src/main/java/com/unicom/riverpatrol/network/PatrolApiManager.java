/*
 * Static helpers that turn list filters into a string query map and issue a GET through a
 * NetworkApiService. Each call names a fixed response class and passes the given
 * GWResponseListener, which receives the decoded reply. The four supervisor and office methods
 * take the service from the caller, while the "mine" and time methods fetch it from the
 * NetworkServiceUtil singleton. Optional filters are put into the map only when they hold a value,
 * so absent keys mean no filter. Page and pageSize are always sent.
 */
package com.unicom.riverpatrol.network;

import android.text.TextUtils;

import com.unicom.commonui.util.NetworkServiceUtil;
import com.unicom.network.open.NetworkApiService;
import com.unicom.network.open.listener.GWResponseListener;
import com.unicom.riverpatrol.model.LogListData;
import com.unicom.riverpatrol.model.RecordListResp;
import com.unicom.riverpatrol.model.RecordOrLogListResp;

import java.util.HashMap;

public class PatrolApiManager {

    // 获取巡河记录列表（上级领导）
    public static void getLowerPatrolRecordList(NetworkApiService apiService,
                                                GWResponseListener responseListener,
                                                int category,
                                                String yearMouth,
                                                String politicalAreaCode,
                                                int page,
                                                int pageSize,
                                                String searchKey,
                                                Boolean patrolAccounted,
                                                int chiefLevel){
        // Every value is a string, so ints and Booleans are appended to an empty string; for
        // example, category 2 becomes "2".
        HashMap<String, String> queryMap = new HashMap<String, String>();
        queryMap.put("category", category + "");
        // yearMouth is sent under the key cycleTime, and a null or empty value means no cycle
        // filter.
        if (!TextUtils.isEmpty(yearMouth)) {
            queryMap.put("cycleTime", yearMouth);
        }
        if (!TextUtils.isEmpty(politicalAreaCode)) {
            queryMap.put("politicalAreaCode", politicalAreaCode);
        }
        if (!TextUtils.isEmpty(searchKey)) {
            queryMap.put("searchContent", searchKey);
        }
        // A null patrolAccounted leaves this filter off, while true or false is sent as "true" or
        // "false".
        if (patrolAccounted != null) {
            queryMap.put("patrolAccounted", patrolAccounted + "");
        }
        // A chiefLevel of zero or below is omitted, so it is not filtered on; a value of 3 is sent
        // as "3".
        if(chiefLevel > 0) {
            queryMap.put("chiefLevel", chiefLevel + "");
        }
        // Paging values are always sent and are not range-checked here, so 0 or negative numbers
        // pass through unchanged.
        queryMap.put("page", page + "");
        queryMap.put("pageSize", pageSize + "");
        // Supervisor records and logs both decode into RecordOrLogListResp, and only the path
        // differs between the two calls.
        apiService.commonGet(responseListener, queryMap, RecordOrLogListResp.class, PatrolApiPath.GET_LOWER_PATROL_RECORD_PATH);
    }

    // 获取巡河日志列表（上级领导）
    public static void getLowerLogList(NetworkApiService apiService,
                                                GWResponseListener responseListener,
                                                int category,
                                                String yearMouth,
                                                String politicalAreaCode,
                                                int page,
                                                int pageSize,
                                                String searchKey,
                                                Boolean patrolAccounted,
                                                int chiefLevel) {
        // Builds exactly the same query as getLowerPatrolRecordList, including the optional
        // patrolAccounted and chiefLevel filters, and sends it to the supervisor log path.
        HashMap<String, String> queryMap = new HashMap<String, String>();
        queryMap.put("category", category + "");
        if (!TextUtils.isEmpty(yearMouth)) {
            queryMap.put("cycleTime", yearMouth);
        }
        if (!TextUtils.isEmpty(politicalAreaCode)) {
            queryMap.put("politicalAreaCode", politicalAreaCode);
        }
        if (!TextUtils.isEmpty(searchKey)) {
            queryMap.put("searchContent", searchKey);
        }
        if(patrolAccounted != null){
            queryMap.put("patrolAccounted", patrolAccounted + "");
        }
        if(chiefLevel > 0) {
            queryMap.put("chiefLevel", chiefLevel + "");
        }
        queryMap.put("page", page + "");
        queryMap.put("pageSize", pageSize + "");
        apiService.commonGet(responseListener, queryMap, RecordOrLogListResp.class, PatrolApiPath.GET_LOWER_LOG_PATH);
    }

    // 获取巡河记录列表（河长办）
    public static void getManagerPatrolRecordList(NetworkApiService apiService,
                                                GWResponseListener responseListener,
                                                int category,
                                                String yearMouth,
                                                String politicalAreaCode,
                                                String riverId,
                                                int page,
                                                int pageSize,
                                                String searchKey){
        // The office variant has no patrolAccounted or chiefLevel filter and takes an optional
        // riverId filter instead.
        HashMap<String, String> queryMap = new HashMap<String, String>();
        queryMap.put("category", category + "");
        if (!TextUtils.isEmpty(yearMouth)) {
            queryMap.put("cycleTime", yearMouth);
        }
        if (!TextUtils.isEmpty(politicalAreaCode)) {
            queryMap.put("politicalAreaCode", politicalAreaCode);
        }
        if (!TextUtils.isEmpty(searchKey)) {
            queryMap.put("searchContent", searchKey);
        }
        // A null or empty riverId means the list is not narrowed to one river.
        if (!TextUtils.isEmpty(riverId)) {
            queryMap.put("riverId", riverId);
        }
        queryMap.put("page", page + "");
        queryMap.put("pageSize", pageSize + "");
        apiService.commonGet(responseListener, queryMap, RecordOrLogListResp.class, PatrolApiPath.GET_MANAGER_PATROL_RECORD_LIST);
    }

    // 获取巡河日志列表（河长办）
    public static void getManagerLogList(NetworkApiService apiService,
                                       GWResponseListener responseListener,
                                       int category,
                                       String yearMouth,
                                       String politicalAreaCode,
                                       String riverId,
                                       int page,
                                       int pageSize,
                                       String searchKey) {
        // Sends the same query as getManagerPatrolRecordList to the office log path.
        HashMap<String, String> queryMap = new HashMap<String, String>();
        queryMap.put("category", category + "");
        if (!TextUtils.isEmpty(yearMouth)) {
            queryMap.put("cycleTime", yearMouth);
        }
        if (!TextUtils.isEmpty(politicalAreaCode)) {
            queryMap.put("politicalAreaCode", politicalAreaCode);
        }
        if (!TextUtils.isEmpty(searchKey)) {
            queryMap.put("searchContent", searchKey);
        }
        if (!TextUtils.isEmpty(riverId)) {
            queryMap.put("riverId", riverId);
        }
        queryMap.put("page", page + "");
        queryMap.put("pageSize", pageSize + "");
        apiService.commonGet(responseListener, queryMap, RecordOrLogListResp.class, PatrolApiPath.GET_MANAGER_LOG_LIST);
    }

    // 获取我的巡河记录列表
    public static void getMineRecordList(GWResponseListener responseListener,
                                         String category,
                                         String yearMonth,
                                         int page,
                                         int pageSize){
        // Here category is a String and is put as is, so a null category is stored as a null map
        // value rather than skipped.
        HashMap<String, String> queryMap = new HashMap<String, String>();
        queryMap.put("category", category);
        if (!TextUtils.isEmpty(yearMonth)) {
            queryMap.put("cycleTime", yearMonth);
        }
        queryMap.put("page", page + "");
        queryMap.put("pageSize", pageSize + "");
        // Uses the shared service from NetworkServiceUtil instead of one supplied by the caller,
        // and the reply decodes into RecordListResp.
        NetworkServiceUtil.getInstance().getApiService().commonGet(responseListener, queryMap,
                RecordListResp.class, PatrolApiPath.GET_MINE_RECORD_LIST);
    }

    // 获取我的日志列表
    public static void getMineLogList(GWResponseListener responseListener,
                                           String category,
                                           String yearMonth,
                                           int page,
                                           int pageSize){
        // Mirrors getMineRecordList, but the reply from the personal log path decodes into
        // LogListData.
        HashMap<String, String> queryMap = new HashMap<String, String>();
        queryMap.put("category", category);
        if (!TextUtils.isEmpty(yearMonth)) {
            queryMap.put("cycleTime", yearMonth);
        }
        queryMap.put("page", page + "");
        queryMap.put("pageSize", pageSize + "");
        NetworkServiceUtil.getInstance().getApiService().commonGet(responseListener, queryMap,
                LogListData.class, PatrolApiPath.GET_MINE_LOG_LIST);
    }

    public static void getDiffTime(GWResponseListener responseListener){
        // Sends no query parameters, though the map passed is non-null; the server reply for the
        // current-time path decodes as a Long.
        HashMap<String, String> queryMap = new HashMap<String, String>();
        NetworkServiceUtil.getInstance().getApiService().commonGet(responseListener, queryMap,
                Long.class, PatrolApiPath.GET_CURRENT_TIME);
    }
}
