/*
 * Holds endpoint paths as string constants, labelled in the comments beside them by the role that
 * uses them. PatrolApiManager passes several of these constants to commonGet. Because a
 * GWResponseListener receives the path back in its callbacks, the same string also tells replies
 * apart. None of the paths starts with a slash.
 */
package com.unicom.riverpatrol.network;

public class PatrolApiPath {
    // 上级领导 巡河记录列表
    public static final String GET_LOWER_PATROL_RECORD_PATH = "apipatrol/patrolTrack/app/lowerChief";

    // 上级领导 日志列表
    public static final String GET_LOWER_LOG_PATH = "apipatrol/patrolLog/app/lowerChief";

    // 当前的时间
    public static final String GET_CURRENT_TIME = "apibase/user/currentTime";

    // 上级领导 巡河记录轨迹
    public final static String GET_LOWER_TRACK_DETAIL_LIST = "apipatrol/patrolTrack/river/detailList";

    // 上级领导 巡河日志详情
    public final static String GET_LOG_LIST = "apipatrol/patrolLog/river/detatilList";

    // 河长办 巡河进度
    public final static String GET_PATROL_PROGRESS = "apipatrol/patrolTrack/app/progress";

    // 河长办 巡河记录列表
    public final static String GET_MANAGER_PATROL_RECORD_LIST = "apipatrol/patrolTrack/app/list";

    // 河长办 巡河日志列表
    public final static String GET_MANAGER_LOG_LIST = "apipatrol/patrolLog/app/list";

    // 河长办 巡河轨迹详情
    public final static String GET_TRACK_DETAIL = "apipatrol/patrolTrack/trackMap";

    // 水体详情
    public final static String GET_WATERBODY_DETAIL_INFO = "apibase/uni/reachEtc/detailInfo";

    // 轨迹点上报
    public final static String POST_PATROLTRACK = "apipatrol/patrolTrack/insertPatrolTrackDetail";

    // 巡河日志提交上报
    public final static String POST_PATROL_LOG = "apipatrol/patrolLog/insertPatrolLogDetail";

    // 巡河日志详情
    public final static String GET_LOG_DETAIL = "apipatrol/patrolLog/logDetail";

    //获取用户的河道简略信息列表
    public final static String GET_USER_ALL_REACH = "apibase/uni/reachEtc/userAllReach";

    //获取相邻河道
    public final static String GET_NEIGHRIVER = "apipatrol/patrolRiver/findNeighRiver";

    //获取个人巡河详情
    public final static String GET_PERSON_TRACK_MINE_STATISTICS = "apipatrol/patrolTrack/mine/statistics";

    // 我的巡河记录
    public final static String GET_MINE_RECORD_LIST = "apipatrol/patrolTrack/mine";

    //我的日志记录
    public final static String GET_MINE_LOG_LIST = "apipatrol/patrolLog/mine";

}
