package com.rennonor.SchoolDiary.pojo;

import java.io.Serializable;

/**
 * One field of a daycare entry: its key, its label (keyName) and its value (with the photo, for a
 * photo field). A hidden field is one the screen does not offer.
 */
public class FieldEntry implements Serializable {
    private static final long serialVersionUID = 1L;
    private String key;
    private String keyName;
    private String value;
    private boolean hidden;
    private DaycareMediaRequest media;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getKeyName() {
        return keyName;
    }

    public void setKeyName(String keyName) {
        this.keyName = keyName;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /** The photo of a photo field. */
    public DaycareMediaRequest getMedia() {
        return media;
    }

    public boolean isHidden() {
        return hidden;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }
}
