/*
 * Holds a serializable reply listing per-child attendance entries plus two permission flags. The
 * class only carries data: callers fill and read it through its fields and accessors, and no
 * method checks or derives any value.
 */
package com.rennonor.SchoolDiary.pojo;

import java.io.Serializable;
import java.util.ArrayList;

public class AttendanceChildResponse implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * attendance and canSubmit are public, so other code can assign them directly without the
     * setters; attendance stays null until something assigns it.
     */
    public ArrayList<Attendance> attendance;
    public boolean canSubmit;
    /**
     * Kept apart from canSubmit, so one flag can be true while the other is false; nothing here
     * ties the two together.
     */
    private boolean canTakeAttendance;


    public boolean getCanSubmit() {
        return canSubmit;
    }

    public void setCanSubmit(boolean canSubmit) {
        this.canSubmit = canSubmit;
    }

    public boolean isCanTakeAttendance() {
        return canTakeAttendance;
    }

    public void setCanTakeAttendance(boolean canTakeAttendance) {
        this.canTakeAttendance = canTakeAttendance;
    }

    public ArrayList<Attendance> getAttendance() {
        return attendance;
    }

    public void setAttendance(ArrayList<Attendance> attendance) {
        this.attendance = attendance;
    }

    /**
     * One entry per child and period, matched by childId and by periodId or periodNumber. The mode
     * and mode-type values are stored exactly as received. Unlike the outer class, it declares no
     * serialVersionUID, so Java computes its serial id from the class shape.
     */
    public static class Attendance implements Serializable {
        private long childId;
        private long mode;
        private long attendanceModeTypeId;
        private String attendanceModeType;
        private long periodId;
        private int periodNumber;

        public long getChildId() {
            return childId;
        }
        public void setChildId(long childId) {
            this.childId = childId;
        }
        public long getMode() {
            return mode;
        }
        public void setMode(long mode) {
            this.mode = mode;
        }
        public long getAttendanceModeTypeId() {
            return attendanceModeTypeId;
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

        public long getPeriodId() {
            return periodId;
        }
        public void setPeriodId(long periodId) {
            this.periodId = periodId;
        }
        public int getPeriodNumber() {
            return periodNumber;
        }
        public void setPeriodNumber(int periodNumber) {
            this.periodNumber = periodNumber;
        }
    }
}
