/*
 * Carries a serializable reply with two lists: days on which attendance was taken, each paired
 * with a mode, and holiday dates kept as plain strings. It only holds data and does no parsing or
 * checks.
 */
package com.rennonor.SchoolDiary.pojo;

import java.io.Serializable;
import java.util.List;

public class AttendanceHolidayResponse implements Serializable {
    private static final long serialVersionUID = 1L;
    private List<DayMode> attendanceTaken;
    private List<String> holidays;

    public List<DayMode> getAttendanceTaken() {
        return attendanceTaken;
    }

    public void setAttendanceTaken(List<DayMode> attendanceTaken) {
        this.attendanceTaken = attendanceTaken;
    }

    public List<String> getHolidays() {
        return holidays;
    }

    public void setHolidays(List<String> holidays) {
        this.holidays = holidays;
    }

    /**
     * Pairs a date string with a mode value; the date is not parsed, so its format is whatever the
     * sender used.
     */
    public static class DayMode implements Serializable {
        private static final long serialVersionUID = 1L;
        private String date;
        private long mode;
        public String getDate() {
            return date;
        }
        public void setDate(String date) {
            this.date = date;
        }
        public long getMode() {
            return mode;
        }
        public void setMode(long mode) {
            this.mode = mode;
        }
    }
}
