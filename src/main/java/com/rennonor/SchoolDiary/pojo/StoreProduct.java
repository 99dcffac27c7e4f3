package com.rennonor.SchoolDiary.pojo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * A product of the school store as the store API sends it: its SKUs (one per size and colour
 * combination, each with its price), the attributes those SKUs vary by, and its pictures. In a
 * cart or an order, skus holds the one SKU bought, with its quantity.
 */
public class StoreProduct implements Serializable {

    private long id;
    private String title;
    private String description;
    private long vendorId;
    private List<MediaStore> media = new ArrayList<>();
    private List<ProductSkus> skus = new ArrayList<>();
    private List<Attributes> attributes = new ArrayList<>();
    private String nextPurchaseDate;
    private boolean isZeroCost;
    private String zeroCostText;
    private boolean multiple;

    public StoreProduct() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public long getVendorId() {
        return vendorId;
    }

    public void setVendorId(long vendorId) {
        this.vendorId = vendorId;
    }

    public List<MediaStore> getMedia() {
        return media;
    }

    public void setMedia(List<MediaStore> media) {
        this.media = media;
    }

    public List<ProductSkus> getSkus() {
        return skus;
    }

    public void setSkus(List<ProductSkus> skus) {
        this.skus = skus;
    }

    public List<Attributes> getAttributes() {
        return attributes;
    }

    public void setAttributes(List<Attributes> attributes) {
        this.attributes = attributes;
    }

    /** The date the child may buy this product again, empty or null when there is none. */
    public String getNextPurchaseDate() {
        return nextPurchaseDate;
    }

    public void setNextPurchaseDate(String nextPurchaseDate) {
        this.nextPurchaseDate = nextPurchaseDate;
    }

    /** A product given free: it is checked out at once, with zeroCostText on its button. */
    public boolean isZeroCost() {
        return isZeroCost;
    }

    public void setZeroCost(boolean zeroCost) {
        isZeroCost = zeroCost;
    }

    public String getZeroCostText() {
        return zeroCostText;
    }

    public void setZeroCostText(String zeroCostText) {
        this.zeroCostText = zeroCostText;
    }

    /** Several sizes may be chosen at once. */
    public boolean getMultiple() {
        return multiple;
    }

    public void setMultiple(boolean multiple) {
        this.multiple = multiple;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof StoreProduct)) return false;
        StoreProduct that = (StoreProduct) o;
        return id == that.id && vendorId == that.vendorId && isZeroCost == that.isZeroCost
                && multiple == that.multiple && Objects.equals(title, that.title)
                && Objects.equals(description, that.description)
                && Objects.equals(nextPurchaseDate, that.nextPurchaseDate)
                && Objects.equals(zeroCostText, that.zeroCostText)
                && Objects.equals(media, that.media) && Objects.equals(skus, that.skus);
    }

    @Override
    public int hashCode() {
        return Long.hashCode(id);
    }

    /** An axis the SKUs vary by: type "size" or "color", with the value recommended for the child. */
    public static class Attributes implements Serializable {

        private Long id;
        private String type;
        private String name;
        private String recommendedValue;

        public Attributes() {
        }

        public Long getId() {
            return id;
        }

        public void setId(Long id) {
            this.id = id;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getRecommendedValue() {
            return recommendedValue;
        }

        public void setRecommendedValue(String recommendedValue) {
            this.recommendedValue = recommendedValue;
        }
    }
}
