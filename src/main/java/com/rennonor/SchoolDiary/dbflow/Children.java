package com.rennonor.SchoolDiary.dbflow;

import java.util.Date;

/**
 * A child known to the signed-in user, stored in the `Children` table (see Children_Table) and
 * keyed by the child's server id. dob is stored as milliseconds through the Date converter.
 */
public class Children {

    public Long id;
    public String firstname;
    public String middleName;
    public String lasttname;
    public String fullname;
    public Date dob;
    public Long gradeid;
    public Long inRouteId;
    public Long outRouteId;
    public Long parentid;
    public String imageurl;
    public String allergy;
    public String status;
    public String enrollmentNumber;
    public String externalReferenceStatus;
    public int rollNumber;
    public String scholarNumber;
    public String controlNumber;
    public String motherName;
    public String fatherName;

    public Children() {
    }
}
