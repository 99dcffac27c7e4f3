package com.rennonor.SchoolDiary.pojo;

import java.io.Serializable;

/**
 * A file attached to a message, concern, event or answer. When sending, stream holds the file's
 * content in base64; when received, url (and thumbUrl for images and videos) points at it.
 * fileName is replaced by the local path once the file has been downloaded.
 */
public class Attachment implements Serializable {
    private static final long serialVersionUID = 1L;
    private long attachmentId;
    private String fileName;
    private String mimeType;
    private String url;
    private String thumbUrl;
    private String stream;

    public long getAttachmentId() {
        return attachmentId;
    }

    public void setAttachmentId(long attachmentId) {
        this.attachmentId = attachmentId;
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

    public String getStream() {
        return stream;
    }

    public void setStream(String stream) {
        this.stream = stream;
    }
}
