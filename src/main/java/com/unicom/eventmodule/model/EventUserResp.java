/*
 * Response wrapper that adds an EventUserData payload, a list of EventChiefBean entries, to the
 * status fields of BaseResp. EventUserData is a non-static inner class, so creating one in code
 * needs an enclosing response, as resp.new EventUserData(list). Both toString methods print only
 * the payload, never the inherited status fields.
 */
package com.unicom.eventmodule.model;

import com.unicom.commonui.model.BaseResp;

import java.io.Serializable;
import java.util.List;

public class EventUserResp extends BaseResp {

    /**
     * data : {"list":[{"user_id":"11","username":"1","real_user_name":"14","role_name":"4"}]}
     */

    private EventUserData data;

    public EventUserData getData() {
        return data;
    }

    public void setData(EventUserData data) {
        this.data = data;
    }

    /**
     * The inherited code, detail and success are left to BaseResp's no-argument constructor, which
     * Java calls implicitly here.
     */
    public EventUserResp(EventUserData data) {
        this.data = data;
    }

    public EventUserResp(int code, String detail, boolean success, EventUserData data) {
        super(code, detail, success);
        this.data = data;
    }

    @Override
    public String toString() {
        return "EventUserResp{" +
                "data=" + data +
                '}';
    }

    /**
     * list : [{"user_id":"11","username":"1","real_user_name":"14","role_name":"4"}]
     */

    public class EventUserData implements Serializable {
        private List<EventChiefBean> list;

        public EventUserData(List<EventChiefBean> list) {
            // Keeps the caller's list reference, so later edits to that list show through getList.
            this.list = list;
        }

        public List<EventChiefBean> getList() {
            return list;
        }

        public void setList(List<EventChiefBean> list) {
            this.list = list;
        }

        @Override
        public String toString() {
            return "EventUserData{" +
                    "list=" + list +
                    '}';
        }
    }


}
