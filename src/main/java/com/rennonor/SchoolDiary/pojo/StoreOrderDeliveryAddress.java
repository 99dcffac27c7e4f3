/*
 * Holds a read-only value: the only constructor sets nothing and there are no setters, so all
 * seven fields stay null unless written directly, for example by a JSON parser.
 */
package com.rennonor.SchoolDiary.pojo;

import java.io.Serializable;

/**
 * The address an order was delivered to, offered again when an exchange or return is sent.
 */
public class StoreOrderDeliveryAddress implements Serializable {

    private String fullName;
    private String flat;
    private String street;
    private String landmark;
    private String state;
    private String city;
    /**
     * Kept as a String, so leading zeros and any non-digit characters are preserved.
     */
    private String pincode;

    public StoreOrderDeliveryAddress() {
    }

    public String getFullName() {
        return fullName;
    }

    public String getFlat() {
        return flat;
    }

    public String getStreet() {
        return street;
    }

    public String getLandmark() {
        return landmark;
    }

    public String getState() {
        return state;
    }

    public String getCity() {
        return city;
    }

    public String getPincode() {
        return pincode;
    }
}
