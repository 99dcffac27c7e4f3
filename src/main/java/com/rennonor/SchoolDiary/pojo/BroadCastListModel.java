/*
 * Holds one contact-picker row as ten final fields set once by the constructor, so none of its
 * references change after construction.
 */
package com.rennonor.SchoolDiary.pojo;

/**
 * A recipient row of the contact picker: a staff contact, or a child listed with its grade and
 * parent's name.
 */
public class BroadCastListModel {
    private final String firstName;
    private final String middleName;
    private final String lastName;
    private final long id;
    private final String imageUrl;
    private final String role;
    private final String designation;
    private final long recipientId;
    private final Grade grade;
    private final String parentName;

    /**
     * Arguments are positional and several share a type, so swapping firstName, middleName and
     * lastName, or id and recipientId, still compiles without error.
     */
    public BroadCastListModel(String firstName, String middleName, String lastName, long id, String imageUrl,
                              String role, String designation, long recipientId, Grade grade, String parentName) {
        this.firstName = firstName;
        this.middleName = middleName;
        this.lastName = lastName;
        this.id = id;
        this.imageUrl = imageUrl;
        this.role = role;
        this.designation = designation;
        this.recipientId = recipientId;
        this.grade = grade;
        this.parentName = parentName;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public long getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getRole() {
        return role;
    }

    public String getDesignation() {
        return designation;
    }

    /**
     * The child's grade; null for a staff contact.
     */
    public Grade getGrade() {
        return grade;
    }

    public String getParentName() {
        return parentName;
    }
}
