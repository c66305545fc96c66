/*
 * Holds one supervision entry: who raised it and when, its theme and content, the responsible
 * person and any feedback, plus a canFeedback flag. It is a plain serializable bean with paired
 * getters and setters and no logic. The accessor names keep the underscores of the field names, as
 * in getSupervise_id.
 */
package com.unicom.eventmodule.model;

import java.io.Serializable;

public class DetailSuperviseBean implements Serializable {
    /**
     * The two role strings are stored as given; nothing here ties them to the person fields below.
     */
    private String responsibleRole;
    private String superviseRole;

    /**
     * A long id. Unset, it reads 0, which this class does not tell apart from a real id of 0.
     */
    private long supervise_id;

    private String theme;

    private String content;

    private String supervise_man;

    private String supervise_time;

    /**
     * An int, while the readable name sits apart in responsible_man_name. Setting one does not
     * update the other.
     */
    private int responsible_man;

    private String responsible_man_name;

    private String feedback;

    /**
     * Times are kept as plain strings, so no parsing or ordering check happens here.
     */
    private String feedback_time;

    /**
     * Defaults to false, so a bean built without this value reports that feedback is not allowed.
     */
    private boolean canFeedback;

    public String getSuperviseRole() {
        return superviseRole;
    }

    public void setSuperviseRole(String superviseRole) {
        this.superviseRole = superviseRole;
    }

    public String getResponsibleRole() {
        return responsibleRole;
    }

    public void setResponsibleRole(String responsibleRole) {
        this.responsibleRole = responsibleRole;
    }

    public long getSupervise_id() {
        return supervise_id;
    }

    public void setSupervise_id(long supervise_id) {
        this.supervise_id = supervise_id;
    }

    public String getTheme() {
        return theme;
    }

    public void setTheme(String theme) {
        this.theme = theme;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getSupervise_man() {
        return supervise_man;
    }

    public void setSupervise_man(String supervise_man) {
        this.supervise_man = supervise_man;
    }

    public String getSupervise_time() {
        return supervise_time;
    }

    public void setSupervise_time(String supervise_time) {
        this.supervise_time = supervise_time;
    }

    public int getResponsible_man() {
        return responsible_man;
    }

    public void setResponsible_man(int responsible_man) {
        this.responsible_man = responsible_man;
    }

    public String getResponsible_man_name() {
        return responsible_man_name;
    }

    public void setResponsible_man_name(String responsible_man_name) {
        this.responsible_man_name = responsible_man_name;
    }

    public String getFeedback() {
        return feedback;
    }

    public void setFeedback(String feedback) {
        this.feedback = feedback;
    }

    public String getFeedback_time() {
        return feedback_time;
    }

    public void setFeedback_time(String feedback_time) {
        this.feedback_time = feedback_time;
    }

    public boolean isCanFeedback() {
        return canFeedback;
    }

    public void setCanFeedback(boolean canFeedback) {
        this.canFeedback = canFeedback;
    }
}
