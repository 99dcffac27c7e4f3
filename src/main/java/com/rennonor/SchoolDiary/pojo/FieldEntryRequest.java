package com.rennonor.SchoolDiary.pojo;

import java.util.ArrayList;
import java.util.List;

/**
 * A daycare entry to post: the fields of one header, for some children, on a date, with any
 * photos and their hash tags.
 */
public class FieldEntryRequest {
    private String date;
    private ArrayList<Long> childIds = new ArrayList<>();
    private ArrayList<DayCareBase.Header> headers = new ArrayList<>();
    private ArrayList<Attachment> media = new ArrayList<>();
    private String hashTags;

    public void setFieldEntries(List<FieldEntry> entries, String headerKey, String date, ArrayList<Long> childIds) {
        DayCareBase.Header header = new DayCareBase.Header();
        header.setKey(headerKey);
        header.setFields(new ArrayList<>(entries));
        this.headers = new ArrayList<>();
        this.headers.add(header);
        this.date = date;
        this.childIds = childIds;
    }

    public String getDate() {
        return date;
    }

    public ArrayList<Long> getChildIds() {
        return childIds;
    }

    public ArrayList<DayCareBase.Header> getHeaders() {
        return headers;
    }

    /** Photos sent with the entry (content in base64). */
    public void setMedia(ArrayList<Attachment> media, String hashTags) {
        this.media = media;
        this.hashTags = hashTags;
    }
}
