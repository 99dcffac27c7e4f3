/*
 * Holds one agenda event with its display date parts, description, type, status, holiday flag,
 * attachment, and the grades and parents it concerns. The display parts are set together by
 * setAllDateFiles, while ordering uses only the separate dateTime string, so a list of rows sorts
 * by that value whatever the display parts say.
 */
package com.rennonor.SchoolDiary.pojo;

import java.util.ArrayList;

import com.rennonor.SchoolDiary.util.DateUtils;

/**
 * One row of the events agenda: the event's day, month name and year as shown, its description,
 * type ("SchoolEvent", "GradeEvent", "ParentEvent", "staff_event") and recipients. Rows sort by
 * their date.
 */
public class AgendaModel implements Comparable<AgendaModel> {

    private String date;
    private String month;
    private String year;
    private String eventDescription;
    private String eventType;
    private long eventId;
    private String eventStatus;
    private boolean isHoliday;
    /**
     * The only field compareTo reads; it is parsed with DateUtils.getDateFromString on each
     * comparison.
     */
    private String dateTime;
    private Attachment attachment;
    private ArrayList<Grade> grades;
    private ArrayList<MyContact> parents;

    /**
     * Sets the three display parts in one call; there are no separate setters for them.
     */
    public void setAllDateFiles(String date, String month, String year) {
        this.date = date;
        this.month = month;
        this.year = year;
    }

    public String getDate() {
        return date;
    }

    public String getMonth() {
        return month;
    }

    public String getYear() {
        return year;
    }

    public String getEventDescription() {
        return eventDescription;
    }

    public void setEventDescription(String eventDescription) {
        this.eventDescription = eventDescription;
    }

    public String getEventType() {
        return eventType;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    public long getEventId() {
        return eventId;
    }

    public void setEventId(long eventId) {
        this.eventId = eventId;
    }

    public String getEventStatus() {
        return eventStatus;
    }

    public void setEventStatus(String eventStatus) {
        this.eventStatus = eventStatus;
    }

    public boolean isHoliday() {
        return isHoliday;
    }

    public void setHoliday(boolean holiday) {
        isHoliday = holiday;
    }

    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public Attachment getAttachment() {
        return attachment;
    }

    public void setAttachment(Attachment attachment) {
        this.attachment = attachment;
    }

    public ArrayList<Grade> getGrades() {
        return grades;
    }

    public void setGrades(ArrayList<Grade> grades) {
        this.grades = grades;
    }

    public ArrayList<MyContact> getParents() {
        return parents;
    }

    public void setParents(ArrayList<MyContact> parents) {
        this.parents = parents;
    }

    /**
     * Parses both rows' dateTime on every call, so sorting n rows parses about 2·n·log2 n strings.
     * Rows with equal dates compare as 0, and a stable sort such as Collections.sort keeps them in
     * their earlier order.
     */
    @Override
    public int compareTo(AgendaModel other) {
        return DateUtils.getDateFromString(dateTime).compareTo(DateUtils.getDateFromString(other.dateTime));
    }
}
