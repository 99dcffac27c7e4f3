package com.rennonor.SchoolDiary.pojo;

import java.io.Serializable;

/**
 * A wall message as the server returns it after a send: its id, its thread and its approval
 * status ("pendingApproval", "rejected", "approved"), and its text.
 */
public class MessageDetails implements Serializable {

    private long id;
    private long threadId;
    private String status;
    private String text;
    private String createdOn;

    public long getId() {
        return id;
    }

    public long getThreadId() {
        return threadId;
    }

    public String getStatus() {
        return status;
    }

    public String getText() {
        return text;
    }

    public String getCreatedOn() {
        return createdOn;
    }
}
