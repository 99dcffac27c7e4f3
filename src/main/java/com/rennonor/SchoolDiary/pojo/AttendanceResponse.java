package com.rennonor.SchoolDiary.pojo;

import java.io.Serializable;

/**
 * A child's attendance for a day as the attendance screens show and edit it. attendance_Mode is
 * the mode's number (-1 not taken, 0 absent, 1 present, 2 late arrival, 3 half day, 4 leave, 5 early
 * going, 6 outdoor), and mode the same as text. attendanceModeTypeId and attendanceModeType name the
 * school's sub-type of the mode; 0 and null when none is chosen.
 */
public class AttendanceResponse implements Serializable {
    private static final long serialVersionUID = 1L;
    private Child child;
    private String mode;
    private long attendance_Mode;
    private long attendanceModeTypeId;
    private String attendanceModeType;

    public Child getChild() {
        return child;
    }

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public long getAttendance_Mode() {
        return attendance_Mode;
    }

    public void setAttendance_Mode(long attendance_Mode) {
        this.attendance_Mode = attendance_Mode;
    }

    public void setAttendanceModeTypeId(long attendanceModeTypeId) {
        this.attendanceModeTypeId = attendanceModeTypeId;
    }

    public String getAttendanceModeType() {
        return attendanceModeType;
    }

    public void setAttendanceModeType(String attendanceModeType) {
        this.attendanceModeType = attendanceModeType;
    }

    public void setChild(Child child) {
        this.child = child;
    }

    public long getAttendanceModeTypeId() {
        return attendanceModeTypeId;
    }
}
