/*
 * Response wrapper that adds an EventTypeData payload, a list of Event items, to the code, detail
 * and success fields inherited from BaseResp. The two constructors differ only in whether those
 * inherited fields are set through super(code, detail, success) or left to BaseResp's no-argument
 * constructor. No no-argument constructor is declared here, and the explicit ones stop Java from
 * adding one. EventTypeData is a non-static inner class, so each instance is tied to an enclosing
 * EventTypeResp. Both toString methods print only the payload, so the inherited status fields
 * never appear in their output.
 */
package com.unicom.eventmodule.model;

import com.unicom.commonui.model.BaseResp;

import java.io.Serializable;
import java.util.List;

public class EventTypeResp extends BaseResp {

    /**
     * data : {"list":[{"event_type_id":16,"type_name":"违法捕鱼","type_level":2,"events":[{"event_type_id":18,"type_name":"电鱼","type_level":3},{"event_type_id":19,"type_name":"迷魂","type_level":3},{"event_type_id":20,"type_name":"毒鱼","type_level":3},{"event_type_id":21,"type_name":"电捕","type_level":3},{"event_type_id":22,"type_name":"刺鱼","type_level":3}]},{"event_type_id":17,"type_name":"违法采砂","type_level":2,"events":[]},{"event_type_id":24,"type_name":"乱占乱建","type_level":2,"events":[{"event_type_id":25,"type_name":"占用河道新建","type_level":3},{"event_type_id":26,"type_name":"占用滩地新建","type_level":3},{"event_type_id":27,"type_name":"占用河道农田","type_level":3},{"event_type_id":28,"type_name":"占用滩地农田","type_level":3},{"event_type_id":29,"type_name":"占用荷塘新建","type_level":3},{"event_type_id":30,"type_name":"占用荷塘农田","type_level":3},{"event_type_id":31,"type_name":"占用自然地新建","type_level":3},{"event_type_id":32,"type_name":"占用自然农田","type_level":3},{"event_type_id":33,"type_name":"占用林地新建","type_level":3},{"event_type_id":34,"type_name":"占用林地农田","type_level":3},{"event_type_id":35,"type_name":"其它","type_level":3}]},{"event_type_id":36,"type_name":"养殖排污","type_level":2,"events":[{"event_type_id":37,"type_name":"滩地养殖","type_level":3},{"event_type_id":38,"type_name":"水上面养殖","type_level":3},{"event_type_id":39,"type_name":"网箱养殖","type_level":3},{"event_type_id":40,"type_name":"其他","type_level":3}]},{"event_type_id":41,"type_name":"生产排污","type_level":2,"events":[{"event_type_id":42,"type_name":"无雨天观察排污","type_level":3},{"event_type_id":43,"type_name":"临时设施排污","type_level":3},{"event_type_id":44,"type_name":"滩面溢排观察","type_level":3},{"event_type_id":45,"type_name":"其他","type_level":3}]},{"event_type_id":59,"type_name":"非法取用地下水","type_level":2,"events":[]},{"event_type_id":71,"type_name":"网箱量","type_level":2,"events":[]},{"event_type_id":72,"type_name":"养殖场","type_level":2,"events":[{"event_type_id":73,"type_name":"滩地养殖新建","type_level":3},{"event_type_id":74,"type_name":"滩地养殖扩面","type_level":3}]},{"event_type_id":46,"type_name":"生活垃圾","type_level":2,"events":[{"event_type_id":47,"type_name":"滩面","type_level":3},{"event_type_id":48,"type_name":"水面","type_level":3}]},{"event_type_id":49,"type_name":"建筑垃圾","type_level":2,"events":[{"event_type_id":50,"type_name":"滩面","type_level":3},{"event_type_id":51,"type_name":"水面","type_level":3}]},{"event_type_id":52,"type_name":"生活质量","type_level":2,"events":[{"event_type_id":53,"type_name":"公厕","type_level":3},{"event_type_id":54,"type_name":"绿化水","type_level":3},{"event_type_id":55,"type_name":"凉亭广场","type_level":3},{"event_type_id":56,"type_name":"花圃","type_level":3},{"event_type_id":57,"type_name":"污水入河","type_level":3},{"event_type_id":58,"type_name":"各类垃圾容积","type_level":3}]},{"event_type_id":60,"type_name":"骨干河流","type_level":2,"events":[{"event_type_id":61,"type_name":"河面","type_level":3},{"event_type_id":62,"type_name":"水质","type_level":3}]},{"event_type_id":63,"type_name":"河滩地","type_level":2,"events":[{"event_type_id":64,"type_name":"自然闭合水域","type_level":3},{"event_type_id":65,"type_name":"无主排灌水渠","type_level":3},{"event_type_id":66,"type_name":"其它","type_level":3}]},{"event_type_id":67,"type_name":"河滩面","type_level":2,"events":[{"event_type_id":68,"type_name":"土疏滩","type_level":3},{"event_type_id":69,"type_name":"其它","type_level":3}]},{"event_type_id":70,"type_name":"圩堤","type_level":2,"events":[{"event_type_id":73,"type_name":"崩塌缺口","type_level":3},{"event_type_id":74,"type_name":"倒木漏洞(白蚁)","type_level":3},{"event_type_id":75,"type_name":"水塔吊坎","type_level":3},{"event_type_id":76,"type_name":"专用通道","type_level":3},{"event_type_id":77,"type_name":"淤堵阻水","type_level":3},{"event_type_id":78,"type_name":"其它","type_level":3}]},{"event_type_id":79,"type_name":"树植迹地","type_level":2,"events":[{"event_type_id":80,"type_name":"树","type_level":3},{"event_type_id":82,"type_name":"植","type_level":3}]},{"event_type_id":81,"type_name":"公路","type_level":2,"events":[{"event_type_id":83,"type_name":"滩面","type_level":3},{"event_type_id":84,"type_name":"水面","type_level":3}]},{"event_type_id":85,"type_name":"线索举报","type_level":2,"events":[{"event_type_id":88,"type_name":"其他","type_level":3}]},{"event_type_id":86,"type_name":"排灌设施","type_level":2,"events":[]},{"event_type_id":87,"type_name":"涵闸-枢纽","type_level":2,"events":[{"event_type_id":89,"type_name":"门槽","type_level":3},{"event_type_id":90,"type_name":"埂涵","type_level":3},{"event_type_id":91,"type_name":"上下游","type_level":3},{"event_type_id":92,"type_name":"桥","type_level":3},{"event_type_id":93,"type_name":"开关","type_level":3},{"event_type_id":94,"type_name":"其它","type_level":3}]},{"event_type_id":95,"type_name":"站房","type_level":2,"events":[{"event_type_id":96,"type_name":"电源","type_level":3},{"event_type_id":97,"type_name":"房屋","type_level":3},{"event_type_id":98,"type_name":"围墙管理","type_level":3},{"event_type_id":99,"type_name":"防盗","type_level":3},{"event_type_id":100,"type_name":"其它","type_level":3}]},{"event_type_id":101,"type_name":"泵-水机","type_level":2,"events":[{"event_type_id":102,"type_name":"电动机","type_level":3},{"event_type_id":103,"type_name":"泵","type_level":3},{"event_type_id":104,"type_name":"柴油机","type_level":3},{"event_type_id":105,"type_name":"传动花键","type_level":3},{"event_type_id":106,"type_name":"管路系统","type_level":3},{"event_type_id":107,"type_name":"水机","type_level":3},{"event_type_id":108,"type_name":"其它","type_level":3}]}]}
     */

