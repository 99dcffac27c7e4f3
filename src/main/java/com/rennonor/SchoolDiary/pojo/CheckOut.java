package com.rennonor.SchoolDiary.pojo;

import java.io.Serializable;
import java.util.List;

/**
 * The answer of POST store/cart/checkout. statusCode tells the caller where to go on: 0 pay,
 * 1 the cart is empty, 2 the cart changed, 3 a price changed, 100 the order is placed.
 */
public class CheckOut implements Serializable {

    /**
     * Whether the checkout asks for an alternate delivery address. The first constant is the
     * default that every starter of the address screen passes (ordinal 0).
     */
    public enum AlternateAddressConfig {
        NONE,
        OPTIONAL,
        MANDATORY
    }

    private int statusCode;
    private String message;
    private List<StoreProduct> cartProducts;
    private long orderId;
    private String deliveryChargeMessage;
    private double deliveryCharges;
    private double convenienceFee;
    private double cartAmount;
    private double totalAmount;
    private double tax;
    private String deliverTo;

    public CheckOut() {
    }

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public String getMessage() {
        return message;
    }

    public List<StoreProduct> getCartProducts() {
        return cartProducts;
    }

    public long getOrderId() {
        return orderId;
    }

    public String getDeliveryChargeMessage() {
        return deliveryChargeMessage;
    }

    public double getDeliveryCharges() {
        return deliveryCharges;
    }

    public double getConvenienceFee() {
        return convenienceFee;
    }

    public double getCartAmount() {
        return cartAmount;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public double getTax() {
        return tax;
    }

    public String getDeliverTo() {
        return deliverTo;
    }

    public void setDeliverTo(String deliverTo) {
        this.deliverTo = deliverTo;
    }
}
