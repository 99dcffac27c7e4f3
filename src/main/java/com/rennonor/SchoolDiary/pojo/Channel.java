package com.rennonor.SchoolDiary.pojo;

import java.io.Serializable;

/**
 * A notice-board channel as the server's channel list gives it: a school, grade, route, house or
 * all-teachers channel. headerText is set on the device for the first row of a type in a list;
 * isPinned is kept on the device.
 */
public class Channel implements Serializable {
    private static final long serialVersionUID = 1L;
    private long channelId;
    private String name;
    private String type;
    private Long gradeId;
    private boolean isPinned;
    private boolean requiresApproval;
    private String headerText;

    public long getChannelId() {
        return channelId;
    }

    public void setChannelId(long channelId) {
        this.channelId = channelId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Long getGradeId() {
        return gradeId;
    }

    public void setGradeId(Long gradeId) {
        this.gradeId = gradeId;
    }

    public boolean isPinned() {
        return isPinned;
    }

    public void setPinned(boolean pinned) {
        isPinned = pinned;
    }

    public boolean isRequiresApproval() {
        return requiresApproval;
    }

    public String getHeaderText() {
        return headerText;
    }

    public void setHeaderText(String headerText) {
        this.headerText = headerText;
    }
}
