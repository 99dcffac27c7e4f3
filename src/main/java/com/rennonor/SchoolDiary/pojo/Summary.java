/*
 * Holds a serializable dashboard summary: counts of channel messages, unread messages, events and
 * daycare reports, plus nested trip-tracker, student-attendance and staff-attendance figures.
 * Every member only stores or returns a value; no counts are derived or checked against each
 * other. The nested objects start as null until assigned, so readers must allow for a missing
 * tracker or attendance block.
 */
package com.rennonor.SchoolDiary.pojo;

import java.io.Serializable;
import java.util.ArrayList;

public class Summary implements Serializable {
    private static final long serialVersionUID = 1L;
    private int channelMessages;
    /**
     * Null when the reply has no tracker block; callers must check it before reading trips or
     * hasActiveTrip.
     */
    private Tracker tracker;
    private int daycareReports;
    private int unreadMessages;
    private int events;
    /**
     * Student and staff attendance are kept in separate nested types because their totals use
     * different fields: allStudents versus allStaff.
     */
    private AttendanceSummary attendances;
    private StaffAttendanceSummary staffAttendances;


    public int getChannelMessages() {
        return channelMessages;
    }

    public void setChannelMessages(int channelMessages) {
        this.channelMessages = channelMessages;
    }

    public Tracker getTracker() {
        return tracker;
    }

    public void setTracker(Tracker tracker) {
        this.tracker = tracker;
    }

    public int getDaycareReports() {
        return daycareReports;
    }

    public void setDaycareReports(int daycareReports) {
        this.daycareReports = daycareReports;
    }

    public int getUnreadMessages() {
        return unreadMessages;
    }

    public void setUnreadMessages(int unreadMessages) {
        this.unreadMessages = unreadMessages;
    }

    public int getEvents() {
        return events;
    }

    public void setEvents(int events) {
        this.events = events;
    }

    public AttendanceSummary getAttendances() {
        return attendances;
    }

    public void setAttendances(AttendanceSummary attendances) {
        this.attendances = attendances;
    }

    public StaffAttendanceSummary getStaffAttendances() {
        return staffAttendances;
    }

    public void setStaffAttendances(StaffAttendanceSummary staffAttendances) {
        this.staffAttendances = staffAttendances;
    }

    /**
     * Pairs a trip count with a flag for whether a trip is in progress; the two are set
     * independently, so trips can be zero while hasActiveTrip is true.
     */
    public static class Tracker implements Serializable {
        private static final long serialVersionUID = 1L;
        private int trips;
        private boolean hasActiveTrip;

        public int getTrips() {
            return trips;
        }

        public void setTrips(int trips) {
            this.trips = trips;
        }

        public boolean isHasActiveTrip() {
            return hasActiveTrip;
        }

        public void setHasActiveTrip(boolean hasActiveTrip) {
            this.hasActiveTrip = hasActiveTrip;
        }
    }

    /**
     * Student attendance figures. totalPresent is stored as received and not computed from
     * attendancesStatus, so the count and the list can disagree.
     */
    public static class AttendanceSummary implements Serializable {
        private static final long serialVersionUID = 1L;
        /**
         * Each entry is an AttendanceResponse. The list is null until set, and its length need not
         * equal allStudents.
         */
        private ArrayList<AttendanceResponse> attendancesStatus;
        private int allStudents;
        private int totalPresent;

        public ArrayList<AttendanceResponse> getAttendancesStatus() {
            return attendancesStatus;
        }
        public void setAttendancesStatus(ArrayList<AttendanceResponse> attendancesStatus) {
            this.attendancesStatus = attendancesStatus;
        }
        public int getAllStudents() {
            return allStudents;
        }
        public void setAllStudents(int allStudents) {
            this.allStudents = allStudents;
        }
        public int getTotalPresent() {
            return totalPresent;
        }
        public void setTotalPresent(int totalPresent) {
            this.totalPresent = totalPresent;
        }
    }

    /**
     * Staff attendance totals. As with students, totalPresent is stored as given and is not
     * bounded by allStaff.
     */
    public static class StaffAttendanceSummary implements Serializable {
        private static final long serialVersionUID = 1L;
        private int allStaff;
        private int totalPresent;

        public int getAllStaff() {
            return allStaff;
        }

        public void setAllStaff(int allStaff) {
            this.allStaff = allStaff;
        }

        public int getTotalPresent() {
            return totalPresent;
        }

        public void setTotalPresent(int totalPresent) {
            this.totalPresent = totalPresent;
        }
    }
}
