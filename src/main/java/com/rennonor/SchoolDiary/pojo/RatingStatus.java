/*
 * Holds a read-only result: no setters exist and the public no-argument constructors leave every
 * field null, so values arrive only through direct field writes, such as a reflection-based JSON
 * parser's.
 */
package com.rennonor.SchoolDiary.pojo;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Whether a store order has been rated (Rating/GetRatingStatus), with the ordered products the
 * rating prompt shows.
 */
public class RatingStatus implements Serializable {

    private Long ratingId;
    /**
     * Boxed, so null when the field was never filled; check before unboxing.
     */
    private Boolean status;
    private ArrayList<StoreProducts> storeProducts;

    public RatingStatus() {
    }

    public Long getRatingId() {
        return ratingId;
    }

    public Boolean getStatus() {
        return status;
    }

    public ArrayList<StoreProducts> getStoreProducts() {
        return storeProducts;
    }

    public static class StoreProducts implements Serializable {

        private String productName;
        private StoreorderMedia storeorderMedia;

        public StoreProducts() {
        }

        public String getProductName() {
            return productName;
        }

        /**
         * Callers reading the picture URL need to check this for null before calling getUrl.
         */
        public StoreorderMedia getStoreorderMedia() {
            return storeorderMedia;
        }
    }

    public static class StoreorderMedia implements Serializable {

        private String url;

        public StoreorderMedia() {
        }

        public String getUrl() {
            return url;
        }
    }
}
