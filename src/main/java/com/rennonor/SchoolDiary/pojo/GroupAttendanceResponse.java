/*
 * Carries one day's group attendance as a list of Attendance rows, one per member child with names
 * and mode, plus the canTakeAttendance flag. Nothing is computed here; callers read the rows as
 * stored.
 */
package com.rennonor.SchoolDiary.pojo;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A group's attendance for one day: each member child with its mode (-1 when not taken).
 */
public class GroupAttendanceResponse implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * This field is public as well as exposed by getAttendance, so callers may read or replace the
     * list directly.
     */
    public ArrayList<Attendance> attendance;
    private boolean canTakeAttendance;

    public ArrayList<Attendance> getAttendance() {
        return attendance;
    }

    public boolean isCanTakeAttendance() {
        return canTakeAttendance;
    }

    public static class Attendance implements Serializable {
        private long id;
        private String firstName;
        private String middleName;
        private String lastName;
        private long mode;

        public long getId() {
            return id;
        }

        public String getFirstName() {
            return firstName;
        }

        public String getMiddleName() {
            return middleName;
        }

        public String getLastName() {
            return lastName;
        }

        public long getMode() {
            return mode;
        }
    }
}
