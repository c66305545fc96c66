/*
 * Carries one event's details under data in a BaseResp. The data covers location, before and after
 * photos, audio, the reporting and responsible parties, type codes, and nested access, handling
 * and process lists. The outer response and the inner EventDetailBeanData are plain holders with
 * no logic, and the response's toString expands into the data's own toString. Most fields use
 * underscores that the accessors copy, as in getReport_man. river, typeCode and waterBodytype use
 * camel case instead.
 */
package com.unicom.eventmodule.model;

import com.unicom.commonui.model.BaseResp;

import java.io.Serializable;
import java.util.List;

public class EventDetailBeanResp extends BaseResp {
    private EventDetailBeanData data;

    /**
     * As with the list response, this leaves BaseResp's code, message and success to its no-arg
     * constructor.
     */
    public EventDetailBeanResp(EventDetailBeanData data) {
        this.data = data;
    }

    public EventDetailBeanResp(int code, String message, boolean success, EventDetailBeanData data) {
        super(code, message, success);
        this.data = data;
    }

    public EventDetailBeanData getData() {
        return data;
    }

    public void setData(EventDetailBeanData data) {
        this.data = data;
    }

    @Override
    public String toString() {
        // Delegates to EventDetailBeanData.toString, so the whole record appears in one string.
        return "EventDetailBeanResp{" +
                "data=" + data +
                '}';
    }

    /**
     * A non-static inner class. Building one needs an enclosing response, as in resp.new
     * EventDetailBeanData(), and each instance keeps a reference to that response.
     */
    public class EventDetailBeanData implements Serializable {
        /**
         * A long id, unlike the int ids in the place and supervise beans. Unset, it reads 0.
         */
        private long id;
        /**
         * Latitude and longitude default to 0.0, so an unset location reads as the point 0.0, 0.0.
         */
        private double latitude;
        private double longitude;
        /**
         * Photo and audio fields each hold a single String; this class does not parse or check
         * them.
         */
        private String photos_after;
        private String photos_before;
        /**
         * An int that defaults to 0 when unset; nothing here limits its range.
         */
        private int process;
        private String audios;
        private String content;
        /**
         * A String here, while DabblePlaceListBean keeps reachId as an int.
         */
        private String reach_id;
        private String reach_name;
        private String region_name;
        private String report_man;
        private String report_man_contact;
        private String report_time;
        /**
         * A String here, while DetailSuperviseBean keeps responsible_man as an int with the name
         * in a separate field.
         */
        private String responsible_man;
        private String responsible_man_contact;
        private String responsible_time;
        private String type;

        /**
         * These three fields are left out of toString below, so their values do not appear in that
         * string.
         */
        private String river;
        private String typeCode;
        private String waterBodytype;//水体类型

        public String getWaterBodytype() {
            return waterBodytype;
        }

        public void setWaterBodytype(String waterBodytype) {
            this.waterBodytype = waterBodytype;
        }

        public String getTypeCode() {
            return typeCode;
        }

        public void setTypeCode(String typeCode) {
            this.typeCode = typeCode;
        }

        public String getRiver() {
            return river;
        }

        public void setRiver(String river) {
            this.river = river;
        }


        /**
         * Nested objects stay null unless set. A null handleList differs from an empty one, and
         * toString prints handleList=null for the former.
         */
        private EventHandleAccessDto eventHandleAccessDto;
        private List<HandleInfoBean> handleList;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public double getLatitude() {
            return latitude;
        }

        public void setLatitude(double latitude) {
            this.latitude = latitude;
        }

        public double getLongitude() {
            return longitude;
        }

        public void setLongitude(double longitude) {
            this.longitude = longitude;
        }

        public String getPhotos_after() {
            return photos_after;
        }

        public void setPhotos_after(String photos_after) {
            this.photos_after = photos_after;
        }

        public String getPhotos_before() {
            return photos_before;
        }

