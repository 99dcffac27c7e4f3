package com.rennonor.SchoolDiary.pojo;

import java.io.Serializable;

/**
 * A link the school publishes for its users (GET externallinks). selected is a flag of the list
 * screen, not of the server.
 */
public class ExternalLinks implements Serializable {

    private long id;
    private String description;
    private String link;
    private transient boolean selected;

    public ExternalLinks(long id, String description, String link, boolean selected) {
        this.id = id;
        this.description = description;
        this.link = link;
        this.selected = selected;
    }

    public long getId() {
        return id;
    }

    public String getDescription() {
        return description;
    }

    public String getLink() {
        return link;
    }
}
