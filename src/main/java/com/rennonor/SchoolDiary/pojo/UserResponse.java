/*
 * Carries the signed-in user and school context as one Serializable object. Only firstName,
 * modules and permissions have setters, so those are the values the app can replace after the user
 * is loaded; everything else is fixed once filled. Getters hand back the stored lists themselves,
 * so changing a returned list changes this object.
 */
package com.rennonor.SchoolDiary.pojo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The signed-in user as GET user (and PUT user) gives it: the profile, the role, the school's
 * modules and the user's permission ids, the user's children, the school's academic years and
 * the branch settings the screens read.
 */
public class UserResponse implements Serializable {

    /**
     * Primitive, like schoolBranchId, so it reads 0 rather than null when never filled.
     */
    private long id;
    private String firstName;
    private String middleName;
    private String lastName;
    private String email;
    private String imageUrl;
    private String sex;
    private String dateOfBirth;
    /**
     * Reuses the contact screen's phone type; serializing a UserResponse with a phone set needs
     * MyContact.Phone to be Serializable.
     */
    private MyContact.Phone phone;
    private Address address;
    private String role;
    private List<String> ignoreRoles;
    private ArrayList<Module> modules;
    /**
     * Boxed Integers: contains(7) autoboxes 7 and matches by equals, so lookups by int work.
     */
    private List<Integer> permissions;
    private ArrayList<Child> children;
    private ArrayList<AcademicYears> academicYears;
    /**
     * Primitive flags default to false when the source leaves them out.
     */
    private boolean showControlNumber;
    private long schoolBranchId;
    private boolean isCollege;
    /**
     * Both SignalR URLs are plain strings with no check that they are well formed.
     */
    private String signalRCoreUrl;
    private String signalRRootUrl;

    public UserResponse() {
    }

    public long getId() {
        return id;
    }

    public String getFirstName() {
        return firstName;
    }

    /**
     * This is the only name setter; middleName and lastName can't be changed in place.
     */
    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getMiddleName() {
        return middleName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getEmail() {
        return email;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getSex() {
        return sex;
    }

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public MyContact.Phone getPhone() {
        return phone;
    }

    public Address getAddress() {
        return address;
    }

    public String getRole() {
        return role;
    }

    public List<String> getIgnoreRoles() {
        return ignoreRoles;
    }

    public ArrayList<Module> getModules() {
        return modules;
    }

    /**
     * Replaces the list reference; anyone holding the old list keeps the old modules.
     */
    public void setModules(ArrayList<Module> modules) {
        this.modules = modules;
    }

    public List<Integer> getPermissions() {
        return permissions;
    }

    /**
     * Same as setModules: the old list object is not changed.
     */
    public void setPermissions(List<Integer> permissions) {
        this.permissions = permissions;
    }

    public ArrayList<Child> getChildren() {
        return children;
    }

    public ArrayList<AcademicYears> getAcademicYears() {
        return academicYears;
    }

    public boolean getShowControlNumber() {
        return showControlNumber;
    }

    public long getSchoolBranchId() {
        return schoolBranchId;
    }

    public boolean isCollege() {
        return isCollege;
    }

    public String getSignalRCoreUrl() {
        return signalRCoreUrl;
    }

    public String getSignalRRootUrl() {
        return signalRRootUrl;
    }

    /**
     * All five fields are read-only strings; zip as text keeps leading zeros.
     */
    public static class Address implements Serializable {

        private String street;
        private String city;
        private String state;
        private String zip;
        private String country;

        public Address() {
        }

        public String getStreet() {
            return street;
        }

        public String getCity() {
            return city;
        }

        public String getState() {
            return state;
        }

        public String getZip() {
            return zip;
        }

        public String getCountry() {
            return country;
        }
    }

    public static class AcademicYears implements Serializable {

        private long id;
        private String label;
        /**
         * Nothing here ensures that exactly one of academicYears is marked current; a caller
         * choosing one must handle zero or several.
         */
        private boolean isCurrentYear;

        public AcademicYears() {
        }

        public long getId() {
            return id;
        }

        public String getLabel() {
            return label;
        }

        public boolean isCurrentYear() {
            return isCurrentYear;
        }
    }

    /**
     * A payment gateway the school offers: its name, the web page that takes the payment and the
     * page it returns to, and for EMI gateways the monthly amount from which they start.
     */
    public static class PaymentGatewaysV2 implements Serializable {

        private Long id;
        private String paymentGateway;
        private String webUrl;
        private String returnUrl;
        /**
         * Boxed, so a gateway without an EMI amount can hold null; check before arithmetic.
         */
        private Double emiAmount;

        public PaymentGatewaysV2() {
        }

        public Long getId() {
            return id;
        }

        public String getPaymentGateway() {
            return paymentGateway;
        }

        public String getWebUrl() {
            return webUrl;
        }

        public String getReturnUrl() {
            return returnUrl;
        }

        public Double getEmiAmount() {
            return emiAmount;
        }
    }
}
