/*
 * Holder for one concern. Apart from id and status, every field has only a getter, and the nested
 * ChildDetails and AssignedTo records have no setters at all. The list getters and the Boolean
 * getters of AssignedTo turn missing values into empty lists and false. Callers therefore need no
 * null checks on those.
 */
package com.rennonor.SchoolDiary.pojo;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A parent concern: the child it is about, its category and subcategory, its first message,
 * who it is assigned to, its status (Constants.ConcernStatus), escalation level and deadline.
 */
public class Concern implements Serializable {
    /**
     * A fixed version id keeps serialized concerns readable across builds as long as the field
     * layout stays compatible.
     */
    private static final long serialVersionUID = 1L;
    private Long id;
    private ChildDetails childDetails;
    private String categoryName;
    private String subCategoryName;
    private MessageConcern initialMessage;
    private ArrayList<AssignedTo> assignedTo;
    private ArrayList<Attachment> attachments;
    /**
     * Boxed Integer, so a missing status stays null. Compare values with equals rather than ==.
     */
    private Integer status;
    /**
     * Primitive int, so an absent level reads as 0.
     */
    private int level;
    private String deadline;
    private String createdOn;
    private String updatedOn;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public ChildDetails getChildDetails() {
        return childDetails;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getSubCategoryName() {
        return subCategoryName;
    }

    public MessageConcern getInitialMessage() {
        return initialMessage;
    }

    public ArrayList<AssignedTo> getAssignedTo() {
        // Returns a new empty list when the field is null. Adding to that list does not store
        // anything in the concern.
        return assignedTo != null ? assignedTo : new ArrayList<>();
    }

    public ArrayList<Attachment> getAttachments() {
        // Same rule as getAssignedTo: a null field yields a new, unattached empty list.
        return attachments != null ? attachments : new ArrayList<>();
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public int getLevel() {
        return level;
    }

    public String getDeadline() {
        return deadline;
    }

    public String getCreatedOn() {
        return createdOn;
    }

    public String getUpdatedOn() {
        return updatedOn;
    }

    /** The child the concern is about. */
    public static class ChildDetails implements Serializable {
        /**
         * Its own fixed version id, separate from the outer class's.
         */
        private static final long serialVersionUID = 1L;
        private Long childId;
        private String childName;
        private String gradeName;

        public Long getChildId() {
            return childId;
        }

        public String getChildName() {
            return childName;
        }

        public String getGradeName() {
            return gradeName;
        }
    }

    /** A staff member the concern is assigned to, with what they may do on it. */
    public static class AssignedTo implements Serializable {
        private static final long serialVersionUID = 1L;
        private Long assignedToId;
        private String name;
        private Boolean primary;
        private Boolean canReply;
        private Boolean canClose;

        public Long getAssignedToId() {
            return assignedToId;
        }

        public String getName() {
            return name;
        }

        public Boolean getPrimary() {
            // A null flag reads as false, so this getter never returns null despite its Boolean
            // return type.
            return primary != null && primary;
        }

        public Boolean getCanReply() {
            // Null reads as false, as in getPrimary.
            return canReply != null && canReply;
        }

        public Boolean getCanClose() {
            return canClose != null && canClose;
        }
    }
}
