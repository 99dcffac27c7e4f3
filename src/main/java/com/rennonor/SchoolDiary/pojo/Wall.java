package com.rennonor.SchoolDiary.pojo;

import java.io.Serializable;

/**
 * One parent-connect thread of the wall (GET wall gives a page of them as wallResponses).
 * isFail marks a message that failed to send.
 */
public class Wall implements Serializable {

    private long threadId;
    private boolean isDeleted;
    private boolean isFail;
    private long id;
    private String text;
    private long createdById;
    private String createdByName;
    private long toUserId;
    private long childId;
    private long channelMessageId;
    private String status;
    private String createdOn;
    private String updatedOn;
    private java.util.ArrayList<Wall> replies;

    public Wall() {
    }

    public long getThreadId() {
        return threadId;
    }

    public boolean isDeleted() {
        return isDeleted;
    }

    public boolean isFail() {
        return isFail;
    }

    /** The message's own id (a thread's first message has its thread's id). */
    public long getId() {
        return id;
    }

    public String getText() {
        return text;
    }

    public long getCreatedById() {
        return createdById;
    }

    public String getCreatedByName() {
        return createdByName;
    }

    public long getToUserId() {
        return toUserId;
    }

    public long getChildId() {
        return childId;
    }

    /** The notice-board message this thread replies to, 0 for a plain thread. */
    public long getChannelMessageId() {
        return channelMessageId;
    }

    /** approved, pendingApproval or rejected. */
    public String getStatus() {
        return status;
    }

    public String getCreatedOn() {
        return createdOn;
    }

    public String getUpdatedOn() {
        return updatedOn;
    }

    public java.util.ArrayList<Wall> getReplies() {
        return replies;
    }
}
