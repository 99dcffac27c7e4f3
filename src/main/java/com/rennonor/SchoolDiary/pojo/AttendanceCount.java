package com.rennonor.SchoolDiary.pojo;

/**
 * One grade's present and total children on a day, as GET attendance/grades/{date} lists them.
 */
public class AttendanceCount {
    private long gradeId;
    private Long present;
    private Long total;

    public long getGradeId() {
        return gradeId;
    }

    public Long getPresent() {
        return present;
    }

    public Long getTotal() {
        return total;
    }
}
