package com.rennonor.SchoolDiary.pojo;

import java.io.Serializable;

/**
 * One day of a group's month of attendance: the date, the child and its mode.
 */
public class GroupAttendanceHolidayResponse implements Serializable {
    private static final long serialVersionUID = 1L;
    private String date;
    private long childId;
    private long mode;

    public String getDate() {
        return date;
    }

    public long getChildId() {
        return childId;
    }

    public long getMode() {
        return mode;
    }
}
