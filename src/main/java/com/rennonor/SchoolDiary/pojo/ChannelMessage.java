/*
 * Holds one notice-board message in both directions: setters fill the fields a new post sends
 * (channels, type, sub-type, text, reply flag, hashtags, attachments), and getters expose what a
 * received message carries, such as its status, author and times. Some fields have only one side:
 * channelIds and hashTags can be set but not read here, while fields such as threadId, status,
 * createdOn and reason can only be read.
 */
package com.rennonor.SchoolDiary.pojo;

import java.io.Serializable;
import java.util.List;

/**
 * A notice-board message. Sent (to one or more channels, with tags and attachments) when created;
 * received with its state (status pendingApproval, approved or rejected; isDeleted), author and
 * times, the times as ISO date-time strings.
 */
public class ChannelMessage implements Serializable {
    /**
     * Fixed at 1 so serialized copies stay readable after compatible field changes; CreatedBy
     * keeps its own value.
     */
    private static final long serialVersionUID = 1L;
    private long messageId;
    private long threadId;
    private List<Long> channelIds;
    private String channelName;
    private String type;
    private String subType;
    private String text;
    /**
     * Boxed so that it can be null; unboxing isReplyEnabled() straight into a boolean throws
     * NullPointerException when it is null.
     */
    private Boolean isReplyEnabled;
    private List<String> hashTags;
    private List<Attachment> attachments;
    private String status;
    private boolean isDeleted;
    /**
     * Kept as the ISO strings received; nothing here parses them.
     */
    private String createdOn;
    private String updatedOn;
    private CreatedBy createdBy;
    private String reason;

    public long getMessageId() {
        return messageId;
    }

    public void setMessageId(long messageId) {
        this.messageId = messageId;
    }

    public long getThreadId() {
        return threadId;
    }

    public void setChannelIds(List<Long> channelIds) {
        this.channelIds = channelIds;
    }

    public String getChannelName() {
        return channelName;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSubType() {
        return subType;
    }

    public void setSubType(String subType) {
        this.subType = subType;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * Null (not sent) counts as replies disabled.
     */
    public Boolean isReplyEnabled() {
        return isReplyEnabled;
    }

    public void setReplyEnabled(Boolean replyEnabled) {
        isReplyEnabled = replyEnabled;
    }

    public void setHashTags(List<String> hashTags) {
        this.hashTags = hashTags;
    }

    public List<Attachment> getAttachments() {
        return attachments;
    }

    public void setAttachments(List<Attachment> attachments) {
        this.attachments = attachments;
    }

    public String getStatus() {
        return status;
    }

    public boolean isDeleted() {
        return isDeleted;
    }

    public String getCreatedOn() {
        return createdOn;
    }

    public String getUpdatedOn() {
        return updatedOn;
    }

    /**
     * updatedOn is the only received time that can be changed through a setter.
     */
    public void setUpdatedOn(String updatedOn) {
        this.updatedOn = updatedOn;
    }

    public CreatedBy getCreatedBy() {
        return createdBy;
    }

    /** Why an approver rejected the message (rejected messages only). */
    public String getReason() {
        return reason;
    }

    /**
     * The staff member who posted the message.
     */
    public static class CreatedBy implements Serializable {
        /**
         * Has no setters, so its fields are filled from received data.
         */
        private static final long serialVersionUID = 1L;
        private long id;
        private String firstName;
        private String lastName;
        private String designation;

        public long getId() {
            return id;
        }

        public String getFirstName() {
            return firstName;
        }

        public String getLastName() {
            return lastName;
        }

        public String getDesignation() {
            return designation;
        }
    }
}
