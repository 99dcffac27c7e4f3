/*
 * Holds one order in read-only fields: every field has a getter and none has a setter, so an
 * instance is filled without going through this class's methods. Its products, delivery challans
 * and delivery address are returned as the stored references.
 */
package com.rennonor.SchoolDiary.pojo;

import java.io.Serializable;
import java.util.List;

/**
 * One store order of a child, as GET store/myorders lists it: its products, and the delivery
 * challans it was dispatched under.
 */
public class MyOrders implements Serializable {

    private long orderId;
    private String orderDate;
    private String status;
    private String paymentMethod;
    private String referenceNo;
    /**
     * A double, so a value such as 0.1 is held only approximately.
     */
    private double totalAmount;
    private boolean canExchangeOrReturn;
    private List<StoreProduct> products;
    private List<StoreDeliveryChallan> deliveryChallans;
    private StoreOrderDeliveryAddress deliveryAddress;

    public MyOrders() {
    }

    public long getOrderId() {
        return orderId;
    }

    public String getOrderDate() {
        return orderDate;
    }

    public String getStatus() {
        return status;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public String getReferenceNo() {
        return referenceNo;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public boolean isCanExchangeOrReturn() {
        return canExchangeOrReturn;
    }

    public List<StoreProduct> getProducts() {
        return products;
    }

    public List<StoreDeliveryChallan> getDeliveryChallans() {
        return deliveryChallans;
    }

    public StoreOrderDeliveryAddress getDeliveryAddress() {
        return deliveryAddress;
    }
}
