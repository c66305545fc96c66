/*
 * Response wrapper around BaseResp whose payload, NeighRiverData, holds a list of PatrolRiverPo
 * entries. Unlike EventTypeResp and EventUserResp it declares a no-argument constructor, so it can
 * be built empty and filled later through setData. NeighRiverData is a non-static inner class, so
 * each instance holds a hidden reference to an enclosing NeighRiverResp and can be created in code
 * only as resp.new NeighRiverData(list).
 */
package com.unicom.eventmodule.model;

import com.unicom.commonui.model.BaseResp;

import java.io.Serializable;
import java.util.List;

public class NeighRiverResp extends BaseResp {

    /**
     * data : {"list":[{"reach_name":"74","begin_place":"00","end_place":"22","reach_desc":"33","chief_level":1,"reach_level":1,"reach_param":"44","reach_code":"nbcq-74-55","chief_id":"1893","chief_name":"1","chief_phone":"5","reach_type":"2","reach_residence":"nb_yz_yszz","manage_unit":"xxjmnb"}]}
     */

    private NeighRiverData data;

    public NeighRiverResp() {
    }

    public NeighRiverResp(NeighRiverData data) {
        this.data = data;
    }

    public NeighRiverData getData() {
        return data;
    }

    public void setData(NeighRiverData data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "NeighRiverResp{" +
                "data=" + data +
                '}';
    }

    /**
     * list : [{"reach_name":"74","begin_place":"00","end_place":"22","reach_desc":"33","chief_level":1,"reach_level":1,"reach_param":"44","reach_code":"nbcq-74-55","chief_id":"1893","chief_name":"1","chief_phone":"5","reach_type":"2","reach_residence":"nb_yz_yszz","manage_unit":"xxjmnb"}]
     */

    public class NeighRiverData implements Serializable {
        /**
         * Package-private, so classes in this package can read or replace the list without the
         * accessors.
         */
        List<PatrolRiverPo> list;

        public NeighRiverData(List<PatrolRiverPo> list) {
            this.list = list;
        }

        public List<PatrolRiverPo> getList() {
            return list;
        }

        public void setList(List<PatrolRiverPo> list) {
            this.list = list;
        }

        @Override
        public String toString() {
            return "NeighRiverData{" +
                    "list=" + list +
                    '}';
        }
    }

}
