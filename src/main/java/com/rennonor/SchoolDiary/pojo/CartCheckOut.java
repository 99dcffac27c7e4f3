/*
 * Holds a checkout request built through setters: two flags and up to two DeliveryAddress objects.
 * Each address is a flat set of text fields plus a home-address flag.
 */
package com.rennonor.SchoolDiary.pojo;

import java.io.Serializable;

/**
 * The body of POST store/cart/checkout: deliver to an address (deliveryAddress, and an alternate
 * one) or to the school when deliverToAddress is false.
 */
public class CartCheckOut implements Serializable {

    private boolean postCheckout;
    /**
     * Defaults to false, so a request that never calls setDeliverToAddress(true) asks for school
     * delivery even when deliveryAddress is filled in.
     */
    private boolean deliverToAddress;
    /**
     * Both addresses are null on a new request until their setters are called.
     */
    private DeliveryAddress deliveryAddress;
    private DeliveryAddress alternateDeliveryAddress;

    public CartCheckOut() {
    }

    public boolean getPostCheckout() {
        return postCheckout;
    }

    public void setPostCheckout(boolean postCheckout) {
        this.postCheckout = postCheckout;
    }

    public boolean getDeliverToAddress() {
        return deliverToAddress;
    }

    public void setDeliverToAddress(boolean deliverToAddress) {
        this.deliverToAddress = deliverToAddress;
    }

    public DeliveryAddress getDeliveryAddress() {
        return deliveryAddress;
    }

    public void setDeliveryAddress(DeliveryAddress deliveryAddress) {
        this.deliveryAddress = deliveryAddress;
    }

    public DeliveryAddress getAlternateDeliveryAddress() {
        return alternateDeliveryAddress;
    }

    public void setAlternateDeliveryAddress(DeliveryAddress alternateDeliveryAddress) {
        this.alternateDeliveryAddress = alternateDeliveryAddress;
    }

    /**
     * This class is Serializable too, because Java serialization of a CartCheckOut needs every
     * non-transient field type to be serializable. Neither class declares a serialVersionUID, so
     * the JVM derives one from the class shape, and adding or removing a field makes older
     * serialized copies unreadable.
     */
    public static class DeliveryAddress implements Serializable {

        private String fullName;
        private String mobileNumber;
        private String flat;
        private String street;
        private String landmark;
        /**
         * Kept as text, like mobileNumber, so leading zeros and any separators survive unchanged.
         */
        private String pincode;
        private String city;
        private String state;
        private String email;
        /**
         * A primitive boolean, so it is false on a new address and cannot be left unset.
         */
        private boolean homeAddress;

        public DeliveryAddress() {
        }

        public String getFullName() {
            return fullName;
        }

        public void setFullName(String fullName) {
            this.fullName = fullName;
        }

        public String getMobileNumber() {
            return mobileNumber;
        }

        public void setMobileNumber(String mobileNumber) {
            this.mobileNumber = mobileNumber;
        }

        public String getFlat() {
            return flat;
        }

        public void setFlat(String flat) {
            this.flat = flat;
        }

        public String getStreet() {
            return street;
        }

        public void setStreet(String street) {
            this.street = street;
        }

        public String getLandmark() {
            return landmark;
        }

        public void setLandmark(String landmark) {
            this.landmark = landmark;
        }

        public String getPincode() {
            return pincode;
        }

        public void setPincode(String pincode) {
            this.pincode = pincode;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public boolean getHomeAddress() {
            return homeAddress;
        }

        public void setHomeAddress(boolean homeAddress) {
            this.homeAddress = homeAddress;
        }
    }
}
