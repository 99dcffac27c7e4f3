package com.rennonor.SchoolDiary.pojo;

import java.io.Serializable;

/**
 * One parent-connect thread as GET thread/{id} gives it; WallTask.WallResponseTask hands it to
 * its listener whole.
 */
public class ChatMessage implements Serializable {

    public ChatMessage() {
    }

    private long id;
    private long threadId;
    private String text;
    private long createdById;
    private String createdByName;
    private String createdOn;
    private String status;
    private boolean isDeleted;
    private boolean isClosed;
    private String reason;
    private java.util.ArrayList<ChatMessage> replies;

    public long getId() {
        return id;
    }

    public long getThreadId() {
        return threadId;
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

    public String getCreatedOn() {
        return createdOn;
    }

    /** approved, pendingApproval or rejected. */
    public String getStatus() {
        return status;
    }

    public boolean isDeleted() {
        return isDeleted;
    }

    public boolean isClosed() {
        return isClosed;
    }

    /** The thread's replies, oldest first (a reply has none). */
    public java.util.ArrayList<ChatMessage> getReplies() {
        return replies;
    }

    /** Why an approver rejected the message (rejected messages only). */
    public String getReason() {
        return reason;
    }
}
