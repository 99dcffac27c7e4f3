package com.rennonor.SchoolDiary.pojo;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A reply written on a wall message, or a media item being shared or forwarded. localMsgId is the
 * id of the pending row shown until the server answers; id is the message replied to.
 */
public class WallResponse implements Serializable {

    private long id;
    private long localMsgId;
    private String text;
    private ArrayList<Photo> media;
    private String messageType;
    private String mediaPath;

    public WallResponse() {
    }

    public long getId() {
        return id;
    }

    public long getLocalMsgId() {
        return localMsgId;
    }

    public String getText() {
        return text;
    }

    public ArrayList<Photo> getMedia() {
        return media;
    }

    public String getMessageType() {
        return messageType;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    public String getMediaPath() {
        return mediaPath;
    }

    public void setMediaPath(String mediaPath) {
        this.mediaPath = mediaPath;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setText(String text) {
        this.text = text;
    }
}
