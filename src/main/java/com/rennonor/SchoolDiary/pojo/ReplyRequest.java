package com.rennonor.SchoolDiary.pojo;

import java.util.ArrayList;

/**
 * The body of POST message/reply. childId is set only when the reply is about a child.
 */
public class ReplyRequest {

    private long messageId;
    private String text;
    private ArrayList<Photo> media;
    private String childId;
    private String userId;

    public ReplyRequest() {
    }

    public void setMessageId(long messageId) {
        this.messageId = messageId;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setMedia(ArrayList<Photo> media) {
        this.media = media;
    }

    public void setChildId(String childId) {
        this.childId = childId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
