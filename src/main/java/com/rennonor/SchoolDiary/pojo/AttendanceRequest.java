package com.rennonor.SchoolDiary.pojo;

import java.util.ArrayList;

/**
 * The body of an attendance post: the day ("yyyy-MM-dd"), the grade or the activity group, the
 * period (0 for the whole day), whether it is a draft, and each child's mode.
 */
public class AttendanceRequest {
    private String date;
    private long gradeId;
    private long groupId;
    private long periodId;
    private boolean isDraft;
    private boolean isLyceum;
    private ArrayList<Entry> attendance = new ArrayList<>();

    public AttendanceRequest(String date, long gradeId, long groupId, long periodId, boolean isDraft, boolean isLyceum) {
        this.date = date;
        this.gradeId = gradeId;
        this.groupId = groupId;
        this.periodId = periodId;
        this.isDraft = isDraft;
        this.isLyceum = isLyceum;
    }

    public ArrayList<Entry> getAttendance() {
        return attendance;
    }

    public static class Entry {
        private long childId;
        private long mode;
        private long attendanceModeTypeId;
        private String attendanceModeType;

        public Entry(long childId, long mode, long attendanceModeTypeId, String attendanceModeType) {
            this.childId = childId;
            this.mode = mode;
            this.attendanceModeTypeId = attendanceModeTypeId;
            this.attendanceModeType = attendanceModeType;
        }
    }
}
