/*
 * Holds one concern-thread message through plain getters and setters: the ids of the message and
 * its concern, the text, creation and update times kept as text, the author and the attached
 * files. Nothing is checked or derived; each setter stores the value it is given.
 */
package com.rennonor.SchoolDiary.pojo;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One message of a parent concern's thread, with its files.
 */
public class MessageConcern implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * Boxed, so an id or concernId that was never set reads as null rather than 0.
     */
    private Long id;
    private Long concernId;
    private String text;
    private String createdOn;
    private String updatedOn;
    private CreatedByMessage createdBy;
    /**
     * Stored and returned as the same list, so changes made through getMedia show up here; it is
     * null until set.
     */
    private ArrayList<Attachment> media;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getConcernId() {
        return concernId;
    }

    public void setConcernId(Long concernId) {
        this.concernId = concernId;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getCreatedOn() {
        return createdOn;
    }

    public void setCreatedOn(String createdOn) {
        this.createdOn = createdOn;
    }

    public String getUpdatedOn() {
        return updatedOn;
    }

    public void setUpdatedOn(String updatedOn) {
        this.updatedOn = updatedOn;
    }

    public CreatedByMessage getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(CreatedByMessage createdBy) {
        this.createdBy = createdBy;
    }

    public ArrayList<Attachment> getMedia() {
        return media;
    }

    public void setMedia(ArrayList<Attachment> media) {
        this.media = media;
    }
}
