/*
 * Combines per-region task rankings with task counts in one response. A RankBean holds three lists
 * of TaskRegionRank, for daily, temporary and yearly tasks, and a CountBean holds the matching
 * three TaskCountStatistics. Both are nested static classes, so each can be built on its own and
 * then attached through setRank and setCount.
 */
package com.unicom.riverpatrolstatistics.model;

import java.io.Serializable;
import java.util.List;

public class TaskRegionStatisticsDetailResp implements Serializable {
    /**
     * Both fields stay null until set; the outer class never creates either nested object itself.
     */
    private RankBean rank;
    private CountBean count;

    public CountBean getCount() {
        return count;
    }

    public void setCount(CountBean count) {
        this.count = count;
    }

    public RankBean getRank() {
        return rank;
    }

    public void setRank(RankBean rank) {
        this.rank = rank;
    }

    /**
     * The three lists are independent: nothing ties an entry in one list to an entry in another or
     * fixes their lengths.
     */
    public static class RankBean {
        private List<TaskRegionRank> dailyRank;
        private List<TaskRegionRank> temporaryRank;
        private List<TaskRegionRank> yearRank;

        public List<TaskRegionRank> getDailyRank() {
            return dailyRank;
        }

        public void setDailyRank(List<TaskRegionRank> dailyRank) {
            this.dailyRank = dailyRank;
        }

        public List<TaskRegionRank> getTemporaryRank() {
            return temporaryRank;
        }

        public void setTemporaryRank(List<TaskRegionRank> temporaryRank) {
            this.temporaryRank = temporaryRank;
        }

        public List<TaskRegionRank> getYearRank() {
            return yearRank;
        }

        public void setYearRank(List<TaskRegionRank> yearRank) {
            this.yearRank = yearRank;
        }
    }

    /**
     * Has the same three slots and getter names as TaskRegionCountStatisticsResp, so both expose
     * the same property shape for the counts.
     */
    public static class CountBean {
        private TaskCountStatistics dailyMission;
        private TaskCountStatistics temporary;
        private TaskCountStatistics yearMission;

        public TaskCountStatistics getDailyMission() {
            return dailyMission;
        }

        public void setDailyMission(TaskCountStatistics dailyMission) {
            this.dailyMission = dailyMission;
        }

        public TaskCountStatistics getTemporary() {
            return temporary;
        }

        public void setTemporary(TaskCountStatistics temporary) {
            this.temporary = temporary;
        }

        public TaskCountStatistics getYearMission() {
            return yearMission;
        }

        public void setYearMission(TaskCountStatistics yearMission) {
            this.yearMission = yearMission;
        }
    }
}
