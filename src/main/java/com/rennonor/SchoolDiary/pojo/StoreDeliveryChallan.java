package com.rennonor.SchoolDiary.pojo;

import java.io.Serializable;
import java.util.List;

/**
 * One dispatch of an order: the SKUs and quantities it carries, its status ("dispatched",
 * "delivered" or "notDelivered") and the courier's tracking link, if any.
 */
public class StoreDeliveryChallan implements Serializable {

    private long id;
    private String status;
    private String deliveryTrackingLink;
    private List<Skus> skus;

    public StoreDeliveryChallan() {
    }

    public long getId() {
        return id;
    }

    public String getStatus() {
        return status;
    }

    public String getDeliveryTrackingLink() {
        return deliveryTrackingLink;
    }

    public List<Skus> getSkus() {
        return skus;
    }

    public static class Skus implements Serializable {

        private long skuId;
        private int quantity;

        public Skus() {
        }

        public long getSkuId() {
            return skuId;
        }

        public int getQuantity() {
            return quantity;
        }
    }
}
