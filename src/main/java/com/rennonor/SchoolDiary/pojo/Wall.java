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
}