        public void setPhotos_before(String photos_before) {
            this.photos_before = photos_before;
        }

        public int getProcess() {
            return process;
        }

        public void setProcess(int process) {
            this.process = process;
        }

        public String getAudios() {
            return audios;
        }

        public void setAudios(String audios) {
            this.audios = audios;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getReach_id() {
            return reach_id;
        }

        public void setReach_id(String reach_id) {
            this.reach_id = reach_id;
        }

        public String getReach_name() {
            return reach_name;
        }

        public void setReach_name(String reach_name) {
            this.reach_name = reach_name;
        }

        public String getRegion_name() {
            return region_name;
        }

        public void setRegion_name(String region_name) {
            this.region_name = region_name;
        }

        public String getReport_man() {
            return report_man;
        }

        public void setReport_man(String report_man) {
            this.report_man = report_man;
        }

        public String getReport_man_contact() {
            return report_man_contact;
        }

        public void setReport_man_contact(String report_man_contact) {
            this.report_man_contact = report_man_contact;
        }

        public String getReport_time() {
            return report_time;
        }

        public void setReport_time(String report_time) {
            this.report_time = report_time;
        }

        public String getResponsible_man() {
            return responsible_man;
        }

        public void setResponsible_man(String responsible_man) {
            this.responsible_man = responsible_man;
        }

        public String getResponsible_man_contact() {
            return responsible_man_contact;
        }

        public void setResponsible_man_contact(String responsible_man_contact) {
            this.responsible_man_contact = responsible_man_contact;
        }

        public String getResponsible_time() {
            return responsible_time;
        }

        public void setResponsible_time(String responsible_time) {
            this.responsible_time = responsible_time;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public EventHandleAccessDto getEventHandleAccessDto() {
            return eventHandleAccessDto;
        }

        public void setEventHandleAccessDto(EventHandleAccessDto eventHandleAccessDto) {
            this.eventHandleAccessDto = eventHandleAccessDto;
        }

        public List<HandleInfoBean> getHandleList() {
            return handleList;
        }

        public void setHandleList(List<HandleInfoBean> handleList) {
            this.handleList = handleList;
        }

        /**
         * Accessors for processList, whose field is declared just below them; Java lets a method
         * use a field declared later in the class.
         */
        public List<ProcessPeopleBean> getProcessList() {
            return processList;
        }

        public void setProcessList(List<ProcessPeopleBean> processList) {
            this.processList = processList;
        }

        /**
         * Null until set, like handleList; the getter hands back the stored list itself.
         */
        private List<ProcessPeopleBean> processList;

        @Override
        public String toString() {
            // Builds the text in field order, quoting each String in single quotes, so a null
            // content prints content='null'. For id 5 with everything else unset, it begins
            // EventDetailBeanData{id=5, latitude=0.0, longitude=0.0, photos_after='null'.
            return "EventDetailBeanData{" +
                    "id=" + id +
                    ", latitude=" + latitude +
                    ", longitude=" + longitude +
                    ", photos_after='" + photos_after + '\'' +
                    ", photos_before='" + photos_before + '\'' +
                    ", process=" + process +
                    ", audios='" + audios + '\'' +
                    ", content='" + content + '\'' +
                    ", reach_id='" + reach_id + '\'' +
                    ", reach_name='" + reach_name + '\'' +
                    ", region_name='" + region_name + '\'' +
                    ", report_man='" + report_man + '\'' +
                    ", report_man_contact='" + report_man_contact + '\'' +
                    ", report_time='" + report_time + '\'' +
                    ", responsible_man='" + responsible_man + '\'' +
                    ", responsible_man_contact='" + responsible_man_contact + '\'' +
                    ", responsible_time='" + responsible_time + '\'' +
                    ", type='" + type + '\'' +
                    ", eventHandleAccessDto=" + eventHandleAccessDto +
                    ", handleList=" + handleList +
                    ", processList=" + processList +
                    '}';
        }
    }
}
