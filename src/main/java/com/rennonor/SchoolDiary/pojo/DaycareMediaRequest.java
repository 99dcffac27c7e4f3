/*
 * Mutable serializable holder for one media item. Each of its five fields has a getter and a
 * setter, and each starts null after the no-argument constructor.
 */
package com.rennonor.SchoolDiary.pojo;

import java.io.Serializable;

/**
 * A photo or video of a daycare entry: its file name, MIME type, full URL and thumbnail URL.
 */
public class DaycareMediaRequest implements Serializable {

    /**
     * Boxed, so the id can stay null until one is set.
     */
    private Long id;
    private String fileName;
    private String mimeType;
    private String url;
    /**
     * The thumbnail link is stored apart from url; nothing here derives one from the other.
     */
    private String thumbUrl;

    public DaycareMediaRequest() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }
}
