package com.rennonor.SchoolDiary.dbflow;

/**
 * A contact of the signed-in user, stored in the `UserInfo` table (see UserInfo_Table) and keyed by
 * the contact's server user id. Fields are public so that the sync code can fill them from the
 * server's contacts.
 */
public class UserInfo {

    public Long serveruserid;
    public String firstname;
    public String middleName;
    public String lastname;
    /** The contact's children, as the JSON text of their list. */
    public String child_details;
    public String role;
    public String imageurl;
    public String phonenumber;
    public String emailaddress;
    public String birthday;
    public String userCategory;
    public String gradeSubjects;
    public String alternatePhone;
    public String alternatePhoneRelation;
    public String relation;
    public String address;
    public String designation;

    public UserInfo() {
    }
}
