package com.rennonor.SchoolDiary.pojo;

import java.io.Serializable;

/**
 * One page of the home screen's profile pager: the logged-in user or one of their children, with
 * the name, a details line, the photo's URL and a locally chosen photo's path.
 */
public class ProfileData implements Serializable {

    private Long id;
    private String firstName;
    private String details;
    private String mediaUrl;
    private String imagePath;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getDetails() {
        return details;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public String getMediaUrl() {
        return mediaUrl;
    }

    public void setMediaUrl(String mediaUrl) {
        this.mediaUrl = mediaUrl;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }
}
