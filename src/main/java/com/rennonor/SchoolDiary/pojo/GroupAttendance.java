package com.rennonor.SchoolDiary.pojo;

/**
 * An activity group (a club or class across grades), as GET activity-groups lists them.
 */
public class GroupAttendance {
    private long id;
    private String name;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
