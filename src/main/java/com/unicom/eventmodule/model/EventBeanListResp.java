/*
 * Wraps a list of EventBean items under data in a BaseResp. Its toString nests the list's own
 * text.
 */
package com.unicom.eventmodule.model;

import com.unicom.commonui.model.BaseResp;

import java.io.Serializable;
import java.util.List;

public class EventBeanListResp extends BaseResp {
   private EventBeanListData data;


    /**
     * Calls BaseResp's no-arg constructor implicitly. Because both constructors are declared, this
     * class has no no-arg constructor of its own.
     */
    public EventBeanListResp(EventBeanListData data) {
        this.data = data;
    }

    public EventBeanListResp(int code, String message, boolean success, EventBeanListData data) {
        super(code, message, success);
        this.data = data;
    }

    public EventBeanListData getData() {
        return data;
    }

    public void setData(EventBeanListData data) {
        this.data = data;
    }

    @Override
    public String toString() {
        // With an empty ArrayList this yields EventBeanListResp{data=EventBeanListData{list=[]}},
        // and a null data prints data=null.
        return "EventBeanListResp{" +
                "data=" + data +
                '}';
    }

    /**
     * A non-static inner class, so each instance needs an enclosing response, as in resp.new
     * EventBeanListData(list).
     */
    public class EventBeanListData implements Serializable {
        private List<EventBean> list;

        public EventBeanListData(List<EventBean> list) {
            this.list = list;
        }

        public List<EventBean> getList() {
            return list;
        }

        public void setList(List<EventBean> list) {
            this.list = list;
        }

        @Override
        public String toString() {
            return "EventBeanListData{" +
                    "list=" + list +
                    '}';
        }
    }
}
