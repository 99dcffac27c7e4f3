package com.rennonor.SchoolDiary.pojo;

import java.io.Serializable;
import java.util.Objects;

/**
 * A picture of a store product. The cover picture stands for the product in lists; selected marks
 * the thumbnail of the page shown in the full-screen gallery.
 */
public class MediaStore implements Serializable {

    private String url;
    private boolean isCover;
    private boolean selected;

    public MediaStore() {
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isCover() {
        return isCover;
    }

    public void setCover(boolean cover) {
        isCover = cover;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof MediaStore)) return false;
        MediaStore that = (MediaStore) o;
        return isCover == that.isCover && Objects.equals(url, that.url);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(url);
    }
}