    private EventTypeData data;

    /**
     * Returns the stored payload reference itself, so changes made through the returned object or
     * its list are seen by every holder of this response; it is null if the constructor or setData
     * was given null.
     */
    public EventTypeData getData() {
        return data;
    }

    /**
     * Replaces the payload outright; nothing from an earlier list is kept or merged.
     */
    public void setData(EventTypeData data) {
        this.data = data;
    }

    /**
     * Java calls BaseResp's no-argument constructor implicitly before this body, so code, detail
     * and success keep whatever values that constructor gives them; this constructor compiles only
     * while BaseResp has such a constructor.
     */
    public EventTypeResp(EventTypeData data) {
        this.data = data;
    }

    /**
     * The status fields go up to BaseResp first because a super call must be the first statement;
     * only then is the payload stored.
     */
    public EventTypeResp(int code, String detail, boolean success, EventTypeData data) {
        super(code, detail, success);
        this.data = data;
    }

    @Override
    public String toString() {
        // Does not call super.toString(), so code, detail and success are left out; with a payload
        // the text looks like EventTypeResp{data=EventTypeData{list=[...]}}, and a null payload
        // prints as data=null.
        return "EventTypeResp{" +
                "data=" + data +
                '}';
    }

    /**
     * list : [{"event_type_id":16,"type_name":"违法捕鱼","type_level":2,"events":[{"event_type_id":18,"type_name":"电鱼","type_level":3},{"event_type_id":19,"type_name":"迷魂","type_level":3},{"event_type_id":20,"type_name":"毒鱼","type_level":3},{"event_type_id":21,"type_name":"电捕","type_level":3},{"event_type_id":22,"type_name":"刺鱼","type_level":3}]},{"event_type_id":17,"type_name":"违法采砂","type_level":2,"events":[]},{"event_type_id":24,"type_name":"乱占乱建","type_level":2,"events":[{"event_type_id":25,"type_name":"占用河道新建","type_level":3},{"event_type_id":26,"type_name":"占用滩地新建","type_level":3},{"event_type_id":27,"type_name":"占用河道农田","type_level":3},{"event_type_id":28,"type_name":"占用滩地农田","type_level":3},{"event_type_id":29,"type_name":"占用荷塘新建","type_level":3},{"event_type_id":30,"type_name":"占用荷塘农田","type_level":3},{"event_type_id":31,"type_name":"占用自然地新建","type_level":3},{"event_type_id":32,"type_name":"占用自然农田","type_level":3},{"event_type_id":33,"type_name":"占用林地新建","type_level":3},{"event_type_id":34,"type_name":"占用林地农田","type_level":3},{"event_type_id":35,"type_name":"其它","type_level":3}]},{"event_type_id":36,"type_name":"养殖排污","type_level":2,"events":[{"event_type_id":37,"type_name":"滩地养殖","type_level":3},{"event_type_id":38,"type_name":"水上面养殖","type_level":3},{"event_type_id":39,"type_name":"网箱养殖","type_level":3},{"event_type_id":40,"type_name":"其他","type_level":3}]},{"event_type_id":41,"type_name":"生产排污","type_level":2,"events":[{"event_type_id":42,"type_name":"无雨天观察排污","type_level":3},{"event_type_id":43,"type_name":"临时设施排污","type_level":3},{"event_type_id":44,"type_name":"滩面溢排观察","type_level":3},{"event_type_id":45,"type_name":"其他","type_level":3}]},{"event_type_id":59,"type_name":"非法取用地下水","type_level":2,"events":[]},{"event_type_id":71,"type_name":"网箱量","type_level":2,"events":[]},{"event_type_id":72,"type_name":"养殖场","type_level":2,"events":[{"event_type_id":73,"type_name":"滩地养殖新建","type_level":3},{"event_type_id":74,"type_name":"滩地养殖扩面","type_level":3}]},{"event_type_id":46,"type_name":"生活垃圾","type_level":2,"events":[{"event_type_id":47,"type_name":"滩面","type_level":3},{"event_type_id":48,"type_name":"水面","type_level":3}]},{"event_type_id":49,"type_name":"建筑垃圾","type_level":2,"events":[{"event_type_id":50,"type_name":"滩面","type_level":3},{"event_type_id":51,"type_name":"水面","type_level":3}]},{"event_type_id":52,"type_name":"生活质量","type_level":2,"events":[{"event_type_id":53,"type_name":"公厕","type_level":3},{"event_type_id":54,"type_name":"绿化水","type_level":3},{"event_type_id":55,"type_name":"凉亭广场","type_level":3},{"event_type_id":56,"type_name":"花圃","type_level":3},{"event_type_id":57,"type_name":"污水入河","type_level":3},{"event_type_id":58,"type_name":"各类垃圾容积","type_level":3}]},{"event_type_id":60,"type_name":"骨干河流","type_level":2,"events":[{"event_type_id":61,"type_name":"河面","type_level":3},{"event_type_id":62,"type_name":"水质","type_level":3}]},{"event_type_id":63,"type_name":"河滩地","type_level":2,"events":[{"event_type_id":64,"type_name":"自然闭合水域","type_level":3},{"event_type_id":65,"type_name":"无主排灌水渠","type_level":3},{"event_type_id":66,"type_name":"其它","type_level":3}]},{"event_type_id":67,"type_name":"河滩面","type_level":2,"events":[{"event_type_id":68,"type_name":"土疏滩","type_level":3},{"event_type_id":69,"type_name":"其它","type_level":3}]},{"event_type_id":70,"type_name":"圩堤","type_level":2,"events":[{"event_type_id":73,"type_name":"崩塌缺口","type_level":3},{"event_type_id":74,"type_name":"倒木漏洞(白蚁)","type_level":3},{"event_type_id":75,"type_name":"水塔吊坎","type_level":3},{"event_type_id":76,"type_name":"专用通道","type_level":3},{"event_type_id":77,"type_name":"淤堵阻水","type_level":3},{"event_type_id":78,"type_name":"其它","type_level":3}]},{"event_type_id":79,"type_name":"树植迹地","type_level":2,"events":[{"event_type_id":80,"type_name":"树","type_level":3},{"event_type_id":82,"type_name":"植","type_level":3}]},{"event_type_id":81,"type_name":"公路","type_level":2,"events":[{"event_type_id":83,"type_name":"滩面","type_level":3},{"event_type_id":84,"type_name":"水面","type_level":3}]},{"event_type_id":85,"type_name":"线索举报","type_level":2,"events":[{"event_type_id":88,"type_name":"其他","type_level":3}]},{"event_type_id":86,"type_name":"排灌设施","type_level":2,"events":[]},{"event_type_id":87,"type_name":"涵闸-枢纽","type_level":2,"events":[{"event_type_id":89,"type_name":"门槽","type_level":3},{"event_type_id":90,"type_name":"埂涵","type_level":3},{"event_type_id":91,"type_name":"上下游","type_level":3},{"event_type_id":92,"type_name":"桥","type_level":3},{"event_type_id":93,"type_name":"开关","type_level":3},{"event_type_id":94,"type_name":"其它","type_level":3}]},{"event_type_id":95,"type_name":"站房","type_level":2,"events":[{"event_type_id":96,"type_name":"电源","type_level":3},{"event_type_id":97,"type_name":"房屋","type_level":3},{"event_type_id":98,"type_name":"围墙管理","type_level":3},{"event_type_id":99,"type_name":"防盗","type_level":3},{"event_type_id":100,"type_name":"其它","type_level":3}]},{"event_type_id":101,"type_name":"泵-水机","type_level":2,"events":[{"event_type_id":102,"type_name":"电动机","type_level":3},{"event_type_id":103,"type_name":"泵","type_level":3},{"event_type_id":104,"type_name":"柴油机","type_level":3},{"event_type_id":105,"type_name":"传动花键","type_level":3},{"event_type_id":106,"type_name":"管路系统","type_level":3},{"event_type_id":107,"type_name":"水机","type_level":3},{"event_type_id":108,"type_name":"其它","type_level":3}]}]
     */


    public class EventTypeData implements Serializable {


        /**
         * No access modifier makes this package-private, so classes in
         * com.unicom.eventmodule.model can read or replace it directly without going through
         * getList and setList.
         */
        List<Event> list;

        /**
         * Stores the caller's list itself, not a copy, so later changes the caller makes to that
         * list show through getList. As an inner class it can be created in code only from an
         * existing response, as resp.new EventTypeData(list), and Java serialization of it also
         * writes that hidden enclosing reference.
         */
        public EventTypeData(List<Event> list) {
            this.list = list;
        }

        /**
         * Returns the stored reference or null; callers must treat a null list and an empty list
         * as separate cases.
         */
        public List<Event> getList() {
            return list;
        }

        /**
         * Swaps the whole list; the old list object is not cleared or altered.
         */
        public void setList(List<Event> list) {
            this.list = list;
        }

        @Override
        public String toString() {
            // Relies on the list's own toString, so each element is shown however Event renders
            // itself, and a null list prints as list=null.
            return "EventTypeData{" +
                    "list=" + list +
                    '}';
        }
    }




}
