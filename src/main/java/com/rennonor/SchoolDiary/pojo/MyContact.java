/*
 * Holds one contact as bean fields with matching getters and setters; nothing is validated or
 * derived. The phone sits in the nested Phone type, which Profile also uses for the number it
 * sends. The children list and the childrenDetails text are separate fields, so setting one never
 * updates the other. Lists and nested objects are stored and returned as the same references.
 */
package com.rennonor.SchoolDiary.pojo;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A contact of the signed-in user (staff member or parent) as the server's contact list gives it.
 * A parent's children come with the contact; childrenDetails is the text about them kept with the
 * contact in the local database.
 */
public class MyContact implements Serializable {

    /**
     * A primitive long, so a contact built with the no-argument constructor and never given an id
     * reads as 0.
     */
    private long id;
    private String firstName;
    private String middleName;
    private String lastName;
    private String role;
    private String designation;
    private String imageUrl;
    private String email;
    /**
     * Null until set; callers must check it before reading its parts.
     */
    private Phone phone;
    /**
     * Stores the given list itself, so edits made to it after setChildren show through
     * getChildren.
     */
    private ArrayList<Child> children;
    /**
     * Free text kept beside children; it is not built from that list here.
     */
    private String childrenDetails;

    public MyContact() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getMiddleName() {
        return middleName;
    }

    public void setMiddleName(String middleName) {
        this.middleName = middleName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public String getDesignation() {
        return designation;
    }

    public void setDesignation(String designation) {
        this.designation = designation;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public Phone getPhone() {
        return phone;
    }

    public void setPhone(Phone phone) {
        this.phone = phone;
    }

    public ArrayList<Child> getChildren() {
        return children;
    }

    public void setChildren(ArrayList<Child> children) {
        this.children = children;
    }

    public String getChildrenDetails() {
        return childrenDetails;
    }

    public void setChildrenDetails(String childrenDetails) {
        this.childrenDetails = childrenDetails;
    }

    /** A phone number split into country code and national number. */
    public static class Phone implements Serializable {

        /**
         * Both parts are kept as text, so leading zeros or a plus sign pass through unchanged.
         */
        private String countryCode;
        private String nationalNumber;

        public Phone() {
        }

        public String getCountryCode() {
            return countryCode;
        }

        public void setCountryCode(String countryCode) {
            this.countryCode = countryCode;
        }

        public String getNationalNumber() {
            return nationalNumber;
        }

        public void setNationalNumber(String nationalNumber) {
            this.nationalNumber = nationalNumber;
        }
    }
}
