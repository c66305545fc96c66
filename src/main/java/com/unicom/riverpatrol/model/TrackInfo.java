/*
 * greenDAO entity for a patrol track kept in the local database while offline. It holds the water
 * body id and name, the start and end times, the track points as one JSON string and the distance.
 * The full constructor matches the entity's properties for loading rows, and the no-argument
 * constructor with setters builds a row for insert. It also implements Serializable, so a record
 * can be written through Java serialization.
 */
package com.unicom.riverpatrol.model;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

import java.io.Serializable;

/**
 * 离线保存的巡河轨迹(无网络时存入本地数据库，稍后在离线记录里提交)
 */
@Entity
public class TrackInfo implements Serializable {
    /**
     * Fixed so that serialized copies stay readable after compatible changes to the class.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Leaving it null on insert lets SQLite assign the next row id, which greenDAO then writes
     * back into this field.
     */
    @Id(autoincrement = true)
    private Long id;
    /**
     * Stored as given; nothing here rejects a value outside the codes listed.
     */
    private int category;//0:河道 1:湖库 3:小微水体
    private String water_body;//水体id
    private String water_name;//水体名称
    private String start_time;
    private String end_time;
    /**
     * All track points sit in one text column, so the caller converts the JSON to points and back
     * when reading and saving.
     */
    private String latitudeLongitude;//轨迹点json
    /**
     * Text, not a number, so sorting or summing rows by distance needs parsing.
     */
    private String distance;//里程(km)

    /**
     * greenDAO's generated DAO reads rows through a constructor with this parameter list, so it
     * has to stay in step with the fields.
     */
    public TrackInfo(Long id, int category, String water_body, String water_name, String start_time,
            String end_time, String latitudeLongitude, String distance) {
        this.id = id;
        this.category = category;
        this.water_body = water_body;
        this.water_name = water_name;
        this.start_time = start_time;
        this.end_time = end_time;
        this.latitudeLongitude = latitudeLongitude;
        this.distance = distance;
    }

    /**
     * Used to build a new record field by field, with id left null, before insert.
     */
    public TrackInfo() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getCategory() {
        return this.category;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public String getWater_body() {
        return this.water_body;
    }

    public void setWater_body(String water_body) {
        this.water_body = water_body;
    }

    public String getWater_name() {
        return this.water_name;
    }

    public void setWater_name(String water_name) {
        this.water_name = water_name;
    }

    public String getStart_time() {
        return this.start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getEnd_time() {
        return this.end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getLatitudeLongitude() {
        return this.latitudeLongitude;
    }

    public void setLatitudeLongitude(String latitudeLongitude) {
        this.latitudeLongitude = latitudeLongitude;
    }

    public String getDistance() {
        return this.distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }
}
