package com.rennonor.SchoolDiary.pojo;

import java.io.File;
import java.io.Serializable;

/**
 * A media file the app knows of: its MIME type, its server URL, the local copy's path, its file
 * name and when it was shared (ISO date-time text).
 */
public class MediaDetails implements Serializable {

    private int id;
    private String type;
    private String mediaUrl;
    private String mediaPath;
    private String fileName;
    private String timestamp;

    public MediaDetails() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getMediaUrl() {
        return mediaUrl;
    }

    public void setMediaUrl(String mediaUrl) {
        this.mediaUrl = mediaUrl;
    }

    public String getMediaPath() {
        return mediaPath;
    }

    public void setMediaPath(String mediaPath) {
        this.mediaPath = mediaPath;
    }

    /** The file name given, else the name of the local copy (birthday greetings and fee receipts give only that). */
    public String getFileName() {
        return fileName != null || mediaPath == null ? fileName : new File(mediaPath).getName();
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }
}
