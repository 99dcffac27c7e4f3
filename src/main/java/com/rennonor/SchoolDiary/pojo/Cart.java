package com.rennonor.SchoolDiary.pojo;

import java.io.Serializable;

/**
 * One line of a child's cart: how many units of a SKU of a product it holds.
 */
public class Cart implements Serializable {

    private long productId;
    private int quantity;
    private long skuId;

    public Cart() {
    }

    public Cart(long productId, int quantity, long skuId) {
        this.productId = productId;
        this.quantity = quantity;
        this.skuId = skuId;
    }

    public long getProductId() {
        return productId;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public long getSkuId() {
        return skuId;
    }

    public void setSkuId(long skuId) {
        this.skuId = skuId;
    }
}
