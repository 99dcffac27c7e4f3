package com.rennonor.SchoolDiary.pojo;

/**
 * A meal entry of a child: what was eaten, at what time ("hh:mm a"), in which entry group.
 */
public class DayCareFood {
    private long groupId;
    private String name;
    private String timestamp;

    public DayCareFood(long groupId, String name, String timestamp) {
        this.groupId = groupId;
        this.name = name;
        this.timestamp = timestamp;
    }

    public long getGroupId() {
        return groupId;
    }

    public String getName() {
        return name;
    }

    public String getTimestamp() {
        return timestamp;
    }
}
