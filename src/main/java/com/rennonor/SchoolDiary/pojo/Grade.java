package com.rennonor.SchoolDiary.pojo;

import java.io.Serializable;

/**
 * A grade (class and section) of the school, or an activity group when isGroup is set. Read from
 * the server's grade lists and stored locally; present and total carry a day's attendance count.
 */
public class Grade implements Serializable {

    private Long id;
    private String name;
    private String sectionName;
    private String displayText;
    private Long present;
    private Long total;
    private boolean isGroup;

    public Grade() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSectionName() {
        return sectionName;
    }

    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }

    public String getDisplayText() {
        return displayText;
    }

    public void setDisplayText(String displayText) {
        this.displayText = displayText;
    }

    public Long getPresent() {
        return present;
    }

    public void setPresent(Long present) {
        this.present = present;
    }

    public Long getTotal() {
        return total;
    }

    public void setTotal(Long total) {
        this.total = total;
    }

    public boolean getIsGroup() {
        return isGroup;
    }

    public void setIsGroup(boolean isGroup) {
        this.isGroup = isGroup;
    }

    @Override
    public String toString() {
        return displayText;
    }
}
