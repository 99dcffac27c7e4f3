package com.rennonor.SchoolDiary.pojo;

import java.io.Serializable;

/**
 * A vendor of the school store (GET store/vendors); its store type (kit or category) comes from
 * GET store/vendors/{id}.
 */
public class StoreVendor implements Serializable {

    private long id;
    private String name;
    private String image;

    public StoreVendor() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
