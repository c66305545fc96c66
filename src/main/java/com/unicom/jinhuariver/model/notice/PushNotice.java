/*
 * Plain holder for a parsed push payload. It implements neither Serializable nor Parcelable, so it
 * cannot go into an Intent extra as it is.
 */
package com.unicom.jinhuariver.model.notice;

/**
 * 推送消息：action为跳转类型(1公告 2事件 3四乱)，id为对应详情的id
 */
public class PushNotice {

    private int action;
    private String id;

    public int getAction() {
        return action;
    }

    public String getId() {
        return id;
    }
}
