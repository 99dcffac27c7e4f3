package com.rennonor.SchoolDiary.pojo;

import java.io.Serializable;

/**
 * An image sent to the server inline: its MIME type and its bytes as base64 text. The server
 * keeps it and answers with its url.
 */
public class Photo implements Serializable {

    private String mimeType;
    private String stream;

    public Photo() {
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public void setStream(String stream) {
        this.stream = stream;
    }
}
