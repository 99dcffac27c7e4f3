package com.rennonor.SchoolDiary.pojo;

/**
 * A meal entry of a child: what was eaten, how much, at what time ("hh:mm a"), in which entry
 * group.
 */
public class DayCareFood {
    private long groupId;
    private String name;
    private String quantityUnit;
    private String timestamp;

    public DayCareFood(long groupId, String name, String quantityUnit, String timestamp) {
        this.groupId = groupId;
        this.name = name;
        this.quantityUnit = quantityUnit;
        this.timestamp = timestamp;
    }

    public long getGroupId() {
        return groupId;
    }

    public String getName() {
        return name;
    }

    /** The quantity and its unit, such as "1 bowl". */
    public String getQuantityUnit() {
        return quantityUnit;
    }

    public String getTimestamp() {
        return timestamp;
    }
}
