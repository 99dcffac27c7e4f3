package com.rennonor.SchoolDiary.pojo;

/**
 * The body of POST staffattendance: one staff member's attendance mode for one day. Built by
 * IOUtils.StaffAttendanceModeToAttendanceRequest; date is the day as yyyy-MM-dd.
 */
public class StaffAttendanceRequest {

    private Long userId;
    private String mode;
    private String date;
    private Long attendanceModeTypeId;

    public StaffAttendanceRequest() {
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setAttendanceModeTypeId(Long attendanceModeTypeId) {
        this.attendanceModeTypeId = attendanceModeTypeId;
    }
}
