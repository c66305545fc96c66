/*
 * Serializable record of one handling step on an event, with a get and set pair per field. Every
 * field except handle_id is a String, so times and counts such as arrive_time, handle_time or
 * consume_time arrive as text and must be parsed by the caller before any arithmetic or
 * comparison.
 */
package com.unicom.eventmodule.model;

import java.io.Serializable;

public class HandleInfoBean implements Serializable {

    /**
     * arrive_time : 1565152556
     * consume_time : 2
     * content : 测试
     * handle_id : 43
     * handle_man : 11
     * handle_time : 1565915443
     * handle_type : 2
     * next_man : 12
     * pic : ""
     */

    private String arrive_time;
    private String consume_time;
    private String content;
    /**
     * A long, so ids above the int limit of 2147483647 still fit; a bean never given an id reads 0
     * here.
     */
    private long handle_id;
    private String handle_man;
    private String handle_time;
    /**
     * Kept as text, so comparing types means comparing strings: "2" and "02" are different values.
     */
    private String handle_type;
    private String next_man;
    private String pic;

    public String getArrive_time() {
        return arrive_time;
    }

    public void setArrive_time(String arrive_time) {
        this.arrive_time = arrive_time;
    }

    public String getConsume_time() {
        return consume_time;
    }

    public void setConsume_time(String consume_time) {
        this.consume_time = consume_time;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getHandle_id() {
        return handle_id;
    }

    public void setHandle_id(long handle_id) {
        this.handle_id = handle_id;
    }

    public String getHandle_man() {
        return handle_man;
    }

    public void setHandle_man(String handle_man) {
        this.handle_man = handle_man;
    }

    public String getHandle_time() {
        return handle_time;
    }

    public void setHandle_time(String handle_time) {
        this.handle_time = handle_time;
    }

    public String getHandle_type() {
        return handle_type;
    }

    public void setHandle_type(String handle_type) {
        this.handle_type = handle_type;
    }

    public String getNext_man() {
        return next_man;
    }

    public void setNext_man(String next_man) {
        this.next_man = next_man;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    /**
     * Lists every field except pic, so picture values never appear in this text; null fields print
     * as the word null inside the quotes.
     */
    @Override
    public String toString() {
        return "HandleInfoBean{" +
                "arrive_time='" + arrive_time + '\'' +
                ", consume_time='" + consume_time + '\'' +
                ", content='" + content + '\'' +
                ", handle_id=" + handle_id +
                ", handle_man='" + handle_man + '\'' +
                ", handle_time='" + handle_time + '\'' +
                ", handle_type='" + handle_type + '\'' +
                ", next_man='" + next_man + '\'' +
                '}';
    }
}
