/*
 * Builds the request body field by field. The profile fields, phone, address and photo have
 * setters only, while the four device fields also have getters, so code holding a Profile can read
 * back the device data it carries. Phone is MyContact.Phone, Photo carries a base64 image, and
 * Address is a nested set of five write-only text fields.
 */
package com.rennonor.SchoolDiary.pojo;

/**
 * The body of PUT user: the fields of the profile being changed (null ones are left out), a new
 * photo, and the device the user is signed in on. id names a linked profile when it is not the
 * user's own.
 */
public class Profile {

    /**
     * Boxed, so a Profile whose id is never set carries null rather than 0.
     */
    private Long id;
    private String firstname;
    private String middleName;
    private String lastname;
    private String email;
    private String dateOfBirth;
    /**
     * Shares MyContact.Phone, so the number is sent split into country code and national number,
     * the same shape in which contacts receive it.
     */
    private MyContact.Phone phone;
    private Address address;
    private Photo photo;
    private String deviceToken;
    private String deviceOsVersion;
    private String deviceType;
    private String deviceUniqueId;

    public Profile() {
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setFirstname(String firstname) {
        this.firstname = firstname;
    }

    public void setMiddleName(String middleName) {
        this.middleName = middleName;
    }

    public void setLastname(String lastname) {
        this.lastname = lastname;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public void setPhone(MyContact.Phone phone) {
        this.phone = phone;
    }

    public void setAddress(Address address) {
        this.address = address;
    }

    /**
     * Stores the given Photo as it is; its MIME type and base64 text are whatever its own setters
     * gave it.
     */
    public void setPhoto(Photo photo) {
        this.photo = photo;
    }

    public String getDeviceToken() {
        return deviceToken;
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    public String getDeviceOsVersion() {
        return deviceOsVersion;
    }

    public void setDeviceOsVersion(String deviceOsVersion) {
        this.deviceOsVersion = deviceOsVersion;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public String getDeviceUniqueId() {
        return deviceUniqueId;
    }

    public void setDeviceUniqueId(String deviceUniqueId) {
        this.deviceUniqueId = deviceUniqueId;
    }

    /**
     * Each part is set on its own, and none can be read back through this class; a part that is
     * never set stays null.
     */
    public static class Address {

        private String street;
        private String city;
        private String state;
        private String zip;
        private String country;

        public Address() {
        }

        public void setStreet(String street) {
            this.street = street;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setState(String state) {
            this.state = state;
        }

        public void setZip(String zip) {
            this.zip = zip;
        }

        public void setCountry(String country) {
            this.country = country;
        }
    }
}
