/*
 * Holds the relative request paths for the event module as public string constants: event types,
 * lists, details, reporting, handling, supervision, urging, tagging and ending under apievent,
 * river lookups under apipatrol, and the dabble place endpoints. Each value has no host and no
 * leading slash.
 */
package com.unicom.eventmodule.network;

public class EventApiPath {
    public static final String EVENT_TYPE_PATH = "apievent/type";
    public static final String FIND_NEIGH_RIVER_PATH = "apipatrol/patrolRiver/findNeighRiver";
    /**
     * Same as FIND_NEIGH_RIVER_PATH except for an extra out segment before findNeighRiver, so the
     * two name different endpoints.
     */
    public static final String OUT_FIND_NEIGH_RIVER_PATH = "apipatrol/patrolRiver/out/findNeighRiver";
    public static final String FOLLOW_EVENT_LIST_PATH = "apievent/list/follow";
    public static final String UNDO_EVENT_LIST_PATH = "apievent/list/todo";
    public static final String SUPERVISE_EVENT_LIST_EVENT = "apievent/list/supervise";
    public static final String FEEDBACK_PATH = "apievent/feedback";


    public static final String HANDLE_EVENT_PATH = "apievent/handle";
    public static final String EVENT_LIST_PATH = "apievent/list";
    public static final String EVENT_DETAIL_PATH = "apievent/detail";
    /**
     * EVENT_REPORT_PATH is a prefix of this path and of EVENT_TO_SELF_PATH, but each of the three
     * is a complete path in its own right.
     */
    public static final String EVENT_REPORT_REMIND_PATH = "apievent/report/app/toRemind";
    public static final String EVENT_REPORT_PATH = "apievent/report/app";
    public static final String EVENT_TO_SELF_PATH = "apievent/report/app/toSelf";
    public static final String EVENT_USERLIST_PATH = "apievent/userList/app";
    public static final String FIND_LOCATION_RIVER_PATH = "apipatrol/patrolRiver/findReachList";
    public static final String EVENT_DETAIL_TAG_PATH = "apievent/tag/list";
    public static final String EVENT_DETAIL_SUPERVISE_PATH = "apievent/supervise/list";
    /**
     * These four action paths lack the _PATH suffix used elsewhere but share the same apievent
     * prefix.
     */
    public static final String SUPERVISE = "apievent/supervise";
    public static final String URGE = "apievent/urge";
    public static final String TAG = "apievent/tag";
    public static final String EVENT_END = "apievent/end";
    public static final String TAG_EVENT_LIST_PATH = "apievent/list/tag";

    /**
     * Dabble place paths start here; lookup, detail and check sit under dabblePlace/app, while add
     * and update do not.
     */
    public static final String EVENT_DABBLE_TYPE_PATH = "apievent/dabblePlaceEventType";
    public static final String FIND_DABBLE_POSITION_PATH = "apievent/dabblePlace/app/getDabblePlaceList";
    public static final String DABBLE_DETAIL_PATH = "apievent/dabblePlace/app/getDabblePlaceDetail";
    public static final String DABBLE_CHANGE_PATH = "apievent/dabblePlace/updateDabblePlace";
    public static final String DABBLE_POSITION_ADD_PATH = "apievent/dabblePlace/addDabblePlace";
    public static final String DABBLE_CHECK_PATH = "apievent/dabblePlace/app/checkDabblePlace";


}
