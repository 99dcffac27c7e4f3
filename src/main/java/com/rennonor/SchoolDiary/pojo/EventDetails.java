/*
 * Container for calendar data, with one list per kind of entry, each starting empty rather than
 * null. setBirthdays can still replace its list with null. The event types form a small hierarchy:
 * GradeEvent and ParentEvent extend SchoolEvent with a recipient list, and StaffEvent reuses
 * ParentEvent unchanged. Birthday is the only type with logic: setEventOn moves a birth date into
 * a chosen year through DateUtils.
 */
package com.rennonor.SchoolDiary.pojo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;

import com.rennonor.SchoolDiary.util.DateUtils;

/**
 * The events response: birthdays and festivals, and the school, grade, parent and staff events
 * the user can see. Each list is cached as JSON by UserPreferenceManager.
 */
public class EventDetails implements Serializable {

    private ArrayList<Birthday> birthdays = new ArrayList<>();
    private ArrayList<Festival> festivals = new ArrayList<>();
    private ArrayList<SchoolEvent> schoolEvents = new ArrayList<>();
    private ArrayList<GradeEvent> gradeEvents = new ArrayList<>();
    private ArrayList<ParentEvent> parentEvents = new ArrayList<>();
    private ArrayList<StaffEvent> staffEvents = new ArrayList<>();

    /**
     * Returns the stored list itself, not a copy, so changes made by the caller show up in this
     * object.
     */
    public ArrayList<Birthday> getBirthdays() {
        return birthdays;
    }

    public void setBirthdays(ArrayList<Birthday> birthdays) {
        this.birthdays = birthdays;
    }

    public ArrayList<Festival> getFestivals() {
        return festivals;
    }

    public ArrayList<SchoolEvent> getSchoolEvents() {
        return schoolEvents;
    }

    public ArrayList<GradeEvent> getGradeEvents() {
        return gradeEvents;
    }

    public ArrayList<ParentEvent> getParentEvents() {
        return parentEvents;
    }

    public ArrayList<StaffEvent> getStaffEvents() {
        return staffEvents;
    }

    /** A child's or contact's birthday; eventOn is the date of birth moved into a shown year. */
    public static class Birthday implements Serializable {
        /**
         * Primitive long, so an id that was never set reads as 0.
         */
        private long id;
        private String name;
        /**
         * setEventOn takes the birth date as a parameter and does not read this field, so the two
         * can disagree.
         */
        private String dateTime;
        private String eventOn;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getDateTime() {
            return dateTime;
        }

        public void setDateTime(String dateTime) {
            this.dateTime = dateTime;
        }

        public String getEventOn() {
            return eventOn;
        }

        /** Sets eventOn to the day and month of dateOfBirth in the given year. */
        public void setEventOn(String dateOfBirth, int year) {
            // Calendar.getInstance uses the default time zone and locale, so day and month are
            // read in that zone.
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(DateUtils.getDateFromString(dateOfBirth));
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            // The day is moved to 1 before the year changes. Otherwise a 29 February placed in a
            // non-leap year would roll into March.
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            calendar.set(Calendar.YEAR, year);
            // The day is clamped to the month's length in the target year. Day 29 of February
            // stays 29 in a leap year and becomes 28 otherwise; other days keep their number.
            calendar.set(Calendar.DAY_OF_MONTH, Math.min(day, calendar.getActualMaximum(Calendar.DAY_OF_MONTH)));
            // Stored in whatever text form DateUtils.getDateInServerFormat produces.
            this.eventOn = DateUtils.getDateInServerFormat(calendar.getTime());
        }
    }

    /** A holiday of the school calendar. */
    public static class Festival implements Serializable {
        private long id;
        private String name;
        private String dateTime;

        public long getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getDateTime() {
            return dateTime;
        }
    }

    /** An event for the whole school; the grade, parent and staff events add their recipients. */
    public static class SchoolEvent implements Serializable {
        /**
         * Primitive long, so it reads as 0 when never set.
         */
        private long eventId;
        private String dateTime;
        private String endDateTime;
        private String description;
        private String eventStatus;
        /**
         * Primitive, so it is false until set; the accessors are isHoliday and setHoliday.
         */
        private boolean isHoliday;
        /**
         * Null until set.
         */
        private Attachment attachment;

        public long getEventId() {
            return eventId;
        }

        public void setEventId(long eventId) {
            this.eventId = eventId;
        }

        public String getDateTime() {
            return dateTime;
        }

        public void setDateTime(String dateTime) {
            this.dateTime = dateTime;
        }

        public String getEndDateTime() {
            return endDateTime;
        }

        public void setEndDateTime(String endDateTime) {
            this.endDateTime = endDateTime;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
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

        public Attachment getAttachment() {
            return attachment;
        }

        public void setAttachment(Attachment attachment) {
            this.attachment = attachment;
        }
    }

    /** An event for some grades. */
    public static class GradeEvent extends SchoolEvent {
        /**
         * Starts as an empty list, but setGrades may replace it with null.
         */
        private ArrayList<Grade> grades = new ArrayList<>();

        public ArrayList<Grade> getGrades() {
            return grades;
        }

        public void setGrades(ArrayList<Grade> grades) {
            this.grades = grades;
        }
    }

    /** An event for some parents. */
    public static class ParentEvent extends SchoolEvent {
        /**
         * Starts empty, but setParents may replace it with null. StaffEvent inherits this list for
         * its staff recipients.
         */
        private ArrayList<MyContact> parents = new ArrayList<>();

        public ArrayList<MyContact> getParents() {
            return parents;
        }

        public void setParents(ArrayList<MyContact> parents) {
            this.parents = parents;
        }
    }

    /** An event for some staff members; they are held in parents as for a parent event. */
    public static class StaffEvent extends ParentEvent {
    }
}
