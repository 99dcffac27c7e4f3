package com.rennonor.SchoolDiary.pojo;

/**
 * One line of POST store/cart/modify: how many of a SKU a child's cart should hold.
 */
public class CartAdd {

    private long skuId;
    private int quantity;
    private long childId;

    public CartAdd() {
    }

    public long getSkuId() {
        return skuId;
    }

    public void setSkuId(long skuId) {
        this.skuId = skuId;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public long getChildId() {
        return childId;
    }

    public void setChildId(long childId) {
        this.childId = childId;
    }
}
