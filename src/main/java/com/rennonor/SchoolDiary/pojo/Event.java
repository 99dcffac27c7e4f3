package com.rennonor.SchoolDiary.pojo;

import java.io.Serializable;
import java.util.List;

/**
 * An event as it is posted to the server: its start and end dates, description, holiday flag, an
 * optional attachment and the ids of the grades or contacts it is for.
 */
public class Event implements Serializable {

    private String dateTime;
    private String endDateTime;
    private String description;
    private boolean isHoliday;
    private Attachment attachment;
    private List<Long> ids;
    private String eventStatus;

    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public String getEndDateTime() {
        return endDateTime;
    }

    public void setEndDateTime(String endDateTime) {
        this.endDateTime = endDateTime;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public boolean isHoliday() {
        return isHoliday;
    }

    public void setHoliday(boolean holiday) {
        isHoliday = holiday;
    }

    public Attachment getAttachment() {
        return attachment;
    }

    public void setAttachment(Attachment attachment) {
        this.attachment = attachment;
    }

    public List<Long> getIds() {
        return ids;
    }

    public void setIds(List<Long> ids) {
        this.ids = ids;
    }

    public String getEventStatus() {
        return eventStatus;
    }

    public void setEventStatus(String eventStatus) {
        this.eventStatus = eventStatus;
    }
}
