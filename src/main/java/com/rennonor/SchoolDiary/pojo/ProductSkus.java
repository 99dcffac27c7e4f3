/*
 * Models a store SKU with its unit Price and its values for each attribute. Two ProductSkus are
 * equal only when id, quantity, type and Price all match, and two Prices match on id, price and
 * tax. Each still hashes on its id alone, so equal objects always share a hash code while unequal
 * ones often collide. Attributes defines no equality of its own and compares by identity. price
 * and attributes start as a new Price and an empty list, so they stay non-null unless a setter
 * passes null.
 */
package com.rennonor.SchoolDiary.pojo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * One SKU of a store product: type "default" for a SKU that can be bought, "dummy" for a
 * placeholder that asks for a choice first; its price, its attribute values and, in a cart or an
 * order, the quantity.
 */
public class ProductSkus implements Serializable {

    private long id;
    private String type;
    private Price price = new Price();
    private int quantity;
    private List<Attributes> attributes = new ArrayList<>();

    public ProductSkus() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getType() {
        // Maps a null type to an empty string, so callers can compare it with "default" or "dummy"
        // without a null check. equals still compares the raw field, so there a null type and an
        // empty type are unequal.
        return type == null ? "" : type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Price getPrice() {
        return price;
    }

    public void setPrice(Price price) {
        this.price = price;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public List<Attributes> getAttributes() {
        return attributes;
    }

    public void setAttributes(List<Attributes> attributes) {
        this.attributes = attributes;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ProductSkus)) return false;
        ProductSkus that = (ProductSkus) o;
        // Quantity is part of equality: SKU 7 with quantity 1 and SKU 7 with quantity 2 are
        // unequal, so list lookups such as contains or indexOf find a SKU only at the same
        // quantity.
        return id == that.id && quantity == that.quantity && Objects.equals(type, that.type)
                && Objects.equals(price, that.price);
    }

    @Override
    public int hashCode() {
        // Hashes the id only; this stays consistent with equals because equal SKUs must share an
        // id.
        return Long.hashCode(id);
    }

    /** The price of one unit and the tax in it. */
    public static class Price implements Serializable {

        private long id;
        private double price;
        private double tax;

        public Price() {
        }

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public double getTax() {
            return tax;
        }

        public void setTax(double tax) {
            this.tax = tax;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof Price)) return false;
            Price that = (Price) o;
            // Doubles are compared with ==, so amounts must match exactly. For example, 0.1 + 0.2
            // and 0.3 differ, and a NaN price never equals another Price, though an instance still
            // equals itself through the identity check above.
            return id == that.id && price == that.price && tax == that.tax;
        }

        @Override
        public int hashCode() {
            return Long.hashCode(id);
        }
    }

    /**
     * A SKU's value for one product attribute (id is the StoreProduct.Attributes id). The product
     * screens stamp the SKU's id and price on it and keep the chip's state in it.
     */
    public static class Attributes implements Serializable {

        /**
         * Boxed, so an attribute value that was never given an id reads as null.
         */
        private Long id;
        private String value;
        private long skuId;
        private double price;
        private long priceId;
        private String description;
        private boolean enable;
        private boolean selected;
        private boolean clicked;

        public Attributes() {
        }

        public Long getId() {
            return id;
        }

        public void setId(Long id) {
            this.id = id;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public long getSkuId() {
            return skuId;
        }

        public void setSkuId(long skuId) {
            this.skuId = skuId;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public long getPriceId() {
            return priceId;
        }

        public void setPriceId(long priceId) {
            this.priceId = priceId;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public boolean isEnable() {
            return enable;
        }

        public void setEnable(boolean enable) {
            this.enable = enable;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public boolean isClicked() {
            return clicked;
        }

        public void setClicked(boolean clicked) {
            this.clicked = clicked;
        }
    }
}
